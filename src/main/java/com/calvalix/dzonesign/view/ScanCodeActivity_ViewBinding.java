/*
 * Binds the scanner screen's title text, DecoratedBarcodeView and torch button to
 * ScanCodeActivity's fields, and sends debounced taps on the button to setBtOpenLight, which
 * toggles the torch. unbind nulls those fields and detaches the click listener, and a second call
 * throws IllegalStateException.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  public ScanCodeActivity target;

  public View btOpenLightView;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // The view at this id must be a DecoratedBarcodeView or binding throws; the activity's
    // scanning and torch code reach the camera through it.
    target.dbvScanView = Utils.findRequiredViewAsType(source, R.id.dbvScanView, "field 'dbvScanView'", DecoratedBarcodeView.class);
    view = Utils.findRequiredView(source, R.id.btOpenLight, "field 'btOpenLight' and method 'setBtOpenLight'");
    target.btOpenLight = Utils.castView(view, R.id.btOpenLight, "field 'btOpenLight'", Button.class);
    btOpenLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtOpenLight();
      }
    });
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.dbvScanView = null;
    target.btOpenLight = null;

    btOpenLightView.setOnClickListener(null);
    btOpenLightView = null;
  }
}
