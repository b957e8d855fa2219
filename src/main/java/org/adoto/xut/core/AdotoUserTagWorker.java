package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import sdk.core.tag.work.TagUploadTask;

/**
 * The user-tag upload ({@link TagUploadTask}) as WorkManager work (scheduled when the upload is due in 15 minutes
 * or later); a failed upload is retried with the work's backoff. {@link DelayedTask} is the same upload for the earlier ones.
 */
public class AdotoUserTagWorker extends Worker {

    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return new TagUploadTask(getInputData()).doUpload() ? Result.success() : Result.retry();
    }

    /** The upload run on a handler, for uploads due within 15 minutes. */
    public static final class DelayedTask implements Runnable {
        private final Data data;

        public DelayedTask(String name, Data data) {
            this.data = data;
        }

        @Override
        public void run() {
            new TagUploadTask(data).doUpload();
        }
    }
}
