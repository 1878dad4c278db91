/*
 * Wraps a (View) -> Unit and forwards invoke to it by delegation.
 */
package com.zenlazo.learn.common.ext.util

import android.view.View

internal class NoRepeatClickListener(private val onClick: (View) -> Unit) :
    (View) -> Unit by onClick
