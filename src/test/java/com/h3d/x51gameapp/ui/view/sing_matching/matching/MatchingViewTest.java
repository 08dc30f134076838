package com.h3d.x51gameapp.ui.view.sing_matching.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.module.sing_matching.X5MatchingModule;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.backstack.SingletonUISwitcher;
import app.fenrelix.SingMatchFragment;
import app.karaoke.message.GameStartResult;
import app.karaoke.message.ItemConfigInfo;
import app.karaoke.message.MatchPlayerRank;
import app.match.state.MatchStateMachine;

/**
 * The sing-match page, opened as the match loading page opens it once the game has started: a
 * player's header opens the player's card with its data, and the gift button the gift panel.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchingViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Activity page;

    private static MatchPlayerRank player(long id, String nickname, int score) {
        MatchPlayerRank player = new MatchPlayerRank();
        player.joinTime = id;
        player.nickname = nickname;
        player.title = "本区";
        player.level = 1;
        player.score = score;
        return player;
    }

    @Before
    public void openTheMatchPage() {
        ConsentedStart.main();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // pages the start opened before the match
        }

        // The matching server's game start, as the registered matching module takes it.
        GameStartResult start = new GameStartResult();
        start.matchInfo.gifts = new ArrayList<>();
        ItemConfigInfo flower = new ItemConfigInfo();
        flower.itemId = 1;
        flower.name = "鲜花";
        flower.giftValue = 10;
        start.matchInfo.gifts.add(flower);
        start.players = new ArrayList<>();
        start.players.add(player(0, "我", 1));
        start.players.add(player(7, "对手", 2));
        ((X5MatchingModule) ModuleManager.getInstance().getModule(FenreLixInterface.class)).handleGameStart(start);

        SingletonUISwitcher.getInstance().switchTo(SingletonUISwitcher.getInstance().newFragment(SingMatchFragment.class));
        Intent host = shadowOf(app).getNextStartedActivity();
        assertEquals(X5NativeActivity.class.getName(), host.getComponent().getClassName());
        page = Robolectric.buildActivity(X5NativeActivity.class, host).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void noMatchPageListening() {
        // The match state machine is a process-wide singleton; later tests find no page listening.
        MatchStateMachine.getInstance().setListener(null);
    }

    @Test
    public void aPlayersHeaderOpensTheirCard() {
        RecyclerView headers = page.findViewById(R.id.fl_headers_parent_view);
        headers.measure(0, 0);
        headers.layout(0, 0, 1000, 200);
        headers.findViewHolderForAdapterPosition(1).itemView.performClick();

        PopupWindow card = shadowOf(app).getLatestPopupWindow();
        assertTrue(card.isShowing());
        View view = card.getContentView();
        assertEquals("对手", ((TextView) view.findViewById(R.id.tv_player_name)).getText().toString());
        assertEquals("[本区]", ((TextView) view.findViewById(R.id.tv_player_daqu)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_report_btn).getVisibility());
    }

    @Test
    public void theGiftButtonOpensTheGiftPanelWithTheRoomsGifts() {
        page.findViewById(R.id.fl_send_gift_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager gifts = page.findViewById(R.id.vp_gift_select);
        assertEquals("one page for the room's one gift", 1, gifts.getAdapter().getCount());
        View panel = page.findViewById(R.id.ln_gift_panel);
        assertTrue(panel.isShown());
    }
}
