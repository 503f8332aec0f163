/*
 * Exposes the ViewPager2 and its CircleIndicator3 from the fragment_gifts layout, plus the factory
 * methods that build this binding. A subclass finds both views and passes them to the protected
 * constructor, which keeps them in final fields. The binding only holds the two views, and linking
 * the indicator to the pager is left to its users. inflate builds the tree from
 * R.layout.fragment_gifts, bind wraps an existing root, and the short overloads supply
 * DataBindingUtil's default component.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

import com.fendelix.lite.R;

public abstract class FragmentGiftsBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator3 ciIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The indicator comes before the pager in this parameter order, regardless of where each sits in
   * the layout.
   */
  protected FragmentGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator3 ciIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciIndicator = ciIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and it receives the tree only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGiftsBinding>inflateInternal(inflater, R.layout.fragment_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentGiftsBinding>inflateInternal(inflater, R.layout.fragment_gifts, null, false, component);
  }

  public static FragmentGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_gifts layout for the cast to hold.
    return (FragmentGiftsBinding)bind(component, view, R.layout.fragment_gifts);
  }
}
