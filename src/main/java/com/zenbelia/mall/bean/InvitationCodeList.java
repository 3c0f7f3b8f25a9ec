/*
 * Holds the owner's invitation codes. Each code comes with expiry text, a share title,
 * description, image and link, the mobile string of the user who took it, a stop flag, and an int
 * state. Every value is read through getters only.
 */
package com.zenbelia.mall.bean;

import java.util.ArrayList;

/**
 * The shop owner's invitation codes.
 */
public class InvitationCodeList {

    private ArrayList<InvitationCode> codes;

    public ArrayList<InvitationCode> getCodes() {
        return codes;
    }

    /**
     * userMobileStr names the user who took the code; stopFlag marks a code no longer valid.
     */
    public static class InvitationCode {

        private String inviteCode;
        /**
         * Expiry is display text, not a timestamp, so it cannot be compared as a date without
         * parsing.
         */
        private String expireTimeStr;
        private String shareTitle;
        private String shareDesc;
        private String shareImg;
        private String invitLink;
        private String userMobileStr;
        /**
         * The boolean stopFlag and the int state below are separate fields, each read through its
         * own getter.
         */
        private boolean stopFlag;
        private int state;

        public String getInviteCode() {
            return inviteCode;
        }

        public String getExpireTimeStr() {
            return expireTimeStr;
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

        public String getInvitLink() {
            return invitLink;
        }

        public String getUserMobileStr() {
            return userMobileStr;
        }

        public boolean isStopFlag() {
            return stopFlag;
        }

        public int getState() {
            return state;
        }
    }
}
