package com.zenbelia.mall.feature.login;

import com.zenbelia.mall.bean.LoginData;
import com.zenbelia.mall.bean.SourceData;
import com.zenbelia.mall.core.base.Task;
import com.zenbelia.mall.core.thirdparty.login.LoginResult;

/**
 * 文 件 名: LoginContract
 */
public interface LoginContract {

    interface Presenter extends Task {
        /**
         * 执行密码方式登录
         * @param logonName 账户
         * @param password 密码
         * @param registrationId 推送注册id
         * @param data 登录来源（用户行为）
         */
        void loginByPassword(LoginActivity activity, String logonName, String password, String registrationId, SourceData data);

        /**
         * 执行第三方登录
         *
         * @param loginResult    第三方登录结果
         * @param registrationId 推送注册id
         * @param sourceData     登录来源（用户行为）
         */
        void loginByThirdParty(LoginActivity activity, LoginResult loginResult, String registrationId, SourceData sourceData);
    }

    interface Callback {
        /**
         * 登录成功时调用，处理后续事宜
         *
         * @param data 返回的用户信息
         */
        void onLoginSuccess(LoginData data);
    }

}
