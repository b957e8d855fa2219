/*
 * Hooks the support feature into the host's component lifecycle. It ignores the base-context,
 * privacy and creation callbacks and acts only once attribution completes, handing that work to
 * ComponentApp.Defaults. It also supplies the host with the default registrant function that will
 * receive the ServiceRegistry.
 */
package feature.support.core.api.service;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import feature.host.main.app.setup.StringDecoder;
import client.component.host.ComponentApp;

import service.locator.core.registry.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final class SupportAppDelegate implements ComponentApp {

    // Decodes an embedded string when the class loads; the result is not used.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isMainProcess, boolean isDebug) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isMainProcess) {
    }

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isDebug) {
    }

    @Override
    public void onAttributionComplete(Application app, UserAttribution attribution,
                                      boolean isMainProcess) {
        // Passes this delegate along with the attribution result so the shared default performs
        // initialization for this component.
        ComponentApp.Defaults.initializeWithAttribution(this, app, attribution, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ComponentApp.Defaults.getInitializer(this);
    }
}
