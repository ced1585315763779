/*
 * Holds the compress page's list, add button and empty-state image as final view fields, set once
 * by a subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCompressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView compressList;

  /**
   * The Impl fills this field from the view whose id is ivCompressAdd.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView noDataImage;

  public FragmentCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView compressList, ImageView addImage, ImageView noDataImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compressList = compressList;
    this.addImage = addImage;
    this.noDataImage = noDataImage;
  }
}
