package app.task

import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.i_2
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Runnable whose mode is fixed by the chosen constructor; run() casts target and argument by that
 * mode, so the two must match it.
 */
class DeferredTask : Runnable {
    val mode: Int
    val target: Any
    val argument: Any

    /**
     * mode 0
     */
    constructor(target: InterstitialAdHolder, argument: DataReportRequest) {
        mode = 0
        this.target = target
        this.argument = argument
    }

    /**
     * mode 1
     */
    constructor(argument: ColorButton, target: Balloon) {
        mode = 1
        this.argument = argument
        this.target = target
    }

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    val reportService: DataReportService =
                        (target as InterstitialAdHolder).second as DataReportService
                    // The outcome goes into one shared static slot, so only the latest run's
                    // result is kept.
                    InterstitialAdHolder.lastResult = reportService.reportData((argument as DataReportRequest))
                } catch (e: Throwable) {
                    // Any Throwable, even an Error, still leaves a result with success false and
                    // the stack trace in resultCode.
                    val ret = DataReportResult()
                    InterstitialAdHolder.lastResult = ret
                    ret.success = false
                    val sw = StringWriter()
                    val pw = PrintWriter(sw)
                    e.printStackTrace(pw)
                    ret.resultCode = "static data rpc upload error, " + sw.toString()
                    val errSw = StringWriter()
                    val errPw = PrintWriter(errSw)
                    e.printStackTrace(errPw)
                    errSw.toString()
                }
            }

            1 -> {
                val balloon = target as Balloon
                val anchor = argument as ColorButton
                // The work is posted to the anchor's queue only when Balloon.c returns true.
                if (Balloon.c(anchor, balloon)) {
                    anchor.post(
                        i_2(
                            balloon, anchor, balloon, anchor, 0, 0
                        )
                    )
                }
            }

            else -> {}
        }
    }
}
