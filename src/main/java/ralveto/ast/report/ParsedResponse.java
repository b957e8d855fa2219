package ralveto.ast.report;

import java.util.Map;

/** The tag server's answer to a {@link ReportRequest}. */
public class ParsedResponse {
    /** The user's tags, name to value. */
    public Map<String, String> headers;
    /** The server's note on the tags, kept with their version. */
    public String message;
    /** The server's id of this answer, reported with the upload's result. */
    public String token;
    /** The version of the tags; the stored tags are replaced when it changes. */
    public int version;
}
