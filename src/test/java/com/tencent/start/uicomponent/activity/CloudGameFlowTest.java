/*
 * Exercises the cloud game pages and widgets against LoopbackZennoRioServer, an in-process service
 * whose game and account fields each test edits before opening a page. The page tests build
 * StartZennoRioActivity from gamePage's extras and use await to sleep and advance the main looper
 * until a condition holds, then follow the started intents into the launch, play and vip center
 * activities. Before each test, setUp registers the file provider, starts a server and clears game
 * 200002's maintenance times. The remaining tests build widgets and virtual layouts directly on a
 * plain activity and check their children, their visibility or the mouse keys they send.
 */
package com.tencent.start.uicomponent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import cloudgameserver.LoopbackZennoRioServer;
import com.tencent.start.uicomponent.R;
import com.tencent.start.uicomponent.START;
import com.tencent.start.baselayout.view.BaseStartGameView;
import com.tencent.start.uicomponent.StartFileProvider;
import com.tencent.start.uicomponent.StartVirtualLayout;
import com.tencent.start.uicomponent.layout.DefaultVirtualLayout;
import com.tencent.start.uicomponent.layout.EmptyVirtualLayout;
import com.tencent.start.uicomponent.layout.X51VirtualLayout;
import com.tencent.start.uicomponent.widget.StartCheckGroupWidget;
import com.tencent.start.uicomponent.widget.StartReconStatusWidget;

/** The cloud game page signs in against the loopback service and leads through launch to play. */
@RunWith(RobolectricTestRunner.class)
public class CloudGameFlowTest {
    /**
     * A new server for each test; its games and accounts are changed in place to shape what the
     * pages see.
     */
    private LoopbackZennoRioServer server;

