package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * One goods item and the users who bought it.
 */
public class VisitorList {

    private GoodsInfoBean goodsInfo;
    private ArrayList<CompleteUserListBean> completeUserList;

    public GoodsInfoBean getGoodsInfo() {
        return goodsInfo;
    }

    public ArrayList<CompleteUserListBean> getCompleteUserList() {
        return completeUserList;
    }

    /** The same goods fields as a visitor's goods list row. */
    public static class GoodsInfoBean extends VisitorGoodsList.GoodsListBean {
    }

    public static class CompleteUserListBean {

        private String completeUserNick;
        private String completeUserPhoto;
        private String completeTimeStr;

        public String getCompleteUserNick() {
            return completeUserNick;
        }

        public String getCompleteUserPhoto() {
            return completeUserPhoto;
        }

        public String getCompleteTimeStr() {
            return completeTimeStr;
        }
    }
}
