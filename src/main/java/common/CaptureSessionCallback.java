/*
 * Handles the protractor camera's capture-session state: a configured session is stored on the
 * activity and starts the continuous preview.
 */
package common;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import org.brilaria.template.tools.ui.ProtractorActivity;

/** Starts the protractor's repeating preview once its capture session is configured. */
public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    private final ProtractorActivity activity;
    private final CaptureRequest.Builder builder;

    public CaptureSessionCallback(ProtractorActivity activity, CaptureRequest.Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // Stored before the request, so the activity holds the session even if starting the
        // preview fails below.
        activity.captureSession = session;
        try {
            builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // There is no capture callback; frames go to the session's output surfaces, with
            // events on the activity's background handler.
            session.setRepeatingRequest(builder.build(), null, activity.backgroundHandler);
        } catch (Exception e) {
            // A failure is only printed, so the preview stays blank and nothing retries.
            e.printStackTrace();
        }
    }

    /**
     * A failed configuration is ignored: no session is stored and no preview starts.
     */
    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
    }
}
