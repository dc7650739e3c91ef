package com.miradex.medicine_mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.shopserver.ShopServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.plugins.RxJavaHooks;

/**
 * Does the device's part for the start command and the tests: runs the stub shop server, launches
 * the launcher activity, starts each activity the app starts, finishes and returns results, and
 * after each step lets the app's pending requests answer.
 */
public class AppDriver {
    /** Requests in flight on the io scheduler, where the app's requests run. */
    private static final AtomicInteger IO = new AtomicInteger();
    /** One server for the whole run: the app builds its Retrofit client once. */
    private static ShopServer server;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /** Intents for other apps (installer, browser, camera, ...), in the order the app sent them. */
    private final List<Intent> outside = new ArrayList<>();

    public AppDriver() throws IOException {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("mall.base_url", "http://127.0.0.1:" + server.port() + "/");
            RxJavaHooks.setOnIOScheduler(AppDriver::counting);
            // Countdowns tick on looper time: none waits for the wall clock or ticks into the next test.
            RxJavaHooks.setOnComputationScheduler(s -> AndroidSchedulers.mainThread());
        }
        server.reset();
        // A fresh process: Robolectric keeps the app's statics from test to test.
        MyApplication.user = null;
        MyApplication.options1Items.clear();
        MyApplication.options2Items.clear();
        MyApplication.options3Items.clear();
        Constants.IS_SHOP = false;
        Constants.IS_VIP_SHOP = false;
        try {
            java.lang.reflect.Field last = CommUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
            // FileProvider keeps the folders of the test before.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The device's storage is there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A crash that rx hands to the main thread ends the app on a device: here it fails the step.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> {
            throw new IllegalStateException("the app crashed", e);
        });
    }

    public ShopServer server() {
        return server;
    }

    public AppDriver launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        open(intent, -1);
        return settle();
    }

    /** A fresh install through the agreement and the demo account's login, on the home screen. */
    public AppDriver home() {
        return launch().click("tv_agree").logIn("13800000001", "12345678");
    }

    /** On the login screen: phone, password, 登录. */
    public AppDriver logIn(String phone, String password) {
        return type("etTel", phone).type("etPwd", password).click("btnLogin");
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    /** The dialog on top of the screen, if one shows. */
    public Dialog dialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Activity owner = d.getOwnerActivity();
            if (d.isShowing() && (owner == null || owner == activity())) top = d;
        }
        return top;
    }

    public View screen() {
        Dialog d = dialog();
        return d != null ? d.getWindow().getDecorView() : activity().getWindow().getDecorView();
    }

    /** The id of that name: the app's, else Android's (a dialog's button1, for example). */
    private static int id(String idName) {
        Context c = RuntimeEnvironment.getApplication();
        int id = c.getResources().getIdentifier(idName, "id", c.getPackageName());
        return id != 0 ? id : c.getResources().getIdentifier(idName, "id", "android");
    }

    /** A screen may hold a hidden view with the same id as the one the user sees. */
    public View view(String idName) {
        List<View> shown = views(idName);
        View v = shown.isEmpty() ? screen().findViewById(id(idName)) : shown.get(0);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + name());
        return v;
    }

    /** The shown views with that id, in screen order: the rows of a list, for example. */
    public List<View> views(String idName) {
        return views(screen(), id(idName));
    }

    /** The shown views with that id inside root, in screen order. */
    public static List<View> views(View root, int id) {
        return views(root, v -> v.getId() == id);
    }

    /** The shown views inside root that match, in screen order. */
    private static List<View> views(View root, java.util.function.Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (!root.isShown()) return found;
        if (match.test(root)) found.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), match));
        }
        return found;
    }

    /** The texts of the shown views with that id inside root, in screen order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        views(root, id).forEach(v -> texts.add(((TextView) v).getText().toString()));
        return texts;
    }

    /** The texts of the shown views with that id on the screen, in screen order. */
    public List<String> texts(String idName) {
        return texts(screen(), id(idName));
    }

    /** Clicks the n-th shown view with that id (counting from 0). */
    public AppDriver click(String idName, int n) {
        return tap(views(idName).get(n));
    }

    public String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    public AppDriver type(String idName, String text) {
        ((TextView) view(idName)).setText(text);
        return settle();
    }

    public AppDriver click(String idName) {
        return tap(view(idName));
    }

    /** A touch lands on the nearest clickable view: the view itself or the row that holds it. */
    private AppDriver tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle();
    }

    public AppDriver back() {
        Dialog d = dialog();
        if (d != null) {
            d.onBackPressed();
        } else {
            activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        return settle();
    }

    public List<Intent> outside() {
        return outside;
    }

    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public String name() {
        return stack.isEmpty() ? "(no activity)" : activity().getClass().getSimpleName();
    }

    /** The visible texts of the screen, the latest toast and the activity's name. */
    public String dump() {
        StringBuilder sb = new StringBuilder("activity: ").append(name()).append('\n');
        if (!stack.isEmpty()) texts(screen(), sb);
        return sb.append("toast: ").append(toast()).append('\n').toString();
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? "[" + t.getHint() + "]" : "";
            if (!s.isEmpty()) {
                String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + ": " : "";
                sb.append("  ").append(id).append(s.replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    /** Draws the screen into a PNG, once the images it has started to load show; needs native graphics. */
    public void shot(File file) throws Exception {
        waitFor(() -> views(screen(), AppDriver::loading).isEmpty());
        View root = screen();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether the view still waits for an image that Glide loads on its own threads. */
    private static boolean loading(View v) {
        Object request = v.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        return request instanceof com.bumptech.glide.request.Request
                && ((com.bumptech.glide.request.Request) request).isRunning();
    }

    /**
     * Lets the app run until it is quiet: answers of pending requests delivered, started
     * activities opened, finished ones closed with their results handed back; then lets a little
     * time pass, as between a user's taps.
     */
    public AppDriver settle() {
        long deadline = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 2 && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = activities();
            if (IO.get() > 0 || changed || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
                sleep();
                continue;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            quiet++;
        }
        return this;
    }

    /** Pulls that list to load more (while it may), or to refresh it; offline, the request fails on the network. */
    public AppDriver pull(View layout, boolean more, boolean offline) {
        server.down(offline);
        if (more) ((SmartRefreshLayout) layout).autoLoadMore();
        else ((SmartRefreshLayout) layout).autoRefresh();
        settle();
        server.down(false);
        return this;
    }

    /**
     * The rows of the list (recyclerView) in that layout after each of: a load-more that fails on the network,
     * a load-more, a refresh that fails and a load-more.
     */
    public List<Integer> rowsThroughFailures(View layout) {
        androidx.recyclerview.widget.RecyclerView list = layout.findViewById(R.id.recyclerView);
        List<Integer> rows = new ArrayList<>();
        for (boolean[] pull : new boolean[][]{{true, true}, {true, false}, {false, true}, {true, false}}) {
            pull(layout, pull[0], pull[1]);
            rows.add(list.getAdapter().getItemCount());
        }
        return rows;
    }

    /** Waits until the pending requests have answered, leaving their answers queued for the app. */
    public AppDriver answered() {
        while (IO.get() > 0) sleep();
        return this;
    }

    /** Waits for something the app does outside its requests, such as a download thread. */
    public AppDriver waitFor(java.util.function.BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            sleep();
            settle();
        }
        return this;
    }

    private boolean activities() {
        boolean changed = false;
        // Activities the app started since the last look.
        for (Activity a = activity(); a != null; ) {
            Intent next = shadowOf(a.getApplication()).getNextStartedActivity();
            if (next == null) break;
            ShadowActivity.IntentForResult forResult = shadowOf(a).peekNextStartedActivityForResult();
            int code = -1;
            if (forResult != null && forResult.intent.filterEquals(next)) {
                code = shadowOf(a).getNextStartedActivityForResult().requestCode;
            }
            if (next.getComponent() == null) {
                outside(a, next, code);
            } else {
                open(next, code);
            }
            changed = true;
            a = activity();
        }
        // Activities that finished, with results for their callers.
        boolean resumed = true;
        while (!stack.isEmpty() && activity().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            int code = requestCodes.pop();
            ShadowActivity sd = shadowOf(done.get());
            (resumed ? done.pause().stop() : done).destroy();
            resumed = false;
            changed = true;
            if (!stack.isEmpty()) {
                if (code >= 0) {
                    shadowOf(activity()).callOnActivityResult(code, sd.getResultCode(), sd.getResultIntent());
                }
                if (!activity().isFinishing()) {
                    stack.peek().restart().resume();
                    resumed = true;
                }
            }
        }
        return changed;
    }

    private void open(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.push(c);
            requestCodes.push(requestCode);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * An intent for another app: the user allows the permissions asked for; the camera and the
     * gallery answer with a real image file; the rest (installer, browser) are only reported.
     */
    private void outside(Activity from, Intent intent, int code) {
        outside.add(intent);
        String action = intent.getAction();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(action)) {
            String[] asked = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(from.getApplication()).grantPermissions(asked);
            int[] granted = new int[asked.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(from).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK,
                    new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        } else if (code >= 0 && (MediaStore.ACTION_IMAGE_CAPTURE.equals(action)
                || Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action))) {
            // The camera writes where the app asked (EXTRA_OUTPUT); the gallery answers a file.
            Uri target = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            File photo = new File(from.getCacheDir(), "picked.png");
            Intent data = target != null ? new Intent() : new Intent().setData(Uri.fromFile(photo));
            try (OutputStream out = target != null ? from.getContentResolver().openOutputStream(target)
                    : new FileOutputStream(photo)) {
                Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                bmp.eraseColor(0xFF4A8DFF);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                shadowOf(from).callOnActivityResult(code, Activity.RESULT_OK, data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            System.out.println("(outside the app: " + action + " " + intent.getData() + ")");
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The io scheduler, counting the work it has not finished. */
    private static Scheduler counting(Scheduler io) {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker w = io.createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        IO.incrementAndGet();
                        return w.schedule(() -> {
                            try {
                                action.call();
                            } finally {
                                IO.decrementAndGet();
                            }
                        });
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delay, java.util.concurrent.TimeUnit unit) {
                        return w.schedule(action, delay, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        w.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return w.isUnsubscribed();
                    }
                };
            }
        };
    }
}
