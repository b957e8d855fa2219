package ralveto.ocn.ast.cTstekk.uuoeuors.ocn;

import android.os.Bundle;

import sdk.analytics.core.event.model.builder.EventBuilder;

/** A named analytics stream (renamed helper of the analytics SDK): Ta records one event with its payload. */
public final class ast {
    private final EventBuilder builder;

    public ast(EventBuilder builder) {
        this.builder = builder;
    }

    public void Ta(int eventId, Bundle payload) {
        builder.withPayload(eventId, payload);
    }
}
