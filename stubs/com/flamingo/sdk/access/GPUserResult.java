// Stand-in of the channel SDK.
package com.flamingo.sdk.access;

public class GPUserResult {
	public int mErrCode;
	public String mExt;
}
