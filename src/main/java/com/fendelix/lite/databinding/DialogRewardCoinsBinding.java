/*
 * Abstract binding for the dialog_reward_coins layout that exposes one ImageView, ivBg, and four
 * TextViews, tvContinue, tvDesc, tvReward and tvTitle. A concrete subclass finds these views and
 * passes them through the protected constructor. The static inflate methods create the view tree
 * and binding together, and bind attaches a binding to a tree that already exists. Each
 * convenience overload looks up DataBindingUtil's default component and forwards to a deprecated
 * overload that takes the component directly.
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

public abstract class DialogRewardCoinsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTitle;

  protected DialogRewardCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      TextView tvContinue,
      TextView tvDesc,
      TextView tvReward,
      TextView tvTitle) {
    // The base constructor records the component, the root and the number of observable fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvReward = tvReward;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated layout is added to root, otherwise
    // root only shapes its layout parameters.
    return ViewDataBinding.<DialogRewardCoinsBinding>inflateInternal(inflater, R.layout.dialog_reward_coins, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout's root attributes are resolved without container
    // layout parameters.
    return ViewDataBinding.<DialogRewardCoinsBinding>inflateInternal(inflater, R.layout.dialog_reward_coins, null, false, component);
  }

  public static DialogRewardCoinsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRewardCoinsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for dialog_reward_coins, and the cast narrows its result
    // to this type.
    return (DialogRewardCoinsBinding)bind(component, view, R.layout.dialog_reward_coins);
  }
}
