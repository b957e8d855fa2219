/*
 * Hooks this module into the host's ComponentApp lifecycle. Only two callbacks do work:
 * onAttributionComplete hands off to the shared default initialization, and
 * provideServiceRegistrant returns the default registrant function that the host runs against the
 * ServiceRegistry. The remaining callbacks only check that the Application is non-null.
 */
package app.modules.base.device;

import android.app.Application;

import client.component.host.ComponentApp;

import feature.host.main.app.setup.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import service.locator.core.registry.ServiceRegistry;

import trade.component.runtime.UserAttribution;

public final class CoreAppDelegate implements ComponentApp {

    /**
     * Passes the attribution result and foreground flag straight to the default initializer,
     * without checking its arguments first.
     */
    @Override
    public void onAttributionComplete(Application app, UserAttribution attribution, boolean foreground) {
        ComponentApp.Defaults.initializeWithAttribution(this, app, attribution, foreground);
    }

    @Override
    public void onBaseContextAttached(Application base, boolean coldStart, boolean foreground) {
        Intrinsics.checkNotNullParameter(base, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Application app, boolean coldStart, boolean foreground) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean foreground) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean foreground) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ComponentApp.Defaults.getInitializer(this);
    }

    static {
        // Runs the decoder once when the class loads and discards the result.
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
