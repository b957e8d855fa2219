/*
 * Implements ScanSession by mapping each lifecycle call to a Tracker or SessionHelper call, and
 * the singleton holds no state of its own. Init, prepare, resume, pause and clear report events to
 * the tracker from Tracker.locator, while warm-up, refresh and end go to SessionHelper. The
 * session token is the device IMEI from DeviceInfoService.
 */
package app.core.base.main.feature.bridge;

import android.content.Context;

import app.device.base.session.SessionHelper;
import app.modules.base.device.DeviceInfoService;
import app.core.base.main.feature.ScanSession;
import feature.host.main.app.setup.StringDecoder;
import app.core.base.main.tracking.Tracker;

import sdk.base.core.AppSdk;

import trade.intelligence.scanning.matrix.base.scan.ResultType;
import trade.raptor.matrix.xal.fornax.FornaxManager;

public final class ScanSdkBridge implements ScanSession {
    public static final ScanSdkBridge INSTANCE = new ScanSdkBridge();

    @Override
    public void initSession(Context context) {
        Tracker.locator.get().onPageViewed(context);
    }

    @Override
    public void prepareSession(Context context) {
        // When FornaxManager reports itself active for this context, the support-opened event is
        // not reported at all.
        if (FornaxManager.instance.isActive(context)) {
            return;
        }
        Tracker.locator.get().onSupportOpened(context);
    }

    @Override
    public void resumeSession(Context context) {
        Tracker.locator.get().onSessionResumed(context);
    }

    @Override
    public void pauseSession(Context context) {
        Tracker.locator.get().onSessionPaused(context);
    }

    @Override
    public void clearSession(Context context) {
        Tracker.locator.get().onSessionEnded(context);
    }

    @Override
    public void reportResult(ResultType resultType) {
        // The result is logged against the SDK's global context, because this method receives no
        // caller context.
        Tracker.locator.get().logResult(AppSdk.getContext(), resultType, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void warmUpSession(Context context) {
        SessionHelper.warmUp(context);
    }

    @Override
    public void refreshSession(Context context) {
        SessionHelper.refresh(context);
    }

    @Override
    public void endSession(Context context) {
        SessionHelper.end(context);
    }

    @Override
    public String getSessionToken(Context context) {
        // The token is the IMEI string exactly as DeviceInfoService returns it, and no separate
        // session identifier is kept.
        return DeviceInfoService.LOCATOR.get().getImei(context);
    }
}
