package client.component.host;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import service.locator.core.registry.ServiceRegistry;
import trade.component.runtime.UserAttribution;

/**
 * A module's application-level delegate: the host application calls each hook of every module it collects.
 * Every hook does nothing unless the module overrides it; {@link Defaults} holds the default bodies for
 * implementors that call them explicitly.
 */
public interface ComponentApp {

    default void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    default void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    default void onAttributionComplete(Application application, UserAttribution attribution, boolean isMainProcess) {
        Defaults.initializeWithAttribution(this, application, attribution, isMainProcess);
    }

    default void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    default void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    default Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return Defaults.getInitializer(this);
    }

    final class Defaults {
        private Defaults() {
        }

        public static void initializeWithAttribution(ComponentApp app, Application application,
                                                     UserAttribution attribution, boolean isMainProcess) {
        }

        public static Function1<ServiceRegistry, Unit> getInitializer(ComponentApp app) {
            return registry -> Unit.INSTANCE;
        }
    }
}
