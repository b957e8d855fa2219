/*
 * Turns a raw response string into a typed result, failing with NetException.
 */
package sdk.account.base.net.request;

import org.n.account.net.NetException;

public interface Parser<T> {
    T parse(boolean flag, String response) throws NetException;
}
