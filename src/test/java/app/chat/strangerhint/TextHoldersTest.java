/*
 * Tests the chat text row holders that SocialMsgViewHolder.createHolder builds on a Robolectric
 * activity. Two cases bind one holder twice and check that state from the first message, a voice
 * icon or an AI loading state, does not carry over. The face cases serve one PNG from a local HTTP
 * server, point a new FaceConfigManager singleton at it, and poll the main looper until the rows
 * show the image. Each face case then restores the earlier singleton and stops the server.
 */
package app.chat.strangerhint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.h3d.x51app.framework.ui.X5BaseActivity;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.view_holder.X5SocialMsgListItemType;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.social.chat.FaceConfigManager;

/** The text rows of a chat: own and other messages, with faces and unsupported-message notes. */
@RunWith(RobolectricTestRunner.class)
public class TextHoldersTest {
    private final Activity activity = Robolectric.buildActivity(X5BaseActivity.class).setup().get();

    private SocialMsgViewHolder holder(X5SocialMsgListItemType type, X51AppCozeType chat) {
        // A holder is built from the item type's ordinal with a throwaway parent, no listeners and
        // the given chat type.
        return SocialMsgViewHolder.createHolder(type.ordinal(), activity, new FrameLayout(activity), null, null, chat);
    }

    @Test
    public void ordinaryTextAfterAnUnsupportedVoiceShowsNoVoiceIcon() {
        // Text carrying the unsupported-voice marker gets an icon; the plain text that follows
        // must clear it.
        String voice = "[ik不支持的游戏语音kibgt]";
        TextOwnViewHolder own = (TextOwnViewHolder) holder(X5SocialMsgListItemType.XSMLIT_TEXT_OWN, X51AppCozeType.X52ACT_Private);
        ChatOtherTextHolder other = (ChatOtherTextHolder) holder(X5SocialMsgListItemType.XSMLIT_TEXT_OTHER, X51AppCozeType.X52ACT_Private);

        own.setContent(voice);
        own.setContent("hello");
        other.setMessageContent(voice);
        other.setMessageContent("hello");

        // Index 0 of the compound drawables is the left one, where the voice icon would sit.
        assertNull(own.textView.getCompoundDrawables()[0]);
        assertNull(other.textView.getCompoundDrawables()[0]);
    }

    @Test
    public void aRowThatShowedAiLoadingShowsTheNextTextWithTheSameContent() {
        ChatOtherTextHolder row = (ChatOtherTextHolder) holder(X5SocialMsgListItemType.XSMLIT_TEXT_OTHER, X51AppCozeType.X51COMMUNITY_PrivateChat);
        X5SocialMsgInfo loading = new X5SocialMsgInfo();
        // Both messages carry the same content, so only the loading flag differs between the two
        // binds.
        loading.msgContent = "000hello";
        loading.isShowAiLoading = true;
        X5SocialMsgInfo text = new X5SocialMsgInfo();
        text.msgContent = "000hello";

        row.bindMessage(List.of(loading), 0);
        row.bindMessage(List.of(text), 0); // the recycled row

        // After the second bind the text must be visible, even though its content did not change.
        assertEquals(View.VISIBLE, row.textView.getVisibility());
    }

    /** Serves one face, "[wave]" as app/wave.png, to a fresh face list that the chat rows use. */
    private HttpServer faceServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG is enough for the image loader to decode into a drawable.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system choose a free loopback port, which is read back below to build
        // the base URL.
        HttpServer cdn = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cdn.createContext("/app/wave.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        cdn.start();
        // The replacement singleton knows only the test face; each caller saves and restores the
        // previous instance.
        FaceConfigManager faces = FaceConfigManager.instance = new FaceConfigManager(activity);
        faces.resourceBaseUrl = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/";
        faces.x5AppResourceDir = "app";
        faces.x5AppImgNames.put("[wave]", "wave.png");
        return cdn;
    }

    @Test
    public void aFaceSentTwiceAtOnceIsShownInBothRows() throws Exception {
        FaceConfigManager saved = FaceConfigManager.instance;
        HttpServer cdn = faceServer();
        try {
            ChatOtherTextHolder first = (ChatOtherTextHolder) holder(X5SocialMsgListItemType.XSMLIT_TEXT_OTHER, X51AppCozeType.X51COMMUNITY_PrivateChat);
            TextOwnViewHolder second = (TextOwnViewHolder) holder(X5SocialMsgListItemType.XSMLIT_TEXT_OWN, X51AppCozeType.X51COMMUNITY_PrivateChat);

            first.setMessageContent("000[wave]"); // fetched into the face folder
            second.setContent("000[wave]"); // that fetch is still running, so this row downloads it itself
            // Polls up to 300 times, sleeping 10 ms each, about three seconds, until both rows
            // have a drawable; if either is still empty, the assertions fail.
            for (int i = 0; i < 300 && (first.apngView.getDrawable() == null || second.apngView.getDrawable() == null); i++) {
                Thread.sleep(10); // Glide answers from its worker threads
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertNotNull(first.apngView.getDrawable());
            assertNotNull(second.apngView.getDrawable());
        } finally {
            FaceConfigManager.instance = saved;
            cdn.stop(0);
        }
    }

    @Test
    public void aFaceThatCannotBeSavedIsStillShown() throws Exception {
        FaceConfigManager saved = FaceConfigManager.instance;
        HttpServer cdn = faceServer();
        try {
            // A plain file at the folder's path makes creating the directory fail, so the row must
            // show the face without saving it.
            new File(activity.getExternalFilesDir(null), "expression").createNewFile(); // the face folder cannot be made
            ChatOtherTextHolder row = (ChatOtherTextHolder) holder(X5SocialMsgListItemType.XSMLIT_TEXT_OTHER, X51AppCozeType.X51COMMUNITY_PrivateChat);

            row.setMessageContent("000[wave]");
            // Same three-second poll as above, for the single row.
            for (int i = 0; i < 300 && row.apngView.getDrawable() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertNotNull(row.apngView.getDrawable());
        } finally {
            // Runs even when the assertion fails, so later tests see the original face list.
            FaceConfigManager.instance = saved;
            cdn.stop(0);
        }
    }
}
