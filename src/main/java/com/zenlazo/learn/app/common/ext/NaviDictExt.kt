package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import navigation.navigateAction

/**
 * Opens the error report for one example sentence; the dialog reads the example id from
 * "bundle_key_id".
 */
fun Fragment.navigateToExample(exId: String) =
    findNavController().navigateAction(R.id.action_to_dict_example_report, Bundle().apply {
        putString("bundle_key_id", exId)
    })
