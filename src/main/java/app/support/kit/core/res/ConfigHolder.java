/*
 * Resolves a string setting from CloudConfigs under a fixed key and name, falling back to baseUrl.
 * That fallback is built when the class loads, from a StringDecoder.decode prefix, the URL
 * returned by StringsAccess for the AppSdk context, and a trailing slash.
 */
package app.support.kit.core.res;

import feature.host.main.app.setup.StringDecoder;
import feature.support.core.api.service.StringsAccess;

import sdk.base.core.AppSdk;
import sdk.cloud.config.CloudConfigs;

/**
 * 配置持有者
 */
public final class ConfigHolder {
    
    public static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final String configName = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    
    /**
     * Computed during class initialization, so the AppSdk context and StringsAccess must already
     * be usable when ConfigHolder is first touched. The field is not final, so other code may
     * reassign it.
     */
    public static String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + StringsAccess.getStrings().getUrl(AppSdk.getContext()) + "/";
    
    /**
     * 解析配置
     * @return 配置字符串
     */
    public final String resolve() {
        // baseUrl is passed as the default value to the reader.
        String result = CloudConfigs.reader.getStringWithDefault(configKey, configName, baseUrl);
        // A null from the reader is replaced by baseUrl, so resolve never returns null unless
        // baseUrl itself has been set to null.
        return result == null ? baseUrl : result;
    }
}
