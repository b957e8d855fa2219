/*
 * A second event payload with its own constant type id and event name. String fields, set through
 * with* methods or assigned directly, are copied into a Bundle by toBundle, which skips any value
 * that TextChecks.isEmpty rejects.
 */
package app.core.stats.crash.event;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import common.util.text.check.TextChecks;

public class SecondaryPayloadBuilder extends PayloadBase {
    /**
     * title, note and owner have no writer method, so they are set by assigning these public
     * fields.
     */
    public String title;

    public String note;

    public String owner;

    public String origin;

    public String summary;

    public String scope;

    public String hint;

    public String reason;

    /**
     * Stores its argument in hint whatever the parameter is called; withOrigin and withReason
     * likewise write the field named by the method, not by the parameter.
     */
    public SecondaryPayloadBuilder withHint(final String reason) {
        this.hint = reason;
        return this;
    }

    /**
     * Entries follow a fixed order and each is guarded on its own, so a null or empty field just
     * leaves out its key.
     */
    @Override public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!TextChecks.isEmpty(owner)) {
            String owner = this.owner;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), owner);
        }
        if (!TextChecks.isEmpty(scope)) {
            String scope = this.scope;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), scope);
        }
        // The title is stored under two keys.
        if (!TextChecks.isEmpty(title)) {
            String value = title;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        // A non-empty title adds two entries holding the same string, while an empty title adds
        // neither.
        if (!TextChecks.isEmpty(title)) {
            String value = title;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(reason)) {
            String value = reason;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(origin)) {
            String value = origin;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(summary)) {
            String value = summary;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(hint)) {
            String value = hint;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(note)) {
            String value = note;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        return bundle;
    }

    public SecondaryPayloadBuilder withOrigin(final String hint) {
        this.origin = hint;
        return this;
    }

    /**
     * The same for every instance and different from PayloadBuilder's id, so send() reports the
     * two payload kinds under different type ids.
     */
    @Override public int getTypeId() {
        return 0x4029D75;
    }

    public SecondaryPayloadBuilder withReason(final String scope) {
        this.reason = scope;
        return this;
    }

    @Override public String getEventName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public SecondaryPayloadBuilder withSummary(String s) {
        this.summary = s;
        return this;
    }

    public SecondaryPayloadBuilder withScope(final String scope) {
        this.scope = scope;
        return this;
    }

}
