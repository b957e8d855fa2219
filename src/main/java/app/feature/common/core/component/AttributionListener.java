/*
 * Plugs into the host's ComponentApp lifecycle but leaves the privacy-agreement, base-context and
 * create callbacks as no-ops. Only attribution completion and service registration do work, and
 * both hand off to the shared ComponentApp.Defaults behavior with this instance.
 */
package app.feature.common.core.component;

import android.app.Application;

import feature.host.main.app.setup.StringDecoder;

import client.component.host.ComponentApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import service.locator.core.registry.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final class AttributionListener implements ComponentApp {
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean b) {

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean b) {

    }

    @Override
    public void onBaseContextAttached(Application application, boolean b, boolean b1) {

    }

    @Override
    public void onCreate(Application application, boolean b, boolean b1) {

    }

    @Override
    public void onAttributionComplete(Application application, UserAttribution userAttribution, boolean b) {
        // Passes this listener, the application, the attribution result and the flag through
        // unchanged to the default attribution setup.
        ComponentApp.Defaults.initializeWithAttribution(this, application, userAttribution, b);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ComponentApp.Defaults.getInitializer(this);
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
