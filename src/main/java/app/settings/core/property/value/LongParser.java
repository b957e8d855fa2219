/*
 * Parses text into a LongValue through a shared instance; text that toLongOrNull rejects, such as
 * "1.5" or a number past long range, gives absent.
 */
package app.settings.core.property.value;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;

public final class LongParser implements Parser<String, LongValue> {
    public static final LongParser INSTANCE = new LongParser();

    @Override
    public Optional<LongValue> parse(String input) {
        checkNotNull(input);
        Long parsed = StringsKt.toLongOrNull(input);
        return Optional.fromNullable(parsed == null ? null : Values.ofLong(parsed.longValue()));
    }
}
