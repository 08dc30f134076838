/*
 * Keeps the home-page state that the game server sends and is the entry point for the home-page
 * requests. registerModuleMessages maps each message id to its packet class, and
 * registerModuleMessageCallBacks subscribes this module to the reply ids only. handleEvent then
 * sends each reply to its handler, and every handler ends by passing the packet to
 * RequestManager.receiveResponse. Three handlers also keep data: the main-info reply fills the
 * module map, the information config and the bottom tabs; the red-point reply fills the red-point
 * map; the game-module reply replaces the time map. The send methods build a request packet and
 * send it with sendGameProxyRequestForced.
 */
package com.h3d.x51gameapp.module.homepage;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h3d.x51app.framework.application.BaseModule;
import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.x51app.framework.network.NetUtil;
import com.h3d.x51gameapp.module.homepage.event.X51AppPocketReqGameModuleInfo;
import com.h3d.x51gameapp.module.homepage.event.X51AppPocketReqGameModuleInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketBottomBar;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketGameModuleTime;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModule;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItem;
import com.h3d.x51gameapp.module.homepage.event.X5AppPocketModuleItemRedPoint;
import com.h3d.x51gameapp.module.homepage.event.X5BottomTableListInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUI;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppOpenAttireMainUIRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqGameInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqGameInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqMainInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqRedPointInfo;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketReqRedPointInfoRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketRequestInformations;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketRequestInformationsRes;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketVideoInfoReq;
import com.h3d.x51gameapp.module.homepage.event.X5CEventX51AppPocketVideoInfoRsp;
import com.h3d.x51gameapp.module.homepage.event.X5HomeInformationChannel;
import com.h3d.x51gameapp.module.homepage.event.X5HomeInformationConfig;
import com.h3d.x51gameapp.module.login.LoginView;
import com.h3d.x51gameapp.module.login.logic.LoginPresenter;
import com.h3d.x51gameapp.module.login.logic.X5LoginCache;
import com.h3d.x51gameapp.ui.view.table.BottomTableManager;
import com.h3d.x51gameapp.utils.LogUtils;
import com.h3d.x51gameapp.utils.X5SharedPreferencesUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.request.EventHandler;
import app.request.RequestCallback;
import app.request.RequestManager;

public class X5HomePageModule extends BaseModule implements IX5HomePageModule, EventHandler
{
	private static final String TAG = "X5HomePageModule";
	/**
	 * Latest red-point reply exactly as received, so it stays null until the first reply and can
	 * be set back to null.
	 */
	private X5CEventX51AppPocketReqRedPointInfoRes mX5CEventX51AppPocketReqRedPointInfoRes = null;
	/**
	 * Only set through setRedPointStatus; questMainInfo clears it before each main-info request.
	 */
	private boolean mRedPointStatus = false;
	private final Context mContext;
	private final LoginView mLoginModule;

	public X5HomePageModule(ModuleManager manager,Context context)
	{
		super(manager);
		mContext = context;
		// Taken from the ModuleManager singleton rather than the manager argument, so the
		// LoginView module has to exist before this module is built.
		mLoginModule = ModuleManager.getInstance().getModule(LoginView.class);
	}

	/**
	 * A LinkedHashMap keeps modules in the order they are first put, keyed by m_id; a repeated id
	 * replaces the item but keeps its first position.
	 */
	@SuppressLint("UseSparseArrays")
	private final Map<Integer, X5AppPocketModuleItem> mAppPocketModules = new LinkedHashMap<>(); // 首页模块管理

	/**
	 * Keyed by m_id; cleared before each red-point request is sent and filled again from the
	 * reply.
	 */
	@SuppressLint("UseSparseArrays")
	private final Map<Integer, X5AppPocketModuleItemRedPoint> mRedPointRes = new HashMap<>();// 小红点管理

	/**
	 * Replaced whole by each game-module reply; getTimeMap hands out this same map reference.
	 */
	private HashMap<Integer,X5AppPocketGameModuleTime> mTimeMap = new HashMap<>(); // 游戏模块时间

	/**
	 * Set from the first main-info reply and then only replaced by a reply whose first channel has
	 * more items; clearByLogout resets it.
	 */
	private X5HomeInformationConfig mInformationConfig = null;  // 信息流配置

	@Override
	public void initialize()
	{

	}

	@Override
	public void uninitialize()
	{

	}

	@Override
	public boolean isInEnter(int id)
	{
		// True for any id put by the last main-info reply or by a later updateAppPocketModules
		// call.
		if (mAppPocketModules.get(id) != null)
		{
			return true;
		}
		return false;
	}

