/*
 * Declares the attribution contract on top of AttributionQuery: read, store, cache, request
 * through a callback, fetch, and detach a callback. getInstance goes through the Default holder,
 * which returns the shared DefaultUserAttributionQueryer object, so every caller of getInstance
 * reaches that one implementation.
 */
package app.core.sdk.crash.attribution;

import android.content.Context;

import app.modules.base.device.AttributionQuery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import trade.component.runtime.UserAttribution;
import trade.raptor.matrix.xal.attribution.DefaultUserAttributionQueryer;

/**
 * 用户归因接口，默认实例由DefaultUserAttributionQueryer提供。
 */
public interface UserAttributionProvider extends AttributionQuery {
    /**
     * DEFAULT is the singleton holder that getInstance reads on every call.
     */
    Default DEFAULT = Default.INSTANCE;

    @Override
    UserAttribution getAttributionFor(Context context);

    void storeAttribution(Context context, UserAttribution userAttribution);

    void cacheAttribution(Context context, UserAttribution userAttribution);

    void requestAttribution(Context context, Function1<? super UserAttribution, Unit> function1);

    void fetchAttribution(Function1<? super UserAttribution, Unit> function1);

    /**
     * Detaching needs the same function object that was passed in, since the parameter is the
     * callback itself.
     */
    void removeAttributionListener(Function1<? super UserAttribution, Unit> function1);

    static UserAttributionProvider getInstance() {
        return DEFAULT.getProvider();
    }

    public static final class Default {
        public static final Default INSTANCE = new Default();

        public final UserAttributionProvider getProvider() {
            return DefaultUserAttributionQueryer.INSTANCE;
        }
    }
}
