/*
 * Shows a kanji's stroke animation as an SVG in a WebView, with a status text on top that reports
 * progress and starts a download when tapped. SVG text comes either from an asset (setAssetsData,
 * through a temporary file) or from a file path (setData), which recolours it and loads it
 * base64-encoded into the WebView. The loading, loaded and failed flags are shared by the tap
 * handler, setData and animFailed: a tap while loading is ignored, after success it reloads the
 * WebView, and otherwise it asks KanjiDetailViewModel to download the animation into the cache
 * directory. setData and animFailed clear loading and record the outcome.
 */
package com.zenlazo.learn.app.kanji.detail

import app.ui.callbacks.TaggedListener
import util.CacheDirs

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenlazo.learn.R

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import com.zenlazo.learn.app.common.network.mediaUrl

open class KanjiAnimView : RelativeLayout {

    /**
     * Declares no members; the tap handler casts the listener to TaggedListener and its delegate
     * to KanjiDetailView, so any other implementation makes those casts throw.
     */
    interface OnKanjiAnimListener

    /**
     * Taps on the status text do nothing while this is null.
     */
    var onKanjiAnimListener: OnKanjiAnimListener? = null

    var webView: WebView? = null
    var statusText: TextView? = null
    var kanjiText: TextView? = null
    var svgData: String? = null
    /**
     * ARGB colours that setData uses to recolour the SVG. Only their RGB part is used, and the
     * default 0 gives 000000.
     */
    var strokeColor = 0
    var strokeBackgroundColor = 0

    /**
     * loading blocks taps while a download or read is under way. failed and loaded record the
     * outcome and choose what the next tap does.
     */
    var loading = false
    var loaded = false
    var failed = false

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    private fun initViews() {
        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // findViewById lookups below search inside this view.
        addView(
            layoutInflater.inflate(
                R.layout.layout_kanji_anim_view,
                this,
                false
            )
        )
        webView = findViewById(R.id.kanjiAnim_view_webview)
        statusText = findViewById(R.id.kanjiAnim_view_mask)
        kanjiText = findViewById(R.id.kanjiAnim_txt_kanji)

        statusText?.setOnClickListener(
            OnClickListener {
                if (onKanjiAnimListener != null) {
                    // A tap while a load is under way is ignored, so only one download is started
                    // at a time.
                    if (loading) {
                        return@OnClickListener
                    }
                    // After a failure, a tap retries the download: the loading text is shown and
                    // the kanji glyph is hidden until setData or animFailed reports back.
                    if (failed) {
                        loading = true
                        kanjiText?.visibility = GONE
                        statusText?.text = "正在加载..."
                        // 监听器持有所在的 KanjiDetailView,从中取得汉字和 ViewModel
                        val kanjiDetailView = (onKanjiAnimListener as TaggedListener).delegate as KanjiDetailView
                        val kanji = kanjiDetailView.kanji
                        // If the kanji or the host's view model is null, no download starts and
                        // loading stays true, so later taps are ignored.
                        if (kanji != null) {
                            val viewModel = kanjiDetailView.host?.viewModel
                            if (viewModel != null) {
                                val dir = CacheDirs.getCacheDir()
                                // The download URL is the kanji's objectId passed through
                                // mediaUrl. The same objectId and the cache directory path go to
                                // downloadKanjiAnim.
                                val url = mediaUrl("https://files.example/kanji/" + kanji.objectId)
                                (viewModel as KanjiDetailViewModel).downloadKanjiAnim(dir.absolutePath, kanji.objectId, url)
                            }
                        }

                    } else if (loaded) {
                        // Once the animation has loaded, a tap replays it by reloading the
                        // WebView.
                        webView?.reload()

                    } else {
                        // When no outcome has been recorded yet, a tap follows the same download
                        // path as a retry.
                        loading = true
                        kanjiText?.visibility = GONE
                        statusText?.text = "正在加载..."
                        val kanjiDetailView = (onKanjiAnimListener as TaggedListener).delegate as KanjiDetailView
                        val kanji = kanjiDetailView.kanji
                        if (kanji != null) {
                            val viewModel = kanjiDetailView.host?.viewModel
                            if (viewModel != null) {
                                val dir = CacheDirs.getCacheDir()
                                val url = mediaUrl("https://files.example/kanji/" + kanji.objectId)
                                (viewModel as KanjiDetailViewModel).downloadKanjiAnim(dir.absolutePath, kanji.objectId, url)
                            }
                        }
                    }
                }
            }
        )
    }

