/*
 * Manages one TCP connection: a ConnectThread opens the socket, optionally runs a login handshake,
 * then starts a send thread and a receive thread. Outgoing packets are wrapped with their class id
 * in a BaseWrapEvent, optionally cut into RawDataEvent fragments, and queued in MessageQueue2 for
 * the send thread, which frames each one with a MessagePacket header. The receive thread reads
 * frames, decodes them through PacketFactory, reassembles fragments kept in mEvents, unwraps
 * wrapped events and hands the result to the Callback. mIsConnected, mError, mSocket and the
 * thread fields are shared across these threads, and close or a worker error tears the connection
 * down.
 */
package com.h3d.x51app.framework.network;

import android.content.Context;

import app.contract.AppServices;
import app.log.Logger2;
import com.h3d.x51app.framework.network.callcenter.event.BaseWrapEvent;
import com.h3d.x51app.framework.network.callcenter.event.RawDataEvent;
import com.h3d.x51app.framework.ui.toast.X5ToastUtil;
import com.h3d.x51app.framework.utils.HandlerUtil;
import com.h3d.x51app.framework.utils.ThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 网络连接 主要 处理 业务 相关
 * 线程相关 在  {@link RecvThread} , {@link SendThread}  和 {@link MessageQueue2}
 * 连接相关在 {@link ConnectThread} 处理
 *
 */
public class NetConnection implements Connection {

    public static final String TAG = "X5NetConnection";
    /**
     * Gets onComplete once the workers run, onResponse for each decoded message, onError when
     * connecting fails and onFail from close; close sets it to null, so later events reach no
     * callback.
     */
    public Callback mCallback = null;
    /**
     * One socket per NetConnection, used by ConnectThread, readPacket and writePacket; a closed
     * java.net.Socket cannot be connected again, so a new NetConnection is needed after close.
     */
    public Socket mSocket = new Socket();
    public SendThread mSendThread = null;
    public RecvThread recvThread = null;//接收线程
    /**
     * Set true only at the end of startWorkers, once both threads run, and set false by close and
     * onConnectFail; connect, sendData, send and sendAsync all check it.
     */
    public boolean mIsConnected = false; // socket 是否连接
    /**
     * Never reset, so the guarded block in onError runs at most once per connection even if both
     * worker threads fail.
     */
    public boolean mError = false;//socket 遇到错误
    /**
     * Peer host address, refreshed by updateRemoteAddress; stays empty until a connected socket
     * reports an address.
     */
    public String mAddress = "";
    /**
     * Fragments being reassembled, keyed by fragmented class id and serial id; filled and emptied
     * by tryAssemble on the receive thread and pruned by setTimeout.
     */
    public HashMap<SpliceKey, PacketAssembler> mEvents = new HashMap<>();// 拆包 组包

    public Context context;
    /*
     * Constrcutor
     */
    public NetConnection(Callback callback, Context context) {
        this.mCallback = callback;
        this.context = context;
    }


    /**
     * 是否对该 clsid 的消息进行分包发送
     *
     * @return
     */
    public final boolean isSliceable(int cls_id) {
        // When the app config returns true for the wrapped class id, send queues fragments instead
        // of the wrap itself.
        return AppServices.peekInstance().getAppConfig().isSliceEnabled(cls_id);
    }

    /**
     * 是否是拆包
     *
     * @param cls_id
     * @return
     */
    public final boolean isSpliceMessage(int cls_id) {
        // Only class id 31000 marks an incoming fragment that must go through tryAssemble.
        return cls_id == 31000;
    }


    public final boolean isDevEnvironment(){
       String  environment = AppServices.peekInstance().getAppConfig().getEnvironment();
        // Exact, case-sensitive comparison with "dev"; the result only gates the developer toast
        // for unwrapped messages.
        return  environment.equals("dev");
    }

