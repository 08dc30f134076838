/*
 * Sends request packets to a configured server over a connection that is opened on demand and
 * closed again once every sent request has been answered. sendRequest queues packets while not
 * connected and starts a connection on the first one, and the connected callback flushes that
 * queue. Each packet actually sent gets a fresh serial id, kept in sentSerialIds until a reply
 * with the same id arrives. Replies are posted through an Android Handler, so the event dispatcher
 * hands them, on the handler's thread, to sinks registered per class id. A disconnect or failed
 * connect resets the phase and drops both the queue and the outstanding ids.
 */
package com.h3d.qqx5.framework.callcenter;

import android.os.Handler;
import android.os.Message;

import com.h3d.qqx5.bean.LoginInfo;
import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.qqx5.framework.network.NetConnection;
import com.h3d.qqx5.framework.network.NetConnectionFactory;
import com.h3d.x51app.framework.network.BasePacket;
import com.h3d.qqx5.framework.network.NetworkListener;
import com.h3d.qqx5.model.login.LoginModel;
import com.h3d.x51gameapp.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Vector;

public class OtherCallCenter implements CallCenter2, NetworkListener {

	private static final String TAG = "OtherCallCenter";
	private static final String _OTHER = "[Net]";
	private static final int MSG_RECV = 1;
	/**
	 * Static, so ids are unique across all instances in the process; the pre-increment makes the
	 * first id 1.
	 */
	private static int serialCounter = 0;
	private String serverIp = null;
	private int serverPort = 31000;
	private NetConnection connection = null;
	private Handler handler;
	private EventDispatcher eventDispatcher = new DefaultEventDispatcher();
	private OtherConnectionPhase phase = OtherConnectionPhase.CCP_NotConnected;
	private ArrayList<BasePacket> pendingRequests = new ArrayList<BasePacket>();
	/**
	 * Ids sent but not yet answered; when a reply empties it, the connection is closed and the
	 * idle listener is told.
	 */
	private Vector<Integer> sentSerialIds = new Vector<Integer>();
	private IdleListener listener;

	public OtherCallCenter() {
		// The no-argument Handler binds to the constructing thread's Looper, so this object must
		// be built on a thread that has one.
		handler = new DispatchHandler(eventDispatcher);
	}

	public OtherCallCenter(String ip, int port) {
		LogUtils.info(TAG, "(OtherCallCenter) mServerIp:"+ip+"_mPort:"+port);
		serverIp = ip;
		serverPort = port;

		handler = new DispatchHandler(eventDispatcher);
	}

	@Override
	public void setListener(IdleListener l) {
		listener = l;
	}

	public int nextSerialId() {
		return ++serialCounter;
	}

	@Override
	public void setAddress(String ip, int port) {
		LogUtils.info(TAG, "(setAddress) serverIp:"+ip+"_port:"+port);
		serverIp = ip;
		serverPort = port;
	}

	// #########################################################
	// ######### Interface NetworkListener
	// #########################################################

	@Override
	public void onConnected() {
		LogUtils.info(TAG+ _OTHER, "(OnConnected) ");
		phase = OtherConnectionPhase.CCP_Connected;
		// Queued requests go out in the order sendRequest received them.
		flushPendingRequests();
	}

	@Override
	public void onDisconnected(Exception reason) {
		LogUtils.info(TAG+ _OTHER, "(OnDisconnected) ");
		lostConnection();
	}

	@Override
	public void onConnectFail(Exception reason) {
		LogUtils.info(TAG+ _OTHER, "(OnConnetFail) ");
		lostConnection();
	}

	@Override
	public void onRecvMessage(BasePacket msg) {
		LogUtils.debug(TAG, "(OnRecvMessage) msg:" + msg);
		// Posting to the handler moves dispatch off the network callback thread onto the handler's
		// thread.
		Message m = new Message();
		m.what = MSG_RECV;
		m.obj = msg;
		handler.sendMessage(m);
		// Integer.valueOf makes Vector remove the matching element; a plain int would be taken as
		// an index.
		sentSerialIds.remove(Integer.valueOf(msg.serialID));
		// 空闲以后关闭NetConnection
		if (sentSerialIds == null || sentSerialIds.size() == 0) {
			// Example: outstanding ids {3, 4}; reply 3 leaves {4}, reply 4 empties the set, so the
			// connection closes and onIdle fires.
			closeNetConnection();
			if (listener != null) {
				listener.onIdle();
			}
		}
	}

	// #########################################################
	// ######### Interface CallCenter2
	// #########################################################

	@Override
	public synchronized int sendRequest(BasePacket msg) {
		LogUtils.info(TAG+ _OTHER, "(sendRequest) : clsid : " + msg.CLSID() + " serialId:" + msg.serialID +" phase:"+phase);
		// Only the first request from CCP_NotConnected opens a connection; later ones wait in the
		// queue until onConnected flushes it.
		switch (phase) {
		case CCP_NotConnected:
			pendingRequests.add(msg);
			phase = OtherConnectionPhase.CCP_Connecting;
			createNetConnection();
			break;
		case CCP_Connecting:
			pendingRequests.add(msg);
			break;
		case CCP_Connected:
			sendRequestToServer(msg);
			break;
		}
		// Always 0; the real serial id is written into msg.serialID only when the packet is sent.
		return 0;
	}

