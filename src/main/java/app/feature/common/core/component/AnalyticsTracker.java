/*
 * Forwards analytics events to one shared handle, created once at class load by Alex.cst from a
 * decoded string; callers reach it through INSTANCE.track.
 */
package app.feature.common.core.component;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;

import org.alex.analytics.Alex;

public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    public static final ralveto.ocn.ast.cTstekk.uuoeuors.ocn.ast analytics = Alex.cst(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public final void track(int eventId, Bundle payload) {
        analytics.Ta(eventId, payload);
    }
}
