package app.util

import com.afollestad.materialdialogs.MaterialDialog

/** The one loading dialog that BaseActivity and BaseVbFragment share. */
object LoadingDialog {
    var dialog: MaterialDialog? = null
}
