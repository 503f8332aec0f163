/*
 * Builds the concrete VIP subscription binding. A single walk of the view tree fills a 9-slot
 * array, and each entry is cast to its declared type and passed to the parent constructor. The
 * private LinearLayout root keeps the layout tag until the constructor clears it. After that, the
 * dirty-flag cycle only sets and clears one bit.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentVipSubscriptionBindingImpl extends FragmentVipSubscriptionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // In slot order after the root: iv_close 1, banner 2, tv_title 3, tv_desc 4, rv_items 5,
    // tv_continue 6, vip_notify 7, progress_bar 8.
    sViewsWithIds.put(R.id.iv_close, 1);
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.rv_items, 5);
    sViewsWithIds.put(R.id.tv_continue, 6);
    sViewsWithIds.put(R.id.vip_notify, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentVipSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the root slot plus the eight ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentVipSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parameters take banner from slot 2, ivClose from slot 1, progressBar from slot 8,
    // rvItems from slot 5, tvContinue from slot 6, tvDesc from slot 4, tvTitle from slot 3 and
    // vipNotify from slot 7.
    super(bindingComponent, root, 0
        , (com.youth.banner.Banner) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.fendelix.lite.views.AppearLottieAnimationView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout tag now that it has been used to locate the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, which only clears the dirty bit.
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
    synchronized(this) {
      // Nothing is bound, so this clears the pending state and does nothing else.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
