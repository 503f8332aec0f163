/*
 * Offers typed, non-null access to five views of fragment_mock_ring: an ExoVideoView background, a
 * SimpleDraweeView avatar, a name TextView and two LinearLayout action rows. Static inflate and
 * bind factories forward R.layout.fragment_mock_ring to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. They use DataBindingUtil.getDefaultComponent() when no component is
 * supplied. Playback, image loading and click handling are all left to callers, since the binding
 * holds no variables.
 */
package com.fendelix.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public abstract class FragmentMockRingBinding extends ViewDataBinding {
  /**
   * Typed as the app's own com.fendelix.lite.views.player.ExoVideoView. The subclass casts slot 1
   * to that type, so the layout element must be of that class.
   */
  @NonNull
  public final com.fendelix.lite.views.player.ExoVideoView videoBg;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivAnchorAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.LinearLayout llAnswer;

  @NonNull
  public final android.widget.LinearLayout llHangup;

  /**
   * Unlike the other bindings, parameters follow layout order (video background, avatar, name,
   * answer, hang-up) rather than alphabetical order. The subclass passes slots 1 to 5 straight
   * through.
   */
  protected FragmentMockRingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.fendelix.lite.views.player.ExoVideoView videoBg, com.facebook.drawee.view.SimpleDraweeView ivAnchorAvatar, android.widget.TextView tvName, android.widget.LinearLayout llAnswer, android.widget.LinearLayout llHangup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoBg = videoBg;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.tvName = tvName;
    this.llAnswer = llAnswer;
    this.llHangup = llHangup;
  }

  @NonNull
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false lets a non-null root supply only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMockRingBinding>inflateInternal(inflater, R.layout.fragment_mock_ring, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMockRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached with no container layout
    // parameters.
    return ViewDataBinding.<FragmentMockRingBinding>inflateInternal(inflater, R.layout.fragment_mock_ring, null, false, component);
  }

  public static FragmentMockRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMockRingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_mock_ring; the binding for that layout id is
    // cast to this type.
    return (FragmentMockRingBinding)bind(component, view, R.layout.fragment_mock_ring);
  }
}
