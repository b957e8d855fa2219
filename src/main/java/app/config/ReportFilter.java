package app.config;

import java.io.InputStream;

/**
 * Extension point for deciding which crashes are ignored.
 */
public interface ReportFilter {

    /**
     * @param crashInfo information on the crash
     * @return true if this crash should be ignored and false otherwise.
     */
    boolean isIgnored(CrashInfo crashInfo);

    /**
     * Checks a named stream.
     * @param stream the stream to be checked
     * @param streamName the name of the stream to be checked
     * @return the result of the check
     */
    boolean checkStream(InputStream stream, String streamName);
}
