/*
 * Holds the summary of the invite page: five int counts, the marketing profit as a string, the
 * page image, and the share title, description, image and link. Every value is read through
 * getters only.
 */
package com.zenbelia.mall.bean;

/**
 * Summary of the "invite to open a shop" page: counts, income and the share content.
 */
public class InvitationMain {

    /**
     * Each count is an int, so a count that was never set reads as 0 rather than null.
     */
    private int inviteTotalShopManCount;
    private int codeInviteShopManCount;
    private int giftInviteShopManCount;
    private int inviteCodeCount;
    private int downFirstShopManCount;
    /**
     * The profit is a string, unlike the counts, so it must be parsed before any arithmetic.
     */
    private String profitMarketingAmount;
    private String inviteOpenShopImg;
    private String shareTitle;
    private String shareDesc;
    private String shareImg;
    private String inviteOpenShopLink;

    public int getInviteTotalShopManCount() {
        return inviteTotalShopManCount;
    }

    public int getCodeInviteShopManCount() {
        return codeInviteShopManCount;
    }

    public int getGiftInviteShopManCount() {
        return giftInviteShopManCount;
    }

    public int getInviteCodeCount() {
        return inviteCodeCount;
    }

    public int getDownFirstShopManCount() {
        return downFirstShopManCount;
    }

    public String getProfitMarketingAmount() {
        return profitMarketingAmount;
    }

    public String getInviteOpenShopImg() {
        return inviteOpenShopImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getInviteOpenShopLink() {
        return inviteOpenShopLink;
    }
}
