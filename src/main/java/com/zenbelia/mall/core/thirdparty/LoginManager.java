/*
 * Runs a third-party login inside an Activity. startLogin stores the type, a wrapped callback and
 * the interactive flag in static fields, then launches ThirdPartyActionActivity. That activity's
 * onCreate calls performLogin to build a handler for the stored type, and its result hooks reach
 * the handler through forwardResult. Because all state is static, only one login is held at a
 * time, and the wrapper clears it when the login ends.
 */
package com.zenbelia.mall.core.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenbelia.mall.core.thirdparty.login.LoginCallback;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;
import com.zenbelia.mall.core.thirdparty.login.wechat.ActivityLoginHandler;
import com.zenbelia.mall.core.thirdparty.login.wechat.LoginHandler;

public class LoginManager {

    private static int loginType;
    private static LoginCallback loginCallback;
    private static LoginHandler loginHandler;
    private static boolean interactive;

    public static void startLogin(Context context, int type, LoginCallback callback, boolean isInteractive) {
        LoginManager.loginType = type;
        // The wrapper makes every outcome call reset before it reaches the caller's callback.
        LoginManager.loginCallback = new LoginManager.LoginCallbackWrapper(callback);
        LoginManager.interactive = isInteractive;
        // Code 909 is what makes ThirdPartyActionActivity route to performLogin.
        context.startActivity(ThirdPartyActionActivity.createIntent(context, 909));
    }

    private static class LoginCallbackWrapper extends LoginCallback{

        private LoginCallback delegate;

        LoginCallbackWrapper(LoginCallback callback){
            this.delegate = callback;
        }

        /**
         * reset runs before the delegate, so a new startLogin made during the delegate call, such
         * as a retry, keeps its state.
         */
        @Override
        public void onSuccess(LoginResult result) {
            reset();
            delegate.onSuccess(result);
        }

        @Override
        public void onFailure(Exception exception) {
            reset();
            delegate.onFailure(exception);
        }

        @Override
        public void onCancel() {
            reset();
            delegate.onCancel();
        }
    }

    /**
     * Releases the current handler and returns every field to its default. Each wrapper outcome
     * calls it.
     */
    public static void reset() {
        if(loginHandler != null) {
            loginHandler.release();
        }
        loginHandler = null;
        loginCallback = null;
        loginType = 0;
        interactive = false;
    }

    public static void performLogin(Activity activity) {
        // Only type 1 builds a handler. Types 2 and 3 leave it null, so the activity is finished
        // below without logging in.
        switch (loginType) {
            case 1:
                loginHandler = new ActivityLoginHandler(activity, loginCallback, interactive);
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                activity.finish();
                break;
        }
        if (loginHandler != null) {
            loginHandler.login(activity, loginCallback, interactive);
        } else {
            activity.finish();
        }
    }

    /**
     * Request and result codes are passed on unchanged; onNewIntent supplies 0 for both.
     */
    static void forwardResult(int request, int result, Intent data) {
        if (loginHandler != null) {
            loginHandler.onActivityResult(request, result, data);
        }
    }
}
