/*
 * Classifies a bitmap of one handwritten character with one of three TensorFlow Lite models and
 * returns up to 16 candidate characters, highest confidence first. Constructing an instance,
 * usually through INSTANCE, starts a background job that sets up each model in turn: it maps the
 * model asset, reads its label file, and allocates a direct float input buffer and a one-row
 * output array. recognizeImage(bitmap, type) picks the kanji, katakana or hiragana set of fields
 * and passes them to the private overload. That overload writes normalized grayscale floats into
 * the reused buffer, runs the interpreter, and ranks every label character by score. The buffers,
 * pixel arrays and output arrays are reused across calls, so concurrent recognitions on one
 * instance share them.
 */
package com.zenlazo.learn.app.common.weight.hwr.tflite

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.tensorflow.lite.Interpreter
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.PriorityQueue
import kotlin.math.min

class KanjiClassifier {
    /**
     * Scratch array of 64*64 = 4096 packed ARGB ints that getPixels fills before each kanji
     * conversion, reused so calls allocate no pixel array.
     */
    private val kanjiPixels = IntArray(IMAGE_SIZE_KANJI * IMAGE_SIZE_KANJI)
    var kanjiLabels: ArrayList<String>? = null
    var kanjiInterpreter: Interpreter? = null
    var kanjiInputBuffer: ByteBuffer? = null
    /**
     * Copied from the label list size, and used to size both the output row and the priority
     * queue; it stays 0 until the background load reaches it.
     */
    var kanjiLabelCount = 0
    /**
     * Starts empty and is replaced by a 1 x labelCount array, into which the interpreter writes
     * one score per label.
     */
    var kanjiOutput = emptyArray<FloatArray>()

    /**
     * The kana models use 48*48 = 2304 pixels, so the katakana and hiragana arrays are smaller
     * than the kanji one.
     */
    private val katakanaPixels = IntArray(IMAGE_SIZE_KANA * IMAGE_SIZE_KANA)
    var katakanaLabels: ArrayList<String>? = null
    var katakanaInterpreter: Interpreter? = null
    var katakanaInputBuffer: ByteBuffer? = null
    var katakanaLabelCount = 0
    var katakanaOutput = emptyArray<FloatArray>()

    private val hiraganaPixels = IntArray(IMAGE_SIZE_KANA * IMAGE_SIZE_KANA)
    var hiraganaLabels: ArrayList<String>? = null
    var hiraganaInterpreter: Interpreter? = null
    var hiraganaInputBuffer: ByteBuffer? = null
    var hiraganaLabelCount = 0
    var hiraganaOutput = emptyArray<FloatArray>()

    /**
     * type 0 selects the kanji models and 1 the katakana models; any other value selects the
     * hiragana models.
     */
    fun recognizeImage(bitmap: Bitmap, type: Int): ArrayList<ClassifyResult> {
        // All three interpreters are checked, not only the requested one, so a failed or
        // unfinished load of any model blocks every type.
        if (kanjiInterpreter == null || katakanaInterpreter == null || hiraganaInterpreter == null) {
            // The message is posted through MainScope, so it runs on the main dispatcher whatever
            // thread called this.
            MainScope().launch { showToast("正在初始化中，请稍后") }
            return arrayListOf()
        }
        return when (type) {
            0 -> recognizeImage(
                bitmap,
                kanjiInterpreter!!,
                kanjiInputBuffer,
                kanjiOutput,
                kanjiLabelCount,
                kanjiLabels,
                IMAGE_SIZE_KANJI,
                IMAGE_SIZE_KANJI,
                kanjiPixels
            )
            1 -> recognizeImage(
                bitmap,
                katakanaInterpreter!!,
                katakanaInputBuffer,
                katakanaOutput,
                katakanaLabelCount,
                katakanaLabels,
                IMAGE_SIZE_KANA,
                IMAGE_SIZE_KANA,
                katakanaPixels
            )
            else -> recognizeImage(
                bitmap,
                hiraganaInterpreter!!,
                hiraganaInputBuffer,
                hiraganaOutput,
                hiraganaLabelCount,
                hiraganaLabels,
                IMAGE_SIZE_KANA,
                IMAGE_SIZE_KANA,
                hiraganaPixels
            )
        }
    }

