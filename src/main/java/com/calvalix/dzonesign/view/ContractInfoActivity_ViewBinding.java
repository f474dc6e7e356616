/*
 * Binds ContractInfoActivity's form views from the layout and wires its taps to the activity. The
 * constructor looks up each view by id and fails if an id is missing or has the wrong type. Six
 * clickable views get debounced click listeners that call the matching handler method: time
 * choice, representative, company, sign type, sign attribute and the start button. The person grid
 * gets an item-click listener that passes parent, item view, position and id to setOgvAllPerson.
 * The clickable views are also kept in this object's own fields so unbind, which may run only
 * once, can detach every listener after clearing the activity's view fields.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.widget.OpenGridView;

public class ContractInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  public ContractInfoActivity target;

  public View llTimeChoiceView;
  public View llSignRepresentView;
  public View llSignCompanyView;
  public View llSignTypeView;
  public View llSignAttrView;
  /**
   * Stored as a plain View and cast back to AdapterView in unbind, because the grid uses an
   * item-click listener rather than a click listener.
   */
  public View ogvAllPersonView;
  public View btStartSignView;

  /**
   * findRequiredViewAsType and castView check the class. A layout where, for example, etThemeInput
   * is not an EditText fails here rather than later inside the activity.
   */
  public ContractInfoActivity_ViewBinding(final ContractInfoActivity target, View source) {
    this.target = target;

    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tvDocName, "field 'tvDocName'", TextView.class);
    target.etThemeInput = Utils.findRequiredViewAsType(source, R.id.etThemeInput, "field 'etThemeInput'", EditText.class);
    View view;
    // For clickable views, lookup and cast are split: the raw View is kept for listener removal,
    // and the cast result goes into the activity's field.
    view = Utils.findRequiredView(source, R.id.llTimeChoice, "field 'llTimeChoice' and method 'setLlTimeChoice'");
    target.llTimeChoice = Utils.castView(view, R.id.llTimeChoice, "field 'llTimeChoice'", LinearLayout.class);
    llTimeChoiceView = view;
    // Debounced clicks drop quick repeats, so a double tap does not run setLlTimeChoice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlTimeChoice();
      }
    });
    target.tvTimeShow = Utils.findRequiredViewAsType(source, R.id.tvTimeShow, "field 'tvTimeShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSignRepresent, "field 'llSignRepresent' and method 'setLlSignRepresent'");
    target.llSignRepresent = Utils.castView(view, R.id.llSignRepresent, "field 'llSignRepresent'", LinearLayout.class);
    llSignRepresentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlSignRepresent();
      }
    });
    target.tvSignRepresent = Utils.findRequiredViewAsType(source, R.id.tvSignRepresent, "field 'tvSignRepresent'", TextView.class);
    target.ivTypeRepresent = Utils.findRequiredViewAsType(source, R.id.ivTypeRepresent, "field 'ivTypeRepresent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSignCompany, "field 'llSignCompany' and method 'setLlSignCompany'");
    target.llSignCompany = Utils.castView(view, R.id.llSignCompany, "field 'llSignCompany'", LinearLayout.class);
    llSignCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlSignCompany();
      }
    });
    target.tvSignCompany = Utils.findRequiredViewAsType(source, R.id.tvSignCompany, "field 'tvSignCompany'", TextView.class);
    target.ivTypeCompany = Utils.findRequiredViewAsType(source, R.id.ivTypeCompany, "field 'ivTypeCompany'", ImageView.class);
    target.tvSignType = Utils.findRequiredViewAsType(source, R.id.tvSignType, "field 'tvSignType'", TextView.class);
    target.ivTypeSymbol = Utils.findRequiredViewAsType(source, R.id.ivTypeSymbol, "field 'ivTypeSymbol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSignType, "field 'llSignType' and method 'setLlSignType'");
    target.llSignType = Utils.castView(view, R.id.llSignType, "field 'llSignType'", LinearLayout.class);
    llSignTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlSignType();
      }
    });
    target.tvSignAttr = Utils.findRequiredViewAsType(source, R.id.tvSignAttr, "field 'tvSignAttr'", TextView.class);
    target.ivAttrSymbol = Utils.findRequiredViewAsType(source, R.id.ivAttrSymbol, "field 'ivAttrSymbol'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llSignAttr, "field 'llSignAttr' and method 'setLlSignAttr'");
    target.llSignAttr = Utils.castView(view, R.id.llSignAttr, "field 'llSignAttr'", LinearLayout.class);
    llSignAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLlSignAttr();
      }
    });
    // castView requires an OpenGridView, and the cast to AdapterView on the next line throws
    // ClassCastException unless OpenGridView extends AdapterView.
    view = Utils.findRequiredView(source, R.id.ogvAllPerson, "field 'ogvAllPerson' and method 'setOgvAllPerson'");
    target.ogvAllPerson = Utils.castView(view, R.id.ogvAllPerson, "field 'ogvAllPerson'", OpenGridView.class);
    ogvAllPersonView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Unlike the other listeners, item clicks are not debounced; every tap on a grid cell
      // reaches setOgvAllPerson with the cell's position and id.
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.setOgvAllPerson(parent, itemView, position, id);
      }
    });
    target.etRemarkInput = Utils.findRequiredViewAsType(source, R.id.etRemarkInput, "field 'etRemarkInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btStartSign, "field 'btStartSign' and method 'setBtStartSign'");
    target.btStartSign = Utils.castView(view, R.id.btStartSign, "field 'btStartSign'", Button.class);
    btStartSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The start button passes no arguments; whatever form values setBtStartSign needs, it
        // reads from the activity's bound fields.
        target.setBtStartSign();
      }
    });
  }

  @Override
  public void unbind() {
    ContractInfoActivity target = this.target;
    // A second unbind throws IllegalStateException here, because the first already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleShow = null;
    target.tvDocName = null;
    target.etThemeInput = null;
    target.llTimeChoice = null;
    target.tvTimeShow = null;
    target.llSignRepresent = null;
    target.tvSignRepresent = null;
    target.ivTypeRepresent = null;
    target.llSignCompany = null;
    target.tvSignCompany = null;
    target.ivTypeCompany = null;
    target.tvSignType = null;
    target.ivTypeSymbol = null;
    target.llSignType = null;
    target.tvSignAttr = null;
    target.ivAttrSymbol = null;
    target.llSignAttr = null;
    target.ogvAllPerson = null;
    target.etRemarkInput = null;
    target.btStartSign = null;

    // Every listener is an anonymous class that captures the activity. Clearing them, including
    // the grid's item listener through the same AdapterView cast, stops the views from keeping the
    // activity reachable.
    llTimeChoiceView.setOnClickListener(null);
    llTimeChoiceView = null;
    llSignRepresentView.setOnClickListener(null);
    llSignRepresentView = null;
    llSignCompanyView.setOnClickListener(null);
    llSignCompanyView = null;
    llSignTypeView.setOnClickListener(null);
    llSignTypeView = null;
    llSignAttrView.setOnClickListener(null);
    llSignAttrView = null;
    ((AdapterView<?>) ogvAllPersonView).setOnItemClickListener(null);
    ogvAllPersonView = null;
    btStartSignView.setOnClickListener(null);
    btStartSignView = null;
  }
}
