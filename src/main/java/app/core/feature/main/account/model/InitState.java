/*
 * Holds a global initialization flag that isInit reads, and runs a set of string decodes when the
 * class first loads.
 */
package app.core.feature.main.account.model;

import feature.host.main.app.setup.StringDecoder;

public final class InitState {
    /**
     * Starts false and changes only when assigned from elsewhere, since it is public and
     * non-final.
     */
    public static boolean isInit;

    // the decoded values are not kept
    static {
        // These twelve calls run once, in order, during class initialization.
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final boolean isInit() {
        return isInit;
    }
}
