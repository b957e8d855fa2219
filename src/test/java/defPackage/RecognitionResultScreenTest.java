/*
 * Starts the recognition result screen with consent stored and a TYPE_GANGGUAN config, but with no
 * picture put in ResultCache, then checks that no loading dialog is left behind.
 */
package defPackage;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.main.core.module.ui.preview.ConfigFactory;
import app.ui.base.PrivacyAgreement;
import trade.intelligence.scanning.matrix.base.scan.ResultType;

/** The AI counting screen, started as the crop screen starts it, but with no picture cached: nothing stays loading. */
@RunWith(RobolectricTestRunner.class)
public class RecognitionResultScreenTest {

    @Test
    public void withNoPictureTheLoadingIsHidden() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);
        Intent intent = new Intent(app, RecognitionResultActivity.class)
                .putExtra("", ConfigFactory.instance.createConfig(ResultType.TYPE_GANGGUAN));
        RecognitionResultActivity activity = Robolectric.buildActivity(RecognitionResultActivity.class, intent).setup().get();
        // Runs the main-thread work posted during start-up before loadingDialog is read, so a
        // dialog shown and then cleared has had its chance to clear.
        ShadowLooper.idleMainLooper();
        assertNull(activity.loadingDialog);
    }
}
