/*
 * Holds the photo screen's back view and image view. Both are assigned once in the constructor,
 * after the base class receives the root and observed-field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView backView;

  @NonNull
  public final ImageView imageView;

  public ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.imageView = imageView;
  }
}
