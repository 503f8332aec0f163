/*
 * Exposes the icon and country-name views of the item_channel_country layout as fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. The
 * plain inflate and bind overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take an Object component. Those overloads hand R.layout.item_channel_country to
 * ViewDataBinding.inflateInternal or bind, and the library builds ItemChannelCountryBindingImpl,
 * whose constructor supplies both views.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

/**
 * Views of R.layout.item_channel_country that have ids, each set once by the constructor.
 */
public abstract class ItemChannelCountryBinding extends ViewDataBinding {

  /**
   * Never null, because ItemChannelCountryBindingImpl always passes slot 1 of its mapped view
   * array here, the view with id iv_icon.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCountry;

  protected ItemChannelCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvCountry) {
    // The subclass passes a local field count of zero, so the superclass tracks no observable
    // fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCountry = tvCountry;
  }

  @NonNull
  public static ItemChannelCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters to the new view;
    // with true, LayoutInflater also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChannelCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Does the actual inflation and returns the binding the library creates; component may be
    // null, which is what the default component is when none has been set.
    return ViewDataBinding.<ItemChannelCountryBinding>inflateInternal(inflater, R.layout.item_channel_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the new root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemChannelCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChannelCountryBinding>inflateInternal(inflater, R.layout.item_channel_country, null, false, component);
  }

  public static ItemChannelCountryBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated item_channel_country; the overload below
    // casts the library's ViewDataBinding result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemChannelCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChannelCountryBinding)bind(component, view, R.layout.item_channel_country);
  }
}
