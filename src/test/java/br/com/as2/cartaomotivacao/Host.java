/*
 * Plays Android's part for Robolectric tests of the app. The constructor ends the previous Host's
 * activities, puts every static field of the app back to the first snapshot and starts one local
 * content server per JVM. launch and run then drive the main looper in 50 ms steps. Each hostStep
 * creates or restarts the services the app started, stacks the activities it started and records
 * intents for other apps in outside. It also destroys finishing activities, resumes the one
 * beneath and answers permission requests. The static current links each new Host to the previous
 * one.
 */
package br.com.as2.cartaomotivacao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Android's part for the app under Robolectric: a fresh process, the launcher intent, the services and
 * activities the app asks for, permission requests answered as granted, the main looper, and a text dump
 * and screenshot of the screen.
 */
public class Host {
    /**
     * Values of all static fields of the app's compiled classes, recorded on the first reset and
     * restored on each later one.
     */
    private static Map<Field, Object> initialStatics;
    /**
     * Started once and kept for every later Host in the JVM.
     */
    private static server.ContentServer server;
    /** Activities of this package, front last. */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Every intent the app started that this host did not run (shares, market pages, e-mail ...). */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Decides whether hostStep answers permission requests as granted or denied.
     */
    public boolean grantPermissions = true;

    /** A new process: every static field of the app and its stand-ins back to its first value. */
    public Host() {
        // The previous host's activities are destroyed before the reset, so their callbacks do not
        // run against restored statics.
        if (current != null)
            current.endActivities();
        current = this;
        resetStatics();
        // animation frames follow the simulated clock instead of moving it forward on their own
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        if (server == null) {
            server = new server.ContentServer();
            String base = server.start();
            // Points the app's two named hosts at the local server's base.
            System.setProperty("cartao.hostmap", "www.base-host.example=" + base + ",www.media-host.example=" + base);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app as the launcher does and runs it for ms. */
    public main launch(long ms) {
        // The package manager supplies the launcher intent; startActivity stacks it and runs its
        // setup.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        startActivity(launch);
        run(ms);
        return (main) front();
    }

    private static Host current;

    private void endActivities() {
        // Destroyed from front to back, skipping activities already destroyed or belonging to
        // another Application.
        for (int i = stack.size() - 1; i >= 0; i--)
            if (stack.get(i).get().getApplication() == app() && !stack.get(i).get().isDestroyed())
                stack.get(i).pause().stop().destroy();
        stack.clear();
        // Cleared so that services are created anew at the next start.
        running.clear();
    }

    /** The user leaves the app and the process ends; then the launcher starts it again (stored files stay). */
    public main relaunch(long ms) {
        endActivities();
        // DateTime.fixedNow survives the reset, so the simulated date stays the same after the
        // restart.
        Long now = anywheresoftware.b4a.keywords.DateTime.fixedNow;
        resetStatics();
        anywheresoftware.b4a.keywords.DateTime.fixedNow = now;
        return launch(ms);
    }

    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for ms of simulated time, playing the host's part as it goes. */
    public void run(long ms) {
        // t runs from 0 to ms inclusive, so run(1000) makes 21 steps and idles 1050 ms, then takes
        // one more hostStep.
        for (long t = 0; t <= ms; t += 50) {
            hostStep();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(2); // lets background threads (HTTP) progress
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        hostStep();
    }

    /** Runs until cond holds (simulated time up to ms), for work that waits on background threads. */
    public boolean runUntil(java.util.function.BooleanSupplier cond, long ms) {
        // The condition is checked before each run(50), and each run(50) idles 100 ms (steps at t
        // = 0 and t = 50). Simulated time therefore moves about twice as fast as ms counts.
        for (long t = 0; t < ms && !cond.getAsBoolean(); t += 50) {
            run(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return cond.getAsBoolean();
    }

    private void hostStep() {
        // Android 13+, target 33+: the app's notifications stay off until POST_NOTIFICATIONS is granted
        shadowOf((android.app.NotificationManager) app().getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(app().checkSelfPermission(android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
        // Runs pending main-looper work before started components are collected.
        shadowOf(Looper.getMainLooper()).idle();
        Intent s;
        // The first start of a service class creates it and then delivers the start command; later
        // starts only deliver the command. Intents with no class in this package are dropped.
        while ((s = shadowOf(app()).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) classOf(s);
            if (cls != null && !running.contains(cls)) {
                running.add(cls);
                Robolectric.buildService(cls, s).create().startCommand(0, 1);
            } else if (cls != null) {
                Robolectric.buildService(cls, s).startCommand(0, 1);
            }
        }
        Intent a;
        // Started activities go onto the stack, or into outside when they are not this package's.
        while ((a = shadowOf(app()).getNextStartedActivity()) != null)
            startActivity(a);
        // The scan runs from the top down, so removing an entry does not shift the ones still to
        // visit. Only when the front itself finishes does the new front get restart and resume.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                boolean wasFront = i == stack.size() - 1;
                stack.remove(i);
                c.pause().stop().destroy();
                if (wasFront && !stack.isEmpty())
                    stack.get(stack.size() - 1).restart().resume();
            }
        }
        Activity f = front();
        if (f != null) {
            ShadowActivity sa = shadowOf(f);
            ShadowActivity.PermissionsRequest req = sa.getLastRequestedPermission();
            // Each request object is answered once; the IdentityHashMap compares by identity.
            if (req != null && !answered.containsKey(req)) {
                answered.put(req, true);
                int[] res = new int[req.requestedPermissions.length];
                for (int i = 0; i < res.length; i++) {
                    res[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    if (grantPermissions)
                        shadowOf(app()).grantPermissions(req.requestedPermissions[i]);
                }
                // Granted permissions are also granted on the shadow application, so later
                // checkSelfPermission calls see them.
                f.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, res);
            }
        }
    }

    private final List<Class<?>> running = new ArrayList<>();
    private final Map<ShadowActivity.PermissionsRequest, Boolean> answered = new IdentityHashMap<>();

    private static Class<?> classOf(Intent i) {
        ComponentName c = i.getComponent();
        // A component outside this package, or a class that cannot be loaded, gives null and
        // counts as outside the app.
        if (c == null || !c.getPackageName().equals(app().getPackageName()))
            return null;
        try {
            return Class.forName(c.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent i) {
        Class<?> cls = classOf(i);
        if (cls == null || !Activity.class.isAssignableFrom(cls)) {
            outside.add(i);
            return;
        }
        // The previous front is paused and stopped and is only resumed when the front above it
        // finishes.
        if (!stack.isEmpty())
            stack.get(stack.size() - 1).pause().stop();
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, i);
        stack.add(c);
        // setup takes the new activity through create, start and resume.
        c.setup();
    }

    /** Presses back on the front activity. */
    public void back() {
        Activity f = front();
        // The key events go straight to the activity. The 300 ms run then lets posted back
        // handling, such as msgerro's, take place.
        f.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        f.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        run(300);
    }

    /** Clicks a view as a user would, then runs the looper a little. */
    public void click(View v) {
        v.performClick();
        run(300);
    }

    // ---- reading the screen ----

    /** The first view under v whose text contains text, as a user finds a button by its label. */
    public static View find(View v, String text) {
        // Depth-first in child order, so the first match wins; Buttons count as TextViews. Returns
        // null when nothing matches.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), text);
            if (r != null)
                return r;
        }
        return null;
    }

    /** Installs an app whose activity ("pkg/cls") takes SEND of the given type (and the launcher, when asked). */
    public static void install(String component, String type, boolean launcher) throws Exception {
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(app().getPackageManager());
        ComponentName cn = ComponentName.unflattenFromString(component);
        pm.addActivityIfNotPresent(cn);
        android.content.IntentFilter send = new android.content.IntentFilter(Intent.ACTION_SEND);
        // Robolectric's resolution of implicit activity intents needs the DEFAULT category to
        // match this filter.
        send.addCategory(Intent.CATEGORY_DEFAULT);
        send.addDataType(type);
        pm.addIntentFilterForActivity(cn, send);
        if (launcher) {
            android.content.IntentFilter main = new android.content.IntentFilter(Intent.ACTION_MAIN);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(cn, main);
        }
    }

    /** Layout views by name (the module field `_name` that holds them) of the given module objects. */
    public static Map<View, String> names(Object... modules) {
        Map<View, String> names = new IdentityHashMap<>();
        for (Object m : modules) {
            if (m == null)
                continue;
            // A Class reads only static fields: an instance field read with a null target throws
            // and is skipped.
            Class<?> cls = m instanceof Class ? (Class<?>) m : m.getClass();
            for (Field f : cls.getDeclaredFields()) {
                if (!f.getName().startsWith("_") || !AbsObjectWrapper.class.isAssignableFrom(f.getType()))
                    continue;
                try {
                    f.setAccessible(true);
                    Object w = f.get(Modifier.isStatic(f.getModifiers()) ? null : (m instanceof Class ? null : m));
                    Object o = w == null ? null : ((AbsObjectWrapper<?>) w).getObjectOrNull();
                    if (o instanceof View)
                        names.put((View) o, f.getName().substring(1));
                } catch (Exception e) {
                    // a static-only read of an instance field: skip
                }
            }
        }
        return names;
    }

    /** The visible screen as text: one line a view with its name, type, text and visibility. */
    public String screen(Object... modules) {
        StringBuilder sb = new StringBuilder();
        View root = front().getWindow().getDecorView();
        dump(root, names(modules), sb, 0);
        return sb.toString();
    }

    private static void dump(View v, Map<View, String> names, StringBuilder sb, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return;
        String name = names.get(v);
        boolean text = v instanceof TextView && ((TextView) v).getText().length() > 0;
        // Only named views or views with text get a line, for example "btnfechar Button \"...\"
        // visible". Children are indented one level deeper only under a printed line.
        if (name != null || text) {
            sb.append("  ".repeat(depth)).append(name == null ? "-" : name).append(" ").append(v.getClass().getSimpleName());
            if (text)
                sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
            sb.append(" visible\n");
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                dump(((ViewGroup) v).getChildAt(i), names, sb, depth + (name != null || text ? 1 : 0));
    }

    /** Writes the front activity's window as a PNG under target/. */
    public File screenshot(String name) throws Exception {
        View root = front().getWindow().getDecorView();
        // At least 1×1, because createBitmap rejects a zero width or height.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fo = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fo);
        }
        return out;
    }

    // ---- a fresh process ----

    private static void resetStatics() {
        try {
            if (initialStatics == null) {
                initialStatics = new HashMap<>();
                for (String root : System.getProperty("java.class.path").split(File.pathSeparator)) {
                    File dir = new File(root);
                    // Only compiled main classes are scanned; "test-classes" also ends with
                    // "classes" and is excluded explicitly.
                    if (dir.isDirectory() && dir.getPath().endsWith("classes") && !dir.getPath().endsWith("test-classes"))
                        collect(dir, dir);
                }
            } else {
                for (Map.Entry<Field, Object> e : initialStatics.entrySet()) {
                    Field f = e.getKey();
                    // A final field cannot be reassigned, so recorded collections and maps are
                    // emptied in place, and other final values are left alone.
                    if (Modifier.isFinal(f.getModifiers())) {
                        if (e.getValue() instanceof Collection)
                            ((Collection<?>) e.getValue()).clear();
                        else if (e.getValue() instanceof Map)
                            ((Map<?, ?>) e.getValue()).clear();
                    } else {
                        // Restores the recorded reference. An object changed since the snapshot
                        // keeps those changes, because the same object is put back.
                        f.set(null, e.getValue());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void collect(File root, File f) throws Exception {
        if (f.isDirectory()) {
            for (File c : f.listFiles())
                collect(root, c);
            return;
        }
        String rel = root.toPath().relativize(f.toPath()).toString();
        // Classes under server are skipped, so the content server's statics survive resets.
        if (!rel.endsWith(".class") || rel.startsWith("server"))
            return;
        // The six characters of ".class" are removed and the class is initialised, so the recorded
        // values are those after static initialisation.
        Class<?> cls = Class.forName(rel.substring(0, rel.length() - 6).replace(File.separatorChar, '.'), true, Host.class.getClassLoader());
        for (Field fd : cls.getDeclaredFields()) {
            // Only static, non-synthetic fields are recorded.
            if (!Modifier.isStatic(fd.getModifiers()) || fd.isSynthetic())
                continue;
            try {
                fd.setAccessible(true);
                initialStatics.put(fd, fd.get(null));
            } catch (Exception e) {
                // fields the module system keeps closed are left alone
            }
        }
    }
}
