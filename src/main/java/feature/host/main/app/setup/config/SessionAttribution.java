/*
 * Supplies attribution data read fresh from the entries returned by SessionStore's locator. The
 * stored int becomes a UserAttribution, and the stored long is returned as elapsed milliseconds.
 */
package feature.host.main.app.setup.config;

import app.settings.core.property.value.IntValue;
import app.settings.core.property.value.LongValue;
import feature.core.api.service.AttributionProvider;
import feature.host.main.app.provider.SessionStore;

import trade.component.runtime.UserAttribution;

public final class SessionAttribution implements AttributionProvider {
    public static final SessionAttribution INSTANCE = new SessionAttribution();

    @Override
    public UserAttribution getAttribution() {
        // 0 means natural, 1 unnatural, any other stored value has no attribution
        int storedValue = ((IntValue) SessionStore.locator.get().getAttributionEntry().getValue()).value;

        // Example: a stored 1 gives UNNATURAL, while a stored 2 or -1 falls out of the switch and
        // the method returns null, so callers must handle null.
        switch (storedValue) {
            case 0:
                return UserAttribution.NATURAL;
            case 1:
                return UserAttribution.UNNATURAL;
        }
        return null;
    }

    @Override
    public long getElapsedMillis() {
        // The cast assumes the elapsed entry holds a LongValue; any other value type throws
        // ClassCastException, and the same holds for the IntValue cast above.
        return ((LongValue) SessionStore.locator.get().getElapsedEntry().getValue()).value;
    }
}
