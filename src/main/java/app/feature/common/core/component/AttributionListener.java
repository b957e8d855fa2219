package app.feature.common.core.component;

import android.app.Application;

import feature.host.main.app.setup.StringDecoder;

import client.component.host.ComponentApp;

import eatksne.ralveto_2;
import eatksne.uPko.ocn.rPP_2;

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
        ComponentApp.Defaults.initializeWithAttribution(this, application, userAttribution, b);
    }

    @Override
    public rPP_2<ServiceRegistry, ralveto_2> provideServiceRegistrant() {
        return ComponentApp.Defaults.getInitializer(this);
    }

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
