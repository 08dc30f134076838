/*
 * Two checks on SocialRequestDispatcher. First, an exception thrown by a handler during
 * saveMessages reaches the caller as onRequestFaild with Mobile_Error_Data and no success result.
 * Second, two mobile game messages sent to the same character in the same second end up as two
 * separate sessions that loadRecommend lists. The tests wait on the dispatcher's workExecutor or
 * queryExecutor, then idle the main looper so work posted there runs before the assertions.
 */
package app.social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.social.bean.GameEventBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBodyBean;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.MobileChatSessionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.request.RequestCallback;

/** Saving mobile game messages answers the caller even when the store fails. */
@RunWith(RobolectricTestRunner.class)
public class SocialRequestDispatcherTest {
    @Test
    public void failedSaveIsReportedAsError() throws Exception {
        // The constructor gets nulls; only the handler registered below takes part in the save.
        SocialRequestDispatcher dispatcher = new SocialRequestDispatcher(null, null);
        dispatcher.registerHandler(new MobileChatSessionHandler(null) {
            @Override
            public boolean saveGameMessages(List<X5GameMsgBean> messageList, X5GameCharacterIdsModel baseModel) {
                // Any exception from the handler must become an error callback.
                throw new IllegalStateException("disk full");
            }
        });
        List<Object> results = new ArrayList<>();
        dispatcher.saveMessages(List.of(new X5GameMsgBean()), null, new RequestCallback<Boolean>(null) {
            @Override
            public void onRequestSucc(Boolean saved) { results.add(saved); }

            @Override
            public void onRequestFaild(X5MobileErrorCode code) { results.add(code); }
        });
        // This dispatcher belongs to this test alone, so shutting down its executor affects
        // nothing else; awaitTermination waits up to five seconds for the save task.
        dispatcher.workExecutor.shutdown();
        dispatcher.workExecutor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one entry, the error code; an extra success call would make the list longer.
        assertEquals(List.of(X5MobileErrorCode.Mobile_Error_Data), results);
    }

    /** Two players write from the mobile game in the same second: each chat keeps its session row. */
    @Test
    public void mobileChatsOfTheSameSecondKeepTheirSessions() throws Exception {
        ChatContactsManager contacts = ModuleManager.getInstance().getModule(ChatContactsManager.class);
        // Seconds since the epoch, computed once, so both messages carry the same msg_time.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        for (String from : List.of("7301", "7302")) {
            X5GameMsgBean message = new X5GameMsgBean();
            message.setFrom_cid(from);
            message.setTo_cid("7300");
            message.setMsg_time(now);
            message.setMsg_type(1);
            X5GameMsgBodyBean body = new X5GameMsgBodyBean();
            body.setText("hi from " + from);
            message.setMsg_body(body);
            contacts.dispatcher.saveMessages(List.of(message), null, new RequestCallback<Boolean>(null) {
                @Override
                public void onRequestSucc(Boolean saved) { }
            });
            // Waits on an empty task queued after the save; the next message is sent only after
            // that.
            contacts.dispatcher.workExecutor.submit(() -> { }).get();
        }

        List<String> sessions = new ArrayList<>();
        // Page 1 with room for 100 sessions, enough to hold both rows even with others present.
        contacts.loadRecommend(1, 100, new RequestCallback<List<GameEventBean>>(null) {
            @Override
            public void onRequestSucc(List<GameEventBean> page) {
                for (GameEventBean session : page) {
                    // Sessions from other tests are skipped by the 7300- prefix, which names the
                    // receiving character.
                    if (session.getNickname().startsWith("7300-")) sessions.add(session.getNickname());
                }
            }
        });
        contacts.dispatcher.queryExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Sorted because the test doesn't depend on the order loadRecommend returns.
        Collections.sort(sessions);
        assertEquals(List.of("7300-7301", "7300-7302"), sessions);
    }
}
