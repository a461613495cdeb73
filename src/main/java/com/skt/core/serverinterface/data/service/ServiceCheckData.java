/*
 * Represents the service status check response: start and end time strings, a membership flag, app
 * version, change-mode flag, title and contents. As a Parcelable it crosses Android component
 * boundaries, with writeToParcel and readFromParcel listing fields in the same order. The three
 * nonce setters store nothing here and pass their values to DataController.
 */
package com.skt.core.serverinterface.data.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.DataController;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * <pre>
 * 설    명: 서비스 제공 상태 확인 Response 데이터
 * </pre>
 */
public class ServiceCheckData extends TlifeInterfaceData implements Parcelable,
		Cloneable {

	private String mstrStartTime = "";
	private String mstrEndTime = "";
	/**
	 * Boolean, written to and read from the parcel as a one-element boolean array.
	 */
	private boolean mstrMemberYN = false;// T 멤버십 회원 여부
	private String mstrAppVersion = "";
	private String mstrChangeModeYN = "";
	private String mstrTitle = "";
	private String mstrContents = "";

	public ServiceCheckData() {

	}

	private ServiceCheckData(Parcel in) {
		readFromParcel(in);
	}

	public String getStartTime() {
		return mstrStartTime;
	}

	public void setStartTime(String strStartTime) {
		this.mstrStartTime = strStartTime;
	}

	public String getEndTime() {
		return mstrEndTime;
	}

	public void setEndTime(String strEndTime) {
		this.mstrEndTime = strEndTime;
	}

	public boolean isMemberYN() {
		return mstrMemberYN;
	}

	public void setMemberYN(boolean strMemberYN) {
		this.mstrMemberYN = strMemberYN;
	}

	public String getAppVersion() {
		return mstrAppVersion;
	}

	public void setAppVersion(String strAppVersion) {
		this.mstrAppVersion = strAppVersion;
	}

	public String getChangeModeYN() {
		return mstrChangeModeYN;
	}

	public void setChangeModeYN(String strChangeModeYN) {
		this.mstrChangeModeYN = strChangeModeYN;
	}

	public String getTitle() {
		return mstrTitle;
	}

	public void setTitle(String mstrTitle) {
		this.mstrTitle = mstrTitle;
	}

	public String getContents() {
		return mstrContents;
	}

	public void setContents(String mstrContents) {
		this.mstrContents = mstrContents;
	}

	/**
	 * Nothing is stored on this object: the value goes straight to the DataController instance, so
	 * clone and parceling do not carry it, and the same holds for the two setters below.
	 */
	public void setNonce3KeyHalf(String Nonce3) {
		DataController.getInstance().setNonce3(Nonce3);
	}

	public void setNonce2Iv(String Nonce2) {
		DataController.getInstance().setNonce2(Nonce2);
	}

	public void setNonce1AppId(String Nonce1) {
		DataController.getInstance().setNonce1(Nonce1);
	}

	/**
	 * Fills fixed sample values into five fields; title and contents keep whatever they already
	 * held.
	 */
	public void makeDummy() {
		setStartTime("20140620");
		setEndTime("20140628");
		setMemberYN(true);
		setAppVersion("210");
		setChangeModeYN("N");
	}

	public void printData() {
		String strTemp = "m_strStartTime : " + mstrStartTime + ", ";
		strTemp += "m_strEndTime : " + mstrEndTime + ", ";
		strTemp += "m_strMemberYN : " + mstrMemberYN + ", ";
		strTemp += "m_strApp_Version : " + mstrAppVersion + ", ";
		strTemp += "m_strChangeModeYN : " + mstrChangeModeYN + ", ";
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	/**
	 * Android requires this public static field to recreate instances; createFromParcel hands the
	 * parcel to the private constructor.
	 */
	public static final Parcelable.Creator<ServiceCheckData> CREATOR = new Parcelable.Creator<ServiceCheckData>() {

		@Override
		public ServiceCheckData createFromParcel(Parcel in) {
			return new ServiceCheckData(in);
		}

		@Override
		public ServiceCheckData[] newArray(int size) {
			return new ServiceCheckData[size];
		}

	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes only this class's seven fields, not TlifeInterfaceData state, and the order here is
	 * the contract that readFromParcel follows.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mstrStartTime);
		dest.writeString(mstrEndTime);
		// Wrapped in a one-element array; readFromParcel must read it back into an array of length
		// 1, or the read fails.
		dest.writeBooleanArray(new boolean[]{mstrMemberYN});
		dest.writeString(mstrAppVersion);
		dest.writeString(mstrChangeModeYN);
		dest.writeString(mstrTitle);
		dest.writeString(mstrContents);
	}

	private void readFromParcel(Parcel in) {
		// Reads in exactly the order writeToParcel wrote; swapping any two lines would put values
		// into the wrong fields.
		mstrStartTime = in.readString();
		mstrEndTime = in.readString();
		boolean[] mstrMemberYnArray = new boolean[1];
		in.readBooleanArray(mstrMemberYnArray);
		mstrMemberYN = mstrMemberYnArray[0];
		mstrAppVersion = in.readString();
		mstrChangeModeYN = in.readString();
		mstrTitle = in.readString();
		mstrContents = in.readString();
	}

	@Override
	public void dumpAllField(String tag) {
		// Base class fields are logged first, then each field here on its own line, prefixed with
		// ++ and the tag.
		super.dumpAllField(tag);
		Logger.debug("++%s m_strStartTime = %s", tag, mstrStartTime);
		Logger.debug("++%s m_strEndTime = %s", tag, mstrEndTime);
		Logger.debug("++%s m_strMemberYN = %s", tag, mstrMemberYN);
		Logger.debug("++%s m_strApp_Version = %s", tag, mstrAppVersion);
		Logger.debug("++%s m_strChangeModeYN = %s", tag, mstrChangeModeYN);
		Logger.debug("++%s m_strTitle = %s", tag, mstrTitle);
		Logger.debug("++%s m_strContents = %s", tag, mstrContents);
	}
}
