/*
 * Recognizes a handwritten character by running a TensorFlow Lite model on a gray bitmap.
 * Construction starts a background coroutine that memory-maps the model, builds the interpreter
 * and reads the labels; until both are set, recognize shows a toast and returns an empty list.
 * recognize scales the bitmap to 64×64, turns its pixels into normalized gray floats and runs the
 * model. It pairs each score with the label at the same index and returns the 12 best, each
 * followed by a small-kana or long-mark variant where one applies.
 */
package com.zenlazo.learn.app.common.weight.hwr.tflite

import android.graphics.Bitmap
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.util.LogUtil
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.tensorflow.lite.DataType
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * Use TensorFlow Lite to classify Japanese characters.
 * TensorFlow Lite 分类日文字符
 */
class JapaneseClassifier {

    // 日文字符串数组
    private  var labels: ArrayList<String>? = null
    /**
     * Written on an IO thread and read in recognize. If loading fails after this is set, labels
     * stays null and recognize still returns an empty list.
     */
    private var interpreter: Interpreter? = null

    init {
        //协程初始化
        MainScope().launch(Dispatchers.IO){
            LogUtil.log("手写初始化 " + Thread.currentThread().name)
            try {
                val startTime = System.currentTimeMillis()
                //读取模型文件
                val tfliteModel = loadModelFile()
                //设置多线程
                val options = Interpreter.Options().apply {
                    // One interpreter thread per available core.
                    setNumThreads(Runtime.getRuntime().availableProcessors())
                }
                // 初始化分类器
                interpreter = Interpreter(tfliteModel, options)
                //读取labels文件
                val labelList = ArrayList<String>()
                // Each line becomes one label, and its line position must match the model's output
                // index, because recognize looks labels up by that index.
                val reader = BufferedReader(InputStreamReader(appContext().assets.open("")))
                var line: String? = reader.readLine()
                while (line != null) {
                    labelList.add(line)
                    line = reader.readLine()
                }
                // Set only after the whole file is read, so recognize never sees a partial list.
                labels = labelList
                LogUtil.log("手写初始化时间 = " + (System.currentTimeMillis() - startTime) + " 毫秒")
            } catch (e: Exception) {
                // Failures are only logged; nothing is rethrown to the caller of the constructor.
                LogUtil.log("初始化错误" + e.message)
            }
        }
    }

    // 模型文件
    @Throws(IOException::class)
    private fun loadModelFile(): MappedByteBuffer {
        // openFd works only on assets stored uncompressed; mapping from startOffset for
        // declaredLength bytes covers just this asset inside the package file.
        val fileDescriptor = appContext().assets.openFd("")
        val inputStream = FileInputStream(fileDescriptor.getFileDescriptor())
        val fileChannel = inputStream.channel
        val startOffset = fileDescriptor.startOffset
        val declaredLength = fileDescriptor.declaredLength
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
    }

