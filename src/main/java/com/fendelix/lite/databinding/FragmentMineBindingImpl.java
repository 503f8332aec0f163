/*
 * Concrete binding for fragment_mine. A single mapBindings pass fills 22 slots from the inflated
 * tree, and the private constructor casts each into the base class's fields by position. The
 * layout has no variables or expressions. invalidateAll, hasPendingBindings and executeBindings
 * only manage a one-bit dirty flag, guarded by synchronizing on this.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 21 follow the layout order of the identified views, from head_space to btn_click.
    // Slot 0 is the root, so mapBindings is asked for 22 slots.
    sViewsWithIds.put(R.id.head_space, 1);
    sViewsWithIds.put(R.id.top_blur, 2);
    sViewsWithIds.put(R.id.iv_avatar, 3);
    sViewsWithIds.put(R.id.iv_vip_label, 4);
    sViewsWithIds.put(R.id.iv_edit, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.tv_id, 7);
    sViewsWithIds.put(R.id.tv_country, 8);
    sViewsWithIds.put(R.id.tv_vip_expired, 9);
    sViewsWithIds.put(R.id.cl_gems_store, 10);
    sViewsWithIds.put(R.id.tv_my_coins, 11);
    sViewsWithIds.put(R.id.tv_inactivated_coins, 12);
    sViewsWithIds.put(R.id.ll_subscribe_vip, 13);
    sViewsWithIds.put(R.id.ll_free_coins, 14);
    sViewsWithIds.put(R.id.ll_payment_history, 15);
    sViewsWithIds.put(R.id.ll_restore_purchase, 16);
    sViewsWithIds.put(R.id.ll_account_info, 17);
    sViewsWithIds.put(R.id.ll_customer, 18);
    sViewsWithIds.put(R.id.ll_setting, 19);
    sViewsWithIds.put(R.id.btn_switch, 20);
    sViewsWithIds.put(R.id.btn_click, 21);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // If a view listed in the table is missing from the tree, its slot stays null, and the base
    // class's @NonNull field would hold null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken in parameter order, not slot order. btnClick is first yet comes from
    // slot 21, btnSwitch from 20 and clGemsStore from 10, while the last, tvVipExpired, is slot 9.
    // Each cast must match the view type at that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[21]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.view.View) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[13]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        );
    // The root must be a LinearLayout for this cast to succeed.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the mapping tag first lets setRootTag store this binding on root for later lookup
    // from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from all ones to 1 and schedules executeBindings, so a pending binding
    // exists right after construction.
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
    // Any non-zero flag counts as pending; only the value 1 is ever set after construction.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id while storing nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so nothing is observed and no rebind is requested here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag is all this pass does, because no expression touches any of the 21 views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
