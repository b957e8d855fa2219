package crash.handler;

import errors.tracking.core.ErrorLog;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Exception handler that logs every uncaught Exception it is passed
 * to, before passing the information on to another handler.
 */
public class LoggingExceptionHandler implements ReportingHandler {
    public final UncaughtExceptionHandler next;

    public LoggingExceptionHandler(UncaughtExceptionHandler next) {
        this.next = next;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ErrorLog.log(e);
        next.uncaughtException(t, e);
    }

}
