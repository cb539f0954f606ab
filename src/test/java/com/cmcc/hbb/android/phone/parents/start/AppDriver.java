/*
 * Drives the real app's activities and services under Robolectric as a phone would. The activity
 * stack and the intents list are parallel, bottom first, and always change together. settle pumps
 * the main looper and, after each step, calls followActivities. That method turns newly started
 * intents into activities and services and pops finishing activities, handing results down the
 * stack. find, clickText and textsShown read the shown views, trying a dialog on top first, then
 * the top activity, then other windows. The server is shared across the JVM, so each test class
 * resets it with freshServer before building drivers. A driver should be built before any activity
 * is launched, so that the preference helpers are reset first.
 */
package com.cmcc.hbb.android.phone.parents.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.common_data.utils.SharedPreferenceUtil;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.welririo.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of the phone around the real app in Robolectric: starts the activities that the
 * app asks for, keeps them as a back stack, hands results back, runs the services it starts, lets
 * time pass for the main thread and the network, and reads the screen the way a person does.
 */
public class AppDriver {
    /**
     * One server for the whole JVM, touched only through the synchronized methods below.
     */
    private static StandInServer server;

    /**
     * Controllers of the back stack, bottom first; index i matches intents at index i.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The intent that started each activity of the stack, to hand its result back. */
    private final List<Intent> intents = new ArrayList<>();
    /** The services that the app started, which live on as on a phone. */
    private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
    /**
     * Counts service commands across all services, so the first command gets id 1.
     */
    private int startId;

