/*
 * Holds one string constant, KEY, computed through NibbleCodec when the class first loads.
 */
package sdk.core.tag.work;

import guard.core.base.util.NibbleCodec;

public final class WorkConstants {
        public static final String KEY = NibbleCodec.toSwappedString(new byte[]{});

        static {
                NibbleCodec.toSwappedString(new byte[]{});
        }
}
