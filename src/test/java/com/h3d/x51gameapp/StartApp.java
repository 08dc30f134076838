/*
 * Runs the app under Robolectric with native graphics by following the chain of started intents.
 * It then prints the top activity's shown view tree and any showing dialogs, and saves a
 * screenshot. launchIntent supplies the first intent. The loop builds each activity, idles five
 * seconds, and takes the next queued intent until none is left. print walks only shown views, and
 * idName turns each id into text.
 */
package com.h3d.x51gameapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import gameserver.LoopbackGameServer;

/**
 * The start command (README): runs the program as its host would. Robolectric creates the
 * manifest's Application and starts the launcher activity (or the Intent named by
 * -Dstart.intent=class[;key=value...]), idles the main looper, and follows every activity that
 * is started. Each run starts with empty app data; -Dstart.consent=true first stores the policy
 * consent as the policy dialog stores it when its buttons are confirmed. For the activity on top it prints the view tree of its window and of the dialogs
 * shown over it, and writes the screen to target/start-&lt;activity&gt;.png. It drives nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        LoopbackGameServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the property equals "true", ignoring case. commit
        // writes at once, so the splash built below reads the consent.
        if (Boolean.getBoolean("start.consent")) {
            app.getSharedPreferences("MSDK_POLICY_PREFERENCES", Context.MODE_PRIVATE).edit()
                    .putBoolean("MSDK_POLICY_ALLOWED", true).putBoolean("MSDK_PERMISSION_CONFIRMED", true).commit();
        }
        Intent intent = launchIntent(app);
        List<Activity> live = new ArrayList<>();
        // The loop ends when shadowOf(app) has no more started intents queued.
        while (intent != null) {
            System.out.println("start " + intent.getComponent().getClassName() + " " + intent.getExtras());
            // asSubclass throws ClassCastException when the named class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            live.add(Robolectric.buildActivity(cls, intent).setup().get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Only activities still running count; at least one must remain, or get(-1) throws.
        live.removeIf(Activity::isFinishing);
        Activity top = live.get(live.size() - 1);
        System.out.println("top " + top.getClass().getName());
        print(top.getWindow().getDecorView(), "");
        // getShownDialogs also lists dialogs already dismissed, hence the isShowing filter.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("dialog " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "");
            }
        }
        // Taking the screenshot relies on the NATIVE graphics mode set on the class. The file goes
        // under target in the working directory, which must already exist for FileOutputStream.
        Bitmap screen = InstrumentationRegistry.getInstrumentation().getUiAutomation().takeScreenshot();
        File png = new File("target", "start-" + top.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + png.getAbsolutePath());
    }

    private static Intent launchIntent(Application app) {
        // Empty when the property is unset, in which case the package's launcher intent is used.
        String spec = System.getProperty("start.intent", "");
        if (spec.isEmpty()) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        // For example, "a.B;n=3;on=true;s=x" gives component a.B with an int 3, a boolean true and
        // a String "x".
        String[] parts = spec.split(";");
        Intent intent = new Intent().setComponent(new ComponentName(app, parts[0]));
        for (int i = 1; i < parts.length; i++) {
            // Each part after the first needs an '='; otherwise indexOf is -1 and substring
            // throws. The key ends at the first '=', so the value may hold more of them.
            String key = parts[i].substring(0, parts[i].indexOf('='));
            String value = parts[i].substring(key.length() + 1);
            if (value.equals("true") || value.equals("false")) {
                intent.putExtra(key, Boolean.parseBoolean(value));
            } else if (value.matches("-?\\d+")) {
                intent.putExtra(key, Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        return intent;
    }

    private static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        // The name is looked up only for views that have an id and resources.
        String id = view.getId() != View.NO_ID && view.getResources() != null ? idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // getResourceEntryName throws when the id has no resource entry, for example a
            // generated id, so the raw number is printed.
            return " #" + view.getId();
        }
    }
}
