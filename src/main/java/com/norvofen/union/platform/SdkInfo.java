/*
 * Copies a BaseFunction's common map once into typed public fields, so a platform hook can read
 * pay and role values by name.
 */
package com.norvofen.union.platform;

import java.util.Map;

/** The game's values given to setCommon; a key not given reads "". */
public class SdkInfo {
	public String ProductName, ProductDescript, ProductId, RoleId, RoleName, ServerId, ServerName, SceneType, RoleLevel, Balance, RoleVipLevel, RolePartyName;
	public float MoneyAmount_Float;
	private final Map<String, String> common;

	/**
	 * The fields are a snapshot: setCommon calls made after construction do not change them.
	 */
	public SdkInfo(BaseFunction base) {
		common = base.common;
		ProductName = get("ProductName");
		ProductDescript = get("ProductDescript");
		ProductId = get("ProductId");
		RoleId = get("RoleId");
		RoleName = get("RoleName");
		ServerId = get("ServerId");
		ServerName = get("ServerName");
		SceneType = get("SceneType");
		RoleLevel = get("RoleLevel");
		Balance = get("Balance");
		RoleVipLevel = get("RoleVipLevel");
		RolePartyName = get("RolePartyName");
		try {
			// A missing MoneyAmount reads "", and parsing "" throws; the catch then leaves 0. For
			// example, "6" gives 6.0f and "abc" gives 0.
			MoneyAmount_Float = Float.parseFloat(get("MoneyAmount"));
		} catch (NumberFormatException e) {
		}
	}

	private String get(String key) {
		return common.getOrDefault(key, "");
	}
}
