/*
 * Shows a decibel meter on screen by polling a SoundRecorder's MediaRecorder every 100 ms through
 * a Handler. initData starts recording into a file, and DecibelHandler turns each amplitude
 * reading into a smoothed decibel value. It keeps the current, peak and running average values on
 * the activity, writes them to three text views and rotates a pointer image. onResume restarts
 * recording, and onPause and onDestroy stop the recorder, delete its output file and cancel the
 * pending poll message.
 */
package org.brilaria.template.tools.ui;

import support.DecibelState;
import support.FileHelper;
import support.HttpTransport;
import support.SoundRecorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

import feature.host.main.app.setup.StringDecoder;

import sdk.base.core.AppSdk;

import app.core.base.common.support.util.ToastCompat;

import toolbox.app.res.DrawableIds;
import toolbox.app.res.StringIds;

import org.brilaria.template.tools.custom.CustomTitleBar;

/**
 * 分贝仪
 */
public class DecibelActivity extends HttpTransport {

    /**
     * These views are filled in by initViews and updated on each poll tick in
     * DecibelHandler.handleMessage.
     */
    public TextView currentText, maxText, averageText;
    public ImageView pointerImage;
    /**
     * Holds the angle the previous rotation ended at, so the next RotateAnimation starts from
     * there instead of jumping.
     */
    public float lastAngle = 0f;
    //平均分贝
    public float averageValue = 0f;
    //当前分贝
    public float currentValue = 0f;
    //峰值分贝
    public float maxValue = 0f;
    /**
     * Holds the latest raw MediaRecorder amplitude. It is written by the handler on every tick,
     * including ticks whose value is rejected.
     */
    public float amplitude;
    //计次
    public float sampleCount = 0;
    //总分贝
    public float totalValue = 0;
    public CustomTitleBar titleBar;

    /**
     * Set to null in onDestroy after its queued messages are removed.
     */
    public Handler handler;
    public SoundRecorder recorder;

    @Override
    public int getLayoutId() {
        return StringIds.stringClose;
    }

    @Override
    public void initViews() {
        handler = new DecibelHandler(this);
        titleBar = findViewById(DrawableIds.decibelTitleBar);
        averageText = findViewById(DrawableIds.decibelAverage);
        currentText = findViewById(DrawableIds.decibelCurrent);
        maxText = findViewById(DrawableIds.decibelMax);
        pointerImage = findViewById(DrawableIds.decibelPointer);
    }

