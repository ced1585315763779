/*
 * Holds typed references to the views of a video-split screen. These are a VideoView with play
 * button, a SeekBar with current and total time texts, back and confirm buttons, two image views
 * named One and Two, and an exchange control between them. The constructor stores each view once
 * in a final field, after ViewDataBinding takes the root view and binding component.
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

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout eventContainer;

  @NonNull
  public final ImageView ivVideoSplitBack;

  @NonNull
  public final ImageView ivVideoSplitConfirm;

  /**
   * Despite its iv prefix this field is a TextView, so it must be bound to a TextView in the
   * layout.
   */
  @NonNull
  public final TextView ivVideoSplitExchange;

  @NonNull
  public final ImageView ivVideoSplitOne;

  @NonNull
  public final ImageView ivVideoSplitPlay;

  @NonNull
  public final ImageView ivVideoSplitTwo;

  @NonNull
  public final SeekBar sbVideoSplit;

  @NonNull
  public final TextView tvVideoSplitCurrentTime;

  @NonNull
  public final TextView tvVideoSplitTotalTime;

  @NonNull
  public final VideoView videoViewSplit;

  /**
   * Five ImageViews and three TextViews share types here. Only this exact argument order keeps
   * each view on its same-named field; a swap would compile without error.
   */
  public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout eventContainer, ImageView ivVideoSplitBack, ImageView ivVideoSplitConfirm, TextView ivVideoSplitExchange, ImageView ivVideoSplitOne, ImageView ivVideoSplitPlay, ImageView ivVideoSplitTwo, SeekBar sbVideoSplit, TextView tvVideoSplitCurrentTime, TextView tvVideoSplitTotalTime, VideoView videoViewSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = eventContainer;
    this.ivVideoSplitBack = ivVideoSplitBack;
    this.ivVideoSplitConfirm = ivVideoSplitConfirm;
    this.ivVideoSplitExchange = ivVideoSplitExchange;
    this.ivVideoSplitOne = ivVideoSplitOne;
    this.ivVideoSplitPlay = ivVideoSplitPlay;
    this.ivVideoSplitTwo = ivVideoSplitTwo;
    this.sbVideoSplit = sbVideoSplit;
    this.tvVideoSplitCurrentTime = tvVideoSplitCurrentTime;
    this.tvVideoSplitTotalTime = tvVideoSplitTotalTime;
    this.videoViewSplit = videoViewSplit;
  }
}
