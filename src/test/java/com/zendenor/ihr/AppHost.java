package com.zendenor.ihr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.common.http.ServerHost;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

/**
 * The host's part, shared by the start and the tests: the local server on a free port with the
 * setting that points the app at it, the launcher started as Android would, each activity the app
 * starts brought up in turn, and what a screen shows.
 */
public final class AppHost {
    private static LocalServer server;
    private static final List<Activity> started = new ArrayList<>();

    private AppHost() {
    }

    public static synchronized LocalServer server() throws IOException {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            server = LocalServer.start(0);
            System.setProperty(ServerHost.PROPERTY, server.url());
        }
        return server;
    }

    /**
     * A new process for each test, as Android gives each start: the app's static state that holds
     * the previous test's storage and screens is dropped.
     */
    public static void reset() throws Exception {
        started.clear();
        setStatic(com.common.file.Profile.class, "cacheUtil", new com.common.file.SpCacheClient("ihr_profile"));
        setStatic(com.common.file.FileUtil.class, "appFilePath", null);
        setStatic(com.common.base.BaseActivityIndexManager.class, "mActivityIndexManager", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the manifest's LAUNCHER activity and follows the app until it rests. */
    public static Activity launch() throws Exception {
        server();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start(launcher);
        return settle();
    }

    /** Brings up the activity of an intent. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        return activity;
    }

    /** Runs the main looper (HTTP answers arrive on it) and starts what the app asked to start,
     * until nothing more happens; returns the top activity that is still open. */
    public static Activity settle() throws ClassNotFoundException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 800) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
                quietSince = System.currentTimeMillis();
            } else if (!ShadowLooper.shadowMainLooper().isIdle()) {
                quietSince = System.currentTimeMillis();
            } else {
                pause(20);
            }
        }
        return top();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            ShadowLooper.idleMainLooper();
            pause(20);
        }
    }

    public static Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
            CharSequence hint = ((TextView) view).getHint();
            if ((text == null || text.length() == 0) && hint != null) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
