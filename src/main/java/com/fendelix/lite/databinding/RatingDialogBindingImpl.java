/*
 * Builds the concrete binding for rating_dialog. It maps the inflated tree into a fifteen-slot
 * array and passes the fourteen id-mapped views to the parent constructor, while the root
 * ConstraintLayout stays in a private field. Nothing is bound from variables, so invalidateAll
 * only sets bit 0x1, and executeBindings clears the flags without touching any view.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class RatingDialogBindingImpl extends RatingDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each listed id fills one slot from 1 to 14. Slot 0 is taken by the root, which is why 15 is
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362666, 1);
    sViewsWithIds.put(2131362588, 2);
    sViewsWithIds.put(2131362473, 3);
    sViewsWithIds.put(2131363544, 4);
    sViewsWithIds.put(2131363600, 5);
    sViewsWithIds.put(2131362719, 6);
    sViewsWithIds.put(2131363608, 7);
    sViewsWithIds.put(2131362715, 8);
    sViewsWithIds.put(2131362714, 9);
    sViewsWithIds.put(2131362716, 10);
    sViewsWithIds.put(2131362713, 11);
    sViewsWithIds.put(2131362717, 12);
    sViewsWithIds.put(2131363601, 13);
    sViewsWithIds.put(2131362687, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public RatingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private RatingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are not in field order; for example, slot 3 becomes et, slot 1 ivClose and slot 14
    // ivHand. Any change to the id table must be matched here.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the fourteen other views were located by id rather
    // than by tag.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    long dirtyFlags = 0;
    // Reading and zeroing the flags under the same lock as invalidateAll means hasPendingBindings
    // reports false once this has run.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
