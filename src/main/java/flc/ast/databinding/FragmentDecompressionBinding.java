/*
 * Holds the decompression page's list, add button and empty-state image as final view fields,
 * which a subclass sets once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDecompressionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView decompressionList;

  /**
   * The Impl fills this field from the view whose id is ivDecompressionAdd.
   */
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView noDataImage;

  public FragmentDecompressionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView decompressionList, ImageView addImage, ImageView noDataImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decompressionList = decompressionList;
    this.addImage = addImage;
    this.noDataImage = noDataImage;
  }
}
