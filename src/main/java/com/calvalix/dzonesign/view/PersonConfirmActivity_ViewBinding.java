/*
 * Connects PersonConfirmActivity's view fields to the views of an already inflated layout and
 * sends clicks on six of them to the activity's handler methods. The constructor looks up each id
 * under source and writes the typed view into the target's field. For clickable views it also
 * keeps the raw View, so that unbind can remove its listener later. unbind reverses every step and
 * may run only once per binding, since a second call finds target null and throws.
 */
package com.calvalix.dzonesign.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalix.dzonesign.R;

public class PersonConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  public PersonConfirmActivity target;

  /**
   * The six View fields keep the clickable views apart from the target's fields, because unbind
   * nulls the target fields before it clears these listeners.
   */
  public View viewIvCardFront;

  public View viewIvCardBack;

  public View viewIvHandPicture;

  public View viewBtNextOne;

  public View viewBtGetCode;

  public View viewBtNextTwo;

  /**
   * source must contain every id below, since each lookup is required. A missing id or a view of
   * the wrong class stops construction with an exception whose message names the field and method,
   * e.g. field 'ivCardFront' and method 'setIvCardFront'.
   */
  public PersonConfirmActivity_ViewBinding(final PersonConfirmActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is found untyped, cast into the target field,
    // stored in its own field, then given a listener.
    View view;
    target.ivBackFront = Utils.findRequiredViewAsType(source, R.id.ivBackFront, "field 'ivBackFront'", ImageView.class);
    target.tvTitleShow = Utils.findRequiredViewAsType(source, R.id.tvTitleShow, "field 'tvTitleShow'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tvNumber1, "field 'tvNumber1'", TextView.class);
    target.tvNumber2 = Utils.findRequiredViewAsType(source, R.id.tvNumber2, "field 'tvNumber2'", TextView.class);
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tvNumber3, "field 'tvNumber3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCardFront, "field 'ivCardFront' and method 'setIvCardFront'");
    target.ivCardFront = Utils.castView(view, R.id.ivCardFront, "field 'ivCardFront'", ImageView.class);
    viewIvCardFront = view;
    // ButterKnife's debouncing listener ignores further clicks on bound views until the re-enable
    // it posts to the main thread has run, so a fast double tap reaches setIvCardFront once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures the constructor parameter target, not the field, so it keeps a
        // reference to the activity until unbind removes the listener.
        target.setIvCardFront();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCardBack, "field 'ivCardBack' and method 'setIvCardBack'");
    target.ivCardBack = Utils.castView(view, R.id.ivCardBack, "field 'ivCardBack'", ImageView.class);
    viewIvCardBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvCardBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHandPicture, "field 'ivHandPicture' and method 'setIvHandPicture'");
    target.ivHandPicture = Utils.castView(view, R.id.ivHandPicture, "field 'ivHandPicture'", ImageView.class);
    viewIvHandPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setIvHandPicture();
      }
    });
    // The handler for btNextOne is setBtConfirmPicture; the description names both, so a failed
    // lookup reports the pair.
    view = Utils.findRequiredView(source, R.id.btNextOne, "field 'btNextOne' and method 'setBtConfirmPicture'");
    target.btNextOne = Utils.castView(view, R.id.btNextOne, "field 'btNextOne'", Button.class);
    viewBtNextOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtConfirmPicture();
      }
    });
    // The step containers llStepOne, llStepTwo and llStepThree are bound like plain fields, with
    // no listeners.
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.llStepOne, "field 'llStepOne'", LinearLayout.class);
    target.etNameInput = Utils.findRequiredViewAsType(source, R.id.etNameInput, "field 'etNameInput'", EditText.class);
    target.etIdInput = Utils.findRequiredViewAsType(source, R.id.etIdInput, "field 'etIdInput'", EditText.class);
    // tvPhoneInput is bound as a TextView, while the other inputs in this block are EditText.
    target.tvPhoneInput = Utils.findRequiredViewAsType(source, R.id.tvPhoneInput, "field 'tvPhoneInput'", TextView.class);
    target.etAddressInput = Utils.findRequiredViewAsType(source, R.id.etAddressInput, "field 'etAddressInput'", EditText.class);
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.etCodeInput, "field 'etCodeInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btGetCode, "field 'btGetCode' and method 'setBtGetCode'");
    target.btGetCode = Utils.castView(view, R.id.btGetCode, "field 'btGetCode'", Button.class);
    viewBtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtGetCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btNextTwo, "field 'btNextTwo' and method 'setBtNextTwo'");
    target.btNextTwo = Utils.castView(view, R.id.btNextTwo, "field 'btNextTwo'", Button.class);
    viewBtNextTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBtNextTwo();
      }
    });
    target.llStepTwo = Utils.findRequiredViewAsType(source, R.id.llStepTwo, "field 'llStepTwo'", LinearLayout.class);
    target.ivConfirmStatus = Utils.findRequiredViewAsType(source, R.id.ivConfirmStatus, "field 'ivConfirmStatus'", ImageView.class);
    target.tvConfirmStatus = Utils.findRequiredViewAsType(source, R.id.tvConfirmStatus, "field 'tvConfirmStatus'", TextView.class);
    target.llStepThree = Utils.findRequiredViewAsType(source, R.id.llStepThree, "field 'llStepThree'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonConfirmActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the old layout.
    target.ivBackFront = null;
    target.tvTitleShow = null;
    target.tvNumber1 = null;
    target.tvNumber2 = null;
    target.tvNumber3 = null;
    target.ivCardFront = null;
    target.ivCardBack = null;
    target.ivHandPicture = null;
    target.btNextOne = null;
    target.llStepOne = null;
    target.etNameInput = null;
    target.etIdInput = null;
    target.tvPhoneInput = null;
    target.etAddressInput = null;
    target.etCodeInput = null;
    target.btGetCode = null;
    target.btNextTwo = null;
    target.llStepTwo = null;
    target.ivConfirmStatus = null;
    target.tvConfirmStatus = null;
    target.llStepThree = null;

    // Listeners are detached through the saved views, since the target fields were just cleared.
    // This drops each listener's captured reference back to the activity.
    viewIvCardFront.setOnClickListener(null);
    viewIvCardFront = null;
    viewIvCardBack.setOnClickListener(null);
    viewIvCardBack = null;
    viewIvHandPicture.setOnClickListener(null);
    viewIvHandPicture = null;
    viewBtNextOne.setOnClickListener(null);
    viewBtNextOne = null;
    viewBtGetCode.setOnClickListener(null);
    viewBtGetCode = null;
    viewBtNextTwo.setOnClickListener(null);
    viewBtNextTwo = null;
  }
}
