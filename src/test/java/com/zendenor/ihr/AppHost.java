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
    private static long lastTap;
    /** The activity each started activity was started from, and its intent, for the result. */
    private static final java.util.Map<Activity, Object[]> callers = new java.util.HashMap<>();
    /** Intents the app sent to other apps (no activity of this app takes them). */
    public static final List<Intent> outside = new ArrayList<>();

    private AppHost() {
    }

    public static synchronized LocalServer server() throws IOException {
        if (server == null) {
            System.setProperty("java.awt.headless", "true");
            java.net.ProxySelector.setDefault(new LocalNetwork());
            server = LocalServer.start(0);
            System.setProperty(ServerHost.PROPERTY, server.url());
        }
        return server;
    }

    /**
     * The device's network: it reaches this machine (the local server) and nothing else, so an
     * outside SDK that calls its maker's servers (the Alipay SDK does) finds them unreachable.
     */
    private static final class LocalNetwork extends java.net.ProxySelector {
        @Override
        public List<java.net.Proxy> select(java.net.URI uri) {
            if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                return java.util.Collections.singletonList(java.net.Proxy.NO_PROXY);
            }
            java.net.Proxy.Type type = "socket".equals(uri.getScheme()) ? java.net.Proxy.Type.SOCKS : java.net.Proxy.Type.HTTP;
            return java.util.Collections.singletonList(new java.net.Proxy(type, new java.net.InetSocketAddress("127.0.0.1", 1)));
        }

        @Override
        public void connectFailed(java.net.URI uri, java.net.SocketAddress address, IOException e) {
        }
    }

    /**
     * A new process for each test, as Android gives each start: the app's static state that holds
     * the previous test's storage and screens is dropped, and the local server starts afresh.
     */
    public static void reset() throws Exception {
        started.clear();
        callers.clear();
        outside.clear();
        server().reset();
        routes().putAll(lateRoutes);
        lateRoutes.clear();
        setStatic(com.common.file.Profile.class, "cacheUtil", new com.common.file.SpCacheClient("ihr_profile"));
        setStatic(com.common.file.FileUtil.class, "appFilePath", null);
        setStatic(com.common.base.BaseActivityIndexManager.class, "mActivityIndexManager", null);
        // The previous test's screens stay subscribed to the event bus; a new process has a new one.
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // The IM service keeps its accounts and messages in the process as well: a new one, set up
        // as the app's start sets it up.
        java.lang.reflect.Field im = com.netease.nimlib.sdk.NIMClient.class.getDeclaredField("services");
        im.setAccessible(true);
        ((java.util.Map<?, ?>) im.get(null)).clear();
        com.netease.nim.uikit.NimUIKit.setAccount("");
        com.zendenor.ihr.im.neteasy.NetImClient.getIns().initImClient(RuntimeEnvironment.getApplication());
        setStatic(com.common.base.ActivityIndexManager.class, "mActivityIndexManager", null);
        setStatic(com.zendenor.ihr.zlb.PayInForEntity.class, "single", null);
        setStatic(com.zendenor.ihr.resume.model.ResumeMgrModel.FilterParamsChangerHelper.class, "sHelper", null);
        setStatic(com.zendenor.ihr.resume.model.ResumeRcmModel.PositionChangedHelper.class, "instance", null);
    }

    /** The local server's routes that a test made late, each with its own answer, put back by reset. */
    private static final java.util.Map<String, Object> lateRoutes = new java.util.HashMap<>();

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Object> routes() throws Exception {
        java.lang.reflect.Field field = LocalServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        return (java.util.Map<String, Object>) field.get(server());
    }

    /** The local server answers this path a second late, after the app's other requests, as a slow
     * network may. */
    public static void answerLate(String path) throws Exception {
        Object route = routes().get(path);
        lateRoutes.put(path, route);
        Class<?> type = route.getClass().getInterfaces()[0];
        routes().put(path, java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Thread.sleep(1000);
            method.setAccessible(true);
            try {
                return method.invoke(route, args);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw e.getCause();
            }
        }));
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

    /** Picks the row showing this text in the list of the window, as a tap on it would. */
    public static void pick(View window, String text) {
        TextView row = find(window, text);
        if (row == null) throw new AssertionError("no row shows \"" + text + "\" in " + texts(window));
        View child = row;
        while (!(child.getParent() instanceof android.widget.AdapterView)) {
            child = (View) child.getParent();
        }
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
        int position = list.getPositionForView(child);
        list.performItemClick(child, position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    /** Brings up the activity of an intent; one for another app is kept in {@link #outside}. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            outside.add(intent);
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity caller = top();
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        started.add(activity);
        callers.put(activity, new Object[]{caller, intent});
        return activity;
    }

    /** The activity brought back from the state it saved, as Android does after a rotation or a
     * process restore; it takes the old one's place. */
    public static Activity restore(Activity activity) throws ClassNotFoundException {
        android.os.Bundle state = new android.os.Bundle();
        new android.app.Instrumentation().callActivityOnSaveInstanceState(activity, state);
        started.remove(activity);
        Activity back = Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
        started.add(back);
        callers.put(back, callers.remove(activity));
        settle();
        return back;
    }

    /** Hands the result of each finished activity back to the one that started it for a result,
     * as Android does; returns whether there was one. */
    private static boolean deliverResults() {
        for (Activity activity : new ArrayList<>(started)) {
            Object[] caller = activity.isFinishing() ? callers.remove(activity) : null;
            if (caller != null && caller[0] != null) {
                try {
                    Shadows.shadowOf((Activity) caller[0]).receiveResult((Intent) caller[1],
                            Shadows.shadowOf(activity).getResultCode(), Shadows.shadowOf(activity).getResultIntent());
                    return true;
                } catch (RuntimeException notForResult) {
                    // started without a result wanted
                }
            }
        }
        return false;
    }

    /** Runs the main looper (HTTP answers arrive on it) and starts what the app asked to start,
     * until nothing more happens; returns the top activity that is still open. */
    public static Activity settle() throws ClassNotFoundException {
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 800) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            android.content.Intent service = next != null ? null : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next != null) {
                start(next);
                quietSince = System.currentTimeMillis();
            } else if (deliverResults()) {
                quietSince = System.currentTimeMillis();
            } else if (service != null) {
                Class<? extends android.app.Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                quietSince = System.currentTimeMillis();
            } else if (!ShadowLooper.shadowMainLooper().isIdle() || callsInFlight() > 0) {
                quietSince = System.currentTimeMillis();
            } else {
                pause(10);
            }
        }
        return top();
    }

    /** Logs in from the login screen with account and password; returns where the app went. */
    public static Activity login(Activity loginScreen, String name, String password) throws ClassNotFoundException {
        type(loginScreen, R.id.et_username, name);
        type(loginScreen, R.id.et_pwd, password);
        return tap(loginScreen, R.id.loginRegBtn);
    }

    /** Launches the app and logs in with this account and the seeded password; returns the main screen. */
    public static Activity loginAs(String name) throws Exception {
        Activity main = login(launch(), name, "abc12345");
        org.junit.Assert.assertTrue(String.valueOf(main), main instanceof com.zendenor.ihr.home.view.MainActivity);
        return main;
    }

    /** Logs in with this account and opens the main screen's "me" tab; returns the main screen. */
    public static Activity meTab(String name) throws Exception {
        Activity main = loginAs(name);
        tap(main, R.id.act_main_me);
        return main;
    }

    /** The local server's account of this user id. */
    public static com.alibaba.fastjson.JSONObject account(String userId) throws IOException {
        return server().accounts.get(userId);
    }

    /** The device has this app, and it takes shared text. */
    public static void install(String packageName) {
        org.robolectric.shadows.ShadowPackageManager pm = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        pm.installPackage(info);
        android.content.pm.ResolveInfo send = new android.content.pm.ResolveInfo();
        send.activityInfo = new android.content.pm.ActivityInfo();
        send.activityInfo.packageName = packageName;
        send.activityInfo.name = packageName + ".ShareActivity";
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(packageName), send);
    }

    /** Types into the screen's edit field, as the keyboard would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with this id, then lets the app answer. */
    public static Activity tap(Activity activity, int id) throws ClassNotFoundException {
        return tap(activity.findViewById(id));
    }

    /** Taps the visible view that shows this text (or its clickable parent) in the window. */
    public static Activity tapText(View window, String text) throws ClassNotFoundException {
        View view = find(window, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(window));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return tap(view);
    }

    /** Scrolls the list (an AdapterView or a RecyclerView) until a row shows this text. */
    public static void scrollTo(View list, String text) {
        int count = list instanceof android.widget.AdapterView ? ((android.widget.AdapterView<?>) list).getCount()
                : ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount();
        for (int i = 0; find(list, text) == null && i < count; i++) {
            if (list instanceof android.widget.AdapterView) {
                ((android.widget.AdapterView<?>) list).setSelection(i);
            } else {
                ((android.support.v7.widget.RecyclerView) list).scrollToPosition(i);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Scrolls the list until a row shows this text, then taps it. */
    public static Activity tapRow(View list, String text) throws ClassNotFoundException {
        scrollTo(list, text);
        return tapText(list, text);
    }

    /** A person taps at most about once a second; the app drops faster taps as double clicks. A
     * touch on a disabled control does nothing. */
    public static Activity tap(View view) throws ClassNotFoundException {
        pause(lastTap + 1100 - System.currentTimeMillis());
        ShadowLooper.idleMainLooper();
        if (view.isEnabled()) view.performClick();
        lastTap = System.currentTimeMillis();
        return settle();
    }

    /** The visible TextView showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window of the dialog shown last of those still showing: a loading dialog that came and
     * went meanwhile is not it. */
    public static View dialog() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        throw new AssertionError("no dialog shows");
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) throw new AssertionError("no popup shows");
        return popup.getContentView();
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Scrolls the list to its last row and lets it rest there, as a fling to the end would. */
    public static void scrollToEnd(android.widget.AbsListView list) throws ClassNotFoundException {
        list.setSelection(list.getCount() - 1);
        ShadowLooper.idleMainLooper();
        Shadows.shadowOf(list).getOnScrollListener().onScrollStateChanged(list, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /**
     * The device's browser engine for a WebView (Robolectric has none): fetches the page the app
     * asked for, through the one setting, with the headers the app gave, tells the app's client the
     * page started and finished, and returns the page's HTML.
     */
    public static String loadPage(android.webkit.WebView web) throws IOException, ClassNotFoundException {
        org.robolectric.shadows.ShadowWebView shadow = Shadows.shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(ServerHost.rewrite(url));
        if (shadow.getLastAdditionalHttpHeaders() != null) {
            shadow.getLastAdditionalHttpHeaders().forEach(request::header);
        }
        String page;
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new AssertionError("no page at " + url + ": HTTP " + response.code());
            page = response.body().string();
        }
        if (shadow.getWebViewClient() != null) {
            shadow.getWebViewClient().onPageStarted(web, url, null);
            shadow.getWebViewClient().onPageFinished(web, url);
        }
        settle();
        return page;
    }

    /**
     * Taps the page's button (or link) showing this text: runs its onclick call of an object the
     * app gave the page (JavascriptInterface), as the page's script would, then lets the app answer.
     * A button that leads on, location.href='link'+encodeURIComponent(object.method()), opens the link
     * with the object's answer (loadPage then reads the new page).
     */
    public static Activity tapPage(android.webkit.WebView web, String page, String text) throws Exception {
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("onclick=\"location\\.href='([^']*)'"
                + "\\+encodeURIComponent\\((\\w+)\\.(\\w+)\\(\\)\\)\"[^>]*>" + java.util.regex.Pattern.quote(text) + "<").matcher(page);
        if (link.find()) {
            Object bridge = Shadows.shadowOf(web).getJavascriptInterface(link.group(2));
            String value = String.valueOf(bridge.getClass().getMethod(link.group(3)).invoke(bridge));
            java.net.URL at = new java.net.URL(new java.net.URL(Shadows.shadowOf(web).getLastLoadedUrl()), link.group(1));
            web.loadUrl(at + java.net.URLEncoder.encode(value, "UTF-8"));
            return settle();
        }
        java.util.regex.Matcher tag = java.util.regex.Pattern.compile(
                "<(button|a)[^>]*onclick=\"(\\w+)\\.(\\w+)\\(([^\"]*)\\)\"[^>]*>" + java.util.regex.Pattern.quote(text) + "</\\1>").matcher(page);
        if (!tag.find()) throw new AssertionError("no button \"" + text + "\" in " + page);
        Object bridge = Shadows.shadowOf(web).getJavascriptInterface(tag.group(2));
        if (bridge == null) throw new AssertionError("the app gave the page no object " + tag.group(2));
        List<String> args = new ArrayList<>();
        java.util.regex.Matcher arg = java.util.regex.Pattern.compile("'([^']*)'|([^,\\s]+)").matcher(tag.group(4).replace("&quot;", "\"").replace("&amp;", "&"));
        while (arg.find()) args.add(arg.group(1) != null ? arg.group(1) : arg.group(2));
        for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(tag.group(3)) && method.getParameterCount() == args.size()
                    && method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                Object[] values = new Object[args.size()];
                for (int i = 0; i < values.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    values[i] = type == int.class ? Integer.valueOf(args.get(i)) : type == boolean.class ? Boolean.valueOf(args.get(i)) : args.get(i);
                }
                method.setAccessible(true);
                method.invoke(bridge, values);
                return settle();
            }
        }
        throw new AssertionError("the page's object " + tag.group(2) + " has no " + tag.group(3));
    }

    /** Requests the app's HTTP clients have sent and not yet answered. */
    private static int callsInFlight() {
        int calls = 0;
        String[][] clients = {{"com.common.http.HTTP", "client"}, {"com.common.okhttp.HttpClient", "mOkHttpClient"},
                {"com.common.okhttp.MHttpClient", "mOkHttpClient"}};
        for (String[] client : clients) {
            try {
                java.lang.reflect.Field field = Class.forName(client[0]).getDeclaredField(client[1]);
                field.setAccessible(true);
                okhttp3.OkHttpClient http = (okhttp3.OkHttpClient) field.get(null);
                calls += http == null ? 0 : http.dispatcher().runningCallsCount();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return calls;
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds (an outside SDK
     * that finds no network may take a while to give up). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            pause(10);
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

    /** The activity's window. */
    public static View window(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts the activity's window shows. */
    public static List<String> texts(Activity activity) {
        return texts(window(activity));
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
        View root = window(activity);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void pause(long ms) {
        if (ms <= 0) return;
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
