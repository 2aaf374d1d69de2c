/*
 * Holds a person's name and a candidate mobile number, and implements Parcelable so the pair can
 * travel in Android bundles and intents.
 */
package com.synerel.sdk.wallet.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 返回待选手机信息
 */
public class CandidacyPhoneResultInfo implements Parcelable {

	/**
	 * 姓名
	 */
	public String name;
	
	/**
	 * 待选手机号码
	 */
	public String mobile;

	public CandidacyPhoneResultInfo() {
	}
	
	/**
	 * Reads the fields in the same order writeToParcel writes them, name then mobile; changing one
	 * order without the other would swap the two values.
	 */
	protected CandidacyPhoneResultInfo(Parcel in) {
		name = in.readString();
		mobile = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(mobile);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this creator to rebuild instances and arrays when unparcelling.
	 */
	public static final Creator<CandidacyPhoneResultInfo> CREATOR = new Creator<CandidacyPhoneResultInfo>() {
		@Override
		public CandidacyPhoneResultInfo createFromParcel(Parcel in) {
			return new CandidacyPhoneResultInfo(in);
		}

		@Override
		public CandidacyPhoneResultInfo[] newArray(int size) {
			return new CandidacyPhoneResultInfo[size];
		}
	};

}
