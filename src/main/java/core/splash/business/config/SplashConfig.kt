package core.splash.business.config

import feature.core.api.service.AttributionProvider

/** Splash timing: [elapsedMillis] is how long the splash waits for the install attribution. */
interface SplashConfig {
    fun elapsedMillis(): Long

    class Locator {
        /** The attribution wait, read from the registered [AttributionProvider]. */
        fun getAttribution(): SplashConfig = object : SplashConfig {
            override fun elapsedMillis(): Long = AttributionProvider.LOCATOR.get().elapsedMillis
        }
    }

    companion object {
        @JvmField
        val LOCATOR = Locator()
    }
}
