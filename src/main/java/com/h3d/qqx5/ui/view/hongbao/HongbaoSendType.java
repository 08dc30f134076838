/*
 * The two ways a red packet can be sent: delayed or immediately.
 */
package com.h3d.qqx5.ui.view.hongbao;

public enum HongbaoSendType {
	DELAY, IMMEDIATELY;
}
