/*
 * Wires the result layout into ActivityVideoResultBinding. mapBindings walks the root into an
 * 8-slot array: slot 0 is the root and slots 1 to 7 come from sViewsWithIds. The private
 * constructor casts and reorders those slots into the parent's arguments. A single dirty flag,
 * guarded by the instance lock, records whether a binding pass is pending. Since there are no
 * variables, executeBindings only resets it.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoResultBindingImpl extends ActivityVideoResultBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow this mapping, not the parent's argument order. ivVideoResultPlay is slot 4
    // while videoViewResult is slot 3, so the constructor must pick them out by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVideoResultBack, 1);
    sViewsWithIds.put(R.id.ivVideoResultConfirm, 2);
    sViewsWithIds.put(R.id.videoViewResult, 3);
    sViewsWithIds.put(R.id.ivVideoResultPlay, 4);
    sViewsWithIds.put(R.id.tvVideoResultCurrentTime, 5);
    sViewsWithIds.put(R.id.sbVideoResult, 6);
    sViewsWithIds.put(R.id.tvVideoResultTotalTime, 7);
  }

  /**
   * -1 means every bit is dirty. invalidateAll narrows this to 1, and executeBindings brings it to
   * 0.
   */
  public long mDirtyFlags = -1L;
  public ActivityVideoResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityVideoResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reads the array by slot, not in sequence. For example, the SeekBar argument comes from slot
    // 6 and the VideoView from slot 3. Slot 0, the root, is only cleared of its tag.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (SeekBar) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (VideoView) bindings[3]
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

  @Override
  public void executeBindings() {
    // Cleared under the same lock that invalidateAll uses to set it, so hasPendingBindings never
    // sees a half-done update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
