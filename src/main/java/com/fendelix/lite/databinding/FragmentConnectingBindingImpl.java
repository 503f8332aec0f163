/*
 * Concrete FragmentConnectingBinding that has the base class find fifteen views by id, stores them
 * in numbered slots and passes them to the parent in constructor order. The layout has no
 * variables and no observed fields. Invalidation therefore only sets a single pending bit, and
 * executeBindings clears it without updating any view.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentConnectingBindingImpl extends FragmentConnectingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivBg, 1);
    sViewsWithIds.put(R.id.videoBg, 2);
    sViewsWithIds.put(R.id.ivMask, 3);
    sViewsWithIds.put(R.id.clInfo, 4);
    sViewsWithIds.put(R.id.ivAnchorAvatar, 5);
    sViewsWithIds.put(R.id.ivMineAvatar, 6);
    sViewsWithIds.put(R.id.tvName, 7);
    sViewsWithIds.put(R.id.llCountry, 8);
    sViewsWithIds.put(R.id.ivCountry, 9);
    sViewsWithIds.put(R.id.tvCountry, 10);
    sViewsWithIds.put(R.id.tvPrice, 11);
    sViewsWithIds.put(R.id.groupConnect, 12);
    sViewsWithIds.put(R.id.viewConnecting, 13);
    sViewsWithIds.put(R.id.connectingAnim, 14);
    sViewsWithIds.put(R.id.viewCancel, 15);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 16 is one more than the highest slot, 15. Adding an id at slot 16 means raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which observes nothing. The casts follow the
    // parent's parameter order, not slot order: clInfo comes first from slot 4, and viewConnecting
    // comes last from slot 13.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.fendelix.lite.views.AppearLottieAnimationView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.view.View) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (com.fendelix.lite.views.player.ExoVideoView) bindings[2]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[13]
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
        // Sets only bit 0x1. hasPendingBindings reports true until executeBindings resets the
        // flags to 0.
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
