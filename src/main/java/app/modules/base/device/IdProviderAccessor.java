/*
 * Static shortcut that returns the registered IdProvider through its locator.
 */
package app.modules.base.device;

public final class IdProviderAccessor {

    public static IdProvider getIdProvider() {
        return IdProvider.LOCATOR.get();
    }
}
