package com.global.informatics.kolhan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import portal.PortalServer;

/**
 * Drives the app as its user does, under Robolectric standing for the device (its storage mounted):
 * starts the stand-in portal server and points the JVM's HTTP proxy at it, opens the launcher activity that the manifest
 * names, follows every screen that a screen starts (intents for other apps are kept in {@link #external}),
 * and types, selects and clicks on the views of the screen, or of the dialog, on top.
 */
public class App {

    public final Application context = RuntimeEnvironment.getApplication();
    public final PortalServer server;
    public final List<Intent> external = new ArrayList<Intent>();
    public ShadowActivity.IntentForResult forResult;
    /** Runs once, on the screen on top, just before that screen opens the next one. */
    public Callable<?> beforeLeaving;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
    private final Set<Intent> seen = Collections.newSetFromMap(new IdentityHashMap<Intent, Boolean>());

    /** Background tasks run one at a time, as AsyncTask's serial executor runs them on a device. */
    private final java.util.concurrent.ExecutorService serial = java.util.concurrent.Executors.newSingleThreadExecutor();
    private final List<Runnable> held = new ArrayList<Runnable>();
    private boolean holding;

    private App() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new java.util.concurrent.Executor() {
            public void execute(Runnable task) {
                synchronized (held) {
                    if (holding) {
                        held.add(task);
                        return;
                    }
                }
                serial.execute(task);
            }
        });
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        server = PortalServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** The app from its launcher, with the splash played through to the landing screen. */
    public static App start() throws Exception {
        final App app = launch();
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return app.top() instanceof SimpleTabsActivity;
            }
        }, 30000);
        app.top(SimpleTabsActivity.class);
        return app;
    }

    /** The launcher activity that the manifest names, just opened. */
    public static App launch() throws Exception {
        App app = new App();
        app.open(app.context.getPackageManager().getLaunchIntentForPackage(app.context.getPackageName()));
        return app;
    }

    /** A screen opened directly, as the host opens it. */
    public static App open(Class<? extends Activity> screen) throws Exception {
        App app = new App();
        app.open(new Intent(app.context, screen));
        app.settle(500);
        return app;
    }

    public void stop() {
        serial.shutdownNow();
        server.stop();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> screen) {
        if (!screen.isInstance(top())) {
            throw new AssertionError("on " + name() + ", not " + screen.getSimpleName() + "\n" + screen());
        }
        return (T) top();
    }

    public String name() {
        return top() == null ? "(no screen)" : top().getClass().getSimpleName();
    }

    private void open(Intent intent) {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        if (beforeLeaving != null && !stack.isEmpty()) {
            try {
                beforeLeaving.call();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            beforeLeaving = null;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                close(stack.get(stack.size() - 1));
            }
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        // The tasks a screen starts as it opens wait for its first layout: on a device no answer comes
        // before the first frame.
        holding = true;
        stack.add(Robolectric.buildActivity(screen, intent).setup());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        synchronized (held) {
            holding = false;
            for (Runnable task : held) {
                serial.execute(task);
            }
            held.clear();
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        boolean wasTop = c == stack.get(stack.size() - 1);
        if (wasTop) {
            c.pause().stop();
        }
        c.destroy();
        stack.remove(c);
        if (wasTop && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Follows the screens started and finished since the last look. */
    private void follow() {
        Activity top = top();
        ShadowActivity.IntentForResult r;
        while (top != null && (r = shadowOf(top).getNextStartedActivityForResult()) != null) {
            seen.add(r.intent);
            if (isOurs(r.intent)) {
                open(r.intent);
            } else {
                forResult = r;
                external.add(r.intent);
            }
        }
        Intent next;
        while ((next = shadowOf(context).getNextStartedActivity()) != null) {
            if (!seen.remove(next)) {
                if (isOurs(next)) {
                    open(next);
                } else {
                    external.add(next);
                }
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<ActivityController<? extends Activity>>(stack)) {
            if (c.get().isFinishing()) {
                close(c);
            }
        }
    }

    private boolean isOurs(Intent i) {
        return i.getComponent() != null && i.getComponent().getPackageName().equals(context.getPackageName());
    }

    /** Lets the app run for a while: the main looper (and its clock) and the server tasks. */
    public App settle(long millis) {
        return until(new Callable<Boolean>() {
            public Boolean call() {
                return false;
            }
        }, millis);
    }

    /** Runs the app until the condition holds or the time bound passes, whichever comes first. */
    public App until(Callable<Boolean> condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                follow();
                if (condition.call()) {
                    return this;
                }
                if (System.currentTimeMillis() > end) {
                    break;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return this;
    }

    /** Runs until the given screen is on top; fails when it does not come. */
    public <T extends Activity> T await(final Class<T> screen) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isInstance(top());
            }
        }, 10000);
        return top(screen);
    }

    /** Runs until the text shows on the screen or its dialog; fails when it does not come. */
    public App awaitText(final String text) {
        until(new Callable<Boolean>() {
            public Boolean call() {
                return screen().contains(text);
            }
        }, 10000);
        if (!screen().contains(text)) {
            throw new AssertionError("\"" + text + "\" not on " + name() + "\n" + screen());
        }
        return this;
    }

    /** The dialog on top of the top screen, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && owner(d.getContext()) == top()) {
                return d;
            }
        }
        return null;
    }

    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<View>();
        Dialog d = dialog();
        if (d != null) {
            roots.add(d.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A view by its id name (the app's, else Android's) or by the text it shows. */
    public View view(String idOrText) {
        int id = context.getResources().getIdentifier(idOrText, "id", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(idOrText, "id", "android");
        }
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) {
                v = withText(root, idOrText);
            }
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view " + idOrText + " on " + name() + "\n" + screen());
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public App type(String id, String text) {
        ((EditText) view(id)).setText(text);
        return this;
    }

    /** Clicks the view, or the nearest clickable view that holds it. */
    public App click(String idOrText) {
        View v = view(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle(300);
    }

    /** Chooses the spinner item with the given text. */
    public App select(String id, String item) {
        Spinner s = (Spinner) view(id);
        for (int i = 0; i < s.getCount(); i++) {
            if (String.valueOf(s.getItemAtPosition(i)).equals(item)) {
                s.setSelection(i);
                return settle(300);
            }
        }
        throw new AssertionError("no item " + item + " in " + id + ": " + items(s));
    }

    public static List<String> items(AdapterView<?> list) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            items.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return items;
    }

    /** Taps a row of a list. */
    public App row(String id, int position) {
        AdapterView<?> list = (AdapterView<?>) view(id);
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
                list.getItemIdAtPosition(position));
        return settle(300);
    }

    /** Chooses an item of the screen's navigation drawer. */
    public App drawer(String itemId) {
        NavigationView nav = (NavigationView) find(top().getWindow().getDecorView(), NavigationView.class);
        nav.getMenu().performIdentifierAction(context.getResources().getIdentifier(itemId, "id", context.getPackageName()), 0);
        return settle(300);
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens a tab of the screen's tab host (its indicators are not drawn under Robolectric). */
    public App tab(String tag) {
        ((android.widget.TabHost) find(top().getWindow().getDecorView(), android.widget.TabHost.class)).setCurrentTabByTag(tag);
        return settle(300);
    }

    public App back() {
        top().onBackPressed();
        return settle(300);
    }

    /** Answers the last request that the screen sent to another app (the gallery, say). */
    public App answer(int resultCode, Intent data) {
        shadowOf(top()).receiveResult(forResult.intent, resultCode, data);
        forResult = null;
        return settle(300);
    }

    /** Answers the screen's gallery request with the image file, as a gallery does: a content URI whose _data is the file. */
    public App pickImage(java.io.File image) {
        Gallery.path = image.getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        return answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/external/images/media/1")));
    }

    public static class Gallery extends android.content.ContentProvider {
        static String path;

        public boolean onCreate() {
            return true;
        }

        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{path});
            return c;
        }

        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** What the screen, and the dialog on it, show: a line a text, with the id name where there is one. */
    public String screen() {
        if (top() == null) {
            return "(no screen: the app has ended)\n";
        }
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            texts(root, sb);
        }
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        String text = null;
        if (v instanceof TextView) {
            text = ((TextView) v).getText().toString();
            if (v instanceof EditText && text.isEmpty() && ((EditText) v).getHint() != null) {
                text = "(" + ((EditText) v).getHint() + ")";
            }
        } else if (v instanceof Spinner) {
            text = String.valueOf(((Spinner) v).getSelectedItem());
        }
        if (text != null && !text.trim().isEmpty()) {
            if (v.getId() > 0 && (v instanceof EditText || v instanceof Spinner)) {
                try {
                    text = "[" + context.getResources().getResourceEntryName(v.getId()) + "] " + text;
                } catch (RuntimeException e) {
                    // a view id made in code
                }
            }
            sb.append(text.trim()).append('\n');
        }
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** An image file as a gallery holds one: width by height pixels of one colour, as a JPEG. */
    public static File image(int width, int height, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = File.createTempFile("image", ".jpg");
        f.deleteOnExit();
        OutputStream out = new FileOutputStream(f);
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return f;
    }

    /** What a URL answers, through the proxy, that is from the stand-in server; fails unless 200. */
    public static byte[] fetch(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (c.getResponseCode() != 200) {
            throw new AssertionError(url + " answered " + c.getResponseCode());
        }
        java.io.InputStream in = c.getInputStream();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** Draws the screen, with its dialog on it, into a PNG file. */
    public void shot(String file) throws Exception {
        if (top() == null) {
            return;
        }
        View decor = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            c.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(c);
        }
        OutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
