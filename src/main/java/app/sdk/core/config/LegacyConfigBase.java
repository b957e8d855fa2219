package app.sdk.core.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import feature.host.main.app.setup.StringDecoder;
import sdk.base.core.AppSdk;

/**
 * 作用：
 * <p>
 * 实现 AppSdk.MessageListener 接口，用于监听 SDK 的配置变更事件
 * 维护一个配置属性集合，并支持在配置变化时回调刷新
 **/


@Deprecated
public class LegacyConfigBase implements AppSdk.MessageListener {

    // 配置属性集合
    public Properties properties;
    // 配置对应的唯一标识键
    public String key;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 构造函数，默认注册监听器
     *
     * @param context 应用上下文
     * @param s       配置键（唯一标识）
     * @param type    未使用
     * @param flag    未使用
     */
    public LegacyConfigBase(final Context context, String s, String type, boolean flag) {

        this(context, s, type, flag, true);
    }

    /**
     * 构造函数
     *
     * @param context  应用上下文
     * @param s        配置键（唯一标识）
     * @param key      未使用
     * @param type     未使用
     * @param register 是否注册监听器（true表示监听配置变更）
     */
    public LegacyConfigBase(final Context context, String s, String key,
                            boolean type, boolean register) {

        if (context != null) {
            context.getApplicationContext();
        }
        this.key = s;

        if (register) {
            AppSdk.addListener(this, s);
        }
    }

    /**
     * 配置变更回调方法
     * <p>
     * 在主线程上调用 onPreferencesChanged
     */
    @Override
    public void onMessage(String newKey) {
        // 通知主线程回调 onPreferencesChanged
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                onPreferencesChanged();
            }
        });
    }

    /**
     * 配置变更回调方法（供子类重写）
     * <p>
     * 子类可以在此方法中重新刷新配置数据
     */
    @Deprecated
    public void onPreferencesChanged() {
        // 默认空实现，由子类重写以刷新配置
    }


    /**
     * 获取字符串配置项
     * <p>
     * 如果有本地配置属性集合，优先从其中获取；
     * 否则从SDK中获取
     *
     * @param s   配置项名称
     * @param key   默认值
     * @return 配置值或默认值
     */
    public String getString(String s, String key) {
        return this.properties != null ? properties.getProperty(s, key) :
                AppSdk.getConfigValue(this.key, s, key);
    }
}
