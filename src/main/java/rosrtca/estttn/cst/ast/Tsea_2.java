package rosrtca.estttn.cst.ast;

import com.google.common.base.MoreObjects;

/** Guava's MoreObjects.toStringHelper under the names the code calls. */
public final class Tsea_2 {
    private Tsea_2() {
    }

    /** MoreObjects.toStringHelper */
    public static ocn ocn(Object self) {
        return new ocn(MoreObjects.toStringHelper(self));
    }

    /** MoreObjects.ToStringHelper */
    public static final class ocn {
        private final MoreObjects.ToStringHelper helper;

        ocn(MoreObjects.ToStringHelper helper) {
            this.helper = helper;
        }

        /** add */
        public ocn Tseeens(String name, Object value) {
            helper.add(name, value);
            return this;
        }

        @Override
        public String toString() {
            return helper.toString();
        }
    }
}
