/*
 * Holds six profit and sales figures as strings and moves them between Android components through
 * a Parcel. writeToParcel writes them, and CREATOR rebuilds them with the protected Parcel
 * constructor. Otherwise the fields are filled only by the setters after the no-argument
 * constructor.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: 账户分润的Item实体类
 **/
public class AccountProfit implements Parcelable {

	/**
	 * Every amount is a String, so no arithmetic or formatting happens here. A null field is
	 * written and read back as null by writeString and readString.
	 */
	private String totalProfit; // 总共收益
	private String waitBalanceProfit; // 待结算
	private String hasPayProfit; // 已分润
	private String totalSalesAmount; // 总销量
	private String canCashoutProfit; // 可提现分润
	private String hasCashoutProfit; // 已提现分润

	public String getTotalProfit() {
		return totalProfit;
	}

	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}

	public String getWaitBalanceProfit() {
		return waitBalanceProfit;
	}

	public void setWaitBalanceProfit(String waitBalanceProfit) {
		this.waitBalanceProfit = waitBalanceProfit;
	}

	public String getHasPayProfit() {
		return hasPayProfit;
	}

	public void setHasPayProfit(String hasPayProfit) {
		this.hasPayProfit = hasPayProfit;
	}

	public String getTotalSalesAmount() {
		return totalSalesAmount;
	}

	public void setTotalSalesAmount(String totalSalesAmount) {
		this.totalSalesAmount = totalSalesAmount;
	}

	public String getCanCashoutProfit() {
		return canCashoutProfit;
	}

	public void setCanCashoutProfit(String canCashoutProfit) {
		this.canCashoutProfit = canCashoutProfit;
	}

	public String getHasCashoutProfit() {
		return hasCashoutProfit;
	}

	public void setHasCashoutProfit(String hasCashoutProfit) {
		this.hasCashoutProfit = hasCashoutProfit;
	}

	public AccountProfit() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These six writes must stay in the same order as the six reads in the Parcel constructor,
		// because a Parcel holds values by position, not by name. Swapping two lines on one side
		// would put, for example, the pending amount into the paid field.
		dest.writeString(this.totalProfit);
		dest.writeString(this.waitBalanceProfit);
		dest.writeString(this.hasPayProfit);
		dest.writeString(this.totalSalesAmount);
		dest.writeString(this.canCashoutProfit);
		dest.writeString(this.hasCashoutProfit);
	}

	protected AccountProfit(Parcel in) {
		this.totalProfit = in.readString();
		this.waitBalanceProfit = in.readString();
		this.hasPayProfit = in.readString();
		this.totalSalesAmount = in.readString();
		this.canCashoutProfit = in.readString();
		this.hasCashoutProfit = in.readString();
	}

	public static final Creator<AccountProfit> CREATOR = new Creator<AccountProfit>() {
		@Override
		public AccountProfit createFromParcel(Parcel source) {
			return new AccountProfit(source);
		}

		@Override
		public AccountProfit[] newArray(int size) {
			return new AccountProfit[size];
		}
	};
}
