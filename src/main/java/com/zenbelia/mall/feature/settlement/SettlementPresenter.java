/*
 * Sends the settlement screen's server requests and routes each answer to the view passed to the
 * constructor. There are four requests: a checkout post that loads settlement data, a
 * payment-password post, an order submit that removes bought cart items and hands the new order to
 * PayManager, and a pay-success report. Each request starts from
 * HttpLoader.getBaseHttpParams(sourceData) and adds its own fields. Two flags drop repeat checkout
 * and submit calls while one is pending, and both the response handler and the error handler clear
 * them. orderId is shared state: the submit response writes it, and the two payment callback
 * classes read it later.
 */
package com.zenbelia.mall.feature.settlement;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenbelia.mall.bean.OrderSubmit;
import com.zenbelia.mall.bean.SelectedGoods;
import com.zenbelia.mall.bean.Settlement;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;
import com.zenbelia.mall.core.pay.PayManager;
import com.zenbelia.mall.core.pay.callback.PayResult;
import com.zenbelia.mall.core.pay.callback.PaymentCallback;
import com.zenbelia.mall.db.ShoppingCartDao;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements SettlementContract.SettlementView yet receives a
 * SettlementContract.SettlementPresenter; all UI effects go through that object or through toasts
 * on the activity each method receives.
 */
public class SettlementPresenter implements SettlementContract.SettlementView {

    /**
     * Set only by a successful submit response, before the payment starts, and read by the payment
     * callbacks when they fire; a newer submit replaces it.
     */
    private String orderId;
    // 是否正在提交
    private boolean checkoutInProgress = false;
    /**
     * Guards submitOrderWithPayment the way the flag above guards submitOrder; cleared in
     * handleSubmitResponse and in its onError.
     */
    private boolean submitInProgress = false;

    private final SettlementContract.SettlementPresenter view;

    public SettlementPresenter(@NonNull SettlementContract.SettlementPresenter view) {

        this.view = view;
    }


    /**
     * Does nothing; the screen's requests are started only by the methods below.
     */
    @Override
    public void execute() {
    }

    /**
     * 获取结算数据
     */
    @Override
    public void submitOrder(final SettlementActivity activity, int ctype, ArrayList<SelectedGoods> selectedGoodsList
            , int addressId, SourceData sourceData) {
        // A tap while a checkout request is pending is dropped with no feedback.
        if (checkoutInProgress) {
            return;
        }

        JsonObject httpParams = HttpLoader.getBaseHttpParams(sourceData);
        httpParams.addProperty("ctype", ctype);
        httpParams.addProperty("addressId", addressId);
        // A null list leaves SelectedGoodsListParam out of the request; an empty list sends it as
        // an empty array.
        if (selectedGoodsList != null) {
            JsonArray goodsList = new JsonArray();
            // Each selected item becomes one object with its order detail id, goods id, sku id and
            // count, so three items give a three-element array in list order.
            for (int i = 0; i < selectedGoodsList.size(); i++) {
                JsonObject goodsObject = new JsonObject();
                goodsObject.addProperty("orderDetailId", selectedGoodsList.get(i).getOrderDetailId());
                goodsObject.addProperty("goodsId", selectedGoodsList.get(i).getGoodsId());
                goodsObject.addProperty("skuId", selectedGoodsList.get(i).getSkuId());
                goodsObject.addProperty("goodsCount", selectedGoodsList.get(i).getGoodsCount());

                goodsList.add(goodsObject);
            }
            httpParams.add("SelectedGoodsListParam", goodsList);
        }
        // Set only after the parameters are built, just before the post goes out.
        checkoutInProgress = true;
        HttpLoader.post("https://appserviceapi.mall.example/api/android/cart/CheckOut"
                , httpParams, true, new JsonCallback<BaseResponse<Settlement>>() {

                    @Override
                    public void onSuccess(BaseResponse<Settlement> o, Call call, Response response) {
                        handleCheckoutResponse(o, call, response);
                    }

                    public void handleCheckoutResponse(BaseResponse<Settlement> baseResponse, Call call, Response response) {
                        // Cleared before the result code is checked, so any answer re-enables
                        // checkout. hideLoading runs on both success and network error.
                        checkoutInProgress = false;
                        view.hideLoading();

                        // Only code 200 passes data on; any other code shows the server message,
                        // and nothing at all when msg is empty.
                        if (baseResponse.code == 200) {
                            Settlement settlement = baseResponse.data;
                            view.onSettlementLoaded(settlement);
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.msg)) {
                                ToastUtils.showShortToast(activity, baseResponse.msg);
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Clearing the flag here too lets the user retry checkout after a network
                        // failure.
                        checkoutInProgress = false;
                        view.hideLoading();
                        ToastUtils.showShortToast(activity, "网络异常,请稍后重试");
                    }
                });
    }

