/*
 * Static helpers that stand in for the device around the moments tests. phone() grants runtime
 * permissions and reports a connected Wi-Fi network. inPopup() scans every window root except the
 * top activity's own. camera() and takePicture() must run in that order: the first makes the
 * capture intent resolvable, and the second answers the capture request the app has already
 * started. momentOnServer() and awaitMoment() read the moments collection of the fake server that
 * AppDriver runs, and awaitMoment() keeps the app moving while it polls.
 */
package com.cmcc.hbb.android.phone.parents.publish;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the phone does around the moments jobs: a person's answers to the permission prompts, a
 * Wi-Fi network, a popup window's views, a camera app, and a look at what the school server keeps.
 */
public final class MomentsHost {

    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private MomentsHost() {
    }

    /** Grants the camera, microphone and storage, on Wi-Fi (so publishing asks nothing about mobile data). */
    public static void phone(AppDriver driver) {
        // Granting on the shadow application makes the app's permission checks pass without
        // showing any prompt.
        shadowOf(driver.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ConnectivityManager connectivity = (ConnectivityManager) driver.app()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The active network is a connected Wi-Fi network with subtype 0 that is available, so any
        // check for the connection type sees Wi-Fi.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The view with that id name in a popup window over the top activity. */
    public static View inPopup(AppDriver driver, String idName) {
        // The id is looked up by its name in the app's package at run time, so callers pass plain
        // id names instead of R constants.
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        // The top activity's decor view is skipped so that a view with the same id inside the
        // activity itself does not match, and hidden roots are skipped so a dismissed popup does
        // not match. The first matching root, in the order the window manager lists them, wins.
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null && root != driver.top().getWindow().getDecorView() && root.isShown()
                    && root.findViewById(id) != null) {
                return root.findViewById(id);
            }
        }
        throw new IllegalArgumentException("no popup with " + idName);
    }

    /** A camera app on the phone, which answers the app's picture requests. */
    public static void camera(AppDriver driver) {
        // The package manager now resolves ACTION_IMAGE_CAPTURE to this activity, so app code that
        // first looks for a camera handler goes on to launch the intent.
        android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        camera.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "com.android.camera";
        shadowOf(driver.app().getPackageManager()).addResolveInfoForIntent(
                new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera app takes the picture that the top activity asked for and hands it back. */
    public static void takePicture(AppDriver driver) throws java.io.IOException {
        android.app.Activity asker = driver.top();
        // This takes the next pending for-result start from the shadow activity, so each call
        // needs one request of its own.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(asker).getNextStartedActivityForResult();
        if (request == null || !android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.intent.getAction())) {
            throw new IllegalStateException("no picture asked for");
        }
        // Only the last path segment of the EXTRA_OUTPUT uri is used, to name the file the picture
        // is written to.
        android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The app shares a file of its own caches under the name the picture goes to.
        java.io.File file = null;
        // The external cache is tried before the internal one. The first whose fengche/cameraImage
        // folder already exists is kept, so the app must have created that folder before it asked
        // for the picture.
        for (java.io.File dir : new java.io.File[]{driver.app().getExternalCacheDir(), driver.app().getCacheDir()}) {
            java.io.File candidate = new java.io.File(dir, "fengche/cameraImage/" + output.getLastPathSegment());
            if (file == null && candidate.getParentFile().isDirectory()) {
                file = candidate;
            }
        }
        java.io.OutputStream out = new java.io.FileOutputStream(file);
        try {
            // The picture is a 40x30 bitmap saved as JPEG at quality 90. Tests later check these
            // dimensions on what the server serves.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        // The result is RESULT_OK with an empty data Intent, so the app has to read the picture
        // from the output file written above.
        shadowOf(asker).receiveResult(request.intent, android.app.Activity.RESULT_OK, new Intent());
        driver.settle(500);
    }

    /** The picture served at the address that a drawee view loads (its image request's uri), or null. */
    public static java.awt.image.BufferedImage shownPicture(com.facebook.drawee.view.SimpleDraweeView view) throws java.io.IOException {
        java.util.regex.Matcher uri = java.util.regex.Pattern.compile("ImageRequest\\{uri=([^,]+),").matcher(String.valueOf(view.getController()));
        return uri.find() ? javax.imageio.ImageIO.read(new java.net.URL(uri.group(1))) : null;
    }

    /** The moment the server keeps with that text, or null. */
    public static JsonObject momentOnServer(String content) {
        // This is a linear scan where the first moment with exactly equal content wins. Entries
        // without a content field are skipped.
        for (JsonElement element : AppDriver.server().state().collection("moments")) {
            JsonObject moment = element.getAsJsonObject();
            if (moment.has("content") && content.equals(moment.get("content").getAsString())) {
                return moment;
            }
        }
        return null;
    }

    /** Lets time pass until the server keeps a moment with that text, or the time is up. */
    public static JsonObject awaitMoment(AppDriver driver, String content, long millis) {
        // The deadline is measured on the wall clock. The server is checked before each 200 ms
        // settle, so a moment that is already kept returns at once, and after the deadline the
        // last lookup's result, possibly null, is returned.
        long end = System.currentTimeMillis() + millis;
        JsonObject moment;
        while ((moment = momentOnServer(content)) == null && System.currentTimeMillis() < end) {
            driver.settle(200);
        }
        return moment;
    }
}
