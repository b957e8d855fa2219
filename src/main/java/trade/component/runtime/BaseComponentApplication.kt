/*
 * Declares lifecycle hooks that a component can implement to follow application start-up, the
 * outcome of the privacy agreement and attribution. Every method has an empty default body, so an
 * implementer overrides only the hooks it needs.
 */
package trade.component.runtime

import android.app.Application

import service.locator.core.registry.ServiceRegistry

/**
 * Application组件接口
 */
interface BaseComponentApplication {

    fun onBaseContextAttached(application: Application, isMainProcess: Boolean, isAfterPrivacyAgreement: Boolean){
    }

    fun onCreate(application: Application, isMainProcess: Boolean, isAfterPrivacyAgreement: Boolean) {

    }

    fun onAttributionComplete(application: Application, userAttribution: UserAttribution, hasInstallApp: Boolean) {

    }

    /**
     * 同意隐私
     */
    fun onPrivacyAgreementAgreed(application: Application, isMainProcess: Boolean) {

    }

    /**
     * 没有同意隐私，但是同意隐私流程还是执行了[Application.onCreate]
     */
    fun onPrivacyAgreementDisagreedWhenApplicationOnCreate(application: Application, isMainProcess: Boolean) {

    }

    /**
     * The default returns a lambda with a ServiceRegistry receiver that registers nothing.
     */
    fun provideServiceRegistrant(): ServiceRegistry.() -> Unit = {

    }
}
