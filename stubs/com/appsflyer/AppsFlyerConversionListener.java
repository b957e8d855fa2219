// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which no registry here serves:
// the conversion-data callback interface, with only the members the app uses.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);
}
