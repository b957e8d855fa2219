/*
 * A Property whose raw strings come from bridge.ConfigReader.getString with null as the default.
 * Unlike AppProperty, reads are not scoped by module, and the name, default and parser go straight
 * to the Property base.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import app.settings.core.property.value.Parser;
import app.settings.core.property.value.Property;
import app.settings.core.property.value.Value;



public final class CloudProperty<ValueType extends Value<?>> extends Property<ValueType> {
    public CloudProperty(String name, ValueType defaultValue, Parser<String, ValueType> parser) {
        super(name, defaultValue, parser);
    }

    @Override
    public String readRaw(String key) {
        return bridge.ConfigReader.getString(key, null);
    }
}
