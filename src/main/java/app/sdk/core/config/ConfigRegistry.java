package app.sdk.core.config;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import feature.host.main.app.setup.StringDecoder;
import sdk.base.core.AppSdk;
import app.sdk.core.usage.UsageStats;
import app.sdk.core.load.Loader;
import sdk.core.common.appinfo.AppInfo;

/**
 * 作用：
 * <p>
 * 保存 SDK 各组件（配置管理器、事件监听器、回调等）的全局引用
 * 部分组件通过原子标识保证只被设置一次
 **/

public class ConfigRegistry {

    // 加载监听器
    public static Loader.LoadListener settings;

    // 事件监听器
    public static EventListener legacyConfig;

    // 配置值提供器
    public static ValueProvider provider;

    // 配置项变更回调集合（注册多个监听器监听配置变更）
    // Set是一个集合，其中的元素不能重复。不能用下标访问元素
    public static final Set<Callback> callbacks = new HashSet<>();

    // 原子布尔标识：用于保证事件监听器只被设置一次
    public static AtomicBoolean legacyConfigSet = new AtomicBoolean(false);

    // 原子布尔标识：用于保证配置管理器（Bridge）只被设置一次
    public static AtomicBoolean bridgeSet = new AtomicBoolean(false);

    // 原子布尔标识：用于保证应用信息（AppInfo）只被设置一次
    public static AtomicBoolean contextSet = new AtomicBoolean(false);

    // 配置管理器实例（核心配置管理接口实现）
    public static Bridge bridge;

    // 应用信息实例
    public static AppInfo legacyContext;

    /**
     * 获取应用信息实例
     *
     * @return 应用信息
     */
    public static AppInfo getLegacyContext() {
        return legacyContext;
    }

    /**
     * 设置配置值提供器
     *
     * @param provider 配置值提供器
     */
    public static void setProvider(ValueProvider provider) {
        ConfigRegistry.provider = provider;
    }


    public static Loader.LoadListener getSettings() {
        return settings;
    }

    /**
     * 获取所有配置变更回调
     *
     * @return 回调集合
     */
    public synchronized static Set<Callback> getCallbacks() {
        return Collections.unmodifiableSet(callbacks);
    }

    /**
     * 获取配置管理器实例
     *
     * @return 配置管理器
     */
    public static Bridge getBridge() {
        return bridge;
    }

    /**
     * 获取配置值提供器
     *
     * @return 配置值提供器
     */
    public static ValueProvider getProvider() {
        return provider;
    }


    /**
     * 设置加载监听器
     *
     * @param settings 加载监听器
     */
    public static void setSettings(Loader.LoadListener settings) {
        ConfigRegistry.settings = settings;
    }

    /**
     * 添加配置变更回调
     *
     * @param callback 回调实例
     */
    public synchronized static void addCallback(Callback callback) {
        if (callback == null) return;
        callbacks.add(callback);
    }

    /**
     * 获取事件监听器
     *
     * @return 事件监听器
     */
    public static EventListener getLegacyConfig() {
        return legacyConfig;
    }

    /**
     * 设置配置管理器（Bridge），只允许设置一次
     *
     * @param bridge 配置管理器实例
     */
    public static void setBridge(Bridge bridge) {
        if (!bridgeSet.compareAndSet(false, true)) return;
        if (bridge == null) return;
        ConfigRegistry.bridge = bridge;
    }

    /**
     * 设置事件监听器，只允许设置一次
     *
     * @param e 事件监听器实例
     */
    public static void setLegacyConfig(EventListener e) {
        if (!legacyConfigSet.compareAndSet(false, true)) return;
        if (e == null) return;
        legacyConfig = e;
    }

    /**
     * 设置应用信息实例，只允许设置一次
     *
     * @param info 应用信息实例
     */
    public static void setLegacyContext(AppInfo info) {
        if (!contextSet.compareAndSet(false, true)) return;
        if (info == null) return;
        legacyContext = info;
    }

    /**
     * 注册使用统计相关监听器和事件
     * <p>
     * - 主动注册监听器监听配置变更
     * - 触发一次缓存和策略刷新事件
     */
    public static void registerUsageListeners() {
        // 添加配置变更监听器，按收到的键刷新缓存或重新应用策略
        AppSdk.addMapListener(new AppSdk.ResultListener() {
            @Override
            public void onResult(String s, Map<String, String> map) {
                // 包含第一个键时，通知统计模块刷新缓存
                if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    UsageStats.getInstance().recordEvent(1);
                }

                // 包含第二个键时，重新应用统计策略
                if (map.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    UsageStats.getInstance().applyStrategy();
                }
            }
        });

        // 主动触发一次缓存刷新和策略设置
        UsageStats.getInstance().recordEvent(1);
        UsageStats.getInstance().applyStrategy();
    }

    /**
     * 配置项变更回调接口
     */
    public interface Callback {
        /**
         * 当接收到配置变更时调用
         *
         * @param bundle  携带的数据包
         * @param context 应用上下文
         */
        void onReceive(Bundle bundle, Context context);
    }


    /**
     * 配置管理器接口，定义配置读取和注册方法
     */
    public interface Bridge {
        /**
         * 获取指定key的配置值，若不存在返回默认值
         *
         * @param key          配置项标识
         * @param defaultValue 默认值
         * @return 配置值或默认值
         */
        String getSetting(String key, String defaultValue);

        /**
         * 获取指定section和key的配置值，若不存在返回默认值
         *
         * @param section      配置分组
         * @param key          配置项标识
         * @param defaultValue 默认值
         * @return 配置值或默认值
         */
        String getSettingWithDefault(String section, String key, String defaultValue);

        /**
         * 注册消息监听器，监听指定key的配置变更
         *
         * @param listener 消息监听器
         * @param keys     监听的配置key列表
         */
        void register(AppSdk.MessageListener listener, String... keys);

        /**
         * 注册结果监听器，监听指定key的配置变更
         *
         * @param listener 结果监听器
         * @param keys     监听的配置key列表
         */
        void dispatch(AppSdk.ResultListener listener, String... keys);
    }

    /**
     * 配置值提供器接口
     */
    public interface ValueProvider {
        /**
         * 获取配置值
         *
         * @return 配置值
         */
        String getValue();
    }

    /**
     * 事件监听器接口
     */
    public interface EventListener {
        /**
         * 事件回调方法
         *
         * @param action 事件类型
         * @param flag   标志位
         * @param extra  额外数据包
         */
        void onEvent(String action, int flag, Bundle extra);
    }
}
