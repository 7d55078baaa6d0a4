// Stand-in of the channel SDK.
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
	public int mType, mBalance;
	public String mGameLevel, mPlayerId, mPlayerNickName, mServerId, mServerName, mGameVipLevel, mPartyName;
}