	@Override
	public void clearByLogout()
	{
		// Only the information config is reset; the module, red-point and time maps keep their
		// contents.
		mInformationConfig = null;
	}

	@Override
	public X5CEventX51AppPocketReqRedPointInfoRes getX5CEventX51AppPocketReqRedPointInfoRes()
	{
		return mX5CEventX51AppPocketReqRedPointInfoRes;
	}

	@Override
	public void handleEvent(BasePacket packet)
	{
		// The cases are the reply ids registered in registerModuleMessages, so each cast matches
		// its packet class; other ids are ignored.
		switch (packet.CLSID())
		{
			case 56614:
				handX5CEventX51AppPocketReqGameInfoRes((X5CEventX51AppPocketReqGameInfoRes) packet);
				break;
			case 56625:
				handX5CEventX51AppPocketReqMainInfoRes((X5CEventX51AppPocketReqMainInfoRes) packet);
				break;
			case 56655:
				handCEventX51AppPocketRequestInformationsRes((X5CEventX51AppPocketRequestInformationsRes) packet);
				break;
			case 56675:
				handCEventX51AppPocketVideoInfoRsp((X5CEventX51AppPocketVideoInfoRsp) packet);
				break;
			case 56679:
				handCEventX5CEventX51AppPocketReqRedPointInfoRes((X5CEventX51AppPocketReqRedPointInfoRes) packet);
				break;
			case 56751:
				handCEventX51AppPocketReqGameModuleInfoRes((X51AppPocketReqGameModuleInfoRes) packet);
				break;
			case 56769:
				handCEventX51AppOpenAttireMainUIRes((X5CEventX51AppOpenAttireMainUIRes) packet);
				break;
			default:
				break;
		}
	}

	@Override
	public void registerModuleMessageCallBacks()
	{
		RequestManager.getInstance().addEventHandler(56655, this);
		RequestManager.getInstance().addEventHandler(56614, this);
		RequestManager.getInstance().addEventHandler(56625, this);
		RequestManager.getInstance().addEventHandler(56675, this);
		RequestManager.getInstance().addEventHandler(56679, this);
		RequestManager.getInstance().addEventHandler(56751, this);
		RequestManager.getInstance().addEventHandler(56769, this);
	}

	@Override
	public void registerModuleMessages()
	{
		// 主界面信息
		NetUtil.registerMessageId(56654, X5CEventX51AppPocketRequestInformations.class);
		// Each reply id is its request id plus one, and only the reply ids are subscribed in
		// registerModuleMessageCallBacks.
		NetUtil.registerMessageId(56655, X5CEventX51AppPocketRequestInformationsRes.class);

		NetUtil.registerMessageId(56624, X5CEventX51AppPocketReqMainInfo.class);
		NetUtil.registerMessageId(56613, X5CEventX51AppPocketReqGameInfo.class);
		NetUtil.registerMessageId(56614, X5CEventX51AppPocketReqGameInfoRes.class);
		NetUtil.registerMessageId(56625, X5CEventX51AppPocketReqMainInfoRes.class);

		// 视频信息
		NetUtil.registerMessageId(56674, X5CEventX51AppPocketVideoInfoReq.class);
		NetUtil.registerMessageId(56675, X5CEventX51AppPocketVideoInfoRsp.class);

		// 获取红点接口
		NetUtil.registerMessageId(56678, X5CEventX51AppPocketReqRedPointInfo.class);
		NetUtil.registerMessageId(56679, X5CEventX51AppPocketReqRedPointInfoRes.class);

		// 获取游戏模块时间
		NetUtil.registerMessageId(56750, X51AppPocketReqGameModuleInfo.class);
		NetUtil.registerMessageId(56751, X51AppPocketReqGameModuleInfoRes.class);

		// 服装
		NetUtil.registerMessageId(56768,X5CEventX51AppOpenAttireMainUI.class);
		NetUtil.registerMessageId(56769,X5CEventX51AppOpenAttireMainUIRes.class);
	}

