/*
 * Fetches the user's address list from the server with one POST and hands the result to a View2.
 * loadAddresses raises a loading flag before the request and both callbacks lower it, so a call
 * made while a request is still open does nothing. Every outcome calls hideLoading first. A body
 * code of 200 then passes the list to showAddresses, while other codes and network errors only
 * show a toast.
 */
package com.zenbelia.mall.feature.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.Address;
import com.zenbelia.mall.bean.AddressList;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class AddressListPresenter implements AddressListContract.Presenter {

    /**
     * Set to true when a request starts and back to false in both the success and error paths;
     * while it is true, loadAddresses returns without sending anything.
     */
    private boolean loading = false;
    private final AddressListContract.View2 view;

    public AddressListPresenter( @NonNull AddressListContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadAddresses(Context context, SourceData sourceData) {

        if (!loading) {
            JsonObject params = HttpLoader.getBaseHttpParams(sourceData);

            loading = true;
            HttpLoader.post("https://api.shop.example/api/android/user/UserAddressList", params, true,
                    new JsonCallback<BaseResponse<AddressList>>() {

                        @Override
                        public void onSuccess(BaseResponse<AddressList> module, Call call, Response response) {
                            handleAddressList(module, call, response);
                        }

                        // Runs for every completed HTTP exchange, including replies whose body
                        // code is not 200. The flag is cleared and the spinner hidden before the
                        // branch, so both outcomes end the load.
                        public void handleAddressList(BaseResponse<AddressList> baseResponse, Call call, Response response) {
                            loading = false;

                            view.hideLoading();

                            if (baseResponse.code == 200) {
                                ArrayList<Address> addressList = baseResponse.data.getAddressList();
                                // A 200 reply without a list hides the spinner and leaves the
                                // view's contents as they were.
                                if (addressList != null) {
                                    view.showAddresses(addressList);
                                }

                            } else {

                                String msg = baseResponse.msg;

                                // A null or empty server message shows no toast at all.
                                if (!TextUtils.isEmpty(msg)) {
                                    ToastUtils.showShortToast(context, msg);
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // For transport failures the flag is reset so the user can load again,
                            // and a fixed network error toast is shown instead of any server
                            // message.
                            super.onError(call, response, e);
                            loading = false;

                            view.hideLoading();

                            ToastUtils.showShortToast(context, "网络异常,请稍后重试");

                        }
                    });
        }
    }

    @Override
    public void execute() {

    }

}
