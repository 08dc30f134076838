package app.social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.h3d.x51app.framework.network.callcenter.X5MobileErrorCode;
import com.h3d.x51gameapp.module.social.bean.X5GameMsgBean;
import com.h3d.x51gameapp.module.social.event.X5GameCharacterIdsModel;
import com.h3d.x51gameapp.module.social.handler.MobileChatSessionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.request.RequestCallback;

/** Saving mobile game messages answers the caller even when the store fails. */
@RunWith(RobolectricTestRunner.class)
public class SocialRequestDispatcherTest {
    @Test
    public void failedSaveIsReportedAsError() throws Exception {
        SocialRequestDispatcher dispatcher = new SocialRequestDispatcher(null, null);
        dispatcher.registerHandler(new MobileChatSessionHandler(null) {
            @Override
            public boolean saveGameMessages(List<X5GameMsgBean> messageList, X5GameCharacterIdsModel baseModel) {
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
        dispatcher.workExecutor.shutdown();
        dispatcher.workExecutor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(X5MobileErrorCode.Mobile_Error_Data), results);
    }
}
