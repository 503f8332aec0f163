/*
 * Finds the views of activity_first_recharge and hands them to the abstract binding. A static
 * table maps each view id to a slot, and mapBindings fills a nine-slot array from the view tree,
 * with slot 0 holding the root FrameLayout. The constructor then casts each slot to its field
 * type. There are no variables or observable fields, so the dirty-flag cycle only marks and clears
 * one bit.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class ActivityFirstRechargeBindingImpl extends ActivityFirstRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // For example, R.id.video_view gets slot 1, so bindings[1] is cast to ExoVideoView and becomes
    // videoView. The slot numbers here must stay in step with the casts in the constructor.
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_count, 4);
    sViewsWithIds.put(R.id.tv_price, 5);
    sViewsWithIds.put(R.id.tv_save, 6);
    sViewsWithIds.put(R.id.tv_time, 7);
    sViewsWithIds.put(R.id.bt_continue, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityFirstRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is one root slot plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityFirstRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.fendelix.lite.views.player.ExoVideoView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The field starts as all ones, and this lowers it to 1. hasPendingBindings then reports
        // true until executeBindings sets it to 0.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
