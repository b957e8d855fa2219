package crash.handler;

import app.crash.CrashConfig;
import app.config.ReportFilter;

import java.lang.Thread.UncaughtExceptionHandler;

/**
 * Factory for exception handlers injecting logging and filtering logic,
 * as per the provided {@link CrashConfig configuration}.
 */
public class ExceptionHandlers {

    /**
     * Returns an exception handler that will log exception information.
     *
     * @param exceptionHandler an exception handler that will receive propagation of the UncaughtException
     * @return an exception handler that will log exception information.  If the supplied
     * handler is an instance of {@link LoggingExceptionHandler}, returns the supplied
     * handler unchanged.
     */
    public static UncaughtExceptionHandler withLogging(UncaughtExceptionHandler exceptionHandler) {
        if(exceptionHandler instanceof LoggingExceptionHandler) {
            return exceptionHandler;
        }
        return new LoggingExceptionHandler(exceptionHandler);
    }

    /**
     * Returns an exception handler that will log and report exception information,
     * as required by the passed configuration.
     *
     * @param defaultExceptionHandler an exception handler that will receive propagation
     *                                of the UncaughtException it is passed
     * @param config a {@link CrashConfig configuration} that will
     *               decide whether to report or not.
     * @return an exception handler that will log and report exception information, as
     * required by the passed configuration.  If the supplied handler is an
     * instance of the ReportingHandler, returns the supplied handler unchanged.
     */
    public static UncaughtExceptionHandler wrapConditionally(UncaughtExceptionHandler defaultExceptionHandler, CrashConfig config) {
        if(defaultExceptionHandler instanceof ReportingHandler) {
            return defaultExceptionHandler;
        }
        UncaughtExceptionHandler logger = withLogging(defaultExceptionHandler);
        if(config.isReportingEnabled()) {
            logger = withReporting(logger, config.getReportFilter());
        }
        return logger;
    }

    /**
     * Returns an exception handler that will log and report exception information.
     *
     * @param defaultExceptionHandler an exception handler that will receive
     *                                propagation of the UncaughtException it is passed
     * @param filterFactory a {@link ReportFilter} extension point
     * @return an exception handler that will log and report exception information.
     * If the supplied handler is already a {@link CrashReporter}, returns it unchanged.
     */
    public static UncaughtExceptionHandler withReporting(UncaughtExceptionHandler defaultExceptionHandler, ReportFilter filterFactory) {
        if(defaultExceptionHandler instanceof CrashReporter) {
            return defaultExceptionHandler;
        }
        return new CrashReporter(defaultExceptionHandler, filterFactory);
    }
}
