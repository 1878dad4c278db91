/*
 * Holds the logger reference and argument array of one queued log call.
 */
package logging;

public final class LogEvent implements QueuedEvent {
    public org.slf4j.helpers.a_2 logger;
    public Object[] args;
}
