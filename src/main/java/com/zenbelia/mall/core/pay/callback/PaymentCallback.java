package com.zenbelia.mall.core.pay.callback;

/**
 * Callers learn a payment's outcome through onError or onSuccess, and then through onFinish.
 */
public abstract class PaymentCallback {

    /**
     * Handles payment error
     *
     * @param exception error
     */
    public abstract void onError(Exception exception);

    /**
     * Handles pay success
     *
     * @param result pay result object
     */
    public abstract void onSuccess(PayResult result);

    /**
     * Handles pay finish action
     */
    public abstract void onFinish();


}
