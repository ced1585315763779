/*
 * Connects the music album screen's views to its binding. The static table assigns ten ids to
 * slots 1 to 10 of an 11-slot array that mapBindings fills. The private constructor casts each
 * slot to the type the parent expects, including a GL texture view and three lists. Binding work
 * reduces to a dirty flag word under the instance lock: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityMusicAlbumBindingImpl extends ActivityMusicAlbumBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivMusicAlbumBack, 1);
    sViewsWithIds.put(R.id.ivMusicAlbumConfirm, 2);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
    sViewsWithIds.put(R.id.glTextureView, 4);
    sViewsWithIds.put(R.id.rvTransition, 5);
    sViewsWithIds.put(R.id.rvFilter, 6);
    sViewsWithIds.put(R.id.rvMusic, 7);
    sViewsWithIds.put(R.id.ivMusicAlbumTransition, 8);
    sViewsWithIds.put(R.id.ivMusicAlbumFilter, 9);
    sViewsWithIds.put(R.id.ivMusicAlbumMusic, 10);
  }

  /**
   * All bits stay set until the constructor's invalidateAll narrows the value to 1.
   */
  public long mDirtyFlags = -1L;
  public ActivityMusicAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityMusicAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order groups views by type. Slots 9, 10 and 8 (filter, music and transition
    // icons) feed three consecutive image parameters, then slots 6, 7 and 5 supply the filter,
    // music and transition lists.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (GLTextureView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[8]
        , (StkRecycleView) bindings[6]
        , (StkRecycleView) bindings[7]
        , (StkRecycleView) bindings[5]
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
