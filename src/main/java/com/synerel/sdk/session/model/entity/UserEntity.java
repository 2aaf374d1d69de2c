/*
 * Holds a signed-in user's session data: token, secret and flags at top level, plus profile fields
 * in a nested User whose values UserEntity exposes through its own accessors. The nested Challenge
 * and UserInfo types carry a pending challenge login and the candidate accounts to choose from.
 */
package com.synerel.sdk.session.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class UserEntity implements Serializable {

	public boolean hasBound;
	public boolean hascoupon;

	public String pid;

	public String loginPid;
	public ArrayList<UserInfo> userList;
	public Challenge challenge;
	public UserInfo challengeUserInfo;
	public String userToken;
	public String userSecret;
	public String thirdBindToken;
	/**
	 * These three are private and reached only through their accessors; no logic in this class
	 * depends on their values.
	 */
	private long saveTime;
	private int type;
	private boolean isAuto;
	/**
	 * Starts non-null, but setUser may replace it with null, so every profile getter and setter
	 * below checks for that case.
	 */
	private User user = new User();

	public static class User implements Serializable {
		public String userId;
		public String userName;
		public long createTime;
		public long updateTime;
		public String nickName;
		public String headImageUrl;

		@Override
		public String toString() {
			return "User{" +
					"userId='" + userId + "'" +
					", userName='" + userName + "'" +
					", createTime=" + createTime +
					", updateTime=" + updateTime +
					", nickName='" + nickName + "'" +
					", headImageUrl='" + headImageUrl + "'" +
					"}";
		}
	}

	public static class Challenge {
		public String challengeId;
		public String challengeSign;
		public String challengeUrl;
	}

	public static class UserInfo {
		public String userId;
		public String userName;
		public String userNameView;
	}

	/**
	 * Stores the reference as given, so changes made through this entity show in the caller's User
	 * object and the reverse.
	 */
	public void setUser(User user) {
		this.user = user;
	}

	/**
	 * With no User the string getters differ: userId and userName give null, while nickName and
	 * avatar URL give an empty string; the time getters give 0.
	 */
	public String getUserId() {
		if (null != user) {
			return this.user.userId;
		}
		return null;
	}

	/**
	 * Profile setters do nothing when User is null, so a value set then is lost without any error.
	 */
	public void setUserId(String userId) {
		if (null != user) {
			this.user.userId = userId;
		}
	}
	public String getUserName() {
		if (null != user) {
			return this.user.userName;
		}
		return null;
	}

	public void setUserName(String userName) {
		if (null != user) {
			this.user.userName = userName;
		}
	}

	public long getCreateTime() {
		if (null != user) {
			return this.user.createTime;
		}
		return 0;
	}

	public void setCreateTime(long createTime) {
		if (null != user) {
			this.user.createTime = createTime;
		}
	}

	public long getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(long saveTime) {
		this.saveTime = saveTime;
	}

	public long getUpdateTime() {
		if (null != user) {
			return this.user.updateTime;
		}
		return 0;
	}

	public void setUpdateTime(long updateTime) {
		if (null != user) {
			user.updateTime = updateTime;
		}
	}

	public String getUserToken() {
		return userToken;
	}

	public void setUserToken(String userToken) {
		this.userToken = userToken;
	}

	public String getUserSecret() {
		return userSecret;
	}

	public void setUserSecret(String userSecret) {
		this.userSecret = userSecret;
	}

	public int getType() {
		return type;
	}

	public void setType(int aType) {
		this.type = aType;
	}

	public boolean isAuto() {
		return isAuto;
	}

	public void setAuto(boolean aAuto) {
		this.isAuto = aAuto;
	}

	public String getNickName() {
		if (null != user) {
			return user.nickName;
		}
		return  "";
	}

	public void setNickName(String nickName) {
		if (null != user) {
			user.nickName = nickName;
		}
	}

	public String getAvatorUrl() {
		if (null != user) {
			return user.headImageUrl;
		}
		return "";
	}

	public void setAvatorUrl(String avatorUrl) {
		if (null != user) {
			user.headImageUrl = avatorUrl;
		}
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPid() {
		return pid;
	}

	public void setChallengeUserInfo(UserInfo challengeUserInfo) {
		this.challengeUserInfo = challengeUserInfo;
	}

	public UserInfo getChallengeUserInfo() {
		return challengeUserInfo;
	}

	/**
	 * True only when the list holds two or more entries; a null or single-entry list counts as a
	 * single account.
	 */
	public boolean isMultiAccount() {
		return userList != null && userList.size() > 1;
	}

	@Override
	public String toString() {
		return "UserEntity{" +
				"userToken='" + userToken + "'" +
				", userSecret='" + userSecret + "'" +
				", saveTime=" + saveTime +
				", type=" + type +
				", isAuto=" + isAuto +
				", hasBound=" + hasBound +
				", user=" + user.toString() +
				"}";
	}

	/**
	 * Returns true in every case, whatever the token or save time.
	 */
	public boolean isSessionValid() {
		return true;
	}
}
