/*
 * Binds the detail screen layout. At construction it walks the inflated tree once and collects the
 * root, one included header layout and fourteen id-tagged views into a sixteen-slot array, then
 * hands them to the parent constructor. The layout declares no variables, so the only runtime work
 * is tracking changes in the included header through mDirtyFlags. Invalidation, rebinds and the
 * lifecycle owner are forwarded to that header, and each pass clears the flags before it runs the
 * header's pending bindings.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendelix.lite.R;

public class FragmentDetailBindingImpl extends FragmentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, includes layout_header_detail into slot 1. The size 16 must equal the
    // count given to mapBindings in the public constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0,
      new String[] {"layout_header_detail"},
      new int[] {1},
      new int[] {R.layout.layout_header_detail});
    // Each id maps to a slot in the bindings array. For example, tv_price lands in slot 14, which
    // the private constructor casts to TextView. Adding a view needs a new id here, a larger count
    // in mapBindings and a matching argument in the super call.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.head_space, 3);
    sViewsWithIds.put(R.id.cl_tool_bar, 4);
    sViewsWithIds.put(R.id.view_back, 5);
    sViewsWithIds.put(R.id.header_info, 6);
    sViewsWithIds.put(R.id.iv_avatar, 7);
    sViewsWithIds.put(R.id.tv_name_top, 8);
    sViewsWithIds.put(R.id.tv_anchor_online, 9);
    sViewsWithIds.put(R.id.view_more, 10);
    sViewsWithIds.put(R.id.tv_video_call_tip, 11);
    sViewsWithIds.put(R.id.view_message, 12);
    sViewsWithIds.put(R.id.view_video_chat, 13);
    sViewsWithIds.put(R.id.tv_price, 14);
    sViewsWithIds.put(R.id.tv_free, 15);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: a single observed field, the header at local id 0, which
    // onFieldChange routes to onChangeHeader. Casts follow the parent's parameter order, not slot
    // order. Each cast must match the view type at that slot, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (android.view.View) bindings[3]
        , (com.fendelix.lite.databinding.LayoutHeaderDetailBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[13]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root, so that tag is free for other use.
    this.mboundView0.setTag(null);
    // Links the header as a child binding, so it rebinds and observes together with this one.
    setContainedBinding(this.header);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 marks this binding dirty, and bit 0 is kept for header changes set by
        // onChangeHeader. Invalidating the header as well makes both rebind on the next pass.
        mDirtyFlags = 0x2L;
    }
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the header counts too, so a caller waiting for no pending bindings also
    // waits for the header.
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist for this layout: every id is reported as accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included header observes the same owner as this binding.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.fendelix.lite.databinding.LayoutHeaderDetailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(com.fendelix.lite.databinding.LayoutHeaderDetailBinding Header, int fieldId) {
    // Only a whole-object change of the header (BR._all) sets bit 0. Any other field id returns
    // false and schedules nothing.
    if (fieldId == com.fendelix.lite.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // pass sets them again and causes another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
