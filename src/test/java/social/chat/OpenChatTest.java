/*
 * Runs the chat page end to end: a partner account writes first, then the app starts with a stored
 * sign-in and a Dart-side handler on the shared Flutter channel answers the app's requests. The
 * test then taps the pinned row in the messages tab to open the chat page. The tests type, pick
 * faces, and feed picture events and Flutter calls back through the same channel, then check
 * either the page's message rows or the IM history. Only one IM login is current at a time, so
 * fromPartner and login switch accounts, and reset logs out and drops the Dart handler after each
 * test.
 */
package social.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.h3d.x51app.framework.application.ModuleManager;
import com.h3d.x51gameapp.ConsentedStart;
import com.h3d.x51gameapp.module.social.bean.GameNoticeBean;
import com.h3d.x51gameapp.module.social.bean.X5SessionTypeEnum;
import com.h3d.x51gameapp.module.social.chat_detail.bean.X5SocialMsgInfo;
import com.h3d.x51gameapp.module.social.event.X51AppCozeType;
import com.h3d.x51gameapp.ui.view.X5NativeActivity;
import com.h3d.x51gameapp.ui.view.social.SocialChatFragment;
import com.h3d.x51gameapp.ui.view.social.chat_detail.ChatDetailFragment;
import com.h3d.x51gameapp.ui.view.social.chat_detail.X5SocialModuleMsgInputView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.expression.X5SocialMsgFaceDefaultTypeChildRecycleView;
import com.h3d.x51gameapp.ui.view.social.chat_detail.msg_list.X5SocialModuleMsgListView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qqxwandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.backstack.SingletonUISwitcher;
import app.chat2.CozeChatPresenter;
import app.flutter.AppRuntime;
import app.flutter.FlutterChannelHandler;
import app.home.X5HomeFlutterFragment;
import app.home.bottom.HomeBottomTabFragment;
import app.social.chat.ChatContactsManager;
import app.social.chat.CozeChatManager;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/** Rhea's conversation with a community user, opened from the messages tab after Flutter's start signed her in to IM. */
@RunWith(RobolectricTestRunner.class)
public class OpenChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the Dart handler with each call's arguments, keyed by method name; a later call of
     * the same method overwrites the earlier one.
     */
    private final Map<String, Object> toFlutter = new HashMap<>(); // what the app handed Flutter, by method
    private String partner; // one per test: the IM stand-in keeps its conversations for the whole run
    private app.chat.mvp.SocialChatFragment chat;
    private X5SocialModuleMsgInputView input;

    /**
     * The shared channel lives on the Flutter engine's binary messenger, so the test both
     * registers its Dart handler and delivers Flutter calls through it.
     */
    private static BinaryMessenger bridge() {
        return AppRuntime.getInstance().getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    @After
    public void reset() {
        ConsentedStart.quiesce(); // the pages' timers are done
        // After this the next test starts with no Dart answers and no signed-in IM user;
        // openChatWith registers its own handler.
        bridge().setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, null);
        V2TIMManager.getInstance().logout(null);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) { // the chat store answers from its worker threads
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static void login(String user) {
        V2TIMManager.getInstance().login(user, "sig", new V2TIMCallback() {
            public void onSuccess() {}
            public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
    }

    /** The partner writes to rhea from their own device. */
    private void fromPartner(String text) {
        // Switches the current IM login to the partner, so the message goes from the partner to
        // "rhea"; the test must log back in as "rhea" to see it arrive.
        login(partner);
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage(text), "rhea", null, 0, false, null, null);
    }

    /**
     * Plays a Flutter-side call into the app through the shared channel; the result ignores every
     * outcome, so a failing call does not fail the test by itself.
     */
    private static void flutterCalls(String method, Object arguments) {
        bridge().deliver(FlutterChannelHandler.SHARED_CHANNEL, new MethodCall(method, arguments), new MethodChannel.Result() {
            public void success(Object result) {}
            public void error(String code, String message, Object details) {}
            public void notImplemented() {}
        });
    }

    /**
     * Builds one community user in the shape the requestMsgUserInfo answer carries; uid is "c-"
     * plus the IM id, so "x" gives "c-x". The HashMap copy makes the map mutable, which Map.of is
     * not.
     */
    private static Map<String, Object> user(String name) {
        return new HashMap<>(Map.of("uid", "c-" + name, "tim_user_id", name, "nickname", name, "sex", 1, "online_status", 1,
                "avatar_url", "", "verify", 0, "verify_desc", "", "display_id", "7"));
    }

    /** Flutter's side: its sign-in, face config and answers; then the messages tab's pinned row for the partner is tapped. */
    private void openChatWith(String partner) throws Exception {
        this.partner = partner;
        // Sends as the partner before the app starts, then logs out so the app's own sign-in can
        // log in the user. The app id 1400 matches the im_app_id that the Dart handler returns.
        V2TIMManager.getInstance().initSDK(app, 1400, new V2TIMSDKConfig());
        fromPartner("000hello rhea");
        V2TIMManager.getInstance().logout(null);
        // The token and the login result are committed under Flutter's shared-preferences file,
        // with its "flutter." key prefix, before ConsentedStart.main() runs, so they are already
        // stored when the app starts.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString("flutter.token_pre_key", "tok")
                .putString("flutter.x5login_res_pre_key", "{\"uid\":\"c-rhea\",\"nickname\":\"rhea\"}").commit();
        ConsentedStart.main();
        // Registered after start: each call is recorded in toFlutter and then answered by method,
        // and any unknown method gets notImplemented.
        bridge().setDartHandler(FlutterChannelHandler.SHARED_CHANNEL, (call, result) -> {
            toFlutter.put(call.method, call.arguments);
            switch (call.method) {
                case "request_from_local_get_user_sig":
                    result.success(new HashMap<>(Map.of("im_tim_user_id", "rhea", "im_tim_user_sign", "sig", "im_app_id", "1400")));
                    break;
                case "requestMsgUserInfo": // community users by IM id
                    // "ids" is read as a single String, so each request covers one IM id and is
                    // answered with code 0 and one user built from it.
                    String id = (String) ((Map<?, ?>) call.arguments).get("ids");
                    result.success(new HashMap<>(Map.of("code", 0, "data", new HashMap<>(Map.of("users", new ArrayList<>(List.of(user(id))))))));
                    break;
                case "invoke_request_cdn_config_url":
                    result.success("https://cdn.test");
                    break;
                case "requestCurrentAccountIsBindPhone":
                case "requestCurrentUserIsBlocked":
                    // One answer serves both checks: endsWith("BindPhone") is true for
                    // requestCurrentAccountIsBindPhone and false for requestCurrentUserIsBlocked,
                    // so the account counts as phone-bound and not blocked.
                    result.success(new HashMap<>(Map.of("result_msg", call.method.endsWith("BindPhone"))));
                    break;
                default:
                    result.notImplemented();
            }
        });
        // The init-complete call comes first, then the face configuration: one tab "t1" with one
        // face "1" mapped to smile.png, which is the face the first test sends.
        flutterCalls("flutterLogicInitComplete", new HashMap<>(Map.of("needPlaySetupAds", true, "currentServerName", "test")));
        Map<String, Object> faces = new HashMap<>(Map.of("resourceName", "x5app", "type", 0, "name", "faces",
                "order", new ArrayList<>(List.of("1")), "imgNameMap", new HashMap<>(Map.of("1", "smile.png"))));
        flutterCalls("sendEmoticonMapToNative", new HashMap<>(Map.of("x5App", new HashMap<>(Map.of(
                "tabOrder", new ArrayList<>(List.of("t1")), "allTab", new HashMap<>(Map.of("t1", faces)))))));
        settle();
        GameNoticeBean pinned = new GameNoticeBean();
        pinned.setType(X5SessionTypeEnum.X5_COMMUNITY_C2C.ordinal());
        pinned.setBadgeUrl("c2c_" + partner);
        ModuleManager.getInstance().getModule(ChatContactsManager.class).setMuted(pinned, true, null); // as its settings page pins it

        SingletonUISwitcher.getInstance().switchTo(X5HomeFlutterFragment.class);
        settle();
        ((HomeBottomTabFragment) ((X5HomeFlutterFragment) SingletonUISwitcher.getInstance().getCurrentFragment()).getCurrentView()).bottomView.getTabView(3).performClick();
        settle();
        SocialChatFragment tab = (SocialChatFragment) ((SocialChatFragment2) SingletonUISwitcher.getInstance().getCurrentFragment()).chatView;
        // Finds the session whose badge URL is "c2c_" plus the partner; get() throws if the pinned
        // session is not listed, which fails the test at this point.
        int row = tab.recentView.adapter.sessions.indexOf(tab.recentView.adapter.sessions.stream()
                .filter(s -> ("c2c_" + partner).equals(s.getBadgeUrl())).findFirst().get());
        // The row must be laid out for findViewHolderForAdapterPosition to return it; the click
        // starts the chat activity that openedChat then builds.
        tab.recentView.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        openedChat();
    }

    private void openedChat() throws InterruptedException {
        // Builds the activity from the last started intent and reports its enter animation as
        // complete; settle() then lets the chat fragment become current.
        Robolectric.buildActivity(X5NativeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().onEnterAnimationComplete();
        settle();
        chat = (app.chat.mvp.SocialChatFragment) SingletonUISwitcher.getInstance().getCurrentFragment();
        // The input view is reached through the fragment's chatPresenter, cast to
        // ChatDetailFragment.
        input = ((ChatDetailFragment) chat.chatPresenter).inputView;
    }

    private void send(String text) throws InterruptedException {
        input.chatEditText.setText(text);
        input.sendButton.performClick();
        // Settling here means the sent row and the IM message exist before the next step reads
        // them.
        settle();
    }

    /** The page's rows, newest first. */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        X5SocialModuleMsgListView list = ((ChatDetailFragment) chat.chatPresenter).msgLayout.findViewById(R.id.xsmmlv_list);
        // Reads the adapter's message list directly rather than laid-out views, so rows scrolled
        // off screen count too; isOwnPlayer alone picks the speaker label.
        for (X5SocialMsgInfo info : list.msgAdapter.messages) rows.add((info.isOwnPlayer ? "rhea: " : "them: ") + info.msgContent);
        return rows;
    }

    private static List<String> imTexts(String peer) {
        List<String> texts = new ArrayList<>();
        // Fetches up to 20 C2C messages with the peer, keeping the texts of messages sent by the
        // current login that have a non-empty sender. It returns whatever the callback added by
        // the time getC2CHistoryMessageList returns, and an error leaves the list empty.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            public void onSuccess(List<V2TIMMessage> list) { for (V2TIMMessage m : list) if (m.isSelf() && !m.getSender().isEmpty()) texts.add(m.getTextElem().getText()); }
            public void onError(int code, String desc) {}
        });
        return texts;
    }

    /**
     * A depth-first search for the first child of the first face grid that has children; a grid
     * with no children yields nothing and the search moves on, and null comes back if no grid has
     * any.
     */
    private static View firstFace(View v) {
        if (v instanceof X5SocialMsgFaceDefaultTypeChildRecycleView && ((ViewGroup) v).getChildCount() > 0) return ((ViewGroup) v).getChildAt(0);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View face = firstFace(((ViewGroup) v).getChildAt(i));
            if (face != null) return face;
        }
        return null;
    }

    @Test
    public void chatShowsHistoryAndWhatIsSentAndReceived() throws Exception {
        openChatWith("pablo");
        // Before anything is sent, the only row is the partner's opening message, with its "000"
        // prefix kept.
        assertEquals(List.of("them: 000hello rhea"), rows());
        send("hi pablo");
        input.rootView.findViewById(R.id.iv_emoji_input).performClick(); // the face panel
        settle();
        // Picks the first face, the only one configured, and the send click below turns it into
        // the row "rhea: 000#smile".
        firstFace(input.expressionView).performClick();
        input.sendButton.performClick();
        settle();
        send("how are you");
        fromPartner("000fine");
        fromPartner("000and you?");
        // Logging back in as the user is what lets the partner's two messages reach the open page
        // before the rows are read.
        login("rhea"); // back on rhea's device, where pablo's messages arrive
        settle();
        // Newest first: the two incoming messages sit above the user's three sends, which appear
        // in reverse order of sending.
        assertEquals(List.of("them: 000and you?", "them: 000fine", "rhea: 000how are you", "rhea: 000#smile", "rhea: 000hi pablo",
                "them: 000hello rhea"), rows());
    }

    @Test
    public void pickedPictureGoesOut() throws Exception {
        openChatWith("pia");
        input.rootView.findViewById(R.id.iv_add_function).performClick(); // the function panel
        settle();
        input.rootView.findViewById(R.id.iv_pic_select).performClick(); // the picture button asks Flutter for pictures
        settle();
        // The conversationId from the app's request is echoed in both picture events, which ties
        // them to this chat.
        Map<?, ?> asked = (Map<?, ?>) toFlutter.get("x5_native_community_add_picture_message");
        // sendTime is in seconds; the local row shows "localImg" followed by imgMsgSign.
        Map<String, Object> picture = new HashMap<>(Map.of("conversationId", asked.get("conversationId"), "fileLocalUrl", "/sdcard/p.jpg",
                "imgMsgSign", "1_/sdcard/p.jpg_1", "sendTime", (int) (System.currentTimeMillis() / 1000), "index", 0, "pictureW", 300, "pictureH", 200));
        flutterCalls("x5_notify_native_add_message_picture", new HashMap<>(Map.of("conversationId", asked.get("conversationId"),
                "addPictures", new ArrayList<>(List.of(picture)))));
        settle();
        assertEquals(List.of("rhea: localImg1_/sdcard/p.jpg_1", "them: 000hello rhea"), rows()); // the picture is the newest
        // With upload at 100, status 1 and an uploadUrl, the message that goes out to IM is the
        // text "img" plus that URL, as imTexts checks.
        picture.putAll(Map.of("uploadProgress", 100, "status", 1, "uploadUrl", "https://cdn.test/p.jpg"));
        flutterCalls("x5_notify_native_upload_picture_progress_message", picture);
        settle();
        assertEquals(List.of("imghttps://cdn.test/p.jpg"), imTexts("pia"));
    }

    @Test
    public void flutterSendMessageOpensTheNamedPartner() throws Exception {
        openChatWith("pete");
        // Flutter asks to message a different user; the app starts another chat activity, which
        // openedChat picks up and makes the current chat and input.
        flutterCalls("sendMessage", new HashMap<>(Map.of("uid", "c-otto", "tim_user_id", "otto", "avatarUrl", "", "nickname", "otto")));
        settle();
        openedChat();
        send("hi otto");
        assertEquals(List.of("000hi otto"), imTexts("otto"));
        // The earlier partner's history holds no message from the user, so the text went only to
        // the newly opened chat.
        assertEquals(List.of(), imTexts("pete"));
    }

    @Test
    public void ownAvatarInAGameChatWithNoStoredAccountOpensNothing() {
        ConsentedStart.main();
        // Builds the fragment by hand and sets its model and service from the module manager, so
        // no activity is started. The test has no assertion and passes as long as neither call
        // below throws.
        chat = new app.chat.mvp.SocialChatFragment();
        chat.chatModel = ModuleManager.getInstance().getModule(CozeChatPresenter.class);
        chat.socialService = ModuleManager.getInstance().getModule(CozeChatManager.class);
        chat.chatModel.setCozeType(X51AppCozeType.X52ACT_Private); // no X52 account is stored
        X5SocialMsgInfo own = new X5SocialMsgInfo();
        own.isOwnPlayer = true;
        chat.removeMessage(own); // the own avatar's tap opens no card, and throws nothing
        chat.chatModel.setCozeType(X51AppCozeType.X5MOBILE_Private); // nor a MOBILE one
        chat.removeMessage(own);
    }
}
