/*
 * Runs the identity screen's three network calls: loading the saved record, saving an edited one,
 * and uploading one ID photo. Each answers through the view passed to the constructor or through
 * toasts. Load and save each keep a flag that ignores a new call while their previous request is
 * still waiting for a callback, while uploads have no such flag and may overlap.
 */
package com.zenbelia.mall.feature.identityfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.AddressId;
import com.zenbelia.mall.bean.AddressInfo;
import com.zenbelia.mall.bean.Identity;
import com.zenbelia.mall.bean.ImgUrl;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 身份信息P
 */
public class IdentityPresenter implements IdentityContract.Presenter {

    /**
     * Set just before the request is posted and cleared in both callbacks; if neither callback
     * runs, later loads are ignored.
     */
    private boolean loading = false;
    private boolean saving = false;

    private final IdentityContract.View2 view;

    public IdentityPresenter(@NonNull IdentityContract.View2 view) {
        this.view = view;
    }

    /**
     * Left empty: all work starts from the contract's three methods.
     */
    @Override
    public void execute() {
    }

    @Override
    public void loadIdentity(final Context context, int addrID, SourceData sourceData) {
        if (!loading) {
            // The base parameters come from the caller's SourceData, with the address id added; a
            // 0 from a screen without an id is sent as-is.
            JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
            params.addProperty("addressId", addrID);
            loading = true;
            HttpLoader.post("https://appservice.example/api/android/user/GetIndentity", params, true,
                    new JsonCallback<BaseResponse<AddressInfo>>() {
                @Override
                public void onSuccess(BaseResponse<AddressInfo> response, Call call, Response rawResponse) {
                    loading = false;
                    // Only code 200 reaches the view; any other code shows the server's message
                    // when it has one, and the form stays as it was.
                    if (response.code == 200) {
                        Identity ide = response.data.getAddressInfo();
                        view.showIdentity(ide);
                    } else if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showShortToast(context, response.msg);
                    }
                }

                @Override
                public void onError(Call call, Response rawResponse, Exception e) {
                    super.onError(call, rawResponse, e);
                    loading = false;
                    ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                }
            });
        }
    }

    @Override
    public void saveIdentity(final Context context, Identity ide, SourceData sourceData) {
        if (!saving) {
            // The identity fields are nested under an addressInfo object on top of the base
            // parameters.
            JsonObject params = HttpLoader.getBaseHttpParams(sourceData);
            JsonObject addressInfo = new JsonObject();
            addressInfo.addProperty("addressId", TextUtils.isEmpty(String.valueOf(ide.getAddressId())) ? 0 : ide.getAddressId());
            addressInfo.addProperty("trueName", ide.getTrueName());
            addressInfo.addProperty("idCard", ide.getIdCard());
            addressInfo.addProperty("idCardPhotoA", ide.getIdCardPhotoA());
            addressInfo.addProperty("idCardPhotoB", ide.getIdCardPhotoB());
            params.add("addressInfo", addressInfo);
            saving = true;
            HttpLoader.post("https://appservice.example/api/android/user/AddOrUpateIndentity", params, true,
                    new JsonCallback<BaseResponse<AddressId>>() {
                @Override
                public void onSuccess(BaseResponse<AddressId> response, Call call, Response rawResponse) {
                    saving = false;
                    // The context is cast to EditIdentityActivity and finished on code 200, so
                    // this method must be called with that activity; the server's message is shown
                    // whether or not the save succeeded.
                    if (response.code == 200) {
                        ((EditIdentityActivity) context).finish();
                    }
                    if (!TextUtils.isEmpty(response.msg)) {
                        ToastUtils.showShortToast(context, response.msg);
                    }
                }

                @Override
                public void onError(Call call, Response rawResponse, Exception e) {
                    super.onError(call, rawResponse, e);
                    saving = false;
                    ToastUtils.showShortToast(context, "网络异常,请稍后重试");
                }
            });
        }
    }

    @Override
    public void uploadImage(final Context context, String fieldApi, File file, final int side) {
        // These form fields and the file, sent under the caller's field name, go in one upload
        // request.
        HashMap<String, String> hashMap = new HashMap<>();
        // Credentials come from the Zenbelia globals, not from SourceData. type is always sent as
        // the string "12".
        hashMap.put("userId", Zenbelia.userId);
        hashMap.put("auth", Zenbelia.auth);
        hashMap.put("userType", String.valueOf(Zenbelia.userType));
        hashMap.put("type", String.valueOf(12));
        HttpLoader.postFile("https://appservice.example/api/android/user/UploadImage", hashMap, true, fieldApi, file,
                new JsonCallback<BaseResponse<ImgUrl>>() {
            @Override
            public void onSuccess(BaseResponse<ImgUrl> response, Call call, Response rawResponse) {
                // On code 200 the returned URL goes back with the side that was passed in, so the
                // view can tell a front upload from a back one even when both are in flight.
                if (response.code == 200) {
                    view.onImageUploaded(side, response.data.getImgUrl());
                } else if (!TextUtils.isEmpty(response.msg)) {
                    ToastUtils.showShortToast(context, response.msg);
                }
            }

            @Override
            public void onError(Call call, Response rawResponse, Exception e) {
                // On a network error the view is not called, so that side's path on the screen
                // stays empty.
                super.onError(call, rawResponse, e);
                ToastUtils.showShortToast(context, "网络异常,请稍后重试");
            }
        });
    }
}
