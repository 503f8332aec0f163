/*
 * Concrete binding for the pay-channels layout. A static id table tells mapBindings which array
 * slot each identified view fills, and the constructor passes those slots up to the base class,
 * cast to their view types. The layout has no variables or expressions, so a single dirty flag is
 * the only state. invalidateAll sets it and schedules a rebind, executeBindings merely clears it,
 * and hasPendingBindings reports whether it is still set.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentPayChannelsBindingImpl extends FragmentPayChannelsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is kept for the root view, so ids start at 1; with ten ids, mapBindings below needs
    // 11 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.iv_label, 3);
    sViewsWithIds.put(R.id.tv_sku_name, 4);
    sViewsWithIds.put(R.id.tv_reward_coin, 5);
    sViewsWithIds.put(R.id.tv_reward_vip, 6);
    sViewsWithIds.put(R.id.iv_country, 7);
    sViewsWithIds.put(R.id.tv_country, 8);
    sViewsWithIds.put(R.id.country_rv, 9);
    sViewsWithIds.put(R.id.rv_items, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentPayChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentPayChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: country_rv was put at slot 9, so bindings[9] is cast and becomes countryRv, the
    // first view argument. Passing 0 observed fields matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (com.fendelix.lite.module.billing.ui.channel.ChannelCountryItemsLayout) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // The layout root must be a FrameLayout or this cast throws ClassCastException. Its tag is
    // cleared before setRootTag associates this binding with root.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    // No variables are declared, so nothing is stored and true is returned for any id.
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