    /**
     * Given gray scaled bitmap, return ranking result.
     * 传入bitmap返回匹配度最高的文字
     */
    fun recognize(grayScaledBitmap: Bitmap): ArrayList<ClassifyResult>{
        val labelList = labels
        val tfLite = interpreter
        // Copies the fields to locals first, so the null check and the later use see the same
        // values while the loader may still be assigning them.
        if (labelList == null  || tfLite == null){
            // MainScope dispatches to the main thread, so the toast is shown whatever thread calls
            // recognize.
            MainScope().launch { showToast("正在初始化中，请稍后") }
            return ArrayList()
        }
        // 预处理 Bitmap
        // 将图像缩放到指定大小
        val scaleBitmap = Bitmap.createScaledBitmap(grayScaledBitmap, 64, 64, true)
        // The caller's bitmap is recycled by this call and must not be used after it.
        if (scaleBitmap !== grayScaledBitmap) grayScaledBitmap.recycle()
        // Always 64 here, and used for both dimensions, giving input shape [1, 64, 64, 1].
        val width = scaleBitmap.width

        //模型输入，图像是64*64，单通道，batch=1
        val modelInput = TensorBuffer.createFixedSize(intArrayOf(1, width, width, 1),
            DataType.FLOAT32)
        //Bitmap转换为一维数组，用于送给模型输入
        val pixels = IntArray(width * width)
        // Copies ARGB ints row by row, with the stride equal to the width.
        scaleBitmap.getPixels(pixels, 0, width, 0, 0, width, width)
        scaleBitmap.recycle()
        //将RGB转换为灰度值，并转换到0~1区间
        val floatList = FloatArray(width * width)
        // Alpha is dropped. Example: pixel 0xFF808080 gives r = g = b = 128, so color = 128 ×
        // (0.299 + 0.597 + 0.114) = 129.28, which normalizes to about 0.507.
        pixels.forEachIndexed { index, pixel ->
            val channelRed = (pixel shr 16) and 0xFF
            val channelGreen = (pixel shr 8) and 0xFF
            val channelBlue = pixel and 0xFF
            //rgb转为gray的算法，表示人眼对不同颜色的敏感度不同
            val color = 0.299f * channelRed + 0.597f * channelGreen + 0.114f * channelBlue
            val normalizedColor = color / 255
            floatList[index] = normalizedColor
        }
        modelInput.loadArray(floatList, modelInput.shape)

        // 二维数组模型输出，第一维是批量，第二维度是分类类别
        tfLite.resizeInput(0, intArrayOf(1, width, width, 1))
        // The class count comes from the model's output tensor, and labels must have at least that
        // many lines, or labelList[index] below throws IndexOutOfBoundsException.
        val modelOutput = TensorBuffer.createFixedSize(intArrayOf(1, tfLite.getOutputTensor(0).numElements()), DataType.FLOAT32)
        // Runs synchronously on the calling thread.
        tfLite.run(modelInput.buffer, modelOutput.buffer)

        //组合结果，并排序
        val floatArray = modelOutput.floatArray
        // Sorted by score, highest first; equal scores keep their index order because the sort is
        // stable.
        val labelListWithResult = floatArray.mapIndexed { index, fl ->
            // 通过 index 获取到
            labelList[index] to fl
        }.sortedByDescending { it.second }

        //筛选显示结果（最多12个）
        val classifyResults = ArrayList<ClassifyResult>()
        val timeMillis: Long = System.currentTimeMillis()
        // Only the first 12 sorted labels are taken, but each may add a variant with the same
        // score, so the list can reach 24 entries. Example: if ツ ranks third, the results hold ツ
        // and then ッ, both with ツ's score.
        labelListWithResult.forEachIndexed { index, pair ->
            //可以在这里增加阈值过滤，同时显示结果有上限
            if(index < 12){
                classifyResults.add(ClassifyResult(pair.first, pair.second))
                when (pair.first) {
                    "あ" -> {
                        classifyResults.add(ClassifyResult("ぁ", pair.second))
                    }
                    "い" -> {
                        classifyResults.add(ClassifyResult("ぃ", pair.second))
                    }
                    "う" -> {
                        classifyResults.add(ClassifyResult("ぅ", pair.second))
                    }
                    "え" -> {
                        classifyResults.add(ClassifyResult("ぇ", pair.second))
                    }
                    "お" -> {
                        classifyResults.add(ClassifyResult("ぉ", pair.second))
                    }
                    "ア" -> {
                        classifyResults.add(ClassifyResult("ァ", pair.second))
                    }
                    "ウ" -> {
                        classifyResults.add(ClassifyResult("ゥ", pair.second))
                    }
                    "カ" -> {
                        classifyResults.add(ClassifyResult("ヵ", pair.second))
                    }
                    "ケ" -> {
                        classifyResults.add(ClassifyResult("ヶ", pair.second))
                    }
                    "オ" -> {
                        classifyResults.add(ClassifyResult("ォ", pair.second))
                    }
                    "ツ" -> {
                        classifyResults.add(ClassifyResult("ッ", pair.second))
                    }
                    "ヤ" -> {
                        classifyResults.add(ClassifyResult("ャ", pair.second))
                    }
                    "ユ" -> {
                        classifyResults.add(ClassifyResult("ュ", pair.second))
                    }
                    "ヨ" -> {
                        classifyResults.add(ClassifyResult("ョ", pair.second))
                    }
                    "ワ" -> {
                        classifyResults.add(ClassifyResult("ヮ", pair.second))
                    }
                    "一" -> {
                        classifyResults.add(ClassifyResult("ー", pair.second))
                    }
                }
            }
        }
        return classifyResults
    }

    companion object{
        /**
         * Singleton.
         */
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { JapaneseClassifier() }
    }
}
