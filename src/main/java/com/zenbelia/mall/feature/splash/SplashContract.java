/*
 * Pairs the splash screen with its presenter: the presenter fetches startup data and answers
 * through onStartUp or startAnimation, and its execute triggers initSplashImage.
 */
package com.zenbelia.mall.feature.splash;

import android.content.Context;

import com.zenbelia.mall.bean.StartUp;
import com.zenbelia.mall.core.base.Task;

public interface SplashContract {

    interface SplashView {
        void initSplashImage();

        void onStartUp(StartUp startUp);

        void startAnimation();
    }

    interface SplashPresenter extends Task {
        void requestStartUp(Context context);

        void uploadRegistrationId(Context context, String registrationId);

        void cancelRequest(String url);
    }

}
