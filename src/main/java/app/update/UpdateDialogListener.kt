/*
 * Handles the buttons of an update dialog whose state lives on the given KanjiSegmentViewModel:
 * positive opens a cached file, neutral records the server version as ignored, and every button
 * ends by dismissing the dialog.
 */
package app.update

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.text.TextUtils
import update.KanjiSegmentViewModel
import util.CacheDirs

class UpdateDialogListener(val updater: KanjiSegmentViewModel) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                val context = updater.context
                val path: String = CacheDirs.getFilePath(context)
                // An empty path and an openFile call that throws both fall back to openDefault, so
                // the positive button always tries to open something.
                if (TextUtils.isEmpty(path)) {
                    CacheDirs.openDefault(context)
                } else {
                    try {
                        CacheDirs.openFile(context, path, true)
                    } catch (e: Exception) {
                        CacheDirs.openDefault(context)
                    }
                }
            }

            DialogInterface.BUTTON_NEUTRAL -> {
                val servVersion: String = updater.bannerScrollConfig.version
                val shared: SharedPreferences = updater.context.getSharedPreferences(
                    "ezy.update.prefs", Context.MODE_PRIVATE
                )
                // Written asynchronously with apply; a later write replaces the previously ignored
                // version under the same key.
                shared.edit().putString("ezy.update.prefs.ignore", servVersion).apply()
            }
            else -> {}
        }
        dialog.dismiss()
    }
}
