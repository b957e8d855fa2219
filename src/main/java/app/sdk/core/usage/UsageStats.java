/*
 * Keeps usage counters in named preferences and answers limit questions through a swappable Policy
 * that is chosen by a remote config code. The singleton is built lazily through Holder, and
 * building it initializes PageCache and applies the remote strategy. Each isStrategy query first
 * calls clearIfChanged, which compares TimeSource.now() with the timestamp kept in default
 * preferences and wipes the named preferences when the two differ; only then does it ask the
 * current policy. setStrategy replaces the volatile policy under stateLock, while counters are
 * read and then rewritten through the preference editors.
 */
package app.sdk.core.usage;

import feature.host.main.app.setup.StringDecoder;
import sdk.base.core.AppSdk;
import sdk.lib.core.quota.prefs.PrefsStore;
import app.sdk.core.usage.store.TimeSource;
import sdk.lib.core.quota.config.PageCache;
import app.sdk.core.usage.policy.AllowAllPolicy;
import sdk.lib.core.quota.policy.DenyAllPolicy;
import sdk.lib.core.quota.policy.LimitPolicy;
import sdk.lib.core.quota.policy.Policy;

/**
 * 作用：
 * <p>
 * 该类用于统计和管理与使用相关的数据，支持多种计数策略的实现
 * 通过与不同的策略类定义的接口实现，本类将策略内部细节封装，其他地方仅通过接口实现与策略相关的功能
 * 使用单例模式保证全局唯一实例，动态调整策略行为
 * <p>
 * 根据远程配置的策略代码（0、1、2）在三种策略实现之间切换
 **/

public class UsageStats {

    // 单例静态持有者
    public static class Holder {
        // 懒加载的唯一实例
        public static final UsageStats INSTANCE = new UsageStats();

        /**
         * 获取单例实例
         *
         * @return UsageStats 唯一实例
         */
        public static UsageStats getInstance() {
            // INSTANCE is created when Holder is first loaded, on the first getInstance call, and
            // class initialization runs that construction only once.
            return INSTANCE;
        }
    }

    // 以下为 SharedPreferences 键名常量，用于持久化存储计数和时间戳
    // 第一阶计数
    public static final String countKeyOne;
    // 第二阶计数
    public static final String countKeyTwo;
    // 第三阶计数
    public static final String countKeyThree;
    // 第四阶计数
    public static final String countKeyFour;
    // 上次重置时间戳
    public static final String timestampKey;
    // 第五阶计数
    public static final String countKeyFive;

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Each preference key is resolved once, when the class loads, and every later read and
        // write reuses it.
        countKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
        countKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
        countKeyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
        countKeyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        countKeyFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // 当前使用的策略实例，volatile 保证可见性
    public volatile Policy strategy = new AllowAllPolicy();

    // 时间戳读取与计数清空的锁
    public final Object strategyLock = new Object();

    // 策略切换锁
    public final Object stateLock = new Object();

    // 内存缓存的时间戳，volatile 保证可见性
    public volatile long cachedTimestamp = 0L;

    // 当前生效的策略类型
    public int currentStrategy = 0;


    /**
     * 获取 UsageStats 单例实例
     *
     * @return UsageStats 单例
     */
    public static UsageStats getInstance() {
        return Holder.getInstance();
    }

    /**
     * 从远程读取当前策略类型
     *
     * @return 策略类型：0、1 或 2，无效值时为 0
     */
    public static int readStrategy() {
        // Fallback returned for any parsed code outside 0, 1 and 2.
        int initialized = 0;
        final String key = StringDecoder
                .decode(new byte[]{}, new byte[]{});
        final String defaultValue = StringDecoder
                .decode(new byte[]{-44}, new byte[]{});
        String value = AppSdk.getConfigValue(key, defaultValue);
        int intValue = 0;
        // A value that cannot be parsed, or a null value, makes parseInt throw; the catch leaves
        // intValue at 0. For example, "1" gives 1, "7" gives 0 and "abc" gives 0.
        try {
            intValue = Integer.parseInt(value);
        } catch (Exception e) {
            ;
        }
        int initValue = (intValue == 0 || intValue == 1 || intValue == 2)
                ? intValue : initialized;
        return initValue;
    }


