/*
 * Inflates the listening detail title header layout once, at construction, with no parent view,
 * and exposes the resulting binding to callers.
 */
package com.zenlazo.learn.app.listening.detail

import android.content.Context
import android.view.LayoutInflater
import com.zenlazo.learn.databinding.HeaderListeningDetailTitleBinding

/**
 * 听力详情Header
 */
class ListeningDetailHeader constructor(context: Context) {

    val headerBinding: HeaderListeningDetailTitleBinding = HeaderListeningDetailTitleBinding.inflate(LayoutInflater.from(context))

}
