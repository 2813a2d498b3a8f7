/*
 * Binds the step-eight panel, close control and result text into a GuideStep8Fragment, and nulls
 * all three on unbind. The fragment's close handler and result display rely on these fields being
 * set before use. unbind works only once per instance; a second call throws.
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

public class GuideStep8Fragment_ViewBinding implements Unbinder {
  private GuideStep8Fragment target;

  @UiThread
  public GuideStep8Fragment_ViewBinding(GuideStep8Fragment target, View source) {
    this.target = target;

    target.step_linearlayout = Utils.findRequiredViewAsType(source, R.id.step_linearlayout, "field 'step_linearlayout'", LinearLayout.class);
    target.close_guide = Utils.findRequiredViewAsType(source, R.id.close_guide, "field 'close_guide'", TextView.class);
    // guide_result is the TextView that displayResult writes the computed weight, or "---", into.
    target.guide_result = Utils.findRequiredViewAsType(source, R.id.guide_result, "field 'guide_result'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStep8Fragment target = this.target;
    // A repeated unbind on the same instance throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_linearlayout = null;
    target.close_guide = null;
    target.guide_result = null;
  }
}
