/*
 * Measures distance and height from the camera preview and the phone's tilt. onSensorChanged keeps
 * pitch and rawAngle current, and during the first step it also updates groundDistance.
 * onShutterClick alternates between two steps: the first shows a horizontal distance and freezes
 * groundDistance, and the second turns the new angle into a height and opens DistanceDataActivity
 * with the collected strings. onResume opens the camera, rebuilds the preview and registers the
 * sensor listener, while onPause releases the camera and unregisters, so the two must stay paired.
 */
package org.brilaria.template.tools.distance;

import support.core.app.ActivityHelper;
import support.core.content.ResourceUtil;
import support.compat.app.BaseActivity;

import app.core.base.common.ui.widget.CameraPreview;
import components.DebugFlagChecker;
import components.HeightClickListener;
import components.PreferenceHelper;
import components.ResultClickListener;
import components.ShutterClickListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;

import app.resources.generated.ids.DrawableIds;
import app.resources.generated.ids.StringIds;

import java.util.Locale;

public class DistanceActivity extends BaseActivity implements SensorEventListener
{
	/**
	 * Used for height whenever no value is stored in preferences.
	 */
	private static final int NORMAL_HEIGHT = 150;
	/**
	 * Subtracted from height in both the ground distance formula and the height formula.
	 */
	private static final int EYE_HEIGHT = 12;
	public static final int FOR_DISTANCE_STATE = 0;
	public static final int FOR_HOME_STATE = 1;

	public int height = NORMAL_HEIGHT;
	public TextView heightValue;
	public TextView resultView;
	public FrameLayout cameraContainer;
	public Camera camera = null;
	public float pitch;
	public Sensor pitchSensor = null;
	/**
	 * Result of the first step: height times tan(pitch), kept non-negative.
	 */
	public float horizontalDistance;
	public double rawAngle;
	/**
	 * onSensorChanged updates this only while measureState is 0, so during the second step it
	 * holds the value captured at the first shutter press.
	 */
	public double groundDistance;
	public String pitchValueText;
	public String distanceText = StringDecoder.decode(new byte[]{}, new byte[]{});

	public String endPitch;
	public String startPitch;
	public String distanceResult = StringDecoder.decode(new byte[]{}, new byte[]{});
	public PressAlphaChangedImageView shutterButton;
	public SensorManager sensorManager = null;

	// 셔터 버튼 누를 상태
	public int measureState = -1;

	public TextView pitchText;

	/**
	 * Counts sensor events so that the pitch text is rewritten only on every fifth one.
	 */
	public int sensorCount;
	public TextView statusText;

	public TextView debugView;

	/**
	 * Selects the shutter step; onShutterClick flips it together with measureState, and its
	 * default of 0 makes the distance step come first.
	 */
	public int state;
	public ImageView resultButton;


	public final void updateStatusText() {
		// Any value other than the two constants leaves the status text unchanged.
		switch (state)
		{
			case FOR_DISTANCE_STATE:
				statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
				break;
			case FOR_HOME_STATE:
				statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(StringIds.stringError);

		// Moves measureState off its initial -1 so that onSensorChanged starts updating
		// groundDistance.
		measureState = FOR_DISTANCE_STATE;

		// 권한 확인
		String[] perms = {};
		int camera = ResourceUtil.checkPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
		if(camera == PackageManager.PERMISSION_DENIED){
			// Asks for permissions with request code 5 when the check reports denied.
			ActivityHelper.requestPermissions(this, perms, 5);
		}

		// 뷰 얻기
		heightValue = (TextView) findViewById(DrawableIds.heightValue);
		resultView = (TextView) findViewById(DrawableIds.iconLink);
		pitchText = (TextView) findViewById(DrawableIds.pitchText);
		shutterButton = (PressAlphaChangedImageView) findViewById(DrawableIds.shutterButton);
		cameraContainer = (FrameLayout) findViewById(DrawableIds.cameraContainer);
		statusText = (TextView)findViewById(DrawableIds.iconHome);
		debugView = (TextView)findViewById(DrawableIds.debugView);
		resultButton = (ImageView)findViewById(DrawableIds.resultButton);




		// 높이 조사
		height = (Integer) PreferenceHelper.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), NORMAL_HEIGHT);
		heightValue.setText(height + StringDecoder.decode(new byte[]{}, new byte[]{}));

		//센서 설정
		sensorManager = (SensorManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// TYPE_ORIENTATION reports pitch in values[1], which onSensorChanged reads.
		pitchSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);


		// 디버그 모드
		boolean debug = (Boolean) PreferenceHelper.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		// The preference is read with a default of true, so the first run sees true and then
		// stores false.
		if (debug) {
			PreferenceHelper.putValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
		}

		shutterButton.setOnClickListener(new ShutterClickListener(this));
		// Shows the text for the current state, which is the distance step on a fresh start.
		updateStatusText();
		heightValue.setOnClickListener(new HeightClickListener(this));
		debugView.setOnClickListener(new DebugFlagChecker(this));
		resultButton.setOnClickListener(new ResultClickListener(this));
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// Releasing here frees the camera while paused, and setting the field to null makes
		// onResume open it again.
		if (camera != null)
		{
			camera.release();
			camera = null;
		}

		sensorManager.unregisterListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		//높이 로딩
		loadHeight();

