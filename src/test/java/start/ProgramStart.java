package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import backendstub.BackendServer;
import passportstub.SignInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ActivityReflector;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The program's start under Robolectric, its host: the backend stand-in of stubs/ starts on
 * loopback (with the data file in -Dstart.data, or its own), the account named in -Dstart.account is put
 * on the device as one signed in before (DeviceAccount), App comes from the manifest, the launcher's
 * intent (or the deep link in -Dstart.link) opens the activity that the manifest names, each
 * activity that gets started is followed, the D-pad keys in -Dstart.keys (UP, DOWN, LEFT, RIGHT,
 * CENTER, BACK, comma-separated) are pressed, and the screen in front is printed and saved as
 * target/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(StartRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi", shadows = ServiceBinding.class)
public class ProgramStart {

    private static final long TICK_MS = 50;
    /** Longer than the splash screen's longest wait. */
    private static final long SETTLE_MS = 20_000;
    /** Between keys: shorter than the app's shortest hide after a key (the TV player's controls, 5 s), as a user presses them. */
    private static final long KEY_SETTLE_MS = 3_000;

    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // The backend stand-in on loopback, and the settings that point the app at it.
        BackendServer backend = BackendServer.start(0, System.getProperty("start.data", "stubs/backendstub/backend-data.json"));
        System.setProperty("app.dns.host", "127.0.0.1");
        System.setProperty("app.dns.port", String.valueOf(backend.port()));
        System.setProperty("app.backend.url", backend.url());
        // The sign-in server's stand-in, which refuses every request.
        System.setProperty("passport.backend.url", SignInServer.start(0).baseUrl());
        // Frames come as the main looper's clock moves on (Robolectric's default, not paused): paused,
        // a Choreographer made on another thread (ExoPlayer's vsync sampler) stops the main thread's frames.
        ShadowChoreographer.setPaused(false);
        Application app = RuntimeEnvironment.getApplication();
        // As on a device, the app process's content providers exist before its first activity.
        for (android.content.pm.ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            if (provider.processName.equals(app.getPackageName())) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class)).create(provider);
            }
        }
        // A TV is on Ethernet; Robolectric's network is a mobile one.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Every device has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new java.util.Random().nextLong()));
        // A device's cache has room; Robolectric's StatFs reports none (Glide sizes its disk cache from it).
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getCacheDir(), 1 << 20, 1 << 19, 1 << 19);
        // A device has a WebView package; Robolectric has none.
        android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120.0";
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView);
        // An account that the device signed in before (-Dstart.account): the app's token and uid, no sign-in.
        String account = System.getProperty("start.account", "");
        if (!account.isEmpty()) {
            DeviceAccount.put(account, true);
        }
        String link = System.getProperty("start.link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(app.getPackageName());
        launch(app, intent);
        follow(app, SETTLE_MS);
        String[] keys = System.getProperty("start.keys", "").split(",");
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            if (key.isBlank()) {
                continue;
            }
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + (key.equals("BACK") ? "BACK" : "DPAD_" + key.trim()));
            Activity front = front();
            // A key leaves touch mode, as on a device, so views focusable only outside it take focus.
            Object viewRoot = View.class.getMethod("getViewRootImpl").invoke(front.getWindow().getDecorView());
            java.lang.reflect.Method leaveTouchMode = viewRoot.getClass().getDeclaredMethod("ensureTouchModeLocally", boolean.class);
            leaveTouchMode.setAccessible(true);
            leaveTouchMode.invoke(viewRoot, false);
            boolean handled = front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            // A D-pad key that no view takes moves the focus, as a device's ViewRootImpl does.
            int direction = key.equals("UP") ? View.FOCUS_UP : key.equals("DOWN") ? View.FOCUS_DOWN
                    : key.equals("LEFT") ? View.FOCUS_LEFT : key.equals("RIGHT") ? View.FOCUS_RIGHT : 0;
            View decor = front.getWindow().getDecorView();
            View focused = decor.findFocus();
            if (!handled && direction != 0 && focused == null) {
                decor.restoreDefaultFocus();
            } else if (!handled && direction != 0 && focused.focusSearch(direction) != null) {
                focused.focusSearch(direction).requestFocus(direction);
            }
            follow(app, i == keys.length - 1 ? SETTLE_MS : KEY_SETTLE_MS);
        }
        Activity front = front();
        View root = front.getWindow().getDecorView();
        StringBuilder out = new StringBuilder("Screen: " + front.getClass().getName() + "\n");
        print(root, 0, out);
        System.out.println(out);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // A TextureView shows only on a hardware canvas; drawn on Robolectric's software one it clears its
        // parent, so it is left out of the picture.
        List<View> textures = new ArrayList<>();
        collectTextures(root, textures);
        for (View texture : textures) {
            texture.setVisibility(View.INVISIBLE);
        }
        root.draw(new Canvas(bitmap));
        for (View texture : textures) {
            texture.setVisibility(View.VISIBLE);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private void launch(Application app, Intent intent) throws ClassNotFoundException {
        Intent resolvedIntent = new Intent(intent);
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("No activity of the manifest takes " + intent);
            }
            resolvedIntent.setClassName(app, info.activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(resolvedIntent.getComponent().getClassName()).asSubclass(Activity.class);
        // A single-top intent for the activity in front goes to its onNewIntent, as the system sends it.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && started.stream().anyMatch(c -> !c.get().isFinishing() && !c.get().isDestroyed()) && type.isInstance(front())) {
            Activity front = front();
            for (ActivityController<? extends Activity> controller : started) {
                if (controller.get() == front) {
                    controller.newIntent(resolvedIntent);
                    idle(TICK_MS);
                    return;
                }
            }
        }
        // The lifecycle of setup(), but visible() made here without its idles of the main looper: an endless
        // animation (each frame moves the clock on) would hold them forever.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, resolvedIntent).create().start().postCreate(null).resume();
        Activity activity = controller.get();
        activity.getWindow().getAttributes().type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        reflector(ActivityReflector.class, activity).setDecor(activity.getWindow().getDecorView());
        reflector(ActivityReflector.class, activity).makeVisible();
        started.add(controller.topActivityResumed(true));
        idle(TICK_MS);
    }

    /**
     * Runs the main looper's messages one at a time, in their order, until its clock has moved on by ms,
     * as a device's time passes; Robolectric's idles run until nothing is due, which an endless
     * animation never lets happen.
     */
    public static void idle(long ms) {
        ShadowLooper main = ShadowLooper.shadowMainLooper();
        long end = SystemClock.uptimeMillis() + ms;
        for (long next = main.getNextScheduledTaskTime().toMillis(); next != 0 && next <= end; next = main.getNextScheduledTaskTime().toMillis()) {
            main.runOneTask();
        }
        if (SystemClock.uptimeMillis() < end) {
            ShadowSystemClock.advanceBy(end - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * As on a device, time passes: the app's background threads run, and the main looper's clock
     * moves on with them, until no activity has been started for quiet ms (SETTLE_MS once one is).
     */
    private void follow(Application app, long quiet) throws Exception {
        long quietUntil = System.currentTimeMillis() + quiet;
        for (int step = 0; step < 20 && System.currentTimeMillis() < quietUntil; ) {
            Thread.sleep(TICK_MS);
            idle(TICK_MS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                launch(app, next);
                step++;
                quietUntil = System.currentTimeMillis() + SETTLE_MS;
            }
        }
    }

    private Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        throw new IllegalStateException("Every started activity has finished");
    }

    private static void collectTextures(View view, List<View> textures) {
        if (view instanceof android.view.TextureView && view.getVisibility() == View.VISIBLE) {
            textures.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTextures(((ViewGroup) view).getChildAt(i), textures);
            }
        }
    }

    private static void print(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.isFocused()) {
            out.append(" [focused]");
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(" (hidden)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
