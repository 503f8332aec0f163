/*
 * Exposes three views of the item_gift layout as final fields set once by the protected
 * constructor: an icon SimpleDraweeView, a ProgressBar and a coins TextView. Its inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() when no component is given. They then
 * inflate or bind R.layout.item_gift.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemGiftBinding extends ViewDataBinding {

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvCoins;

  /**
   * Each parameter has a distinct type, so the argument order cannot be mixed up without a compile
   * error; the values go straight into the fields.
   */
  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivIcon, ProgressBar pbProgress, TextView tvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.pbProgress = pbProgress;
    this.tvCoins = tvCoins;
  }

  /**
   * If root is non-null, it gives the inflated root view its layout parameters; with attachToRoot
   * true the view is also added to root.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  /**
   * Ends in inflateInternal with a null parent and false, so the caller must attach the returned
   * root view.
   */
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from item_gift; the cast in the two-argument form holds
   * only when view is that layout's root.
   */
  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }
}
