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

    public static class GoodsInfoBean {

        private int goodsId;
        private String goodsName;
        private String imgUrl;
        private int saleCount;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getSaleCount() {
            return saleCount;
        }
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
