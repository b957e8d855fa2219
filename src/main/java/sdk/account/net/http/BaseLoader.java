/*
 * Base type that HttpLoader extends to serve as a RequestCall.
 */
package sdk.account.net.http;

import sdk.account.base.net.request.RequestCall;

public abstract class BaseLoader<T> implements RequestCall<T> {}
