/*
 * Holds typed references to the views of a video-picking screen: back and confirm buttons, an
 * image view named noPermissionView, two recycler lists and a tips text. Each reference is set
 * once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelectVideoBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView noPermissionView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView confirmView;

  @NonNull
  public final StkRecycleView addVideoRecycler;

  @NonNull
  public final StkRecycleView showVideoRecycler;

  @NonNull
  public final TextView tipsText;

  /**
   * The two recycler arguments share a type, so only this order keeps addVideoRecycler and
   * showVideoRecycler on their own fields.
   */
  public ActivitySelectVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView noPermissionView, ImageView backView,
      ImageView confirmView, StkRecycleView addVideoRecycler, StkRecycleView showVideoRecycler,
      TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.noPermissionView = noPermissionView;
    this.backView = backView;
    this.confirmView = confirmView;
    this.addVideoRecycler = addVideoRecycler;
    this.showVideoRecycler = showVideoRecycler;
    this.tipsText = tipsText;
  }
}
