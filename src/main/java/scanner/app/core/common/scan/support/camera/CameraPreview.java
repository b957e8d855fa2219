/*
 * Drives the legacy android.hardware.Camera API for a SurfaceView. openCamera opens the camera
 * given by cameraId, registers this object as the holder's callback and starts the preview; after
 * that, each preview frame goes to the FrameListener together with the current preview size. The
 * camera and holder fields are shared state that release clears, and release also runs when the
 * surface is destroyed. Many failures show a short toast with a decoded message and finish the
 * activity, while errors from flash changes, stopping the preview and frame handling are
 * swallowed.
 */
package scanner.app.core.common.scan.support.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import feature.host.main.app.setup.StringDecoder;
import app.core.base.common.support.util.ToastHelper;

import sdk.base.core.AppSdk;

import java.io.IOException;

public class CameraPreview implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Activity activity;

    public SurfaceView surfaceView;

    public SurfaceHolder holder;

    /**
     * Null until openCamera succeeds and null again after release, so it is checked before each
     * use.
     */
    public Camera camera;

    /**
    * 相机ID
    * */
    public int cameraId = 0;

    /**
     * 帧回调
     * */
    public FrameListener frameListener;

    /**
     * 帧数据回调接口
     */
    public interface FrameListener {

        /**
         * 返回原始的预览帧数据与预览尺寸
         * @param nv21 预览帧数据
         * @param width 预览帧宽度
         * @param height 预览帧高度
         */
        void onFrame(byte[] nv21, int width, int height) throws CloneNotSupportedException;
    }

    public CameraPreview(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
    }


    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    public void applyFlashMode() {
        if(camera == null)
            return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            if(parameters == null)
                return;
            // The mode string is set on a copy of the parameters and only takes effect once
            // setParameters writes it back; any failure is ignored.
            parameters.setFlashMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            camera.setParameters(parameters);
        } catch (Exception ignored){}
    }

    public void applyFlashModeWithLog() {
        Log.d(TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+(camera==null));
        if(camera == null)
            return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(parameters==null);
            if(parameters == null)
                return;
            parameters.setFlashMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            camera.setParameters(parameters);
        } catch (Exception ignored){}
    }
    /**
     * 释放相机资源（线程安全）
     */
    public synchronized void release() {
        try {
            if(camera != null) {
                // The preview callback is cleared before stopping and releasing, so no more frames
                // reach onPreviewFrame for a camera that is being released.
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            if(holder != null) {
                // Removing the callback keeps surfaceChanged and surfaceDestroyed from reaching
                // this object after release; clearing holder lets a later openCamera fetch it
                // again.
                holder.removeCallback(this);
                holder = null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * 打开相机并设置预览
     */
    public void openCamera() {
        if(!hasCamera()) {
            ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            activity.finish();
            return;
        }
        try {
            camera = Camera.open(cameraId);
            if(camera == null) {
                ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                activity.finish();
            }
            holder = surfaceView.getHolder();
            // The callback is registered before startPreview, so later surface changes restart the
            // preview and surface destruction releases the camera.
            holder.addCallback(this);
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            startPreview(holder);
        } catch (Exception e) {
            ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            activity.finish();
        }
    }

    /**
     * 启动预览
     * @param holder {@link SurfaceHolder} 实例
     */
    public void startPreview(SurfaceHolder holder) {
        if(camera == null)
            return;
        try {
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            setCameraDisplayOrientation(cameraId, camera);
            Camera.Parameters parameters = camera.getParameters();
            if(parameters == null) {
                ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                activity.finish();
                return;
            }
            // Writes the parameters back unchanged after the orientation is set, then starts
            // sending frames to onPreviewFrame.
            camera.setParameters(parameters);
            camera.startPreview();
        }
        catch (IOException e) {
            ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            activity.finish();
        }
    }

    public final boolean hasCamera() {
        return activity.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onPreviewFrame(byte[] bytes, Camera camera) {
        try {
            // A frame with no data, no parameters or no preview size ends the activity, while
            // frames that arrive with no listener set are dropped silently.
            if (bytes == null || camera == null) {
                ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                activity.finish();
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            if(parameters == null) {
                ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                activity.finish();
                return;
            }
            //预览size
            Camera.Size size = parameters.getPreviewSize();
            if(size == null) {
                ToastHelper.show(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                activity.finish();
                return;
            }
            if(frameListener == null)
                return;
            // The size is read from the camera parameters on every frame, so the listener gets the
            // size that is currently configured; exceptions from the listener, including
            // CloneNotSupportedException, are caught and ignored.
            frameListener.onFrame(bytes, size.width, size.height);
        } catch (Exception ignored){}
    }

    public void stopPreviewSafely() {
        try {
            if(camera == null)
                return;
            camera.stopPreview();
        } catch (Exception ignored){}
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        // Does nothing until the holder has a surface; otherwise it stops and restarts the preview
        // so the changed surface is used.
        if(this.holder.getSurface() == null) return; // surface 尚未创建完成
        if(camera != null) {
            try { camera.stopPreview(); } catch (Exception ignored) {}
            startPreview(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        release();
    }

    /**
     * 根据屏幕旋转设置预览方向
     */
    public final void setCameraDisplayOrientation(int cameraId, Camera camera) {
        if(camera == null)
            return;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        // The display rotation constants 0 to 3 map to 0, 90, 180 and 270 degrees.
        switch (rotation) {
            case 0: degrees = 0; break;
            case 1: degrees = 90; break;
            case 2: degrees = 180; break;
            case 3: degrees = 270; break;
        }
        int result;
        // A front camera mirrors its image, so its angle is added and then inverted: orientation
        // 270 at 0 degrees gives 270, then 90; for a back camera with orientation 90 at 90 degrees
        // the result is (90-90+360)%360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // 补偿镜像
        } else {
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
