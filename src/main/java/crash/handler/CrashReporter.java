/*
 * Builds a CrashReport for an uncaught throwable and lets the ReportFilter decide what happens to
 * it. uncaughtException calls buildReport, which walks the cause chain, then asks the filter
 * through getCauseClassNames. An ignored crash is logged, handed to CrashHandler.reportException
 * and ends the process with exit status 0. Any other crash is logged and forwarded to the wrapped
 * default handler.
 */
package crash.handler;

import android.os.Looper;
import android.util.Log;

import app.crash.handler.CrashHandler;
import app.config.CrashInfo;
import app.config.ReportFilter;

import feature.host.main.app.setup.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Exception handler that builds a report for every uncaught Exception it is passed.
 * Crashes ignored by the filter end the process; all others are passed on to
 * the default handler.
 */
public class CrashReporter implements ReportingHandler {
    /**
     * Receives every crash the filter does not ignore, and is never called for ignored ones.
     */
    public final UncaughtExceptionHandler defaultHandler;
    public final ReportFilter reportFilter;

    public CrashReporter(UncaughtExceptionHandler defaultHandler, ReportFilter reportFilter) {
        this.defaultHandler = defaultHandler;
        this.reportFilter = reportFilter;
    }

    /**
     * Passes exception information to the report filter.
     *
     * @param t theThread that was alive when the exception occurred.
     * @param e the Exception which caused the thread to die.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The thread counts as the main thread only when it is the same object as the main
        // Looper's thread.
        CrashInfo report = buildReport(t, e, Looper.getMainLooper().getThread() == t);
        if(reportFilter.isIgnored(report)) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})+e, e);
            CrashHandler.reportException(e);
            // Exit status 0 ends the process here, so the default handler is skipped for ignored
            // crashes.
            System.exit(0);
        } else {
            Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})+e);
            defaultHandler.uncaughtException(t, e);
        }
    }

    /**
     * Creates a CrashReport for reporting.
     */
    public static CrashInfo buildReport(Thread t, Throwable e, boolean isMainThread) {
        // Message, class name and stack trace come from the top-level throwable only, before e is
        // reused to walk the chain.
        String exMessage = e.getMessage();
        Class clazz = e.getClass();
        String exClassName = (clazz == null) ? null : clazz.getName();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        String stackTrace = sw.toString();
        String threadName = t.getName();
        int limit = 10;
        List<String> causesMessages = new ArrayList<>();
        List<String> causesClassNames = new ArrayList<>();
        // Up to 11 throwables are recorded, starting with e itself. limit takes the values 10, 9,
        // ..., 0 and each pass still sees limit >= 0 before the decrement, so a chain of 15 causes
        // yields entries for the first 11 only. The cap also ends the walk on a cyclic cause
        // chain.
        while(e != null && limit >= 0) {
            limit--;
            causesMessages.add(e.getMessage());
            clazz = e.getClass();
            String exClassNameOfCause = (clazz == null) ? null : clazz.getName();
            if(exClassNameOfCause != null) {
                causesClassNames.add(exClassNameOfCause);
            }
            e = e.getCause();
        }
        // Only the four top-level strings go through nullToEmpty, while the lists keep null
        // messages as they are.
        return new CrashReport(nullToEmpty(exMessage), nullToEmpty(exClassName),
                nullToEmpty(stackTrace), nullToEmpty(threadName), isMainThread,
                causesMessages, causesClassNames);
    }

    public static String nullToEmpty(String str) {
        if(str == null) {
            return "";
        }
        return str;
    }

    /**
     * Holds one crash's data in final fields, and the two lists are stored as the very references
     * passed in, without copying.
     */
    public static class CrashReport implements CrashInfo {
        public final String message;
        public final String className;
        public final String stackTrace;
        public final String threadName;
        public final boolean mainThread;
        public final List<String> causeMessages;
        public final List<String> causeClassNames;

        public CrashReport(String message, String className, String stackTrace,
                           String threadName, boolean isMainThread,
                           List<String> causeMessages, List<String> causeClassNames) {
            this.message = message;
            this.className = className;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.mainThread = isMainThread;
            this.causeMessages = causeMessages;
            this.causeClassNames = causeClassNames;
        }

        /**
         * Returns the class names of the causal chain.
         *
         * @return the class names of the causal chain.
         */
        @Override
        public List<String> getCauseClassNames() {
            return causeClassNames;
        }

        @Override
        public String toString() {
            // Renders each field after a decoded label, wraps the four strings in single quotes
            // and closes with a brace.
            return StringDecoder.decode(new byte[]{}, new byte[]{})+message+"'"+
                StringDecoder.decode(new byte[]{}, new byte[]{})+className+"'"+
                StringDecoder.decode(new byte[]{}, new byte[]{})+stackTrace+"'"+
                StringDecoder.decode(new byte[]{}, new byte[]{})+threadName+"'"+
                StringDecoder.decode(new byte[]{}, new byte[]{})+mainThread+
                StringDecoder.decode(new byte[]{}, new byte[]{})+causeMessages+
                StringDecoder.decode(new byte[]{}, new byte[]{})+
                causeClassNames+"}";
        }
    }
}
