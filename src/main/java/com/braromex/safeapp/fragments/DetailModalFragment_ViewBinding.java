/*
 * Connects DetailModalFragment's view fields and close handler to views in a given layout, and
 * disconnects them in unbind. The constructor looks up each view by id and assigns it to the
 * fragment. unbind nulls those fields and removes the click listener.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

public class DetailModalFragment_ViewBinding implements Unbinder {
  private DetailModalFragment target;

  private View closeView;

  @UiThread
  public DetailModalFragment_ViewBinding(final DetailModalFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from the layout. The message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.btn_detail_modal_close, "field 'btnClose' and method 'onClickCloseModal'");
    target.btnClose = Utils.castView(view, R.id.btn_detail_modal_close, "field 'btnClose'", Button.class);
    // Kept only so that unbind can remove the listener later.
    closeView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding one to
    // onClickCloseModal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCloseModal();
      }
    });
    target.imgDetail = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'imgDetail'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rl_modal = Utils.findRequiredViewAsType(source, R.id.rl_modal, "field 'rl_modal'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailModalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.btnClose = null;
    target.imgDetail = null;
    target.textTitle = null;
    target.rl_modal = null;

    // Removing the listener keeps the view from calling back into a fragment whose fields are
    // already cleared.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
