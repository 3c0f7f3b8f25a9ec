/*
 * Loads a page of invitation codes by posting the caller's parameters to the invite code list
 * endpoint, then passes the decoded list to the view. The request is asynchronous, and the JSON
 * callback hands over a typed response. Only a response with code 200 and data present reaches the
 * view.
 */
package com.zenbelia.mall.feature.invicodelist;

import android.content.Context;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.InvitationCodeList;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class InviCodeListPresenterImpl implements InviCodeListContract.Presenter {
    private InviCodeListContract.View view;

    public InviCodeListPresenterImpl(InviCodeListContract.View view) {
        this.view = view;
    }

    /**
     * Left empty; this presenter does its work only in fetchCodes.
     */
    @Override
    public void execute() { }

    @Override
    public void fetchCodes(final Context context, JsonObject params) {
        HttpLoader.post("https://appservice.shop.example/api/android/user/InviteCodeList", params, true, new
                JsonCallback<BaseResponse<InvitationCodeList>>() {
                    @Override
                    public void onSuccess(BaseResponse<InvitationCodeList> response, Call call, Response response2) {
                        handleResponse(response, call, response2);
                    }

                    public void handleResponse(BaseResponse<InvitationCodeList> response, Call call, Response response2) {
                        // Example: code 200 with null data, or any other code, shows the server's
                        // msg in a short toast and leaves the view untouched.
                        if (response.code == 200 && response.data != null) {
                            ArrayList<InvitationCodeList.InvitationCode> codes = response.data.getCodes();
                            view.onCodesLoaded(codes);
                        } else {
                            ToastUtils.showShortToast(context, response.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Errors get only the base callback's handling; the view is not told.
                        super.onError(call, response, e);
                    }
                });
    }
}
