// Stand-in of the channel SDK.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}
