/*
 * Immutable value holder for ten string settings: server URL, app key, channel, secret, region,
 * language, version, package name, signature and an extra value. It can be built three ways. The
 * no-argument constructor makes every field empty. The main constructor stores each argument as
 * given. The flagged constructor blanks the chosen arguments and then delegates to the main one.
 * Four getters expose some of the fields, and equals, hashCode and toString all walk the ten
 * fields in declaration order.
 */
package app.data.config.entity.model;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 应用配置数据类
 */
public final class AppConfig {

    /**
     * Every field is public and final, so callers can read them directly as well as through the
     * getters. hashCode calls hashCode on each field, so a null passed to the main constructor
     * makes hashCode throw NullPointerException, while equals still works with nulls.
     */
    public final String serverUrl;
    public final String appKey;
    public final String channel;
    public final String secret;
    public final String region;
    public final String language;
    public final String version;
    public final String packageName;
    public final String signature;
    public final String extra;

    /**
     * 默认构造函数，使用空字符串作为默认值
     */
    public AppConfig() {
        // Gives the same result as the flagged constructor called with flags 1023, which has all
        // ten low bits set.
        this.serverUrl = "";
        this.appKey = "";
        this.channel = "";
        this.secret = "";
        this.region = "";
        this.language = "";
        this.version = "";
        this.packageName = "";
        this.signature = "";
        this.extra = "";
    }

    /**
     * 主构造函数
     */
    public AppConfig(String serverUrl, String appKey, 
                     String channel, String secret, 
                     String region, String language, 
                     String version, String packageName, 
                     String signature, String extra) {
        // Stores the references as passed, with no null or format checks.
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.channel = channel;
        this.secret = secret;
        this.region = region;
        this.language = language;
        this.version = version;
            this.packageName = packageName;
            this.signature = signature;
            this.extra = extra;
        }

    /**
     * 带默认参数的构造函数
     */
    public AppConfig(String serverUrl, String appKey,
                     String channel, String secret,
                     String region, String language,
                     String version, String packageName,
                     String signature, String extra,
                     int defaultFlags, DefaultConstructorMarker constructor) {
        // Each bit of defaultFlags, from 1 up to 512, replaces one argument, in parameter order,
        // with an empty string. For example, flags 5 (bits 1 and 4) blanks serverUrl and channel
        // and passes the other eight through. Higher bits and the marker argument are not read.
        this(
                (defaultFlags & 1) != 0 ? "" : serverUrl,
                (defaultFlags & 2) != 0 ? "" : appKey,
                (defaultFlags & 4) != 0 ? "" : channel,
                (defaultFlags & 8) != 0 ? "" : secret,
                (defaultFlags & 16) != 0 ? "" : region,
                (defaultFlags & 32) != 0 ? "" : language,
                (defaultFlags & 64) != 0 ? "" : version,
                (defaultFlags & 128) != 0 ? "" : packageName,
                (defaultFlags & 256) != 0 ? "" : signature,
                (defaultFlags & 512) != 0 ? "" : extra
        );
    }

    /**
     * 获取应用密钥
     */
    public final String getAppKey() {
        return appKey;
    }

    /**
     * 获取渠道
     */
    public final String getChannel() {
        return channel;
    }

    /**
     * 获取服务器URL
     */
    public final String getServerUrl() {
        return serverUrl;
    }

    /**
     * 获取密钥值
     */
    public final String getSecretValue() {
        // Returns the secret field, despite the different method name.
        return secret;
    }

    public String toString() {
        // Builds the text from ten StringDecoder.decode pieces, each followed by one field value
        // in declaration order, and closes it with ")".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.serverUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.channel + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.secret + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.region + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.language + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.version + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.signature + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.extra + ")";
    }

    public int hashCode() {
        // Folds the fields in the same order equals compares them, so equal configs get equal
        // hashes. int overflow simply wraps.
        int result = this.serverUrl.hashCode();
        result = result * 31 + this.appKey.hashCode();
        result = result * 31 + this.channel.hashCode();
        result = result * 31 + this.secret.hashCode();
        result = result * 31 + this.region.hashCode();
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.version.hashCode();
        result = result * 31 + this.packageName.hashCode();
        result = result * 31 + this.signature.hashCode();
        result = result * 31 + this.extra.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        // Returns true at once for the same instance and false for anything that is not an
        // AppConfig. Otherwise all ten fields must match under Intrinsics.areEqual, which treats
        // two nulls as equal.
        if (this != other) {
            if (other instanceof AppConfig) {
                AppConfig it = (AppConfig) other;
                if (Intrinsics.areEqual(this.serverUrl, it.serverUrl) && Intrinsics.areEqual(this.appKey, it.appKey) && Intrinsics.areEqual(this.channel, it.channel) && Intrinsics.areEqual(this.secret, it.secret) && Intrinsics.areEqual(this.region, it.region) && Intrinsics.areEqual(this.language, it.language) && Intrinsics.areEqual(this.version, it.version) && Intrinsics.areEqual(this.packageName, it.packageName) && Intrinsics.areEqual(this.signature, it.signature) && Intrinsics.areEqual(this.extra, it.extra)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
