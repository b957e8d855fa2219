/*
 * Starts the translate screen the way the crop screen does, with consent stored, the shared
 * picture cached and a translate config, then types padded text into the input and taps the hint
 * text. The system clipboard must then hold the input without its surrounding spaces, and this is
 * checked before any language list has been opened.
 */
package defPackage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.client.core.shared.ui.databinding.ScreenFormBinding;
import app.core.scan.camera.result.support.ResultCache;
import app.ui.base.PrivacyAgreement;
import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

/** The translate screen, started as the crop screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class TextTranslateScreenTest {

    @Test
    public void tappingTheHintCopiesTheTextBeforeAnyLanguageListWasOpened() {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);
        ResultCache.instance.setPreview(ScanResultScreenTest.picture());
        // what CameraConfigFactory gives for the translate type (its title and endpoint are hidden)
        CameraConfig config = new CameraConfig("", false, new ResultPage(TextTranslateActivity.class, "", ResultType.TYPE_TRANSLATE));
        Intent intent = new Intent(app, TextTranslateActivity.class).putExtra("", config);
        TextTranslateActivity activity = Robolectric.buildActivity(TextTranslateActivity.class, intent).setup().get();
        ScreenFormBinding binding = activity.binding;

        // The leading and trailing spaces test trimming: " Bonjour " must land on the clipboard as
        // "Bonjour".
        binding.inputText.setText(" Bonjour ");
        binding.hintText.performClick();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is read; a null clip here would mean the tap
        // copied nothing.
        assertEquals("Bonjour", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
