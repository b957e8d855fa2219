/*
 * Two-way hook that may transform a request before sending and a response afterwards.
 */
package sdk.account.base.net.request;

public interface Interceptor<E, T> {
    E onRequest(E e);

    T onResponse(T t);
}