	/**
	 * Updates the information config, then rebuilds the module map from the reply; a null reply
	 * changes nothing.
	 */
	private void handAppPocketReqMainInfoResToPocketModules(X5CEventX51AppPocketReqMainInfoRes repMain)
	{
		if(repMain == null)
		{
			return;
		}
		if(mInformationConfig == null)
		{
			mInformationConfig = repMain.m_home_infomation;
		}
		// 新配置的信息流条目更多时替换本地配置
		if(mInformationConfig != null)
		{
			// Only the first channel of each config is compared.
			X5HomeInformationChannel localChannel = (mInformationConfig.m_items != null && !mInformationConfig.m_items.isEmpty()) ? mInformationConfig.m_items.get(0) : null;
			int newInTime = 0;
			if(repMain.m_home_infomation != null && repMain.m_home_infomation.m_items != null && !repMain.m_home_infomation.m_items.isEmpty())
			{
				X5HomeInformationChannel remoteChannel = repMain.m_home_infomation.m_items.get(0);
				if(remoteChannel != null && remoteChannel.m_items != null)
				{
					newInTime = remoteChannel.m_items.size();
				}
			}
			// Example: a stored first channel with 3 items and a reply channel with 5 gives 3 < 5,
			// so the reply config is taken; a reply with 3 or fewer keeps the stored one. If the
			// stored first channel or its item list is null, the config is never replaced.
			if(localChannel != null && localChannel.m_items != null && localChannel.m_items.size() < newInTime)
			{
				mInformationConfig = repMain.m_home_infomation;
			}
		}

		// Cleared first so that modules missing from the new reply disappear instead of lingering.
		mAppPocketModules.clear();

		updateAppPocketModules(repMain.m_vec_modules);
	}

	/**
	 * 更新 AppPocketModules
	 */
	@Override
	public void updateAppPocketModules(ArrayList<X5AppPocketModule> modules)
	{
		// Merges into the map without clearing it. A null or empty list changes nothing, and null
		// modules, item lists or items are skipped.
		if (modules != null && modules.size() > 0)
		{
			for (int i = 0; i < modules.size(); ++i)
			{
				X5AppPocketModule module = modules.get(i);
				if (module != null && module.m_modules != null)
				{
					for (int j = 0, len = module.m_modules.size(); j < len; ++j)
					{
						X5AppPocketModuleItem item = module.m_modules.get(j);
						if (item != null)
						{
							mAppPocketModules.put(item.m_id, item);
						}
					}
				}
			}
		}
	}

	private void handCEventX51AppOpenAttireMainUIRes(X5CEventX51AppOpenAttireMainUIRes attireMainUIRes)
	{
		RequestManager.getInstance().receiveResponse(attireMainUIRes,attireMainUIRes);
	}

	private void handCEventX51AppPocketReqGameModuleInfoRes(X51AppPocketReqGameModuleInfoRes responseMsg)
	{
		// The reply map is taken as is, so getTimeMap returns null if the reply had none.
		mTimeMap = responseMsg.timeMap;
		RequestManager.getInstance().receiveResponse(responseMsg,responseMsg);
	}

	private void handCEventX51AppPocketRequestInformationsRes(X5CEventX51AppPocketRequestInformationsRes response)
	{
		RequestManager.getInstance().receiveResponse(response,response);
	}

	// 获取视频
	private void handCEventX51AppPocketVideoInfoRsp(X5CEventX51AppPocketVideoInfoRsp response)
	{
		RequestManager.getInstance().receiveResponse(response,response);
	}

	// 红点侦听
	private void handCEventX5CEventX51AppPocketReqRedPointInfoRes(X5CEventX51AppPocketReqRedPointInfoRes res)
	{
		// Stored before the null check, so a null reply also replaces the previous one.
		mX5CEventX51AppPocketReqRedPointInfoRes = res;
		if (null != res && res.m_vec_modules_red_point != null)
		{
			// Iterates over a copy of the reply list. The red-point map is not cleared here, so
			// ids merge onto what is left, and a duplicate id keeps the last item.
			for (X5AppPocketModuleItemRedPoint item : new CopyOnWriteArrayList<>(res.m_vec_modules_red_point))
			{
				if (item == null) continue;
				mRedPointRes.put(item.m_id,item);
			}
		}
		RequestManager.getInstance().receiveResponse(res,res);
	}

	private void handX5CEventX51AppPocketReqGameInfoRes(X5CEventX51AppPocketReqGameInfoRes response)
	{
		RequestManager.getInstance().receiveResponse(response,response);
	}