    /**
     * 增加第五阶计数
     */
    public void incrementCountFive() {
        // Reads the stored count, which defaults to 0, and writes back one more, so a stored 4
        // becomes 5.
        int t = getCountFive();
        PrefsStore.getNamedEditor().putInt(countKeyFive, t + 1).apply();
    }

    /**
     * 记录一次事件（刷新缓存）
     *
     * @param x 命令标识
     */
    public void recordEvent(int x) {
        // Passes x unchanged to PageCache.refresh; ConfigRegistry's listener calls this with 1.
        PageCache.getInstance().refresh(x);
    }

    /**
     * 应用当前策略配置
     */
    public void applyStrategy() {
        // Reads the remote code again on every call, so a config change takes effect whenever
        // ConfigRegistry's listener calls this.
        setStrategy(readStrategy());
    }


    /**
     * 设置当前策略
     *
     * @param strategyCode 策略代码
     */
    public void setStrategy(int strategyCode) {
        // 如果策略未变化，直接返回
        if (currentStrategy == strategyCode) return;

        // The check outside the lock is a fast path; the repeated check inside stateLock is what
        // prevents two threads from building the same policy twice.
        synchronized (stateLock) {

            // 加锁后再次检查，避免并发时重复切换
            if (currentStrategy == strategyCode) return;

            // readStrategy only yields 0, 1 or 2, so the final else is reached only when a caller
            // passes another code directly; in that case currentStrategy already holds the new
            // code and strategy keeps the previous policy.
            currentStrategy = strategyCode;
            Policy policy;

            // 根据策略代码创建相应实例
            if (strategyCode == 0) {
                policy = new AllowAllPolicy();
            } else if (strategyCode == 1) {
                policy = new LimitPolicy();
            } else if (strategyCode == 2) {
                policy = new DenyAllPolicy();
            } else {
                // 未知代码，不处理
                return;
            }
            // Because strategy is volatile, the isStrategy queries on other threads see the new
            // policy without taking stateLock.
            strategy = policy;
        }
    }


    /**
     * 增加第三阶计数
     */
    public void incrementCountThree() {
        int v = getCountThree();
        PrefsStore.getNamedEditor().putInt(countKeyThree, v + 1).apply();
    }

    /**
     * 按需清空计数后，查询当前策略（underSizeLimit）
     *
     * @return 当前策略的判断结果
     */
    public boolean isStrategyOne() {
        // Clearing first means a policy never judges counters left over from an earlier timestamp.
        clearIfChanged();
        return strategy.underSizeLimit();
    }

    /**
     * 按需清空计数后，查询当前策略（underTotalLimit）
     *
     * @return 当前策略的判断结果
     */
    public boolean isStrategyTwo() {
        clearIfChanged();
        return strategy.underTotalLimit();
    }

    /**
     * 按需清空计数后，查询当前策略（underRateLimit）
     *
     * @return 当前策略的判断结果
     */
    public boolean isStrategyThree() {
        clearIfChanged();
        return strategy.underRateLimit();
    }

    /**
     * 按需清空计数后，查询当前策略（underBurstLimit）
     *
     * @return 当前策略的判断结果
     */
    public boolean isStrategyFour() {
        clearIfChanged();
        return strategy.underBurstLimit();
    }

    /**
     * 按需清空计数后，查询当前策略（underCountLimit）
     *
     * @return 当前策略的判断结果
     */
    public boolean isStrategyFive() {
        clearIfChanged();
        return strategy.underCountLimit();
    }

    /**
     * 按需清空计数后，查询当前策略（underTimeLimit）
     *
     * @return 当前策略的判断结果
     */
    public boolean isStrategySix() {
        clearIfChanged();
        return strategy.underTimeLimit();
    }


