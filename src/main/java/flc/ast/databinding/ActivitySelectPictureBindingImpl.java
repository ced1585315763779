/*
 * Binds the picture selection screen. mapBindings fills an eight-slot array using the id table,
 * and the private constructor casts each slot into the parent's fields, which include two lists, a
 * count text and several images. The only state is a dirty flag word, read and written under the
 * instance lock, that invalidateAll sets to 1 and executeBindings clears to 0. setVariable and
 * onFieldChange do no work.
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

public class ActivitySelectPictureBindingImpl extends ActivitySelectPictureBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // R.id.ivNoPermission takes slot 4 and is passed second to the parent, right after the
    // container from slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSelectPictureBack, 1);
    sViewsWithIds.put(R.id.ivSelectPictureConfirm, 2);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
    sViewsWithIds.put(R.id.ivNoPermission, 4);
    sViewsWithIds.put(R.id.rvSelectPicture, 5);
    sViewsWithIds.put(R.id.tvSelectPictureNum, 6);
    sViewsWithIds.put(R.id.rvShowPicture, 7);
  }

  public long mDirtyFlags = -1L;
  public ActivitySelectPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivitySelectPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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

  /**
   * Reports success for any variable id while storing nothing, so a caller's return check never
   * fails here.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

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
