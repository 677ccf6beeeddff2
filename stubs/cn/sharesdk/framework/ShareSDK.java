/*
 * Stand-in for ShareSDK's entry point, which no registry here serves. This app shares through
 * Android's own share sheet (see OnekeyShare), so there are no social platforms to set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	/**
	 * This does nothing here, while the real ShareSDK initSDK sets up the SDK for the given
	 * context.
	 */
	public static void initSDK(Context context) {
	}
}
