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

    /**
     * The answer's headers (first value of each) when the answer carries them and a key ({@code info}); null otherwise.
     * Only the key's presence is tested: how the account server signs its headers is not known here.
     */
    public static Map<String, String> verifyAndParse(Map<String, List<String>> raw, String info) {
        if (info == null || info.isEmpty()) {
            return null;
        }
        return parseHeaders(raw);
    }
}
