package com.telveza.invaluable.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start: Robolectric does the host's part for the app. It starts the stand-in server on a data
 * folder, lets Robolectric create the application from the manifest, starts the manifest's launcher
 * activity (or, with a link, the activity that the manifest gives for a VIEW intent of that link),
 * follows the activities that the app starts, and then prints the texts of the visible screen and
 * writes a PNG of it. The app's own code does everything else.
 *
 * System properties (all optional):
 *   start.link    a link such as invaluable-app://lots/REF, opened as a VIEW intent
 *   start.data    the stand-in server's data folder (default stubs/server/data)
 *   start.out     folder for screen.png, screen.txt and the server's requests.jsonl (default target/start)
 *   start.wait    milliseconds to let the app work after the last activity started (default 10000)
 *   start.prefs   the device's state before the start, in the app's "InvaluablePreferences":
 *                 comma-separated name=value (true/false are stored as booleans, others as text),
 *                 e.g. onBoardingComplete=true for a visitor who has opened the app before
 *   start.click   comma-separated view id names that the user taps, in order, once the screen settles
 *   start.port    the server's port (default 443); start.server=off uses a server already running
 *   stub.keystore the server's key (default target/stub-tls/keystore.p12), password stub.storepass
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartApp {

    private static final long STEP_MS = 50;

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private ActivityController<? extends Activity> current;
    private Throwable failure;

    @Test
    public void start() throws Throwable {
        Path out = Paths.get(System.getProperty("start.out", "target/start"));
        Files.createDirectories(out);
        StubServer server = null;
        if (!"off".equals(System.getProperty("start.server"))) {
            server = StubServer.launch(Paths.get(System.getProperty("start.data", "stubs/server/data")),
                    Integer.getInteger("start.port", 443),
                    Paths.get(System.getProperty("stub.keystore", "target/stub-tls/keystore.p12")),
                    System.getProperty("stub.storepass", "changeit"), out);
        }
        try {
            Application app = RuntimeEnvironment.getApplication();
            setPrefs(app, System.getProperty("start.prefs", ""));
            long wait = Long.getLong("start.wait", 10000L);
            String link = System.getProperty("start.link", "");
            follow(app, link.isEmpty() ? launcherIntent(app) : viewIntent(app, link), wait);
            for (String id : System.getProperty("start.click", "").split(",")) {
                if (id.trim().isEmpty() || current == null || failure != null) continue;
                View v = findById(current.get().getWindow().getDecorView(), id.trim());
                System.out.println("start: tap " + id.trim() + (v == null ? " (no such view on the screen)" : ""));
                if (v != null) {
                    v.performClick();
                    follow(app, null, wait);
                }
            }
            if (current == null) {
                System.out.println("start: no activity is showing");
            } else {
                show(current.get(), out);
            }
            if (server != null) System.out.println("start: the server's log is " + server.logFile());
        } finally {
            if (server != null) server.stop();
        }
        if (failure != null) throw failure;
    }

    // ---- the host's part ----------------------------------------------------------------------

    private static void setPrefs(Application app, String prefs) {
        if (prefs.trim().isEmpty()) return;
        SharedPreferences.Editor e = app.getSharedPreferences("InvaluablePreferences", 0).edit();
        for (String pair : prefs.split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String name = pair.substring(0, eq).trim(), value = pair.substring(eq + 1).trim();
            if (value.equals("true") || value.equals("false")) e.putBoolean(name, Boolean.parseBoolean(value));
            else e.putString(name, value);
        }
        e.commit();
    }

    private static Intent launcherIntent(Application app) {
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (i == null) throw new IllegalStateException("the manifest names no launcher activity");
        return i;
    }

    /** The link as the device hands it over: a VIEW intent, resolved by the manifest's filters. */
    private static Intent viewIntent(Application app, String link) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setPackage(app.getPackageName());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo r = app.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        if (r == null || r.activityInfo == null) throw new IllegalStateException("no activity of the manifest takes " + link);
        i.setClassName(r.activityInfo.packageName, r.activityInfo.name);
        return i;
    }

    /**
     * Starts the intent (if any) and then every activity the app starts, running the main looper
     * along with real time, until nothing new has started for the given time.
     */
    private void follow(Application app, Intent next, long waitMs) {
        long quietUntil = System.currentTimeMillis() + waitMs;
        while (failure == null) {
            if (next != null) {
                if (launch(app, next)) quietUntil = System.currentTimeMillis() + waitMs;
            } else if (current != null && current.get().isFinishing()) {
                back();
            }
            if (System.currentTimeMillis() > quietUntil) break;
            try {
                Thread.sleep(STEP_MS);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            } catch (Throwable t) {
                failure = t;
                t.printStackTrace(System.out);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private boolean launch(Application app, Intent intent) {
        String name = null;
        if (intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
        } else {
            ResolveInfo r = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (r != null && r.activityInfo != null && app.getPackageName().equals(r.activityInfo.packageName)) {
                name = r.activityInfo.name;
            }
        }
        Class<? extends Activity> cls = null;
        try {
            if (name != null) cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            cls = null;
        }
        if (cls == null) {
            System.out.println("start: the app asked the device to open " + intent + " (not an activity of the app)");
            return false;
        }
        System.out.println("start: " + cls.getName() + (intent.getData() == null ? "" : " " + intent.getData()));
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        try {
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing() || clearTask) {
                    c.pause().stop().destroy();
                    controllers.remove(c);
                } else if (c == current) {
                    c.pause().stop();
                }
            }
            current = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(current);
        } catch (Throwable t) {
            failure = t;
            t.printStackTrace(System.out);
        }
        return true;
    }

    /** The showing activity finished with nothing new on top: the one below comes back. */
    private void back() {
        try {
            controllers.remove(current);
            current.pause().stop().destroy();
            current = controllers.isEmpty() ? null : controllers.get(controllers.size() - 1);
            if (current != null) current.restart().resume();
        } catch (Throwable t) {
            failure = t;
            t.printStackTrace(System.out);
        }
    }

    // ---- the screen ---------------------------------------------------------------------------

    private static void show(Activity activity, Path out) throws Exception {
        StringBuilder text = new StringBuilder();
        text.append("screen: ").append(activity.getClass().getName()).append('\n');
        View root = activity.getWindow().getDecorView();
        texts(root, text);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View dialogRoot = null;
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            dialogRoot = dialog.getWindow().getDecorView();
            text.append("dialog:\n");
            texts(dialogRoot, text);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) text.append("toast: ").append(toast).append('\n');
        System.out.print(text);
        Files.write(out.resolve("screen.txt"), text.toString().getBytes(StandardCharsets.UTF_8));

        int w = root.getWidth(), h = root.getHeight();
        if (w <= 0 || h <= 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0 && dialogRoot.getHeight() > 0) {
            canvas.drawColor(0x99000000);
            int gravity = dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            int top = gravity == Gravity.BOTTOM ? h - dialogRoot.getHeight()
                    : gravity == Gravity.TOP ? 0 : (h - dialogRoot.getHeight()) / 2;
            canvas.save();
            canvas.translate((w - dialogRoot.getWidth()) / 2f, Math.max(0, top));
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        Path png = out.resolve("screen.png");
        try (OutputStream o = new FileOutputStream(png.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("start: wrote " + png.toAbsolutePath() + " and " + out.resolve("screen.txt").toAbsolutePath());
    }

    /** The texts of the views that show on the screen, in layout order, one a line. */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            TextView t = (TextView) v;
            String s = t.getText() == null ? "" : t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) s = "[" + t.getHint().toString().trim() + "]";
            if (!s.isEmpty()) out.append("  ").append(s.replaceAll("\\s*\\n\\s*", " / ")).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) texts(g.getChildAt(k), out);
        }
    }

    private static View findById(View v, String name) {
        if (v.getId() != View.NO_ID && v.isShown()) {
            try {
                if (name.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                View f = findById(g.getChildAt(k), name);
                if (f != null) return f;
            }
        }
        return null;
    }
}