    init {
        // Loading runs on Dispatchers.IO, so the constructor returns at once and the fields are
        // filled in later; this is why recognizeImage checks for null interpreters.
        MainScope().launch(Dispatchers.IO) {
            LogUtil.log("手写初始化 " + Thread.currentThread().name)
            try {
                val startTime = System.currentTimeMillis()
                // One variable is reused for all three models; each Interpreter receives its own
                // mapped buffer when it is created.
                var modelBuffer = loadModelFile(this@KanjiClassifier, "kanji_model.tflite")
                // Initialize kanji interpreter
                val kanjiOptions = Interpreter.Options()
                // Set the number of threads
                kanjiOptions.setNumThreads(Runtime.getRuntime().availableProcessors())
                // Enable NNAPI
                kanjiOptions.setUseNNAPI(true)
                kanjiInterpreter = Interpreter(modelBuffer, kanjiOptions)

                kanjiLabels = readLabels(this@KanjiClassifier, "kanji_labels.txt")
                // The number of lines in the label file decides the output width, so it has to
                // match the number of classes the model produces.
                kanjiLabelCount = kanjiLabels!!.size

                // Input size for kanji is 1*64*64*1*4 = 16384 bytes, with one float per grayscale
                // pixel; native byte order matches how the interpreter reads raw floats.
                kanjiInputBuffer = ByteBuffer.allocateDirect(
                    BATCH_SIZE
                            * IMAGE_SIZE_KANJI
                            * IMAGE_SIZE_KANJI
                            * PIXEL_SIZE
                            * Float.SIZE_BYTES
                ).apply { order(ByteOrder.nativeOrder()) }
                kanjiOutput = Array(1) { FloatArray(kanjiLabelCount) }

                modelBuffer = loadModelFile(this@KanjiClassifier, "katakana_model.tflite")

                // Initialize katakana interpreter
                val katakanaOptions = Interpreter.Options()
                // Set the number of threads
                katakanaOptions.setNumThreads(Runtime.getRuntime().availableProcessors())
                // Enable NNAPI
                katakanaOptions.setUseNNAPI(true)
                katakanaInterpreter = Interpreter(modelBuffer, katakanaOptions)

                katakanaLabels = readLabels(this@KanjiClassifier, "katakana_labels.txt")
                katakanaLabelCount = katakanaLabels!!.size

                // Input size for katakana is 1*48*48*1*4 = 9216 bytes, the same as for hiragana.
                katakanaInputBuffer = ByteBuffer.allocateDirect(
                    BATCH_SIZE
                            * IMAGE_SIZE_KANA
                            * IMAGE_SIZE_KANA
                            * PIXEL_SIZE
                            * Float.SIZE_BYTES
                ).apply { order(ByteOrder.nativeOrder()) }
                katakanaOutput = Array(1) { FloatArray(katakanaLabelCount) }

                // hiragana
                modelBuffer = loadModelFile(this@KanjiClassifier, "hiragana_model.tflite")

                // Initialize hiragana interpreter
                val hiraganaOptions = Interpreter.Options()
                // Set the number of threads
                hiraganaOptions.setNumThreads(Runtime.getRuntime().availableProcessors())
                // Enable NNAPI
                hiraganaOptions.setUseNNAPI(true)
                hiraganaInterpreter = Interpreter(modelBuffer, hiraganaOptions)

                hiraganaLabels = readLabels(this@KanjiClassifier, "hiragana_labels.txt")
                hiraganaLabelCount = hiraganaLabels!!.size

                hiraganaInputBuffer = ByteBuffer.allocateDirect(
                    BATCH_SIZE
                            * IMAGE_SIZE_KANA
                            * IMAGE_SIZE_KANA
                            * PIXEL_SIZE
                            * Float.SIZE_BYTES
                ).apply { order(ByteOrder.nativeOrder()) }
                hiraganaOutput = Array(1) { FloatArray(hiraganaLabelCount) }

                val endTime = System.currentTimeMillis()
                LogUtil.log("手写初始化时间 = ${endTime - startTime} 毫秒")
            }catch (e: Exception){
                LogUtil.log("初始化错误${e.message}")
            }
        }
    }

    companion object {
        private const val BATCH_SIZE = 1 //图片个数
        private const val PIXEL_SIZE = 1  // channels

        private const val IMAGE_SIZE_KANA = 48
        private const val IMAGE_SIZE_KANJI = 64

        /**
         * Synchronized lazy creation makes concurrent first accesses share one instance, and so
         * start only one background load.
         */
        val INSTANCE: KanjiClassifier by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            KanjiClassifier()
        }

