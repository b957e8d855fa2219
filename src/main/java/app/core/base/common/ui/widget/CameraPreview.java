/*
 * Shows a live camera preview on a SurfaceView by registering itself as the callback of its own
 * holder, so the surface lifecycle drives the Camera passed in. When the surface is created, the
 * preview is bound to it and started. On each size or format change, the preview is stopped, the
 * new width and height are logged, and the preview is rebound and restarted.
 */
package app.core.base.common.ui.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import feature.host.main.app.setup.StringDecoder;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public SurfaceHolder surfaceHolder = null;
    public Camera camera = null;

    // SurfaceView 생성자
    public CameraPreview(Context context, Camera camera) {
        super(context);

        this.camera = camera;

        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // SURFACE_TYPE_PUSH_BUFFERS is deprecated and ignored from API 11, where the platform sets
        // the type itself; it only matters on older devices.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 프리뷰로 쓰는 surface 가 변경될 때 호출되는 함수
        if (surfaceHolder.getSurface() == null) {
            // A change can be reported before a surface exists; returning here avoids binding the
            // camera to nothing.
            return;
        }
        // 프리뷰를 잠시 정지한다.
        try {
            // The preview is stopped before it is rebound to the resized surface, and any failure
            // is ignored so the restart below still runs.
            camera.stopPreview();
        } catch (Exception e) {
        }

        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width);
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height);

        // 다시 프리뷰를 시작한다.
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // SurfaceView가 처음 생성될 때 호출
        // 프리뷰를 시작한다.
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
        }
    }

    /**
     * The camera is neither stopped nor released here; that stays with whoever opened it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // SurfaceView 가 소멸될 때 호출
    }
}
