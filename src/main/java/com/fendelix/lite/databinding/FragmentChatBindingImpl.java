/*
 * Concrete FragmentChatBinding that maps views and two included layouts into array slots and
 * treats the included layouts as child bindings. Two dirty bits track changes reported by those
 * children, and a third bit marks a full invalidation. Invalidation, the pending-bindings check,
 * the lifecycle owner and binding execution are each forwarded to both children. This keeps the
 * parent and the included layouts in step.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatBindingImpl extends FragmentChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The count of 13 matches the size passed to mapBindings. setIncludes at index 0 says the two
    // included layouts sit directly in the root view at slot 0. They are placed at slots 1 and 2
    // and inflated from the listed layout resources, in the same order as the tag names.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
      new String[] {"layout_title_ui", "layout_free_msg_count_remain"},
      new int[] {1, 2},
      new int[] {com.fendelix.lite.R.layout.layout_title_ui,
        com.fendelix.lite.R.layout.layout_free_msg_count_remain});
    // Plain views with ids take slots 3 to 12, after the root and the two includes. Slot 3, for
    // example, is messageLayoutUI.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.fendelix.lite.R.id.messageLayoutUI, 3);
    sViewsWithIds.put(com.fendelix.lite.R.id.inputLayoutUI, 4);
    sViewsWithIds.put(com.fendelix.lite.R.id.barrier, 5);
    sViewsWithIds.put(com.fendelix.lite.R.id.emojisView, 6);
    sViewsWithIds.put(com.fendelix.lite.R.id.giftsView, 7);
    sViewsWithIds.put(com.fendelix.lite.R.id.clRecording, 8);
    sViewsWithIds.put(com.fendelix.lite.R.id.ivRecordingIcon, 9);
    sViewsWithIds.put(com.fendelix.lite.R.id.tvrecordingTips, 10);
    sViewsWithIds.put(com.fendelix.lite.R.id.webpAnimView, 11);
    sViewsWithIds.put(com.fendelix.lite.R.id.svgaAnimView, 12);
  }

  public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size of 13 covers slots 0 to 12. Adding an id at slot 13 would need both this size and
    // the IncludedLayouts count to grow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 matches onFieldChange, which handles field 0 as freeMessageRemain
    // and field 1 as titleLayoutUI. clRoot is slot 0, the root itself.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.fendelix.im.widget.MessageEmojisView) bindings[6]
        , (com.fendelix.lite.databinding.LayoutFreeMsgCountRemainBinding) bindings[2]
        , (com.fendelix.im.widget.MessageGiftsView) bindings[7]
        , (com.fendelix.im.widget.InputLayoutUI) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.opensource.svgaplayer.SVGAImageView) bindings[12]
        , (com.fendelix.lite.databinding.LayoutTitleUiBinding) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
        );
    // Clears the root's layout tag; setRootTag below stores this binding on root so a later bind
    // on the view can find it.
    this.clRoot.setTag(null);
    // Registers each included binding as contained by this one, so its pending rebinds are tied to
    // this parent binding.
    setContainedBinding(this.freeMessageRemain);
    setContainedBinding(this.titleLayoutUI);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 sits above the child bits 0x1 and 0x2 listed in the flag mapping. Setting only
        // that bit replaces any pending child bits before each child is invalidated in turn.
        mDirtyFlags = 0x4L;
    }
    titleLayoutUI.invalidateAll();
    freeMessageRemain.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Even when this binding's own flags are 0, a child with pending work makes the whole binding
    // report true. The title child is checked first.
    if (titleLayoutUI.hasPendingBindings()) {
        return true;
    }
    if (freeMessageRemain.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleLayoutUI.setLifecycleOwner(lifecycleOwner);
    freeMessageRemain.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids must match the flag mapping at the end of the class: 0 is
    // freeMessageRemain and 1 is titleLayoutUI. Any other id returns false, and no rebind is
    // requested.
    switch (localFieldId) {
      case 0 :
        return onChangeFreeMessageRemain((com.fendelix.lite.databinding.LayoutFreeMsgCountRemainBinding) object, fieldId);
      case 1 :
        return onChangeTitleLayoutUI((com.fendelix.lite.databinding.LayoutTitleUiBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFreeMessageRemain(com.fendelix.lite.databinding.LayoutFreeMsgCountRemainBinding FreeMessageRemain, int fieldId) {
    // Only a change reported as BR._all sets bit 0x1 and returns true. Any other fieldId leaves
    // the flags unchanged.
    if (fieldId == com.fendelix.lite.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleLayoutUI(com.fendelix.lite.databinding.LayoutTitleUiBinding TitleLayoutUI, int fieldId) {
    if (fieldId == com.fendelix.lite.BR._all) {
      synchronized(this) {
          // Sets bit 0x2 for titleLayoutUI, keeping bit 0x1 if it was already set, so changes from
          // both children can be pending together.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears all three bits before running the children, so a change that arrives while they run
      // sets a fresh bit.
      mDirtyFlags = 0;
    }
    // Runs the pending bindings of titleLayoutUI and then freeMessageRemain. This class has no
    // bindings of its own to apply.
    executeBindingsOn(titleLayoutUI);
    executeBindingsOn(freeMessageRemain);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): freeMessageRemain
      flag 1 (0x2L): titleLayoutUI
    flag mapping end*/
}
