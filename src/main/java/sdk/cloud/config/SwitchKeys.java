/*
 * Holds the string keys for a fixed set of remote switches and maps a key back to its SwitchType.
 * The static initializer builds each key from a decoded string followed by
 * Environment.getSuffix(). SwitchResolver compares an incoming key against each key in a fixed
 * order and returns the first matching type, or SWITCH_DEFAULT when none match. The version bounds
 * 1 and 2 are exposed through static getters and through the resolver.
 */
package sdk.cloud.config;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import shared.Environment;

import org.cloud.library.SwitchType;

public final class SwitchKeys {
    /**
     * Mutable public statics set in the static initializer; any later write changes what the
     * getters, and so resolve(), return.
     */
    public static String privactKey;
    public static String showGuideKey;
    public static String showNotificationKey;
    public static String processGuard10Key;
    public static String processGuardMKey;
    public static String juheTotalControlKey;
    public static String cgEKey;
    public static String hEKey;
    public static String spEKey;
    public static String unisGuideKey;
    public static String dmGuideKey;
    /**
     * Version bounds, 1 and 2 after class initialization; the resolver reads them through the
     * static getters at call time rather than copying them.
     */
    public static int minVersion;
    public static int maxVersion;
    /**
     * Single resolver instance, created during static initialization between the first and second
     * rounds of key assignments.
     */
    public static final SwitchResolver resolver;

    /**
     * Holds no state of its own; every answer comes from the enclosing class's static fields at
     * the moment of the call.
     */
    public static final class SwitchResolver {
        public SwitchResolver() {}

        /**
         * The marker argument is ignored; the static initializer passes null.
         */
        public SwitchResolver(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Intrinsics.areEqual treats two nulls as equal, so a null key matches only a switch key
         * that is itself null. If two keys held the same value, the earlier check would win; a key
         * equal to both the privact key and the show-guide key resolves to SWITCH_PRIVACT.
         */
        public final SwitchType resolve(String key) {
            if (Intrinsics.areEqual(key, SwitchKeys.getPrivactKey())) {
                return SwitchType.SWITCH_PRIVACT;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getShowGuideKey())) {
                return SwitchType.SWITCH_SHOW_GUIDE;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getShowNotificationKey())) {
                return SwitchType.SWITCH_SHOW_NOTIFICATION;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getProcessGuard10Key())) {
                return SwitchType.SWITCH_PROCESS_GUARD_10;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getProcessGuardMKey())) {
                return SwitchType.SWITCH_PROCESS_GUARD_M;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getJuheTotalControlKey())) {
                return SwitchType.SWITCH_JUHE_TOTAL_CONTROL;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getCgEKey())) {
                return SwitchType.SWITCH_CG_E;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getHEKey())) {
                return SwitchType.SWITCH_H_E;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getSpEKey())) {
                return SwitchType.SWITCH_SP_E;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getUnisGuideKey())) {
                return SwitchType.SWITCH_UNIS_GUIDE;
            }
            if (Intrinsics.areEqual(key, SwitchKeys.getDmGuideKey())) {
                return SwitchType.SWITCH_DM_GUIDE;
            }
            // Reached for any key that equals none of the eleven current key values.
            return SwitchType.SWITCH_DEFAULT;
        }

        /**
         * Delegates to the static getter, so the value reflects the field at call time.
         */
        public final int getMinVersion() {
            return SwitchKeys.getMinVersion();
        }

        public final int getMaxVersion() {
            return SwitchKeys.getMaxVersion();
        }
    }

    public static final int getMinVersion() {
        return minVersion;
    }

    public static final int getMaxVersion() {
        return maxVersion;
    }

    public static final String getPrivactKey() {
        return privactKey;
    }

    public static final String getShowGuideKey() {
        return showGuideKey;
    }

    public static final String getShowNotificationKey() {
        return showNotificationKey;
    }

    public static final String getProcessGuard10Key() {
        return processGuard10Key;
    }

    public static final String getProcessGuardMKey() {
        return processGuardMKey;
    }

    public static final String getJuheTotalControlKey() {
        return juheTotalControlKey;
    }

    public static final String getCgEKey() {
        return cgEKey;
    }

    public static final String getHEKey() {
        return hEKey;
    }

    public static final String getSpEKey() {
        return spEKey;
    }

    public static final String getUnisGuideKey() {
        return unisGuideKey;
    }

    public static final String getDmGuideKey() {
        return dmGuideKey;
    }

    static {
        // The first round sets each key to a decoded string alone and creates the resolver. The
        // second round below runs afterwards and replaces each key, so after class initialization
        // every key is its decoded prefix followed by the environment suffix.
        minVersion = 1;
        maxVersion = 2;
        privactKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        showGuideKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        showNotificationKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        processGuard10Key = StringDecoder.decode(new byte[]{}, new byte[]{});
        processGuardMKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        juheTotalControlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        cgEKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        hEKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        spEKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        unisGuideKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        dmGuideKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        resolver = new SwitchResolver(null);
        // Version bounds are assigned again with the same values, leaving 1 and 2.
        minVersion = 1;
        maxVersion = 2;
        // Each key follows one pattern: decode a prefix P, then append the suffix S from
        // Environment.getSuffix(), giving P followed by S.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind = Environment.DEFAULT;
        privactKey = decode + Environment.getSuffix();
        String decode2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind2 = Environment.DEFAULT;
        showGuideKey = decode2 + Environment.getSuffix();
        String decode3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind3 = Environment.DEFAULT;
        showNotificationKey = decode3 + Environment.getSuffix();
        String decode4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind4 = Environment.DEFAULT;
        processGuard10Key = decode4 + Environment.getSuffix();
        String decode5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind5 = Environment.DEFAULT;
        processGuardMKey = decode5 + Environment.getSuffix();
        String decode6 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind6 = Environment.DEFAULT;
        juheTotalControlKey = decode6 + Environment.getSuffix();
        String decode7 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind7 = Environment.DEFAULT;
        cgEKey = decode7 + Environment.getSuffix();
        String decode8 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind8 = Environment.DEFAULT;
        hEKey = decode8 + Environment.getSuffix();
        String decode9 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind9 = Environment.DEFAULT;
        spEKey = decode9 + Environment.getSuffix();
        String decode10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind10 = Environment.DEFAULT;
        unisGuideKey = decode10 + Environment.getSuffix();
        String decode11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        Environment.Kind kind11 = Environment.DEFAULT;
        // dmGuideKey is the last key assigned here and the last one checked in resolve(), just
        // before the SWITCH_DEFAULT fallback.
        dmGuideKey = decode11 + Environment.getSuffix();
    }
}
