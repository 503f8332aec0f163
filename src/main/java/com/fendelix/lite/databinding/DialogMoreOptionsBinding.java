/*
 * Exposes the llBlock and llReport LinearLayouts and the tvCancel TextView of the
 * dialog_more_options layout as final fields. Static factories return a bound instance. Use
 * inflate when the tree must be created, with or without a parent, and bind when the view already
 * exists. Each factory forwards to a ViewDataBinding helper keyed by this layout's id. The
 * overloads that take no component argument supply DataBindingUtil's default one.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class DialogMoreOptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final TextView tvCancel;

  /**
   * Parameter order decides which view lands in which field, and the subclass passes specific
   * array slots. Because llBlock and llReport share a type, swapping them would still compile but
   * would bind the wrong rows.
   */
  protected DialogMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBlock,
      LinearLayout llReport,
      TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBlock = llBlock;
    this.llReport = llReport;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; otherwise root may be null and only
    // supplies layout parameters.
    return ViewDataBinding.<DialogMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_more_options, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMoreOptionsBinding>inflateInternal(inflater, R.layout.dialog_more_options, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_more_options view without inflating it again.
   */
  public static DialogMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoreOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMoreOptionsBinding)bind(component, view, R.layout.dialog_more_options);
  }
}
