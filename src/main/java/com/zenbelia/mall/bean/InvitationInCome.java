package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * One page of the shops opened through the owner's invitations, with what each brought in.
 */
public class InvitationInCome {

    private ArrayList<InviteOpenShopListBean> inviteOpenShopList;

    public ArrayList<InviteOpenShopListBean> getInviteOpenShopList() {
        return inviteOpenShopList;
    }

    public static class InviteOpenShopListBean {

        private String shopName;
        private String shopUserName;
        private String totalAmount;

        public String getShopName() {
            return shopName;
        }

        public String getShopUserName() {
            return shopUserName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }
    }
}
