/*
 * Shows a rear-camera preview in a TextureView together with a tilt angle read from the shared
 * AngleSensor. The angle drives GuahuaView and a text label through onAngleChanged. onResume
 * restarts the sensor and calls startCamera when surfaceReady is set. startCamera opens the rear
 * camera with stateCallback, and onOpened builds a preview session that also includes a JPEG
 * ImageReader surface. onPause and onDestroy stop the sensor and close the camera and session, and
 * onDestroy also clears the AngleSensor's static instance and listeners.
 */
package org.brilaria.template.tools.ui;

import support.AngleSensor;
import support.HttpTransport;
import support.PackageChecker;
import support.PreviewSessionCallback;
import support.PreviewSurfaceListener;
import support.ToolUtils;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import feature.host.main.app.setup.StringDecoder;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.core.base.common.support.util.ToastCompat;

import toolbox.app.res.DrawableIds;
import toolbox.app.res.StringIds;

import sdk.base.core.AppSdk;

import org.brilaria.template.tools.custom.CustomTitleBar;
import org.brilaria.template.tools.custom.GuahuaView;

import compat.core.content.ResourceUtil;

/**
 * 挂画仪
 */
public class GuahuaActivity extends HttpTransport implements PackageChecker {

    public TextView angleText;
    public CustomTitleBar titleBar;
    public TextureView previewView;
    public GuahuaView guahuaView;

    public String cameraId;
    public CameraManager cameraManager;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    public Surface previewSurface;

    public boolean surfaceReady;

    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public Handler mainHandler;

    /**
     * A static setter that returns the value it stored, so the caller can assign and test it in
     * one expression.
     */
    public static boolean setSurfaceReady(GuahuaActivity activity, boolean surfaceReady) {
        activity.surfaceReady = surfaceReady;
        return surfaceReady;
    }

    @Override
    public int getLayoutId() {
        return StringIds.guahuaPage;
    }

