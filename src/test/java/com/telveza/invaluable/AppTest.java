package com.telveza.invaluable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Base of the app's tests: the stand-in server runs on a data folder that starts as a copy of the
 * sample data and takes what each test writes; the device's part (starting activities, following
 * the ones the app starts, running the main looper) is done here, the app's own code does the rest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public abstract class AppTest {
    protected static final String BASE = "www.bidhall.example";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected Application app;
    protected Path data;
    protected StubServer server;
    protected final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    protected ActivityController<? extends Activity> current;

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        data = folder.newFolder("data").toPath();
        Path sample = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(sample)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                Path to = data.resolve(sample.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(to);
                else Files.copy(f, to);
            }
        }
        server = StubServer.launch(data, 443, Paths.get(System.getProperty("stub.keystore")), "changeit",
                folder.newFolder("log").toPath());
    }

    /** The process ends with the test: its activities go, and the next test's app starts afresh. */
    @After
    public void stopServer() throws Exception {
        for (ActivityController<? extends Activity> c : controllers) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that already finished
            }
        }
        server.stop();
        try (Stream<Path> classes = Files.walk(Paths.get("target/classes/com/telveza/invaluable"))) {
            for (Path f : (Iterable<Path>) classes::iterator) {
                String name = f.toString();
                if (!name.endsWith(".class") || name.contains("$")) continue;
                Class<?> c = Class.forName(name.substring("target/classes/".length(), name.length() - 6).replace('/', '.'),
                        false, getClass().getClassLoader());
                for (Field field : c.getDeclaredFields()) {
                    // the singletons: X_ beans' instance_, and the classes that keep one of their own
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers()) && field.getType() == c) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        }
    }

    // ---- the server's data and log ---------------------------------------------------------------

    /** Writes the server's answer to METHOD path on host: {"status": .., "body": ..} or an array. */
    protected void answer(String host, String method, String path, String answerJson) throws IOException {
        Path file = data.resolve(host).resolve(method).resolve(path.replaceFirst("^/", "") + ".json");
        Files.createDirectories(file.getParent());
        Files.write(file, answerJson.getBytes(StandardCharsets.UTF_8));
    }

    protected void answer(String method, String path, int status, String body) throws IOException {
        answer(BASE, method, path, "{\"status\":" + status + ",\"body\":" + body + "}");
    }

    protected void write(String relativePath, String text) throws IOException {
        Path file = data.resolve(relativePath);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests the app sent, one JSON line each, in order. */
    protected List<String> requests() throws IOException {
        return Files.exists(server.logFile()) ? Files.readAllLines(server.logFile()) : new ArrayList<>();
    }

    /** The logged requests whose method and path are these (the path may end in a prefix "*"). */
    protected List<String> sent(String method, String path) throws IOException {
        String p = path.endsWith("*") ? path.substring(0, path.length() - 1) : path + "\"";
        return requests().stream().filter(r -> r.contains("\"method\":\"" + method + "\"") && r.contains("\"path\":\"" + p))
                .collect(Collectors.toList());
    }

    protected boolean waitForRequest(String method, String path) {
        return waitForSent(method, path, "");
    }

    /** Waits for a request to METHOD path (a prefix when it ends in "*") whose log line holds the text. */
    protected boolean waitForSent(String method, String path, String text) {
        return waitFor(() -> {
            try {
                return sent(method, path).stream().anyMatch(r -> r.contains(text));
            } catch (IOException e) {
                return false;
            }
        }, 10000);
    }

    /** Waits until count requests to METHOD path have been sent. */
    protected boolean waitForRequests(String method, String path, int count) {
        return waitFor(() -> {
            try {
                return sent(method, path).size() == count;
            } catch (IOException e) {
                return false;
            }
        }, 10000);
    }

    // ---- the device --------------------------------------------------------------------------------

    protected SharedPreferences prefs() {
        return app.getSharedPreferences("InvaluablePreferences", 0);
    }

    /** A visitor who has opened the app before: the onboarding is done. */
    protected void returningVisitor() {
        prefs().edit().putBoolean("onBoardingComplete", true).commit();
    }

    /** The sample member signs in through the app's own login call and keeps the email, as the sign-in screen does. */
    protected void signIn() throws Exception {
        returningVisitor();
        com.telveza.invaluable.service.InvaluableService_.getInstance_(app).login("jordan@example.com", "Bidding-Sample-1");
        prefs().edit().putString("email", "jordan@example.com").commit();
    }

    protected Activity launch() {
        return follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens a link as the device does: a VIEW intent, resolved by the manifest's filters. */
    protected Activity openLink(String link) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setPackage(app.getPackageName());
        ResolveInfo r = app.getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY);
        i.setClassName(r.activityInfo.packageName, r.activityInfo.name);
        return follow(i);
    }

    /** Starts the intent, then each activity that the app starts, until none has started for 2 s. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Intent next) {
        long quietUntil = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < quietUntil) {
            if (next != null && next.getComponent() != null) {
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    for (ActivityController<? extends Activity> c : controllers) {
                        if (c == current && !c.get().isFinishing()) c.pause().stop();
                    }
                    current = Robolectric.buildActivity(cls, next).setup();
                    controllers.add(current);
                    quietUntil = System.currentTimeMillis() + 2000;
                } catch (ClassNotFoundException e) {
                    // not an activity of the app (a browser, the calendar...): the device opens it
                }
            } else if (current != null && current.get().isFinishing() && controllers.size() > 1) {
                controllers.remove(current);
                current.pause().stop().destroy();
                current = controllers.get(controllers.size() - 1);
                current.restart().resume();
            }
            settle(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        return current == null ? null : current.get();
    }

    /** Lets real time pass for background work while the main looper runs. */
    protected void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        } while (System.currentTimeMillis() < end);
    }

    protected boolean waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            settle(50);
        }
        return true;
    }

    protected boolean waitForText(String text) {
        return waitFor(() -> screenText().contains(text), 10000);
    }

    /** The texts that show on the current screen, one a line. */
    protected String screenText() {
        StringBuilder out = new StringBuilder();
        texts(current.get().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The texts of the dialog that shows last, or "" when none shows. */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        StringBuilder out = new StringBuilder();
        if (d != null && d.isShowing()) texts(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    protected static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), out);
        }
    }

    /** The shown view under root whose text is this (a button, a row's label), or null. */
    public static View withText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                View f = withText(((ViewGroup) root).getChildAt(k), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The showing view with this id name on the current screen, or null. */
    protected View view(String idName) {
        return find(current.get().getWindow().getDecorView(), app.getResources().getIdentifier(idName, "id", app.getPackageName()));
    }

    private static View find(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = find(((ViewGroup) v).getChildAt(k), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view and follows what the app starts. */
    protected Activity tap(String idName) {
        View v = view(idName);
        if (v == null) throw new AssertionError("no view " + idName + " shows on " + current.get());
        v.performClick();
        return follow(null);
    }
}
