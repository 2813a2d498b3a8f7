/*
 * Fills GuideStep1Fragment's panel and close fields from the inflated layout, failing at once if
 * either id is missing or has another type. unbind nulls both fields and may run only once; a
 * repeated call throws IllegalStateException.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

public class GuideStep1Fragment_ViewBinding implements Unbinder {
  private GuideStep1Fragment target;

  @UiThread
  public GuideStep1Fragment_ViewBinding(GuideStep1Fragment target, View source) {
    this.target = target;

    target.step_linearlayout = Utils.findRequiredViewAsType(source, R.id.step_linearlayout, "field 'step_linearlayout'", LinearLayout.class);
    target.close_guide = Utils.findRequiredViewAsType(source, R.id.close_guide, "field 'close_guide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_linearlayout = null;
    target.close_guide = null;
  }
}
