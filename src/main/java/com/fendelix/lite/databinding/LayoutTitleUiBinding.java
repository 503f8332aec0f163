/*
 * Declares the typed view fields and bindable variables for the layout_title_ui layout, plus
 * static factories that either inflate that layout or bind an existing view to it. The constructor
 * receives the five views already resolved by the concrete subclass and stores them as final
 * fields. The four protected fields hold the current variable values: the abstract setters write
 * them and the plain getters read them back. Every factory ends in the library's inflateInternal
 * or bind with R.layout.layout_title_ui, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

import listener.ClickListener;

public abstract class LayoutTitleUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Read back by getAvatarUrl; the subclass setter decides whether a change also schedules a
   * rebind.
   */
  @Bindable
  protected String mAvatarUrl;

  @Bindable
  protected ClickListener mListener;

  @Bindable
  protected String mNickName;

  @Bindable
  protected Integer mStatus;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the views are stored unchanged in the
   * final fields.
   */
  protected LayoutTitleUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivMore, LinearLayout llTitle, TextView pageTitle,
      TextView tvOnlineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.llTitle = llTitle;
    this.pageTitle = pageTitle;
    this.tvOnlineStatus = tvOnlineStatus;
  }

  /**
   * The shown implementation only stores the value in mAvatarUrl, so getAvatarUrl returns whatever
   * was last set, or null before any call.
   */
  public abstract void setAvatarUrl(@Nullable String avatarUrl);

  @Nullable
  public String getAvatarUrl() {
    return mAvatarUrl;
  }

  public abstract void setListener(@Nullable ClickListener listener);

  @Nullable
  public ClickListener getListener() {
    return mListener;
  }

  public abstract void setNickName(@Nullable String nickName);

  @Nullable
  public String getNickName() {
    return mNickName;
  }

  public abstract void setStatus(@Nullable Integer status);

  @Nullable
  public Integer getStatus() {
    return mStatus;
  }

  /**
   * root supplies layout params for the inflated tree and, only when attachToRoot is true, also
   * becomes its parent.
   */
  @NonNull
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleUiBinding>inflateInternal(inflater, R.layout.layout_title_ui, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTitleUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTitleUiBinding>inflateInternal(inflater, R.layout.layout_title_ui, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_title_ui instead of inflating a new one; the cast
   * assumes the library returned a binding for this layout.
   */
  public static LayoutTitleUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTitleUiBinding)bind(component, view, R.layout.layout_title_ui);
  }
}
