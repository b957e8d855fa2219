package crash.handler;

/**
 * Marker for the exception handlers of the crash reporting chain.
 */
public interface ReportingHandler extends Thread.UncaughtExceptionHandler { }
