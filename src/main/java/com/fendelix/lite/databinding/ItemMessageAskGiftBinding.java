/*
 * Declares the typed view holder for the item_message_ask_gift layout. It holds a gift image plus
 * description and send texts as final fields. Static factories either inflate the layout or wrap
 * an existing view, and both paths pass the layout id to ViewDataBinding. A subclass fills the
 * fields once through the protected constructor.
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
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemMessageAskGiftBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivGift;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSend;

  /**
   * Fields are final and set only here, so each reference always points at the same view the
   * subclass found during mapping.
   */
  protected ItemMessageAskGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivGift, TextView tvDesc, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGift = ivGift;
    this.tvDesc = tvDesc;
    this.tvSend = tvSend;
  }

  /**
   * Uses the default component. With attachToParent true, the item is added to root; otherwise
   * root only informs its layout parameters.
   */
  @NonNull
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_message_ask_gift, root, attachToParent, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller decides where the view goes.
   */
  @NonNull
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageAskGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessageAskGiftBinding>inflateInternal(inflater, R.layout.item_message_ask_gift, null, false, component);
  }

  /**
   * The view must come from item_message_ask_gift, because the overload below always passes that
   * layout id to pick the binding.
   */
  public static ItemMessageAskGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageAskGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessageAskGiftBinding)bind(component, view, R.layout.item_message_ask_gift);
  }
}