    @Override
    public void initViews() {
        guahuaView = findViewById(DrawableIds.iconImage);
        angleText = findViewById(DrawableIds.iconSend);
        previewView = findViewById(DrawableIds.previewTexture);
        titleBar = findViewById(DrawableIds.iconAlert);
        previewView.setSurfaceTextureListener(new PreviewSurfaceListener(this));
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Without a host activity the AngleSensor cannot be looked up, so nothing is registered.
        if (hostActivity == null) {
            return;
        }
        // Registers this activity so the sensor can call onAngleChanged.
        AngleSensor.get(hostActivity).listeners.add(this);
        ToolUtils.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    @Override
    public boolean useCustomTitleBar() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hostActivity != null) {
            // Unregistering before registering again stops repeated resumes from adding duplicate
            // sensor registrations. The last readings are then reset and the update task is
            // restarted 50 ms later.
            AngleSensor angleSensor = AngleSensor.get(hostActivity);
            angleSensor.sensorManager.unregisterListener(angleSensor);
            angleSensor.sensorManager.registerListener(angleSensor, angleSensor.sensor, SensorManager.SENSOR_DELAY_FASTEST);
            angleSensor.lastX = 0.0d;
            angleSensor.lastY = 0.0d;
            angleSensor.lastZ = 0.0d;
            angleSensor.stopped = false;
            angleSensor.handler.postDelayed(angleSensor.updateTask, 50);
        }
        // The camera is opened only once the preview surface exists, because onOpened needs
        // previewView's SurfaceTexture.
        if (surfaceReady) {
            // 开启相机
            startCamera();
        }
    }

    public final void startCamera() {
        // Creates a new background thread on each start; its handler receives the capture-session
        // callbacks.
        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mainHandler = new Handler(getMainLooper());

        try {
            cameraManager = (CameraManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String[] cameraIdList = cameraManager.getCameraIdList();
            // With no cameras it shows a toast and returns before the ImageReader is created.
            if (cameraIdList == null || cameraIdList.length == 0) {
                ToastCompat.showToast(AppSdk.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
                return;
            }
            // 找到后置摄像头的id
            for (int i = 0; i < cameraIdList.length; i++) {
                String id = cameraIdList[i];
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }
            // 开启摄像头
            if (ResourceUtil.checkPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                cameraManager.openCamera(cameraId, stateCallback, mainHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        // Creates a 1080x1920 JPEG reader that holds at most one image; its surface becomes the
        // second target in the capture session.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // When a still image arrives, the camera is closed and the preview hidden before
                // the JPEG bytes are read.
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                if (previewView != null) {
                    previewView.setVisibility(View.GONE);
                }
                Image image = reader.acquireNextImage();
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                // Copies every remaining byte of the first plane, which holds the JPEG data for
                // this format.
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
            }
        }, mainHandler);
    }

    /**
     * Receives camera state changes on mainHandler. onOpened sets up the preview, and
     * onDisconnected releases the device.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            try {
                CaptureRequest.Builder builder = null;
                if (cameraDevice != null) {
                    // Uses the preview template so repeated requests suit continuous on-screen
                    // display.
                    builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }
                SurfaceTexture texture = previewView.getSurfaceTexture();
                if (cameraId != null) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (characteristics != null) {
                        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (streamConfigurationMap != null) {
                            Size[] sizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
                            if (sizes != null) {
                                List<Size> previewSizes = Arrays.asList(sizes);
                                int display_width = getResources().getDisplayMetrics().widthPixels;
                                int display_height = getResources().getDisplayMetrics().heightPixels;
                                // Picks an output size from the camera's SurfaceTexture sizes,
                                // using the screen width and height.
                                Size pictureSize = ToolUtils.chooseOptimalSize(true, display_width, display_height, previewSizes);
                                if (pictureSize != null) {
                                    // The texture buffer must match the chosen size before the
                                    // Surface is wrapped around it.
                                    texture.setDefaultBufferSize(pictureSize.getWidth(), pictureSize.getHeight());
                                    previewSurface = new Surface(texture);
                                    if (builder != null) {
                                        builder.addTarget(previewSurface);
                                        // Both surfaces must be declared when the session is
                                        // created, because later requests can only target surfaces
                                        // in the session.
                                        cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new PreviewSessionCallback(GuahuaActivity.this, builder), backgroundHandler);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closes and clears the device so later checks on cameraDevice see it as gone.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice device, int i) {
        }
    };

    @Override
    public void onAngleChanged() {
        if (hostActivity == null) {
            return;
        }
        AngleSensor angleSensor = AngleSensor.get(hostActivity);
        // The sensor angle is truncated to an int before it is mapped into ranges.
        int angle = (int) angleSensor.angle;
        // Angles between -90 and 90 (exclusive) cover tilt near zero. A negative angle such as -30
        // is drawn as 330 degrees and labelled 30, and 0 is drawn as 360.
        if (-90 < angle && angle < 90) {
            // 考虑零点
            if (angle > 0) {
                guahuaView.setDegree(angle);
                angleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + angle + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                guahuaView.setDegree(angle + 360);
                angleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + Math.abs(angle) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (270 < angle && angle < 450) {
            // 小于等于360 <90
            if (angle <= 360) {
                guahuaView.setDegree(angle);
                angleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (360 - angle) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                guahuaView.setDegree(angle - 360);
                angleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + (angle - 360) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Outside both ranges only the label changes; GuahuaView keeps its last degree.
            angleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        // Stops sensor delivery and marks the sensor stopped before closing the camera, so no
        // angle updates arrive while paused.
        if (hostActivity != null) {
            AngleSensor angleSensor = AngleSensor.get(hostActivity);
            if (angleSensor.sensorManager != null) {
                angleSensor.sensorManager.unregisterListener(angleSensor);
            }
            angleSensor.stopped = true;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (hostActivity != null) {
            AngleSensor angleSensor = AngleSensor.get(hostActivity);
            // Clears the sensor's owner, its static instance and its listeners, so this activity
            // is no longer reachable from AngleSensor.
            angleSensor.owner = null;
            AngleSensor.instance = null;
            angleSensor.stopped = true;
            angleSensor.listeners.clear();
            if (angleSensor.sensorManager != null) {
                angleSensor.sensorManager.unregisterListener(angleSensor);
            }
        }
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
    }
}
