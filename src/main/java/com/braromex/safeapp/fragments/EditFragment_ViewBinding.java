/*
 * Looks up each view the edit screen's EditFragment needs in an inflated layout, stores it in the
 * fragment's fields, and wires three image views to the fragment's OnClickImage handler. The
 * constructor must run on the UI thread with the fragment's root view as source. Every lookup is
 * required, so a layout that lacks any of these ids fails when the binding is built rather than
 * later. unbind undoes the work: it clears every field, detaches the three click listeners, and
 * can run only once per binding.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.braromex.safeapp.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class EditFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, and that is how a second unbind call
   * is detected.
   */
  private EditFragment target;

  /**
   * The three image views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after it has nulled the fragment's references.
   */
  private View imgSub1View;

  private View imgSub2View;

  private View imgSub3View;

  /**
   * Every Utils lookup throws if the id is absent or the view has a different type, and the
   * description string names the field or method in that error.
   */
  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    target.edit_panel = Utils.findRequiredViewAsType(source, R.id.edit_panel, "field 'edit_panel'", RelativeLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.scrollbar_edit, "field 'sv'", ScrollView.class);
    View view;
    // Each image is looked up once as a plain View, cast for the field, and saved for unbind. The
    // shared description names both uses, so a missing id reports the field and the handler
    // together.
    view = Utils.findRequiredView(source, R.id.img_sub_1, "field 'img_sub_1' and method 'OnClickImage'");
    target.img_sub_1 = Utils.castView(view, R.id.img_sub_1, "field 'img_sub_1'", ImageView.class);
    imgSub1View = view;
    // All three images go to the same OnClickImage, which receives the tapped view and so must
    // tell them apart itself. DebouncingOnClickListener drops clicks that follow one another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickImage(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sub_2, "field 'img_sub_2' and method 'OnClickImage'");
    target.img_sub_2 = Utils.castView(view, R.id.img_sub_2, "field 'img_sub_2'", ImageView.class);
    imgSub2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickImage(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sub_3, "field 'img_sub_3' and method 'OnClickImage'");
    target.img_sub_3 = Utils.castView(view, R.id.img_sub_3, "field 'img_sub_3'", ImageView.class);
    imgSub3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickImage(clicked);
      }
    });
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.edit_btn_save = Utils.findRequiredViewAsType(source, R.id.edit_btn_save, "field 'edit_btn_save'", TextView.class);
    target.vehicle_name_text = Utils.findRequiredViewAsType(source, R.id.vehicle_name_text, "field 'vehicle_name_text'", EditText.class);
    target.vehicleError = Utils.findRequiredViewAsType(source, R.id.vehicleError, "field 'vehicleError'", TextInputLayout.class);
    target.trailer_name_text = Utils.findRequiredViewAsType(source, R.id.trailer_name_text, "field 'trailer_name_text'", EditText.class);
    target.trailerError = Utils.findRequiredViewAsType(source, R.id.trailerError, "field 'trailerError'", TextInputLayout.class);
    // From here some field names differ from their ids: input_receiver reads axle_inch_text,
    // input_spring_bar reads spring_inch_text and input_trailer_alex reads trailer_inch_text, each
    // followed by its TextInputLayout.
    target.input_receiver = Utils.findRequiredViewAsType(source, R.id.axle_inch_text, "field 'input_receiver'", EditText.class);
    target.axleError = Utils.findRequiredViewAsType(source, R.id.axleError, "field 'axleError'", TextInputLayout.class);
    target.input_spring_bar = Utils.findRequiredViewAsType(source, R.id.spring_inch_text, "field 'input_spring_bar'", EditText.class);
    target.springError = Utils.findRequiredViewAsType(source, R.id.springError, "field 'springError'", TextInputLayout.class);
    target.input_trailer_alex = Utils.findRequiredViewAsType(source, R.id.trailer_inch_text, "field 'input_trailer_alex'", EditText.class);
    target.trailerinchError = Utils.findRequiredViewAsType(source, R.id.trailerinchError, "field 'trailerinchError'", TextInputLayout.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", TextView.class);
    target.btn_rise = Utils.findRequiredViewAsType(source, R.id.btn_rise, "field 'btn_rise'", RadioButton.class);
    target.btn_drop = Utils.findRequiredViewAsType(source, R.id.btn_drop, "field 'btn_drop'", RadioButton.class);
    target.holes_content_text = Utils.findRequiredViewAsType(source, R.id.holes_content_text, "field 'holes_content_text'", TextView.class);
    target.btn_minus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'btn_minus'", TextView.class);
    target.btn_plus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'btn_plus'", TextView.class);
    target.segmented_1 = Utils.findRequiredViewAsType(source, R.id.segmented1, "field 'segmented_1'", SegmentedGroup.class);
    target.segmented_2 = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented_2'", SegmentedGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the bound views; code that reads these
    // fields after unbind gets null.
    target.edit_panel = null;
    target.sv = null;
    target.img_sub_1 = null;
    target.img_sub_2 = null;
    target.img_sub_3 = null;
    target.btn_back = null;
    target.edit_btn_save = null;
    target.vehicle_name_text = null;
    target.vehicleError = null;
    target.trailer_name_text = null;
    target.trailerError = null;
    target.input_receiver = null;
    target.axleError = null;
    target.input_spring_bar = null;
    target.springError = null;
    target.input_trailer_alex = null;
    target.trailerinchError = null;
    target.edit_title = null;
    target.btn_rise = null;
    target.btn_drop = null;
    target.holes_content_text = null;
    target.btn_minus = null;
    target.btn_plus = null;
    target.segmented_1 = null;
    target.segmented_2 = null;

    // Listeners are removed through the saved views because the fragment's own fields were cleared
    // above. Each anonymous listener holds the fragment, so leaving it attached would keep the
    // fragment reachable from the view.
    imgSub1View.setOnClickListener(null);
    imgSub1View = null;
    imgSub2View.setOnClickListener(null);
    imgSub2View = null;
    imgSub3View.setOnClickListener(null);
    imgSub3View = null;
  }
}
