/*
 * Executable request that can also convert back into a builder for re-configuration.
 */
package sdk.account.base.net.request;

public interface RequestCall<T> {
    void execute();

    RequestBuilder<T> toBuilder();
}
