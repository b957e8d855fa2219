package app.settings.core.property.value;

import com.google.common.base.Optional;

/**
 * Parses an input value of type {@code <F>} into output value of type {@code <T>}.
 * <p>
 * Implementations may return new instances on each call to {@link #parse(Object)}.
 */
public interface Parser<F, T extends Value<?>> {
    Optional<T> parse(F input);
}
