/*
 * Abstract binding for the dialog_rules layout that exposes two TextViews, btnRefuse and
 * btnRequest. Instances come from the static inflate methods, which inflate the layout and attach
 * the binding in one call, or from bind for an already inflated tree. The undeprecated overloads
 * supply the default component and delegate to the deprecated ones.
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

public abstract class DialogRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefuse;

  @NonNull
  public final TextView btnRequest;

  protected DialogRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRefuse,
      TextView btnRequest) {
    // The base class stores the root and local field count; the two buttons are then kept as
    // public final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefuse = btnRefuse;
    this.btnRequest = btnRequest;
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached and has no container layout parameters.
    return ViewDataBinding.<DialogRulesBinding>inflateInternal(inflater, R.layout.dialog_rules, null, false, component);
  }

  public static DialogRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to produce for view, and the cast
    // narrows the result to this type.
    return (DialogRulesBinding)bind(component, view, R.layout.dialog_rules);
  }
}
