/*
 * Binds the step-seven panel and close control into a GuideStep7Fragment, and clears both fields
 * when unbind is called. unbind works only once per instance; a second call throws.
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

public class GuideStep7Fragment_ViewBinding implements Unbinder {
  private GuideStep7Fragment target;

  @UiThread
  public GuideStep7Fragment_ViewBinding(GuideStep7Fragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent or the view has the wrong type, rather
    // than leaving the field null.
    target.step_linearlayout = Utils.findRequiredViewAsType(source, R.id.step_linearlayout, "field 'step_linearlayout'", LinearLayout.class);
    target.close_guide = Utils.findRequiredViewAsType(source, R.id.close_guide, "field 'close_guide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideStep7Fragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.step_linearlayout = null;
    target.close_guide = null;
  }
}
