package app.feature.common.core.component.permission;

import eatksne.ralveto_2;

public final class ForwardingCallback implements PermissionCallback {
    public final eatksne.uPko.ocn.ast<ralveto_2> onGranted;
    public final eatksne.uPko.ocn.ast<ralveto_2> onDenied;

    public ForwardingCallback(eatksne.uPko.ocn.ast<ralveto_2> onGranted, eatksne.uPko.ocn.ast<ralveto_2> onDenied) {
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }

    @Override
    public void onGranted() {
        onGranted.invoke();
    }

    @Override
    public void onDenied() {
        onDenied.invoke();
    }
}
