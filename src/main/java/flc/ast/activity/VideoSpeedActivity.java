/*
 * Plays the video in a VideoView with a play/pause button and a time label that a self-reposting
 * Runnable refreshes every half second while playing. The radio group stores the checked button's
 * tag in speed. Confirm passes the URL and that speed to the shared video editor. Progress updates
 * the dialog, and success opens VideoResultActivity with the output path and type 5.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.VideoEditorHolder;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSpeedBinding;

/**
 * Changes the speed of the video at videoSpeedUrl to the picked one; both static fields are set
 * before this screen starts.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoSpeedUrl;
    public static long videoSpeedTotalDuration;

    /**
     * Multiplier from the checked button's tag; it gets its default from the check call in
     * initView.
     */
    private float speed;
    private Handler mHandler;
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // For example, at 65000 ms of a 125000 ms video the label reads 01:05/02:05.
            mDataBinding.tvVideoSpeedTime.setText(TimeUtils.millis2String(mDataBinding.videoViewSpeed.getCurrentPosition(), "mm:ss") + "/" + TimeUtils.millis2String(videoSpeedTotalDuration, "mm:ss"));
            // Re-posts itself, so it keeps running until it is removed on pause, on completion or
            // in onDestroy.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Created before the empty-path check, so onDestroy after that early finish still has a
        // handler to clear.
        mHandler = new Handler();
        mDataBinding.tvVideoSpeedTime.setText("00:00/" + TimeUtils.millis2String(videoSpeedTotalDuration, "mm:ss"));
        if (TextUtils.isEmpty(videoSpeedUrl)) {
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            finish();
            return;
        }
        mDataBinding.videoViewSpeed.setVideoPath(videoSpeedUrl);
        // Seeks to 1 ms so the first frame shows before play.
        mDataBinding.videoViewSpeed.seekTo(1);
        mDataBinding.videoViewSpeed.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabf);
                // Returns to the start with the icon reset, so the next tap plays from the
                // beginning.
                mp.seekTo(1);
                mHandler.removeCallbacks(mTaskUpdateTime);
            }
        });
        //倍速项 0.5x、1x、1.5x、2x，tag 为倍数，默认 1x
        mDataBinding.rgVideoSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A button tagged "1.5" sets speed to 1.5f.
                speed = Float.parseFloat((String) group.findViewById(checkedId).getTag());
            }
        });
        // Checking the second button after the listener is attached fires the listener, so speed
        // starts at that button's tag rather than 0.
        mDataBinding.rgVideoSpeed.check(mDataBinding.rgVideoSpeed.getChildAt(1).getId());
        mDataBinding.ivVideoSpeedBack.setOnClickListener(this);
        mDataBinding.ivVideoSpeedPlay.setOnClickListener(this);
        mDataBinding.ivVideoSpeedConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating label update once the screen is gone.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSpeedBack:
                finish();
                break;
            case R.id.ivVideoSpeedPlay:
                // The play icon and the update task follow the player's state.
                if (mDataBinding.videoViewSpeed.isPlaying()) {
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoViewSpeed.pause();
                    mHandler.removeCallbacks(mTaskUpdateTime);
                } else {
                    mDataBinding.ivVideoSpeedPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoViewSpeed.start();
                    mHandler.post(mTaskUpdateTime);
                }
                break;
            case R.id.ivVideoSpeedConfirm:
                // The dialog is shown at 0% before the editor reports any progress.
                showDialog("正在变速0%");
                VideoEditorHolder.videoEditor.changeSpeed(videoSpeedUrl, speed, new IEditorListener() {
                    @Override
                    public void onProgress(int progress) {
                        showDialog("正在变速" + progress + "%");
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        dismissDialog();
                        ToastUtils.showShort("视频变速失败，请换个视频尝试");
                    }

                    @Override
                    public void onSuccess(String outPath) {
                        dismissDialog();
                        VideoResultActivity.videoResultUrl = outPath;
                        VideoResultActivity.videoResultType = 5;
                        startActivity(VideoResultActivity.class);
                    }
                });
                break;
        }
    }
}
