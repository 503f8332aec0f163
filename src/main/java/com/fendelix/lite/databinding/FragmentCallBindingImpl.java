/*
 * Concrete FragmentCallBinding that asks the base class to find the layout's views by id, stores
 * them in fixed array slots and hands them to the abstract parent in constructor order. The
 * binding has no variables and observes no fields. Its dirty-flag cycle therefore only records
 * that a rebind was requested, and executeBindings clears that record without writing to any view.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentCallBindingImpl extends FragmentCallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.videoBg, 2);
    sViewsWithIds.put(R.id.svContainer, 3);
    sViewsWithIds.put(R.id.svImage, 4);
    sViewsWithIds.put(R.id.ivAvatar, 5);
    sViewsWithIds.put(R.id.guideCenter, 6);
    sViewsWithIds.put(R.id.tvAwaiting, 7);
    sViewsWithIds.put(R.id.guideBottom, 8);
    sViewsWithIds.put(R.id.llHangup, 9);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 10 is one more than the highest slot, 9. If a new id is given slot 10,
    // this size must grow as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which observes nothing. Each cast must match
    // the view type at its slot: for example, slot 8 holds guideBottom and slot 1 holds ivBg.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.LinearLayout) bindings[9]
        , (com.fendelix.lite.views.NoFocusScrollView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (com.fendelix.lite.views.player.ExoVideoView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the layout tag on the root container. setRootTag then stores this binding on root, so
    // a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x1, which marks a full rebind as pending. hasPendingBindings reports true
        // until executeBindings resets the flags to 0.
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
    // Returns true for any id and object and stores nothing, because this class has no variable
    // fields to assign.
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
