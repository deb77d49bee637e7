package cn.privovan.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.Locale;

import cn.privovan.datasafemodule.presenter.DataNetModulePresenter;

import io.dcloud.PandoraEntry;
import io.dcloud.feature.internal.sdk.SDK;

/**
 * The start (README): stand-in for the device and the uni-app host around the app. It starts the
 * backend replacement on 127.0.0.1 and points the app at it, boots the app under Robolectric from
 * its manifest, starts the launcher screen, follows its hand-off to PandoraEntry, then reads
 * uni-app calls from standard input, one a line, and prints what comes back (a file path given as
 * the first argument is handed to the launcher screen as another app would, ACTION_VIEW):
 * <pre>
 *   Module.method [json arguments]   e.g. ShareToolModule.getVersion   or   DataNetModule.x {"a":1}
 *   !result requestCode path         answers the pending activity result with a file
 *   !cancel requestCode              answers it with RESULT_CANCELED
 *   !grant requestCode | !deny requestCode   answers a pending permission request
 *   !location province city [mock]   the device's position: the geocoder's address, and one GPS fix (a mock one with mock)
 *   !tap text                        taps the view that shows this text (in the popup or dialog shown, else the top screen)
 *   !agree                           the user agrees to the privacy terms: stored, then the app starts again
 *   !screen                          prints the top screen again
 *   !back                            presses back on the top screen
 *   !wait ms                         lets the app run for that long
 *   !quit
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        // a file that another app hands in at the start; a property, since the run below sees its own copy of this class
        if (args.length > 0) {
            System.setProperty("launcher.handedIn", args[0]);
        }
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private PandoraEntry entry;

    @Test
    public void run() throws Exception {
        PandoraEntry.setOutput(line -> System.out.println("  " + line));
        // the device's shared storage, where the app keeps its files
        ShadowEnvironment.addExternalDir("sdcard");
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app started: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String handedIn = System.getProperty("launcher.handedIn");
        if (handedIn != null) {
            launch.setAction(Intent.ACTION_VIEW).setData(Uri.fromFile(new File(handedIn)));
        }
        start(launch);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println("ready: type Module.method [json], or !quit");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("!quit")) {
                break;
            }
            try {
                command(line);
            } catch (Exception e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                System.out.println("  error: " + cause);
            }
            settle(600);
        }
        Backend.stop();
    }

    private void command(String line) throws Exception {
        String[] parts = line.split("\\s+", 3);
        switch (parts[0]) {
            case "!agree":
                Application app = RuntimeEnvironment.getApplication();
                app.getSharedPreferences(SDK.PREFS, 0).edit().putBoolean(SDK.KEY_AGREED, true).commit();
                app.onCreate();
                Backend.point();
                System.out.println("  privacy agreed; the app's start ran again");
                return;
            case "!screen":
                print(top().get());
                return;
            case "!back":
                top().get().onBackPressed();
                return;
            case "!wait":
                settle(Long.parseLong(parts[1]));
                return;
            case "!result":
            case "!cancel":
                int code = Integer.parseInt(parts[1]);
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                if (parts[0].equals("!result")) {
                    data = new Intent().setData(Uri.fromFile(new File(parts[2])));
                    resultCode = Activity.RESULT_OK;
                }
                shadowOf(top().get()).receiveResult(pendingIntent(code), resultCode, data);
                return;
            case "!location":
                // the device's part of a position: the address that the presenter's geocoder answers, then one GPS fix
                String[] place = line.split("\\s+");
                if (DataNetModulePresenter.instance == null) {
                    throw new IllegalStateException("no file open waits for a position");
                }
                Address address = new Address(Locale.CHINA);
                address.setAdminArea(place[1]);
                address.setLocality(place[2]);
                Geocoder geocoder = ReflectionHelpers.getField(DataNetModulePresenter.instance, "geocoder");
                shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setTime(System.currentTimeMillis());
                fix.setMock(place.length > 3 && place[3].equals("mock"));
                LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
                shadowOf(locations).simulateLocation(fix);
                return;
            case "!tap":
                String label = line.substring(line.indexOf(' ') + 1).trim();
                View root = shownPopup != null && shownPopup.isShowing() ? shownPopup.getContentView()
                        : shownDialog != null && shownDialog.isShowing() ? shownDialog.getWindow().getDecorView()
                        : top().get().getWindow().getDecorView();
                View target = find(root, label);
                if (target == null) {
                    throw new IllegalArgumentException("nothing on the screen shows " + label);
                }
                // a finger on the text reaches the nearest clickable view at or above it
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                return;
            case "!grant":
            case "!deny":
                // the system's permission screen: its answer, as PackageManager's extras carry it
                Intent request = pendingIntent(Integer.parseInt(parts[1]));
                String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                int[] results = new int[names.length];
                if (parts[0].equals("!grant")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
                } else {
                    java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                shadowOf(top().get()).receiveResult(request, Activity.RESULT_OK, new Intent()
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
                return;
            default:
                int space = line.indexOf(' ');
                String call = space < 0 ? line : line.substring(0, space);
                String args = space < 0 ? "" : line.substring(space + 1);
                int dot = call.indexOf('.');
                if (dot < 0) {
                    throw new IllegalArgumentException("Module.method [json] expected");
                }
                System.out.println("call " + call);
                entry.callModule(call.substring(0, dot), call.substring(dot + 1), args);
        }
    }

    /** The intent that the top screen started for this request code (shown for "!result"). */
    private Intent pendingIntent(int requestCode) {
        for (ShadowActivity.IntentForResult started : pending) {
            if (started.requestCode == requestCode) {
                pending.remove(started);
                return started.intent;
            }
        }
        throw new IllegalStateException("no activity was started for result " + requestCode);
    }

    private final java.util.List<ShadowActivity.IntentForResult> pending = new java.util.ArrayList<>();
    private Dialog shownDialog;
    private PopupWindow shownPopup;
    private String popupText;

    private ActivityController<? extends Activity> top() {
        while (!screens.isEmpty() && screens.peek().get().isFinishing()) {
            screens.pop().pause().stop().destroy();
        }
        return screens.peek();
    }

    /** Runs the main looper and the app's other threads for a while; starts the screens that were asked for. */
    private void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            followStartedScreens();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                System.out.println("dialog" + texts(dialog.getWindow().getDecorView()) + "  (answer with !tap <text>)");
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        // a popup that shows is printed once its texts have loaded, and again when they change
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shownPopup = popup != null && popup.isShowing() ? popup : null;
        String text = null;
        if (shownPopup != null) {
            text = texts(popup.getContentView());
            if (!text.equals(popupText)) {
                System.out.println("popup" + text + "  (answer with !tap <text>)");
            }
        }
        popupText = text;
    }

    private void followStartedScreens() {
        Application app = RuntimeEnvironment.getApplication();
        for (ActivityController<? extends Activity> screen : screens.toArray(new ActivityController[0])) {
            ShadowActivity shadow = shadowOf(screen.get());
            for (ShadowActivity.IntentForResult forResult; (forResult = shadow.getNextStartedActivityForResult()) != null; ) {
                if (forResult.requestCode >= 0) {
                    pending.add(forResult);
                    System.out.println("  waits for result " + forResult.requestCode + ": " + forResult.intent
                            + "  (answer with !result " + forResult.requestCode + " <path>, or !grant/!deny for a permission)");
                }
            }
        }
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            startIfOwn(started);
        }
    }

    private void startIfOwn(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        if (component == null || !component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            System.out.println("  system screen: " + intent);
            return;
        }
        start(intent.setComponent(component));
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            screens.push(controller);
            if (controller.get() instanceof PandoraEntry) {
                entry = (PandoraEntry) controller.get();
            }
            shadowOf(Looper.getMainLooper()).idle();
            print(controller.get());
            followStartedScreens();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        System.out.println("screen " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : "")
                + ": " + activity.getTitle() + texts(activity.getWindow().getDecorView()));
    }

    /** The shown view whose text is the given one. */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts that the view and the views in it show, each after " | ". */
    private static String texts(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }
}
