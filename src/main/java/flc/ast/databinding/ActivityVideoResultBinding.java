/*
 * Holds typed references to the views of a result-playback screen: back, confirm and play buttons,
 * a VideoView, a SeekBar and two time texts. The constructor stores each view once in a final
 * field, after ViewDataBinding takes the root view and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVideoResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoResultBack;

  @NonNull
  public final ImageView ivVideoResultConfirm;

  @NonNull
  public final ImageView ivVideoResultPlay;

  @NonNull
  public final SeekBar sbVideoResult;

  @NonNull
  public final TextView tvVideoResultCurrentTime;

  @NonNull
  public final TextView tvVideoResultTotalTime;

  @NonNull
  public final VideoView videoViewResult;

  /**
   * The three ImageViews share a type, so only this order (back, confirm, play) keeps them on the
   * right fields. The same holds for the current and total time TextViews.
   */
  public ActivityVideoResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVideoResultBack, ImageView ivVideoResultConfirm, ImageView ivVideoResultPlay, SeekBar sbVideoResult, TextView tvVideoResultCurrentTime, TextView tvVideoResultTotalTime, VideoView videoViewResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoResultBack = ivVideoResultBack;
    this.ivVideoResultConfirm = ivVideoResultConfirm;
    this.ivVideoResultPlay = ivVideoResultPlay;
    this.sbVideoResult = sbVideoResult;
    this.tvVideoResultCurrentTime = tvVideoResultCurrentTime;
    this.tvVideoResultTotalTime = tvVideoResultTotalTime;
    this.videoViewResult = videoViewResult;
  }
}
