/*
 * Binds the views of the setup screen layout to fields of a SetupFragment and connects five
 * clickable views to its handler methods, then undoes all of it on unbind. The constructor looks
 * up each view by resource id under the given root view and assigns it to the target. For each
 * clickable view it also keeps its own reference so the listener can be removed later. unbind must
 * follow construction and can run only once: it nulls every bound field on the target, detaches
 * the listeners, and a second call throws IllegalStateException.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.braromex.safeapp.R;

public class SetupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SetupFragment target;

  /**
   * Held only so unbind can remove the dropdown button's click listener; the other four View
   * fields below serve the same purpose for their views.
   */
  private View viewBtnDropdown;

  private View viewCalculate;

  private View viewImgSub1;

  private View viewImgSub2;

  private View viewAddVehicle;

  @UiThread
  public SetupFragment_ViewBinding(final SetupFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once, naming the quoted field, if the id is missing from source
    // or the view is not of the given class, so a layout mismatch shows up here rather than as a
    // later null field.
    target.setup_panel = Utils.findRequiredViewAsType(source, R.id.setup_panel, "field 'setup_panel'", RelativeLayout.class);
    target.textVehicleTitle = Utils.findRequiredViewAsType(source, R.id.text_vehicle_title, "field 'textVehicleTitle'", TextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.scrollview_setup, "field 'sv'", ScrollView.class);
    target.text_current_load = Utils.findRequiredViewAsType(source, R.id.text_current_load, "field 'text_current_load'", TextView.class);
    target.text_lbs = Utils.findRequiredViewAsType(source, R.id.text_lbs, "field 'text_lbs'", TextView.class);
    target.text_sub_1 = Utils.findRequiredViewAsType(source, R.id.text_sub_1, "field 'text_sub_1'", TextView.class);
    target.trailerError = Utils.findRequiredViewAsType(source, R.id.trailerError, "field 'trailerError'", TextInputLayout.class);
    target.input_trailer_weight = Utils.findRequiredViewAsType(source, R.id.input_trailer_weight, "field 'input_trailer_weight'", EditText.class);
    target.text_sub_2 = Utils.findRequiredViewAsType(source, R.id.text_sub_2, "field 'text_sub_2'", TextView.class);
    target.tongueError = Utils.findRequiredViewAsType(source, R.id.tongueError, "field 'tongueError'", TextInputLayout.class);
    target.input_tongue_weight = Utils.findRequiredViewAsType(source, R.id.input_tongue_weight, "field 'input_tongue_weight'", EditText.class);
    // The local view is reused for each clickable view: it is found untyped, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_dropdown, "field 'btnDropdown' and method 'onClickBtnDropdownMenu'");
    target.btnDropdown = Utils.castView(view, R.id.btn_dropdown, "field 'btnDropdown'", ImageView.class);
    viewBtnDropdown = view;
    // DebouncingOnClickListener ignores clicks that follow another in quick succession, so a fast
    // double tap reaches onClickBtnDropdownMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnDropdownMenu(p0);
      }
    });
    target.vehicleListView = Utils.findRequiredViewAsType(source, R.id.vehicleListView, "field 'vehicleListView'", RelativeLayout.class);
    target.vehiclesList = Utils.findRequiredViewAsType(source, R.id.vehiclesList, "field 'vehiclesList'", RecyclerView.class);
    target.addText = Utils.findRequiredViewAsType(source, R.id.addText, "field 'addText'", TextView.class);
    target.text_safe_tongue_weight_range = Utils.findRequiredViewAsType(source, R.id.text_safe_tongue_weight_range, "field 'text_safe_tongue_weight_range'", TextView.class);
    target.text_safe_tongue_weight = Utils.findRequiredViewAsType(source, R.id.text_safe_tongue_weight, "field 'text_safe_tongue_weight'", TextView.class);
    target.text_tongue_weight_verify = Utils.findRequiredViewAsType(source, R.id.text_tongue_weight_verify, "field 'text_tongue_weight_verify'", TextView.class);
    target.rl_confirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
    target.vehicle_edit = Utils.findRequiredViewAsType(source, R.id.vehicle_edit, "field 'vehicle_edit'", TextView.class);
    target.targetResult = Utils.findRequiredViewAsType(source, R.id.target_result, "field 'targetResult'", TextView.class);
    target.minResult = Utils.findRequiredViewAsType(source, R.id.min_result, "field 'minResult'", TextView.class);
    target.maxResult = Utils.findRequiredViewAsType(source, R.id.max_result, "field 'maxResult'", TextView.class);
    // The calculate button is both a field and the trigger for onCalc, so it goes through the same
    // find, cast and keep steps as the dropdown.
    view = Utils.findRequiredView(source, R.id.calculate, "field 'calculate' and method 'onCalc'");
    target.calculate = Utils.castView(view, R.id.calculate, "field 'calculate'", Button.class);
    viewCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalc(p0);
      }
    });
    target.position_res = Utils.findRequiredViewAsType(source, R.id.position_res, "field 'position_res'", TextView.class);
    target.holes_res = Utils.findRequiredViewAsType(source, R.id.holes_res, "field 'holes_res'", TextView.class);
    // img_sub_1 and img_sub_2 get no field on the target; they are held here only to detach their
    // listeners. Both call onClickInfo, which receives the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.img_sub_1, "method 'onClickInfo'");
    viewImgSub1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sub_2, "method 'onClickInfo'");
    viewImgSub2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInfo(p0);
      }
    });
    // addVehicle is wired the same way, with no field and only a click handler.
    view = Utils.findRequiredView(source, R.id.addVehicle, "method 'onClickAddVehicle'");
    viewAddVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddVehicle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupFragment target = this.target;
    // Guards against a second unbind, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that any later call fails at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree, so the views can be
    // collected while the fragment object lives on.
    target.setup_panel = null;
    target.textVehicleTitle = null;
    target.sv = null;
    target.text_current_load = null;
    target.text_lbs = null;
    target.text_sub_1 = null;
    target.trailerError = null;
    target.input_trailer_weight = null;
    target.text_sub_2 = null;
    target.tongueError = null;
    target.input_tongue_weight = null;
    target.btnDropdown = null;
    target.vehicleListView = null;
    target.vehiclesList = null;
    target.addText = null;
    target.text_safe_tongue_weight_range = null;
    target.text_safe_tongue_weight = null;
    target.text_tongue_weight_verify = null;
    target.rl_confirm = null;
    target.vehicle_edit = null;
    target.targetResult = null;
    target.minResult = null;
    target.maxResult = null;
    target.calculate = null;
    target.position_res = null;
    target.holes_res = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which holds
    // the fragment through the captured target.
    viewBtnDropdown.setOnClickListener(null);
    viewBtnDropdown = null;
    viewCalculate.setOnClickListener(null);
    viewCalculate = null;
    viewImgSub1.setOnClickListener(null);
    viewImgSub1 = null;
    viewImgSub2.setOnClickListener(null);
    viewImgSub2 = null;
    viewAddVehicle.setOnClickListener(null);
    viewAddVehicle = null;
  }
}
