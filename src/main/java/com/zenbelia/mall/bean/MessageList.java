package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * The message box: one row per message class with its latest message and unread count.
 */
public class MessageList {

    private ArrayList<Message> messageList;

    public ArrayList<Message> getMessageList() {
        return messageList;
    }

    /**
     * dataType 55 opens the class messages (type 1 or 2), 56 the goods taken off sale.
     */
    public static class Message {

        private String name;
        private String time;
        private String content;
        private String iconImgUrl;
        private int msgCount;
        private int dataType;
        private int type;
        private int sourceId;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public int getMsgCount() {
            return msgCount;
        }

        public int getDataType() {
            return dataType;
        }

        public int getType() {
            return type;
        }

        public int getSourceId() {
            return sourceId;
        }
    }
}
