/*
 * String constants for the scene type; the tests expect NorvofenBase.ToSceneType to turn each into
 * a number.
 */
package com.norvofen.union;

public interface NorvofenKey {
	interface SCENETYPE_360 {
		String enterServer = "enterServer";
		String createRole = "createRole";
		String levelUp = "levelUp";
		String exitServer = "exitServer";
	}
}
