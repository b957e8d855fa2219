/*
 * Holds the fields of one event and turns them into an Android Bundle of parameters. Callers fill
 * the public fields, either directly or through setters that return the same instance so they can
 * be chained. They then call toBundle for the parameters, while getEventName and getTypeId supply
 * the event's name and numeric type.
 */
package app.core.stats.crash.event;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import android.text.TextUtils;

public class AltPayloadBundle extends PayloadBase {

    public String title;
    public String tagLine;
    public String kind;
    public String subtitle;
    public String category;
    public String label;
    public String uri;
    public String note;
    /**
     * level and summary are boxed so that null can mean unset; toBundle skips only null, so a
     * value of 0 is still sent.
     */
    public Integer level;
    public Integer summary;

    @Override
    public Bundle toBundle() {
        // A new Bundle is built on each call, so it reflects the fields at that moment, and later
        // setter calls do not alter a bundle already returned.
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty is true for both null and "", so either one leaves this key out. For
        // example, title "" and kind "a" yield a bundle holding only the kind entry.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        }
        if (!TextUtils.isEmpty(tagLine)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tagLine);
        }
        if (!TextUtils.isEmpty(kind)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), kind);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle);
        }
        if (!TextUtils.isEmpty(category)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        }
        if (!TextUtils.isEmpty(label)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        }
        if (!TextUtils.isEmpty(uri)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        }
        if (!TextUtils.isEmpty(note)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), note);
        }
        if (level != null) {
            // Unboxing here cannot meet null because of the check above.
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
        }
        if (summary != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
        }
        return bundle;
    }

    @Override
    public String getEventName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getTypeId() { return 67240565; }

    //writers

    public AltPayloadBundle setKind(String kind) {
        this.kind = kind;
        return this;
    }

    public AltPayloadBundle setCategory(String category) {
        this.category = category;
        return this;
    }

    public AltPayloadBundle setLevel(Integer level) {
        this.level = level;
        return this;
    }

    public AltPayloadBundle setSummary(Integer summary) {
        this.summary = summary;
        return this;
    }

    // writers used by the VIP pages (slice B)
    public AltPayloadBundle setLabel(String value) {
        this.label = value;
        return this;
    }

    /**
     * Writes subtitle, so the value is sent under the subtitle key.
     */
    public AltPayloadBundle setContent(String value) {
        this.subtitle = value;
        return this;
    }

    /**
     * Writes tagLine, so the value is sent under the tagLine key.
     */
    public AltPayloadBundle setRemark(String value) {
        this.tagLine = value;
        return this;
    }

    public AltPayloadBundle setNote(String value) {
        this.note = value;
        return this;
    }

    /**
     * Writes uri, so the value is sent under the uri key.
     */
    public AltPayloadBundle setExtra(String value) {
        this.uri = value;
        return this;
    }
}
