/*
 * Exposes the five named views of the contact-us layout as final fields, and offers static inflate
 * and bind entry points that all lead to ViewDataBinding with R.layout.fragment_contact_us. Each
 * shorter overload only fills in DataBindingUtil's default component and delegates to a longer
 * one, so the layout is chosen in just the two inflateInternal calls and the final bind call. A
 * subclass must find the views and pass them to the protected constructor, which only stores them.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;
import com.fendelix.lite.views.Toolbar;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView whatsapp;

  @NonNull
  public final TextView whatsappAddress;

  /**
   * Takes views that the subclass has already found in the inflated tree; the fields are final, so
   * each reference stays fixed for the binding's lifetime.
   */
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, TextView emailAddress, Toolbar toolBar, TextView whatsapp,
      TextView whatsappAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.emailAddress = emailAddress;
    this.toolBar = toolBar;
    this.whatsapp = whatsapp;
    this.whatsappAddress = whatsappAddress;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false creates the hierarchy unattached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root supplies layout parameters but the new
    // view is not added to it.
    return ViewDataBinding.<FragmentContactUsBinding>inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

  public static FragmentContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from fragment_contact_us instead of inflating a new
    // one.
    return (FragmentContactUsBinding)bind(component, view, R.layout.fragment_contact_us);
  }
}
