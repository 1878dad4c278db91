/*
 * One object plays three roles through its single field a, and the constructor picks the role: a
 * String becomes the separator for c, another value is taken as the File callback for onResult,
 * and IndicatorOptions makes b store a drawer that draw delegates to. Each method casts a to the
 * type its own role needs, so calling a method on an instance built for another role fails at that
 * cast.
 */
package com.google.common.base

import android.graphics.Canvas
import com.zenlazo.learn.app.common.ext.showToast
import com.zenlazo.learn.common.ext.util.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import drawer.BaseDrawer
import drawer.CircleDrawer
import drawer.DashDrawer
import drawer.IDrawer
import drawer.LineDrawer
import options.IndicatorOptions
import java.io.File
import java.io.IOException

open class h_2: OnResultCallbackListener<LocalMedia>, IDrawer {
    @JvmField
    var a: Any? = null
    constructor(a:String){
        this.a=a
    }



    constructor()

    constructor(any: Any?) {
        this.a= any
    }
    constructor(indicatorOptions: IndicatorOptions){
        b(indicatorOptions)
    }
    override fun onCancel() {
    }
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // 图片选择回调
        if(result.isNullOrEmpty()){
            return
        }
        //本地图片URL
        LogUtil.log("选择的图片路径cut是 " + result[0].cutPath)
        LogUtil.log("选择的图片路径compress是 " + result[0].compressPath)//result[0].compressPath是转换后的图片
        // Only the first selected item is used, through its compressed path; a missing or
        // unreadable file shows a toast instead of calling back.
        val file = File(result[0].compressPath)
        if(file.isFile&&file.canRead()){
            (a as Function1<File, Unit>).invoke(file)
        }else{
            showToast("图片选取失败了")
        }
    }


    override fun draw(canvas: Canvas) {
        val drawer = a as BaseDrawer?
        if (drawer == null) {
            throw UninitializedPropertyAccessException("lateinit property mIDrawer has not been initialized")
        }
        drawer.draw(canvas)
    }

    /**
     * 根据样式创建响应数据解析器对象
     *
     * @param indicatorOptions 配置数据
     */
    open fun b(indicatorOptions: IndicatorOptions) {
        // Style 2 gives CircleDrawer, 4 gives LineDrawer and any other value DashDrawer, replacing
        // whatever a held before.
        a = when (indicatorOptions.indicatorStyle) {

            2 ->{ CircleDrawer(indicatorOptions)}
            4 ->    LineDrawer(indicatorOptions)
            else-> DashDrawer(indicatorOptions)
        }
    }

    // Joins the items, putting the separator held in a between them
    open fun c(iterable: Iterable<*>): String {
        val iterator = iterable.iterator()
        val builder = StringBuilder()
        try {
            // With a set to ", " and items 1, 2, 3, the result is "1, 2, 3"; an empty iterable
            // returns an empty string without ever reading a.
            if (iterator.hasNext()) {
                (builder as Appendable).append(d(iterator.next()))
                while (iterator.hasNext()) {
                    (builder as Appendable).append(a as String?)
                    (builder as Appendable).append(d(iterator.next()))
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
        return builder.toString()
    }

    open fun d(o: Any?): CharSequence {
        // A null item throws NullPointerException here, so c fails on any null element.
        o!!
        if (o is CharSequence) {
            return o
        }
        return o.toString()
    }
}
