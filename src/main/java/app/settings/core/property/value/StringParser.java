/*
 * Wraps any non-null string as a StringValue through a shared instance, so parsing never yields
 * absent; null input throws NullPointerException.
 */
package app.settings.core.property.value;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Optional;

public final class StringParser implements Parser<String, StringValue> {
    public static final StringParser INSTANCE = new StringParser();

    @Override
    public Optional<StringValue> parse(String input) {
        checkNotNull(input);
        return Optional.of(Values.ofString(input));
    }
}
