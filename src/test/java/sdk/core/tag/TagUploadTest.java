package sdk.core.tag;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import defPackage.MainScreenStart;
import ralveto.ruec.ServiceProvider;
import sdk.config.core.bootstrap.CloudBootstrap;

/**
 * After consent, the SDK's init events ask for the user tag's status, which schedules the tag upload: the upload task
 * builds its report request on the request layer (whose hidden header name then stops it, see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class TagUploadTest {

    @Test
    public void statusQueryRunsTheUploadTask() throws Exception {
        MainScreenStart.afterConsent();

        CloudBootstrap.INSTANCE.sendInitEvents();
        long end = System.currentTimeMillis() + 10_000L;
        while (ServiceProvider.primaryClient == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(ServiceProvider.primaryClient);
    }
}
