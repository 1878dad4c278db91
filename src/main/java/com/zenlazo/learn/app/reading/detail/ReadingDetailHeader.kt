/*
 * Inflates the article title header layout once on construction; the fragment fills its fields and
 * adds its root to the adapter as a header.
 */
package com.zenlazo.learn.app.reading.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zenlazo.learn.databinding.HeaderReadingDetailTitleBinding

class ReadingDetailHeader(context: Context) {

    val binding: HeaderReadingDetailTitleBinding? =
        HeaderReadingDetailTitleBinding.inflate(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!)
}
