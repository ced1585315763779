/*
 * Wires the split layout into ActivityVideoSplitBinding. mapBindings walks the root into a 12-slot
 * array: slot 0 is the root and slots 1 to 11 are the views in sViewsWithIds. The private
 * constructor casts those slots into the parent's eleven view arguments. A dirty flag guarded by
 * the instance lock is the only state. With no variables, executeBindings simply resets it to
 * zero.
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
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot the constructor reads. For example, ivVideoSplitExchange takes slot
    // 9 and sits between slots 8 and 10. The container id from another library's R class takes
    // slot 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVideoSplitBack, 1);
    sViewsWithIds.put(R.id.ivVideoSplitConfirm, 2);
    sViewsWithIds.put(R.id.videoViewSplit, 3);
    sViewsWithIds.put(R.id.ivVideoSplitPlay, 4);
    sViewsWithIds.put(R.id.tvVideoSplitCurrentTime, 5);
    sViewsWithIds.put(R.id.sbVideoSplit, 6);
    sViewsWithIds.put(R.id.tvVideoSplitTotalTime, 7);
    sViewsWithIds.put(R.id.ivVideoSplitOne, 8);
    sViewsWithIds.put(R.id.ivVideoSplitExchange, 9);
    sViewsWithIds.put(R.id.ivVideoSplitTwo, 10);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 11);
  }

  /**
   * -1 makes hasPendingBindings true before the constructor's invalidateAll narrows it to 1. It
   * stays nonzero until executeBindings runs.
   */
  public long mDirtyFlags = -1L;
  public ActivityVideoSplitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are chosen by index, not order. eventContainer comes from slot 11, and
    // ivVideoSplitExchange from slot 9 is cast to TextView to match the parent's field type. The
    // VideoView comes from slot 3.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[11]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[9]
        , (ImageView) bindings[8]
        , (ImageView) bindings[4]
        , (ImageView) bindings[10]
        , (SeekBar) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (VideoView) bindings[3]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    // Tags the root so the binding can be found from the view, then invalidateAll queues the first
    // binding pass. These calls come after the parent's fields are set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock matches the one in executeBindings and hasPendingBindings, so a set and a clear
    // from different threads cannot interleave.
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
