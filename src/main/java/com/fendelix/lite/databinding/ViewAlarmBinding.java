/*
 * Abstract base for the view_alarm layout binding, exposing its count-down text view as a public
 * final field. The static inflate overloads build the tree from R.layout.view_alarm, and bind
 * wraps an existing tree. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads, which call into
 * ViewDataBinding.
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

/**
 * Views of R.layout.view_alarm that have ids, each set once by the constructor.
 */
public abstract class ViewAlarmBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCountDown;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the text view arrives already looked up
   * by the concrete subclass.
   */
  protected ViewAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCountDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCountDown = tvCountDown;
  }

  @NonNull
  public static ViewAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so any component set through
    // DataBindingUtil.setDefaultComponent applies to this overload too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAlarmBinding>inflateInternal(inflater, R.layout.view_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the tree is inflated without a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAlarmBinding>inflateInternal(inflater, R.layout.view_alarm, null, false, component);
  }

  public static ViewAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from R.layout.view_alarm; the result of ViewDataBinding.bind is cast
    // to this type.
    return (ViewAlarmBinding)bind(component, view, R.layout.view_alarm);
  }
}
