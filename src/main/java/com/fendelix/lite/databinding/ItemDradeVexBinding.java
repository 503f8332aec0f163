/*
 * Holds ivBg, the single ImageView with an id in R.layout.item_vip_banner, and supplies static
 * ways to get an ItemDradeVexBinding for that layout. The inflate overloads differ only in whether
 * a parent and an attach flag are given, and in whether DataBindingUtil's default component is
 * filled in. All of them reach inflateInternal with the same layout id. bind covers a view that
 * already exists, and a concrete subclass sets the field once.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_vip_banner that have ids, each set once by the constructor.
 */
public abstract class ItemDradeVexBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBg;

  protected ItemDradeVexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    // ivBg is final and non-null by contract; the subclass passes the view it took from its
    // bindings array.
    this.ivBg = ivBg;
  }

  @NonNull
  public static ItemDradeVexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDradeVexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new view to root; false only uses root for layout params.
    return ViewDataBinding.<ItemDradeVexBinding>inflateInternal(inflater, R.layout.item_vip_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDradeVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemDradeVexBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDradeVexBinding>inflateInternal(inflater, R.layout.item_vip_banner, null, false, component);
  }

  public static ItemDradeVexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDradeVexBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDradeVexBinding)bind(component, view, R.layout.item_vip_banner);
  }
}
