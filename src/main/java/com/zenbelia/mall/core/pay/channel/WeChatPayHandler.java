/*
 * Pays an order through WeChat. When the WeChat app is installed, it posts the order id to the
 * server, fills a PayReq from the returned prepay data and sends it through the WeChat SDK. The
 * outcome comes back later as an intent, which ThirdPartyPayActivity forwards to onActivityResult.
 * There handleIntent turns the intent into a response that is mapped to the callback. Server or
 * network failures call onError, show a toast and finish the host activity.
 */
package com.zenbelia.mall.core.pay.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.bean.WeChatPay;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.pay.callback.PayResult;
import com.zenbelia.mall.core.pay.callback.PaymentCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 描述：微信支付
 */

public class WeChatPayHandler extends PayHandler {

    private Activity activity;
    private PaymentCallback callback;
    private IWXAPI api;

    public WeChatPayHandler(Activity activity , PaymentCallback callback) {
        super(activity , callback);
        this.activity = activity;
        this.callback = callback;
        // The API object is created without an app id; registerApp is called later, just before
        // the request is sent.
        api = WXAPIFactory.createWXAPI(activity , null);
    }

    @Override
    public void pay(Activity activity , PaymentCallback callback , String orderId ,  SourceData data) {
        if(isWeChatInstalled(activity)){
            requestOrder(activity , orderId , data);
        }
    }

    @Override
    public void onActivityResult(int requestCode , int responseCode , Intent data) {
        // The forwarded request and result codes are not read; handleIntent decodes the WeChat
        // response carried by the intent and delivers it to onResp.
        api.handleIntent(data, new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {

            }

            @Override
            public void onResp(BaseResp baseResp) {
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        callback.onSuccess(new PayResult());
                        break;

                    // A user cancel counts as finished, not as an error. Every other non-OK code
                    // goes to onError with WeChat's errStr.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        callback.onFinish();
                        break;

                    default:
                        callback.onError(new Exception(baseResp.errStr));
                }
            }
        });
    }

    @Override
    public void cancel() {

    }

    /**
     * Ignores its context argument and asks the SDK object created in the constructor.
     */
    public boolean isWeChatInstalled(Context context) {
        return api.isWXAppInstalled();
    }

    /**
     * Unlike the Alipay version, the callbacks here use the callback field rather than a
     * parameter; PayManager sets both to the same wrapped callback.
     */
    private void requestOrder(Activity activity,final String orderId, SourceData sourceData) {

        JsonObject object = HttpLoader.getBaseHttpParams(sourceData);
        object.addProperty("orderId",orderId);
        // Only the order id and the base parameters are sent, and a 200 reply with data moves on
        // to the SDK request.
        HttpLoader.post("https://appserviceapi.shop.example/api/android/pay/WeChatPay", object, true, new JsonCallback<BaseResponse<WeChatPay>>() {
            @Override
            public void onSuccess(BaseResponse<WeChatPay> o, Call call, Response response) {
                handleResponse((BaseResponse<WeChatPay>)o,call,response);

            }
            public void handleResponse(BaseResponse<WeChatPay> responseResponse, Call call, Response response)
            {
                // Same rule as for Alipay: on a non-200 code or missing data a toast is shown
                // when msg is non-empty, onError is called and the pay host closes.
                if(responseResponse.code==200 && responseResponse.data!=null)
                {
                    WeChatPay data = responseResponse.data;
                    startWeChatPay(data);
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
                // Network failures show the fixed retry-later toast, report the exception and
                // close the host activity.
                super.onError(call, response, e);
                ToastUtils.showShortToast(activity,"网络异常,请稍后重试");
                callback.onError(e);
                activity.finish();
            }

        });
    }

    private void startWeChatPay(WeChatPay data) {
        if(data!=null)
        {
            // Each PayReq field is copied from the server reply except the app id, which is a
            // constant that matches the id registered below.
            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = data.getPartnerId();
            req.prepayId  = data.getPrepayId();
            req.packageValue = data.getPackAge();
            req.nonceStr = data.getNonceStr();
            req.timeStamp = data.getTimeStamp();
            req.sign = data.getSign();
            // 将应用注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
            // sendReq does not return the payment outcome; the outcome arrives later through
            // onActivityResult.
            api.sendReq(req);
        }

    }
}
