/*
 * Drives X5PublicChatView and X5ChatItemTextView inside a Robolectric activity. The first test
 * checks the phrases loaded from config, opens the quick-phrase popup, taps one phrase and expects
 * the send callback to get the self player id and that phrase. The other two check how a chat line
 * renders an img tag and a face code that has only a word translation. ClickUtil's static
 * last-click time is reset before and after each test so a tap is not dropped as a repeat click.
 */
package com.h3d.x51gameapp.ui.view.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.module.sing_matching.FenreLixInterface;
import com.h3d.x51gameapp.utils.chat.ChatFaceTranslator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The room chat popup in quick-phrase mode lists the phrases of x5speakquicklyconfig.xml and sends the one tapped; a room chat line shows its tail light, and a face it has no picture for in words. */
@RunWith(RobolectricTestRunner.class)
public class QuickPhrasesTest {
    /** ClickUtil keeps the last accepted click, on a clock Robolectric restarts per test. */
    @Before
    @After
    public void noClickYet() throws Exception {
        // lastClickTime is private, so it is reached by reflection; setLong takes a null target
        // because the field is static.
        Field last = ClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
    }

    @Test
    public void tappedQuickPhraseIsSent() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new ArrayList<>();
        // The send callback gets the player id and the content; the test joins them with a colon
        // so one string checks both.
        X5PublicChatView chat = new X5PublicChatView(room, (playerId, content) -> sent.add(playerId + ":" + content), "room", room);
        assertEquals(List.of("大家好！", "欢迎来到房间", "一起来跳舞吧", "谢谢捧场"), chat.speakQuicklyConfig.getPhraseTexts());

        chat.showUi(true);
        // Advancing the main looper by a second runs the work showUi posted before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, chat.speakQuicklyView.getVisibility());
        assertEquals(View.GONE, chat.inputBar.getVisibility());
        // Child 1 of the first row is the second phrase, "欢迎来到房间", which the sent assertion
        // expects.
        TextView second = (TextView) chat.speakQuicklyView.itemViews.get(0).getChildAt(1);
        second.performClick();

        // The expected sender id is read from the same FenreLixInterface module the chat view
        // uses.
        long self = ModuleManager.getInstance().getModule(FenreLixInterface.class).getSelfPlayerId();
        assertEquals(List.of(self + ":欢迎来到房间"), sent);
    }

    @Test
    public void tailLightWithNoLabelTextIsShown() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        X5ChatItemTextView line = new X5ChatItemTextView(room);
        line.setText("小明<img src=\"icon_qrjbb_weideng1taillighticon\"/>：大家好");

        Spanned shown = (Spanned) line.getText();
        // The img tag becomes one object-replacement character (U+FFFC) carrying a single
        // ImageSpan, and the text around it is unchanged.
        assertEquals("小明\uFFFC：大家好", shown.toString());
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);
    }

    @Test
    public void faceWithNoPictureShowsItsWords() {
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        ChatFaceTranslator.context = room;
        // The context is set before the translations are loaded; the word is then added for this
        // face code, and with no picture for the code the line shows the word in its place.
        ChatFaceTranslator.loadWordTranslations().put("#newqqface0001_1", "[微笑]");
        X5ChatItemTextView line = new X5ChatItemTextView(room);
        line.setText("小明：你好#newqqface0001_1");

        assertEquals("小明：你好[微笑]", line.getText().toString());
    }
}
