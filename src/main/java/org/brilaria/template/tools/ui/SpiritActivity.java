/*
 * Turns sensor readings into a spirit-level display: a bubble on LevelView plus pitch and roll
 * readouts with seek bars. onResume registers this activity for sensor types 1, 2 and 3, and
 * onPause unregisters it. Type 1 and 2 events refresh the gravity and geomagnetic arrays, and
 * every fifth type 3 event refreshes the texts and seek bars. Each event then recomputes the
 * orientation, places the bubble, clamps it to the circle and redraws LevelView. initView must run
 * before initData.
 */
package org.brilaria.template.tools.ui;

import common.HttpTransport;

import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import feature.host.main.app.setup.StringDecoder;

import java.text.DecimalFormat;

import app.main.core.res.DrawableIds;
import app.main.core.res.StringIds;

import org.brilaria.template.tools.custom.CustomTitleBar;
import org.brilaria.template.tools.custom.LevelView;
import org.brilaria.template.tools.custom.VerticalSeekBar;

public class SpiritActivity extends HttpTransport implements SensorEventListener  {

    public SensorManager sensorManager;
    /**
     * gravity and geomagnetic hold the latest three values copied from type 1 and type 2 events;
     * both stay zero until such events arrive.
     */
    public final float[] gravity = new float[3];
    public final float[] geomagnetic = new float[3];
    /**
     * Filled by SensorManager.getOrientation from rotationMatrix with azimuth, pitch and roll in
     * radians; indexes 1 and 2 drive the bubble.
     */
    public final float[] orientation = new float[3];
    public final float[] rotationMatrix = new float[9];
    /**
     * Counts type 3 events so that only every fifth one (counts 0, 5, 10 and so on) updates the
     * readouts.
     */
    public int sampleCounter = 0;
    public LevelView levelView;
    public VerticalSeekBar rollSeekBar;
    public AppCompatSeekBar pitchSeekBar;
    public TextView pitchText;
    public TextView rollText;
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void initData() {
        this.sensorManager = (SensorManager) this.context.getSystemService(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The seek bars start at 0 and are disabled, so they only display the angles set in
        // onSensorChanged.
        this.rollSeekBar.setProgress(0);
        this.rollSeekBar.setEnabled(false);
        this.pitchSeekBar.setProgress(0);
        this.pitchSeekBar.setEnabled(false);
    }

    @Override
    public void initView() {
        ((CustomTitleBar) findViewById(DrawableIds.toolTitleBar)).setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpiritActivity.this.finish();
            }
        });
        this.levelView = (LevelView) findViewById(DrawableIds.iconUser);
        ImageView ivLevel1 = (ImageView) findViewById(DrawableIds.iconClock);
        this.pitchText = (TextView) findViewById(DrawableIds.pitchValueText);
        this.rollText = (TextView) findViewById(DrawableIds.iconDoc);
        this.rollSeekBar = (VerticalSeekBar) findViewById(DrawableIds.verticalSeekBar);
        this.pitchSeekBar = (AppCompatSeekBar) findViewById(DrawableIds.horizontalSeekBar);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public int getLayoutId() {
        return StringIds.stringSave;
    }

    @Override
    public boolean useDefaultStyle() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            // The same listener is registered for three sensor types at rate 3, and onPause's
            // single unregisterListener(this) removes all three; without a sensorManager from
            // initData nothing is registered.
            manager.registerListener(this, manager.getDefaultSensor(1), 3);
            this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(2), 3);
            this.sensorManager.registerListener(this, this.sensorManager.getDefaultSensor(3), 3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SensorManager manager = this.sensorManager;
        if (manager != null) {
            manager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorChangedEvent) {
        if (sensorChangedEvent == null) {
            return;
        }
        if (sensorChangedEvent.sensor.getType() == 3) {
            int sample = this.sampleCounter % 5;
            this.sampleCounter++;
            if (sample == 0) {
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.applyPattern(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                // The texts show absolute values, so the sign of the tilt is visible only through
                // the seek bar position.
                String pitchValue = decimalFormat.format(Math.abs(sensorChangedEvent.values[2]));
                this.pitchText.setText(pitchValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String rollValue = decimalFormat.format(Math.abs(sensorChangedEvent.values[1]));
                this.rollText.setText(rollValue + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 40 is the progress for a reading of 0; for example values[1] = 10.6 truncates to
                // 10, giving roll progress 30, and values[2] = -5.2 truncates to -5, giving pitch
                // progress 35.
                this.rollSeekBar.setProgress(40 - ((int) sensorChangedEvent.values[1]));
                this.pitchSeekBar.setProgress(40 + ((int) sensorChangedEvent.values[2]));
            }
        }
        if (sensorChangedEvent.sensor.getType() == 1) {
            float[] values = sensorChangedEvent.values;
            float[] target = this.gravity;
            // Copies gravity.length, that is three, values, so the event must carry at least
            // three.
            System.arraycopy(values, 0, target, 0, target.length);
        } else if (sensorChangedEvent.sensor.getType() == 2) {
            float[] values = sensorChangedEvent.values;
            float[] target = this.geomagnetic;
            System.arraycopy(values, 0, target, 0, target.length);
        }
        // The return value is ignored: when getRotationMatrix fails, for example before gravity
        // has data, the matrix keeps its previous contents and the orientation follows it.
        SensorManager.getRotationMatrix(this.rotationMatrix, null, this.gravity, this.geomagnetic);
        SensorManager.getOrientation(this.rotationMatrix, this.orientation);
        LevelView levelView = this.levelView;
        float pitch = this.orientation[1];
        float roll = -this.orientation[2];
        float outerRadius = levelView.backgroundHalfSize;
        float bubbleHalfSize = levelView.bubbleHalfSize;
        float limit = outerRadius - bubbleHalfSize;
        PointF center = levelView.offset;
        // scale makes a tilt of 90 degrees (π/2 radians) move the bubble by outerRadius; for
        // example outerRadius 200 gives a scale of about 127.3, so a pitch of 0.3 rad shifts y by
        // about 38.
        double scale = outerRadius / Math.toRadians(90.0);
        // Subtracting the negated product adds roll*scale to center.x and pitch*scale to center.y.
        levelView.touchPoint = new PointF((float) (center.x - (-(roll * scale))), (float) (center.y - (-(pitch * scale))));
        float bubbleX = levelView.touchPoint.x;
        PointF offset = levelView.offset;
        float dx = bubbleX - offset.x;
        float offsetY = offset.y;
        PointF bubble = levelView.touchPoint;
        float dy = offsetY - bubble.y;
        // Keep the bubble inside the circle it may move in
        if ((((dx * dx) + (dy * dy)) - (limit * limit) > 0.0f) != false) {
            PointF point = levelView.touchPoint;
            double radius = limit;
            float pointY = point.y;
            PointF origin = levelView.offset;
            double angle = Math.atan2(pointY - origin.y, point.x - origin.x);
            if (angle < 0.0d) {
                angle += 6.283185307179586d;
            }
            point.set((float) (levelView.offset.x + (Math.cos(angle) * radius)), (float) (levelView.offset.y + (radius * Math.sin(angle))));
        }
        levelView.invalidate();
    }
}
