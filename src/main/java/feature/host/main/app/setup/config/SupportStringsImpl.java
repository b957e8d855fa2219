/*
 * Implements SupportStrings by mapping each text getter to one fixed string resource, resolved
 * through the given Context at call time, so results follow that Context's resource configuration.
 * Two getters return ints instead: an app-name resource id taken from the autosize library's R
 * class, and the constant 11. getMessage is produced by StringDecoder rather than read from
 * resources. The class keeps no state, so the Context argument is the only input.
 */
package feature.host.main.app.setup.config;

import android.content.Context;

import com.jalvirio.scanaccts.R;

import feature.host.main.app.setup.StringDecoder;
import feature.support.core.api.service.SupportStrings;

public final class SupportStringsImpl implements SupportStrings {
    public static final SupportStringsImpl INSTANCE = new SupportStringsImpl();

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.q5);
    }

    @Override
    public String getSummary(Context context) {
        return context.getString(R.string.q6);
    }

    @Override
    public int getAppNameRes(Context context) {
        // Returns the resource id itself, not the text; the caller has to resolve it.
        return me.jessyan.autosize.R.string.app_name;
    }

    @Override
    public String getMessage(Context context) {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHint(Context context) {
        return context.getString(R.string.d5);
    }

    @Override
    public String getButtonLabel(Context context) {
        return context.getString(R.string.a1);
    }

    @Override
    public String getNote(Context context) {
        return context.getString(R.string.he);
    }

    @Override
    public String getFooter(Context context) {
        return context.getString(R.string.hf);
    }

    @Override
    public int getLayoutRes(Context context) {
        // Fixed value; the Context argument is ignored.
        return 11;
    }

    @Override
    public String getDescription(Context context) {
        return context.getString(R.string.q4);
    }

    @Override
    public String getExtra(Context context) {
        return context.getString(R.string.d6);
    }

    @Override
    public String getPhone(Context context) {
        return context.getString(R.string.hg);
    }
    
    @Override
    public String getUrl(Context context) {
        return context.getString(R.string.q3);
    }

}
