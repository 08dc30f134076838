/*
 * Class ids for the home page packets, each returned by one packet's CLSID. In every pair, the
 * reply id is exactly one above its request id.
 */
package com.h3d.x51gameapp.module.homepage.event;

public class X5HomePageMessageID {

	/*
	 request
	 */
	public static final int CLSID_X5CEventX51AppPocketReqGameInfo = 56613;

	/*
	 response
	 */
	public static final int CLSID_X5CEventX51AppPocketReqGameInfoRes = 56614;

	/**
	 * These are plain int constants, so two equal values would leave two packets indistinguishable
	 * by CLSID.
	 */
	public final static int CLSID_X5CEventX51AppPocketReqMainInfo	=		56624;
	/*2.响应主界面*/
	public final static int CLSID_X5CEventX51AppPocketReqMainInfoRes =	56625;
	/*3.直播时请求内容点预留的Pocket修改格式*/
	public final static int CLSID_CEventX51AppPocketVideoInfoReq = 56674;
	/*4.响应直播时请求内容点预留的Pocket修改格式*/
	public final static int CLSID_CEventX51AppPocketVideoInfoRsp = 56675;

	//所有游戏图标入口的红点信息请求
	public final static int CLSID_CEventX51AppPocketReqRedPointInfo = 0xDD66;
	//响应
	public final static int CLSID_CEventX51AppPocketReqRedPointInfoRes = 0xDD67;

	//资讯列表请求
	public final static int CLSID_CEventX51AppPocketRequestInformations = 56654;
	/**
	 * The red point ids above are written in hex: 0xDD66 and 0xDD67 are 56678 and 56679.
	 */
	public final static int CLSID_CEventX51AppPocketRequestInformationsRes = 56655;


	//小红书; 请求打开衣橱
	public final static int CLSID_CEventX51AppOpenAttireMainUI = 56768;
	public final static int CLSID_CEventX51AppOpenAttireMainUIRes = 56769;

	//游戏模块信息请求
	public final static int CLSID_CEventX51AppPocketReqGameModuleInfo = 56750;
	//响应
	public final static int CLSID_CEventX51AppPocketReqGameModuleInfoRes = 56751;


}
