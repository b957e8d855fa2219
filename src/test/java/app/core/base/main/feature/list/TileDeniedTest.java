package app.core.base.main.feature.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvirio.scanaccts.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import defPackage.MainScreenStart;
import defPackage.PermissionActivity;
import defPackage.StyledTabMainActivity;
import feature.host.main.app.setup.StringDecoder;
import feature.scan.module.core.session.SessionManager;
import feature.scan.module.core.session.permission.PermissionsKt;
import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.main.permission.IntelliScanPermissionRationaleDialog;

/**
 * A home tile's call on the main screen (its hidden permission, then the scan of its type) with the permission not
 * granted: the rationale dialog (its reasons, "Not now" closes it) at most once a day, else the permission screen.
 * Asking the system itself stops here: the tile's permission name is a hidden string, and an empty name is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class TileDeniedTest {
    private static final String TILE_PERMISSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Application app = RuntimeEnvironment.getApplication();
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

    @Test
    public void deniedTileShowsRationaleOnceADayThenStartsThePermissionScreen() {
        StyledTabMainActivity main = MainScreenStart.afterConsent().get();

        carTile(main);
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertTrue(rationale instanceof IntelliScanPermissionRationaleDialog);
        assertTrue(rationale.isShowing());
        assertEquals(3, ((RecyclerView) rationale.findViewById(R.id.cri_list)).getAdapter().getItemCount());
        rationale.findViewById(R.id.cri_dash).performClick();
        assertFalse(rationale.isShowing());

        // the same day: no dialog again, the permission screen is started to ask
        carTile(main);
        assertSame(rationale, ShadowDialog.getLatestDialog());
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(0, denials);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
