/*
 * Holds typed references to the views of a music-album screen. These are a GLTextureView, back and
 * confirm buttons, three more image buttons named for filter, music and transition, and three
 * recycler lists. The constructor stores each view once in a final field, after ViewDataBinding
 * has taken the root view and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.photomovie.render.GLTextureView;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMusicAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final GLTextureView glTextureView;

  @NonNull
  public final ImageView ivMusicAlbumBack;

  @NonNull
  public final ImageView ivMusicAlbumConfirm;

  @NonNull
  public final ImageView ivMusicAlbumFilter;

  @NonNull
  public final ImageView ivMusicAlbumMusic;

  @NonNull
  public final ImageView ivMusicAlbumTransition;

  @NonNull
  public final StkRecycleView rvFilter;

  @NonNull
  public final StkRecycleView rvMusic;

  @NonNull
  public final StkRecycleView rvTransition;

  /**
   * Each view argument is assigned to the field of the same name, so callers must keep this order.
   * The five ImageViews and the three StkRecycleViews share types, so a swap would still compile.
   */
  public ActivityMusicAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, GLTextureView glTextureView, ImageView ivMusicAlbumBack,
      ImageView ivMusicAlbumConfirm, ImageView ivMusicAlbumFilter, ImageView ivMusicAlbumMusic,
      ImageView ivMusicAlbumTransition, StkRecycleView rvFilter, StkRecycleView rvMusic,
      StkRecycleView rvTransition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.glTextureView = glTextureView;
    this.ivMusicAlbumBack = ivMusicAlbumBack;
    this.ivMusicAlbumConfirm = ivMusicAlbumConfirm;
    this.ivMusicAlbumFilter = ivMusicAlbumFilter;
    this.ivMusicAlbumMusic = ivMusicAlbumMusic;
    this.ivMusicAlbumTransition = ivMusicAlbumTransition;
    this.rvFilter = rvFilter;
    this.rvMusic = rvMusic;
    this.rvTransition = rvTransition;
  }
}
