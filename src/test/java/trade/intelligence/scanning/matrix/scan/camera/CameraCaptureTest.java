package trade.intelligence.scanning.matrix.scan.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.camera.core.FrameSource;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvirio.scanaccts.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.scan.camera.result.support.CameraConfigFactory;
import app.scanner.core.base.ui.ViewIds;
import app.ui.base.PrivacyAgreement;
import defPackage.CameraActivity;
import defPackage.CopyTextActivity;
import defPackage.ImageCropActivity;
import feature.host.main.app.setup.StringDecoder;
import trade.intelligence.scanning.matrix.base.scan.ResultType;

/**
 * The capture screen as a scan tile opens it (the type's config under the screen's key), with its permissions granted:
 * the shutter and the album each start the crop screen on that picture; in QR mode the code in front of the camera
 * comes out as its text on the copy-text screen, which closes the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrivacyAgreement.get().setAgreed(app);
        // the user grants what the camera asks for (its permission list is hidden: here the one empty name)
        shadowOf(app).grantPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}));
        FrameSource.setFrame(null);
    }

    /** 60 x 40, the left half red, the right half blue. */
    static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 40; y++) {
                bitmap.setPixel(x, y, x < 30 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    static CameraActivity openCamera(Application app, ResultType type) {
        CameraConfig config = CameraConfigFactory.instance.createConfig(type);
        Intent intent = new Intent(app, CameraActivity.class).putExtra(CameraActivity.EXTRA_CONFIG, config);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return camera;
    }

    /**
     * The crop screen is started on the picture (its guide animation and type keys are hidden strings, which stop the
     * screen itself from showing here): the Uri it gets holds the 60 x 40 picture, red left, blue right.
     */
    static void assertCropGetsPicture(Application app, Intent crop) throws Exception {
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri uri = crop.getParcelableExtra(ImageCropActivity.IMAGE_URI_EXTRA);
        File file = "file".equals(uri.getScheme()) ? new File(uri.getPath())
                // a photo shared through the FileProvider: the last segment is its file name in the DCIM folder
                : newest(app.getExternalFilesDir(null), uri.getLastPathSegment());
        Bitmap shown = android.graphics.BitmapFactory.decodeFile(file.getPath());
        assertEquals(60, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertTrue(Color.red(shown.getPixel(10, 20)) > 200 && Color.blue(shown.getPixel(10, 20)) < 60);
        assertTrue(Color.blue(shown.getPixel(50, 20)) > 200 && Color.red(shown.getPixel(50, 20)) < 60);
    }

    private static File newest(File dir, String name) {
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            File found = f.isDirectory() ? newest(f, name) : (f.getName().equals(name) ? f : null);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void shutterWritesTheFrameToAPhotoAndOpensTheCropScreenOnIt() throws Exception {
        FrameSource.setFrame(picture());
        CameraActivity camera = openCamera(app, ResultType.TYPE_CAR);

        camera.findViewById(R.id.camera_shutter).performClick();
        ShadowLooper.idleMainLooper();

        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertNotNull(crop);
        Uri photo = crop.getParcelableExtra(ImageCropActivity.IMAGE_URI_EXTRA);
        assertEquals(app.getPackageName(), photo.getAuthority());
        assertCropGetsPicture(app, crop);
    }

    @Test
    public void albumPickOpensTheCropScreenOnThePickedPicture() throws Exception {
        CameraActivity camera = openCamera(app, ResultType.TYPE_FRUIT);
        camera.findViewById(R.id.camera_album).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri picked = Uri.fromFile(file);
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(camera).getNextStartedActivity();
        assertEquals(picked, crop.getParcelableExtra(ImageCropActivity.IMAGE_URI_EXTRA));
        assertCropGetsPicture(app, crop);
    }

    @Test
    public void qrCodeInFrontOfTheCameraComesOutAsItsText() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://example.org/scan?id=42", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        CameraActivity camera = openCamera(app, ResultType.TYPE_QR_CODE);
        FrameSource.setFrame(qr);
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(CopyTextActivity.class.getName(), next.getComponent().getClassName());
        CopyTextActivity copy = Robolectric.buildActivity(CopyTextActivity.class, next).setup().get();
        TextView text = copy.findViewById(ViewIds.resultText);
        assertEquals("https://example.org/scan?id=42", text.getText().toString());
        // the copy screen's FinishEvent(-1) closed the camera
        assertTrue(camera.isFinishing());
    }
}
