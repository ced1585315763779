/*
 * Holds the picture grid's RecyclerView as its single final field, passed in once by a subclass
 * through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPictureBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPicture;

  public FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPicture = rvPicture;
  }
}
