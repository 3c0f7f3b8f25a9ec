/*
 * Pays an order through Alipay. It posts the order id with base parameters to the server, and on a
 * 200 reply with data it hands the returned order string to the Alipay SDK on a worker thread. The
 * SDK result comes back as a message to handler, which maps the result status to the callback.
 * Server or network failures call onError, show a toast and finish the host activity.
 */
package com.zenbelia.mall.core.pay.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.AliPay;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.pay.callback.AliPayResult;
import com.zenbelia.mall.core.pay.callback.PayResult;
import com.zenbelia.mall.core.pay.callback.PaymentCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：支付宝
 */

public class AliPayHandler extends PayHandler {
    private Activity activity;
    private PaymentCallback callback;

    public AliPayHandler(Activity activity, PaymentCallback callback) {
        super(activity, callback);
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void pay(Activity activity, PaymentCallback callback, String orderId, SourceData data) {
        requestOrder(activity,callback, orderId, data);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {

    }

    /**
     * The callbacks inside use this method's activity and callback parameters; PayManager passes
     * the same objects that it gave to the constructor.
     */
    private void requestOrder(Activity activity,PaymentCallback callback, String orderId, SourceData sourceData) {
        JsonObject object = HttpLoader.getBaseHttpParams(sourceData);
        object.addProperty("orderId",orderId);
        // The reply is parsed as a BaseResponse holding AliPay data; only code 200 with non-null
        // data leads on to the SDK.
        HttpLoader.post("https://appserviceapi.shop.example/api/android/pay/AliPay", object, true, new JsonCallback<BaseResponse<AliPay>>() {
            @Override
            public void onSuccess(BaseResponse<AliPay> o, Call call, Response response) {
                handleResponse((BaseResponse<AliPay>)o,call,response);

            }
            public void handleResponse(BaseResponse<AliPay> responseResponse, Call call, Response response)
            {
                // On a non-200 code or missing data a toast is shown when msg is non-empty,
                // onError is called and the pay host closes.
                if(responseResponse.code==200 && responseResponse.data!=null)
                {
                    AliPay data = responseResponse.data;
                    startAlipay(activity,data);
                }else{
                    if(!TextUtils.isEmpty(responseResponse.msg)){
                        ToastUtils.showShortToast(activity,responseResponse.msg);
                    }
                    callback.onError(new Exception());
                    activity.finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A network failure shows a fixed "network error, try again later" toast, reports
                // the exception itself and closes the host activity.
                super.onError(call, response, e);
                ToastUtils.showShortToast(activity,"网络异常,请稍后重试");
                callback.onError(e);
                activity.finish();
            }

        });
    }



    private void startAlipay(Activity activity,AliPay data) {
        if(data!=null)
        {
            // The order string is held in a final local so the worker thread's runnable can read
            // it.
            final String orderString =  data.getOrderString();

            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(activity);
                    // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                    // thread; true asks the SDK to show its loading dialog.
                    Map<String, String> result = alipay.payV2(orderString, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    // The result map is posted as message 1 so that the callbacks run on handler's
                    // thread rather than on the worker.
                    handler.sendMessage(msg);
                }
            };

            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }


    /**
     * Built with the no-argument constructor while this object is constructed, so it binds to the
     * looper of the constructing thread. dispatch runs from the activity's onCreate, which puts
     * the callbacks on the main thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg== null || msg.obj == null)
            {
                return;
            }
            switch (msg.what) {
                case 1:
                    Map<String,String> map= (Map<String, String>) msg.obj;
                    AliPayResult payResult = new AliPayResult(map);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A user cancel (6001) is reported through onFinish, as WeChat's; any
                        // other status through onError with an empty exception.
                        callback.onSuccess(new PayResult());
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        callback.onFinish();
                    } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                        callback.onError(new Exception());
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
