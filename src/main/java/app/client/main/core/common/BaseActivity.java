/*
 * Base for binding activities that clear the SDK user id and reset SDK state on every onStart,
 * after the superclass start logic has run.
 */
package app.client.main.core.common;

import ui.binding.BindingContract;

import app.ui.base.BaseBindingActivity;

import sdk.core.provider.SdkFacade;

public abstract class BaseActivity<T extends BindingContract> extends BaseBindingActivity<T> {

    @Override
    public void onStart() {
        super.onStart();
        clearSessionData();
    }

    private void clearSessionData() {
        SdkFacade.clearUserId();
        SdkFacade.resetState();
    }
}
