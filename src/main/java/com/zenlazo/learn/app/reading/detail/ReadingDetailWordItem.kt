/*
 * Holds the view binding for one word-list row. It is inflated with no parent through the
 * context's LayoutInflater system service, and the !! throws if that service is not returned.
 */
package com.zenlazo.learn.app.reading.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zenlazo.learn.databinding.ItemReadingDetailWordListBinding

class ReadingDetailWordItem(context: Context) {

    val binding = ItemReadingDetailWordListBinding.inflate(
        ContextCompat.getSystemService(context, LayoutInflater::class.java)!!
    )

}
