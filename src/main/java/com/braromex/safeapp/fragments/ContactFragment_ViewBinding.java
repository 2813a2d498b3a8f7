/*
 * Assigns ContactFragment's three text fields from the inflated layout and clears them on unbind,
 * attaching no listeners.
 */
package com.braromex.safeapp.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braromex.safeapp.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not a TextView.
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", TextView.class);
    target.contact_mail = Utils.findRequiredViewAsType(source, R.id.contact_mail, "field 'contact_mail'", TextView.class);
    target.contact_url = Utils.findRequiredViewAsType(source, R.id.contact_url, "field 'contact_url'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind finds target null and throws; after the first call, the three fields are
    // null in the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contact_phone = null;
    target.contact_mail = null;
    target.contact_url = null;
  }
}