    @Before
    public void setUp() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric leaves it to us
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "com.tencent.qqxwandroid.start.fileprovider";
        // FileProvider's attachInfo throws SecurityException unless the provider grants URI
        // permissions.
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(StartFileProvider.class).create(provider);
        server = LoopbackZennoRioServer.start();
        // With both times at zero the start button shows, as the first test asserts;
        // maintenanceNoticeHidesTheStart sets a real window instead.
        server.games.get("200002").offlineTime = 0;
        server.games.get("200002").onlineTime = 0;
    }

    /**
     * The token is derived from the open id, so each player gets a distinct one: player1 gets
     * token-player1.
     */
    private static Intent gamePage(String openId) {
        return new Intent(RuntimeEnvironment.getApplication(), StartZennoRioActivity.class)
                .putExtra("gameId", "200002").putExtra("appId", "app").putExtra("openId", openId)
                .putExtra("accessToken", "token-" + openId);
    }

    /**
     * Up to 1000 rounds, each sleeping 10 ms of real time and advancing the main looper's clock by
     * 10 ms, so work on other threads progresses and posted or delayed main-thread tasks run;
     * after about 10 seconds the final assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Ready once game info is loaded and the maintenance and start groups differ in visibility,
     * meaning the page has shown one and hidden the other.
     */
    private static StartZennoRioActivity signedIn(String openId) throws InterruptedException {
        StartZennoRioActivity page = Robolectric.buildActivity(StartZennoRioActivity.class, gamePage(openId)).setup().get();
        await(() -> page.getGameManager().getGameInfo() != null
                && page.findViewById(R.id.g_maintain_wide).getVisibility() != page.findViewById(R.id.g_start_special_wide).getVisibility());
        return page;
    }

    @Test
    public void startButtonLeadsThroughLaunchToPlay() throws Exception {
        StartZennoRioActivity page = signedIn("player1");
        // The title must come to show the open id the page was started with.
        await(() -> "player1".equals(((TextView) page.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.g_start_special_wide).getVisibility());

        page.findViewById(R.id.btn_start_special_wide).performClick();
        // The launch page is started for a result, which is what
        // signInDroppedByTheLaunchPageIsRenewedOnReturn answers with receiveResult.
        Intent launch = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(StartZennoRioLaunchActivity.class.getName(), launch.getComponent().getClassName());

        Activity launchPage = Robolectric.buildActivity(StartZennoRioLaunchActivity.class, launch).setup().get();
        // The launch page finishes itself after starting the play page.
        await(launchPage::isFinishing);
        Intent play = shadowOf(launchPage).getNextStartedActivity();
        assertEquals(StartZennoRioPlayActivity.class.getName(), play.getComponent().getClassName());

        StartZennoRioPlayActivity playPage = Robolectric.buildActivity(StartZennoRioPlayActivity.class, play).setup().get();
        // the first picture hides the loading view
        await(() -> playPage.findViewById(R.id.layout_game_launching).getVisibility() != View.VISIBLE);
        // After the first picture the play page must still be open.
        assertFalse(playPage.isFinishing());

        // the play page's vip button opens the vip center
        await(() -> playPage.findViewById(R.id.btn_vip).getVisibility() == View.VISIBLE);
        playPage.findViewById(R.id.btn_vip).performClick();
        Intent vip = shadowOf(playPage).getNextStartedActivity();
        assertEquals(StartZennoRioVipCenterActivity.class.getName(), vip.getComponent().getClassName());
        // closing the page takes its web view down
        ActivityController<StartZennoRioVipCenterActivity> vipPage =
                Robolectric.buildActivity(StartZennoRioVipCenterActivity.class, vip).setup();
        // The controller drives pause, stop and destroy in the order Android uses, so the page's
        // teardown runs as it would on a device.
        vipPage.pause().stop().destroy();
        assertTrue(vipPage.get().isDestroyed());
    }

    @Test
    public void signInDroppedByTheLaunchPageIsRenewedOnReturn() throws Exception {
        // Built through a controller so the test can pause and resume the page around the returned
        // result.
        ActivityController<StartZennoRioActivity> controller =
                Robolectric.buildActivity(StartZennoRioActivity.class, gamePage("player5")).setup();
        StartZennoRioActivity page = controller.get();
        await(() -> page.getGameManager().getGameInfo() != null);
        page.findViewById(R.id.btn_start_special_wide).performClick();
        Intent launch = shadowOf(page).getNextStartedActivityForResult().intent;
        // Pausing first matches Android, which delivers a result to a paused activity before
        // resuming it.
        controller.pause();
        // the launch page comes back later, having found the sign-in unauthorized
        Thread.sleep(StartZennoRioActivity.FETCH_GAME_INFO_TIME_INTERVAL);
        // Code 100 is delivered with no data intent.
        shadowOf(page).receiveResult(launch, 100, null);
        controller.resume();
        // After resume the page must load game info again, and the next click must start the
        // launch page again.
        await(() -> page.getGameManager().getGameInfo() != null);
        page.findViewById(R.id.btn_start_special_wide).performClick();
        assertEquals(StartZennoRioLaunchActivity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void hostStopRequestClosesTheGamePage() throws Exception {
        StartZennoRioActivity page = signedIn("player4");
        // The stop request comes from the host API rather than from the page, and the page must
        // finish with result code 3.
        START.stopGame(true);
        await(page::isFinishing);
        assertEquals(3, shadowOf(page).getResultCode());
    }

    @Test
    public void maintenanceNoticeHidesTheStart() throws Exception {
        LoopbackZennoRioServer.Game game = server.games.get("200002");
        // Offline since a minute ago and back online in an hour puts the current time inside the
        // maintenance window.
        game.offlineTime = System.currentTimeMillis() - 60_000;
        game.onlineTime = System.currentTimeMillis() + 3_600_000;

        StartZennoRioActivity page = signedIn("player2");
        assertEquals(View.VISIBLE, page.findViewById(R.id.g_maintain_wide).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.g_start_special_wide).getVisibility());
        // The second maintenance text line must be filled in, not left empty.
        assertFalse(((TextView) page.findViewById(R.id.tv_maintain_big_2)).getText().toString().isEmpty());
    }

    @Test
    public void noFreeTimeAndNoVipRefusesTheStart() throws Exception {
        // player3 has zero minutes left, so the launch page must finish with result code 1 and
        // start no play page.
        server.account("player3").leftMinutes = 0;
        StartZennoRioActivity page = signedIn("player3");
        page.findViewById(R.id.btn_start_special_wide).performClick();
        Intent launch = shadowOf(page).getNextStartedActivityForResult().intent;

        Activity launchPage = Robolectric.buildActivity(StartZennoRioLaunchActivity.class, launch).setup().get();
        await(launchPage::isFinishing);
        assertEquals(1, shadowOf(launchPage).getResultCode());
        // Reads every intent the launch page started, in order, and none may target the play page.
        for (Intent started; (started = shadowOf(launchPage).getNextStartedActivity()) != null; ) {
            assertFalse(StartZennoRioPlayActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void optionListClearedAfterLayoutLaysOutAgain() {
        StartCheckGroupWidget list = new StartCheckGroupWidget(RuntimeEnvironment.getApplication());
        // Two options, the second built with true; measuring and laying out at 400 by 400 gives
        // one child view per option.
        list.setOptions(new StartCheckGroupWidget.Option("30"), new StartCheckGroupWidget.Option("60", true));
        int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 400, 400);
        assertEquals(2, list.getChildCount());
        list.clearOptions();
        // Laying out again at a new height runs another layout pass, and after clearOptions it
        // must leave no child views.
        list.layout(0, 0, 400, 300);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void holdAfterAQuickTapStaysPressed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> keys = new ArrayList<>();
        // The view records each mouse key's pressed flag in the order it is sent, and reports
        // click-move as enabled.
        activity.setContentView(new BaseStartGameView(activity) {
            @Override public boolean isClickMoveEnabled() { return true; }
            @Override public void sendStartMouseKey(int key, boolean on, int x, int y) { keys.add(on); }
        });
        StartVirtualLayout layout = new EmptyVirtualLayout(activity);
        layout.loadScene("200002", 0, false);
        // a tap released before its delayed press, then a hold
        layout.handleTouch(1, 10, 10, true);
        layout.handleTouch(1, 10, 10, false);
        // The quick tap records a press and then a release; after the hold the list is true,
        // false, true, and a release is added only when the finger lifts at the last step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        layout.handleTouch(1, 10, 10, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(Arrays.asList(true, false, true), keys);
        layout.handleTouch(1, 10, 10, false);
        assertEquals(Arrays.asList(true, false, true, false), keys);
    }

    @Test
    public void mouseKeyPressedWithoutAGameViewIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartVirtualLayout layout = new EmptyVirtualLayout(activity);
        layout.loadScene("200002", 0, false); // no game view on this page
        // Press and release must pass without throwing even though no game view exists; the test
        // has no other check.
        layout.onMouseKey(layout, 1, 0.5f, 0.5f, true);
        layout.onMouseKey(layout, 1, 0.5f, 0.5f, false);
    }

    @Test
    public void aSceneLoadsInAThemedContext() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The layout receives a ContextThemeWrapper instead of the activity, and loadScene must
        // still report success.
        StartVirtualLayout layout = new DefaultVirtualLayout(new ContextThemeWrapper(activity, activity.getTheme()));
        assertTrue(layout.loadScene("200002", 0, false));
    }

    @Test
    public void aSecondSceneReplacesTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartVirtualLayout layout = new X51VirtualLayout(activity);
        layout.loadScene("200002", 1, false);
        View firstScene = layout.getChildAt(0);
        layout.loadScene("200002", 2, false);
        // The first scene's view must be detached from the layout once scene 2 loads.
        assertNull(firstScene.getParent());
        assertEquals(3, layout.getChildCount()); // the new scene and the two notify widgets
    }

    @Test
    public void reconnectingSoonAfterReconnectedStaysShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartReconStatusWidget tip = new StartReconStatusWidget(activity);
        activity.setContentView(tip);
        tip.setStatus(StartReconStatusWidget.STATUS_RECONNECTED);
        // RECONNECTING is set 1000 ms after RECONNECTED, and 1500 ms later, 2500 ms in all, the
        // tip and its reconnecting container must still be visible, so nothing left over from the
        // reconnected state may hide them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        tip.setStatus(StartReconStatusWidget.STATUS_RECONNECTING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(View.VISIBLE, tip.reconnectingContainer.getVisibility());
    }
}
