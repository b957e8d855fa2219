/*
 * Each of the three getters calls StringDecoder.decode with two empty byte arrays on every call,
 * with nothing cached. INSTANCE is the object callers use, since the constructor is private.
 */
package app.main.core.module.feature;

import feature.host.main.app.setup.StringDecoder;

/** Hidden labels the account SDK setup reads (AuthManager); they decode to "". */
public final class LabelIds {
    public static final LabelIds INSTANCE = new LabelIds();

    private LabelIds() {
    }

    public String getThirdLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getVersionLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getFourthLabel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
