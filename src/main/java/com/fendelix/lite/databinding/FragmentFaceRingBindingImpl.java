/*
 * Binds a large call-style screen layout. At construction it walks the tree once and collects the
 * root and thirty id-tagged views into a 31-slot array. It passes those thirty views, cast to
 * their concrete types including two custom views, to the parent constructor. There are no
 * included layouts, observed fields or variables, so afterwards the only state is a one-bit dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentFaceRingBindingImpl extends FragmentFaceRingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no includes, so no child bindings are created or forwarded.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 30 in the order listed, with slot 0 as the root. For example,
    // view_message maps to 30 and is cast to FrameLayout, while tv_price maps to 20 and is cast to
    // TextView. The count of 31 in mapBindings must stay one above the highest slot.
    sViewsWithIds.put(R.id.video_bg, 1);
    sViewsWithIds.put(R.id.iv_bg, 2);
    sViewsWithIds.put(R.id.guide_center, 3);
    sViewsWithIds.put(R.id.guide_center_h, 4);
    sViewsWithIds.put(R.id.head_space, 5);
    sViewsWithIds.put(R.id.iv_title, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.group_connect, 8);
    sViewsWithIds.put(R.id.iv_avatar_user, 9);
    sViewsWithIds.put(R.id.match_love, 10);
    sViewsWithIds.put(R.id.iv_avatar_anchor, 11);
    sViewsWithIds.put(R.id.match_boom, 12);
    sViewsWithIds.put(R.id.connecting_anim, 13);
    sViewsWithIds.put(R.id.view_connecting, 14);
    sViewsWithIds.put(R.id.cl_info, 15);
    sViewsWithIds.put(R.id.ll_country, 16);
    sViewsWithIds.put(R.id.iv_country, 17);
    sViewsWithIds.put(R.id.tv_country, 18);
    sViewsWithIds.put(R.id.tv_awaiting, 19);
    sViewsWithIds.put(R.id.tv_price, 20);
    sViewsWithIds.put(R.id.tv_free, 21);
    sViewsWithIds.put(R.id.group_call, 22);
    sViewsWithIds.put(R.id.view_call, 23);
    sViewsWithIds.put(R.id.view_reject, 24);
    sViewsWithIds.put(R.id.view_shake, 25);
    sViewsWithIds.put(R.id.view_answer, 26);
    sViewsWithIds.put(R.id.tv_video_call, 27);
    sViewsWithIds.put(R.id.view_cancel, 28);
    sViewsWithIds.put(R.id.view_continue, 29);
    sViewsWithIds.put(R.id.view_message, 30);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFaceRingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 31 is the root plus thirty ids. A smaller count would leave higher slots outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private FragmentFaceRingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields. Argument order follows the parent constructor, not slot order; slot 15
    // comes first. Each cast must match the type declared for that id in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.fendelix.lite.views.AppearLottieAnimationView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.legacy.widget.Space) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[16]
        , (com.airbnb.lottie.LottieAnimationView) bindings[12]
        , (com.airbnb.lottie.LottieAnimationView) bindings[10]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[27]
        , (com.fendelix.lite.views.player.ExoVideoView) bindings[1]
        , (android.widget.ImageView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[29]
        , (android.widget.FrameLayout) bindings[30]
        , (android.widget.ImageView) bindings[24]
        , (com.airbnb.lottie.LottieAnimationView) bindings[25]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the lookup tag on the root after mapBindings has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so the first pass is scheduled right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every variable id is reported as accepted, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no outside change marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
