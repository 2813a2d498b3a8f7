/*
 * Connects ChecklistFragment's annotated fields and click handlers to views found in the inflated
 * layout, and later undoes that. The constructor runs when ButterKnife.bind is given the fragment
 * and its root view. It assigns every view field, then attaches debounced listeners to the reset
 * button and the six check rows, keeping each listener's view in a field. unbind reads those saved
 * views to detach the listeners and nulls the fragment's fields; it may run only once.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

/**
 * The Unbinder returned by ButterKnife.bind for a ChecklistFragment; its unbind releases what the
 * constructor set.
 */
public class ChecklistFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that the bindings are already cleared.
   */
  private ChecklistFragment target;

  /**
   * Reset button view, kept so that unbind can clear its listener after the fragment's own field
   * is nulled.
   */
  private View view7f080035;

  /**
   * This field and the five after it hold the rows rl_image_check_2 to rl_image_check_7 in order.
   * The fragment has no field for those rows, so these are the only references used to detach
   * their listeners.
   */
  private View view7f0800f3;

  private View view7f0800f4;

  private View view7f0800f5;

  private View view7f0800f6;

  private View view7f0800f7;

  private View view7f0800f8;

  @UiThread
  public ChecklistFragment_ViewBinding(final ChecklistFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view is not of the named class;
    // the quoted text names the field in that error.
    target.textChecklistTitle = Utils.findRequiredViewAsType(source, R.id.text_checklist_title, "field 'textChecklistTitle'", TextView.class);
    // The reset button is looked up once as a plain View and then cast, so the same view serves as
    // the field and carries the listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onClickReset'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f080035 = view;
    // The debouncing listener drops a further click that arrives before the main thread re-enables
    // clicks, so a fast double tap calls onClickReset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset(p0);
      }
    });
    target.sv = Utils.findRequiredViewAsType(source, R.id.scrollview_checklist, "field 'sv'", ScrollView.class);
    target.text_sub_2 = Utils.findRequiredViewAsType(source, R.id.text_sub_2, "field 'text_sub_2'", TextView.class);
    target.text_verify_vehicle_1 = Utils.findRequiredViewAsType(source, R.id.text_verify_vehicle_1, "field 'text_verify_vehicle_1'", TextView.class);
    target.text_verify_vehicle_2 = Utils.findRequiredViewAsType(source, R.id.text_verify_vehicle_2, "field 'text_verify_vehicle_2'", TextView.class);
    target.text_verify_vehicle_3 = Utils.findRequiredViewAsType(source, R.id.text_verify_vehicle_3, "field 'text_verify_vehicle_3'", TextView.class);
    target.text_verify_vehicle_4 = Utils.findRequiredViewAsType(source, R.id.text_verify_vehicle_4, "field 'text_verify_vehicle_4'", TextView.class);
    target.text_sub_3 = Utils.findRequiredViewAsType(source, R.id.text_sub_3, "field 'text_sub_3'", TextView.class);
    target.text_verify_weight = Utils.findRequiredViewAsType(source, R.id.text_verify_weight, "field 'text_verify_weight'", TextView.class);
    target.text_verify_distance = Utils.findRequiredViewAsType(source, R.id.text_verify_distance, "field 'text_verify_distance'", TextView.class);
    target.text_verify_all = Utils.findRequiredViewAsType(source, R.id.text_verify_all, "field 'text_verify_all'", TextView.class);
    target.text_sub_4 = Utils.findRequiredViewAsType(source, R.id.text_sub_4, "field 'text_sub_4'", TextView.class);
    target.text_verify_tires = Utils.findRequiredViewAsType(source, R.id.text_verify_tires, "field 'text_verify_tires'", TextView.class);
    target.text_sub_5 = Utils.findRequiredViewAsType(source, R.id.text_sub_5, "field 'text_sub_5'", TextView.class);
    target.text_lights = Utils.findRequiredViewAsType(source, R.id.text_lights, "field 'text_lights'", TextView.class);
    target.text_sub_6 = Utils.findRequiredViewAsType(source, R.id.text_sub_6, "field 'text_sub_6'", TextView.class);
    target.text_trailer_if_brake = Utils.findRequiredViewAsType(source, R.id.text_trailer_if_brake, "field 'text_trailer_if_brake'", TextView.class);
    target.text_sub_7 = Utils.findRequiredViewAsType(source, R.id.text_sub_7, "field 'text_sub_7'", TextView.class);
    target.text_verify_side_view = Utils.findRequiredViewAsType(source, R.id.text_verify_side_view, "field 'text_verify_side_view'", TextView.class);
    target.img_check_trailer_connection = Utils.findRequiredViewAsType(source, R.id.img_check_trailer_connection, "field 'img_check_trailer_connection'", ImageView.class);
    target.img_check_load = Utils.findRequiredViewAsType(source, R.id.img_check_load, "field 'img_check_load'", ImageView.class);
    target.img_check_tires = Utils.findRequiredViewAsType(source, R.id.img_check_tires, "field 'img_check_tires'", ImageView.class);
    target.img_check_lights = Utils.findRequiredViewAsType(source, R.id.img_check_lights, "field 'img_check_lights'", ImageView.class);
    target.img_check_trailer_brakes = Utils.findRequiredViewAsType(source, R.id.img_check_trailer_brakes, "field 'img_check_trailer_brakes'", ImageView.class);
    target.img_check_mirrors = Utils.findRequiredViewAsType(source, R.id.img_check_mirrors, "field 'img_check_mirrors'", ImageView.class);
    // Rows get a listener but no field; all six route to onClickCheck, which tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.rl_image_check_2, "method 'onClickCheck'");
    view7f0800f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_check_3, "method 'onClickCheck'");
    view7f0800f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_check_4, "method 'onClickCheck'");
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_check_5, "method 'onClickCheck'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_check_6, "method 'onClickCheck'");
    view7f0800f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image_check_7, "method 'onClickCheck'");
    view7f0800f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheck(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check makes any later unbind throw the exception above.
    this.target = null;

    // After these nulls, fragment code that uses a view field, such as setCheckList once the view
    // is gone, throws NullPointerException.
    target.textChecklistTitle = null;
    target.btnReset = null;
    target.sv = null;
    target.text_sub_2 = null;
    target.text_verify_vehicle_1 = null;
    target.text_verify_vehicle_2 = null;
    target.text_verify_vehicle_3 = null;
    target.text_verify_vehicle_4 = null;
    target.text_sub_3 = null;
    target.text_verify_weight = null;
    target.text_verify_distance = null;
    target.text_verify_all = null;
    target.text_sub_4 = null;
    target.text_verify_tires = null;
    target.text_sub_5 = null;
    target.text_lights = null;
    target.text_sub_6 = null;
    target.text_trailer_if_brake = null;
    target.text_sub_7 = null;
    target.text_verify_side_view = null;
    target.img_check_trailer_connection = null;
    target.img_check_load = null;
    target.img_check_tires = null;
    target.img_check_lights = null;
    target.img_check_trailer_brakes = null;
    target.img_check_mirrors = null;

    // Removing each listener drops the anonymous listener's hold on target; the saved view fields
    // are then nulled too.
    view7f080035.setOnClickListener(null);
    view7f080035 = null;
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800f7.setOnClickListener(null);
    view7f0800f7 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
