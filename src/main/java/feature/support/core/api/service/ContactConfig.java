/*
 * Exposes remote configuration entries for the support feature: contact information, two switch
 * flags and a check interval, each typed as a ConfigEntry of its config model.
 * ContactConfigLocator fetches the implementation from ServiceRegistry, so callers use
 * ContactConfig.locator.locate() and read the entry they need.
 */
package feature.support.core.api.service;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.Lock;

import quiver.trade.service.registrant.ServiceNotFoundException;

import ixvilor.Tseeens.ast.crash.lookup.LookupKey;
import feature.config.remote.model.entry.CheckIntervalConfig;
import feature.config.remote.model.entry.ConfigEntry;
import feature.config.remote.model.entry.ContactInfoConfig;
import feature.config.remote.model.entry.SwitchConfig;
import feature.host.main.app.setup.StringDecoder;

import service.locator.core.registry.ServiceRegistry;

public interface ContactConfig {

    ContactConfigLocator locator = ContactConfigLocator.INSTANCE;

    /**
     * LookupKey ties this getter to a named configuration key, and the same annotation pattern
     * marks the two switch getters below.
     */
    @LookupKey(encryptedKey = "", name = "NEW_CUSTOMER_SERVICE_CONTACT_INFORMATION")
    ConfigEntry<ContactInfoConfig> getContactInfo();

    @LookupKey(encryptedKey = "", name = "CRAZY_SUBSCRIPTION")
    ConfigEntry<SwitchConfig> getSubscriptionFlag();

    @LookupKey(encryptedKey = "", name = "HXJB_WHITE_PACKAGE_ENABLE")
    ConfigEntry<SwitchConfig> getWhitePackageFlag();

    /**
     * Unlike the three getters above, this one carries no LookupKey annotation.
     */
    ConfigEntry<CheckIntervalConfig> getCheckInterval();

    final class ContactConfigLocator {

        public static final ContactConfigLocator INSTANCE = new ContactConfigLocator();

        // Looks up the registered implementation; logs and throws when none is registered.
        public final ContactConfig locate() {

            Lock lock = ServiceRegistry.getLock();
            lock.lock();

            ContactConfig result;
            try {
                Object service = ServiceRegistry.getServices().get(ContactConfig.class);
                // A missing or mismatched registry entry becomes null, which triggers
                // ServiceNotFoundException after the lock is released.
                result = service instanceof ContactConfig ? (ContactConfig) service : null;
            } finally {
                lock.unlock();
            }

            if (result == null) {
                String name = ContactConfig.class.getName();
                Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw new ServiceNotFoundException(name);
            }

            return result;
        }
    }
}
