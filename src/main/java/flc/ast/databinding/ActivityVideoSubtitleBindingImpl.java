/*
 * Binds the video-subtitle screen's views. A static map gives each view id a slot, and the
 * constructor has mapBindings walk the root once to fill a 13-slot array. The views in those slots
 * are then handed to the base class as fields. The layout has no variables and no observed fields,
 * so rebinding is only bookkeeping: invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the flag without touching a view, and hasPendingBindings reports whether
 * the flag is set.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityVideoSubtitleBindingImpl extends ActivityVideoSubtitleBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots run from 1 to 12 and slot 0 is kept for the root, so the array passed to mapBindings
    // needs 13 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivVideoSubtitleBack, 1);
    sViewsWithIds.put(R.id.ivVideoSubtitleConfirm, 2);
    sViewsWithIds.put(R.id.videoView, 3);
    sViewsWithIds.put(R.id.imgStickerView, 4);
    sViewsWithIds.put(R.id.txtStickerView, 5);
    sViewsWithIds.put(R.id.ivVideoSubtitlePlay, 6);
    sViewsWithIds.put(R.id.tvVideoSubtitleTime, 7);
    sViewsWithIds.put(R.id.ivVideoSubtitleText, 8);
    sViewsWithIds.put(R.id.ivVideoSubtitleSticker, 9);
    sViewsWithIds.put(R.id.tvVideoSubtitleAdd, 10);
    sViewsWithIds.put(R.id.rvVideoSubtitleSticker, 11);
    // The container id is read from another package's R class, not the app's own; slot 12 holds
    // the view that carries it.
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 12);
  }

  /**
   * Starts at -1, so the binding counts as pending even before invalidateAll sets it to 1;
   * executeBindings brings it back to 0.
   */
  public long mDirtyFlags = -1L;
  public ActivityVideoSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityVideoSubtitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: slot 12 (container) goes
    // first and slot 3 (the VideoView) goes last.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[12]
        , (StickerView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (StkRecycleView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextStickerView) bindings[5]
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
