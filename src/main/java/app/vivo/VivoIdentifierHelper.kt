/*
 * Plays several roles on one untyped field, contText, each casting it to the type that role needs:
 * a strong bitmap cache that hands entries on to a WeakBitmapCache, a content-provider query for
 * device identifiers, a boolean preference read, a Gson constructor that calls a no-arg
 * Constructor, and a picture-selector result listener that answers a FeedbackFragment's file
 * chooser callback. Using a role while contText holds another kind of object fails at the cast.
 */
package app.vivo

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import coil.memory.MemoryCache
import coil.request.c
import com.google.gson.internal.ObjectConstructor
import com.zenlazo.learn.app.mine.FeedbackFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KProperty
import memory.StrongBitmapCache
import memory.WeakBitmapCache

class VivoIdentifierHelper : c, ObjectConstructor<Any>, OnResultCallbackListener<LocalMedia>, StrongBitmapCache {

    /**
     * 按调用场景分别持有 Context、Constructor、FeedbackFragment 等对象
     */
    @JvmField
    var contText: Any? = null

    constructor(contText: Any?) {
        this.contText = contText
    }

    constructor()

    /**
     * Lookups here always return null, so entries are never served from this cache itself.
     */
    override fun a(key: MemoryCache.Key): MemoryCache.a_2? {
        return null
    }

    override fun b(level: Int) {}

    /**
     * Keeps nothing itself: the bitmap goes straight to the WeakBitmapCache held in contText,
     * together with the value t returns for it.
     */
    override fun c(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        val size = com.afollestad.materialdialogs.utils.a_2.t(bitmap)
        (contText as WeakBitmapCache).set(key, bitmap, extras, size)
    }

    /**
     * 查询唯一标识。
     *
     * @param type 查询类型，可选值：0-查询OAID; 1-查询VAID; 2-查询AAID; 3-查询UDID; 4-查询OAID开关状态; 5-查询GUID
     * @param pkgName 需要查询的应用包名，用于VAID、AAID及OAID开关状态的查询
     * @return 返回查询到的标识字符串。如果查询失败会返回null，成功返回相应的ID
     */
    fun queryVivoIdentifier(type: Int, pkgName: String?): String? {
        // 分别对应：0-查询OAID; 1-查询VAID; 2-查询AAID; 3-查询UDID; 4-查询OAID开关状态; 5-查询GUID
        val CONTENT_URIS = arrayOf(
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_$pkgName"),
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_$pkgName"),
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/UDID"),
            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS_$pkgName"),
            Uri.parse("content://com.vivo.abe.exidentifier/guid")
        )
        // Out-of-range types return null before any query; for example, 6 or -1 yields null, while
        // 5 queries the last URI, which unlike 1, 2 and 4 does not include pkgName.
        if (type < 0 || type >= CONTENT_URIS.size) {
            return null
        }
        var cursor: Cursor? = null
        return try {
            cursor = (contText as Context).contentResolver.query(CONTENT_URIS[type], null,
                null, null, null)
            if (cursor == null) {
                Log.d("VMS_SDK_DB", "return cursor is null,return")
                return null
            }
            // Only the value column of the first row is read; an empty cursor falls through to
            // null.
            if (cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("value"))
            }
            null
        } catch (e: Exception) {
            // Any exception from the query or from reading the row is logged and turned into null
            // rather than thrown.
            Log.e("VMS_SDK_DB", "return cursor is error")
            null
        } finally {
            // The finally block closes the cursor on every path, including the early returns
            // inside try.
            cursor?.close()
        }
    }

    /**
     * Reads the boolean stored under the property's name in the SharedPreferences held by
     * contText, giving false when the key is absent.
     */
    fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        return ((contText as com.lzx.starrysky.utils.KtPreferences).preferences.value as SharedPreferences)
            .getBoolean(property.name, false)
    }

    /**
     * Creates an instance through the no-arg Constructor in contText; instantiation failures and
     * exceptions thrown by the constructor become RuntimeException, and access errors become
     * AssertionError.
     */
    override fun construct(): Any {
        val constructor = contText as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            // targetException unwraps the exception the constructor body itself threw, so it
            // becomes the cause instead of the reflection wrapper.
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            throw AssertionError(e)
        }
    }

    /**
     * Cancelling answers the pending chooser with null and then clears the callback, so it is used
     * at most once.
     */
    override fun onCancel() {
        val fragment = contText as FeedbackFragment
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = null
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        val fragment = contText as FeedbackFragment
        // Only the first selected item is returned, as a file URI of its compressed path; a null
        // or empty result is answered with null, as a cancel is.
        if (result != null && !result.isEmpty()) {
            val uris = arrayOf(Uri.fromFile(File(result[0].compressPath)))
            fragment.filePathCallback?.onReceiveValue(uris)
            fragment.filePathCallback = null
            return
        }
        fragment.filePathCallback?.onReceiveValue(null)
        fragment.filePathCallback = null
    }
}
