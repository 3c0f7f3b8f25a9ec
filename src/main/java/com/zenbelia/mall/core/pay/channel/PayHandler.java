/*
 * Contract for one payment channel. PayManager creates a handler for each payment, calls pay,
 * forwards activity results to onActivityResult and calls cancel on reset.
 */
package com.zenbelia.mall.core.pay.channel;

import android.app.Activity;
import android.content.Intent;

import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.pay.callback.PaymentCallback;

/**
 * 描述：支付处理器
 */

public abstract class PayHandler {
	public PayHandler(Activity activity , PaymentCallback callback) {}

	public abstract void pay(Activity activity , PaymentCallback callback , String orderId , SourceData sourceData);

	public abstract void cancel();

	public abstract void onActivityResult(int requestCode , int responseCode , Intent data);

}
