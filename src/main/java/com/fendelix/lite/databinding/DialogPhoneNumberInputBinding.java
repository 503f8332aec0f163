/*
 * Exposes the etId EditText and the no and yes TextViews of the dialog_phone_number_input layout
 * as final fields. Static factories either inflate the layout into a new tree or bind an existing
 * view. Each factory forwards to a ViewDataBinding helper with this layout's id. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogPhoneNumberInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etId;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * The subclass passes slots 1, 2 and 3 in this order. Since no and yes share a type, swapping
   * their arguments would compile but would bind the wrong views.
   */
  protected DialogPhoneNumberInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etId,
      TextView no,
      TextView yes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etId = etId;
    this.no = no;
    this.yes = yes;
  }

  @NonNull
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPhoneNumberInputBinding>inflateInternal(inflater, R.layout.dialog_phone_number_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the returned tree has no layout parameters from a container
    // until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPhoneNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPhoneNumberInputBinding>inflateInternal(inflater, R.layout.dialog_phone_number_input, null, false, component);
  }

  public static DialogPhoneNumberInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPhoneNumberInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an existing view, cast to this type; the cast depends on the view
    // coming from this layout.
    return (DialogPhoneNumberInputBinding)bind(component, view, R.layout.dialog_phone_number_input);
  }
}
