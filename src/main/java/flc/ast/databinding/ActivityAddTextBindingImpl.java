/*
 * Builds the add-text binding from an inflated view tree. A static id table tells mapBindings
 * which array slot each view goes in, and the private constructor casts those slots into the
 * parent's typed fields. Binding state is only a dirty flag word. invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package flc.ast.databinding;

import adaiqil.dndlql.wdoff.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityAddTextBindingImpl extends ActivityAddTextBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array, leaving slot 0 for the root layout. The
    // container id comes from another library's R class rather than the app's.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivAddTextCancel, 1);
    sViewsWithIds.put(R.id.tvAddTextConfirm, 2);
    sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
    sViewsWithIds.put(R.id.etAddTextContent, 4);
    sViewsWithIds.put(R.id.rvAddText, 5);
  }

  public long mDirtyFlags = -1L;
  public ActivityAddTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five ids in the table. For example, R.id.etAddTextContent
    // lands in bindings[4] and becomes etContent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityAddTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (StkRelativeLayout) bindings[3]
        , (StkEditText) bindings[4]
        , (TextView) bindings[1]
        , (StkRecycleView) bindings[5]
        , (TextView) bindings[2]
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
