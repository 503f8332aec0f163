/*
 * Exposes the one identified view of the fragment_image layout as a typed, non-null field and
 * provides static factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_image. Every bind overload ends in
 * ViewDataBinding.bind with the same layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.fendelix.lite.R;

public abstract class FragmentImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView photoView;

  /**
   * Only stores the view it is handed; locating photoView in the tree is left to the subclass.
   */
  protected FragmentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentImageBinding>inflateInternal(inflater, R.layout.fragment_image, null, false, component);
  }

  public static FragmentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_image inflation, because the binding
    // returned is the one registered for that layout id.
    return (FragmentImageBinding)bind(component, view, R.layout.fragment_image);
  }
}
