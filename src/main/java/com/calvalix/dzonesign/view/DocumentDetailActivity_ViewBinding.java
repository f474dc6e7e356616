/*
 * Binds the views of a document detail screen to fields of DocumentDetailActivity and routes their
 * clicks to its handler methods, using ButterKnife. The constructor looks up each view by id in
 * the given root, stores it on the activity and, for clickable views, keeps its own reference and
 * attaches a debounced listener that calls the matching activity method. unbind reverses this by
 * clearing the activity's fields, then detaching each listener through the references kept here,
 * and it can succeed only once per instance.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.pdfdesign.view.DZonePDFView;

public class DocumentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  public DocumentDetailActivity target;

  /**
   * This and the following View fields hold the same views as the activity's clickable fields, so
   * unbind can still remove their listeners after it has nulled the activity's fields.
   */
  public View llMySignView;

  public View llWriteSignView;

  public View llRefuseSignView;

  public View tvDocumentDetailView;

  public View btSignDocumentView;

  public View ivMySignView;

  public View tvMySignView;

  public View ivWriteSignView;

  public View tvWriteSignView;

  public View ivRefuseSignView;

  public View tvRefuseSignView;

  /**
   * The root view must contain every id used below: a missing id, or a view of the wrong class,
   * makes the ButterKnife lookup throw with the quoted description, and the constructor stops
   * partway with some fields already set.
   */
  public DocumentDetailActivity_ViewBinding(final DocumentDetailActivity target, View view) {
    this.target = target;

    target.tvTitleShow = Utils.findRequiredViewAsType(view, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    // Each clickable view follows one pattern: find it untyped, cast it into the activity field,
    // keep it locally, then attach the click listener.
    View view1 = Utils.findRequiredView(view, R.id.llMySign, "field 'llMySign' and method 'setLlMySign'");
    target.llMySign = Utils.castView(view1, R.id.llMySign, "field 'llMySign'", LinearLayout.class);
    llMySignView = view1;
    // The listener captures target, so this view keeps the activity reachable until unbind clears
    // the listener; the debouncing base class drops a rapid repeat click before doClick runs.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlMySign();
      }
    });
    View view2 = Utils.findRequiredView(view, R.id.llWriteSign, "field 'llWriteSign' and method 'setLlWriteSign'");
    target.llWriteSign = Utils.castView(view2, R.id.llWriteSign, "field 'llWriteSign'", LinearLayout.class);
    llWriteSignView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlWriteSign();
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.llRefuseSign, "field 'llRefuseSign' and method 'setLlRefuseSign'");
    target.llRefuseSign = Utils.castView(view3, R.id.llRefuseSign, "field 'llRefuseSign'", LinearLayout.class);
    llRefuseSignView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLlRefuseSign();
      }
    });
    // Views with no click handler are only assigned to the activity; nothing is kept here because
    // unbind has no listener to remove for them.
    target.llTitleOperate = Utils.findRequiredViewAsType(view, R.id.llTitleOperate, "field 'llTitleOperate'", LinearLayout.class);
    // pevAllDetail is bound as DZonePDFView, so the layout's view under this id must be that class
    // or a subclass.
    target.pevAllDetail = Utils.findRequiredViewAsType(view, R.id.pevAllDetail, "field 'pevAllDetail'", DZonePDFView.class);
    View view4 = Utils.findRequiredView(view, R.id.tvDocumentDetail, "field 'tvDocumentDetail' and method 'setTvDocumentDetail'");
    target.tvDocumentDetail = Utils.castView(view4, R.id.tvDocumentDetail, "field 'tvDocumentDetail'", TextView.class);
    tvDocumentDetailView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvDocumentDetail();
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.btSignDocument, "field 'btSignDocument' and method 'setBtSignDocument'");
    target.btSignDocument = Utils.castView(view5, R.id.btSignDocument, "field 'btSignDocument'", Button.class);
    btSignDocumentView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtSignDocument();
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.ivMySign, "field 'ivMySign' and method 'setIvMySign'");
    target.ivMySign = Utils.castView(view6, R.id.ivMySign, "field 'ivMySign'", ImageView.class);
    ivMySignView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvMySign();
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.tvMySign, "field 'tvMySign' and method 'setTvMySign'");
    target.tvMySign = Utils.castView(view7, R.id.tvMySign, "field 'tvMySign'", TextView.class);
    tvMySignView = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvMySign();
      }
    });
    View view8 = Utils.findRequiredView(view, R.id.ivWriteSign, "field 'ivWriteSign' and method 'setIvWriteSign'");
    target.ivWriteSign = Utils.castView(view8, R.id.ivWriteSign, "field 'ivWriteSign'", ImageView.class);
    ivWriteSignView = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvWriteSign();
      }
    });
    View view9 = Utils.findRequiredView(view, R.id.tvWriteSign, "field 'tvWriteSign' and method 'setTvWriteSign'");
    target.tvWriteSign = Utils.castView(view9, R.id.tvWriteSign, "field 'tvWriteSign'", TextView.class);
    tvWriteSignView = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvWriteSign();
      }
    });
    View view10 = Utils.findRequiredView(view, R.id.ivRefuseSign, "field 'ivRefuseSign' and method 'setIvRefuseSign'");
    target.ivRefuseSign = Utils.castView(view10, R.id.ivRefuseSign, "field 'ivRefuseSign'", ImageView.class);
    ivRefuseSignView = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvRefuseSign();
      }
    });
    View view11 = Utils.findRequiredView(view, R.id.tvRefuseSign, "field 'tvRefuseSign' and method 'setTvRefuseSign'");
    target.tvRefuseSign = Utils.castView(view11, R.id.tvRefuseSign, "field 'tvRefuseSign'", TextView.class);
    tvRefuseSignView = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvRefuseSign();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and then nulled before any other work, so a second unbind
    // call throws rather than dereferencing views that are already null.
    DocumentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbind; code that reads
    // them later will see null.
    target.tvTitleShow = null;
    target.llMySign = null;
    target.llWriteSign = null;
    target.llRefuseSign = null;
    target.llTitleOperate = null;
    target.pevAllDetail = null;
    target.tvDocumentDetail = null;
    target.btSignDocument = null;
    target.ivMySign = null;
    target.tvMySign = null;
    target.ivWriteSign = null;
    target.tvWriteSign = null;
    target.ivRefuseSign = null;
    target.tvRefuseSign = null;

    // Listeners are removed through this binding's own references, because the activity's fields
    // were just nulled; once they are removed, the views no longer hold the activity through the
    // listener closures.
    llMySignView.setOnClickListener(null);
    llMySignView = null;
    llWriteSignView.setOnClickListener(null);
    llWriteSignView = null;
    llRefuseSignView.setOnClickListener(null);
    llRefuseSignView = null;
    tvDocumentDetailView.setOnClickListener(null);
    tvDocumentDetailView = null;
    btSignDocumentView.setOnClickListener(null);
    btSignDocumentView = null;
    ivMySignView.setOnClickListener(null);
    ivMySignView = null;
    tvMySignView.setOnClickListener(null);
    tvMySignView = null;
    ivWriteSignView.setOnClickListener(null);
    ivWriteSignView = null;
    tvWriteSignView.setOnClickListener(null);
    tvWriteSignView = null;
    ivRefuseSignView.setOnClickListener(null);
    ivRefuseSignView = null;
    tvRefuseSignView.setOnClickListener(null);
    tvRefuseSignView = null;
  }
}
