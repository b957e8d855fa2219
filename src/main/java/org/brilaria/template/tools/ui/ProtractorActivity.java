/*
 * Shows a back-camera preview in a TextureView and takes a JPEG still when the action text is
 * tapped; the next tap reopens the camera. openCamera starts a fresh background HandlerThread,
 * picks the camera, opens it when the permission check returns 0 and creates the ImageReader,
 * after which cameraStateCallback.onOpened sizes the preview and builds a session over the preview
 * and reader surfaces. onClick sends the still request into that session, and the reader listener
 * closes the camera and hides the preview once the JPEG arrives. initData shows the help dialog
 * when a stored MMKV flag reads true.
 */
package org.brilaria.template.tools.ui;

import common.CameraUtil;
import common.CaptureSessionCallback;
import common.HelpDialog;
import common.HttpTransport;
import common.MmkvHolder;
import common.PreviewSurfaceListener;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;

import feature.host.main.app.setup.StringDecoder;

import runtime.check.internal.MmkvGuard;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import sdk.base.core.AppSdk;
import app.core.base.common.support.util.ToastCompat;
import app.main.core.res.DrawableIds;
import app.main.core.res.StringIds;

import org.brilaria.template.tools.custom.CustomTitleBar;

import compat.core.content.ResourceUtil;

public class ProtractorActivity extends HttpTransport implements View.OnClickListener  {
    public CustomTitleBar titleBar;
    public TextureView.SurfaceTextureListener surfaceTextureListener;
    public TextureView textureView;
    public TextView actionText;
    public CameraDevice cameraDevice;
    public CameraManager cameraManager;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    /**
     * backgroundHandler runs the capture-session callbacks and the still capture; mainHandler
     * delivers the camera state and image-available callbacks, so those run on the main thread.
     */
    public Handler backgroundHandler, mainHandler;
    public HandlerThread backgroundThread;
    /**
     * False means the next action tap takes a picture; true means it reopens the camera and
     * resumes preview.
     */
    public boolean captureInProgress;
    /**
     * Set by openCamera to the last back-facing id in getCameraIdList; with no back camera it
     * keeps its previous value, starting as null, and onOpened gives up while it is null.
     */
    public String cameraId;
    public Surface previewSurface;
    
    /**
     * Maps Surface rotation constants to JPEG_ORIENTATION degrees and is filled in the static
     * block; for example ROTATION_90 maps to 0 and ROTATION_0 to 90.
     */
    public static SparseIntArray jpegOrientationMap;

