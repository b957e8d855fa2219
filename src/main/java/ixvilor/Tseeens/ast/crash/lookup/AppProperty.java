/*
 * A Property whose raw strings come from AppSdk.getConfigValue within the module given at
 * construction, with null as the default for a missing key. The name, default value and parser go
 * to the Property base.
 */
package ixvilor.Tseeens.ast.crash.lookup;

import app.settings.core.property.value.Parser;
import app.settings.core.property.value.Property;
import app.settings.core.property.value.Value;

import sdk.base.core.AppSdk;

public final class AppProperty<ValueType extends Value<?>> extends Property<ValueType> {

    public final String module;

    public AppProperty(String module, String name, ValueType defaultValue, Parser<String, ValueType> parser) {
        super(name, defaultValue, parser);
        this.module = module;
    }

    @Override
    public String readRaw(String key) {
        return AppSdk.getConfigValue(module, key, null);
    }
}
