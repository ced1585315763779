/*
 * Lets the user preview the video at the static videoCompressUrl, pick resolution and bitrate
 * scales with two sliders, see the expected resolution and size, and start a compression. initData
 * reads metadata and file length in the background and fills the original and target labels.
 * initView wires the player, the playback seek bar and both sliders. Slider moves update the
 * shared scale fields and mVideoBitrate, which the confirm click passes to the video editor. While
 * playing, a handler task repeats every 500 ms to move the time label and the seek bar.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorHolder;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCompressBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;

public class VideoCompressActivity extends BaseAc<ActivityVideoCompressBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Top value of both sliders; the labels add 10 to the progress, so 0..90 shows as 10%..100%,
     * and the top value gives a scale of 1.
     */
    private static final int MAX_PROGRESS = 90;

    /**
     * Null until the background load in initData finishes, or if reading failed; the resolution
     * slider skips its label update while it is null.
     */
    private MediaMetadataInfo mMetadataInfo;
    /**
     * The source bitrate, kept as the base for the bitrate slider; mVideoBitrate is the scaled
     * value that confirm passes to compressVideo, equal to the source until the slider moves.
     */
    private int mOriVideoBitrate;
    private int mVideoBitrate;
    /**
     * File length in bytes, written on the background thread and read in accept and
     * updateCompressFileSize.
     */
    private long mVideoSize;
    private Handler mHandler;
    /**
     * Copies the player position into the time label and the seek bar, then posts itself again
     * after 500 ms, so it keeps running until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtils.millis2String(mDataBinding.videoView.getCurrentPosition(), "mm:ss"));
            mDataBinding.videoSeekBar.setProgress(mDataBinding.videoView.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes every pending post of the task, which ends the loop.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Both scales start at 1 to match the sliders' starting value; confirm and the size estimate
     * read them.
     */
    private float mResolutionScale = 1f;
    private float mBitrateScale = 1f;

    /**
     * Frame size from MediaPlayer once it is prepared; confirm scales these, while the slider
     * label scales the metadata dimensions.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Source path set by the caller before launch; initData, initView and the compress call all
     * read it.
     */
    public static String videoCompressUrl;

    @Override
    public void initData() {
        // Returns before any background work when no path was given, so every label keeps its
        // layout text.
        if (TextUtils.isEmpty(videoCompressUrl)){
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            return;
        }
        // Metadata and length are read off the main thread; accept then fills the labels with the
        // result.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                MediaMetadataInfo metadataInfo = MediaUtil.getMediaMetadataInfo(videoCompressUrl);
                mVideoSize = FileUtils.getLength(videoCompressUrl);
                emitter.onNext(metadataInfo);
            }

            @Override
            public void accept(MediaMetadataInfo metadataInfo) {
                mMetadataInfo = metadataInfo;
                // With no metadata the resolution labels keep their layout text and both bitrate
                // fields stay at 0.
                if (metadataInfo != null) {
                    mOriVideoBitrate = mVideoBitrate = metadataInfo.getBitrate();
                    mDataBinding.originalResolutionText.setText("分辨率:" + metadataInfo.getWidth() + "*" + metadataInfo.getHeight());
                    mDataBinding.compressResolutionText.setText("分辨率:" + metadataInfo.getWidth() + "*" + metadataInfo.getHeight());
                }
                // Both size labels start equal, since both scales are 1 at this point.
                String videoSizeStr = ConvertUtils.byte2FitMemorySize(mVideoSize, 2);
                mDataBinding.originalSizeText.setText("文件大小:" + videoSizeStr);
                mDataBinding.compressSizeText.setText("文件大小:" + videoSizeStr);
            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.titleBar);
        // Created on the main thread, so mTaskUpdateTime runs on its looper and can touch views.
        mHandler = new Handler();
        // Set before setVideoPath so that the frame size is captured when preparation finishes.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        mDataBinding.durationText.setText(TimeUtils.millis2String(MediaUtil.getDuration(videoCompressUrl), "mm:ss"));
        if (TextUtils.isEmpty(videoCompressUrl)){
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            return;
        }
        mDataBinding.videoView.setVideoPath(videoCompressUrl);
        mDataBinding.videoView.seekTo(1);
        // The max is the duration in milliseconds, so a progress value is a position the VideoView
        // can seek to directly.
        mDataBinding.videoSeekBar.setMax((int) MediaUtil.getDuration(videoCompressUrl));
        // On completion the icon, time label and position reset and the update loop ends, so a
        // later play click starts afresh.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.playView.setImageResource(R.drawable.aabf);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.confirmView.setOnClickListener(this);
        mDataBinding.playView.setOnClickListener(this);
        mDataBinding.videoSeekBar.setOnSeekBarChangeListener(this);

        // setProgress runs before the listener is attached, so no callback fires for the starting
        // value.
        mDataBinding.resolutionSeekBar.setMax(MAX_PROGRESS);
        mDataBinding.resolutionSeekBar.setProgress(MAX_PROGRESS);
        mDataBinding.resolutionSeekBar.setOnSeekBarChangeListener(this);

        mDataBinding.bitRateSeekBar.setMax(MAX_PROGRESS);
        mDataBinding.bitRateSeekBar.setProgress(MAX_PROGRESS);
        mDataBinding.bitRateSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoCompressConfirm:
                // Each onProgress call replaces the dialog text; success and failure both dismiss
                // it.
                showDialog("正在压缩0%");
                // The result is truncated toward zero, so 1080 * 0.55 gives 594, and an odd size is
                // rounded up to even as the label shows it.
                int width = (int) (videoWidth * mResolutionScale);
                width = width % 2 != 0 ? width + 1 : width;
                int height = (int) (videoHeight * mResolutionScale);
                height = height % 2 != 0 ? height + 1 : height;
                VideoEditorHolder.videoEditor.compressVideo(videoCompressUrl, width, height, mVideoBitrate, new IEditorListener() {
                    @Override
                    public void onProgress(int progress) {
                        showDialog("正在压缩" + progress + "%");
                    }

                    @Override
                    public void onFailed(String message) {
                        ToastUtils.showShort("压缩失败，请换个视频再次尝试");
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess(String outputPath) {
                        // The editor output is copied to a new .mp4 path under /appCompress before
                        // the broadcast and finish.
                        FileUtils.copy(outputPath, FileUtil.generateFilePath("/appCompress", ".mp4"));
                        ToastUtils.showShort("视频压缩成功");
                        dismissDialog();
                        Intent intent = new Intent();
                        // Receivers registered for this action get the compressSuccess extra set
                        // to "1".
                        intent.setAction("jason.broadcast.compressSuccess");
                        intent.putExtra("compressSuccess", "1");
                        sendBroadcast(intent);
                        finish();
                    }
                });
                break;
            case R.id.ivVideoCompressPlay:
                // The toggle follows the current state: pausing also stops the update loop,
                // starting begins it, and the icon swaps between the two drawables.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playView.setImageResource(R.drawable.aabf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playView.setImageResource(R.drawable.aazt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending updates so that no more are posted once the screen is gone.
        stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_compress;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        if (id == R.id.sbResolvingPower) {
            if (!fromUser) return;
            // progress 0..MAX_PROGRESS maps to a scale of 0.1..1.0
            mResolutionScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1f, MAX_PROGRESS);
            // Progress 45 shows as 55%.
            mDataBinding.resolutionValueText.setText((progress + 10) + "%");
            if (mMetadataInfo == null) return;
            // round odd dimensions up to even values
            int width = (int) (mMetadataInfo.getWidth() * mResolutionScale);
            // Odd sizes round up here and in the output, so a computed 405 shows as 406.
            width = width % 2 != 0 ? width + 1 : width;
            int height = (int) (mMetadataInfo.getHeight() * mResolutionScale);
            height = height % 2 != 0 ? height + 1 : height;
            mDataBinding.compressResolutionText.setText("分辨率:" + width + "*" + height);
            updateCompressFileSize();
        } else if (id == R.id.sbBitRate) {
            if (!fromUser) return;
            mBitrateScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1f, MAX_PROGRESS);
            // For example, a 4,000,000 bps source at scale 0.5 gives 2,000,000, the value confirm
            // sends.
            mVideoBitrate = (int) (mOriVideoBitrate * mBitrateScale);
            mDataBinding.bitRateValueText.setText((progress + 10) + "%");
            updateCompressFileSize();
        }
    }

    /**
     * Multiplies the source length by both scales, so 100 MB at resolution 0.5 and bitrate 0.5
     * shows as 25 MB.
     */
    private void updateCompressFileSize() {
        // estimated output size, scaled by both resolution and bitrate
        long compressSize = (long) (mVideoSize * mResolutionScale * mBitrateScale);
        String compressSizeStr = ConvertUtils.byte2FitMemorySize(compressSize, 2);
        mDataBinding.compressSizeText.setText("文件大小:" + compressSizeStr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeks back to 1 ms each time the screen returns to the foreground.
        mDataBinding.videoView.seekTo(1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int id = seekBar.getId();
        // Seeks only when the thumb is released, not at each drag step; progress is already in
        // milliseconds.
        if (id == R.id.sbVideoCompress) {
            mDataBinding.videoView.seekTo(seekBar.getProgress());
        }
    }
}
