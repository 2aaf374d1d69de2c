/*
 * Holds the state of one chat session as plain mutable fields, each read and written through a
 * getter and setter pair with no validation, copying or derived values. Every field is a String
 * except queueIndex, so unset fields read as null and an unset queueIndex reads as 0.
 */
package com.jalsalia.vchat.bean;

public class ChatInfoBean {
	private String accountNum;
	private String accountName;
	private String windowTitle;
	private String currentCSId;
	private String currentCSName;
	private String pId;
	private String sId;
	private String chatId;
	private String firstEvaluate;
	private String chatStatus;
	/**
	 * The only primitive field, so it defaults to 0 and a stored 0 cannot be told apart from a
	 * value that was never set.
	 */
	private int queueIndex;
	private String acsQsId;
	private String flag;
	private String queueCode;
	private String acsContent;
	private String srcChannel;
	private String srcPage;
	private String robotId;
	private String userToken;

	public String getAccountNum() {
		return accountNum;
	}

	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	
	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}
	
	public String getWindowTitle() {
		return windowTitle;
	}

	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	public String getCurrentCSId() {
		return currentCSId;
	}
	
	public void setCurrentCSId(String currentCSId) {
		this.currentCSId = currentCSId;
	}

	public String getCurrentCSName() {
		return currentCSName;
	}

	public void setCurrentCSName(String currentCSName) {
		this.currentCSName = currentCSName;
	}

	/**
	 * The accessors keep the field's lowercase first letter after get/set (getpId rather than
	 * getPId), so the method names match the field names exactly; the same holds for getsId and
	 * setsId below.
	 */
	public String getpId() {
		return pId;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}

	public String getsId() {
		return sId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public String getChatId() {
		return chatId;
	}

	public void setChatId(String chatId) {
		this.chatId = chatId;
	}

	public String getFirstEvaluate() {
		return firstEvaluate;
	}

	public void setFirstEvaluate(String firstEvaluate) {
		this.firstEvaluate = firstEvaluate;
	}

	/**
	 * Reads the same field as a plain "return chatStatus" would; the explicit "this." changes
	 * nothing.
	 */
	public String getChatStatus() {
		return this.chatStatus;
	}

	public void setChatStatus(String chatStatus) {
		this.chatStatus = chatStatus;
	}

	public int getQueueIndex() {
		return queueIndex;
	}

	public void setQueueIndex(int queueIndex) {
		this.queueIndex = queueIndex;
	}

	public String getAcsQsId() {
		return acsQsId;
	}

	public void setAcsQsId(String acsQsId) {
		this.acsQsId = acsQsId;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getAcsContent() {
		return acsContent;
	}

	public void setAcsContent(String acsContent) {
		this.acsContent = acsContent;
	}

	public String getQueueCode() {
		return queueCode;
	}

	public void setQueueCode(String queueCode) {
		this.queueCode = queueCode;
	}

	public String getSrcChannel() {
		return srcChannel;
	}

	public void setSrcChannel(String srcChannel) {
		this.srcChannel = srcChannel;
	}

	public String getSrcPage() {
		return srcPage;
	}

	public void setSrcPage(String srcPage) {
		this.srcPage = srcPage;
	}

	public String getRobotId() {
		return robotId;
	}

	public void setRobotId(String robotId) {
		this.robotId = robotId;
	}

	public String getUserToken() {
		return userToken;
	}

	/**
	 * Stores the value as given, including null or an empty string; nothing here checks or
	 * transforms the token.
	 */
	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}
}
