package app.config;

import android.util.Log;

import feature.host.main.app.setup.StringDecoder;

import java.io.InputStream;

/**
 * Default {@link ReportFilter} implementation.
 */
public class DefaultReportFilter implements ReportFilter {

    /**
     * {@inheritDoc}
     *
     * @return false unless the class name of any throwable in the causal chain exactly
     * matches one of the filter's entries.
     */
    @Override
    public boolean isIgnored(CrashInfo report) {
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})+report);
        for(String className : report.getCauseClassNames()) {
            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }

            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
            if(className.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    /**
     * {@inheritDoc}
     * <Br />
     * <b>Default implementation does nothing and returns true.</b>
     */
    @Override
    public boolean checkStream(InputStream stream, String streamName) {
        return true;
    }
}
