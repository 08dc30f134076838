package com.h3d.x51gameapp.module.sing_matching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventGLEvent_LoginVerifyReply;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventMobileGlobalDanceGameResultNotify;
import com.h3d.x51gameapp.module.sing_matching.event.X5CEventSKaraokeRushToAnswerSync;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.contract.AppConfig;
import app.contract.AppServices;
import app.contract.Logger2;
import app.fenrelix.SingMatchListener;
import app.karaoke.match.DanceGameListener;
import app.karaoke.match.VoiceRoomListener;
import app.karaoke.message.*;
import app.request.RequestCallback;
import app.request.RequestManager;
import gameserver.KaraokeMatchScript;
import gameserver.LoopbackGameServer;
import loading.LoadingListener;

/** A karaoke match from start coordinating to its result against the stand-in server (module level). */
@RunWith(RobolectricTestRunner.class)
public class KaraokeMatchFlowTest {
    @Test
    public void matchRuns() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppServices.getInstance().setAppConfig((AppConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppConfig.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isSliceEnabled": return false;
                        case "isMainThread": return true;
                        case "getLogicVersion": return 1;
                        case "getEnvironment": return "online";
                        default: return null;
                    }
                }));
        AppServices.getInstance().setLogger((Logger2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Logger2.class}, (proxy, method, args) -> null));
        AppServices.getInstance().setPageHost((app.contract.PageHost) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{app.contract.PageHost.class}, (proxy, method, args) -> null));
        RequestManager.INSTANCE = new RequestManager();
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(new KaraokeMatchScript());
        RequestManager.getInstance().setContext(context);
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        ModuleManager mgr = new ModuleManager();
        mgr.addModule(new X5MatchingModule(mgr, context));
        mgr.registerAllMessages();
        FenreLixInterface m = mgr.getModule(FenreLixInterface.class);
        List<String> log = new ArrayList<>();
        m.setConfigListener(new DanceGameListener() {
            public void onPrepareAbort() { log.add("abort"); }
            public void onCrowdByNormalPc() {}
            public void onCollectInfoEnd(CollectInfoEnd msg) { log.add("collect " + msg.err); m.handleSync(msg); }
            public void onStartGameResult(GameStartResult r) {}
            public void onPrepareDismissed() {}
        });
        m.addStateListener(new VoiceRoomListener() {
            public void OnJoinRoom(int c, String r, int n) {}
            public void OnQuitRoom(int c, String r) {}
            public void OnRoleChanged(int c, String r, int t, int d) {}
            public void OnStatusUpdate(int c, String r, int t) {}
            public void OnMemberVoice(int[] s, int c) {}
            public void onStartGameResult(GameStartResult r) {
                log.add("start " + r.players.size());
                m.requestLoginVerify(new RequestCallback<X5CEventGLEvent_LoginVerifyReply>(context, false) {
                    public void onRequestSucc(X5CEventGLEvent_LoginVerifyReply reply) { log.add("verify " + reply.m_reply); m.downloadSongResources(); }
                    public void onRequestFaild(X5MobileErrorCode c) { log.add("verify failed " + c); }
                });
            }
        });
        m.setLoadingListener(new LoadingListener() {
            public void onLoadingProgress(LoadingProgress p) {}
            public void onLoadingPercent(int p) {}
            public void onMatchData(Message30007 d) { log.add("match data"); m.setMatchState(X5MatchingModule.MatchState.MS_Match_Matching); }
            public void onAllLoaded() { log.add("loaded"); }
            public void onLoadFailed() { log.add("load failed"); }
            public void onResourceLoadingTimeout() { log.add("timeout"); }
            public void onGameResultLoading() {}
        });
        m.setPlayerListener(new SingMatchListener() {
            public void onAiJudging(StartSpeechRecognitionNotify n) { log.add("judging"); }
            public void onReconnectFailed() {}
            public void onGVoiceForbid(GVoiceForbidTimeNotice n) {}
            public void onJudgeResult(JudgeResultSync e) { log.add("judge " + e.successCount); }
            public void onGameResult(X5CEventMobileGlobalDanceGameResultNotify d) { log.add("result " + d.playerInfos.size()); }
            public void onPlayerListChanged(ArrayList<MatchPlayerRank> u) {}
            public void onReconnectSuccess(MobileReconnectRes n) {}
            public void onSystemQuestion(EventCountInfo c) { log.add("question " + c.round); m.sendVoiceData(new byte[]{1, 2, 3}); }
            public void onRushToAnswerSync(X5CEventSKaraokeRushToAnswerSync c) {}
            public void onRushAnswerResult(X5CEventSKaraokeRushToAnswerSync c) {}
        });
        m.requestRush(1, new RequestCallback<KaraokeStartCoordinatingRes>(context, false) {
            public void onRequestSucc(KaraokeStartCoordinatingRes r) { log.add("coordinating " + r.result); }
            public void onRequestFaild(X5MobileErrorCode c) { log.add("rush failed " + c); }
        });
        com.h3d.x51app.framework.network.callcenter.X5RequestServer proxyServer = (com.h3d.x51app.framework.network.callcenter.X5RequestServer) RequestManager.getInstance().getServer(X5ServerType.ST_GameProxyServer);
        for (int i = 0; i < 300 && proxyServer.getConnectionPhase() != com.h3d.x51app.framework.network.callcenter.IX5RequestServer.ConnectionPhase.CCP_ConnectedServer; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes ok = new com.h3d.x51app.framework.network.callcenter.event.X5CEventX51AppPocketOneKeyLoginRes();
        proxyServer.onLoginEventSuccess(ok);
        proxyServer.onGameProxyConnected();
        for (int i = 0; i < 300 && !log.toString().contains("result"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("[coordinating 0, collect 0, start 2, verify 1, loaded, match data, question 1, judging, judge 1, result 2]", log.toString());
    }
}
