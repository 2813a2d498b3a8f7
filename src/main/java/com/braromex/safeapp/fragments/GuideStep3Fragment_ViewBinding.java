/*
 * Fills the seven views GuideStep3Fragment uses from its inflated layout and clears them again on
 * unbind. The minus and plus controls are bound as RadioButton, so the layout must declare them
 * with that type or a subtype, or construction throws. The hole count view's id
 * guide_holes_content_text fills the field guide_holes_text. No listeners are attached here,
 * because the fragment sets all of its own in initializerListener.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

public class GuideStep3Fragment_ViewBinding implements Unbinder {
  private GuideStep3Fragment target;

  @UiThread
  public GuideStep3Fragment_ViewBinding(GuideStep3Fragment target, View source) {
    this.target = target;

    target.step_linearlayout = Utils.findRequiredViewAsType(source, R.id.step_linearlayout, "field 'step_linearlayout'", LinearLayout.class);
    target.guide_btn_rise = Utils.findRequiredViewAsType(source, R.id.guide_btn_rise, "field 'guide_btn_rise'", RadioButton.class);
    target.guide_btn_drop = Utils.findRequiredViewAsType(source, R.id.guide_btn_drop, "field 'guide_btn_drop'", RadioButton.class);
    target.guide_btn_minus = Utils.findRequiredViewAsType(source, R.id.guide_btn_minus, "field 'guide_btn_minus'", RadioButton.class);
    target.guide_btn_plus = Utils.findRequiredViewAsType(source, R.id.guide_btn_plus, "field 'guide_btn_plus'", RadioButton.class);
    target.guide_holes_text = Utils.findRequiredViewAsType(source, R.id.guide_holes_content_text, "field 'guide_holes_text'", TextView.class);
    target.close_guide = Utils.findRequiredViewAsType(source, R.id.close_guide, "field 'close_guide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStep3Fragment target = this.target;
    // A second unbind finds target cleared and throws IllegalStateException, so each binding is
    // released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_linearlayout = null;
    target.guide_btn_rise = null;
    target.guide_btn_drop = null;
    target.guide_btn_minus = null;
    target.guide_btn_plus = null;
    target.guide_holes_text = null;
    target.close_guide = null;
  }
}
