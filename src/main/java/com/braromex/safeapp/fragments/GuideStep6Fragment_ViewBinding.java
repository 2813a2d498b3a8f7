/*
 * Binds the views of the step-six guide layout into fields of a GuideStep6Fragment and clears them
 * again. The constructor looks up each view id in the given root view and stores it in the
 * matching field of the fragment, cast to the widget type that field expects. unbind drops the
 * fragment reference first and then nulls every field it set. An instance must be constructed
 * before it is unbound, and it can be unbound only once.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.braromex.safeapp.R;

public class GuideStep6Fragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind runs; a null value marks the bindings as already
   * cleared.
   */
  private GuideStep6Fragment target;

  @UiThread
  public GuideStep6Fragment_ViewBinding(GuideStep6Fragment target, View source) {
    // The target is kept so that unbind can later reach the same fragment and null the fields set
    // below.
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class; the quoted field text identifies which binding failed.
    target.step6_panel = Utils.findRequiredViewAsType(source, R.id.step6_panel, "field 'step6_panel'", LinearLayout.class);
    target.close_guide = Utils.findRequiredViewAsType(source, R.id.close_guide, "field 'close_guide'", TextView.class);
    target.guide_vehicle_name = Utils.findRequiredViewAsType(source, R.id.guide_vehicle_name, "field 'guide_vehicle_name'", EditText.class);
    // Here the layout ids use a different spelling from the field names, so vehicleError is stored
    // in vehicle_error, the TextInputLayout that shows errors for the vehicle input.
    target.vehicle_error = Utils.findRequiredViewAsType(source, R.id.vehicleError, "field 'vehicle_error'", TextInputLayout.class);
    target.guide_trailer_name = Utils.findRequiredViewAsType(source, R.id.guide_trailer_name, "field 'guide_trailer_name'", EditText.class);
    target.trailer_error = Utils.findRequiredViewAsType(source, R.id.trailerError, "field 'trailer_error'", TextInputLayout.class);
    target.guide_trailer_weight = Utils.findRequiredViewAsType(source, R.id.guide_trailer_weight, "field 'guide_trailer_weight'", EditText.class);
    target.trailer_weight_error = Utils.findRequiredViewAsType(source, R.id.trailerWeightError, "field 'trailer_weight_error'", TextInputLayout.class);
    target.guide_tongue_weight = Utils.findRequiredViewAsType(source, R.id.guide_tongue_weight, "field 'guide_tongue_weight'", EditText.class);
    target.tongue_weight_error = Utils.findRequiredViewAsType(source, R.id.tongueWeightError, "field 'tongue_weight_error'", TextInputLayout.class);
    target.guide_axle_inch = Utils.findRequiredViewAsType(source, R.id.guide_axle_inch, "field 'guide_axle_inch'", EditText.class);
    target.axle_inch_error = Utils.findRequiredViewAsType(source, R.id.axle_inch_Error, "field 'axle_inch_error'", TextInputLayout.class);
    target.guide_spring_inch = Utils.findRequiredViewAsType(source, R.id.guide_spring_inch, "field 'guide_spring_inch'", EditText.class);
    target.spring_inch_error = Utils.findRequiredViewAsType(source, R.id.spring_inch_error, "field 'spring_inch_error'", TextInputLayout.class);
    target.guide_trailer_inch = Utils.findRequiredViewAsType(source, R.id.guide_trailer_inch, "field 'guide_trailer_inch'", EditText.class);
    target.trailer_inch_error = Utils.findRequiredViewAsType(source, R.id.trailer_inch_error, "field 'trailer_inch_error'", TextInputLayout.class);
    // Unlike the other guide_ values, the safe tongue weight is bound as a plain TextView, so it
    // is shown to the user rather than typed in.
    target.guide_safe_tongue_weight = Utils.findRequiredViewAsType(source, R.id.guide_safe_tongue_weight, "field 'guide_safe_tongue_weight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStep6Fragment target = this.target;
    // A second unbind on the same instance hits this check and throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the instance counts as unbound
    // from here on.
    this.target = null;

    target.step6_panel = null;
    target.close_guide = null;
    target.guide_vehicle_name = null;
    target.vehicle_error = null;
    target.guide_trailer_name = null;
    target.trailer_error = null;
    target.guide_trailer_weight = null;
    target.trailer_weight_error = null;
    target.guide_tongue_weight = null;
    target.tongue_weight_error = null;
    target.guide_axle_inch = null;
    target.axle_inch_error = null;
    target.guide_spring_inch = null;
    target.spring_inch_error = null;
    target.guide_trailer_inch = null;
    target.trailer_inch_error = null;
    target.guide_safe_tongue_weight = null;
  }
}