        /**
         * Each line becomes one label, and its index in the list is the position of its score in
         * the output row.
         */
        private fun readLabels(classifier: KanjiClassifier, filename: String): ArrayList<String> {
            val labels = ArrayList<String>()
            val bufferedReader =
                BufferedReader(InputStreamReader(appContext().assets.open(filename)))
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                labels.add(line)
                line = bufferedReader.readLine()
            }
            return labels
        }

        /**
         * Maps only the asset's region, from startOffset for declaredLength bytes, read-only out
         * of the package file; openFd fails for assets stored compressed.
         */
        private fun loadModelFile(
            classifier: KanjiClassifier,
            modelFileName: String
        ): MappedByteBuffer {
            val assetFileDescriptor: AssetFileDescriptor = appContext().assets.openFd(modelFileName)
            val fileInputStream = FileInputStream(assetFileDescriptor.fileDescriptor)
            val fileChannel: FileChannel = fileInputStream.channel
            val startOffset: Long = assetFileDescriptor.startOffset
            val declaredLength: Long = assetFileDescriptor.declaredLength
            return fileChannel
                .map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
        }

        private fun convertBitmapToBuffer(
            bitmap: Bitmap,
            imageWidth: Int,
            imageHeight: Int,
            inputBuffer: ByteBuffer?,
            pixels: IntArray
        ) {
            if ( bitmap.width != imageWidth && bitmap.height != imageHeight) {
                throw Exception(
                    String.format(
                        "The image with shape (%d, %d) is not equals (%d, %d)!!!",
                        bitmap.width, bitmap.height, imageWidth, imageHeight
                    )
                )
            }
            // Rewinding resets the position to 0, so each call overwrites the previous image
            // instead of overflowing the buffer after the first call.
            inputBuffer!!.rewind()

            // get image pixels
            bitmap.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
            var pixel = 0
            for (i in 0 until imageWidth) {
                for (j in 0 until imageHeight) {
                    val pixelValue = pixels[pixel++]
                    // The alpha channel is ignored. For example, 0xFF808080 gives r = g = b = 128,
                    // and the weighted sum becomes 129.28 / 255, about 0.507.
                    val r = pixelValue shr 16 and 0xFF
                    val g = pixelValue shr 8 and 0xFF
                    val b = pixelValue and 0xFF

                    // Convert RGB to grayscale and normalize pixel value to [0..1]
                    // Grayscale conversion (Luminance method)
                    val normalizedPixelValue = (0.299f * r + 0.597f * g + 0.114f * b) / 255f
                    inputBuffer.putFloat(normalizedPixelValue)
                }
            }
        }

        private fun recognizeImage(
            bitmap: Bitmap,
            interpreter: Interpreter,
            inputBuffer: ByteBuffer?,
            output: Array<FloatArray>,
            labelCount: Int,
            labels: ArrayList<String>?,
            imageWidth: Int,
            imageHeight: Int,
            pixels: IntArray
        ): ArrayList<ClassifyResult> {
            val results = arrayListOf<ClassifyResult>()
            try {
                // A conversion error returns the empty list before the interpreter runs, so the
                // caller never sees an exception.
                convertBitmapToBuffer(bitmap,imageWidth,imageHeight,inputBuffer,pixels)
            }catch (e: Exception){
                return results
            }

            // After this call, output[0][i] holds the score for labels[i].
            interpreter.run(inputBuffer, output)
            val startTime = System.currentTimeMillis()

            // highest confidence first
            val pq = PriorityQueue<ClassifyResult>(
                labelCount
            ) { first, second -> second.confidence.compareTo(first.confidence) }

            for (i in 0 until labelCount) {
                val label = labels!![i]
                // Each character of a label becomes its own candidate with that label's score, so
                // a two-character label gives two entries of equal confidence.
                for (j in 0 until label.length) {
                    pq.add(ClassifyResult(label.substring(j, j + 1), output[0][i]))
                }
            }
            // At most 16 results are returned: 3000 queued entries give 16, while 5 give 5.
            val recognitionsSize = min(pq.size, 16)
            for (i in 0 until recognitionsSize) {
                // Each poll removes the current best entry, so results are filled in descending
                // order of confidence.
                val re = pq.poll()
                if (re != null) {
                    results.add(re)
                }
            }
            return results
        }
    }
}
