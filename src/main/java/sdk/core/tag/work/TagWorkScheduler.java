/*
 * Schedules a tag upload either in-process or through WorkManager, depending on the delay. Delays
 * under 900000 ms (15 minutes) run as a DelayedTask on a Handler bound to a shared handler thread,
 * replacing anything already pending there. Longer delays cancel work by tag, then enqueue one
 * unique OneTimeWorkRequest for AdotoUserTagWorker that requires a connected network. Exceptions
 * while scheduling are reported as an analytics event, not thrown.
 */
package sdk.core.tag.work;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import sdk.base.core.AppSdk;
import app.sdk.core.thread.ExecutorHolder;
import sdk.features.stats.analytics.Analytics;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkManager;
import text.codec.core.base.impl.StringCodec;

public class TagWorkScheduler {
    /**
     * Bound at class load to the looper of ExecutorHolder's handler thread, so posted tasks run on
     * that thread.
     */
    public static Handler handler = new Handler(ExecutorHolder.getHandlerThread().getLooper());

    public static void scheduleUpload(Data tagCallback, long delay) {
        if (delay < 900000L) { // 短于 15 分钟的延迟直接用 Handler 执行
            // Drops every pending callback and message on this handler, so only the latest
            // short-delay request remains; two calls 1000 ms apart leave just the second.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker
                    .DelayedTask(StringCodec.decode(new byte[]{}, new byte[]{}), tagCallback), delay);
            return;
        }

        Constraints 约束 = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresBatteryNotLow(false)
                .setRequiresStorageNotLow(false)
                .build();
        try {
            //u 根据业务自定义标签来取消后台任务
            WorkManager.getInstance(AppSdk.getContext())
                    .cancelAllWorkByTag(StringCodec.decode(new byte[]{}, new byte[]{}));

            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
                    .setInputData(tagCallback)//u 关联数据信息
                    .setConstraints(约束)//u 设置约束
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)//u 设置延迟
                    .setBackoffCriteria(BackoffPolicy.LINEAR
                            , 10000L, TimeUnit.MILLISECONDS)
                    .build();
            WorkManager.getInstance(AppSdk.getContext())
                    .enqueueUniqueWork(StringCodec.decode(new byte[]{}, new byte[]{})//u 使工作的唯一性
                            , ExistingWorkPolicy.KEEP//u (Kept) 保持现状
                            , request);
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            bundle.putString(StringCodec.decode(new byte[]{}, new byte[]{}), e.getMessage());
            Analytics.logEvent(84037493, bundle, true);
        }
    }
}
