/*
 * Holds direct references to the views of a picture-compression screen, so code reaches them
 * without lookups by id. The constructor receives every view already resolved and stores each in a
 * final field. ViewDataBinding's constructor keeps the root view and binding component. The text
 * views come in original and compressed pairs for resolution and for size.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCompressPictureBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final RoundImageView ivPicture;

  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final ImageView confirmView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCompressResolution;

  @NonNull
  public final TextView tvCompressSize;

  @NonNull
  public final TextView tvOriginalResolution;

  @NonNull
  public final TextView tvOriginalSize;

  @NonNull
  public final TextView tvProgress;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it tracks. Views are
   * assigned to the field of the same name, so callers must keep this parameter order. The four
   * TextView arguments share one type, and a swap would compile without error.
   */
  public ActivityCompressPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, RoundImageView ivPicture, ImageView cancelView,
      ImageView confirmView, SeekBar seekBar, TextView tvCompressResolution,
      TextView tvCompressSize, TextView tvOriginalResolution, TextView tvOriginalSize,
      TextView tvProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivPicture = ivPicture;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.seekBar = seekBar;
    this.tvCompressResolution = tvCompressResolution;
    this.tvCompressSize = tvCompressSize;
    this.tvOriginalResolution = tvOriginalResolution;
    this.tvOriginalSize = tvOriginalSize;
    this.tvProgress = tvProgress;
  }
}
