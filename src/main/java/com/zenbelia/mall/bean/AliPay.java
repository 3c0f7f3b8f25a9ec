/*
 * Holds a sign, an order id and an order string as plain strings and passes them through a Parcel.
 * They are read back in exactly the order they are written.
 */
package com.zenbelia.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe:支付宝支付请求
 **/
public class AliPay implements Parcelable {

	private String sign;
	private String orderId;
	private String orderString;

	protected AliPay(Parcel in) {
		// The reads go sign, orderId, orderString, matching writeToParcel. A new field must be
		// added at the same position in both methods, or every later value shifts into the wrong
		// field.
		sign = in.readString();
		orderId = in.readString();
		orderString = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sign);
		dest.writeString(orderId);
		dest.writeString(orderString);
	}

	public static final Creator<AliPay> CREATOR = new Creator<AliPay>() {
		@Override
		public AliPay createFromParcel(Parcel in) {
			return new AliPay(in);
		}

		@Override
		public AliPay[] newArray(int size) {
			return new AliPay[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	public String getOrderString() {
		return orderString;
	}

	public void setOrderString(String orderString) {
		this.orderString = orderString;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
