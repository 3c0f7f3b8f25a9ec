/*
 * Holds one user's account, shop, payout and WeChat login details and carries them across Android
 * Parcel boundaries. writeToParcel writes twenty-seven values in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. The parcel stores
 * no field names, so the two lists must stay aligned item for item. The remaining methods are
 * plain accessors, and two accessor pairs share the pay-password flag. shopTradeType sits outside
 * the parcel format and has only a getter.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Note 用户信息
 */

public class UserInfo implements Parcelable {
    private boolean isSetPayPassword;//是否有设置提款密码 true是已设置，false未设置
    private boolean isBindWeChatLogin;//是否绑定了微信登录 true是，false否

    private String thirdHeadPic;//微信登录用的微信头像
    private String thirdNickName;//微信登录用的微信昵称
    private String thirdUnionId;//微信登录用的微信unionid
    private String logonName;//登录账号(手机号码)
    private String bankNo;//银行卡号
    private String serviceWeChatHeadPic;//服务号的微信头像图片路径
    private String shareShopQRCodeUrl;//分享对话框的店铺二维码
    private String mobile;
    private int shopGrade;//店铺等级
    private String trueName;//真实姓名
    private String openBank;//开户行
    private String shareDescription1;//分享描述1
    private int shopManGrade;//店主等级
    private String shopBackgroundImage;//店铺背景图
    private String shareDescription2;//分享描述2
    private String shopName;//店铺名称
    private String idCard;//身份证号码
    private String alipayAccount;//支付宝账号
    private String serviceWeChatNo;//服务号的微信号

    private String shopServiceWeChatUrl;//店铺服务微信图片路径
    private String shopHeadPic;//店头像
    private String shopManWeChat;//店主微信
    private String serviceMgrName;//服务号运营的店主名
    private String bankName;//开户银行
    private String shareShopUrl;//分享出去的店铺链接
    private String shopTradeType;// name of the shop's trade; not parceled, the "me" tab reads it from a fresh load

