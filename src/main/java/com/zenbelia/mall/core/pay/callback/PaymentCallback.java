package com.zenbelia.mall.core.pay.callback;

/**
 * Callers learn a payment's outcome through onError2 or onSuccess3, and then through onFinish2.
 */
public abstract class PaymentCallback {

    /**
     * Handles payment error
     *
     * @param exception error
     */
    public abstract void onError2(Exception exception);

    /**
     * Handles pay success
     *
     * @param result pay result object
     */
    public abstract void onSuccess3(PayResult result);

    /**
     * Handles pay finish action
     */
    public abstract void onFinish2();


}
