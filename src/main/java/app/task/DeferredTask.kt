/*
 * Runnable that sends a report request through the DataReportService held in an
 * InterstitialAdHolder's second slot and stores the outcome in InterstitialAdHolder.lastResult.
 * Any throwable becomes a failed result instead, so every mode-0 run overwrites lastResult.
 */
package app.task

import com.alipay.tscenter.biz.rpc.report.general.DataReportService
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import java.io.PrintWriter
import java.io.StringWriter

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

    override fun run() {
        when (mode) {
            0 -> {
                try {
                    // The holder must hold a DataReportService in second, as the Context
                    // constructor sets up; otherwise the cast throws and the catch records a
                    // failure.
                    val reportService: DataReportService =
                        (target as InterstitialAdHolder).second as DataReportService
                    InterstitialAdHolder.lastResult = reportService.reportData((argument as DataReportRequest))
                } catch (e: Throwable) {
                    val ret = DataReportResult()
                    InterstitialAdHolder.lastResult = ret
                    ret.success = false
                    val sw = StringWriter()
                    val pw = PrintWriter(sw)
                    e.printStackTrace(pw)
                    // resultCode carries a fixed prefix plus the full stack trace text, so the
                    // cause can be read from the result.
                    ret.resultCode = "static data rpc upload error, " + sw.toString()
                    val errSw = StringWriter()
                    val errPw = PrintWriter(errSw)
                    e.printStackTrace(errPw)
                    errSw.toString()
                }
            }

            else -> {}
        }
    }
}
