/*
 * Starts the word-scan result screen against a local OCR recognition server and checks what the
 * screen shows. setUp starts the server, points ApiClient at it through a system property and
 * records the privacy agreement, all before any screen is built. tearDown clears the property and
 * stops the server. start() puts a picture from ScanResultScreenTest into ResultCache's preview
 * and builds the activity with a CameraConfig for the common word type. Each test waits for one
 * answer from the server and then compares the screen with the server's last answer.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.scan.camera.result.support.ResultCache;
import app.ui.base.PrivacyAgreement;
import ixvilor.cst.ast.ast.Ta.net.ApiClient;
import server.recognition.RecognitionServer;
import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

/** The word-scan screen, started as the crop screen starts it: the words the OCR answered; error 17 its own state. */
@RunWith(RobolectricTestRunner.class)
public class WordScanScreenTest {
    private RecognitionServer server;

    @Before
    public void setUp() throws Exception {
        server = RecognitionServer.start(RecognitionServer.Kind.OCR);
        // Set before start() builds the activity, so the requests the screen makes use this
        // server's URL.
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        PrivacyAgreement.get().setAgreed(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }

    private WordScanResultActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        // The screen reads its picture from this shared cache, so the preview must be set before
        // the activity is built.
        ResultCache.instance.setPreview(ScanResultScreenTest.picture());
        // what CameraConfigFactory gives for the OCR type (its title and endpoint are hidden)
        CameraConfig config = new CameraConfig("", false, new ResultPage(WordScanResultActivity.class, "", ResultType.TYPE_WORD_COMMON));
        Intent intent = new Intent(app, WordScanResultActivity.class).putExtra("", config);
        return Robolectric.buildActivity(WordScanResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheRecognisedWords() throws Exception {
        WordScanResultActivity activity = start();
        // Blocks until the server has given one answer; the assertions below read that answer, so
        // they must not run earlier.
        ScanResultScreenTest.awaitAnswer(server, 1);

        // Each entry of words_result carries a words string, and each one must appear in the
        // word_text view; the length check ensures the loop checks at least one entry.
        JSONArray words = new JSONObject(server.lastAnswer()).getJSONArray("words_result");
        String shown = ((TextView) activity.findViewById(R.id.word_text)).getText().toString();
        assertTrue(words.length() > 0);
        for (int i = 0; i < words.length(); i++) {
            assertTrue(shown, shown.contains(words.getJSONObject(i).getString("words")));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.word_copy).getVisibility());
    }

    @Test
    public void dailyLimitAnswerHidesCopyAndSave() throws Exception {
        // A limit of 0 makes the server's first answer an error carrying error_code 17, which the
        // first assertion below checks.
        server.setDailyLimit(0);
        WordScanResultActivity activity = start();
        ScanResultScreenTest.awaitAnswer(server, 1);

        assertTrue(server.lastAnswer().contains("\"error_code\":17"));
        // On that error the copy and save buttons are both GONE, the opposite of the VISIBLE copy
        // button in the successful case.
        assertEquals(View.GONE, activity.findViewById(R.id.word_copy).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.word_save).getVisibility());
    }
}
