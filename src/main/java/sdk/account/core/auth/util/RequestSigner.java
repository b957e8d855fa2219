package sdk.account.core.auth.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestSigner {
    private RequestSigner() {
    }

    /** First value of each header; null when there are none. */
    public static Map<String, String> parseHeaders(Map<String, List<String>> raw) {
        if (raw == null || raw.isEmpty()) {
            return null;
        }
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, List<String>> e : raw.entrySet()) {
            if (e.getKey() != null && e.getValue() != null && !e.getValue().isEmpty()) {
                out.put(e.getKey(), e.getValue().get(0));
            }
        }
        return out;
    }
}
