/*
 * Refreshes membership state from VipRepo on a background task and pushes the result into
 * SettingsStore, AuthManager, the event bus and ChatLauncher. requestRefresh throttles calls using
 * the stored retry time, and refreshVip does the work.
 */
package app.core.feature.main.account.sync;

import app.core.feature.main.account.model.VipStatus;
import app.main.core.module.feature.auth.AuthManager;
import feature.support.core.api.service.ChatLauncher;
import paysdk.core.lib.base.module.payment.SettingsStore;

import concurrent.TaskExecutor;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import sdk.base.core.AppSdk;

import trade.intelligence.scanning.matrix.base.event.VipStateChangeEvent;
import trade.intelligence.scanning.matrix.payment.api.VipRepo;

/**
 * VIP状态同步
 */
public final class VipSyncManager {
    public static final VipSyncManager instance = new VipSyncManager();

    public final void requestRefresh(boolean isForce) {
        if (!isForce) {
            // For type 1, refreshVip stores the expiry time here, so a future expiry keeps the
            // difference negative and blocks unforced refreshes. For type 2 it stores 0, which
            // lets the next request through.
            long retryTime = SettingsStore.INSTANCE.getRetryTime();
            // at most once every eight hours unless forced
            if (System.currentTimeMillis() - retryTime < 28800000L) {
                return;
            }
        }
        TaskExecutor.execute(() -> refreshVip(isForce));
    }

    public static final Unit refreshVip(boolean isForce) {
        try {
            VipStatus info = VipRepo.instance.queryVipStatus();
            // The type-1 branch needs isForce, so an unforced refresh can only act on type 2.
            if (info != null && info.getType() == 1 && isForce) {
                // more than ten years left
                if (info.getExpireTime() - System.currentTimeMillis() > 315360000000L) {
                    AuthManager.instance.onConnectivityChanged(true);
                }
                SettingsStore.INSTANCE.setRetryTime(info.getExpireTime());
                AuthManager.instance.setLoginEnabled(true);
                EventBus.getDefault().post(new VipStateChangeEvent(true));
            } else if (info != null && info.getType() == 2) {
                AuthManager.instance.setLoginEnabled(false);
                SettingsStore.INSTANCE.setRetryTime(0L);
                SettingsStore.INSTANCE.setVipType(info.getType());
            }
            // Recorded only when the query and the updates above do not throw.
            SettingsStore.INSTANCE.setTimeout(System.currentTimeMillis());
            ChatLauncher.locator.locate().setEnabled(AppSdk.getApplication(), AuthManager.instance.isLoginAllowed());
        } catch (Exception e) {}
        return Unit.INSTANCE;
    }
}
