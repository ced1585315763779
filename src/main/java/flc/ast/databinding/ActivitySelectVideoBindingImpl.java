/*
 * Binds the video selection screen. mapBindings sorts views into an eight-slot array using the id
 * table, and the private constructor casts the slots into the parent's fields, including two lists
 * and a count text. A dirty flag word under the instance lock records whether a pass is pending.
 * executeBindings only clears it because no values are bound.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySelectVideoBindingImpl extends ActivitySelectVideoBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSelectVideoBack, 1);
    sViewsWithIds.put(R.id.ivSelectVideoConfirm, 2);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
    sViewsWithIds.put(R.id.ivNoPermission, 4);
    sViewsWithIds.put(R.id.rvSelectVideo, 5);
    sViewsWithIds.put(R.id.tvSelectVideoNum, 6);
    sViewsWithIds.put(R.id.rvShowVideo, 7);
  }

  public long mDirtyFlags = -1L;
  public ActivitySelectVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivitySelectVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 5 and 7, the selectable and shown video lists, are passed one after the other,
    // followed by the count text from slot 6.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (StkRecycleView) bindings[5]
        , (StkRecycleView) bindings[7]
        , (TextView) bindings[6]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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

  /**
   * Clears the flag under the lock that invalidateAll also takes. Nothing else runs, so the pass
   * only ends the pending state.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
