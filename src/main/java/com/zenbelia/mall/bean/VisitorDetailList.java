/*
 * One visitor record for display: a nickname, a photo URL, a mark, a visit time string, a
 * visited-goods count, a head title and a seven-days flag. Every value is kept as set. The time
 * and the goods count are strings, so no date parsing or counting happens here.
 */
package com.zenbelia.mall.bean;

public class VisitorDetailList {

    /**
     * Read through isIsSevenDaysComplete; it stays false unless the setter is called.
     */
    private boolean isSevenDaysComplete;
    private String headTitle;
    private String visitTimeStr;
    private String visitUserMark;
    private String visitUserNickName;
    /**
     * The count is held as text, so sorting or adding these values requires parsing first; a null
     * or non-numeric value passes through untouched.
     */
    private String visitGoodsCount;
    private String visitUserPhotoUrl;

    public String getVisitUserPhotoUrl() {
        return visitUserPhotoUrl;
    }

    public void setVisitUserPhotoUrl(String visitUserPhotoUrl) {
        this.visitUserPhotoUrl = visitUserPhotoUrl;
    }

    public String getVisitUserMark() {
        return visitUserMark;
    }

    public void setVisitUserMark(String visitUserMark) {
        this.visitUserMark = visitUserMark;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public String getVisitGoodsCount() {
        return visitGoodsCount;
    }

    public void setVisitGoodsCount(String visitGoodsCount) {
        this.visitGoodsCount = visitGoodsCount;
    }

    public boolean isIsSevenDaysComplete() {
        return isSevenDaysComplete;
    }

    public void setIsSevenDaysComplete(boolean isSevenDaysComplete) {
        this.isSevenDaysComplete = isSevenDaysComplete;
    }

    public String getVisitTimeStr() {
        return visitTimeStr;
    }

    public void setVisitTimeStr(String visitTimeStr) {
        this.visitTimeStr = visitTimeStr;
    }

    public String getVisitUserNickName() {
        return visitUserNickName;
    }

    public void setVisitUserNickName(String visitUserNickName) {
        this.visitUserNickName = visitUserNickName;
    }
}
