/*
 * Fetches the user's address list and passes it to an AddressListView. loadAddresses builds a body
 * from the global Zenbelia login fields plus a nested sourceData object and posts it only when no
 * list request is pending. Each completion clears the flag and calls hideLoading before looking at
 * the result: a 200 reply shows a non-null list, and any other reply toasts its message.
 */
package com.zenbelia.mall.feature.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.AddressList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Loads the user's address list and updates the view.
 */

public class AddressListPresenterImpl implements AddressListContract2.AddressListPresenter {

    /**
     * Blocks overlapping list requests; it is cleared on both completion paths, so a failed
     * request does not lock out later loads.
     */
    private boolean requestInFlight = false;

    private final AddressListContract2.AddressListView view;

    public AddressListPresenterImpl(@NonNull AddressListContract2.AddressListView view) {
        this.view = view;
    }

    @Override
    public void loadAddresses(final Context context, SourceData sourceData) {
        if (requestInFlight) {
            return;
        }
        JsonObject param = new JsonObject();
        // An empty userId is sent as "0" rather than as an empty string.
        param.addProperty("userId", TextUtils.isEmpty(Zenbelia.userId) ? "0" : Zenbelia.userId);
        param.addProperty("auth", Zenbelia.auth);
        param.addProperty("userType", Zenbelia.userType);
        // 来源信息
        JsonObject sourceObj = new JsonObject();
        // sourceData must be non-null; its three fields are copied one by one into a nested object
        // rather than through getBaseHttpParams.
        sourceObj.addProperty("sourcePage", sourceData.getSourcePage());
        sourceObj.addProperty("sourceType", sourceData.getSourceType());
        sourceObj.addProperty("sourceEventCode", sourceData.getSourceEventCode());

        param.add("sourceData", sourceObj);

        requestInFlight = true;
        HttpLoader.post("https://api.mall.example/api/android/user/UserAddressList", param, true,
                new JsonCallback<BaseResponse<AddressList>>() {

                    @Override
                    public void onSuccess(BaseResponse<AddressList> response, Call call, Response rawResp) {
                        handleResponse(response, call, rawResp);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        requestInFlight = false;
                        view.hideLoading();
                    }

                    // 处理地址列表结果
                    void handleResponse(BaseResponse<AddressList> response, Call call, Response rawResp) {
                        requestInFlight = false;
                        // Called before the code check, so the loading state ends whatever the
                        // reply code.
                        view.hideLoading();
                        if (response.code == 200) {
                            ArrayList<Address> addressList = response.data.getAddressList();
                            // A null list on a 200 reply shows nothing and leaves the view's
                            // current contents unchanged.
                            if (addressList != null) {
                                view.showAddresses(addressList);
                            }
                        } else {
                            // A failure code with no message ends with nothing shown beyond
                            // hideLoading.
                            if (!TextUtils.isEmpty(response.msg)) {
                                ToastUtils.showShortToast(context, response.msg);
                            }
                        }
                    }
                });
    }

    @Override
    public void execute() {
    }
}