		// 카메라를 연다.
		// 컨트롤 제거!
		cameraContainer.removeAllViews();
		// 컨트롤 추가!
		int permission = ResourceUtil.checkPermission(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
		// The container was emptied just above, so each resume ends up holding a single preview.
		if(permission == PackageManager.PERMISSION_GRANTED ){
			Camera c = null;

			// A camera kept from an earlier resume is reused rather than opened a second time.
			if (camera == null) {
				try {
					c = Camera.open();

				} catch (Exception e) {
					e.printStackTrace();
				}

				// Failures while setting orientation or focus are ignored; if open failed, c is
				// still null and camera is set to null.
				try {
					// Rotates the preview by 90 degrees for portrait display.
					c.setDisplayOrientation(90);

					Camera.Parameters p = c.getParameters();
					p.setFocusMode(StringDecoder.decode(new byte[]{}, new byte[]{}));

					c.setParameters(p);
				} catch (Exception e) {
				}
				camera = c;
			}

			CameraPreview preview = new CameraPreview(this,camera);
			cameraContainer.addView(preview);
		}


		// Paired with unregisterListener in onPause; SENSOR_DELAY_UI asks for a rate suited to UI
		// updates.
		sensorManager.registerListener(this, pitchSensor, SensorManager.SENSOR_DELAY_UI);
	}


	/**
	 * Reads the stored height, falling back to NORMAL_HEIGHT, and shows it in heightValue.
	 * onResume calls it, so a height changed elsewhere takes effect on return.
	 */
	public void loadHeight()
	{
		//로컬에서 높이 로딩하기
		height = (Integer) PreferenceHelper.getValue(this, StringDecoder.decode(new byte[]{}, new byte[]{}), NORMAL_HEIGHT);
		heightValue.setText(height + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}


	//셔터 버튼 클릭시
	public void onShutterClick(View v)
	{
		switch (state)
		{
			case FOR_DISTANCE_STATE:
				state = FOR_HOME_STATE;
				updateStatusText();

				// 화면과 휴대전화의 기울어진 각도
				float a = (float) (height * Math.tan(pitch * Math.PI / 180d));
				// Example: a height of 150 and a pitch of 30 give 150 × tan 30° ≈ 86.6, shown
				// divided by 100 as about 0.87. The sign flip covers the negative tangent once
				// pitch passes 90.
				horizontalDistance = (a < 0? -a : a);
				resultView.setText(StringDecoder.decode(new byte[]{}, new byte[]{})
						+ String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), horizontalDistance / 100f)
						+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				// pitchValueText is refreshed only on every fifth sensor event, so the saved pitch
				// can trail the live reading slightly.
				startPitch = pitchValueText;
				distanceText = (int)groundDistance + StringDecoder.decode(new byte[]{}, new byte[]{});
				// From here on onSensorChanged stops updating groundDistance, which freezes it for
				// the second press.
				measureState = FOR_HOME_STATE;
				break;

			case FOR_HOME_STATE:
				state = FOR_DISTANCE_STATE;
				updateStatusText();
				// 지면에서 수직선까지의 거리

				double angle = Math.abs(rawAngle);
				// distance 높이
				double distance;
				// Example with a height of 150 and a groundDistance of 200: an angle of 60 gives
				// 138 − 200 / tan 60° ≈ 22.5, truncated to 22. Exactly 90 also lands here, where
				// the tangent is huge and the result is about 138. An angle of 120 takes the next
				// branch: 200 × tan 30° + 138 ≈ 253.5.
				if ((0<=angle&&angle<=90)){
					distance = (height-EYE_HEIGHT) - groundDistance/Math.tan(Math.toRadians(angle));
				}else if (90<=angle  && angle<=180){
					distance = groundDistance * Math.tan(Math.toRadians(angle-90)) + height - EYE_HEIGHT;
				}else if (angle == 90){
					distance = (height-EYE_HEIGHT);
				}else{
					// Reached only for angles above 180 or for NaN.
					distance = 0;
				}
				// Truncates the computed height to an int before the suffix is added.
				distanceResult = String.valueOf((int)distance) + StringDecoder.decode(new byte[]{}, new byte[]{});
				endPitch = pitchValueText;
				// bundle에 모든 수집한 데이터 넣기
				Bundle bundle = new Bundle();
				// Five strings go into the bundle: the stored height, the computed height, the end
				// and start pitch texts, and the ground distance text.
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), height+"");
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), distanceResult);
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), endPitch);
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), startPitch);
				bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), distanceText);

				// 수집한 데이터 표시
				Intent showDetail = new Intent(this, DistanceDataActivity.class);
				showDetail.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
				startActivity(showDetail);


				// Re-enables groundDistance updates for the next measurement.
				measureState = FOR_DISTANCE_STATE;
				break;
		}
	}


	/**
	 * Required by SensorEventListener; accuracy changes are ignored.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}


	@Override
	public void onSensorChanged(SensorEvent event) {

		// 핸드폰을 앞뒤로 기울인 각도
		pitch = Math.abs(event.values[1]);
		// Since the counter starts at 0, events 0, 5, 10 and so on refresh the pitch texts.
		if (sensorCount % 5 == 0) {
			pitchValueText = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), pitch);
			pitchText.setText(StringDecoder.decode(new byte[]{}, new byte[]{})
					+ String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), pitch));
		}

		sensorCount++;

		// 핸드폰을 앞뒤로 기울인 원시 각도
		rawAngle = event.values[1];

		// 실제 거리
		if (measureState == 0) {
			// A rawAngle of −60 with a height of 150 gives 138 / tan 30° ≈ 239. The sign is
			// dropped first, so forward and backward tilt give the same distance.
			groundDistance = (height - EYE_HEIGHT) / Math.tan(Math.toRadians(90 - Math.abs(rawAngle)));
		}
	}
}
