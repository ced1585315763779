/*
 * Wires the speed layout into ActivityVideoSpeedBinding. mapBindings fills an 8-slot array from
 * the root: slot 0 is the root and slots 1 to 7 are the views listed in sViewsWithIds. The private
 * constructor casts each slot into the parent's matching argument. One dirty flag, read and
 * written under the instance lock, tells hasPendingBindings whether a pass is due. executeBindings
 * has nothing to bind, so it just clears it.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoSpeedBindingImpl extends ActivityVideoSpeedBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Gives each view id its array slot. The container id comes from another library's R class and
    // takes the last slot, 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVideoSpeedBack, 1);
    sViewsWithIds.put(R.id.ivVideoSpeedPlay, 2);
    sViewsWithIds.put(R.id.tvVideoSpeedTime, 3);
    sViewsWithIds.put(R.id.ivVideoSpeedConfirm, 4);
    sViewsWithIds.put(R.id.videoViewSpeed, 5);
    sViewsWithIds.put(R.id.rgVideoSpeed, 6);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 7);
  }

  /**
   * Starts at -1 so the binding is pending from the start. The constructor's invalidateAll sets it
   * to 1, and the first executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;
  public ActivityVideoSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityVideoSpeedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The mapping is not sequential. container is read from slot 7, ivVideoSpeedConfirm from slot
    // 4 although it is the third argument, and the RadioGroup from slot 6.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (RadioGroup) bindings[6]
        , (TextView) bindings[3]
        , (VideoView) bindings[5]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Marks the binding dirty under the lock, then requestRebind asks ViewDataBinding to schedule
    // executeBindings.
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
