/*
 * Measures a height from the device pitch over two taps, on top of a camera preview. onCreate
 * binds views, then initSensor loads the saved base distance and gets the orientation sensor, and
 * initListeners wires the buttons. This order matters because initSensor writes to
 * baseDistanceText. onResume adds the camera preview when the permission is granted and registers
 * for sensor updates; onPause releases the camera and unregisters. onSensorChanged keeps
 * pitchAngle current, and onToggleClick uses it: the first tap computes a distance, and the second
 * computes the height and opens DetailActivity with the values.
 */
package defPackage;

import support.appcompat.app.CompatActivity;
import support.core.app.PermissionHelper;
import support.core.content.ResourceUtil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.kit.core.res.LayoutIds;
import app.tools.measure.main.ui.ViewIds;
import app.core.base.common.ui.widget.CameraPreview;
import app.core.base.common.ui.widget.NumberInputDialog;
import app.core.base.common.ui.widget.PrefsHelper;
import app.tools.measure.main.ui.component.HelpDialog;
import feature.host.main.app.setup.StringDecoder;

import lib.screen.style.bar.ServiceProvider;

import java.util.Locale;

public class MeasureActivity extends CompatActivity implements SensorEventListener {

    /**
     * This is the tap step: 0 waits for the first reading and 1 for the second. onToggleClick
     * switches between them, and updateHintText shows the matching text.
     */
    public int measureState;
    public TextView resultText;
    public TextView angleText;
    public ToggleView toggleButton;
    public Camera camera = null;
    public FrameLayout cameraContainer;
    public Sensor pitchSensor = null;
    public float pitchAngle;
    public String pitchLabel;
    public String resultString;
    public TextView hintText;
    /**
     * Static, so the value and its label view are shared by every instance. Both are reloaded from
     * preferences, with 150 as the default, in initSensor and on each onResume.
     */
    public static int baseDistance = 150; // 底边长
    public static TextView baseDistanceText; // 底边长显示
    public String savedAngleText;
    public String savedAngle;
    public String savedHeightText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String savedHeightValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public float distance;
    public TextView helpButton;
    /**
     * Counts sensor events so that only every fifth one updates the angle label.
     */
    public int sampleCount;
    public ImageView backButton;
    public SensorManager sensorManager = null;

