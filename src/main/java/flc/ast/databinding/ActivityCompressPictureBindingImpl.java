/*
 * Wires the picture compression screen's views into its binding. mapBindings places each mapped
 * view in an 11-slot array, and the private constructor casts the slots into the parent's fields,
 * whose order differs from the slot order. The instance keeps only a dirty flag word, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads under the same lock. No
 * variables or observed fields take part.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityCompressPictureBindingImpl extends ActivityCompressPictureBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the listed order, 1 to 10. The old size and resolution texts take slots
    // 5 and 6, the new ones 7 and 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCompressPictureBack, 1);
    sViewsWithIds.put(R.id.ivCompressPictureConfirm, 2);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
    sViewsWithIds.put(R.id.ivCompressPicture, 4);
    sViewsWithIds.put(R.id.tvOldSize, 5);
    sViewsWithIds.put(R.id.tvOldResolvingPower, 6);
    sViewsWithIds.put(R.id.tvNewSize, 7);
    sViewsWithIds.put(R.id.tvNewResolvingPower, 8);
    sViewsWithIds.put(R.id.sbResolvingPower, 9);
    sViewsWithIds.put(R.id.tvResolvingPower, 10);
  }

  public long mDirtyFlags = -1L;
  public ActivityCompressPictureBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityCompressPictureBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. For example, bindings[9], the
    // resolution seek bar, comes fifth, after the container, the image and the back and confirm
    // images from slots 1 and 2.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (RoundImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (SeekBar) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves one dirty bit set and schedules a pass. That pass runs executeBindings, which only
    // clears the bit.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
