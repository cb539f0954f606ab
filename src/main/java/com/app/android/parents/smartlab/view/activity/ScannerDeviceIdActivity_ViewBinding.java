/*
 * Binds the title bar and barcode view of ScannerDeviceIdActivity by id in the constructor, and
 * clears them in unbind, which may run only once.
 */
package com.app.android.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.android.parents.R;
import com.app.cmandroid.widget.BaseTitleBar;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class ScannerDeviceIdActivity_ViewBinding<T extends ScannerDeviceIdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScannerDeviceIdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", BaseTitleBar.class);
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", CompoundBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind is reported, not
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.titleBar = null;
    target.barcodeView = null;

    this.target = null;
  }
}
