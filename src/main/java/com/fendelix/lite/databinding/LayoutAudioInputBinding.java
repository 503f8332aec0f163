/*
 * Binds R.layout.layout_audio_input, a layout with no child views exposed as fields, so callers
 * reach its views through getRoot(). The inflate overloads inflate the layout and return a binding
 * for the new tree, and the bind overloads wrap an existing tree. Each short overload passes the
 * default component to its deprecated twin, which makes the call.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.layout_audio_input that have ids, each set once by the constructor.
 */
public abstract class LayoutAudioInputBinding extends ViewDataBinding {

  /**
   * Takes only the root, since there are no view fields to set.
   */
  protected LayoutAudioInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot adds the new tree to root when root is not null. When attachToRoot is false, a
    // non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAudioInputBinding>inflateInternal(inflater, R.layout.layout_audio_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutAudioInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutAudioInputBinding>inflateInternal(inflater, R.layout.layout_audio_input, null, false, component);
  }

  public static LayoutAudioInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutAudioInputBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a tree inflated from layout_audio_input. The result is cast to
    // this type.
    return (LayoutAudioInputBinding)bind(component, view, R.layout.layout_audio_input);
  }
}
