/*
 * Callbacks for a request's start, success with result, error with code and message, and finish.
 */
package sdk.account.base.net.request;

public interface RequestListener<T> {
    void onError(int code, String message);

    void onFinish();

    void onStart();

    void onSuccess(T t);
}
