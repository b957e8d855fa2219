package common.app.main.module.service

import service.locator.core.registry.ServiceRegistry

/**
 * The customer-service contact text from the remote configuration ("label" and "value" joined by a separator).
 * A config module registers the live values; until then the text is empty.
 */
interface ContactService {
    val contactInfo: ContactInfo

    class ContactInfo(val info: Info)

    class Info(val whitePackageFlag: Flag)

    class Flag(val content: String)

    private object Empty : ContactService {
        override val contactInfo = ContactInfo(Info(Flag("")))
    }

    companion object {
        @JvmStatic
        val locator: ContactService
            get() {
                ServiceRegistry.lock.lock()
                try {
                    return ServiceRegistry.serviceMap[ContactService::class.java] as? ContactService ?: Empty
                } finally {
                    ServiceRegistry.lock.unlock()
                }
            }
    }
}
