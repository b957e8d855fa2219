/*
 * Hosts a camera fragment built from a CameraConfig and a file path passed as intent extras, and
 * closes itself when no config arrives. Launcher builds and fires that intent from any Context.
 * During setup the activity registers with the EventHub bus and unregisters in onDestroy, so a
 * FinishEvent posted elsewhere can close it. Activity results are passed on to the hosted
 * fragment, which is kept in a field for that purpose.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseBindingActivity;

import core.app.shared.common.res.ViewIds;
import core.app.shared.common.res.layout.CameraBinding;
import feature.host.main.app.setup.StringDecoder;

import events.bus.core.EventHub;
import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import org.greenrobot.eventbus.ThreadMode;

import platform.support.ui.services.ServiceProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.CameraFragment;
import trade.intelligence.scanning.matrix.scan.event.FinishEvent;

public final class CameraActivity extends BaseBindingActivity<CameraBinding> {

    /**
     * Extra key read by setupViews for the CameraConfig; its value is produced by StringDecoder
     * when the class loads.
     */
    public static final String EXTRA_CONFIG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String EXTRA_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Shared launcher instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    /**
     * Assigned only when a config is present; while it is null, onActivityResult forwards nothing.
     */
    public Fragment fragment;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts the config and the path under keys decoded at each call, then starts this activity.
         */
        public final void start(Context context, CameraConfig config, String filePath) {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    new byte[]{}), config);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), filePath);
            // Equals Intent.FLAG_ACTIVITY_NEW_TASK, which lets a Context that is not an Activity
            // start this screen.
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }

    @Override
    public CameraBinding inflateBinding(LayoutInflater inflater) {
        return CameraBinding.inflate(inflater);
    }

    @Override
    public void setupViews(CameraBinding itemBinding, Bundle bundle) {
        ServiceProvider.prepare(this);
        ServiceProvider.attach(this);
        // Registered here and released in onDestroy; without this, onMessageEvent never receives a
        // FinishEvent.
        EventHub.getDefault().register(this);
        Serializable serializableExtra = getIntent().getSerializableExtra(EXTRA_CONFIG);
        // A missing extra, or one of another type, yields null, which finishes the activity below
        // instead of showing the camera.
        CameraConfig config = serializableExtra instanceof CameraConfig ? (CameraConfig) serializableExtra : null;
        String stringExtra = getIntent().getStringExtra(EXTRA_PATH);
        // A missing path falls back to a decoded default, so the fragment always receives a
        // non-null string.
        if (stringExtra == null) {
            stringExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (config != null) {
            Fragment cameraFragmentNewInstance = CameraFragment.Companion.newInstance(config, stringExtra);
            this.fragment = cameraFragmentNewInstance;
            if (cameraFragmentNewInstance != null) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // replace swaps out any fragment already in the container instead of stacking a
                // second one.
                transaction.replace(ViewIds.fragmentContainer, cameraFragmentNewInstance);
                transaction.commit();
            }
        }
        if (config == null) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = this.fragment;
        // Without a fragment, only the base class sees the result.
        if (fragment == null) {
            return;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventHub.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(FinishEvent event) {
        // Only message -1 closes the activity; the state checks keep finish from running on an
        // activity that is already closing or destroyed.
        if (event.getMessage() == -1 && !isDestroyed() && !isFinishing()) {
            finish();
        }
    }
}
