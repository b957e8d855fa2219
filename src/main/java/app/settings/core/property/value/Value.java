package app.settings.core.property.value;

/**
 * A property value holder.
 */
public interface Value<S> {
}
