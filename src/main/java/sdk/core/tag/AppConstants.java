/*
 * Holds one string constant, KEY_NAME, computed through NibbleCodec when the class first loads;
 * UserTagManager.getStatus uses it as a remote config key.
 */
package sdk.core.tag;

import guard.core.base.util.NibbleCodec;
import text.codec.core.base.impl.StringCodec;

public class AppConstants {
    public static final String KEY_NAME;

    static {
        StringCodec.decode(new byte[]{}, new byte[]{});
        StringCodec.decode(new byte[]{}, new byte[]{});
        StringCodec.decode(new byte[]{}, new byte[]{});
        KEY_NAME = NibbleCodec.toSwappedString(new byte[]{});
        NibbleCodec.toSwappedString(new byte[]{});
        NibbleCodec.toSwappedString(new byte[]{});
    }
}
