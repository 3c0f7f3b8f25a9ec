/*
 * Posts the three requests for the invite screen and passes the parsed results to the View2 given
 * to its constructor. Each request goes through HttpLoader.post with a JsonCallback typed to the
 * expected body. Success paths call the matching show method. The list request also reports
 * failures through onInviteOpenShopListFailed so the view can roll back its offset.
 */
package com.zenbelia.mall.feature.invitation2shop;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.InvitationInCome;
import com.zenbelia.mall.bean.InvitationMain;
import com.zenbelia.mall.bean.UserInfoData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class InviOpenShopPresenter implements InviOpenShopContract.Presenter {
    private InviOpenShopContract.View2 view;

    public InviOpenShopPresenter(InviOpenShopContract.View2 view) {
        this.view = view;
    }

    @Override
    public void fetchInviteInfo(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/user/InviteOpenShop", params, true,
                new JsonCallback<BaseResponse<InvitationMain>>() {
            @Override
            public void onSuccess(BaseResponse<InvitationMain> data, Call call, Response response) {
                handleInviteInfo(data, call, response);
            }

            private void handleInviteInfo(BaseResponse<InvitationMain> data, Call call, Response response) {
                // Success here needs both code 200 and a non-null body; anything else shows the
                // server message as a toast.
                if (data.code == 200 && data.data != null) {
                    InvitationMain invitation = data.data;
                    view.showInvitation(invitation);
                } else {
                    ToastUtils.showShortToast(context, data.msg);
                }
            }
        });
    }

    @Override
    public void fetchInviteOpenShopList(final Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/user/InviteOpenShopList", params, true,
                new JsonCallback<BaseResponse<InvitationInCome>>() {
            @Override
            public void onSuccess(BaseResponse<InvitationInCome> data, Call call, Response response) {
                handleInviteList(data, call, response);
            }

            private void handleInviteList(BaseResponse<InvitationInCome> data, Call call, Response response) {
                // For the list, success is judged by an empty msg rather than by code. A non-empty
                // msg is shown as a toast and reported as a failed page.
                if (TextUtils.isEmpty(data.msg)) {
                    InvitationInCome inviteList = data.data;
                    view.showInviteOpenShopList(inviteList);
                } else {
                    ToastUtils.showShortToast(context, data.msg);
                    view.onInviteOpenShopListFailed();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                view.onInviteOpenShopListFailed();
            }
        });
    }

    @Override
    public void fetchShopUserInfo(Context context, JsonObject params) {
        HttpLoader.post("https://api.shop.example/api/android/user/GetShopUserInfo", params, true,
                new JsonCallback<BaseResponse<UserInfoData>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfoData> data, Call call, Response response) {
                handleUserInfo(data, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            private void handleUserInfo(BaseResponse<UserInfoData> data, Call call, Response response) {
                // The response and its body are checked. When either is null, the header stays
                // as it was.
                if (data != null && data.data != null) {
                    view.showUserInfo(data.data.getUserInfo());
                }
            }
        });
    }

    /**
     * Empty body; the requests are started only through the three fetch methods.
     */
    @Override
    public void execute() {
    }
}
