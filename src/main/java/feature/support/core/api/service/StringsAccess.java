/*
 * Static shortcut that resolves SupportStrings through its locator on each call.
 */
package feature.support.core.api.service;

public final class StringsAccess {

    public static SupportStrings getStrings() {

        return SupportStrings.locator.locate();
    }
}
