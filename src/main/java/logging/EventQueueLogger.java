/*
 * Implements the logger interface by queueing a LogEvent for each call instead of producing any
 * output. Each event carries only this logger reference and the call's extra arguments. The
 * message text and the chosen method are not stored, so debug, info, warn and error calls with no
 * arguments all give the same event. eventQueue must be assigned before any logging call.
 */
package logging;

import java.util.concurrent.LinkedBlockingQueue;

import logapi.BasicLogger;
import org.slf4j.event.Level;

public final class EventQueueLogger implements BasicLogger {
    public org.slf4j.helpers.a_2 logger;
    public LinkedBlockingQueue eventQueue;

    public final void enqueue(Object[] args) {
        Level level = Level.ERROR;
        LogEvent logEvent = new LogEvent();

        long timestamp = System.currentTimeMillis();

        logEvent.logger = this.logger;
        logEvent.args = args;

        Thread tc = Thread.currentThread();

        tc.getName();

        eventQueue.add(logEvent);
    }

    @Override
    public final void debug(String msg) {
        // The message-only variants pass null, so their events have null args rather than an empty
        // array.
        enqueue(null);
    }

    @Override
    public final void error(String msg) {
        enqueue(null);
    }

    @Override
    public final void info(String msg) {
        enqueue(null);
    }

    @Override
    public final void warn(String msg) {
        enqueue(null);
    }

    @Override
    public final void error(String msg, Throwable throwable) {
        // The throwable becomes the single element of args.
        enqueue(new Object[]{throwable});
    }

    @Override
    public final void warn(String msg, Object arg1) {
        enqueue(new Object[]{arg1});
    }

    @Override
    public final void warn(String msg, Object arg1, Object arg2) {
        enqueue(new Object[]{arg1, arg2});
    }
}
