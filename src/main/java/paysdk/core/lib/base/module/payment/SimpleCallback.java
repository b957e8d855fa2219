/*
 * Success or failure notice for OrderService.submitOrder, with no payload.
 */
package paysdk.core.lib.base.module.payment;

public interface SimpleCallback {
    void onSuccess();

    void onFailure();
}
