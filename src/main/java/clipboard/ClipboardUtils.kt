package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zenlazo.learn.common.base.AppKtx

object ClipboardUtils {

    /**
     * Puts [text] on the system clipboard as plain text.
     */
    fun copy(text: String) {
        val manager = AppKtx.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
