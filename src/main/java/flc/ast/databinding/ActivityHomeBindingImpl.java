/*
 * Wires the home layout's views into ActivityHomeBinding and tracks one dirty flag. mapBindings
 * walks the root and fills a 7-slot array: slot 0 is the root and slots 1 to 6 are the views
 * listed in sViewsWithIds. The private constructor casts those slots into the parent's fields.
 * With no variables to bind, executeBindings only clears the flag.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. The container id comes from another
    // library's R class and takes slot 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvHomeAlbum, 1);
    sViewsWithIds.put(R.id.tvHomeSubtitle, 2);
    sViewsWithIds.put(R.id.tvHomeSplit, 3);
    sViewsWithIds.put(R.id.tvHomeTailor, 4);
    sViewsWithIds.put(R.id.tvHomeSpeed, 5);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 6);
  }

  /**
   * Starts at -1, all bits set, so the binding counts as pending even before invalidateAll sets it
   * to 1.
   */
  public long mDirtyFlags = -1L;
  public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order. For example, container, the first view argument, is
    // read from slot 6, and tvHomeSpeed from slot 5.
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    ((StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the flag under the same lock that executeBindings uses to clear it. requestRebind then
    // asks ViewDataBinding to schedule a binding pass.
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
