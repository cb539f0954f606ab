/*
 * Feeds a decoded text to the scanner on the top screen the way the camera's decoder would. It
 * finds the scanner view in the top activity's window, reads the barcode view's private result
 * handler, and posts it a decode-succeeded message that carries a QR result built from the text.
 * It then lets the app react for two seconds. The top activity must already show a scanner, or the
 * call fails before anything is posted.
 */
package com.cmcc.hbb.android.phone.parents.smartlab;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.cmcc.hbb.android.phone.parents.start.AppDriver;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/**
 * The phone's part of a scan (the "scan TEXT" step): the camera's decoder hands the decoded text
 * to the scanner view's handler on the screen on top, and the media player plays the beep.
 */
public final class ScannerHost {

    private ScannerHost() {
    }

    public static void scan(AppDriver driver, String text) {
        // Reports every media source as 100 ms long with no preparation delay, so the beep that
        // follows a scan can play under ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        DecoratedBarcodeView scanner = barcodeView(driver.top().getWindow().getDecorView());
        if (scanner == null) {
            throw new IllegalArgumentException("no scanner on " + driver.describeTop());
        }
        try {
            Field resultHandler = BarcodeView.class.getDeclaredField("resultHandler");
            resultHandler.setAccessible(true);
            // The message id is looked up by its resource name, the same id the decoder sends on
            // success.
            int decoded = driver.app().getResources().getIdentifier("zxing_decode_succeeded", "id",
                    driver.app().getPackageName());
            // The result has no raw bytes and no result points, only the text and its format.
            BarcodeResult result = new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
            Message.obtain((Handler) resultHandler.get(scanner.getBarcodeView()), decoded, result).sendToTarget();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Two seconds lets the handler run and the app open its next screen and finish any network
        // calls.
        driver.settle(2000);
    }

    /**
     * A depth-first walk of the view tree that returns the first scanner found, or null when there
     * is none.
     */
    private static DecoratedBarcodeView barcodeView(View view) {
        if (view instanceof DecoratedBarcodeView) {
            return (DecoratedBarcodeView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DecoratedBarcodeView found = barcodeView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
