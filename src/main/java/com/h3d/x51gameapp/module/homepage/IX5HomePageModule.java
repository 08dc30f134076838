/*
 * Contract of the home-page module, which extends Module. Its request methods deliver their
 * responses through a RequestCallback rather than as return values. Getters and setters expose the
 * last main info, the red-point response, a red-point flag and a map of module times keyed by
 * integer.
 */
package com.h3d.x51gameapp.module.homepage;

import com.h3d.x51app.framework.application.Module;
import com.h3d.x51gameapp.module.homepage.event.X51AppPocketReqGameModuleInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketGameModuleTime;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModule;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqRedPointInfoRes;

import java.util.ArrayList;
import java.util.HashMap;

import app.request.RequestCallback;

public interface IX5HomePageModule extends Module {

	void getXHSConfigInfo(RequestCallback<X5CEventX51AppOpenAttireMainUIRes> callBack);

	/**
	 * id selects which red-point info is requested, and the response arrives through callBack.
	 */
	void sendX5CEventX51AppPocketReqRedPointInfo(int id, RequestCallback<X5CEventX51AppPocketReqRedPointInfoRes> callBack);
	void sendX51AppPocketReqGameModuleInfo(RequestCallback<X51AppPocketReqGameModuleInfoRes> callBack);
	boolean isInEnter(int type);
	void  questMainInfo(RequestCallback<X5CEventX51AppPocketReqMainInfoRes> callBack);
	void setMainInfo(X5CEventX51AppPocketReqMainInfoRes res);
	X5CEventX51AppPocketReqRedPointInfoRes getX5CEventX51AppPocketReqRedPointInfoRes();
	HashMap<Integer, X5AppPocketGameModuleTime> getTimeMap();
	void clearByLogout();
	void setRedPointStatus(boolean isShow);
	boolean getRedPointStatus();
	void updateAppPocketModules(ArrayList<X5AppPocketModule> list);
}
