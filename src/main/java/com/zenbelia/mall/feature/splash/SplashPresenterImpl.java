/*
 * Calls the mall API for the splash screen and reports back to the view. requestStartUp posts the
 * first-launch flag and MAC address; a reply with data goes to onStartUp, while a reply without
 * data or an error calls startAnimation, so the splash still moves on. uploadRegistrationId posts
 * the push id and ignores the reply, and execute only asks the view to set up its image and
 * animator.
 */
package com.zenbelia.mall.feature.splash;

import android.content.Context;
import android.support.annotation.NonNull;

import com.blankj.utilcode.utils.DeviceUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.JsonObject;
import com.zenbelia.mall.Zenbelia;
import com.zenbelia.mall.bean.StartUp;
import com.zenbelia.mall.core.http.BaseResponse;
import com.zenbelia.mall.core.http.HttpLoader;
import com.zenbelia.mall.core.http.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class SplashPresenterImpl implements SplashContract.SplashPresenter {

    private final SplashContract.SplashView view;

    public SplashPresenterImpl(@NonNull SplashContract.SplashView view) {
        this.view = view;
    }

    @Override public void execute() {
        view.initSplashImage();
    }

    @Override public void uploadRegistrationId(Context context, String registrationId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("registrationId", registrationId);
        jsonObject.addProperty("apnsToken", "");// apnsToken 传空字符串
        HttpLoader.post("https://mall-api.example/api/android/system/GetApnsTokenAndJiGuangNo", jsonObject, true, new JsonCallback() {
            @Override public void onSuccess(Object s, Call call, Response response) {
                handleRegistrationResponse((BaseResponse) s, call, response);
            }

            // Empty on purpose: nothing is done with the upload reply.
            public void handleRegistrationResponse(BaseResponse<Object> body, Call call, Response response) {
            }

            @Override public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override public void requestStartUp(Context context) {
        SPUtils spUtils = new SPUtils(context, "SP_XML_NAME");
        // A missing key reads as 1, so the first call sends 1 and stores 0, and every later call
        // sends 0.
        int isFistStartUp = spUtils.getInt("SPLASH_FIRST", 1);
        if (isFistStartUp == 1) {
            spUtils.putInt("SPLASH_FIRST", 0);
        }

        JsonObject object = new JsonObject();
        object.addProperty("isFirstStartUp", isFistStartUp);
        object.addProperty("macId", DeviceUtils.getMacAddress(context));
        HttpLoader.post("https://mall-api.example/api/android/system/startup", object, true, new JsonCallback<BaseResponse<StartUp>>() {
            @Override public void onSuccess(BaseResponse<StartUp> s, Call call, Response response) {
                handleStartUpResponse(s, call, response);
            }

            public void handleStartUpResponse(BaseResponse<StartUp> body, Call call, Response response) {
                StartUp result = body.data;
                if (result != null) {
                    // The token is set on the global Zenbelia field before onStartUp, so it is in
                    // place by the time the view navigates on.
                    Zenbelia.interfaceToken = result.getInterfacetoken();//获取InterfaceToken
                    view.onStartUp(result);
                } else {
                    // A reply without data still starts the timer, so the splash moves on.
                    view.startAnimation();
                }
            }

            @Override public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network or parse failure the timer also starts, so an offline launch still
                // leaves the splash.
                view.startAnimation();
            }
        });
    }

    @Override public void cancelRequest(String url) {
        HttpLoader.cancel(url);
    }
}