    /**
     * 增加第四阶计数
     */
    public void incrementCountFour() {
        int v = getCountFour();
        PrefsStore.getNamedEditor().putInt(countKeyTwo, v + 1).apply();
    }

    /**
     * 检查时间戳是否变化，如有则写入新时间戳并更新缓存
     *
     * @return true 表示时间戳发生变化
     */
    public final boolean checkTimestampChanged() {
        boolean changed = false;
        long now;
        try {
            now = TimeSource.now();
        } catch (Exception e) {
            // If the time source throws, the timestamp is treated as unchanged, so the counters
            // are kept.
            return false;
        }

        // The persisted timestamp is loaded once, under double-checked locking. A missing or zero
        // stored value leaves the cache at 0, so the load is tried again on the next call.
        if (cachedTimestamp == 0L) {
            synchronized (strategyLock) {
                if (cachedTimestamp == 0L) {
                    cachedTimestamp = PrefsStore.getDefaultPrefs().getLong(timestampKey, 0);
                }
            }
        }

        // Any difference counts as a change, whether the new time is earlier or later. For
        // example, cached 100 and now 101 stores 101 and returns true.
        if (now != cachedTimestamp) {
            changed = true;
        }

        if (changed) {
            // 将新时间戳写入并更新缓存
            PrefsStore.getDefaultEditor().putLong(timestampKey, now).apply();
            cachedTimestamp = now;
        }
        return changed;
    }


    /**
     * 如果时间戳发生变化，清空所有计数
     */
    public final void clearIfChanged() {
        // The named preferences are cleared in full, not only the five counters. The timestamp
        // lives in the default preferences, so it survives the clear.
        if (checkTimestampChanged()) {
            synchronized (strategyLock) {
                PrefsStore.getNamedEditor().clear().apply();
            }
        }
    }

    /**
     * 获取第四阶计数值
     *
     * @return 计数值，默认为0
     */
    public int getCountFour() {
        return PrefsStore.getNamedPrefs().getInt(countKeyTwo, 0);
    }

    /**
     * 获取第一阶计数值
     *
     * @return 计数值，默认为0
     */
    public int getCountOne() {
        return PrefsStore.getNamedPrefs().getInt(countKeyOne, 0);
    }

    /**
     * 获取第二阶计数值
     *
     * @return 计数值，默认为0
     */
    public int getCountTwo() {
        return PrefsStore.getNamedPrefs().getInt(countKeyFour, 0);
    }

    /**
     * 获取第三阶计数值
     *
     * @return 计数值，默认为0
     */
    public int getCountThree() {
        return PrefsStore.getNamedPrefs().getInt(countKeyThree, 0);
    }

    /**
     * 获取第五阶计数值
     *
     * @return 计数值，默认为0
     */
    public int getCountFive() {
        return PrefsStore.getNamedPrefs().getInt(countKeyFive, 0);
    }

    /**
     * 增加第一阶计数
     */
    public void incrementCountOne() {
        int t = getCountOne();
        PrefsStore.getNamedEditor().putInt(countKeyOne, t + 1).apply();
    }

    /**
     * 增加第二阶计数
     */
    public void incrementCountTwo() {
        int v = getCountTwo();
        PrefsStore.getNamedEditor().putInt(countKeyFour, v + 1).apply();
    }

    /**
     * 预热单例实例，避免首次调用延迟
     */
    public static void warmUp() {
        // Calling getInstance forces Holder to load, which runs the constructor and its remote
        // config read ahead of the first real query.
        getInstance();
    }

    /**
     * 构造函数，初始化缓存和策略
     */
    public UsageStats() {
        // The fields start with AllowAllPolicy and currentStrategy 0, so if the remote code is
        // also 0, applyStrategy leaves the policy as it is.
        PageCache.getInstance().init();
        applyStrategy();
    }
}
