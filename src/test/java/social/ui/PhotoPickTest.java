/*
 * Checks private game chat end to end under Robolectric against a loopback game server. The ALBUMS
 * script fills in the server's album-list and album-detail replies and records each send request
 * in sent. The test starts the server and app, points the game proxy at the server, has partner 44
 * write first, sends two texts from the opened chat, then goes through the picture button, album
 * list, album grid and preview to send the second photo. It then leaves the chat, reopens it from
 * the game session row and checks the partner's name and all four rows. The static sent and
 * chatHost carry state between script, helpers and test; stopServing resets them.
 */
package social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.h3d.x51gameapp.ConsentedStart.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51app.framework.network.callcenter.X5ServerType;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.bean.X5ChatStatus;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.chat_detail.enu.X5SocialMsgType;
import com.h3d.x51gameapp.module.social.event.CozeSelectableItem;
import com.h3d.x51gameapp.module.social.event.EventDetailMsg;
import com.h3d.x51gameapp.module.social.event.EventItemListMsg;
import com.h3d.x51gameapp.module.social.event.GroupData;
import com.h3d.x51gameapp.module.social.event.RecordData;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.module.social.event.X5AppCozeErrCode;
import com.h3d.x51gameapp.module.social.event.X5CEventX51AppPocketSendCozeMsg;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.chat_detail.ChatDetailFragment;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.X5SocialModuleMsgListView;
import com.h3d.x51gameapp.ui.view.social.message.AlbumGridPage;
import com.h3d.x51gameapp.ui.view.social.message.AlbumListPage;
import com.h3d.x51gameapp.ui.view.social.message.PhotoPreviewView;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.backstack.SingletonUISwitcher;
import app.chat.mvp.SocialChatFragment;
import app.chat.strangerhint.PicOwnViewHolder;
import app.chat2.ChatService;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.request.RequestManager;
import app.social.chat.ChatContactsManager;
import app.social.chat.CozeChatManager;
import gameserver.LoopbackGameServer;
import social.chat.GameSessionsTest;
import social.chat.SocialChatFragment2;

