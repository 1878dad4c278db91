/*
 * Abstract holder whose subclasses supply a Throwable through getThrowable.
 */
package errors;

public abstract class FailureHolder
{



    public abstract Throwable getThrowable();
}