	private void handX5CEventX51AppPocketReqMainInfoRes(X5CEventX51AppPocketReqMainInfoRes response)
	{
		// 显示历史缓存信息
		String lastSaveStr = X5SharedPreferencesUtils.getBottomTableCache(mContext);
		// The cached bottom-table layout is applied before the null check, so it is restored even
		// when the reply is null. A parse failure is only logged.
		if(!lastSaveStr.isEmpty())
		{
			try
			{
				Gson gson = new Gson();
				Type listType = new TypeToken<X5BottomTableListInfo>(){}.getType();
				X5BottomTableListInfo listInfo = gson.fromJson(lastSaveStr,listType);
				BottomTableManager.getInstance().setTableListInfo(listInfo);
			} catch (Exception e)
			{
				LogUtils.error(TAG,"解析缓存数据失败" + e.getMessage() + "，本地记录信息：" + lastSaveStr);
			}
		}
		if(response == null)
		{
			return;
		}
		// Module and config state is updated before the tabs, and before the reply is forwarded in
		// the finally block.
		handAppPocketReqMainInfoResToPocketModules(response);
		try
		{
			// Tabs are set only when the reply carries bars and the table manager reports it is
			// not loaded yet.
			if (response.m_vec_bottombars != null && !BottomTableManager.getInstance().isLoaded())
			{
				if (!X5LoginCache.getInstance(mContext).getBBSInfo().isEnableBBS())
				{
					LogUtils.info(TAG, "获取首页信息 论坛关闭");

					for (X5AppPocketBottomBar bar : response.m_vec_bottombars)
					{
						// Only the first bar with id 7 is removed. The break is needed because
						// changing a list inside a for-each loop makes its iterator throw on the
						// next step.
						if (bar.m_id == 7)
						{
							response.m_vec_bottombars.remove(bar);
							break;
						}
					}
				}
				LogUtils.debug("BottomView", "inject bottom bar size = " + response.m_vec_bottombars.size());
				BottomTableManager.getInstance().setTabs(response.m_vec_bottombars);
			}
			else
			{
				LogUtils.debug("BottomView", "不执行底部按钮排序");
			}

		} finally
		{
			// In finally, so the reply is still forwarded when the bottom-tab code throws.
			RequestManager.getInstance().receiveResponse(response,response);
		}
	}

	@Override
	public void setMainInfo(X5CEventX51AppPocketReqMainInfoRes response)
	{
		// Resets the table manager first, then runs the same path as a server reply, so the cache,
		// module map and tabs are all applied again.
		BottomTableManager.getInstance().reset();
		handX5CEventX51AppPocketReqMainInfoRes(response);
	}

	@Override
	public void questMainInfo(RequestCallback<X5CEventX51AppPocketReqMainInfoRes> callback)
	{
		// Cleared even when no role is logged in; in that case nothing is sent and the callback is
		// never called.
		setRedPointStatus(false);
		if(ModuleManager.getInstance().getModule(LoginPresenter.class).hasRoleLogin())
		{
			X5CEventX51AppPocketReqMainInfo event = new X5CEventX51AppPocketReqMainInfo();
			event.m_openid = mLoginModule.getGameId();
			RequestManager.getInstance().sendGameProxyRequestForced(event,callback);
		}
	}

	@Override
	public void setRedPointStatus(boolean aBool)
	{
		mRedPointStatus = aBool;
	}

	@Override
	public boolean getRedPointStatus()
	{
		return mRedPointStatus;
	}

	@Override
	public HashMap<Integer, X5AppPocketGameModuleTime> getTimeMap()
	{
		return mTimeMap;
	}

	@Override
	public void getXHSConfigInfo(RequestCallback<X5CEventX51AppOpenAttireMainUIRes> callback)
	{
		X5CEventX51AppOpenAttireMainUI attireMainUI = new X5CEventX51AppOpenAttireMainUI();
		// Unlike the other senders, this one sends without checking for a role login.
		attireMainUI.m_source = 0;
		RequestManager.getInstance().sendGameProxyRequestForced(attireMainUI,callback);
	}

	@Override
	public void sendX51AppPocketReqGameModuleInfo(RequestCallback<X51AppPocketReqGameModuleInfoRes> callback)
	{
		if(ModuleManager.getInstance().getModule(LoginPresenter.class).hasRoleLogin())
		{
			X51AppPocketReqGameModuleInfo moduleInfo = new X51AppPocketReqGameModuleInfo();
			RequestManager.getInstance().sendGameProxyRequestForced(moduleInfo,callback);
		}

	}

	@Override
	public void sendX5CEventX51AppPocketReqRedPointInfo(int type, RequestCallback<X5CEventX51AppPocketReqRedPointInfoRes> callback)
	{
		if(ModuleManager.getInstance().getModule(LoginPresenter.class).hasRoleLogin())
		{
			// The map is cleared only when the request is really sent, so the reply handler
			// refills it from an empty map.
			mRedPointRes.clear();
			X5CEventX51AppPocketReqRedPointInfo pointInfo = new X5CEventX51AppPocketReqRedPointInfo();
			pointInfo.m_type = type;
			RequestManager.getInstance().sendGameProxyRequestForced(pointInfo,callback);
		}

	}
}
