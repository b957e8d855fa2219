package sdk.core.tag;

import static org.junit.Assert.assertTrue;

import org.adoto.xut.core.TagCore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import defPackage.MainScreenStart;
import sdk.config.core.bootstrap.CloudBootstrap;
import server.tag.TagServer;

/** After consent, the SDK's init events ask for the user tag's status, which schedules a tag upload to the server. */
@RunWith(RobolectricTestRunner.class)
public class TagUploadTest {
    private TagServer server;

    @After
    public void tearDown() {
        System.clearProperty(TagCore.SERVER_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void statusQuerySchedulesAnUpload() throws Exception {
        server = TagServer.start();
        System.setProperty(TagCore.SERVER_PROPERTY, server.url());
        MainScreenStart.afterConsent();

        CloudBootstrap.INSTANCE.sendInitEvents();
        long end = System.currentTimeMillis() + 10_000L;
        while (server.requests().isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(server.requests().get(0).startsWith("POST /tag"));
    }
}
