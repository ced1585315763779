/*
 * Declares the tailor screen's binding as a holder of final view references. A subclass finds the
 * views and passes them through the constructor, which stores each one once, so the fields never
 * change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoTailorBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivVideoTailorBack;

  @NonNull
  public final ImageView ivVideoTailorConfirm;

  @NonNull
  public final ImageView ivVideoTailorPlay;

  /**
   * The start and end bars are separate fields, and the constructor takes the end bar before the
   * start bar.
   */
  @NonNull
  public final SeekBar sbVideoTailorEnd;

  @NonNull
  public final SeekBar sbVideoTailorStart;

  @NonNull
  public final TextView tvVideoTailorRange;

  @NonNull
  public final TextView tvVideoTailorTime;

  @NonNull
  public final VideoView videoViewTailor;

  /**
   * _localFieldCount goes to the base class as the number of observed fields, and the subclass
   * shown passes 0. Each view argument must already be the matching view from the inflated layout.
   */
  public ActivityVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivVideoTailorBack, ImageView ivVideoTailorConfirm, ImageView ivVideoTailorPlay, SeekBar sbVideoTailorEnd, SeekBar sbVideoTailorStart, TextView tvVideoTailorRange, TextView tvVideoTailorTime, VideoView videoViewTailor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoTailorBack = ivVideoTailorBack;
    this.ivVideoTailorConfirm = ivVideoTailorConfirm;
    this.ivVideoTailorPlay = ivVideoTailorPlay;
    this.sbVideoTailorEnd = sbVideoTailorEnd;
    this.sbVideoTailorStart = sbVideoTailorStart;
    this.tvVideoTailorRange = tvVideoTailorRange;
    this.tvVideoTailorTime = tvVideoTailorTime;
    this.videoViewTailor = videoViewTailor;
  }
}
