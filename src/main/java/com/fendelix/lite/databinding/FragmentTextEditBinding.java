/*
 * Binding for R.layout.fragment_text_edit holding an EditText, an app-defined Toolbar and a
 * TextView named tvLimit as final fields. Static factories inflate the layout or bind to a root
 * already inflated from it. The factories go through ViewDataBinding, which creates the concrete
 * subclass and fills the fields through the protected constructor. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.fendelix.lite.views.Toolbar;

public abstract class FragmentTextEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  /**
   * This is com.fendelix.lite.views.Toolbar, not the platform or AndroidX Toolbar, so the layout
   * must use that class.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvLimit;

  /**
   * Views arrive already cast, in alphabetical field order.
   */
  protected FragmentTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etText,
      Toolbar toolBar,
      TextView tvLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.toolBar = toolBar;
    this.tvLimit = tvLimit;
  }

  @NonNull
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return ViewDataBinding.<FragmentTextEditBinding>inflateInternal(inflater, R.layout.fragment_text_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the returned root is detached and must be placed by the caller.
    return ViewDataBinding.<FragmentTextEditBinding>inflateInternal(inflater, R.layout.fragment_text_edit, null, false, component);
  }

  public static FragmentTextEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a fragment_text_edit layout.
    return (FragmentTextEditBinding)bind(component, view, R.layout.fragment_text_edit);
  }
}