    /**
     * 输入或设置支付密码
     */
    @Override
    public void showPrompt(final SettlementActivity activity, final String payPwd, final int actionType, SourceData sourceData) {
        // actionType picks the success behaviour: 0 passes the same payPwd to view.selectPayWay, 1
        // shows the server message and calls clearSelectedGoods, and any other value does nothing
        // on code 200.
        JsonObject httpParams = HttpLoader.getBaseHttpParams(sourceData);
        httpParams.addProperty("payPwd", payPwd);
        httpParams.addProperty("actionType", actionType);
        // No in-progress flag guards this request, so each call posts again.
        HttpLoader.post("https://appserviceapi.mall.example/api/android/pay/InputAndSetPayPwd"
                , httpParams, true, new JsonCallback() {

                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        // The callback is raw, so the parsed object is cast to BaseResponse before
                        // handling.
                        handlePasswordResponse((BaseResponse) o, call, response);
                    }

                    public void handlePasswordResponse(BaseResponse<Object> baseResponse, Call call
                            , Response response) {
                        if (baseResponse.code == 200) {
                            if (actionType == 0) {
                                view.selectPayWay(payPwd);
                            } else if (actionType == 1) {
                                if (!TextUtils.isEmpty(baseResponse.msg)) {
                                    ToastUtils.showShortToast(activity, baseResponse.msg);
                                }
                                view.clearSelectedGoods();
                            }
                        } else if (baseResponse.code == 2472) {
                            showPasswordLockedDialog(activity);
                            view.clearSelectedGoods();
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.msg)) {
                                ToastUtils.showShortToast(activity, baseResponse.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast(activity, "网络异常,请稍后重试");
                    }
                });
    }

    @Override
    public void submitOrderWithPayment(final SettlementActivity activity, final int ctype, final ArrayList<SelectedGoods> selectedGoodsList
            , final int addressId, final String idCard, final int isUsedAmount, final String payPwd
            , final String orderRemark, final int payWay, final SourceData sourceData) {

        // With pay way 1 the WeChat app must be installed; the check runs before the in-progress
        // guard, so the toast appears even while a submit is pending.
        if (payWay == 1) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
            if (!wxapi.isWXAppInstalled()) {
                ToastUtils.showShortToast(activity, "对不起，请您先安装微信");
                return;
            }
        }

        // Drops repeat submits until the pending one answers or fails.
        if (submitInProgress) {
            return;
        }

