package org.adoto.xut.core;

import androidx.work.Data;

import java.util.concurrent.ExecutorService;

import sdk.core.tag.AppInfo;

/**
 * The user-tag SDK: holds the app's ids for the tag report and schedules the upload, which
 * {@link sdk.core.tag.work.TagUploadTask} makes (through the request layer) and stores.
 * <p>
 * The tag server's address is a hidden string in this build (empty), so the report request reads it from the
 * system property {@link #SERVER_PROPERTY}.
 */
public final class TagCore {
    public static final String SERVER_PROPERTY = "sdk.tag.server";
    private static final TagCore INSTANCE = new TagCore();

    private volatile AppInfo appInfo;

    private TagCore() {
    }

    public static TagCore getInstance() {
        return INSTANCE;
    }

    /** Uploads run on {@link sdk.core.tag.work.TagWorkScheduler}'s handler or as WorkManager work, not here. */
    public void setExecutor(ExecutorService executor) {
    }

    public void init(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    /** Schedules an upload now: {@link sdk.core.tag.work.TagWorkScheduler} runs it on its handler thread. */
    public void submitWork(final String name, final Data data) {
        sdk.core.tag.work.TagWorkScheduler.scheduleUpload(data, 0L);
    }
}