	@Override
	public void dispatchEvent(int clsid, CallCenterEventSink sink) {
		eventDispatcher.addEventSink(clsid, sink);
	}

	// #########################################################
	// ######### Methods
	// #########################################################
	private void createNetConnection() {
		LogUtils.info(TAG+ _OTHER, "(createNetConnection) mServerIp:"+serverIp+"_mPort:"+serverPort);
		if (connection != null) {
			connection = null;
		}
		connection = NetConnectionFactory.create(this);
		try {
			// 连接过程中,所有消息放入pendingRequest
			LoginInfo lginfo = (ServiceLocator.getInstance()
					.getModel(LoginModel.class)).getLoginInfo();
			byte[] params = new byte[8];
			// The user's uid is passed as the key when login info exists; otherwise key stays 0.
			long key = 0;
			if (lginfo != null) {
				key = lginfo.getUid();
				params = new byte[8];
			} else {
				params = new byte[8];
				LogUtils.info(TAG+ _OTHER, "(connectImpl) : loginInfo == null ! ");
			}
			connection.connect(serverIp,serverPort, key, params);
		} catch (IllegalArgumentException e) {
			LogUtils.error(TAG+ _OTHER, "(createNetConnection) connection already connected");
		}
	}

	@Override
	public synchronized void closeNetConnection() {
		LogUtils.info(TAG+ _OTHER, "(closeNetConnection) closeNetConnection " +
				"mServerIp:"+serverIp+"_mPort:"+serverPort);
		// A connection that is not connected is neither closed nor cleared here.
		if (connection != null && connection.isConnected()) {
			connection.close();
			connection = null;
		}
	}

	private boolean sendRequestToServer(BasePacket msg) {
		if (msg == null) {
			LogUtils.error(TAG+ _OTHER, "(sendRequestToServer) : msg null !");
			return false;
		}

		if (isConnectionValid() == false) {
			LogUtils.error(TAG + _OTHER, "(sendRequestToServer) : m_connection not valid "
					+ connection);
			// Resetting the phase makes the next sendRequest open a new connection; this packet is
			// dropped, not queued.
			phase = OtherConnectionPhase.CCP_NotConnected;
			return false;
		}

		try {
			LogUtils.debug(TAG, "(sendRequestToServer) : msg:"
					+ msg.CLSID());
			// 分配 sequence id
			msg.serialID = nextSerialId();
			sentSerialIds.add(msg.serialID);
			connection.send(msg);
		} catch (IllegalArgumentException e) {
			LogUtils.error(TAG + _OTHER, "(sendRequestToServer) : e:" + e);
			sentSerialIds.remove(Integer.valueOf(msg.serialID));
			phase = OtherConnectionPhase.CCP_NotConnected;
			return false;
		}
		return true;
	}

	private boolean isConnectionValid() {
		return connection != null && connection.isConnected();
	}

	private synchronized void flushPendingRequests() {
		LogUtils.info(TAG+ _OTHER, "(flushPendingRawEvents) : size:" + pendingRequests.size());
		for (int i = 0; i < pendingRequests.size(); ++i) {
			sendRequestToServer(pendingRequests.get(i));
		}
		// Cleared after the loop, so packets that failed to send are discarded as well.
		pendingRequests.clear();
	}

	private void lostConnection() {
		LogUtils.info(TAG, "(lostConnectionToServer) ");
		// The connection object is not closed here; the next request replaces it through
		// createNetConnection.
		phase = OtherConnectionPhase.CCP_NotConnected;
		pendingRequests.clear();
		sentSerialIds.clear();
	}

	// #########################################################
	// ######### static
	// #########################################################
	enum OtherConnectionPhase {
		CCP_NotConnected, CCP_Connecting, CCP_Connected
	}
	
	public interface IdleListener{
		public void onIdle();
	}
	// #########################################################
	// ######### class DispatchHandler
	// #########################################################
	private static class DispatchHandler extends Handler {

		/**
		 * A weak reference, so the handler does not hold the dispatcher alive on its own; the
		 * enclosing call center keeps a strong one in its field.
		 */
		private WeakReference<EventDispatcher> listenerRef;

		public DispatchHandler(EventDispatcher eventDispatcher) {
			listenerRef = new WeakReference<EventDispatcher>(eventDispatcher);
		}

		@Override
		public void handleMessage(Message m) {
			switch (m.what) {
			case MSG_RECV: {
				BasePacket msg = (BasePacket) m.obj;
				EventDispatcher iEventDispatcher = listenerRef.get();
				if (iEventDispatcher != null) {
					iEventDispatcher.dispatch(msg);
				} else {
					LogUtils.error(TAG + _OTHER, "(handleMessage) : iEventDispatch null !");
				}
				break;
			}
			default:
				break;
			}
		}
		
	}
}
