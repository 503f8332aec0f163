/*
 * Builds the concrete title binding: it maps the inflated views into six slots, installs two click
 * handlers that forward to the current ClickListener, and shows the nick name in pageTitle. The
 * nickName and listener setters record a dirty bit and request a rebind, and executeBindings later
 * snapshots and clears those bits and applies only what they select. setAvatarUrl and setStatus
 * only store their value, and nothing here reads mAvatarUrl or mStatus. The bits are 0x1 for
 * nickName, 0x4 for listener and 0x10 for a full invalidation.
 */
package com.fendelix.lite.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendelix.lite.BR;

import listener.ClickListener;

import callback.ClickCallback;

public class LayoutTitleUiBindingImpl extends LayoutTitleUiBinding implements ClickCallback.ClickCallbackListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two ids fill slots 4 and 5 (llTitle and tvOnlineStatus). Slots 1 to 3 are located
    // through their tags instead, which is why only those views get setTag(null) below.
    sViewsWithIds.put(2131362772, 4);
    sViewsWithIds.put(2131363499, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public LayoutTitleUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private LayoutTitleUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.ivBack.setTag(null);
    this.ivMore.setTag(null);
    // Slot 0 is the root LinearLayout, kept privately because the parent has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pageTitle.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickCallback(this, 1);
    mCallback2 = new ClickCallback(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // executeBindings treats 0x10 as covering both the click listeners and the title text.
        mDirtyFlags = 0x10L;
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
    if (BR.nickName == variableId) {
      setNickName((String) variable);
    }
    else if (BR.status == variableId) {
      setStatus((Integer) variable);
    }
    else if (BR.listener == variableId) {
      setListener((ClickListener) variable);
    }
    else if (BR.avatarUrl == variableId) {
      setAvatarUrl((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAvatarUrl(@Nullable String AvatarUrl) {
    this.mAvatarUrl = AvatarUrl;
  }
  @Override
  public void setListener(@Nullable ClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // No view reads this bit: the click callbacks look up mListener at click time, so a new
      // listener takes effect without any view being rebound.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }
  @Override
  public void setNickName(@Nullable String NickName) {
    this.mNickName = NickName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.nickName);
    super.requestRebind();
  }
  @Override
  public void setStatus(@Nullable Integer Status) {
    this.mStatus = Status;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.String nickName = mNickName;

    // Listeners are attached only on a full invalidation, which the constructor triggers once; a
    // later setListener (0x4) does not reattach them.
    if ((dirtyFlags & 0x10L) != 0) {
        this.ivBack.setOnClickListener(mCallback1);
        this.ivMore.setOnClickListener(mCallback2);
    }
    // 0x11 tests nickName (0x1) or full invalidation (0x10). After setNickName alone the flags are
    // 0x1, and 0x1 & 0x11 = 0x1, so the title updates, while 0x1 & 0x10 = 0 leaves the listeners
    // alone.
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.pageTitle, nickName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ClickListener listener1 = mListener;
        // mListener may be null or replaced between clicks, so it is copied to a local and checked
        // before the clicked view is forwarded.
        if (listener1 != null) {
            listener1.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ClickListener listener2 = mListener;
        if (listener2 != null) {
            listener2.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
