/*
 * Callback pair for a payment outcome: a result string, or an error.
 */
package paysdk.core.lib.base.module.payment;

/**
 * Callback
 */

public interface ResultListener {

    void onResult(String result);

    void onError();
}