    //加载底边长配置
    public void loadBaseDistance() {
        baseDistance = (int) PrefsHelper.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
        baseDistanceText.setText(baseDistance + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 获取相机对象
    public final Camera openCamera() {
        Camera camera;
        // Any exception from Camera.open makes this return null, and the preview is then built
        // with a null camera.
        try {
            camera = Camera.open();
        } catch (Exception e) {
            return null;
        }
        try {
            // Failures while setting rotation and focus are ignored, so a camera that opened is
            // still returned even if those settings did not apply.
            camera.setDisplayOrientation(90);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFocusMode(StringDecoder.decode(new byte[]{}, new byte[]{}));
            camera.setParameters(parameters);
        } catch (Exception e) {
        }
        return camera;
    }

    public void initViews() {
        TextView view = findViewById(ViewIds.base_distance);
        resultText = findViewById(ViewIds.result);
        angleText = findViewById(ViewIds.angle);
        toggleButton = findViewById(ViewIds.toggle);
        cameraContainer = findViewById(ViewIds.camera_container);
        hintText = findViewById(ViewIds.hint);
        baseDistanceText = findViewById(ViewIds.base_distance);
        helpButton = findViewById(ViewIds.help);
        backButton = findViewById(ViewIds.back);
    }

    public final void updateHintText() {
        // Only states 0 and 1 have hint text; any other value leaves the hint unchanged.
        switch (measureState) {
            case 0:
                hintText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case 1:
                hintText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }

    //设置自定义相机预览容器显示出来
    public final void showCameraPreview() {
        // onPause releases and nulls the camera, so each resume opens a fresh one here before a
        // new preview view is added.
        if (camera == null) {
            camera = openCamera();
        }
        CameraPreview cameraPreview = new CameraPreview(this, camera);
        cameraContainer.addView(cameraPreview);
    }

    public final void requestCameraPermission() {
        String[] permissionList = new String[] {StringDecoder.decode(new byte[]{}, new byte[]{})};
        // Permission is only requested when it is denied. Nothing in this class reacts to the
        // answer directly; the preview is shown by the next onResume that finds the permission
        // granted.
        if (ResourceUtil.checkSelfPermission(this, permissionList[0]) == PackageManager.PERMISSION_DENIED) {
            // 申请权限
            PermissionHelper.requestPermissions(this, permissionList, 5);
        }
    }

    public void initListeners() {
        toggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onToggleClick(view);
            }
        });
        // 刷新提示文字
        updateHintText();

        // 底边值
        baseDistanceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new NumberInputDialog(MeasureActivity.this) {
                    @Override
                    public void onValueSaved() {
                        // After the dialog saves a value, the shared base distance and its label
                        // are reloaded from preferences.
                        loadBaseDistance();
                    }
                }.show();
            }
        });

        // 使用帮助
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new HelpDialog(MeasureActivity.this).show();
            }
        });

        //返回
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_measure);
        ServiceProvider.setupWindow(this);
        ServiceProvider.setupCameraPage(this);
        requestCameraPermission();
        initViews();
        initSensor();
        initListeners();
    }

    // 当前界面不可见的时候释放摄像头资源 结束和传感器的连接
    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while the screen is hidden, and showCameraPreview reopens it on
        // the next resume.
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // 注销传感器
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 加载底边长
        loadBaseDistance();
        //删除view中的所有子view 预览相机对象放到容器中
        cameraContainer.removeAllViews();
        // The container is cleared first, so it holds only one preview even though
        // showCameraPreview adds a new view on every resume.
        if (ResourceUtil.checkSelfPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            showCameraPreview();
        }
        // 注册监听方向传感器 灵敏度设置为UI
        sensorManager.registerListener(this, pitchSensor,
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // values[1] of the orientation sensor is the pitch in degrees. Only its absolute value is
        // kept, so tilting either way gives the same angle.
        pitchAngle = Math.abs(sensorEvent.values[1]);
        // 减少更改次数
        if (sampleCount % 5 == 0) {
            // The label is rebuilt only when sampleCount is 0, 5, 10 and so on, so one event in
            // five redraws the text.
            pitchLabel = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pitchAngle);
            angleText.setText(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    pitchAngle));
        }
        sampleCount++;
    }

    public void onToggleClick(View view) {
        if (measureState == 0) {
            measureState = 1;
            // 更新提示
            updateHintText();

            // The first tap turns the pitch into a distance. For example, base 150 at 45 degrees
            // gives 150 * tan(45°) = 150, which is shown as 150 / 100 = 1.5.
            distance = (float) (baseDistance * Math.tan(pitchAngle
                    * Math.PI / 180));
            distance = distance < 0 ? -distance : distance;
            resultString = StringDecoder.decode(new byte[]{}, new byte[]{}) + String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                    distance / 100) + StringDecoder.decode(new byte[]{}, new byte[]{});
            resultText.setText(resultString);
            // pitchLabel is refreshed only on every fifth sensor event, so this saves the label
            // from the last refresh.
            savedAngleText = pitchLabel;
            savedHeightText = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), distance / 100) + StringDecoder.decode(new byte[]{}, new byte[]{});

        } else if (measureState == 1) {
            measureState = 0;
            // 更新提示
            updateHintText();
            // The second tap combines the stored distance with the new pitch. For example,
            // distance 150 at 30 degrees gives |150 * tan(-60°)| ≈ 259.8, and the height is (259.8
            // + 150) / 100 ≈ 4.10.
            float extra = (float) (distance * Math.tan((pitchAngle - 90)
                    * Math.PI / 180));
            extra = extra < 0 ? -extra : extra;
            float allHeight = (extra + baseDistance) / 100;
            savedHeightValue = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), allHeight) + StringDecoder.decode(new byte[]{}, new byte[]{});
            resultString += StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}),
                            allHeight) + StringDecoder.decode(new byte[]{}, new byte[]{});
            resultText.setText(resultString);
            savedAngle = pitchLabel;

            // All values are passed as strings in one bundle under a decoded extra key: the base
            // distance, both angle labels and both height strings.
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), baseDistance + "");
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), savedHeightValue);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), savedAngle);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), savedAngleText);
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), savedHeightText);
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
            startActivity(intent);
        }
    }

    public void initSensor() {
        // This depends on initViews having run, since it writes baseDistanceText. The
        // sensorManager and orientation sensor obtained below must exist before onResume registers
        // and onPause unregisters; onCreate calls this before either of them runs.
        baseDistance = (int) PrefsHelper.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
        baseDistanceText.setText(baseDistance + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取传感器管理对象，通过它获取各类传感器
        sensorManager = (SensorManager) this.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 绑定要监听的传感器类型
        pitchSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

        // A boolean preference that defaults to true is set to false the first time it is found
        // true, and it is left alone after that.
        if ((boolean) PrefsHelper.get(this, StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
            PrefsHelper.put(this, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }
    }

}
