/*
 * Declares typed handles for the add-text screen's views: a container, an edit field, cancel and
 * confirm views, and a list. A subclass finds these views and passes them to the constructor,
 * which assigns each final field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAddTextBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final StkEditText etContent;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final StkRecycleView recyclerView;

  @NonNull
  public final TextView confirmView;

  /**
   * Passes the component, root and observed-field count to the base class before storing the
   * views. Because the fields are final, this is the only place they are set.
   */
  public ActivityAddTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, StkEditText etContent, TextView cancelView,
      StkRecycleView recyclerView, TextView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.etContent = etContent;
    this.cancelView = cancelView;
    this.recyclerView = recyclerView;
    this.confirmView = confirmView;
  }
}
