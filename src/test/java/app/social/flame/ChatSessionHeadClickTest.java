package app.social.flame;

import com.h3d.x51app.framework.network.callcenter.event.GlobalPlayerId;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import app.social.chat.CozeChatManager;

/** A head click in a game private chat whose player has no request tag yet. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionHeadClickTest {
    @Test
    public void headClickWithoutRequestTagDoesNotCrash() {
        ChatSessionFragment page = new ChatSessionFragment();
        page.cozeType = X51AppCozeType.X51ACT_Private;
        // As ChatContactsManager answers for a player whose guid is not known yet.
        page.socialModule = (CozeChatManager) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CozeChatManager.class},
                (proxy, method, args) -> method.getName().equals("getRequestTag") ? "" : null);
        GlobalPlayerId player = new GlobalPlayerId();
        player.pstid = 5;
        page.onHeadClicked(player);
    }
}
