/*
 * Gives typed access to the ProgressBar and two TextViews of layout_mock_call_unlock_voice that
 * carry ids. Each inflate or bind overload passes this layout id to ViewDataBinding.
 * LayoutMockCallUnlockVoiceBindingImpl hands the found views to the protected constructor, so
 * every field is set before a caller receives the binding. Overloads without a component use
 * DataBindingUtil's default.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.layout_mock_call_unlock_voice that have ids, each set once by the constructor.
 */
public abstract class LayoutMockCallUnlockVoiceBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Parameters follow alphabetical field order, and the subclass fills them from slots 2, 1 and 3,
   * so the two lists must be edited together.
   */
  protected LayoutMockCallUnlockVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView tvDesc, TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false lends only its layout params, and the caller
    // attaches getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMockCallUnlockVoiceBinding>inflateInternal(inflater, R.layout.layout_mock_call_unlock_voice, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutMockCallUnlockVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is inflated without parent layout params.
    return ViewDataBinding.<LayoutMockCallUnlockVoiceBinding>inflateInternal(inflater, R.layout.layout_mock_call_unlock_voice, null, false, component);
  }

  public static LayoutMockCallUnlockVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutMockCallUnlockVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a layout_mock_call_unlock_voice hierarchy.
    return (LayoutMockCallUnlockVoiceBinding)bind(component, view, R.layout.layout_mock_call_unlock_voice);
  }
}
