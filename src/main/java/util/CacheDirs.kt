/*
 * Gathers file, intent and account helpers. The update pieces form a chain: CheckUpdateTask stores
 * the check answer in shared preferences, updateUrl reads the offered url back, updateFile names
 * the installer by hashing that url with generate, openDefault downloads it there and opens it
 * through openFile, and getFilePath reports whether it is already on disk. The day helpers turn
 * milliseconds into whole-day seconds in the device's time zone.
 */
package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import app.picture.engine.CompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenlazo.learn.app.account.common.AccountError
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.network.AppException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

/**
 * An instance names the cached file of a URL: the MD5 of the URL plus the URL's extension.
 */
class CacheDirs {

    fun generate(url: String): String {
        // The MD5 digest is 16 bytes printed as two lowercase hex digits each, 32 characters, so
        // equal URLs map to the same name.
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // A url ending in app.apk gives the 32-digit hash plus ".apk"; a url without an extension
        // gets the bare hash.
        return if (extension.isNullOrEmpty()) name else "$name.$extension"
    }

    companion object {

        /** Start of the local day holding timeMillis, in seconds: study times are kept per day. */
        fun startOfDay(timeMillis: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            // The clock fields are zeroed in the default time zone, so two times on the same local
            // day give the same start; dividing by 1000 turns milliseconds into seconds.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis / 1000
        }

        /** Start of today, in seconds. */
        fun todayStart(): Long = startOfDay(System.currentTimeMillis())

        /** The day of timeMillis, e.g. 2024-01-31. */
        fun formatDate(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(timeMillis))

        /** The app's file root: external files, or internal files when there is no external storage. */
        fun getRootDir(): File = appContext().getExternalFilesDir(null) ?: appContext().filesDir

        /** The player's cache folder, apart from the files kept in the root. */
        fun getCacheDir(): File = File(getRootDir(), "cache").apply { mkdirs() }

        /** Downloaded and synthesised voices. */
        fun getVoiceDir(): File = File(getRootDir(), "voice").apply { mkdirs() }

        /** The address of the version that the last update check offered. */
        private fun updateUrl(context: Context): String =
            JSONObject(context.getSharedPreferences("shared_file_config_update", Context.MODE_PRIVATE)
                .getString("key_update_info", "")!!).optString("url")

        /** Where the offered version's installer is kept once downloaded, named as the URL's cached file. */
        private fun updateFile(context: Context): File =
            File(context.getExternalFilesDir("update") ?: File(context.filesDir, "update"), CacheDirs().generate(updateUrl(context)))

        /** The offered version's installer when it has been downloaded, else "". */
        fun getFilePath(context: Context): String = updateFile(context).takeIf { it.isFile }?.path ?: ""

        /** Downloads the offered version's installer off the main thread, then opens it. */
        fun openDefault(context: Context) {
            val url = updateUrl(context)
            // Nothing is downloaded when the stored answer offers no url.
            if (url.isEmpty()) return
            val file = updateFile(context)
            // The download runs on a plain background thread, since network access on the main
            // thread is refused.
            thread {
                // The copy is written under a .part name and renamed only when complete, so
                // getFilePath, which looks for the final name, does not report a half-written
                // installer.
                val part = File(file.path + ".part")
                try {
                    file.parentFile!!.mkdirs()
                    URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                    part.renameTo(file)
                } catch (e: IOException) {
                    // A failed download removes its partial file and ends quietly; the next call
                    // starts from scratch.
                    part.delete()
                    return@thread
                }
                // Opening the installer is posted back to the main thread; a missing installer
                // activity is ignored.
                Handler(Looper.getMainLooper()).post {
                    try {
                        // newTask is true because the context passed in need not be an activity.
                        openFile(context, file.path, true)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
        }

        /** Hands the installer at path to the package installer; newTask when context is not an activity. */
        fun openFile(context: Context, path: String, newTask: Boolean) {
            // The authority must match a FileProvider declared in the manifest whose paths cover
            // the update folder, or getUriForFile throws IllegalArgumentException.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(path))
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            // The installer can read the content URI only through this grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens this app's page in the app store, where the user can rate it. */
        fun openRating(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            // NEW_TASK lets a non-activity context start the store; without a store app the
            // exception is swallowed and nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }

        /** Shows question HTML (the marked part underlined); flags go to Html.fromHtml. */
        fun highlightText(textView: TextView, html: String, flags: Int) {
            textView.text = Html.fromHtml(html, flags)
        }

        /**
         * Lets the user pick one image from the system gallery (the picker asks for storage access
         * itself) and hands it to callback, compressed (the callbacks read its compressPath).
         */
        fun requestStoragePermission(fragment: Fragment, isWriteExternal: Boolean, callback: OnResultCallbackListener<LocalMedia>) {
            // SINGLE selection keeps the result to one image.
            PictureSelector.create(fragment)
                .openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(CompressEngine())
                .forSystemResult(callback)
        }

        /**
         * The account errors that end the session (expired, unauthorised, signed in elsewhere,
         * account removed) sign the user out and say why; an unofficial build is told so; other
         * errors are left to the screen.
         */
        fun handleAppException(fragment: Fragment, e: AppException) {
            // Error codes matching no AccountError are left to the caller: no toast, no sign-out.
            val error = AccountError.values().firstOrNull { it.getKey() == e.errCode } ?: return
            when (error) {
                // This error neither signs out nor shows a toast here.
                AccountError.NO_LOGIN_ERROR -> return
                // These two errors only show their message; the session stays.
                AccountError.DATA_SIGN_ERROR_KAKA, AccountError.DATA_SIGN_ERROR_JP -> {}
                else -> UserSession.clearUser()
            }
            fragment.showFragmentToast(error.getValue())
        }
    }
}
