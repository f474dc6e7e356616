package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.pdfdesign.view.DZonePDFView;

public class AuthContractActivity_ViewBinding implements Unbinder {
  public AuthContractActivity target;

  public View tvRefuseAuthView;
  public View tvDocumentDetailView;
  public View btSignDocumentView;

  public AuthContractActivity_ViewBinding(final AuthContractActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRefuseAuth, "field 'tvRefuseAuth' and method 'setTvRefuseAuth'");
    target.tvRefuseAuth = Utils.castView(view, R.id.tvRefuseAuth, "field 'tvRefuseAuth'", TextView.class);
    tvRefuseAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvRefuseAuth();
      }
    });
    target.rlAllTitle = Utils.findRequiredViewAsType(source, R.id.rlAllTitle, "field 'rlAllTitle'", RelativeLayout.class);
    target.pevAllDetail = Utils.findRequiredViewAsType(source, R.id.pevAllDetail, "field 'pevAllDetail'", DZonePDFView.class);
    view = Utils.findRequiredView(source, R.id.tvDocumentDetail, "field 'tvDocumentDetail' and method 'setTvDocumentDetail'");
    target.tvDocumentDetail = Utils.castView(view, R.id.tvDocumentDetail, "field 'tvDocumentDetail'", TextView.class);
    tvDocumentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvDocumentDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.btSignDocument, "field 'btSignDocument' and method 'setBtSignDocument'");
    target.btSignDocument = Utils.castView(view, R.id.btSignDocument, "field 'btSignDocument'", Button.class);
    btSignDocumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtSignDocument();
      }
    });
  }

  @Override
  public void unbind() {
    AuthContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.tvRefuseAuth = null;
    target.rlAllTitle = null;
    target.pevAllDetail = null;
    target.tvDocumentDetail = null;
    target.btSignDocument = null;

    tvRefuseAuthView.setOnClickListener(null);
    tvRefuseAuthView = null;
    tvDocumentDetailView.setOnClickListener(null);
    tvDocumentDetailView = null;
    btSignDocumentView.setOnClickListener(null);
    btSignDocumentView = null;
  }
}
