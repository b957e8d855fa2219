package http;

import java.util.List;
import java.util.Map;

/** An account-server answer as the interceptors see it. */
public class HttpResponse {
    private final Map<String, List<String>> rawHeaders;

    public HttpResponse(Map<String, List<String>> rawHeaders) {
        this.rawHeaders = rawHeaders;
    }

    public Map<String, List<String>> getRawHeaders() {
        return rawHeaders;
    }
}
