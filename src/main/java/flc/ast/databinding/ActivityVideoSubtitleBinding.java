/*
 * Holds typed references to the views of a video-subtitle screen. These are a VideoView with a
 * play button and time text, back and confirm buttons, an image StickerView and a TextStickerView,
 * and a sticker recycler list. There are also text controls named for sticker, text and add. The
 * constructor stores each view once in a final field, after ViewDataBinding takes the root view
 * and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout event1Container;

  /**
   * imgStickerView and txtStickerView are different types, StickerView and TextStickerView, so
   * they cannot be swapped without a compile error.
   */
  @NonNull
  public final StickerView imgStickerView;

  @NonNull
  public final ImageView ivVideoSubtitleBack;

  @NonNull
  public final ImageView ivVideoSubtitleConfirm;

  @NonNull
  public final ImageView ivVideoSubtitlePlay;

  /**
   * Despite the iv prefix, both ivVideoSubtitleSticker and ivVideoSubtitleText are TextViews, and
   * the layout must supply TextViews for them.
   */
  @NonNull
  public final TextView ivVideoSubtitleSticker;

  @NonNull
  public final TextView ivVideoSubtitleText;

  @NonNull
  public final StkRecycleView rvVideoSubtitleSticker;

  @NonNull
  public final TextView tvVideoSubtitleAdd;

  @NonNull
  public final TextView tvVideoSubtitleTime;

  @NonNull
  public final TextStickerView txtStickerView;

  @NonNull
  public final VideoView videoView;

  /**
   * Five TextView arguments share a type and must stay in this order. They are
   * ivVideoSubtitleSticker, ivVideoSubtitleText, tvVideoSubtitleAdd and tvVideoSubtitleTime, with
   * the three ImageViews before them. A swap compiles but assigns views to the wrong fields.
   */
  public ActivityVideoSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout event1Container, StickerView imgStickerView, ImageView ivVideoSubtitleBack,
      ImageView ivVideoSubtitleConfirm, ImageView ivVideoSubtitlePlay,
      TextView ivVideoSubtitleSticker, TextView ivVideoSubtitleText,
      StkRecycleView rvVideoSubtitleSticker, TextView tvVideoSubtitleAdd,
      TextView tvVideoSubtitleTime, TextStickerView txtStickerView, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.imgStickerView = imgStickerView;
    this.ivVideoSubtitleBack = ivVideoSubtitleBack;
    this.ivVideoSubtitleConfirm = ivVideoSubtitleConfirm;
    this.ivVideoSubtitlePlay = ivVideoSubtitlePlay;
    this.ivVideoSubtitleSticker = ivVideoSubtitleSticker;
    this.ivVideoSubtitleText = ivVideoSubtitleText;
    this.rvVideoSubtitleSticker = rvVideoSubtitleSticker;
    this.tvVideoSubtitleAdd = tvVideoSubtitleAdd;
    this.tvVideoSubtitleTime = tvVideoSubtitleTime;
    this.txtStickerView = txtStickerView;
    this.videoView = videoView;
  }
}
