/*
 * Holds one pending payment in static fields and runs it through a host activity. start records
 * the pay type, the wrapped callback, the order id and the source data, then opens
 * ThirdPartyPayActivity. That activity calls dispatch, which builds the WeChat or Alipay handler
 * and starts payment, and it later forwards returned intents and results here. The wrapped
 * callback calls reset after any outcome, dropping the handler and callback and setting the pay
 * type back to 0.
 */
package com.zenbelia.mall.core.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.pay.callback.PayResult;
import com.zenbelia.mall.core.pay.callback.PaymentCallback;
import com.zenbelia.mall.core.pay.channel.AliPayHandler;
import com.zenbelia.mall.core.pay.channel.PayHandler;
import com.zenbelia.mall.core.pay.channel.WeChatPayHandler;

/**
 * 描述：支付管理器
 */
public class PayManager {
	private static int payType;
	private static PaymentCallback callback;
	private static PayHandler handler;
	private static String orderId;
	private static SourceData sourceData;

	public static void start(Context context ,
			int payType ,
			PaymentCallback callback ,
			String orderId ,
			SourceData sourceData)
	{
		PayManager.payType = payType;
		// The caller's callback is wrapped before it is stored, so every success, error or finish
		// also runs reset.
		PayManager.callback = new PayManager.CallbackWrapper(callback);
		PayManager.orderId = orderId;
		PayManager.sourceData = sourceData;
		context.startActivity(ThirdPartyPayActivity.createIntent(context));
	}

	public static void dispatch(Activity activity) {
		// A value of 1 selects WeChat and 2 selects Alipay; any other value, including 0 after
		// reset, closes the host activity without paying.
		switch (payType) {
			//微信支付
			case 1:
				handler = new WeChatPayHandler(activity, callback);
				break;
			//支付宝支付
			case 2:
				handler = new AliPayHandler(activity, callback);
				break;
			default:
				activity.finish();
				return;
		}
		handler.pay(activity, callback, orderId, sourceData);
	}

	/**
	 * Called by ThirdPartyPayActivity; results that arrive after reset are dropped because handler
	 * is then null.
	 */
	static void onActivityResult(int requestCode , int responseCode , Intent data) {
		if (handler != null) {
			handler.onActivityResult(requestCode, responseCode, data);
		}
	}

	public static void reset() {
		if (handler != null) {
			handler.cancel();
		}
		handler = null;
		callback = null;
		payType = 0;
	}

	private static class CallbackWrapper extends PaymentCallback {

		private PaymentCallback delegate;

		CallbackWrapper(PaymentCallback delegate) {
			this.delegate = delegate;
		}

		@Override
		public void onSuccess(PayResult result) {
			delegate.onSuccess(result);
			reset();
		}

		@Override
		public void onError(Exception e) {
			delegate.onError(e);
			reset();
		}

		@Override
		public void onFinish() {
			delegate.onFinish();
			reset();
		}
	}
}
