/*
 * Gives access to the bottom_select_dialog layout through its container LinearLayout, and provides
 * inflate and bind factories. The overloads that are not deprecated pick
 * DataBindingUtil.getDefaultComponent() and forward to overloads that take a component. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.bottom_select_dialog.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class BottomSelectDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * container is the only view field; the subclass passes the layout's root here, so it is the
   * whole dialog tree.
   */
  protected BottomSelectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static BottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSelectDialogBinding>inflateInternal(inflater, R.layout.bottom_select_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached view that the caller must place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSelectDialogBinding>inflateInternal(inflater, R.layout.bottom_select_dialog, null, false, component);
  }

  public static BottomSelectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSelectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of bottom_select_dialog, which is container itself.
    return (BottomSelectDialogBinding)bind(component, view, R.layout.bottom_select_dialog);
  }
}
