package com.zenbelia.mall.bean;

/**
 * Payment order for the WeChat SDK; the fields go into its PayReq as they are.
 */
public class WeChatPay {

    private String partnerId;
    private String prepayId;
    private String packAge;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackAge() {
        return packAge;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