        // Same base parameters as checkout, plus the payment fields and the goods array built
        // below.
        JsonObject httpParams = HttpLoader.getBaseHttpParams(sourceData);
        httpParams.addProperty("ctype", ctype);
        httpParams.addProperty("addressId", addressId);
        httpParams.addProperty("idCard", idCard);
        httpParams.addProperty("isUsedAmount", isUsedAmount);
        // The payment password and identity number are sent in the same body as the order fields.
        httpParams.addProperty("payPwd", payPwd);
        httpParams.addProperty("orderRemark", orderRemark);
        httpParams.addProperty("payWay", payWay);
        // The goods array is built exactly as in submitOrder, including the null-list case.
        if (selectedGoodsList != null) {
            JsonArray goodsList = new JsonArray();
            for (int i = 0; i < selectedGoodsList.size(); i++) {
                JsonObject goodsObject = new JsonObject();
                goodsObject.addProperty("orderDetailId", selectedGoodsList.get(i).getOrderDetailId());
                goodsObject.addProperty("goodsId", selectedGoodsList.get(i).getGoodsId());
                goodsObject.addProperty("skuId", selectedGoodsList.get(i).getSkuId());
                goodsObject.addProperty("goodsCount", selectedGoodsList.get(i).getGoodsCount());

                goodsList.add(goodsObject);
            }
            httpParams.add("SelectedGoodsListParam", goodsList);
        }
        submitInProgress = true;
        HttpLoader.post("https://appserviceapi.mall.example/api/android/cart/SubmitOrder"
                , httpParams, true, new JsonCallback<BaseResponse<OrderSubmit>>() {

                    @Override
                    public void onSuccess(BaseResponse<OrderSubmit> o, Call call, Response response) {
                        handleSubmitResponse(o, call, response);
                    }

                    public void handleSubmitResponse(BaseResponse<OrderSubmit> baseResponse, Call call, Response response) {
                        // Cleared before the code is checked, so both success and a server-side
                        // failure allow a new submit.
                        submitInProgress = false;
                        if (baseResponse.code == 200) {
                            // The pay way from the response, not the payWay argument, selects the
                            // branch below; this local variable shadows the argument.
                            int payWay = baseResponse.data.getPayWay();
                            // Stored before PayManager.start because the payment callbacks read
                            // the field when they fire.
                            orderId = baseResponse.data.getOrderId();
                            // Cart items are removed as soon as the order exists, before any
                            // payment result, and this also triggers view.refresh.
                            clearCartItems(activity, ctype, selectedGoodsList);

                            // Response pay way 1 or 2 starts PayManager with that number and the
                            // matching callback class; 3 calls view.handleError(3, orderId) with
                            // no payment; any other value stops after the cart clearing.
                            if (payWay == 1) {//微信支付
                                PayManager.start(activity, 1, new PayCallbackWayOne(), orderId, sourceData);

                            } else if (payWay == 2) {
                                PayManager.start(activity, 2, new PayCallbackWayTwo(), orderId, sourceData);
                            } else if (payWay == 3) {
                                view.handleError(3, orderId);
                            }
                        } else {
                            if (!TextUtils.isEmpty(baseResponse.msg)) {
                                ToastUtils.showShortToast(activity, baseResponse.msg);
                            }
                            // Code 2459 also opens the identity editor after the message toast.
                            if (baseResponse.code == 2459) {
                                activity.openIdentityEdit();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Re-enables submitting after a network failure; the cart is left
                        // untouched on this path.
                        submitInProgress = false;
                        ToastUtils.showShortToast(activity, "网络异常,请稍后重试");
                    }

                });

    }

    /**
     * 显示密码锁定对话框
     */
    private void showPasswordLockedDialog(final SettlementActivity activity) {
        // Only confirm has an effect, dismissing the dialog if it is still showing; close and
        // forgot-password are empty.
        PasswordDialog.show(activity, "密码错误"
                , "您连续5次支付密码输入错误，示例商城已经为您锁定收益余额支付。如果忘记密码，可以到店铺管理中再次设置支付密码"
                , false, false, "确定", null, new PasswordDialog.PasswordDialogListener() {
                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onConfirm(Dialog dialog, String message, String subMessage) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onForgotPassword() {
                    }
                });
    }

    /**
     * 删除已选的数据
     */
    private void clearCartItems(Context context, int ctype, ArrayList<SelectedGoods> selectedGoodsList) {
        // Only ctype 0 touches the local cart database; other values skip straight to
        // view.refresh.
        if (ctype == 0) {
            // An exception from clearInvalidGoods is ignored so the bought items are still
            // removed.
            try {
                ShoppingCartDao.clearInvalidGoods(context);
            } catch (Exception e) {
            }
            if (selectedGoodsList != null && selectedGoodsList.size() > 0) {
                //清除刚购买的商品
                try {
                    // Removes each bought item by goods id and sku id; since one try wraps the
                    // whole loop, an exception stops the remaining removals.
                    for (int i = 0; i < selectedGoodsList.size(); i++) {
                        SelectedGoods selectedGoods = selectedGoodsList.get(i);
                        ShoppingCartDao.removeFromCart(context, selectedGoods.getGoodsId()
                                , selectedGoods.getSkuId());
                    }
                } catch (Exception e) {
                }
            }
        }
        view.refresh();
    }

    @Override
    public void showMessage(final SettlementActivity activity, final int payWay
            , final String orderId, SourceData sourceData) {
        // Reports a finished payment for orderId together with its pay way.
        JsonObject httpParams = HttpLoader.getBaseHttpParams(sourceData);
        httpParams.addProperty("payWay", payWay);
        httpParams.addProperty("orderId", orderId);
        HttpLoader.post("https://appserviceapi.mall.example/api/android/pay/PaySuccess"
                , httpParams, true, new JsonCallback() {

                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        handlePaySuccessResponse((BaseResponse) o, call, response);
                    }

                    public void handlePaySuccessResponse(BaseResponse<Object> baseResponse, Call call
                            , Response response) {

                        // The server message is shown first, whatever the code.
                        if (!TextUtils.isEmpty(baseResponse.msg)) {
                            ToastUtils.showShortToast(activity, baseResponse.msg);
                        }

                        // Code 200 calls view.setAddress(orderId); any other code calls
                        // view.verifyPassword with an empty text and the same orderId.
                        if (baseResponse.code == 200) {
                            view.setAddress(orderId);
                        } else {
                            view.verifyPassword("", orderId);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showShortToast(activity, "网络异常,请稍后重试");
                    }

                });

    }

    /**
     * 微信支付回调
     */
    private class PayCallbackWayOne extends PaymentCallback {

        @Override
        public void onSuccess(PayResult result) {
            // Success calls view.handleError with 1 and the orderId field as it stands when the
            // callback fires.
            view.handleError(1, orderId);
        }

        @Override
        public void onError(Exception e) {
            // Error and finish both call view.verifyPassword with orderId, differing only in the
            // message text.
            view.verifyPassword("支付未成功", orderId);
        }

        @Override
        public void onFinish() {
            view.verifyPassword("取消支付", orderId);
        }
    }

    /**
     * 支付方式2的回调
     */
    private class PayCallbackWayTwo extends PaymentCallback {

        @Override
        public void onSuccess(PayResult result) {
            // Same three outcomes as PayCallbackWayOne, except that success passes 2.
            view.handleError(2, orderId);
        }

        @Override
        public void onError(Exception e) {
            view.verifyPassword("支付未成功", orderId);
        }

        @Override
        public void onFinish() {
            view.verifyPassword("取消支付", orderId);
        }
    }


}
