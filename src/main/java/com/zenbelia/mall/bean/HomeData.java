/*
 * Holds the dashboard data of the home and "me" tabs. Profit figures and the order count are
 * strings, and the unread count is an int. Each tap target (a module, an advert, or either tip)
 * pairs an int dataType with a String dataValue. MessageInfo holds one message with a title, an
 * image and content, and serviceUrl holds the service page address.
 */
package com.zenbelia.mall.bean;

import java.util.List;

/**
 * Dashboard of the home and "me" tabs: profit figures, module entries, a message to show once,
 * adverts and the customer service page.
 */
public class HomeData {

    /**
     * These amounts and the order count below are strings, so summing or comparing them needs
     * parsing first.
     */
    private String todayProfit;
    private String thisMonthProfit;
    private String totalProfit;
    private String todayOrderNum;
    /**
     * This is the only figure kept as an int, so an absent value reads as 0 rather than null.
     */
    private int unReadMsgNum;
    private List<ModuleDataBean> moduleData;
    private MessageInfo messageInfo;
    /**
     * Each tip comes as three fields: its text, a dataType, and a dataValue. The type and value
     * form the same target pair that the module and advert beans use.
     */
    private String todayTip;
    private int todayTipDataType;
    private String todayTipDataValue;
    private String thisMonthTip;
    private int thisMonthTipDataType;
    private String thisMonthTipDataValue;
    private List<AdDataBean> adData;
    private String serviceUrl;

    public String getTodayProfit() {
        return todayProfit;
    }

    public String getThisMonthProfit() {
        return thisMonthProfit;
    }

    public String getTotalProfit() {
        return totalProfit;
    }

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public int getUnReadMsgNum() {
        return unReadMsgNum;
    }

    public List<ModuleDataBean> getModuleData() {
        return moduleData;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public String getTodayTip() {
        return todayTip;
    }

    public int getTodayTipDataType() {
        return todayTipDataType;
    }

    public String getTodayTipDataValue() {
        return todayTipDataValue;
    }

    public String getThisMonthTip() {
        return thisMonthTip;
    }

    public int getThisMonthTipDataType() {
        return thisMonthTipDataType;
    }

    public String getThisMonthTipDataValue() {
        return thisMonthTipDataValue;
    }

    public List<AdDataBean> getAdData() {
        return adData;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * dataType and dataValue say where a tap goes (see Navigator).
     */
    public static class ModuleDataBean {

        private String name;
        private String imgUrl;
        private int dataType;
        private String dataValue;
        /**
         * sourceId is a String here, while MessageList.Message keeps its sourceId as an int.
         */
        private String sourceId;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getDataType() {
            return dataType;
        }

        public String getDataValue() {
            return dataValue;
        }

        public String getSourceId() {
            return sourceId;
        }
    }

    public static class MessageInfo {

        /**
         * id is the only field that tells one message from another; the other fields are display
         * content.
         */
        private int id;
        private String title;
        private String adImgUrl;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * dataType and dataValue say where a tap goes (see Navigator).
     */
    public static class AdDataBean {

        /**
         * This is the same target pair as ModuleDataBean, but without a name, only an image.
         */
        private int dataType;
        private String dataValue;
        private String sourceId;
        private String imgUrl;

        public int getDataType() {
            return dataType;
        }

        public String getDataValue() {
            return dataValue;
        }

        public String getSourceId() {
            return sourceId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
