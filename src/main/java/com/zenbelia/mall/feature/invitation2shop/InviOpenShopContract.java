/*
 * Defines the two sides of the screen: View2, which the activity implements to receive results,
 * and Presenter, which InviOpenShopPresenter implements to send the requests that feed it.
 */
package com.zenbelia.mall.feature.invitation2shop;

import android.content.Context;

import com.google.gson.JsonObject;
import com.zenbelia.mall.bean.InvitationInCome;
import com.zenbelia.mall.bean.InvitationMain;
import com.zenbelia.mall.bean.UserInfo;
import com.zenbelia.mall.core.base.Task;

public interface InviOpenShopContract {
    interface View2 {
        void showInviteOpenShopList(InvitationInCome inviteList);
        /**
         * Called when a list page fails, so the view can undo the paging step taken for that page.
         */
        void onInviteOpenShopListFailed();
        void showInvitation(InvitationMain invitation);
        void showUserInfo(UserInfo userInfo);
    }
    interface Presenter extends Task{
        void fetchInviteInfo(Context context, JsonObject params);
        void fetchInviteOpenShopList(Context context, JsonObject params);
        void fetchShopUserInfo(Context context, JsonObject params);
    }
}
