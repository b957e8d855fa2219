/*
 * Holds the single account API implementation for the process; registration is a one-shot atomic
 * write, and the stored instance is read through apiRef.
 */
package app.account.sdk.registry;

import feature.host.main.app.setup.StringDecoder;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

/**
 * 账号库 API 注册表，保存唯一的 {@link AccountPartApi} 实现。
 */
public class AccountApiHolder {

    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    /**
     * 登记 API 实现，只允许一次，重复注册会被拒绝。
     *
     * @throws AssertionError 已有注册记录时抛出
     */
    public static void registerApi(AccountPartApi api) {
        // compareAndSet succeeds only while the slot is still null, so even a second registration
        // of the same object throws.
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
