/*
 * Holds one page of messages in detailList. Each MessageClass has content, a time string and an
 * icon image address, and each is read through getters only.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * One page of the messages of one class.
 */
public class MessageClassList {

    private ArrayList<MessageClass> detailList;

    public ArrayList<MessageClass> getDetailList() {
        return detailList;
    }

    public static class MessageClass {

        private String content;
        private String time;
        private String iconImgUrl;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }
    }
}
