/*
 * Runs the single-result screen against a local recognition server of the FLOWER kind: setUp
 * starts the server, points ApiClient at it through a system property and stores consent, and
 * tearDown clears the property and stops the server. The test caches the shared picture, starts
 * the screen with a flower config, waits for one answered recognition, then compares the name, the
 * rounded percentage score and the baike description with the first entry of the server's last
 * answer, and checks that the title view is hidden.
 */
package defPackage;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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

/** The flower screen, started as the crop screen starts it: the first result the server answered, its score and description. */
@RunWith(RobolectricTestRunner.class)
public class SingleResultScreenTest {
    private RecognitionServer server;

    @Before
    public void setUp() throws Exception {
        server = RecognitionServer.start(RecognitionServer.Kind.FLOWER);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        PrivacyAgreement.get().setAgreed(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The property is cleared before the server stops, so a later test does not reach this
        // server's address through ApiClient.
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void showsNameScoreAndDescription() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResultCache.instance.setPreview(ScanResultScreenTest.picture());
        // what CameraConfigFactory gives for the flower type (its title and endpoint are hidden)
        CameraConfig config = new CameraConfig("", false, new ResultPage(SingleResultActivity.class, "", ResultType.TYPE_FLOWER));
        Intent intent = new Intent(app, SingleResultActivity.class).putExtra("", config);
        SingleResultActivity activity = Robolectric.buildActivity(SingleResultActivity.class, intent).setup().get();
        // Waits until the server has counted one recognition, then idles the main looper so the
        // answer is bound to the views before they are read.
        ScanResultScreenTest.awaitAnswer(server, 1);

        JSONObject first = new JSONObject(server.lastAnswer()).getJSONArray("result").getJSONObject(0);
        assertEquals(first.getString("name"), ((TextView) activity.findViewById(R.id.single_name)).getText().toString());
        // Worked example: a score of 0.873 gives Math.round(87.3) = 87, so the footer must read
        // 87%.
        assertEquals(Math.round(first.getDouble("score") * 100) + "%",
                ((TextView) activity.findViewById(R.id.single_footer)).getText().toString());
        assertEquals(first.getJSONObject("baike_info").getString("description"),
                ((TextView) activity.findViewById(R.id.single_description)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.single_title).getVisibility());
    }
}
