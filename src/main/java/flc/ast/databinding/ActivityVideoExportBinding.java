/*
 * Holds the export screen's single confirm image as a final field. It is set in the constructor
 * after the base class takes the root and observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoExportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView confirmView;

  public ActivityVideoExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView confirmView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmView = confirmView;
  }
}
