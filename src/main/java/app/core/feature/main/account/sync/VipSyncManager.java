package app.core.feature.main.account.sync;

import app.core.feature.main.account.model.VipStatus;
import app.core.feature.main.account.prefs.VipPrefs;
import app.core.feature.main.account.state.AccountState;
import app.core.feature.main.service.ServiceRegistry;

import concurrent.TaskExecutor;

import lang.UnitValue;

import sdk.event.bus.EventBus;
import sdk.base.core.AppSdk;

import trade.intelligence.scanning.matrix.base.DisposableEventEntity;
import trade.intelligence.scanning.matrix.payment.api.VipRepo;

/**
 * VIP状态同步
 */
public final class VipSyncManager {
    public static final VipSyncManager instance = new VipSyncManager();

    public final void requestRefresh(boolean isForce) {
        if (!isForce) {
            long retryTime = VipPrefs.INSTANCE.getRetryTime();
            // at most once every eight hours unless forced
            if (System.currentTimeMillis() - retryTime < 28800000L) {
                return;
            }
        }
        TaskExecutor.execute(() -> refreshVip(isForce));
    }

    public static final UnitValue refreshVip(boolean isForce) {
        try {
            VipStatus info = VipRepo.instance.queryVipStatus();
            if (info != null && info.getType() == 1 && isForce) {
                // more than ten years left
                if (info.getExpireTime() - System.currentTimeMillis() > 315360000000L) {
                    AccountState.instance.onConnectivityChanged(true);
                }
                EventBus.getDefault().post(new DisposableEventEntity());
                VipPrefs.INSTANCE.setRetryTime(info.getExpireTime());
                AccountState.instance.setVip(true);
            } else if (info != null && info.getType() == 2) {
                AccountState.instance.setVip(false);
                VipPrefs.INSTANCE.setRetryTime(0L);
                VipPrefs.INSTANCE.setVipType(info.getType());
            }
            VipPrefs.INSTANCE.setTimeout(System.currentTimeMillis());
            ServiceRegistry.locator.getService().update(AppSdk.getApplication(), AccountState.instance.isLoginAllowed());
        } catch (Exception e) {}
        return UnitValue.INSTANCE;
    }
}
