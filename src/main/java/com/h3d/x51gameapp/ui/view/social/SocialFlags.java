package com.h3d.x51gameapp.ui.view.social;

/**
 * Process-wide static switches; all start false.
 */
public class SocialFlags {
	// The bottom tab shows the messages page.
	public static boolean isChatTabSelected = false;
	// A chat page is open.
	public static boolean chatPageShowing = false;
	// The messages page's game-friend tab, and within it the X51 and X5 tabs, are selected.
	public static boolean isGameFriendTab = false;
	public static boolean isX51Tab = false;
	public static boolean isX5Tab = false;
	public static boolean otherTabSelected = false;
	// A pull-to-refresh of the contacts waits for its reply.
	public static boolean refreshPending = false;
	public static boolean isWebPageShowing = false;
	public static boolean x51Connected = false;
}
