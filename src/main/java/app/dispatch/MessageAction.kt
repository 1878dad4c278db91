package app.dispatch

import android.location.Location
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.util.Consumer

import analytics.AnalyticsEvent
import bandwidth.NetworkTypeListener
import com.google.android.exoplayer2.B_2
import com.google.android.exoplayer2.E_2
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.S_2
import com.google.android.exoplayer2.T_2
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.detail.ExamQuestionPage
import com.zhpan.bannerview.BannerViewPager
import extractor.SeekMap
import util.Assertions
import util.Log
import util.NetworkTypeObserver
import video.VideoRendererListener
import video.VideoSize

/**
 * Dispatches one deferred message by kind; target and value must be the types that kind casts them
 * to.
 */
class MessageAction(val kind: Int, val target: Any, val value: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val period = target as com.google.android.exoplayer2.source.i_2
                val seekMap = value as SeekMap
                // When q is set the seek map is replaced by an unseekable one, but the duration
                // below is still read from the original map.
                period.x = if (period.q == null) seekMap else SeekMap.Unseekable(-9223372036854775807L)
                period.y = seekMap.getDurationUs()
                // Live means no known length (E is -1) and the seek map reports an unset duration.
                val isLive = period.E == -1L && seekMap.getDurationUs() == -9223372036854775807L
                period.z = isLive
                period.A = if (isLive) 7 else 1
                period.g.q(period.y, seekMap.isSeekable(), period.z)
                // Calls u() only while the u flag is false.
                if (!period.u) {
                    period.u()
                }
            }
            1 -> {
                val transition = target as ViewTransition
                val views = value as Array<View>
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (i in views.indices) {
                        views[i].setTag(transition.q, null)
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val consumer = target as Consumer<Location>
                consumer.accept(value as Location)
            }
            3 -> {
                val player = target as B_2
                val update = value as E_2.d_2
                // r counts operations still waiting for acknowledgement; this update acknowledges
                // c of them.
                player.r -= update.c
                val pendingOperationAcks = player.r
                if (update.d) {
                    player.s = update.e
                    player.t = true
                }
                if (update.f) {
                    player.u = update.g
                }
                // Apply the playback info only once every pending operation is acknowledged
                if (pendingOperationAcks == 0) {
                    val newTimeline = update.b.a
                    // Moving from a non-empty timeline to an empty one drops the stored index and
                    // position.
                    if (!player.y.a.o() && newTimeline.o()) {
                        player.z = -1
                        player.A = 0L
                    }
                    if (!newTimeline.o()) {
                        val timelines = (newTimeline as T_2).i.asList()
                        // Each child timeline maps to one entry of l by index, so the two lists
                        // must have equal length.
                        Assertions.checkState(timelines.size == player.l.size)
                        for (i in timelines.indices) {
                            player.l[i].b = timelines[i]
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.t) {
                        // No discontinuity if the period id and position are unchanged from the
                        // current playback info.
                        if (update.b.b == player.y.b && update.b.d == player.y.s) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.o() && !update.b.b.isAd()) {
                                val playbackInfo = update.b
                                val periodId = playbackInfo.b
                                val requestedPositionUs = playbackInfo.d
                                val period = player.k
                                newTimeline.g(periodId.periodUid, period)
                                // The discontinuity position is the requested position plus the
                                // period's e offset from the timeline.
                                discontinuityPositionUs = requestedPositionUs + period.e
                            } else {
                                discontinuityPositionUs = update.b.d
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // Cleared so the next update only reports a discontinuity if it requests one
                    // again.
                    player.t = false
                    player.r(
                        update.b,
                        1,
                        player.u,
                        false,
                        positionDiscontinuity,
                        player.s,
                        discontinuityPositionUs,
                        -1
                    )
                }
            }
            4 -> {
                val message = value as S_2
                try {
                    // Empty block only takes and releases the message's lock before delivery.
                    synchronized(message) {}
                    try {
                        message.a.o(
                            message.d,
                            message.e
                        )
                    } finally {
                        // Marks the message processed even when delivery throws.
                        message.b(true)
                    }
                } catch (error: ExoPlaybackException) {
                    Log.e(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        error
                    )
                    // Rethrown unchecked so the failure is not swallowed on this thread.
                    throw RuntimeException(error)
                }
            }
            5 -> {
                val page = target as ExamQuestionPage
                val question = value as ExamQuestion
                page.binding.scrollView.scrollTo(0, question.currentScrollY)
            }
            6 -> {
                val networkType = (target as NetworkTypeObserver).getNetworkType()
                (value as NetworkTypeListener).onNetworkTypeChanged(networkType)
            }
            7 -> {
                val dispatcher = target as VideoRendererListener.EventDispatcher
                val player = dispatcher.listener.`this$0`
                // The analytics collector is told of the size change first, then each video
                // listener.
                val analyticsCollector = player.j
                val videoSize = value as VideoSize
                analyticsCollector.onVideoSizeChanged(videoSize)
                for (videoListener in player.e) {
                    videoListener.onVideoSizeChanged(videoSize)
                }
            }
            8 -> (target as BannerViewPager<Any?>).refreshData(value as List<*>)
            else -> {
                val dispatcher = target as com.google.android.exoplayer2.audio.a_2.a_3
                val player = dispatcher.b.`this$0`
                val analyticsCollector = player.j
                val counters = value as kotlinx.coroutines.scheduling.h_2
                val eventTime = analyticsCollector.generateReadingPositionEventTime()
                // 1008 is the event type sent for these counters.
                analyticsCollector.sendEvent(eventTime, 1008, AnalyticsEvent(eventTime, counters, 4))
            }
        }
    }
}
