package feature.config.remote.provider;

import android.content.Context;

/** The support texts that may come from remote config. */
public interface ConfigProvider {

    String getSummary(Context context);

    int getAppNameRes(Context context);

    String getButtonLabel(Context context);

    String getNote(Context context);

    String getExtra(Context context);
}
