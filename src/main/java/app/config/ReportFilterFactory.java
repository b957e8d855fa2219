package app.config;

/**
 * Default Factory for creating a {@link ReportFilter}.
 */
public class ReportFilterFactory {

    /**
     * Returns a DefaultReportFilter instance.
     * @return a {@link ReportFilter} instance.
     */
    public static ReportFilter create() {
        return new DefaultReportFilter();
    }
}