    /**
     * When openCamera runs on the main thread, this callback, delivered through mainHandler,
     * cannot run before openCamera has returned and assigned imageReader, which the session below
     * needs.
     */
    public final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            try {
                CaptureRequest.Builder captureRequest = cameraDevice != null ? cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW) : null;
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                // Each missing piece (camera id, characteristics, stream map, sizes, chosen size)
                // returns early, leaving the camera open with no capture session created.
                if (cameraId == null) {
                    return;
                }
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                if (characteristics == null) {
                    return;
                }
                StreamConfigurationMap configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (configMap == null) {
                    return;
                }
                Size[] sizes = configMap.getOutputSizes(SurfaceTexture.class);
                if (sizes == null) {
                    return;
                }
                List<Size> sizeList = Arrays.asList(sizes);
                // CameraUtil.chooseSize picks from the SurfaceTexture output sizes using the
                // display width and height in pixels; a null result ends setup.
                Size selectedSize = CameraUtil.chooseSize(true, getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, sizeList);
                if (selectedSize == null) {
                    return;
                }
                // The texture buffer is sized before it is wrapped in previewSurface, so the
                // camera writes preview frames at the chosen size rather than at the TextureView's
                // default.
                surfaceTexture.setDefaultBufferSize(selectedSize.getWidth(), selectedSize.getHeight());
                previewSurface = new Surface(surfaceTexture);
                if (captureRequest != null) {
                    captureRequest.addTarget(previewSurface);
                    // The session lists both previewSurface and the reader surface because camera2
                    // only accepts requests whose targets were declared when the session was
                    // created, and the still capture in onClick targets both.
                    cameraDevice.createCaptureSession(
                        Arrays.asList(previewSurface, imageReader.getSurface()),
                        new CaptureSessionCallback(ProtractorActivity.this, captureRequest),
                        backgroundHandler
                    );
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closing and clearing cameraDevice here makes onClick's null check skip the capture
            // until openCamera opens a device again.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {

        }
    };

    /**
     * Read by onResume to decide whether to reopen the camera, and changed through
     * setCameraPending.
     */
    public boolean cameraPending;

    // Sets the flag checked in onResume to reopen the camera
    public static boolean setCameraPending(ProtractorActivity activity, boolean cameraPending) {
        activity.cameraPending = cameraPending;
        return cameraPending;
    }

    @Override
    public void initView() {
        this.textureView = findViewById(DrawableIds.previewTexture);
        this.actionText = findViewById(DrawableIds.iconBook);
        this.titleBar = findViewById(DrawableIds.iconAlert);
        this.surfaceTextureListener = new PreviewSurfaceListener(ProtractorActivity.this);

        this.actionText.setOnClickListener(this);
        this.textureView.setSurfaceTextureListener(this.surfaceTextureListener);
        this.titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        this.titleBar.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelp(view);
            }
        });
    }

    public void showHelp(View view) {
        new HelpDialog(context).show();
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, so the tap falls through without action.
        Integer viewId = view != null? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == this.actionText.getId()) {
            // The flag becomes true after this branch even when no request was sent because the
            // device or session was missing or building the request threw, so the next tap goes to
            // the reopen branch.
            if (!captureInProgress) {
                if (cameraDevice != null && captureSession != null) {
                    try {
                        // 1. Create a CaptureRequest builder for taking a picture (STILL_CAPTURE)
                        CaptureRequest.Builder previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);

                        // 2. Add the preview surface and the image reader's surface, and enable auto-focus & auto-exposure
                        previewRequestBuilder.addTarget(previewSurface);
                        previewRequestBuilder.addTarget(imageReader.getSurface());
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

                        // 3. Set the JPEG orientation from the display rotation
                        int rotation = getWindowManager().getDefaultDisplay().getRotation();
                        // The lookup uses the current display rotation: a device held at
                        // ROTATION_0 writes 90 into JPEG_ORIENTATION, and one at ROTATION_270
                        // writes 180.
                        int jpegOrientation = jpegOrientationMap.get(rotation);
                        previewRequestBuilder.set(CaptureRequest.JPEG_ORIENTATION, jpegOrientation);

                        CaptureRequest captureRequest = previewRequestBuilder.build();

                        // 4. Clean up before capture
                        captureSession.stopRepeating();
                        captureSession.abortCaptures();

                        // 5. Capture the still image
                        captureSession.capture(captureRequest, null, backgroundHandler);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                captureInProgress = true;
                actionText.setText(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            } else {
                Log.i(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}),
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                // On releases below LOLLIPOP nothing happens here, so the flag stays true and
                // every later tap lands in this branch again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    openCamera();

                    captureInProgress = false;
                    actionText.setText(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                }
            }
        }
    }

    /**
     * Quits any earlier background thread before creating a new one, so repeated calls from
     * onResume or the reopen tap do not leave old loopers running.
     */
    public final void openCamera() {
        if (backgroundThread != null) {
            backgroundThread.quitSafely();
        }
        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mainHandler = new Handler(this.getMainLooper());
        try {
            this.cameraManager = (CameraManager) this.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String[] cameraIds = this.cameraManager.getCameraIdList();
            // With no cameras the method toasts and returns before imageReader is created.
            if (cameraIds == null || cameraIds.length == 0) {
                ToastCompat.showToast(
                    AppSdk.getContext(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0
                );
                return;
            }
            // Every id is checked, so with several back-facing cameras the last one listed becomes
            // cameraId.
            for (int i = 0; i < cameraIds.length; i++) {
                String id = cameraIds[i];
                CameraCharacteristics characteristics = this.cameraManager.getCameraCharacteristics(id);
                if (characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }
            // The camera is opened only when ResourceUtil.checkPermission returns 0; otherwise no
            // device opens, yet imageReader is still created below.
            if (ResourceUtil.checkPermission(this, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}))==0) {
                this.cameraManager.openCamera(this.cameraId, this.cameraStateCallback, mainHandler);
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // The reader's 1080x1920 JPEG size is fixed and independent of the preview size chosen in
        // onOpened; maxImages 1 lets it hold a single still at a time.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                if (textureView != null) {
                    textureView.setVisibility(View.GONE);
                }
                Image image = imageReader.acquireNextImage();
                // A JPEG image has a single plane, so plane 0 holds the whole encoded file and
                // remaining() gives its byte length.
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
            }
        }, mainHandler);
    }



    @Override
    public void onResume() {
        super.onResume();
        // The camera is reopened on resume only when cameraPending was set, for example through
        // setCameraPending.
        if(this.cameraPending) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
       // Device and session are closed on pause so the camera is released while the activity is
       // not in the foreground.
       if(cameraDevice != null) {
           cameraDevice.close();
       }
        if(this.captureSession != null) {
            this.captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(cameraDevice != null) {
            cameraDevice.close();
        }
        if(this.captureSession != null) {
            this.captureSession.close();
        }
        // quitSafely lets messages already queued on the background looper finish before the
        // thread ends.
        if(backgroundThread != null) {
            backgroundThread.quitSafely();
        }
    }
    static {
		// Filled once at class load, before any onClick can read it.
		jpegOrientationMap = new SparseIntArray();
		jpegOrientationMap.append(
			Surface.ROTATION_0, 
			90);
		jpegOrientationMap.append(
			Surface.ROTATION_90, 
			0);
		jpegOrientationMap.append(
			Surface.ROTATION_180,
			270);
		jpegOrientationMap.append(
			Surface.ROTATION_270,
			180);
    }

    @Override
    public int getLayoutId() {
        return StringIds.stringOk;
    }

    @Override
    public void initData() {
        // Read the stored flag (default true) and show the help dialog when it is set
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        Boolean defaultValue = Boolean.TRUE;
        // Because defaultValue is a Boolean, the instanceof chain resolves to the Boolean branch,
        // which reads the key with decodeBool.
        boolean isString = (Object) defaultValue instanceof String;
        Object value = null;
        if (isString) {
            String stringDefault = (String) (Object) defaultValue;
            MmkvGuard.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            MmkvGuard.checkNotNull(stringDefault,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            MMKV mmkv = MmkvHolder.mmkv;
            // A null MmkvHolder.mmkv sends control to MmkvGuard.throwUninitialized before any
            // read.
            if (mmkv == null) {
                MmkvGuard.throwUninitialized(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            value = mmkv.decodeString(key, stringDefault);
        } else if ((Object) defaultValue instanceof Integer) {
            int intDefault = (Integer) (Object) defaultValue;
            MmkvGuard.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            MMKV mmkv = MmkvHolder.mmkv;
            if (mmkv == null) {
                MmkvGuard.throwUninitialized(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            value = mmkv.decodeInt(key, intDefault);
        } else if (defaultValue instanceof Boolean) {
            MmkvGuard.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            MMKV mmkv = MmkvHolder.mmkv;
            if (mmkv == null) {
                MmkvGuard.throwUninitialized(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            // decodeBool returns the given default true when the key is absent, so with nothing
            // stored the help dialog below is shown.
            value = mmkv.decodeBool(key, true);
        } else if ((Object) defaultValue instanceof Float) {
            float floatDefault = (Float) (Object) defaultValue;
            MmkvGuard.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            MMKV mmkv = MmkvHolder.mmkv;
            if (mmkv == null) {
                MmkvGuard.throwUninitialized(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            value = mmkv.decodeFloat(key, floatDefault);
        } else if ((Object) defaultValue instanceof Long) {
            long longDefault = (Long) (Object) defaultValue;
            MmkvGuard.checkNotNull(key, StringDecoder.decode(new byte[]{}, new byte[]{}));
            MMKV mmkv = MmkvHolder.mmkv;
            if (mmkv == null) {
                MmkvGuard.throwUninitialized(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
            value = mmkv.decodeLong(key, longDefault);
        }
        // value is unboxed as a Boolean, and the dialog shows only when the stored flag is true.
        if ((Boolean) value) {
            new HelpDialog(context).show();
        }
        Boolean savedValue = Boolean.FALSE;
        // False is passed to CameraUtil.saveFlag whether or not the dialog was shown.
        CameraUtil.saveFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), savedValue);
    }

    @Override
    public void initEvents() {
        
    }

    @Override
    public boolean useDefaultStyle() {
        return true;
    }
}
