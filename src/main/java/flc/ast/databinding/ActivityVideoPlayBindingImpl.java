/*
 * Wires the playback layout into ActivityVideoPlayBinding. mapBindings fills a 2-slot array from
 * the root: slot 0 is the root and slot 1 is the view with id videoPlayer. The private constructor
 * passes slot 1 to the parent. With no variables to bind, the dirty flag is the only state.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.videoPlayer, 1);
  }

  /**
   * Set to 1 by invalidateAll and to 0 by executeBindings. hasPendingBindings reports true
   * whenever it is nonzero, including the starting -1.
   */
  public long mDirtyFlags = -1L;
  public ActivityVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (StandardGSYVideoPlayer) bindings[1]
        );
    ((StandardGSYVideoPlayer) bindings[0]).setTag(null);
    // Tags the root so that DataBindingUtil can later find this binding from the view.
    // invalidateAll then queues the first binding pass.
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