    /** The animation could not be had: a tap on the status text tries again. */
    fun animFailed() {
        failed = true
        loading = false
        statusText?.text = "加载失败~"
    }

    fun setKanji(kanji: String?) {
        kanjiText?.text = kanji
    }

    fun setAssetsData(assetsKanjiSVGPath: String?) {
        var bufferedReader: BufferedReader? = null
        try {
            val inputStream = resources.assets.open(assetsKanjiSVGPath!!)
            bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                stringBuilder.append(line)
            }
            inputStream.close()
            // The asset text is copied to a temporary file in the cache directory so that setData
            // can read it by path. The file is deleted once setData has read it and handed the
            // content to the WebView.
            val svgFile = File.createTempFile("kanji_anim", ".svg", context.cacheDir)
            svgFile.writeText(stringBuilder.toString())
            setData(svgFile.absolutePath)
            svgFile.delete()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun setData(data: String?) {
        val file = File(data!!)
        val stringBuilder = StringBuilder()
        // A directory, or a missing or unreadable file, leaves the builder empty, and the check
        // below turns that into the failed state.
        if (!file.isDirectory) {
            try {
                val inputStream = FileInputStream(file)
                val inputStreamReader = InputStreamReader(inputStream, "UTF-8")
                var line: String?
                val bufferedReader = BufferedReader(inputStreamReader)
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                inputStream.close()
            } catch (e: java.lang.Exception) {
            }
        }
        svgData = stringBuilder.toString()
        // An empty result sets the same state and text as animFailed.
        if (TextUtils.isEmpty(svgData)) {
            failed = true
            loading = false
            statusText?.text = "加载失败~"
        } else {
            loaded = true
            loading = false
            statusText?.text = ""
            kanjiText?.visibility = GONE

            //修改SVG颜色
            val strokeColor = colorToHex(strokeColor)
            val strokeBackgroundColor = colorToHex(strokeBackgroundColor)
            // Recolouring needs the SVG to use the literal styles stroke:#000 and fill:#ccc. For
            // example, strokeColor 0xFFFF0000 turns stroke:#000 into stroke:#ff0000, and other
            // spellings are left unchanged.
            val svg = svgData!!.replace("stroke:#000", "stroke:#$strokeColor")
                .replace("fill:#ccc", "fill:#$strokeBackgroundColor")
            webView?.visibility = VISIBLE
            webView?.setBackgroundColor(Color.TRANSPARENT)
            // The SVG is passed base64-encoded, so loadData needs no URL escaping of its
            // characters.
            val encodeToString = Base64.encodeToString(
                svg.toByteArray(),
                Base64.DEFAULT
            )
            webView?.loadData(encodeToString, "text/xml; charset=UTF-8", "base64")
        }
        loading = false
    }

    companion object {
        /**
         * Formats the RGB channels as six lowercase hex digits without a leading # and ignores
         * alpha. Each channel is padded to two digits, so Color.rgb(10, 200, 5) gives "0a", "c8"
         * and "05", which join to "0ac805".
         */
        fun colorToHex(color: Int): String {
            var red = Integer.toHexString(Color.red(color))
            var green = Integer.toHexString(Color.green(color))
            var blue = Integer.toHexString(Color.blue(color))
            if (red.length == 1) {
                red = "0$red"
            }
            if (green.length == 1) {
                green = "0$green"
            }
            if (blue.length == 1) {
                blue = "0$blue"
            }
            return red + green + blue
        }
    }
}
