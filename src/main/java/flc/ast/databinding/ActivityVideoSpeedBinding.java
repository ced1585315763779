/*
 * Holds typed references to the views of a speed-change screen: back, confirm and play buttons, a
 * RadioGroup of choices, a time text and a VideoView. The constructor stores each view once in a
 * final field, after ViewDataBinding takes the root view and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivVideoSpeedBack;

  @NonNull
  public final ImageView ivVideoSpeedConfirm;

  @NonNull
  public final ImageView ivVideoSpeedPlay;

  @NonNull
  public final RadioGroup rgVideoSpeed;

  @NonNull
  public final TextView tvVideoSpeedTime;

  @NonNull
  public final VideoView videoViewSpeed;

  /**
   * The three ImageViews share a type, so the order back, confirm, play is what keeps each on its
   * own field. The other arguments follow, each going to the field of the same name.
   */
  public ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivVideoSpeedBack, ImageView ivVideoSpeedConfirm, ImageView ivVideoSpeedPlay, RadioGroup rgVideoSpeed, TextView tvVideoSpeedTime, VideoView videoViewSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivVideoSpeedBack = ivVideoSpeedBack;
    this.ivVideoSpeedConfirm = ivVideoSpeedConfirm;
    this.ivVideoSpeedPlay = ivVideoSpeedPlay;
    this.rgVideoSpeed = rgVideoSpeed;
    this.tvVideoSpeedTime = tvVideoSpeedTime;
    this.videoViewSpeed = videoViewSpeed;
  }
}
