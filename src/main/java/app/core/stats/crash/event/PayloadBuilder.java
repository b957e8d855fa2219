package app.core.stats.crash.event;

import android.os.Bundle;

import feature.host.main.app.setup.StringDecoder;
import common.util.text.check.TextChecks;

public class PayloadBuilder extends PayloadBase {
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

    public PayloadBuilder withKey(final String key) {
        this.key = key;
        return this;
    }

    public PayloadBuilder withLabel(String s) {
        this.label = s;
        return this;
    }

    @Override public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (!TextChecks.isEmpty(id)) {
            String value = id;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(key)) {
            String value = key;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(source)) {
            String value = source;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(category)) {
            String value = category;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (code != null) {
            int value = code;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (level != null) {
            int value = level;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(tag)) {
            String value = tag;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (count != null) {
            int value = count;
            bundle.putInt(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(origin)) {
            String value = origin;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(label)) {
            String value = label;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(region)) {
            String value = region;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(host)) {
            String value = host;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(user)) {
            String value = user;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(channel)) {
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
        if (!TextChecks.isEmpty(unit)) {
            String value = unit;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(content)) {
            String value = content;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(extra)) {
            String value = extra;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }
        if (!TextChecks.isEmpty(detail)) {
            String value = detail;
            bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        }

        return bundle;
    }

    public PayloadBuilder withId(final String id) {
        this.id = id;
        return this;
    }

    @Override public int getTypeId() {
        return 0x4021175;
    }

    public PayloadBuilder withContent(final String n) {
        this.content = n;
        return this;
    }

    public PayloadBuilder withHost(final String n) {
        this.host = n;
        return this;
    }

    public PayloadBuilder withCategory(final String n) {
        this.category = n;
        return this;
    }

    @Override public String getEventName() {
        return StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public PayloadBuilder withDetail(final String n) {
        this.detail = n;
        return this;
    }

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

}
