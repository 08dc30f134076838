package app.chat2;

import static org.junit.Assert.assertEquals;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.bean.X5CommunityPrivateChatCommonBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Community chat history turned into rows. */
@RunWith(RobolectricTestRunner.class)
public class ChatServiceTest {

    @Test
    public void faceMessageInCommunityHistoryBecomesATextRow() {
        ChatService chat = new ChatService(ModuleManager.getInstance(), RuntimeEnvironment.getApplication());
        chat.setCommunityChatBean(new X5CommunityPrivateChatCommonBean("77", "mona", null, "Mona", null, null, null,
                "c2c_mona", null));
        V2TIMMessage face = V2TIMManager.getMessageManager().createFaceMessage(1, "[smile]".getBytes());

        ArrayList<X5SocialMsgInfo> rows = chat.imMessagesToMsgInfo(List.of(face));

        assertEquals(1, rows.size());
        assertEquals("[smile]", rows.get(0).msgContent);
    }
}