    /**
     * Reads the 27 values by position, in exactly the order writeToParcel emits them. The ints sit
     * at positions 6 and 10 and the flag bytes at 17 and 23. Reading a string where an int was
     * written, or skipping one entry, shifts every later field and gives wrong values rather than
     * an error. The only constructor takes a Parcel, so in this class instances come from CREATOR.
     * shopTradeType is never read here and stays null.
     */
    protected UserInfo(Parcel in) {
        logonName = in.readString();
        bankNo = in.readString();
        serviceWeChatHeadPic = in.readString();
        shareShopQRCodeUrl = in.readString();
        mobile = in.readString();
        shopGrade = in.readInt();
        trueName = in.readString();
        openBank = in.readString();
        shareDescription1 = in.readString();
        shopManGrade = in.readInt();
        shopBackgroundImage = in.readString();
        shareDescription2 = in.readString();
        shopName = in.readString();
        idCard = in.readString();
        alipayAccount = in.readString();
        serviceWeChatNo = in.readString();
        // The flag travels as one byte, and any non-zero byte reads as true, which matches the 1
        // or 0 that writeToParcel writes.
        isSetPayPassword = in.readByte() != 0;
        shopServiceWeChatUrl = in.readString();
        shopHeadPic = in.readString();
        shopManWeChat = in.readString();
        serviceMgrName = in.readString();
        bankName = in.readString();
        isBindWeChatLogin = in.readByte() != 0;
        shareShopUrl = in.readString();
        thirdHeadPic = in.readString();
        thirdNickName = in.readString();
        thirdUnionId = in.readString();
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor expects, so a new field must go
     * in at the same position in both methods. Null strings are allowed because Parcel.writeString
     * records null and readString returns it. flags is unused because no nested Parcelable is
     * written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(logonName);
        dest.writeString(bankNo);
        dest.writeString(serviceWeChatHeadPic);
        dest.writeString(shareShopQRCodeUrl);
        dest.writeString(mobile);
        dest.writeInt(shopGrade);
        dest.writeString(trueName);
        dest.writeString(openBank);
        dest.writeString(shareDescription1);
        dest.writeInt(shopManGrade);
        dest.writeString(shopBackgroundImage);
        dest.writeString(shareDescription2);
        dest.writeString(shopName);
        dest.writeString(idCard);
        dest.writeString(alipayAccount);
        dest.writeString(serviceWeChatNo);
        // Stored as byte 1 or 0 in the seventeenth slot; the constructor turns it back into a
        // boolean with != 0.
        dest.writeByte((byte) (isSetPayPassword ? 1 : 0));
        dest.writeString(shopServiceWeChatUrl);
        dest.writeString(shopHeadPic);
        dest.writeString(shopManWeChat);
        dest.writeString(serviceMgrName);
        dest.writeString(bankName);
        dest.writeByte((byte) (isBindWeChatLogin ? 1 : 0));
        dest.writeString(shareShopUrl);
        dest.writeString(thirdHeadPic);
        dest.writeString(thirdNickName);
        dest.writeString(thirdUnionId);
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel has no special contents to
     * report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's Parcelable contract requires this public static field named CREATOR. Parcel uses
     * it to rebuild single instances through the Parcel constructor and to allocate arrays of the
     * right type.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new UserInfo[size];
        }
    };

    public String getThirdHeadPic() {
        return thirdHeadPic;
    }

    public void setThirdHeadPic(String thirdHeadPic) {
        this.thirdHeadPic = thirdHeadPic;
    }

    public String getThirdNickName() {
        return thirdNickName;
    }

    public void setThirdNickName(String thirdNickName) {
        this.thirdNickName = thirdNickName;
    }

    public String getThirdUnionId() {
        return thirdUnionId;
    }

    public void setThirdUnionId(String thirdUnionId) {
        this.thirdUnionId = thirdUnionId;
    }

    /**
     * This pair and isIsSetPayPassword/setIsSetPayPassword read and write the same field, so a
     * change through either pair shows in both.
     */
    public boolean isSetPayPassword() {
        return isSetPayPassword;
    }

    public void setSetPayPassword(boolean setPayPassword) {
        isSetPayPassword = setPayPassword;
    }

    public boolean isBindWeChatLogin() {
        return isBindWeChatLogin;
    }

    public void setBindWeChatLogin(boolean bindWeChatLogin) {
        isBindWeChatLogin = bindWeChatLogin;
    }


    public String getLogonName() {
        return logonName;
    }

    public void setLogonName(String logonName) {
        this.logonName = logonName;
    }

    public String getBankNo() {       //银行卡号
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getServiceWeChatHeadPic() {       //服务号的微信头像图片路径
        return serviceWeChatHeadPic;
    }

    public void setServiceWeChatHeadPic(String serviceWeChatHeadPic) {
        this.serviceWeChatHeadPic = serviceWeChatHeadPic;
    }

    public String getShareShopQRCodeUrl() {       //分享二维码
        return shareShopQRCodeUrl;
    }

    public void setShareShopQRCodeUrl(String shareShopQRCodeUrl) {
        this.shareShopQRCodeUrl = shareShopQRCodeUrl;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getShopGrade() {       //商铺等级
        return shopGrade;
    }

    public void setShopGrade(int shopGrade) {
        this.shopGrade = shopGrade;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getOpenBank() {       //开户行
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getShareDescription1() {       //分享描述1
        return shareDescription1;
    }

    public void setShareDescription1(String shareDescription1) {
        this.shareDescription1 = shareDescription1;
    }

    public int getShopManGrade() {       //店主等级
        return shopManGrade;
    }

    public void setShopManGrade(int shopManGrade) {
        this.shopManGrade = shopManGrade;
    }

    public String getShopBackgroundImage() {       //店铺分享背景图
        return shopBackgroundImage;
    }

    public void setShopBackgroundImage(String shopBackgroundImage) {
        this.shopBackgroundImage = shopBackgroundImage;
    }

    public String getShareDescription2() {
        return shareDescription2;
    }

    public void setShareDescription2(String shareDescription2) {
        this.shareDescription2 = shareDescription2;
    }

    /**
     * This is the only accessor for shopTradeType. No setter exists and neither parcel method
     * touches the field, so on an instance rebuilt from a Parcel this always returns null.
     */
    public String getShopTradeType() {
        return shopTradeType;
    }

    public String getShopName() {       //店铺名称
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getIdCard() {       //身份证号码
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAlipayAccount() {       //支付宝账号
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public String getServiceWeChatNo() {
        return serviceWeChatNo;
    }

    public void setServiceWeChatNo(String serviceWeChatNo) {
        this.serviceWeChatNo = serviceWeChatNo;
    }

    /**
     * Second getter over isSetPayPassword; it returns the same value as isSetPayPassword().
     */
    public boolean isIsSetPayPassword() {
        return isSetPayPassword;
    }

    /**
     * Second setter over the same flag; it has the same effect as setSetPayPassword.
     */
    public void setIsSetPayPassword(boolean isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public String getShopServiceWeChatUrl() {
        return shopServiceWeChatUrl;
    }

    public void setShopServiceWeChatUrl(String shopServiceWeChatUrl) {
        this.shopServiceWeChatUrl = shopServiceWeChatUrl;
    }

    public String getShopHeadPic() {
        return shopHeadPic;
    }

    public void setShopHeadPic(String shopHeadPic) {
        this.shopHeadPic = shopHeadPic;
    }

    public String getShopManWeChat() {
        return shopManWeChat;
    }

    public void setShopManWeChat(String shopManWeChat) {
        this.shopManWeChat = shopManWeChat;
    }

    public String getServiceMgrName() {
        return serviceMgrName;
    }

    public void setServiceMgrName(String serviceMgrName) {
        this.serviceMgrName = serviceMgrName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getShareShopUrl() {
        return shareShopUrl;
    }

    public void setShareShopUrl(String shareShopUrl) {
        this.shareShopUrl = shareShopUrl;
    }
}
