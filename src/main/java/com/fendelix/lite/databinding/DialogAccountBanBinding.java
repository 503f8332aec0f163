/*
 * Exposes the confirm and tvDesc TextViews of dialog_account_ban and creates bindings for it.
 * inflate creates a new view tree from the layout, while bind adopts an existing one. The short
 * overloads add DataBindingUtil.getDefaultComponent() before delegating to the deprecated
 * overloads that accept a component.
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

public abstract class DialogAccountBanBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView tvDesc;

  /**
   * Called by a subclass with both TextViews already located; the fields are final, so they point
   * at those views for the binding's whole life.
   */
  protected DialogAccountBanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirm,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAccountBanBinding>inflateInternal(inflater, R.layout.dialog_account_ban, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached.
    return ViewDataBinding.<DialogAccountBanBinding>inflateInternal(inflater, R.layout.dialog_account_ban, null, false, component);
  }

  public static DialogAccountBanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountBanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root inflated from dialog_account_ban.
    return (DialogAccountBanBinding)bind(component, view, R.layout.dialog_account_ban);
  }
}
