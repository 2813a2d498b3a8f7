/*
 * Looks up each view that GuideActivity marks with @BindView in a root view, and assigns it to the
 * matching field. A view that is missing or of the wrong type raises an error. unbind nulls those
 * same fields and may run only once.
 */
package com.braromex.safeapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.dot0 = Utils.findRequiredViewAsType(source, R.id.dot0, "field 'dot0'", ImageView.class);
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.dot2 = Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dot2'", ImageView.class);
    target.dot3 = Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dot3'", ImageView.class);
    target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
    target.dot5 = Utils.findRequiredViewAsType(source, R.id.dot5, "field 'dot5'", ImageView.class);
    target.dot6 = Utils.findRequiredViewAsType(source, R.id.dot6, "field 'dot6'", ImageView.class);
    target.dot7 = Utils.findRequiredViewAsType(source, R.id.dot7, "field 'dot7'", ImageView.class);
    target.dot8 = Utils.findRequiredViewAsType(source, R.id.dot8, "field 'dot8'", ImageView.class);
    target.dot9 = Utils.findRequiredViewAsType(source, R.id.dot9, "field 'dot9'", ImageView.class);
    target.pSpinner = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'pSpinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dot0 = null;
    target.dot1 = null;
    target.dot2 = null;
    target.dot3 = null;
    target.dot4 = null;
    target.dot5 = null;
    target.dot6 = null;
    target.dot7 = null;
    target.dot8 = null;
    target.dot9 = null;
    target.pSpinner = null;
  }
}