/**
 * In a private game chat, with the player's game role signed in, texts typed are sent and shown as sent; the picture button
 * opens the player's albums, and a photo picked in one and confirmed in its preview is sent to the chat partner and shown;
 * the partner's session keeps the partner's name.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    /**
     * Volatile so the script, which may run on the loopback server's threads, sees the list the
     * test sets and clears; the list itself is a CopyOnWriteArrayList for the same reason.
     */
    private static volatile List<X5CEventX51AppPocketSendCozeMsg> sent; // null while another test runs

    /** The game proxy's album answers: one album of two photos; sent chat messages are kept. */
    private static final LoopbackGameServer.Script ALBUMS = (request, reply, session) -> {
        // stopServing does not remove the script, it only nulls sent, so from then on the script
        // hands every reply back unchanged.
        if (sent == null) return reply;
        if (reply instanceof EventItemListMsg) {
            RecordData album = new RecordData();
            album.id = 3;
            album.name = "Dance night";
            ((EventItemListMsg) reply).type = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            ((EventItemListMsg) reply).items = new ArrayList<>(List.of(album));
        } else if (reply instanceof EventDetailMsg) {
            GroupData photos = new GroupData();
            photos.id = 3;
            photos.name = "Dance night";
            photos.entries = new ArrayList<>();
            // Photos 501 and 502 become entries 0 and 1 of album 3; the test picks entry 1, so 502
            // is the photo expected in the sent message and in the chat row.
            for (long uin : new long[] {501, 502}) {
                CozeSelectableItem photo = new CozeSelectableItem();
                photo.uin = uin;
                photo.name = "photo " + uin;
                photos.entries.add(photo);
            }
            ((EventDetailMsg) reply).result = X5AppCozeErrCode.X5CEC_Suc.ordinal();
            ((EventDetailMsg) reply).detail = photos;
        } else if (request instanceof X5CEventX51AppPocketSendCozeMsg) {
            // A send request is recorded only when its reply is neither a list nor a detail reply,
            // since those branches are tried first.
            sent.add((X5CEventX51AppPocketSendCozeMsg) request);
        }
        return reply;
    };

    @After
    public void stopServing() {
        ConsentedStart.quiesce(); // the pages' timers are done
        sent = null;
        // AppRuntime keeps the engine in EngineCache across tests, so the handler on the shared
        // channel is set to null here rather than left for the next test.
        AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger()
                .setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
    }

    private static X5NativeActivity openedPage(Application app) {
        X5NativeActivity host = Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        host.onEnterAnimationComplete(); // as the system reports once the page's window has slid in
        return host;
    }

    /** Opens the private chat with the partner as the game's sessions page does. */
    private static SocialChatFragment openChat(Application app) throws InterruptedException {
        // The trailing 44 of the session id matches the partner pushed in the test and the
        // recipient checked on the picture message.
        ModuleManager.getInstance().getModule(ChatService.class).openChat(X51AppCozeType.X51ACT_Private, "9002_1_44", 0);
        X5NativeActivity host = openedPage(app);
        settle();
        // Kept so the test can later press the chat page's back button, since openChat returns
        // only the fragment.
        chatHost = host;
        return (SocialChatFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
    }

    private static X5NativeActivity chatHost;

    /** The chat's rows, newest first: sender, kind, content and send state; own rows must carry today's time (in seconds). */
    private static List<String> rows(SocialChatFragment chat) {
        X5SocialModuleMsgListView list = ((ChatDetailFragment) chat.chatPresenter).msgLayout.findViewById(R.id.xsmmlv_list);
        List<String> rows = new ArrayList<>();
        for (X5SocialMsgInfo info : list.msgAdapter.messages) {
            // msgTime is compared with currentTimeMillis()/1000 within 60, so it must be in
            // seconds and at most a minute off; a time in milliseconds would be about 1000 times
            // too large.
            if (info.isOwnPlayer) assertEquals(System.currentTimeMillis() / 1000d, info.msgTime, 60d);
            // Type and status are stored as ordinals and read back through values(), giving rows
            // such as me XSMT_TEXT hello READ.
            rows.add((info.isOwnPlayer ? "me " : "them ") + X5SocialMsgType.values()[info.msgType] + " " + info.msgContent
                    + " " + X5ChatStatus.values()[info.sendStatus]);
        }
        return rows;
    }

    @Test
    public void textsAndAPickedPhotoAreSentToTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoopbackGameServer server = LoopbackGameServer.start();
        LoopbackGameServer.addScript(ALBUMS);
        // sent is set only after the script is added, so until here the script passes replies
        // through unchanged.
        sent = new CopyOnWriteArrayList<>();
        ConsentedStart.main();
        settle();
        RequestManager.getInstance().initServer(X5ServerType.ST_GameProxyServer, server.getHost(), server.getPort(), null);
        ConsentedStart.openMessagesTabWithGameRole();
        GameSessionsTest.push(ModuleManager.getInstance().getModule(ChatContactsManager.class), 44, "Mira", "hi"); // the partner writes first
        settle();

        SocialChatFragment chat = openChat(app);
        ChatDetailFragment page = (ChatDetailFragment) chat.chatPresenter;
        page.inputView.chatEditText.setText("hello");
        page.inputView.sendButton.performClick();
        // hello was sent before this sign-in; the later count of three recorded sends includes it.
        ConsentedStart.signInGameProxy();
        settle();
        page.inputView.chatEditText.setText("again");
        page.inputView.sendButton.performClick();
        settle(); // the server answers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // and no time-out comes after
        // Rows are newest first, and the partner's hi is still UNREAD at this point.
        assertEquals(List.of("me XSMT_TEXT again READ", "me XSMT_TEXT hello READ", "them XSMT_TEXT hi UNREAD"), rows(chat));

        page.inputView.rootView.findViewById(R.id.iv_pic_select).performClick(); // the picture button
        openedPage(app);
        settle();

        AlbumListPage albums = (AlbumListPage) ((AlbumFragment2) SingletonUISwitcher.getInstance().getCurrentFragment()).presenter;
        ListView albumList = albums.rootView.findViewById(R.id.lv_list);
        // The row view is made by the adapter for position 0, the only album the script lists, and
        // clicked through the ListView with position 0 and id 0.
        albumList.performItemClick(albums.adapter.getView(0, null, albumList), 0, 0); // the user opens the album
        openedPage(app);
        settle();
        AlbumGridPage grid = (AlbumGridPage) ((AlbumFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).view;
        GridView photos = grid.rootView.findViewById(R.id.gv_xiangce);
        grid.gridAdapter.getView(1, null, photos).findViewById(R.id.iv_click).performClick(); // picks the second photo
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.rootView.findViewById(R.id.txt_yulan).performClick(); // previews the pick
        openedPage(app);
        settle();
        PhotoPreviewView preview = (PhotoPreviewView) ((ChatPictureFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).presenter;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        preview.rootView.findViewById(R.id.ln_wancheng).performClick(); // and sends it
        settle();

        assertEquals(3, sent.size()); // the texts and one picture message to the chat partner, naming the picked photo
        assertEquals(44, sent.get(2).m_recipient.pstid);
        // resolveAvatar turns the message content back into the photo id, which must be 502, the
        // second photo.
        assertEquals("502", ModuleManager.getInstance().getModule(CozeChatManager.class).resolveAvatar(sent.get(2).m_content));
        assertTrue(SingletonUISwitcher.getInstance().getCurrentFragment() instanceof SocialChatFragment); // back in the chat
        assertEquals("me XAOT_PIC 502 READ", rows(chat).get(0));
        X5SocialModuleMsgListView list = page.msgLayout.findViewById(R.id.xsmmlv_list);
        // The newest row, at adapter position 0, must be drawn as an own picture rather than as
        // text.
        assertTrue(list.recyclerView.findViewHolderForAdapterPosition(0) instanceof PicOwnViewHolder); // shown as a picture

        chatHost.findViewById(R.id.lv_back).performClick(); // the user leaves the chat and comes back to it
        settle();
        // Written out in full because the SocialChatFragment imported here is the one from
        // app.chat.mvp.
        com.h3d.x51gameapp.ui.view.social.SocialChatFragment tab = (com.h3d.x51gameapp.ui.view.social.SocialChatFragment) ((SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment()).chatView;
        tab.recentView.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick(); // the game session row
        RecyclerView sessions = openedPage(app).findViewById(R.id.x5_game_message_list);
        settle();
        assertEquals("Mira", ((TextView) sessions.getChildAt(0).findViewById(R.id.recent_item_name)).getText().toString()); // the reply keeps her name
        chat = openChat(app);
        // After leaving and reopening, the partner's hi reads READ where it read UNREAD before;
        // the picture sits above the two texts.
        assertEquals(List.of("me XAOT_PIC 502 READ", "me XSMT_TEXT again READ", "me XSMT_TEXT hello READ", "them XSMT_TEXT hi READ"), rows(chat));
        list = ((ChatDetailFragment) chat.chatPresenter).msgLayout.findViewById(R.id.xsmmlv_list);
        assertTrue(list.recyclerView.findViewHolderForAdapterPosition(0) instanceof PicOwnViewHolder);
    }
}
