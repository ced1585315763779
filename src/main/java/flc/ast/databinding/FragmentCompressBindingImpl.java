/*
 * Binds the compress page. Three ids map to slots 1 to 3, mapBindings walks the root into a 4-slot
 * array, and those slots become the list, add-button and empty-image fields. The binding has no
 * variables, so invalidateAll sets the dirty flag and executeBindings clears it, with no view
 * updates in between.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkFrameLayout;

public class FragmentCompressBindingImpl extends FragmentCompressBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compressList, 1);
    // The add button's id is ivCompressAdd, yet it reaches the addImage field through slot 2.
    sViewsWithIds.put(R.id.ivCompressAdd, 2);
    sViewsWithIds.put(R.id.noDataImage, 3);
  }

  public long mDirtyFlags = -1L;
  public FragmentCompressBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private FragmentCompressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    ((StkFrameLayout) bindings[0]).setTag(null);
    // Runs after the casts, so the root is tagged with a fully built binding; invalidateAll then
    // requests the first pass.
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
