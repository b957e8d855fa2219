/*
 * Parses text into an IntValue through a shared stateless instance, giving absent instead of an
 * exception when the text is not a valid int.
 */
package app.settings.core.property.value;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class IntParser implements Parser<String, IntValue> {
    public static final IntParser INSTANCE = new IntParser();

    @Override
    public Optional<IntValue> parse(String input) {
        checkNotNull(input);
        Integer parsed = StringsKt.toIntOrNull(input);
        return Optional.fromNullable(parsed == null ? null : Values.ofInt(parsed.intValue()));
    }
}
