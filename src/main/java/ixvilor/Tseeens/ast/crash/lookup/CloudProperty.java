package ixvilor.Tseeens.ast.crash.lookup;

import app.settings.core.property.value.Parser;
import app.settings.core.property.value.Property;
import sdk.feature.core.base.property.PropertyValue;

import sdk.cloud.config.CloudConfigs;

public final class CloudProperty<ValueType extends PropertyValue<?>> extends Property<ValueType> {
    public CloudProperty(String name, ValueType defaultValue, Parser<String, ValueType> parser) {
        super(name, defaultValue, parser);
    }

    @Override
    public String resolve(String key) {
        return CloudConfigs.MapCallback.getValue(key, null);
    }
}
