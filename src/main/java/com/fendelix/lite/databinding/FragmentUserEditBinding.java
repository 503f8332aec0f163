/*
 * Holds typed references to the id-bearing views of the user-edit fragment layout: four rows, the
 * avatar image and its container, and four text labels. The static inflate methods inflate
 * R.layout.fragment_user_edit, and the bind methods attach to a view that is already inflated. All
 * of these paths end in ViewDataBinding's inflateInternal or bind, which build the concrete
 * binding and fill these final fields through the protected constructor. The overloads without a
 * component use the default component from DataBindingUtil.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import com.fendelix.lite.R;

public abstract class FragmentUserEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clName;

  /**
   * The avatar is a Fresco drawee view, so images are loaded through Fresco's controller and not
   * by setting a drawable.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final TextView tvAboutDesc;

  @NonNull
  public final TextView tvBirthdayDesc;

  @NonNull
  public final TextView tvGenderInput;

  @NonNull
  public final TextView tvNameDesc;

  protected FragmentUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbout,
      ConstraintLayout clBirthday,
      ConstraintLayout clGender,
      ConstraintLayout clName,
      SimpleDraweeView ivAvatar,
      LinearLayout llAvatar,
      TextView tvAboutDesc,
      TextView tvBirthdayDesc,
      TextView tvGenderInput,
      TextView tvNameDesc) {
    // The subclass passes a local field count of 0 because this layout has no observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.clAbout = clAbout;
    this.clBirthday = clBirthday;
    this.clGender = clGender;
    this.clName = clName;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.tvAboutDesc = tvAboutDesc;
    this.tvBirthdayDesc = tvBirthdayDesc;
    this.tvGenderInput = tvGenderInput;
    this.tvNameDesc = tvNameDesc;
  }

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has the usual LayoutInflater meaning: when it is true, the inflated root is
    // added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserEditBinding>inflateInternal(inflater, R.layout.fragment_user_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout params of the root come from the
    // layout file alone.
    return ViewDataBinding.<FragmentUserEditBinding>inflateInternal(inflater, R.layout.fragment_user_edit, null, false, component);
  }

  public static FragmentUserEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of a fragment_user_edit layout.
    return (FragmentUserEditBinding)bind(component, view, R.layout.fragment_user_edit);
  }
}
