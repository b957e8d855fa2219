/*
 * Binds a setting name to a default value and a parser; subclasses supply readRaw to fetch the
 * stored text, and get turns that text into a typed value, falling back to the default.
 */
package app.settings.core.property.value;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;

import feature.host.main.app.setup.StringDecoder;

public abstract class Property<ValueType extends Value<?>> {
    public final String name;
    public final ValueType defaultValue;
    public final Parser<String, ValueType> parser;

    public Property(String name, ValueType defaultValue, Parser<String, ValueType> parser) {
        this.name = checkNotNull(name);
        this.defaultValue = checkNotNull(defaultValue);
        this.parser = checkNotNull(parser);
    }

    /**
     * Receives the property's own name from get; returning null means nothing is stored, which get
     * maps to the default.
     */
    public abstract String readRaw(String forKey);

    public final ValueType get() {
        final String rawString = readRaw(name);
        if (rawString == null) {
            return defaultValue;
        }
        Optional<ValueType> parsed = parser.parse(rawString);
        // Text the parser rejects, such as "abc" for an int property, yields the default rather
        // than an error.
        return parsed.or(defaultValue);
    }

    @Override
    public String toString() {
        final MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        stringHelper.add(StringDecoder.decode(new byte[]{}, new byte[]{}), readRaw(name));
        stringHelper.add(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultValue);
        return stringHelper.toString();
    }
}