    /**
     * Runs from onResume, so a new SoundRecorder is created each time the activity comes to the
     * foreground.
     */
    @Override
    public void initData() {
        // 重置指针
        rotatePointer(-90.0);

        recorder = new SoundRecorder();
        File file = FileHelper.getFile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String concat = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(file.getAbsolutePath());
        Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}), concat);

        try {
            // The output file must be assigned before start() so the recorder has somewhere to
            // write.
            recorder.outputFile = file;

            if (recorder.start()) {
                // Schedules the first poll. It uses the same message code, 4097, that the handler
                // reschedules and onPause removes.
                handler.sendEmptyMessageDelayed(4097, 100);
            } else {
                // Shown when start() reports failure. No poll is scheduled, so the meter stays at
                // rest.
                ToastCompat.showToast(AppSdk.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            ToastCompat.showToast(AppSdk.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 按分贝旋转指针，最大值120.0。
     *
     * @param decibel 分贝值
     */
    public final void rotatePointer(double decibel) {
        // Values above 120 are capped at 120. Other values are truncated to an int, so negative
        // inputs pass through unchanged.
        int clamped;
        if (decibel > 120) {
            clamped = 120;
        } else {
            clamped = (int) decibel;
        }

        float targetAngle;
        // A clamped value of 0 maps straight to 0 degrees without going through the linear
        // formula.
        if (clamped == 0) {
            targetAngle = 0f;
        } else {
            // Maps 0..120 onto a 180-degree sweep centred on 0. For example, 60 gives
            // 60/120*180-90 = 0 and 120 gives 90.
            targetAngle = clamped / 120f * 180f - 90f;
        }
        // The pivot sits at half the image width and 0.824 of its height, both relative to the
        // image itself.
        RotateAnimation ra = new RotateAnimation(
                lastAngle, targetAngle,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.824f
        );

        lastAngle = targetAngle;

        ra.setDuration(2000);
        // Keeps the pointer at the end angle after the 2000 ms animation finishes, instead of
        // snapping back.
        ra.setFillAfter(true);

        pointerImage.startAnimation(ra);
    }

    @Override
    public boolean useCustomTitleBar() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Removing every callback and message first stops the poll loop from touching the recorder
        // after it is stopped.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        recorder.stop();
        if (recorder.outputFile != null) {
            recorder.outputFile.delete();
            recorder.outputFile = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onDestroy: it stops recording, deletes the temporary file and cancels the next
        // poll so nothing runs while paused.
        recorder.stop();
        if (recorder.outputFile != null) {
            recorder.outputFile.delete();
            recorder.outputFile = null;
        }
        handler.removeMessages(4097);
    }

    /**
     * A static class holding the activity through a WeakReference, so queued messages do not keep
     * a finished activity in memory.
     */
    public static class DecibelHandler extends Handler {
        public WeakReference<DecibelActivity> activityRef;

        public DecibelHandler(DecibelActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the tick when the activity is gone or destroyed, or when another 4097 message
            // is already queued so that two poll loops never run. An early return does not
            // reschedule, so the loop ends here.
            if (activityRef == null
                    || activityRef.get() == null
                    || activityRef.get().isDestroyed()
                    || hasMessages(4097)) {
                return;
            }
            DecibelActivity activity = activityRef.get();
            MediaRecorder mediaRecorder = activity.recorder.mediaRecorder;
            // Starts at 5 when there is no MediaRecorder and at 0 otherwise. A failing
            // getMaxAmplitude call leaves it at 0, which the range check below rejects.
            float amplitude = mediaRecorder == null ? 5f : 0f;
            if (mediaRecorder != null) {
                try {
                    amplitude = mediaRecorder.getMaxAmplitude();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            activity.amplitude = amplitude;

            // Only amplitudes strictly between 0 and 1,000,000 update the display, which keeps
            // log10 away from zero.
            if (amplitude > 0f && amplitude < 1000000f) {
                // Converts amplitude to decibels as 20*log10: an amplitude of 1000 gives 60.
                float v = (float) Math.log10(amplitude) * 20;

                float f = DecibelState.lastDb;
                // The step is the gap to the new reading, with a minimum size of 0.5 in the
                // direction of travel. A reading equal to lastDb falls into the else branch and
                // steps down by 0.5.
                if (v > f) {
                    float v2 = v - f;
                    DecibelState.step = v2 > 0.5 ? v2 : 0.5f;
                } else {
                    float v2 = v - f;
                    DecibelState.step = v2 < -0.5 ? v2 : -0.5f;
                }
                // Moves only 20% of the step per tick to smooth the needle. For lastDb 40 and
                // reading 60, the step is 20 and the new value is 44. For reading 40.1, the step
                // is 0.5 and the new value is 40.1.
                float f2 = DecibelState.lastDb + DecibelState.step * 0.2f;
                DecibelState.lastDb = f2;
                DecibelState.currentDb = f2;

                activity.currentValue = DecibelState.currentDb;
                activity.maxValue = Math.max(activity.currentValue, activity.maxValue);
                activity.sampleCount += 1;
                activity.totalValue += activity.currentValue;
                // The mean of all accepted smoothed values since the activity was created; the
                // three labels show rounded integers.
                activity.averageValue =
                        activity.totalValue / activity.sampleCount;
                activity.averageText.setText(
                        Math.round(activity.averageValue) + "");
                activity.currentText.setText(
                        Math.round(activity.currentValue) + "");
                activity.maxText.setText(
                        Math.round(activity.maxValue) + "");
                activity.rotatePointer(DecibelState.currentDb);
            }

            // Re-queues the next tick 100 ms later, even when the amplitude was rejected, so
            // polling continues until paused or destroyed.
            activity.handler.sendEmptyMessageDelayed(4097, 100);
        }
    }
}