    /**
     * 移除已超时的拆包组包
     * @param ms
     */
    @Override
    public void setTimeout(long ms) {
        // Each assembler decides its own expiry through isTimedOut; removing through the iterator
        // lets entries go while walking the key set without ConcurrentModificationException.
        if (mEvents != null && mEvents.size() > 0) {
            Iterator<SpliceKey> it = mEvents.keySet().iterator();
            while (it.hasNext()) {
                SpliceKey key = it.next();
                PacketAssembler se = mEvents.get(key);
                if (se.isTimedOut()) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public String getHost() {
        // Refreshes first, so once connected this returns the peer address, otherwise the last
        // stored value, initially empty.
        updateRemoteAddress();
        return this.mAddress;
    }

    /*
     * TCP connection setup, login and other
     */
    @Override
    public void sendData(String ip_address, int port, long acct, byte[] ticket) {

        // Returns at once; the connect and ticket login run on a new ConnectThread, and success or
        // failure arrives only through the callback.
        Logger2.logInfo("X5NetConnection[Net]", "登录开始==(connect) addr :" + ip_address + ":" + port
                + " account:" + acct + " m_is_connected: " + mIsConnected + " socket:" + mSocket);

        // mIsConnected turns true only after startWorkers finishes, so this rejects a connection
        // that is already fully up.
        if (mIsConnected)
        {
            throw new IllegalArgumentException("already connected");
        }

        ConnectThread ct = new ConnectThread(ip_address, port, acct, ticket);
        ct.start();
    }

    @Override
    public void connect(String ip_address, int port) {

        Logger2.logInfo("X5NetConnection[Net]", "登录开始==(connect) addr :" + ip_address + ":" + port + " m_is_connected: " + mIsConnected + " socket:" + mSocket);

        if (mIsConnected) {
            throw new IllegalArgumentException("already connected");
        }

        // Same as sendData but without account or ticket, so ConnectThread skips login and goes
        // straight to starting the workers.
        ConnectThread ct = new ConnectThread(ip_address, port);
        ct.start();
    }

    @Override
    public void sendAsync(BasePacket msg) {
        Logger2.logObject("登录开始==raw send message: " + msg.CLSID());

        if (!mIsConnected) {
            throw new IllegalArgumentException("not connected");
        }

        // Queues the packet as it is, without the wrap, logic version or slicing that send adds;
        // the lock on the thread object matches the one releaseThreads takes before nulling the
        // field.
        SendThread send_thread = mSendThread;
        if (send_thread != null) {
            synchronized (send_thread) {
                mSendThread.enqueue(msg);
            }
        }
    }

    /**
     * 最终是在主线程
     * Note: the sending thread is a separate thread
     */
    @Override
    public void send(BasePacket msg) {
        //在main线程中
        if (!isMainThread() && !ThreadUtil.isMainThread()){
            // Only logged, when neither the config nor ThreadUtil reports the main thread; the
            // send still goes ahead.
            Logger2.logError(TAG, "(send_raw_message) : send from not main!");
            Logger2.logStackTrace();
        }

        // A null message is ignored silently, before the connection check can throw.
        if (msg == null) {
            return;
        }

        // Unlike sendAsync, this also throws when the send thread is already gone.
        if (!mIsConnected || mSendThread == null) {
            Logger2.logError("X5NetConnection[Net]", "(send_message) but error ... m_is_connected:" + mIsConnected + " m_sendThread == null ?" + (mSendThread == null));

            throw new IllegalArgumentException("not connected");
        }

        ArrayList<RawDataEvent> list = null;

        // create warp message
        BaseWrapEvent warp = new BaseWrapEvent();
        // Flutter packets carry their real class id in flutterClsId, and that id is the one
        // wrapped, logged and checked for slicing.
        int clsid = msg.CLSID();
        if (msg.isFlutter){
              clsid = msg.flutterClsId;
        }
        Logger2.logObject("send message:" + clsid);
        warp.clsid = clsid;
        // The wrap carries the current logic version and the sender's serialID; dispatchIncoming
        // copies reqMsg of a received wrap back into serialID so replies can be matched.
        int logic_version = getLogicVersion();
        warp.logicVersion = logic_version;
        warp.reqMsg = msg.serialID;
        // The inner class id goes first in the request buffer; dispatchIncoming reads it back with
        // readInt before decoding the rest.
        warp.request.writeInt(clsid);

        Logger2.logDebug(TAG, "(send_message) : send message ok :  clsid : " + clsid
                + " serialId:" + msg.serialID
                + "  name : " + msg.getClass().getSimpleName());

        try {

            // Flutter packets arrive already encoded in byteData and are copied in as they are;
            // all others are encoded from their fields.
            if (msg.isFlutter && msg.byteData != null){
                X5ProtoBufSerializer.writeEncoded(msg.byteData,warp.request);
            }else {
                X5ProtoBufSerializer.encodeTo(msg, warp.request);
            }

            // With slicing on, only the fragments are queued, never the whole wrap.
            if (isSliceable(clsid)) {
                Logger2.logInfo("X5NetConnection[Net]", "(send_message) sliceEvent... ");

                list = new ArrayList<>();
                sliceMessage(warp, list);
            }

            // Checked again under the lock because releaseThreads nulls mSendThread under the same
            // lock; queuing all fragments inside one lock keeps another send or sendAsync from
            // slipping packets between them.
            SendThread send_thread = mSendThread;
            if (send_thread != null) {
                synchronized (send_thread) {
                    if (null != mSendThread) {
                        if (null != list) {
                            for (int i = 0; i < list.size(); ++i) {
                                RawDataEvent splice_msg = list.get(i);
                                mSendThread.enqueue(splice_msg);
                            }
                        } else {
                            mSendThread.enqueue(warp);
                        }
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // Encoding failures are only logged and the message is dropped; the caller is not
            // told.
            Logger2.logError("X5NetConnection[Net]", "(send_message) : IllegalArgumentException e:" + e);
        } catch (IllegalAccessException e) {
            Logger2.logError("X5NetConnection[Net]", "(send_message) : IllegalAccessException e:" + e);
        } catch (IOException e) {
            Logger2.logError("X5NetConnection[Net]", "(send_message) : IOException e:" + e);
        } catch (NullPointerException e)
        {
            Logger2.logError("X5NetConnection[Net]", "(send_message) : NullPointerException e:" + e);
        }
    }

    @Override
    public synchronized void close() {
        Logger2.logInfo("X5NetConnection[Net]", "登录开始==(close) : " + mSocket);
        this.context = null;
        if (mCallback != null) {
            mCallback.onFail(null);
        }
        mCallback = null;
        mIsConnected = false;
        try {
            if (mSocket != null) {
                mSocket.close();
            }
        } catch (IOException e) {
            Logger2.logInfo("X5NetConnection[Net]", "登录开始== (close) IOException e:" + e);
        }
        releaseThreads();
    }

    @Override
    public boolean isConnected() {
        return mIsConnected;
    }

    /**
     * Runs the blocking connect and the optional login off the caller's thread; its fields are set
     * once by a constructor and only read afterwards.
     */
    public class ConnectThread extends java.lang.Thread {

        public String host;
        public int port;
        public boolean withTicket;
        public long account;
        public byte[] ticket;

        public ConnectThread(String host, int port, long acct, byte[] ticket) {
            this.host = host;
            this.port = port;
            this.account = acct;
            this.ticket = ticket;
            this.withTicket = true;
            Logger2.logDebug(TAG, "登录开始==ConnectThread_m_server_m_host:" + host + " port:" + port +
                    " m_acct:" + account + " m_ticket:" + ticket);
        }

        public ConnectThread(String host, int port) {
            this.host = host;
            this.port = port;
            this.withTicket = false;
        }

        //登陆
        public void login() throws IOException {
            // Sends an opening packet (int 9 and two zero longs) and expects status 10; without a
            // ticket it stops there. Next it reads a challenge of type 1 with a 32-byte SHA-256
            // digest and a range, answers with type 2 and the solved value, expects 3, sends type
            // 5 with the account as a string, then type 6, 200 and a LoginRequest, and expects 7.
            // Any other reply throws IOException, which run turns into onConnectFail.
            MessagePacket loginPkt = new MessagePacket();
            NetBuffer bufLogin = loginPkt.getBody();
            bufLogin.writeInt(9);
            bufLogin.writeLong(0);
            bufLogin.writeLong(0);
            writePacket(loginPkt);

            // Blocks until a full reply frame arrives; the worker threads have not started yet, so
            // nothing else reads the socket.
            MessagePacket statusPkt = readPacket();
            NetBuffer bufStatus = statusPkt.getBody();
            int status = bufStatus.readInt();
            if (status != 10)
                throw new IOException("protocol error:" + status);

            if (!withTicket)
                return;
            MessagePacket challengePkt = readPacket();
            NetBuffer bufChallenge = challengePkt.getBody();
            int type = bufChallenge.readInt();
            if (type != 1)
                throw new IOException("protocol error:" + type);

            byte[] sha = new byte[32];
            // ByteBuffer.get moves the buffer position past the 32 digest bytes, so the two
            // readLong calls that follow get the range bounds after the digest.
            ByteBuffer bufChallengeKey = challengePkt.getBody().getBuffer();
            bufChallengeKey.get(sha, 0, 32);
            long rangeBegin = challengePkt.getBody().readLong();
            long rangeEnd = challengePkt.getBody().readLong();
            // Cost grows with rangeEnd - rangeBegin + 1 hashes, all on this ConnectThread.
            long answer = solvePuzzle(rangeBegin, rangeEnd, sha);

            MessagePacket puzzlePkt = new MessagePacket();
            NetBuffer bufPuzzle = puzzlePkt.getBody();
            bufPuzzle.writeInt(2);
            bufPuzzle.writeLong(answer);
            writePacket(puzzlePkt);

            MessagePacket puzzleResPkt = readPacket();
            NetBuffer bufPuzzleRes = puzzleResPkt.getBody();
            int result = bufPuzzleRes.readInt();
            if (result != 3)
                throw new IOException("puzzel error:" + result);

            MessagePacket userPkt = new MessagePacket();
            NetBuffer bufUser = userPkt.getBody();
            bufUser.writeInt(5);
            bufUser.writeString(Long.toString(account));
            writePacket(userPkt);

            MessagePacket verifyPkt = new MessagePacket();
            NetBuffer bufVerify = verifyPkt.getBody();
            bufVerify.writeInt(6);
            bufVerify.writeInt(200);
            LoginRequest loginRequest = new LoginRequest();
            // Narrowed to int, so an account outside int range keeps only its low 32 bits.
            loginRequest.account = (int) account;
            // Copies ticket.length bytes: a ticket longer than 128 bytes throws
            // IndexOutOfBoundsException, and a shorter one leaves the rest of the array zero.
            System.arraycopy(ticket, 0, loginRequest.ticket, 0, ticket.length);
            loginRequest.flags = 0;
            loginRequest.writeTo(bufVerify);
            writePacket(verifyPkt);
            MessagePacket verifyResPkt = readPacket();
            int verify_status = verifyResPkt.getBody().readInt();
            if (verify_status != 7)
                throw new IOException("verify error :" + verify_status);

        }

        // 在 [begin, end] 中查找 SHA-256 摘要等于 sha 的值
        public long solvePuzzle(long begin, long end, byte[] sha) throws IOException {
            // Tries begin through end inclusive, hashing each value's 8 little-endian bytes and
            // returning the first whose digest equals sha; for example 5 is hashed as 05 00 00 00
            // 00 00 00 00. Running out of range throws IOException.
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("SHA-256");
            } catch (NoSuchAlgorithmException e) {
                throw new IOException("protocol error SHA-256 NoSuchAlgorithmException :" + e);
            }

            for (; begin <= end; ++begin) {

                byte[] bs = new byte[8];
                ByteBuffer bf = ByteBuffer.allocate(8);
                bf.order(ByteOrder.LITTLE_ENDIAN);
                bf.putLong(begin);
                ((Buffer) bf).flip();
                bf.get(bs, 0, 8);

                md.update(bs);

                // digest() also resets md, so each pass hashes only its own 8 bytes.
                byte[] sAnswer = md.digest();

              if (digestEquals(sha,sAnswer))
              {
                  return begin;
                }
            }
            throw new IOException("protocol error..  SolvePuzzle end..");
        }

        /**
         * Compares byte by byte and stops at the first difference; arrays of different length
         * never match.
         */
        public boolean digestEquals(byte[] sha,byte[] sAnswer){
            if(sha.length != sAnswer.length)
                return false;
            for (int j = 0; j < sha.length; ++j) {
                if (sha[j] != sAnswer[j]) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public void run() {
            try {

                // Address resolution, connect and login failures all land in the catch and are
                // reported through onConnectFail.
                InetSocketAddress sa = new InetSocketAddress(host, port);
                mSocket.setTcpNoDelay(false); // Send the buffered data all at once
                mSocket.setKeepAlive(false);

                //获取了连接
                mSocket.connect(sa, 0);
                // A ticket connection signs in (handshake, puzzle, ticket check) before the workers start
                if (withTicket) {
                    login();
                }
                //更新remote address
                NetConnection.this.updateRemoteAddress();
                //开启 读写两个 线程
                NetConnection.this.startWorkers();
            } catch (Exception ex) {
                // Any exception, including a login protocol error, marks the connection down and
                // reports onError.
                NetConnection.this.onConnectFail(ex);
            }
        }
    }

    /**
     * 获取 logicVersion
     */
    public final int getLogicVersion() {
         // Read from app config on every send, so a changed config value applies from the next
         // message on.
         int log_v = AppServices.peekInstance().getAppConfig().getLogicVersion();
         Logger2.logDebug(TAG,"(getLogicVersion) logicVersion:"+log_v);
        return log_v;
    }

    public final boolean isMainThread() {
        return AppServices.peekInstance().getAppConfig().isMainThread();
    }


    /**
     * Update the remote address
     */
    public final void updateRemoteAddress() {
        //socket 已经连接
        if (isConnected()) {
            // Each null check guards one step of the chain; if any step is null, mAddress keeps
            // its previous value.
            if (mSocket != null)
                if (mSocket.getInetAddress() != null)
                    if (mSocket.getInetAddress().getHostAddress() != null) {
                        mAddress = mSocket.getInetAddress().getHostAddress();
                    }
        }
    }

    /**
     * Error handler
     */
    public final void onError(Exception ex) {
        // Both worker threads route their failures here; close always runs first, and mError lets
        // the guarded block run only once per connection.
        this.close();
        synchronized (this) {
            if (!mError) {
                mError = true;
                if (mCallback != null) {
                    mCallback.onFail(ex);
                }
            }
        }
    }

    /**
     * Connecting fail
     */
    public final void onConnectFail(Exception ex) {
        // Reports through onError rather than onFail, and leaves the socket and the callback in
        // place.
        Logger2.logError("X5NetConnection[Net]", "登录开始====(OnConnectFail) " + ex.toString());
        mIsConnected = false;
        if (mCallback != null) {
            mCallback.onError(ex);
        }
    }

    /**
     * Message receiving callback   接受返回的数据
     */
    public final void dispatchIncoming(MessagePacket pkt) throws IllegalArgumentException, IllegalAccessException, InstantiationException, IOException {

        // Runs on the receive thread. The body starts with an outer class id; the packet is
        // decoded, fragments go to tryAssemble until complete, and a wrap (56606) is opened by
        // reading the inner class id from its request buffer. An inner id that
        // RequestIdRegistry.unregister accepts becomes packet 666667 holding raw bytes for the
        // Flutter side; other inner ids are decoded as their registered class. Unknown ids are
        // logged and dropped.
        NetBuffer body = pkt.getBody();
        int clsid = body.readInt();//获取clsId
        BasePacket msg = PacketFactory.create(clsid);//创建解析消息

        if (msg == null)// Unknown Message Type
        {
            Logger2.logObject("unknown message type:" + clsid);
            return;
        }

        X5ProtoBufSerializer.decodeFrom(msg, pkt.getBody());
        //切割的 拆包 逻辑
        if (isSpliceMessage(clsid)) {
            // A finished reassembly returns the rebuilt packet, which then goes through the wrap
            // check below like any other message.
            msg = tryAssemble(msg);
            if (msg == null) {
                Logger2.logDebug(TAG, "(RecvMessage) !spliceComplete");
                return;
            }
        }

        //msg 解析后是否是 warpbase
        if (msg.CLSID() == 56606) {
            BaseWrapEvent warp = (BaseWrapEvent) msg;

            int warpped_clsid = warp.request.readInt();
            Logger2.logInfo("X5NetConnection[Net]", "(receiveMessage) : warpped_clsid : " + warpped_clsid + " m_req_msg:" + warp.reqMsg);

            // A true result sends the payload down the Flutter path as undecoded bytes, tagged
            // with the inner class id.
            if (RequestIdRegistry.unregister(warpped_clsid)) {
                Logger2.logInfo("X5NetConnection[Net]", "(receiveMessage) flutter需要接收: warpped_clsid : " + warpped_clsid);
                msg = PacketFactory.create(666667);
                Logger2.logDebug(TAG, "(RecvMessage) : recv message flutter : clsid " + warpped_clsid
                        + " name : " + msg.getClass().getSimpleName());
                byte[] flutterData = X5ProtoBufSerializer.decodeToBytes(msg, warp.request);
                msg.flutterClsId = warpped_clsid;
                msg.byteData = flutterData;
                msg.isFlutter = true;

            } else {
                msg = PacketFactory.create(warpped_clsid);
                if (msg == null) {
                    Logger2.logObject("unknown message type:" + warpped_clsid);
                    return;
                }
                Logger2.logDebug(TAG, "(RecvMessage) : recv message : clsid " + warpped_clsid
                        + " name : " + msg.getClass().getSimpleName());
                X5ProtoBufSerializer.decodeFrom(msg, warp.request);
            }

            //  req_msg: 外带属性保存的msgId
            msg.serialID = warp.reqMsg;
            Logger2.logDebug(TAG, "(RecvMessage) serialId:" + msg.serialID + " msg:" + msg);

        } else {
            Logger2.logInfo("X5NetConnection[Net]", "(RecvMessage) not warp event clsid :" + clsid + "_msg clsid:" + msg.CLSID());
            Logger2.logDebug(TAG, "(RecvMessage) not warp event: " + msg + " " + msg.getClass().getSimpleName());
            // Class id 56701 is exempt from the developer toast for unwrapped messages.
            if (msg.CLSID() != 56701){
                //非warp消息 需要全部包裹
                showUnwrappedToast(msg.CLSID());
            }

        }
        // Called on the receive thread; after close the callback is null and the message is
        // dropped.
        if (mCallback != null) {
            mCallback.onResponse(msg);
        }
    }

    /**
     * 收到 非warp 消息 在开发环境下 弹出toast 提示
     * @param clsid
     */
    public final void showUnwrappedToast(final int clsid) {
        // Posted through HandlerUtil because dispatchIncoming runs on the receive thread; context
        // is null after close, which skips the toast.
        if (context != null && isDevEnvironment() ) {
            HandlerUtil.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    X5ToastUtil.showToast(context, "注意:clsid为:" + clsid + "的消息,未进行Wrap处理!");
                }
            });
        }
    }

    /**
     * try to assemble a SpliceEvent to an event
     * return the assembled event once the spliced data is complete, else null
     */
    public final BasePacket tryAssemble(BasePacket msg) throws IllegalAccessException, IOException, InstantiationException {
        // process SpliceEvent
        RawDataEvent re = (RawDataEvent) msg;

        // Fields follow sliceMessage: status is the fragmented class id, sequence the fragment
        // count, length this fragment's index. Any fragment but the last must carry exactly 1000
        // payload bytes; with sequence 3, indices 0 and 1 need 1000 bytes and index 2 may be
        // shorter.
        if (re.length != re.sequence - 1 && re.payload.length != 1000) {
            return null;
        }
        // Fragment counts above MAX_SPLICE_COUNT are dropped.
        if (re.sequence > NetConstants.MAX_SPLICE_COUNT) {
            return null;
        }

        // An index equal to or past the fragment count is dropped.
        if (re.length >= re.sequence) {
            return null;
        }

        // The first fragment seen for a key creates the assembler, sized by the fragment count
        // from that fragment.
        PacketAssembler se = mEvents.get(new SpliceKey(re.status, re.serialID));
        if (se == null) {
            se = new PacketAssembler(re.status, re.sequence);
            SpliceKey key = new SpliceKey(re.status, re.serialID);
            mEvents.put(key, se);
        }

        // Once complete, the entry is removed before decoding, so a decode exception does not
        // leave it in mEvents; a null build is only logged.
        se.appendData(re.length, re.payload);
        if (se.isComplete()) {
            BasePacket packet = se.buildPacket();
            SpliceKey key = new SpliceKey(re.status, re.serialID);
            mEvents.remove(key);
            if (null != packet) {
                X5ProtoBufSerializer.decodeFrom(packet, se.getBuffer());
                return packet;
            } else {
                Logger2.logError(TAG, "(SpliceEvent) fragment build NULL event");
            }
        }
        return null;
    }

    /**
     * // send splice-message
     */
    public final void sliceMessage(BaseWrapEvent msg, ArrayList<RawDataEvent> list) throws IllegalAccessException, IOException {
        // Encodes the whole wrap into a fresh buffer and cuts it into ceil(total / slice)
        // fragments: 2500 bytes at 1000 per slice gives (2500 + 999) / 1000 = 3 fragments of 1000,
        // 1000 and 500 bytes. A wrap whose inner clsid is 62192 uses the larger slice size.
        int total_size = 0;
        NetBuffer bufSplice = new NetBuffer(256);
        X5ProtoBufSerializer.encodeTo(msg, bufSplice);
        bufSplice.flip();//切换为读取
        total_size = bufSplice.remaining();
        /**
         * 分片大小
         */
        int slice_size = NetConstants.SMALL_SLICE_SIZE;
        if (msg.clsid == 62192) {
            slice_size = NetConstants.LARGE_SLICE_SIZE;
        }

        /**
         * 分片的数量
         */
        int index_count = (total_size + slice_size - 1) / slice_size;

        Logger2.logDebug(TAG, "(send_message) : index_Count:" + index_count);

        for (int i = 0; i < index_count; i++) {

            // construct a SpliceEvent
            RawDataEvent re = new RawDataEvent();

            // This is the wrap's own class id, not the inner clsid, and tryAssemble uses it as
            // part of the key.
            re.status = msg.CLSID();// 被分片消息的clsId
            re.sequence = index_count;// 总的分包数量
            re.length = i;
            // The last fragment takes what is left: 2500 - 2 * 1000 = 500 bytes in the example
            // above.
            if (index_count == (i + 1)) {
                // 对于最后一个 raw event
                // 取出剩余不足分片大小的 byte[]
                re.payload = bufSplice.readBytesUpTo(total_size - i * slice_size);
            } else {
                //读取大小为slice的byte[] 数据
                re.payload = bufSplice.readBytesUpTo(slice_size);
            }
            list.add(re);
        }
    }

    /**
     * Socket receiving loop
     */
    public class RecvThread extends java.lang.Thread {

        @Override
        public void run() {

            // The notify releases startWorkers, which waits on this thread object; the loop then
            // reads and dispatches frames until an exception, such as a closed socket, ends it
            // through onError.
            try {
                synchronized (this) {
                    this.notify();
                }

                while (true) {
                    MessagePacket pkg = NetConnection.this.readPacket();

                    if (pkg == null) {
                        continue;
                    }
                    NetConnection.this.dispatchIncoming(pkg);//对返回的数据反序列化
                }
            } catch (Exception ex) {
                Logger2.logError("X5NetConnection[Net]", "(run) RecvThread .. Recv message occurs exception ! " + ex.getMessage());
                NetConnection.this.onError(ex);
            }
        }
    }//thread

    /**
     * Socket sending loop
     */
    public class SendThread extends Thread {

        /**
         * One queue per send thread; enqueue feeds it and run drains it.
         */
        public MessageQueue2 queue = new MessageQueue2();

        public void enqueue(BasePacket packet) {
            queue.offer(packet);
        }

        public void wakeQueue() {
            queue.wakeAll();
        }

        @Override
        public void run() {
            // Packets are written in the order they were queued; take returning null ends the loop
            // normally, and any encode or write exception, or an interrupt during take, goes to
            // onError.
            BasePacket pkg = null;
            try {
                synchronized (this) {
                    NetConnection.SendThread.this.notify();
                }
                while ((pkg = queue.take()) != null) {
                    NetConnection.this.encodeAndWrite(pkg);
                }
            } catch (Exception ex) {
                NetConnection.this.onError(ex);
            }
        }
    }//thread

    /**
     * 待发送消息队列, stopped 为 true 时不再存取消息
     */
    public class MessageQueue2 {
        public boolean stopped = false;
        public LinkedList<BasePacket> messages = new LinkedList<>();

        //唤醒 ?
        public synchronized void wakeAll() {
            notifyAll();
        }

        /*
            数据读取 有数据则取  无数据 阻塞5 ms  如果stop 停止 阻塞
         */
        public synchronized BasePacket take() throws InterruptedException {
            //当前线程等待
            while (!stopped && messages.isEmpty()) {
                // Wakes at least every 5 ms even without a notify, and throws InterruptedException
                // when the thread is interrupted, which is how releaseThreads ends the send
                // thread.
                wait(5);
            }

            if (stopped) {
                return null;
            }

            // Oldest entry first, so packets leave in the order offer received them.
            BasePacket m = messages.getFirst();
            messages.removeFirst();
            return m;
        }

        /*
        数据 添加  终止状态下 不做数据添加
         */
        public synchronized void offer(BasePacket element) {
            if (stopped) {
                return;
            }
            messages.add(element);
            // Wakes the waiting taker at once instead of leaving it to the 5 ms poll.
            notify();
        }
    }//类MessageQueue

    /**
     * Starts the send and receive threads
     */
    public final void startWorkers() throws InterruptedException {
		/* 发的线程 long-running thread */
        mSendThread = new SendThread();
        mSendThread.setName("SendThread");
        // Holding the monitor across start and wait means the new thread's synchronized notify can
        // run only after wait has released it, so the signal cannot be missed.
        synchronized (mSendThread) {
            mSendThread.start();
            mSendThread.wait();
        }
		/* 收的线程 long-running thread */
        recvThread = new RecvThread();
        recvThread.setName("RecvThread");
        synchronized (recvThread) {
            recvThread.start();
            recvThread.wait();
        }
        // Connected only once both threads have signalled they are running; onComplete then fires
        // on the ConnectThread.
        mIsConnected = true;
        if (mCallback != null) {
            mCallback.onComplete();
        }
    }

    /**
     * Terminate threads while closing
     */
    public final void releaseThreads() {

        // Interrupting stops the send thread inside take; the receive thread stays blocked in read
        // until the socket is closed, which close does first. Fields are nulled under each
        // thread's lock, the same lock send and sendAsync take.
        Logger2.logInfo("X5NetConnection[Net]", "(clear) !");
        // clear
        if (mSendThread != null) {
            synchronized (mSendThread) {
                mSendThread.interrupt();
                mSendThread = null;
            }
        }

        //接收线程
        if (recvThread != null) {
            synchronized (recvThread) {
                recvThread.interrupt();//interrupt() 中断线程,也就是设置一个标志,而线程的终止 是在 run() 方法执行完后
                recvThread = null;
            }
        }
    }


    /**
     * Encode and send a message
     *
     * @throws IllegalAccessException
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public final void encodeAndWrite(BasePacket pkg) throws IllegalArgumentException, IllegalAccessException, IOException {
        // The body is the class id followed by the encoded fields, the layout dispatchIncoming
        // reads back; called only from the send thread.
        MessagePacket mpacket = new MessagePacket();
        mpacket.getBody().writeInt(pkg.CLSID());// 多加了一层
        X5ProtoBufSerializer.encodeTo(pkg, mpacket.getBody());
        writePacket(mpacket);
    }

    /**
     * Read raw packet from inbound socket.
     * It keeps blocking until packet arrives
     */
    public MessagePacket readPacket() throws IOException {//获取来自服务器的消息

        // Fills the header buffer and then exactly bodyLength body bytes, looping because
        // InputStream.read may return fewer bytes than asked. A -1 from read, meaning end of
        // stream, throws IOException; the final flip makes the body readable from its first byte.
        InputStream inbound = mSocket.getInputStream();
        MessagePacket pkg = new MessagePacket();//对数据的封装

        // Read in the header
        {//阻塞方式
            ByteBuffer header = pkg.getHeader().getBuffer();
            while (header.remaining() > 0) {
                int i = inbound.read(header.array(), header.position(), header.remaining());

                if (i < 0) {
                    throw new IOException("eof");
                }
                ((Buffer) header).position(header.position() + i);
            }
        }
        //分割 body 和 header
        pkg.prepareBody();
        // Read in the body
        {
            ByteBuffer body = pkg.getBody().getBuffer();
            // Loops on position against bodyLength rather than remaining, because the body buffer
            // may be larger than bodyLength after ensureCapacity.
            while (body.position() < pkg.bodyLength) {
                int i = inbound.read(body.array(), body.position(), pkg.bodyLength - body.position());
                if (i < 0) {
                    throw new IOException("eof");
                }
                ((Buffer) body).position(body.position() + i);
            }
        }
        ((Buffer) pkg.getBody().getBuffer()).flip();
        return pkg;
    }

    /**
     * Write raw packet
     *
     * @throws IOException
     */
    public final void writePacket(MessagePacket pkg) throws IOException {
        // Writes the whole header array and then only the first bodyLength body bytes. Used by
        // ConnectThread during login and afterwards only by the send thread, so writes to the
        // stream do not interleave.
        pkg.prepareWrite();
        OutputStream os = mSocket.getOutputStream();
        os.write(pkg.getHeader().getBuffer().array());
        os.write(pkg.getBody().getBuffer().array(), 0, pkg.bodyLength);
    }
}
