package app.sdk.core.config;

/**
 * 作用：
 * <p>
 * LegacyConfigBase 的简单子类，内部配置项由父类维护
 **/

@Deprecated
public class LegacyConfig extends LegacyConfigBase {

    /**
     * 构造函数
     * 调用父类构造函数，参数均为 null 或 false
     */
    protected LegacyConfig() {
        super(null, null, null, false);
    }
}
