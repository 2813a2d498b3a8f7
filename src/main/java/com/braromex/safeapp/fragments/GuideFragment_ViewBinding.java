/*
 * Fills GuideFragment's skip_guide field from the inflated layout and routes taps on the
 * watch_video view to its watchVideo method. unbind clears both, and a second unbind throws. The
 * watch view is held only here, since the fragment has no field for it.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  /**
   * Held so unbind can detach the listener, which keeps a reference to the fragment.
   */
  private View watchVideoView;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    target.skip_guide = Utils.findRequiredViewAsType(source, R.id.skip_guide, "field 'skip_guide'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.watch_video, "method 'watchVideo'");
    watchVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.watchVideo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip_guide = null;

    watchVideoView.setOnClickListener(null);
    watchVideoView = null;
  }
}
