/*
 * Immutable event holding one int; @Keep stops code shrinking from removing or renaming it.
 */
package trade.intelligence.scanning.matrix.scan.event;

import androidx.annotation.Keep;

@Keep
public final class FinishEvent {
    public final int message;

    public FinishEvent(int message) {
        this.message = message;
    }

    public final int getMessage() {
        return this.message;
    }
}
