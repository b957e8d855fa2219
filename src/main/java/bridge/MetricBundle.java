/*
 * Holds Entry, a serializable name, value and time triple. The private constructor keeps the outer
 * class from being instantiated.
 */
package bridge;

import java.io.Serializable;

/** Collected metric entries, sent between processes in a summary broadcast. */
public final class MetricBundle {
    private MetricBundle() {
    }

    public static final class Entry implements Serializable {
        /**
         * A fixed serial version keeps serialized entries compatible while the fields stay the
         * same.
         */
        private static final long serialVersionUID = 1L;
        public final String name;
        public final long value;
        public final long time;

        public Entry(String name, long value, long time) {
            this.name = name;
            this.value = value;
            this.time = time;
        }
    }
}
