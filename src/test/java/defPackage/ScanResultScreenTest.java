package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvirio.scanaccts.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.scan.camera.result.support.ResultCache;
import ixvilor.cst.ast.ast.Ta.net.ApiClient;
import server.recognition.RecognitionServer;
import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.intelligence.scanning.matrix.scan.camera.CameraConfig;
import trade.intelligence.scanning.matrix.scan.camera.ResultPage;

/**
 * The result list, started as the crop screen starts it (the picture in the preview holder, the config extra under its
 * hidden key): it shows what the recognition server answered for the picture, highest score first; an error answer
 * shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultScreenTest {
    private RecognitionServer server;

    @Before
    public void setUp() throws Exception {
        server = RecognitionServer.start(RecognitionServer.Kind.GENERAL);
        System.setProperty(ApiClient.SERVER_PROPERTY, server.url());
        // No consent stored here: the consent flag and this screen's list flag share one hidden preference file and key,
        // and the list flag's String read of the consent's Boolean throws (see the README on hidden strings).
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiClient.SERVER_PROPERTY);
        server.stop();
    }

    /** A picture a quarter red (left) and three quarters blue. */
    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, x < 10 ? Color.rgb(220, 30, 30) : Color.rgb(40, 80, 220));
            }
        }
        return bitmap;
    }

    private ScanResultActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        ResultCache.instance.setPreview(picture());
        // what CameraConfigFactory gives for this type (its title and endpoint are hidden)
        CameraConfig config = new CameraConfig("", false, new ResultPage(ScanResultActivity.class, "", ResultType.TYPE_COMMON));
        Intent intent = new Intent(app, ScanResultActivity.class).putExtra("", config);
        return Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
    }

    static void awaitAnswer(RecognitionServer server, int requests) throws InterruptedException {
        for (int i = 0; i < 200 && server.recognitions() < requests; i++) {
            Thread.sleep(25);
        }
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsTheAnswerInScoreOrder() throws Exception {
        ScanResultActivity activity = start();
        awaitAnswer(server, 1);

        JSONArray answer = new JSONObject(server.lastAnswer()).getJSONArray("result");
        assertEquals("red", answer.getJSONObject(0).getString("keyword"));
        List<JSONObject> byScore = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            byScore.add(answer.getJSONObject(i));
        }
        byScore.sort((a, b) -> Double.compare(b.optDouble("score"), a.optDouble("score")));
        List<String> expected = new ArrayList<>();
        for (JSONObject item : byScore) {
            expected.add(item.getString("keyword"));
        }
        RecyclerView list = activity.findViewById(R.id.reader_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.item_result_name)).getText().toString());
        }
        assertEquals("blue", expected.get(0));
        assertEquals(expected, shown);
        assertEquals(View.GONE, activity.findViewById(R.id.reader_content).getVisibility());
    }

    @Test
    public void anErrorAnswerShowsTheEmptyState() throws Exception {
        server.setDailyLimit(0);
        ScanResultActivity activity = start();
        awaitAnswer(server, 1);

        assertTrue(server.lastAnswer().contains("\"error_code\":17"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.reader_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.reader_recycler).getVisibility());
    }
}
