/*
 * Two seek bars share one listener: any change rewrites the range label from both bars, and
 * releasing a bar seeks the preview to that bar's position. Play/pause and a half-second time
 * label work as on the speed screen. Confirm rejects an empty or reversed range, then asks the
 * shared video editor to cut from start to end. It then opens VideoResultActivity with the output
 * path and type 4.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorHolder;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoTailorBinding;

/**
 * Keeps the part of the video at videoTailorUrl between the start and end bars (in ms); both
 * static fields are set before this screen starts.
 */
public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> {

    public static String videoTailorUrl;
    /**
     * Length in ms; it sets both bars' maximum and the right side of the time label.
     */
    public static long videoTailorTotalDuration;

    private Handler mHandler;
    /**
     * Runs every 500 ms until it is removed on pause, on completion or in onDestroy.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTailorTime.setText(TimeUtils.millis2String(mDataBinding.videoViewTailor.getCurrentPosition(), "mm:ss") + "/" + TimeUtils.millis2String(videoTailorTotalDuration, "mm:ss"));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Made before the early return so onDestroy can always remove the task.
        mHandler = new Handler();
        mDataBinding.tvVideoTailorTime.setText("00:00/" + TimeUtils.millis2String(videoTailorTotalDuration, "mm:ss"));
        if (TextUtils.isEmpty(videoTailorUrl)) {
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            finish();
            return;
        }
        mDataBinding.videoViewTailor.setVideoPath(videoTailorUrl);
        // Shows the first frame without starting playback.
        mDataBinding.videoViewTailor.seekTo(1);
        mDataBinding.videoViewTailor.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aabf);
                // Rewinds and stops the time label at the end of the video.
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reads both bars whichever one moved; for example, start 30000 and end 90000 show
                // 00:30 - 01:30.
                mDataBinding.tvVideoTailorRange.setText(TimeUtils.millis2String(mDataBinding.sbVideoTailorStart.getProgress(), "mm:ss")
                        + " - " + TimeUtils.millis2String(mDataBinding.sbVideoTailorEnd.getProgress(), "mm:ss"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //预览所选位置
                mDataBinding.videoViewTailor.seekTo(seekBar.getProgress());
            }
        };
        // Attached before the maximum and progress are set, so setting the end bar below fills in
        // the range label.
        mDataBinding.sbVideoTailorStart.setOnSeekBarChangeListener(listener);
        mDataBinding.sbVideoTailorEnd.setOnSeekBarChangeListener(listener);
        // Both bars count milliseconds, from 0 to the full length.
        mDataBinding.sbVideoTailorStart.setMax((int) videoTailorTotalDuration);
        mDataBinding.sbVideoTailorEnd.setMax((int) videoTailorTotalDuration);
        // Set after setMax, since a SeekBar clamps progress to its max; the default range is the
        // whole video.
        mDataBinding.sbVideoTailorEnd.setProgress((int) videoTailorTotalDuration);
        mDataBinding.ivVideoTailorBack.setOnClickListener(this);
        mDataBinding.ivVideoTailorPlay.setOnClickListener(this);
        mDataBinding.ivVideoTailorConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoTailorBack:
                finish();
                break;
            case R.id.ivVideoTailorPlay:
                if (mDataBinding.videoViewTailor.isPlaying()) {
                    mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoViewTailor.pause();
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivVideoTailorPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoViewTailor.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            case R.id.ivVideoTailorConfirm:
                // Both positions are in ms, as the bars hold them; for example, start 5000 and end
                // 5000 is refused, while 5000 to 12000 cuts seven seconds.
                int start = mDataBinding.sbVideoTailorStart.getProgress();
                int end = mDataBinding.sbVideoTailorEnd.getProgress();
                if (end <= start) {
                    ToastUtils.showShort("结束时间需晚于开始时间");
                    break;
                }
                showDialog("正在裁剪视频0%");
                // The editor's progress, failure and success calls update the dialog, show a
                // toast, or hand the result on.
                VideoEditorHolder.videoEditor.cut(videoTailorUrl, start, end, new IEditorListener() {
                    @Override
                    public void onProgress(int progress) {
                        showDialog("正在裁剪视频" + progress + "%");
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        dismissDialog();
                        ToastUtils.showShort("视频裁剪失败，请换个视频尝试");
                    }

                    @Override
                    public void onSuccess(String outPath) {
                        dismissDialog();
                        VideoResultActivity.videoResultUrl = outPath;
                        // Type 4 is the trim entry's number, as in HomeActivity's selectMedia(4).
                        VideoResultActivity.videoResultType = 4;
                        startActivity(VideoResultActivity.class);
                    }
                });
                break;
        }
    }
}