    /** The school server stand-in, started again from its seed: each test class starts from it. */
    public static synchronized StandInServer freshServer() {
        // The old server is stopped before a new one starts, which frees the port and reloads the
        // seed.
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    /** The school server stand-in on the port that assets/hbb_configs.xml names, once a JVM. */
    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                // The seed path is relative to the working directory the tests run in.
                server = StandInServer.start(StandInServer.DEFAULT_PORT, Paths.get("stubs/server/seed.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * A phone has a device id; the host gives Robolectric's device one. Each test's app is a new
     * process on a phone, but here an earlier test's preference helpers would read and write that
     * test's preferences (a do-not-disturb switched on, say): the app makes them anew.
     */
    public AppDriver() {
        // A fixed device id, so the app sees the same id in every test.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        // Clearing the cached helpers makes their next use build them again on the current
        // application's preferences.
        ReflectionHelpers.setStaticField(SharedPreferenceUtil.class, "sharedPreferenceUtil", null);
        SharedUtils.mPreference = null;
    }

    public Application app() {
        // This follows restart, which replaces the application RuntimeEnvironment returns.
        return RuntimeEnvironment.getApplication();
    }

    public <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(app(), activityClass));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // The screen underneath is paused and stopped before the new one is created, as on a
        // phone.
        if (!stack.isEmpty()) {
            controllerOfTop().pause().stop();
        }
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        stack.add(controller);
        intents.add(intent);
        // setup takes the activity through create, start and resume and makes it visible.
        controller.setup();
        // A zero settle runs one pass without sleeping, so work posted during creation, and any
        // activity started at once, is followed before returning.
        settle(0);
        return (T) top();
    }

    /** Logs in through the login screen, as a person would; the main screen is then on top. */
    public void logIn(String phone, String password) {
        launch(com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity.class);
        type("etPhone", phone);
        type("etPwd", password);
        click("tvLogin");
        // Three seconds of real time lets the login request reach the server and the main screen
        // open.
        settle(3000);
    }

    /** The back stack, bottom first. */
    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            activities.add(controller.get());
        }
        return activities;
    }

    public Activity top() {
        // Null when the stack is empty, which describeTop reports as "(no activity)".
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private ActivityController<? extends Activity> controllerOfTop() {
        // Requires a non-empty stack.
        return stack.get(stack.size() - 1);
    }

    /** Lets the given time pass, running main-thread work and waiting for background work. */
    public void settle(long millis) {
        // The end is measured on the real clock, while each idle advances the main looper's clock
        // by 10 ms. A pass keeps idling, up to 20 times, only while followActivities reports a
        // change. The 20 ms sleep between passes gives background threads, such as network calls,
        // real time to finish. For example, settle(500) runs about 25 passes, each advancing the
        // looper by 10 to 200 ms.
        long end = System.currentTimeMillis() + millis;
        do {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                if (!followActivities()) {
                    break;
                }
            }
            // With zero millis the loop makes exactly one pass and never sleeps.
            if (millis > 0) {
                sleep(20);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Lets time pass until the text is shown, or at most the given time, as a person waits. */
    public void settleUntilShown(String text, long millis) {
        settleUntil(() -> textsShown().contains(text), millis);
    }

    /** Lets time pass until the condition holds, or at most the given time: a loaded host is slow. */
    public void settleUntil(BooleanSupplier condition, long millis) {
        // The condition is checked only after a 100 ms settle, so at least one settle always runs,
        // even when it already holds.
        long end = System.currentTimeMillis() + millis;
        do {
            settle(100);
        } while (!condition.getAsBoolean() && System.currentTimeMillis() < end);
    }

    /** Starts what was asked for and drops what finished; true when something changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean followActivities() {
        boolean changed = false;
        Intent next;
        // Robolectric hands the started intents back newest first: start them in the app's order
        List<Intent> started = new ArrayList<>();
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            // Inserting at the front reverses Robolectric's newest-first order into the order the
            // app started them.
            started.add(0, next);
        }
        for (Intent start : started) {
            ComponentName component = start.getComponent();
            // Intents without a component, such as ones meant for other apps, open no screen here.
            if (component == null) {
                continue;
            }
            Class activityClass;
            try {
                // A class that is not on the class path is skipped rather than failing the settle.
                activityClass = Class.forName(component.getClassName());
            } catch (ClassNotFoundException e) {
                continue;
            }
            // With both flags the whole stack is destroyed top down before the new activity
            // becomes its only entry; for example, a logout that starts the login screen.
            if ((start.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                    && (start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
                while (!stack.isEmpty()) {
                    intents.remove(stack.size() - 1);
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
            } else if (!stack.isEmpty()) {
                // Otherwise the current top is paused and stopped under the new one.
                controllerOfTop().pause().stop();
            }
            ActivityController controller = Robolectric.buildActivity(activityClass, start);
            stack.add(controller);
            intents.add(start);
            controller.setup();
            changed = true;
        }
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            // Started services are created or reused and handed their command.
            changed |= runService(next);
        }
        // Walking from the top down means a removal never shifts an index still to be visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            Intent request = intents.remove(i);
            // After the removal, an index equal to the new size means the removed activity was the
            // top.
            boolean wasTop = i == stack.size();
            controller.pause().stop().destroy();
            if (i > 0) {
                try {
                    // The result goes to the activity directly below the finished one, with the
                    // intent that started the finished one as the request.
                    shadowOf(stack.get(i - 1).get()).receiveResult(request, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without a request code: nothing to hand back
                }
            }
            if (wasTop && !stack.isEmpty()) {
                // Only when the top finished does the one below come back to the front.
                controllerOfTop().restart().start().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** Hands a started service its command, creating it first, as the system does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean runService(Intent intent) {
        ComponentName component = intent.getComponent();
        Class serviceClass;
        try {
            // With no component the name is empty, the lookup throws, and the intent is dropped
            // without counting as a change.
            serviceClass = Class.forName(component == null ? "" : component.getClassName());
        } catch (ClassNotFoundException e) {
            return false;
        }
        // One controller per service class: a second start reuses the running instance with its
        // new intent, so onCreate runs only once.
        ServiceController controller = services.get(serviceClass);
        if (controller == null) {
            controller = Robolectric.buildService(serviceClass, intent).create();
            services.put(serviceClass, controller);
        } else {
            controller.withIntent(intent);
        }
        // Flags are always 0; the start id grows by one per command.
        controller.startCommand(0, ++startId);
        return true;
    }

    public void back() {
        Activity activity = top();
        if (activity != null) {
            // The back press goes straight to the activity; if it finishes, the next settle pops
            // it.
            activity.onBackPressed();
        }
    }

    /** Taps the newest notification: the status bar sends its content intent. */
    public void tapNotification() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification newest = null;
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // With ">=", a later notification in the list wins a tie on its time.
            if (newest == null || notification.when >= newest.when) {
                newest = notification;
            }
        }
        if (newest == null) {
            throw new IllegalArgumentException("no notification");
        }
        try {
            // Sending the content intent records any activity it starts, and settle(0) then opens
            // it.
            newest.contentIntent.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        settle(0);
    }

    /**
     * A new start of the app's process on what it saved: its screens and services end, a new
     * application of the same package and data is made and started, and the launcher opens.
     */
    public <T extends Activity> T restart(Class<T> launcher) {
        // Every screen and service ends, as when a process dies.
        while (!stack.isEmpty()) {
            intents.remove(stack.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
        }
        for (ServiceController<?> service : services.values()) {
            service.destroy();
        }
        services.clear();
        Context base = app().getBaseContext();
        // A new instance of the same application class, attached to the old base context so it
        // keeps the same package and saved data.
        Application application = ReflectionHelpers.callConstructor(app().getClass());
        shadowOf(application).callAttach(base);
        // The context, the package info and the activity thread are pointed at the new
        // application, so framework lookups of the application return it.
        ReflectionHelpers.setField(base, "mOuterContext", application);
        ReflectionHelpers.setField(ReflectionHelpers.getField(base, "mPackageInfo"), "mApplication", application);
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInitialApplication", application);
        RuntimeEnvironment.application = application;
        // onCreate runs here, as at a process start, before the launcher opens.
        application.onCreate();
        return launch(launcher);
    }

    /**
     * The view with that id name: in a dialog over the screen, the top activity, or a popup window;
     * the one shown (on the tab and page in view) before any other of that id.
     */
    public View find(String idName) {
        // The id comes from its resource name in the app's package.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        List<View> roots = new ArrayList<>();
        // The order of the roots decides which view wins: a shown dialog first, then the top
        // activity, then the other shown windows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().getWindow().getDecorView());
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root.isShown()) {
                roots.add(root);
            }
        }
        View view = null;
        for (View root : roots) {
            View shown = findShown(root, id);
            if (shown != null) {
                return shown;
            }
            // If no root has a shown match, the first root with any match (even a hidden one) is
            // kept as the fallback.
            view = view == null ? root.findViewById(id) : view;
        }
        // The call fails only when no root has the id at all.
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + describeTop());
        }
        return view;
    }

    /** The first view with that id that is shown and lies on the screen (not on a page turned away). */
    private View findShown(View view, int id) {
        // A hidden view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The visible-rect check rejects views that lie off the screen, such as those on a pager
        // page that is not in view.
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void click(String idName) {
        find(idName).performClick();
    }

    public void clickText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A shown dialog is searched first, with the top activity as the fallback.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
        View view = findByText(root, text);
        if (view == null && root != top().getWindow().getDecorView()) {
            view = findByText(top().getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new IllegalArgumentException("no text " + text + " on " + describeTop());
        }
        // The match climbs to its nearest clickable ancestor, such as the row around a label. If
        // no ancestor is clickable, nothing is clicked and no error is raised.
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            view.performClick();
        }
    }

    private View findByText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must equal the given text; a part of it does not match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
    }

    /** Clicks the item at that position of a list, grid or RecyclerView, as a finger would. */
    public void clickItem(String idName, int index) {
        View list = find(idName);
        if (list instanceof RecyclerView) {
            // a finger scrolls a row below the end of the screen into view first
            ((RecyclerView) list).scrollToPosition(index);
            settle(0);
            // Null when the row is still not laid out after scrolling.
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(index);
            if (holder == null) {
                throw new IllegalArgumentException("no item " + index + " shown in " + idName);
            }
            holder.itemView.performClick();
        } else {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            // Children are counted from the first visible position: index 12 with position 10
            // first in view is child 2.
            View item = adapterView.getChildAt(index - adapterView.getFirstVisiblePosition());
            if (item == null) {
                // An item off the screen is built from the adapter just to carry the click.
                item = adapterView.getAdapter().getView(index, null, adapterView);
            }
            adapterView.performItemClick(item, index, adapterView.getItemIdAtPosition(index));
        }
    }

    public void page(String idName, int index) {
        ((ViewPager) find(idName)).setCurrentItem(index, false);
    }

    public String describeTop() {
        return top() == null ? "(no activity)" : top().getClass().getSimpleName();
    }

    /** The texts a person sees: the top activity's, a dialog over it, and the last toast. */
    public List<String> textsShown() {
        List<String> texts = new ArrayList<>();
        if (top() != null) {
            collectTexts(top().getWindow().getDecorView(), texts);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // The markers show where each text came from, for assertion messages.
            texts.add("[dialog]");
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            texts.add("[toast] " + toast);
        }
        return texts;
    }

    private void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                texts.add("(" + ((EditText) view).getHint() + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
