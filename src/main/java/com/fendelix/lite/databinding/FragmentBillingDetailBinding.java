/*
 * Exposes four views of one layout as public final fields and provides static factories to inflate
 * it or bind to an existing view. All factories reach a ViewDataBinding base helper with the
 * constant 2131558583, and a concrete subclass hands the views to the protected constructor by
 * position.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.views.Toolbar;
import com.fendelix.lite.views.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBillingDetailBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so no widget-specific methods are available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Assigns each view as given. The parameter order must match what the subclass passes, or views
   * land in the wrong fields and the casts fail.
   */
  protected FragmentBillingDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TabLayout tabLayout, Toolbar toolBar,
      RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with the default component from DataBindingUtil and no parent.
   */
  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the parent only supplies layout params for the returned root.
   */
  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates via the base helper using the constant layout argument; the same constant is used by
   * both bind overloads.
   */
  @Deprecated
  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingDetailBinding>inflateInternal(inflater, 2131558583, parent, attachToParent, component);
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentBillingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillingDetailBinding>inflateInternal(inflater, 2131558583, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentBillingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fetches the binding for the view by the constant layout argument and casts it; the cast
   * assumes the view came from this layout.
   */
  @Deprecated
  public static FragmentBillingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBillingDetailBinding)bind(component, view, 2131558583);
  }
}
