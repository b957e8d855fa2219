package app.core.stats.crash.event;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import toolkit.base.lang.text.Strings;

public class PayloadBundle extends PayloadBase {

    public String name;
    public String reason;
    public Integer code;
    public String host;
    public String device;
    public String channel;
    public String owner;
    public String region;
    public Integer usage;
    public Integer priority;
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

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!Strings.isEmpty(name)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        }
        if (!Strings.isEmpty(reason)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
        }
        if (code != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        }
        if (!Strings.isEmpty(host)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), host);
        }
        if (!Strings.isEmpty(device)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), device);
        }
        if (!Strings.isEmpty(channel)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        }
        if (!Strings.isEmpty(owner)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), owner);
        }
        if (!Strings.isEmpty(region)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        }
        if (usage != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), usage);
        }
        if (priority != null) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), priority);
        }
        if (!Strings.isEmpty(summary)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
        }
        if (!Strings.isEmpty(version)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
        }
        if (!Strings.isEmpty(source)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
        }
        if (!Strings.isEmpty(title)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        }
        if (!Strings.isEmpty(tagLine)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), tagLine);
        }
        if (!Strings.isEmpty(kind)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), kind);
        }
        if (!Strings.isEmpty(subtitle)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), subtitle);
        }
        if (!Strings.isEmpty(category)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        }
        if (!Strings.isEmpty(label)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        }
        if (!Strings.isEmpty(uri)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        }
        if (!Strings.isEmpty(note)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), note);
        }
        return bundle;
    }

    @Override
    public String getEventName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getEventId() { return 67262581; }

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
}
