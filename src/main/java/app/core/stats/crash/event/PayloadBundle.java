/*
 * Collects up to 22 optional event parameters, 18 text and 4 whole-number, and turns them into an
 * Android Bundle. Callers fill the public fields directly or through chained setters, then call
 * toBundle for the parameters, while getEventName and getTypeId supply the event's name and
 * numeric type. Only eight fields have setters; the rest, such as name, code, host and duration,
 * can only be assigned directly.
 */
package app.core.stats.crash.event;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import android.text.TextUtils;

public class PayloadBundle extends PayloadBase {

    public String name;
    public String reason;
    /**
     * code, usage, priority and duration are boxed Integers so that null means unset and leaves
     * the key out, while 0 is still sent.
     */
    public Integer code;
    public String host;
    public String device;
    public String channel;
    public String owner;
    public String region;
    public Integer usage;
    public Integer priority;
    /**
     * summary is a String here and is put with putString, unlike the Integer summary in
     * AltPayloadBundle.
     */
    public String summary;
    public String version;
    public String source;
    public String title;
    public String tagLine;
    public String kind;
    public String subtitle;
    public String category;
    public String label;
    public String uri;
    public String note;
    public Integer duration;

    @Override
    public Bundle toBundle() {
        // A fresh Bundle is built on every call, so repeated calls reflect the current fields and
        // never share state with an earlier result.
        Bundle bundle = new Bundle();
        // TextUtils.isEmpty is true for null and "", so either one skips the key. For example,
        // name "x", reason "" and code 0 produce two entries, name and code, because reason is
        // empty and only a null Integer is skipped.
        if (!TextUtils.isEmpty(name)) {
            // Each key comes from its own StringDecoder.decode call, made at the moment the entry
            // is added.
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        }
        if (!TextUtils.isEmpty(reason)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        }
        if (code != null) {
            // The null check above keeps this unboxing from throwing.
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        }
        if (!TextUtils.isEmpty(host)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
        }
        if (!TextUtils.isEmpty(device)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), device);
        }
        if (!TextUtils.isEmpty(channel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        if (!TextUtils.isEmpty(owner)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), owner);
        }
        if (!TextUtils.isEmpty(region)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        }
        if (usage != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), usage);
        }
        if (priority != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
        }
        if (!TextUtils.isEmpty(summary)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
        }
        if (!TextUtils.isEmpty(version)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        }
        if (!TextUtils.isEmpty(source)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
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
        if (duration != null) {
            // duration is the last entry written; no field is added after it.
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        }
        return bundle;
    }

    @Override
    public String getEventName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getTypeId() { return 67262581; }

    //writers

    public PayloadBundle setTitle(String title) {
        this.title = title;
        return this;
    }

    public PayloadBundle setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public PayloadBundle setCategory(String category) {
        this.category = category;
        return this;
    }

    public PayloadBundle setSource(String source) {
        this.source = source;
        return this;
    }

    public PayloadBundle setNote(String note) {
        this.note = note;
        return this;
    }

    // writers used by the VIP pages (slice B)
    public PayloadBundle setLabel(String value) {
        this.label = value;
        return this;
    }

    /**
     * Writes tagLine, so the value is sent under the tagLine key.
     */
    public PayloadBundle setNext(String value) {
        this.tagLine = value;
        return this;
    }

    // writer used by the refund reason dialog (slice V)
    public PayloadBundle setAction(String value) {
        this.kind = value;
        return this;
    }
}
