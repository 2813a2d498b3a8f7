/*
 * Fills the view fields of a vehicle row holder from its inflated row and clears them again. The
 * constructor looks up each of the five views by id, and the lookup fails if a view is missing or
 * of another class. unbind nulls every field and drops the holder, so a second unbind call finds
 * no target and throws IllegalStateException.
 */
package com.braromex.safeapp.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.braromex.safeapp.R;

public class VehicleAdapter$VehicleViewHolder_ViewBinding implements Unbinder {
  private VehicleAdapter.VehicleViewHolder target;

  @UiThread
  public VehicleAdapter$VehicleViewHolder_ViewBinding(VehicleAdapter.VehicleViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when its view is absent or has the wrong
    // type.
    target.textVehicle = Utils.findRequiredViewAsType(source, R.id.text_vehicle, "field 'textVehicle'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.row_vehicle_item = Utils.findRequiredViewAsType(source, R.id.row_vehicle_item, "field 'row_vehicle_item'", SwipeRevealLayout.class);
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btn_delete'", Button.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleAdapter.VehicleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is released even though its views are nulled
    // afterwards.
    this.target = null;

    target.textVehicle = null;
    target.rl_main = null;
    target.row_vehicle_item = null;
    target.btn_delete = null;
    target.btn_edit = null;
  }
}
