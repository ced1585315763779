/*
 * Gives a home screen typed access to its root container and five text views. The constructor
 * stores each view once in a final field, after ViewDataBinding has taken the root view and
 * binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final TextView tvHomeAlbum;

  @NonNull
  public final TextView tvHomeSpeed;

  @NonNull
  public final TextView tvHomeSplit;

  @NonNull
  public final TextView tvHomeSubtitle;

  @NonNull
  public final TextView tvHomeTailor;

  /**
   * Arguments after _localFieldCount go to the same-named fields in order. The five TextViews
   * share a type, so swapping two of them compiles but puts each view on the wrong field.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, TextView tvHomeAlbum, TextView tvHomeSpeed,
      TextView tvHomeSplit, TextView tvHomeSubtitle, TextView tvHomeTailor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvHomeAlbum = tvHomeAlbum;
    this.tvHomeSpeed = tvHomeSpeed;
    this.tvHomeSplit = tvHomeSplit;
    this.tvHomeSubtitle = tvHomeSubtitle;
    this.tvHomeTailor = tvHomeTailor;
  }
}
