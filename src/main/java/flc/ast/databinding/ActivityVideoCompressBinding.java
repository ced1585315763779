/*
 * Holds typed references to the views of a video-compression screen. It has a VideoView with a
 * play button, a position SeekBar with current-time and duration texts, and two more SeekBars for
 * bit rate and resolution with their value texts. It also has original and compressed resolution
 * and size texts. The constructor stores each view once in a final field, after ViewDataBinding
 * takes the root view and binding component.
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

public abstract class ActivityVideoCompressBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout titleBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView confirmView;

  @NonNull
  public final ImageView playView;

  /**
   * Three SeekBars share one type, so only the constructor's argument order keeps them apart:
   * bitRate first, then resolution, then video.
   */
  @NonNull
  public final SeekBar bitRateSeekBar;

  @NonNull
  public final SeekBar resolutionSeekBar;

  @NonNull
  public final SeekBar videoSeekBar;

  /**
   * Eight TextViews arrive in a fixed order. A mix-up would still compile and would write each
   * value into the wrong view.
   */
  @NonNull
  public final TextView bitRateValueText;

  @NonNull
  public final TextView compressResolutionText;

  @NonNull
  public final TextView compressSizeText;

  @NonNull
  public final TextView originalResolutionText;

  @NonNull
  public final TextView originalSizeText;

  @NonNull
  public final TextView resolutionValueText;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final VideoView videoView;

  /**
   * The first view argument is titleBar, not a container field as in the other screens, and the
   * VideoView comes last.
   */
  public ActivityVideoCompressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout titleBar, ImageView backView, ImageView confirmView, ImageView playView,
      SeekBar bitRateSeekBar, SeekBar resolutionSeekBar, SeekBar videoSeekBar,
      TextView bitRateValueText, TextView compressResolutionText, TextView compressSizeText,
      TextView originalResolutionText, TextView originalSizeText, TextView resolutionValueText,
      TextView currentTimeText, TextView durationText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.backView = backView;
    this.confirmView = confirmView;
    this.playView = playView;
    this.bitRateSeekBar = bitRateSeekBar;
    this.resolutionSeekBar = resolutionSeekBar;
    this.videoSeekBar = videoSeekBar;
    this.bitRateValueText = bitRateValueText;
    this.compressResolutionText = compressResolutionText;
    this.compressSizeText = compressSizeText;
    this.originalResolutionText = originalResolutionText;
    this.originalSizeText = originalSizeText;
    this.resolutionValueText = resolutionValueText;
    this.currentTimeText = currentTimeText;
    this.durationText = durationText;
    this.videoView = videoView;
  }
}
