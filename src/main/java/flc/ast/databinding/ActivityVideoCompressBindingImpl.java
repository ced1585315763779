/*
 * Binds the video compression screen, the largest layout in this package. Sixteen ids map to slots
 * 1 to 16 of a 17-slot array that mapBindings fills, and the private constructor casts those slots
 * into the parent's fields, grouped by view type. The video view, play icon, progress and time
 * texts, size and resolution texts, and two setting seek bars all come from this one array.
 * Binding state is a dirty flag word guarded by the instance lock and cleared by executeBindings.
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

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots follow list order. Playback controls take 4 to 8, old and new size and resolution
    // texts take 9 to 12, the resolution seek bar and text take 13 and 14, and the bit rate seek
    // bar and text take 15 and 16.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVideoCompressBack, 1);
    sViewsWithIds.put(R.id.ivVideoCompressConfirm, 2);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
    sViewsWithIds.put(R.id.videoViewVideoCompress, 4);
    sViewsWithIds.put(R.id.ivVideoCompressPlay, 5);
    sViewsWithIds.put(R.id.tvVideoCompressTime, 6);
    sViewsWithIds.put(R.id.sbVideoCompress, 7);
    sViewsWithIds.put(R.id.tvVideoCompressTotalTime, 8);
    sViewsWithIds.put(R.id.tvOldSize, 9);
    sViewsWithIds.put(R.id.tvOldResolvingPower, 10);
    sViewsWithIds.put(R.id.tvNewSize, 11);
    sViewsWithIds.put(R.id.tvNewResolvingPower, 12);
    sViewsWithIds.put(R.id.sbResolvingPower, 13);
    sViewsWithIds.put(R.id.tvResolvingPower, 14);
    sViewsWithIds.put(R.id.sbBitRate, 15);
    sViewsWithIds.put(R.id.tvBitRate, 16);
  }

  public long mDirtyFlags = -1L;
  public ActivityVideoCompressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ActivityVideoCompressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The three seek bars are passed in the order bit rate (slot 15), resolution (13), then
    // playback progress (7). All three share a type, so swapping their slot numbers would store
    // the wrong bar in a field without any cast error.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (SeekBar) bindings[15]
        , (SeekBar) bindings[13]
        , (SeekBar) bindings[7]
        , (TextView) bindings[16]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[14]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (VideoView) bindings[4]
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
