/*
 * Runs the landmark result screen against a local recognition server. setUp starts the server,
 * points the API client at it through a system property and records privacy agreement. The test
 * puts a preview picture in the shared result cache and builds the screen with a config like the
 * one the crop screen passes. It then waits for one answer from the server and compares the
 * landmark in that answer's JSON with the title text.
 */
package defPackage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.jalvirio.scanaccts.R;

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

/** The landmark screen, started as the crop screen starts it: the landmark the server answered for the picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageResultScreenTest {
    private RecognitionServer server;

    @Before
    public void setUp() throws Exception {
        server = RecognitionServer.start(RecognitionServer.Kind.LANDMARK);
        // Set before the screen is built so that its request goes to the local server; tearDown
        // clears it again.
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        // Agreement is stored against the application, so it holds for the screen built in the
        // test.
        PrivacyAgreement.get().setAgreed(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsTheLandmark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent carries only the config, so the picture reaches the screen through this
        // cache.
        ResultCache.instance.setPreview(ScanResultScreenTest.picture());
        // what CameraConfigFactory gives for the landmark type (its title and endpoint are hidden)
        CameraConfig config = new CameraConfig("", false, new ResultPage(ImageResultActivity.class, "", ResultType.TYPE_COMMON_SIGN));
        Intent intent = new Intent(app, ImageResultActivity.class).putExtra("", config);
        ImageResultActivity activity = Robolectric.buildActivity(ImageResultActivity.class, intent).setup().get();
        // Waits for one answer, so the title check below does not race the request.
        ScanResultScreenTest.awaitAnswer(server, 1);

        // The expected title comes from the server's own answer, and the fixed "blue" pins that
        // answer, so the checks cover both the server and the screen.
        String landmark = new JSONObject(server.lastAnswer()).getJSONObject("result").getString("landmark");
        assertEquals("blue", landmark);
        assertEquals(landmark, ((TextView) activity.findViewById(R.id.avatar_title_text)).getText().toString());
    }
}
