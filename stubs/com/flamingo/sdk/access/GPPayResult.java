// Stand-in of the channel SDK.
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;
}
