/*
 * Fluent payload for one event type: callers chain with* or set* writers, several of which share a
 * field, and then call build(). toBundle() copies every non-empty string and non-null number into
 * a Bundle under fixed decoded keys. The type id and event name are the same for every instance.
 */
package app.core.stats.crash.event;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import android.text.TextUtils;

public class PayloadBuilder extends PayloadBase {
    /**
     * Fields are public and mutable, so callers may also assign them directly, bypassing the
     * writers, before toBundle runs.
     */
    public String key;

    public String origin;

    public Integer level;

    public String source;

    public String label;

    public Integer code;

    public Integer limit;

    public String region;

    public String id;

    public String host;

    public String content;

    public String channel;

    public String extra;

    public String tag;

    public String detail;

    public String category;

    public String user;

    public String unit;

    public Integer count;

    public Integer mode;

    /**
     * withKey, setEvent and setAction all write key, so whichever runs last in a chain sets the
     * value.
     */
    public PayloadBuilder withKey(final String key) {
        this.key = key;
        return this;
    }

    public PayloadBuilder withLabel(String s) {
        this.label = s;
        return this;
    }

    /**
     * Fields are written in a fixed order and only when present, so an unset field leaves no key
     * at all. For example, withId("a").withKey("") gives a bundle with just one string entry,
     * because TextUtils.isEmpty treats both null and "" as absent.
     */
    @Override public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(id)) {
            String value = id;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(key)) {
            String value = key;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(source)) {
            String value = source;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(category)) {
            String value = category;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        // Integer fields are checked for null only, so an explicit 0 is still written, unlike an
        // empty string.
        if (code != null) {
            int value = code;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (level != null) {
            int value = level;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(tag)) {
            String value = tag;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (count != null) {
            int value = count;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(origin)) {
            String value = origin;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(label)) {
            String value = label;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(region)) {
            String value = region;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(host)) {
            String value = host;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(user)) {
            String value = user;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(channel)) {
            String value = channel;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (mode != null) {
            int value = mode;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (limit != null) {
            int value = limit;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(unit)) {
            String value = unit;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(content)) {
            String value = content;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(extra)) {
            String value = extra;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextUtils.isEmpty(detail)) {
            String value = detail;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }

        return bundle;
    }

    /**
     * Shares id with setGoodsId, and the later call wins.
     */
    public PayloadBuilder withId(final String id) {
        this.id = id;
        return this;
    }

    /**
     * The same id is returned for every instance, and AbstractSendable.send passes it to the event
     * builder with the bundle.
     */
    @Override public int getTypeId() {
        return 0x4021175;
    }

    /**
     * content, host and unit each have exactly one writer method.
     */
    public PayloadBuilder withContent(final String n) {
        this.content = n;
        return this;
    }

    public PayloadBuilder withHost(final String n) {
        this.host = n;
        return this;
    }

    /**
     * Shares category with setPage.
     */
    public PayloadBuilder withCategory(final String n) {
        this.category = n;
        return this;
    }

    /**
     * Also the same for every instance; send() calls it but passes on only the type id and the
     * bundle.
     */
    @Override public String getEventName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    /**
     * Shares detail with setReason.
     */
    public PayloadBuilder withDetail(final String n) {
        this.detail = n;
        return this;
    }

    /**
     * Shares source with setSource, and both behave the same way.
     */
    public PayloadBuilder withSource(final String n) {
        this.source = n;
        return this;
    }

    public PayloadBuilder withUnit(final String n) {
        this.unit = n;
        return this;
    }

    public PayloadBuilder withTag(final String n) {
        this.tag = n;
        return this;
    }

    // writers used by the VIP pages (slice B)
    public PayloadBuilder setEvent(String value) {
        this.key = value;
        return this;
    }

    /**
     * The only writer for channel. code, level, count, mode, limit, region and user have no writer
     * method and must be assigned directly.
     */
    public PayloadBuilder setPayMode(String value) {
        this.channel = value;
        return this;
    }

    public PayloadBuilder setGoodsId(String value) {
        this.id = value;
        return this;
    }

    public PayloadBuilder setReason(String value) {
        this.detail = value;
        return this;
    }

    public PayloadBuilder setSource(String value) {
        this.source = value;
        return this;
    }

    public PayloadBuilder setPage(String value) {
        this.category = value;
        return this;
    }

    /**
     * Writes label, the same field that withLabel sets.
     */
    public PayloadBuilder setTarget(String value) {
        this.label = value;
        return this;
    }

    /**
     * extra, and origin through setReferrer, can be set only through these set* writers.
     */
    public PayloadBuilder setExtra(String value) {
        this.extra = value;
        return this;
    }

    public PayloadBuilder setReferrer(String value) {
        this.origin = value;
        return this;
    }

    // event name set by the one-tap login (AuthManager, slice F)
    public PayloadBuilder setAction(String value) {
        this.key = value;
        return this;
    }
}
