/*
 * Hosts the screen where a user previews a video, lays text or image stickers over it and exports
 * the result. initView wires the player, a 500 ms progress label, overlay sizing and the click
 * handlers; the text tab launches AddTextActivity with request code 100, and the sticker tab adds
 * tapped drawables to the sticker view. Confirm picks StickerRenderCallback or
 * SubtitleRenderCallback and runs it through RxUtil. Those callbacks read videoWidth, videoHeight,
 * selectStickerIcon and the bindings, and write item and rotateAngle back here. The source path
 * and duration come in through static fields that initView reads.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerItem;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.bean.VideoStickerBean;
import flc.ast.databinding.ActivityVideoSubtitleBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class VideoSubtitleActivity extends BaseAc<ActivityVideoSubtitleBinding> {

    private List<VideoStickerBean> mVideoStickerBeanList;
    private VideoStickerAdapter mVideoStickerAdapter;
    private Handler mHandler;
    /**
     * Read in initView; an empty or null value closes the screen with a toast before the player is
     * set up.
     */
    public static String videoSubtitleUrl;
    /**
     * Total length in milliseconds, shown as the right half of the mm:ss time label.
     */
    public static long videoSubtitleTotalDuration;
    /**
     * Pixel size of the decoded video, filled in onPrepared and used by both render callbacks to
     * map overlays onto the frame.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Drawable id of the last tapped sticker; it is null until a sticker is tapped, and each tap
     * overwrites it.
     */
    Integer selectStickerIcon;
    /**
     * Written by StickerRenderCallback.accept from the last sticker in the bank, together with
     * item.
     */
    float rotateAngle;
    StickerItem item;

    @Override
    public int onCreate() {
        return R.layout.activity_video_subtitle;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeking to 1 ms on resume matches the position used after setting the path and on
        // completion.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timer task stops it from reposting itself after the screen is gone.
        stopTime();
    }

    @Override
    public int getPageType() {
        return 6;
    }

    private void getStickerData() {
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa1, "贴纸一", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa2, "贴纸二", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa3, "贴纸三", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa4, "贴纸四", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa5, "贴纸五", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa6, "贴纸六", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa7, "贴纸七", false));
        mVideoStickerBeanList.add(new VideoStickerBean(R.drawable.aa8, "贴纸八", false));
    }

    /**
     * Refreshes the label as position/total in mm:ss, e.g. 75000 ms played of 180000 gives
     * 01:15/03:00, then reposts itself every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSubtitleTime.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss") + "/" + TimeUtils.millis2String(videoSubtitleTotalDuration, "mm:ss"));
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // Posts without delay, so the label updates at once rather than after the first 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.event1Container);
        // This list is handed to the adapter below and filled by getStickerData.
        mVideoStickerBeanList = new ArrayList<>();
        mHandler = new Handler();
        mDataBinding.ivVideoSubtitleText.setSelected(true);
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        // Sizes both overlay views to the video view's laid-out bounds each time they change, so
        // overlay coordinates share the video view's frame used by ViewUtil.getRealRect.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 获取贴纸控件的布局参数
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.imgStickerView.getLayoutParams();
                // 设置贴纸控件的宽度为视频控件的画面宽度
                params.width = right - left;
                // 设置贴纸控件的高度为视频控件的画面高度
                params.height = bottom - top;
                mDataBinding.imgStickerView.setLayoutParams(params);
                mDataBinding.txtStickerView.setLayoutParams(params);
            }
        });
        mDataBinding.tvVideoSubtitleTime.setText("00:00" + "/" + TimeUtils.millis2String(videoSubtitleTotalDuration, "mm:ss"));
        if (TextUtils.isEmpty(videoSubtitleUrl)) {
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            // Returning after finish skips player setup and listener wiring for an unusable path.
            finish();
            return;
        }
        mDataBinding.videoView.setVideoPath(videoSubtitleUrl);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion, the label, play icon and position reset to the start and the
                // timer stops, so the next play tap starts again from 1 ms.
                mDataBinding.tvVideoSubtitleTime.setText("00:00" + "/" + TimeUtils.millis2String(videoSubtitleTotalDuration, "mm:ss"));
                mDataBinding.ivVideoSubtitlePlay.setImageResource(R.drawable.aabf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoSubtitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoSubtitleConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSubtitlePlay.setOnClickListener(this);
        mDataBinding.tvVideoSubtitleAdd.setOnClickListener(this);
        mDataBinding.ivVideoSubtitleText.setOnClickListener(this);
        mDataBinding.ivVideoSubtitleSticker.setOnClickListener(this);
        mDataBinding.rvVideoSubtitleSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mVideoStickerAdapter = new VideoStickerAdapter();
        mDataBinding.rvVideoSubtitleSticker.setAdapter(mVideoStickerAdapter);
        mVideoStickerAdapter.setNewInstance(mVideoStickerBeanList);
        mVideoStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used when tvVideoSubtitleAdd launches AddTextActivity.
        if (resultCode == RESULT_OK && requestCode == 100) {
            String content = data.getStringExtra("resultTextContent");
            String color = data.getStringExtra("resultTextColor");
            mDataBinding.txtStickerView.setText(content);
            // The returned color string must be in a form Color.parseColor accepts, such as
            // #FF0000.
            mDataBinding.txtStickerView.setTextColor(Color.parseColor(color));
        }
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSubtitleText:
                initControl();
                mDataBinding.ivVideoSubtitleText.setSelected(true);
                mDataBinding.tvVideoSubtitleAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.ivVideoSubtitlePlay:
                // Toggles playback; the icon, player state and label timer change together, so the
                // timer runs only while playing.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoSubtitlePlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoSubtitlePlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoSubtitleConfirm:
                // Empty text with stickers exports the stickers, and empty text without stickers
                // only shows a toast. Any text exports the text view, passing type 2 when stickers
                // also exist and 1 otherwise.
                if (TextUtils.isEmpty(mDataBinding.txtStickerView.getText())) {
                    boolean sticker = mDataBinding.imgStickerView.bank != null && mDataBinding.imgStickerView.bank.size() > 0;
                    if (sticker) {
                        mDataBinding.imgStickerView.setShowHelpToolFlag(false);
                        showVideoSticker();
                    } else {
                        ToastUtils.showShort("请先添加文字或者贴纸");
                    }
                } else {
                    mDataBinding.txtStickerView.setShowHelpBox(false);
                    boolean sticker = mDataBinding.imgStickerView.bank != null && mDataBinding.imgStickerView.bank.size() > 0;
                    if (sticker) {
                        showVideoSubtitle(2);
                    } else {
                        showVideoSubtitle(1);
                    }
                }
                break;
            case R.id.ivVideoSubtitleSticker:
                initControl();
                mDataBinding.ivVideoSubtitleSticker.setSelected(true);
                mDataBinding.rvVideoSubtitleSticker.setVisibility(View.VISIBLE);
                break;
            case R.id.tvVideoSubtitleAdd:
                Intent intent = new Intent(mContext, AddTextActivity.class);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Each tap adds another bitmap to the sticker view and records this icon id;
        // StickerRenderCallback later re-decodes that id, so the exported image follows the latest
        // tap.
        selectStickerIcon = mVideoStickerAdapter.getItem(position).icon;
        Resources res = getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, selectStickerIcon);
        mDataBinding.imgStickerView.addBitmap(bmp);
    }

    /**
     * Clears both tab selections and hides both tab panels; callers then select and show one.
     */
    private void initControl() {
        mDataBinding.ivVideoSubtitleText.setSelected(false);
        mDataBinding.ivVideoSubtitleSticker.setSelected(false);
        mDataBinding.tvVideoSubtitleAdd.setVisibility(View.GONE);
        mDataBinding.rvVideoSubtitleSticker.setVisibility(View.GONE);
    }

    /**
     * Shows the progress dialog, then hands StickerRenderCallback to RxUtil, which drives its
     * doBackground and accept stages.
     */
    final void showVideoSticker() {
        showDialog("正在生成字幕中...");
        RxUtil.create(new StickerRenderCallback(this));
    }

    /**
     * The type value is passed through unchanged to SubtitleRenderCallback.
     */
    private void showVideoSubtitle(int type) {
        showDialog("正在生成字幕中...");
        RxUtil.create(new SubtitleRenderCallback(this, type));
    }
}
