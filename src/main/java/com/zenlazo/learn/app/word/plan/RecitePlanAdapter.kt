/*
 * Binds each RecitePlan to a list row. It fills in the name, a rounded cover image, a
 * remaining-days hint, the recited/total count and the progress bar. It also sets which of the
 * learning label, sync button and delete button appear. Every value comes from the plan's own
 * fields, so no state is carried between rows.
 */
package com.zenlazo.learn.app.word.plan

import android.content.res.Resources
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import com.zenlazo.learn.app.common.network.mediaUrl

class RecitePlanAdapter : BaseQuickAdapter<RecitePlan, BaseViewHolder> {
    constructor() : this(null, 0) {
        throw NullPointerException()
    }
    constructor(data: MutableList<RecitePlan>?, layoutResId: Int) : super(layoutResId, data)

    override fun convert(holder: BaseViewHolder, item: RecitePlan) {
        // 设置文本内容
        holder.getView<TextView>(R.id.text_name).text = item.name.replace("\n", "")

        // 加载图片（第三方coil图片框架），四角圆角 3dp
        val url = mediaUrl("https://files.example" + item.cover)
        // Converts 3dp to whole pixels using the system density, rounding to nearest. At density
        // 2.75, 3*2.75+0.5 = 8.75 truncates to 8 px, which is used for all four corners.
        val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        holder.getView<ImageView>(R.id.image_cover).load(url) {
            crossfade(true)
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }

        // The remaining words and the daily quota are passed to PlanDayCalculator.divideRoundUp to
        // get the day count shown in the hint below.
        val days = PlanDayCalculator.divideRoundUp(
            item.totalWordNum - item.totalRecitedNum,
            item.dailyWordNum
        )

        //设置提示信息
        if (item.totalRecitedNum == item.totalWordNum) {
            holder.getView<TextView>(R.id.text_daily).text = "新词已学完，可继续复习"
        } else {
            holder.getView<TextView>(R.id.text_daily).text = "每日 ${item.dailyWordNum} 词，剩余 $days 天"
        }

        //已学完/总词数
        holder.getView<TextView>(R.id.text_word_num).text =
            "${item.totalRecitedNum.toString()}/${item.totalWordNum}"

        //显示进度
        holder.getView<ProgressBar>(R.id.progress_bar).let {
            // Float division keeps the fraction that integer division would truncate to 0. For
            // example, 30 of 120 words gives 0.25*100 = 25.
            it.progress = (item.totalRecitedNum / item.totalWordNum.toFloat() * 100).toInt()
        }

        //正在学习中的计划显示标识和同步按钮，其余计划显示删除按钮
        holder.setGone(R.id.text_learning, !item.learning)
        holder.setGone(R.id.button_sync, !item.learning)
        // setVisible(false) leaves the delete button invisible but still taking up its space,
        // while the two gone views give theirs up.
        holder.setVisible(R.id.button_delete, !item.learning)
    }

}
