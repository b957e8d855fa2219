/*
 * Checks the granted path of a home tile: once the permission is granted on the application's
 * shadow, PermissionsKt.requestPermissions runs the granted action, which asks SessionManager to
 * open the car scan. The started intent is read from the application, and its config extra must
 * equal what CameraConfigFactory builds for the same type. The tile's scan type and the factory's
 * output are therefore checked together.
 */
package app.core.base.main.feature.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.scan.camera.result.support.CameraConfigFactory;
import defPackage.CameraActivity;
import defPackage.MainScreenStart;
import defPackage.StyledTabMainActivity;
import feature.host.main.app.setup.StringDecoder;
import feature.scan.module.core.session.SessionManager;
import feature.scan.module.core.session.permission.PermissionsKt;
import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog;

/**
 * A home tile's call on the main screen (its hidden permission, then the scan of its type) with the permission
 * granted opens the capture screen for that type, with no dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class TileGrantedTest {
    /**
     * The grant and the request both use this one decoded value, so the grant is exactly what the
     * request checks.
     */
    private static final String TILE_PERMISSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts runs of the denied action, which must stay at 0 on this path.
     */
    private int denials;

    private void carTile(Activity activity) {
        PermissionsKt.requestPermissions(activity, () -> {
            SessionManager.get().openScan(ResultType.TYPE_CAR);
            return Unit.INSTANCE;
        }, () -> {
            denials++;
            return Unit.INSTANCE;
        }, TILE_PERMISSION);
    }

    /**
     * The start is read from the application's shadow, where this launch is recorded; assertEquals
     * compares the config extra through the config type's equals.
     */
    private void assertCarCaptureStarted() {
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), capture.getComponent().getClassName());
        assertEquals(CameraConfigFactory.instance.createConfig(ResultType.TYPE_CAR),
                capture.getSerializableExtra(CameraActivity.EXTRA_CONFIG));
    }

    @Test
    public void grantedTileStartsItsCaptureScreen() {
        StyledTabMainActivity main = MainScreenStart.afterConsent().get();
        // Granting before the request is what skips both the rationale dialog and the permission
        // screen.
        shadowOf(app).grantPermissions(TILE_PERMISSION);

        carTile(main);

        assertCarCaptureStarted();
        assertEquals(0, denials);
        // getLatestDialog may return null or a dialog left from start-up; instanceof is false for
        // null, so only a rationale dialog fails this check.
        assertFalse(ShadowDialog.getLatestDialog() instanceof IntelliScanPermissionRationaleDialog);
    }
}
