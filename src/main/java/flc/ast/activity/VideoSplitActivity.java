/*
 * Lets the user arrange two chosen videos, play them back to back in one VideoView, swap their
 * order or replace either one, and merge them into a single file. The static list must hold at
 * least two entries. Swapping and replacing change that list in place, and the merge reads it in
 * its current order. playFlag records which entry is loaded in the player, and totalDuration holds
 * a length that feeds the seek bar and the total-time label. Replacements come back through
 * onActivityResult with request code 100 for the first video and 200 for the second. A successful
 * merge hands the output path and type 3 to VideoResultActivity through its static fields.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.stark.ve.VideoEditorHolder;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.bean.VideoBean;
import flc.ast.databinding.ActivityVideoSplitBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Indexes 0 and 1 are read directly, so the list must be set with at least two entries before
     * this page opens. Replacing and swapping change this same list object.
     */
    public static List<VideoBean> videoSplitLists;//视频地址
    /**
     * In milliseconds. It is cast to int for the seek bar max and formatted as mm:ss for the
     * label.
     */
    private long totalDuration;//视频总时长
    private String oneVideoUrl;//第一个视频地址
    private String twoVideoUrl;//第二个视频地址
    private int playFlag;//视频播放标记位，1为第一个视频，2为第二个视频

    private Handler mHandler;
    /**
     * Same 500 ms self-reposting progress task as on the result page. It reads whichever video is
     * loaded at the moment.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            //界面更新进度
            mDataBinding.tvVideoSplitCurrentTime.setText(TimeUtils.millis2String(mDataBinding.videoViewSplit.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoSplit.setProgress(mDataBinding.videoViewSplit.getCurrentPosition());
            mHandler.postDelayed(this, 500);//每0.5秒刷新进度条
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.eventContainer);

        mHandler = new Handler();
        //选择播放第一个视频
        playFlag = 1;
        //获取第一个视频路径和时长
        oneVideoUrl = videoSplitLists.get(0).path;
        totalDuration = videoSplitLists.get(0).duration;
        //获取第二个视频路径
        twoVideoUrl = videoSplitLists.get(1).path;

        // Glide loads a frame from each video path as the thumbnail for its slot.
        Glide.with(mContext)
                .load(oneVideoUrl)
                .into(mDataBinding.ivVideoSplitOne);
        Glide.with(mContext)
                .load(twoVideoUrl)
                .into(mDataBinding.ivVideoSplitTwo);
        //设置第一个视频总时长
        mDataBinding.tvVideoSplitTotalTime.setText(TimeUtils.millis2String(totalDuration, "mm:ss"));
        // 视频地址为空时提示并关闭页面
        if (TextUtils.isEmpty(oneVideoUrl)) {
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            finish();
            return;
        }
        //设置要播放的第一个视频url
        mDataBinding.videoViewSplit.setVideoPath(oneVideoUrl);
        //选择播放时间
        mDataBinding.videoViewSplit.seekTo(1);
        //设置进度条的最大值
        mDataBinding.sbVideoSplit.setMax((int) totalDuration);
        // Alternates between the two entries: when the first ends, the second is loaded, and when
        // the second ends, the first is loaded again. The range and labels are reset each time and
        // start() is called, so playback keeps cycling until the user pauses. The polling task is
        // not stopped here, so it keeps running across the switch.
        mDataBinding.videoViewSplit.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //判断若播放完第一个视频
                if (playFlag == 1) {
                    //切换为第二个视频进行播放
                    playFlag = 2;
                    //获取第二个视频时长
                    totalDuration = videoSplitLists.get(1).duration;
                    //播放第二个视频
                    mDataBinding.videoViewSplit.setVideoPath(twoVideoUrl);
                } else {
                    //切换为第一个视频进行播放
                    playFlag = 1;
                    //获取第一个视频时长
                    totalDuration = videoSplitLists.get(0).duration;
                    //播放第一个视频
                    mDataBinding.videoViewSplit.setVideoPath(oneVideoUrl);
                }
                //设置进度条的最大值
                mDataBinding.sbVideoSplit.setMax((int) totalDuration);
                //设置当前播放时间
                mDataBinding.tvVideoSplitCurrentTime.setText("00:00");
                //设置视频总时长
                mDataBinding.tvVideoSplitTotalTime.setText(TimeUtils.millis2String(totalDuration, "mm:ss"));
                //界面更新播放图标
                mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aazt);
                //开始播放视频
                mDataBinding.videoViewSplit.start();
            }
        });

        mDataBinding.ivVideoSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoSplitConfirm.setOnClickListener(this);
        mDataBinding.ivVideoSplitPlay.setOnClickListener(this);
        // Tapping a thumbnail opens the picker to replace that video, and the exchange icon swaps
        // the two.
        mDataBinding.ivVideoSplitOne.setOnClickListener(this);
        mDataBinding.ivVideoSplitExchange.setOnClickListener(this);
        mDataBinding.ivVideoSplitTwo.setOnClickListener(this);
        mDataBinding.sbVideoSplit.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The drag is applied only on release, in milliseconds within the loaded video.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动
                mDataBinding.videoViewSplit.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                //获取得到替换视频路径
                String exchangeUrl = data.getStringExtra("exchangeUrl");
                //获取得到替换视频时长
                long exchangeDuration = data.getLongExtra("exchangeDuration", 0);
                videoSplitLists.set(0, new VideoBean(exchangeUrl, exchangeDuration, false));
                //获取第一个视频路径和时长
                oneVideoUrl = videoSplitLists.get(0).path;
                totalDuration = videoSplitLists.get(0).duration;
                //加载第一个视频封面
                Glide.with(mContext)
                        .load(oneVideoUrl)
                        .into(mDataBinding.ivVideoSplitOne);

                //判断当前是否播放第一个视频
                if(playFlag == 1) {
                    //设置进度条的最大值
                    mDataBinding.sbVideoSplit.setMax((int) totalDuration);
                    //设置当前播放时间
                    mDataBinding.tvVideoSplitCurrentTime.setText("00:00");
                    //设置视频总时长
                    mDataBinding.tvVideoSplitTotalTime.setText(TimeUtils.millis2String(totalDuration, "mm:ss"));
                    //设置要播放的第一个视频url
                    mDataBinding.videoViewSplit.setVideoPath(oneVideoUrl);
                }
                // Runs whether or not the player was reloaded, so the view shows a frame after
                // returning from the picker.
                mDataBinding.videoViewSplit.seekTo(1);
            } else if (requestCode == 200) {
                //获取得到替换视频路径
                String exchangeUrl = data.getStringExtra("exchangeUrl");
                //获取得到替换视频时长
                long exchangeDuration = data.getLongExtra("exchangeDuration", 0);
                videoSplitLists.set(1, new VideoBean(exchangeUrl, exchangeDuration, false));
                //获取第二个视频路径和时长
                twoVideoUrl = videoSplitLists.get(1).path;
                totalDuration = videoSplitLists.get(1).duration;
                //加载第二个视频封面
                Glide.with(mContext)
                        .load(twoVideoUrl)
                        .into(mDataBinding.ivVideoSplitTwo);

                //判断当前是否播放第二个视频
                if(playFlag == 2) {
                    //设置当前播放时间
                    mDataBinding.tvVideoSplitCurrentTime.setText("00:00");
                    //设置视频总时长
                    mDataBinding.tvVideoSplitTotalTime.setText(TimeUtils.millis2String(totalDuration, "mm:ss"));
                    //设置进度条的最大值
                    mDataBinding.sbVideoSplit.setMax((int) totalDuration);
                    //设置要播放的第二个视频url
                    mDataBinding.videoViewSplit.setVideoPath(twoVideoUrl);
                }
                //选择播放时间
                mDataBinding.videoViewSplit.seekTo(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows a frame again after the page comes back to the foreground.
        mDataBinding.videoViewSplit.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoSplitPlay:
                //播放
                if (mDataBinding.videoViewSplit.isPlaying()) {
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoViewSplit.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoViewSplit.start();
                    startTime();
                }
                break;
            // After the swap, playback always returns to the new first entry with playFlag 1.
            // setVideoPath loads it from the start, with the range and labels reset to its
            // duration.
            case R.id.ivVideoSplitExchange:
                //交换
                Collections.swap(videoSplitLists, 0, 1);
                //获取交换后的第一个视频路径
                oneVideoUrl = videoSplitLists.get(0).path;
                //获取得到第二个视频路径
                twoVideoUrl = videoSplitLists.get(1).path;
                Glide.with(mContext)
                        .load(oneVideoUrl)
                        .into(mDataBinding.ivVideoSplitOne);
                Glide.with(mContext)
                        .load(twoVideoUrl)
                        .into(mDataBinding.ivVideoSplitTwo);
                //设置第一个视频url
                mDataBinding.videoViewSplit.setVideoPath(oneVideoUrl);
                playFlag = 1;
                //获取第一个视频时长
                totalDuration = videoSplitLists.get(0).duration;
                mDataBinding.sbVideoSplit.setMax((int) totalDuration);
                //设置当前播放时间
                mDataBinding.tvVideoSplitCurrentTime.setText("00:00");
                //设置视频总时长
                mDataBinding.tvVideoSplitTotalTime.setText(TimeUtils.millis2String(totalDuration, "mm:ss"));
                //选择播放时间
                mDataBinding.videoViewSplit.seekTo(1);
                break;
            case R.id.ivVideoSplitConfirm:
                //拼接视频
                ArrayList<String> videoUrls = new ArrayList<>();
                for (VideoBean bean : videoSplitLists) {
                    videoUrls.add(bean.path);
                }
                showDialog("正在拼接视频0%");
                // The editor reports progress as a percentage. The same dialog is shown again with
                // updated text until success or failure closes it.
                VideoEditorHolder.videoEditor.merge(videoUrls, new IEditorListener() {
                    @Override
                    public void onProgress(int progress) {
                        showDialog("正在拼接视频" + progress + "%");
                    }

                    @Override
                    public void onFailed(String errMsg) {
                        dismissDialog();
                        // Shows a centered toast instead of the default position, and the page
                        // stays open so another video can be chosen.
                        ToastUtils utils = new ToastUtils();
                        utils.setGravity(Gravity.CENTER, 0, 0);
                        utils.show("视频拼接失败，请换个视频尝试");
                    }

                    @Override
                    public void onSuccess(String outPath) {
                        dismissDialog();
                        // The static fields are set before startActivity. Type 3 marks the result
                        // as coming from this merge page.
                        VideoResultActivity.videoResultUrl = outPath;
                        VideoResultActivity.videoResultType = 3;
                        startActivity(VideoResultActivity.class);
                    }
                });
                break;
            case R.id.ivVideoSplitOne:
                //选择第一个视频
                mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabf);
                // The icon switches to play and polling stops before the picker opens. The picker
                // gets the current path and type 3 through its static fields, and request code 100
                // marks the first slot.
                stopTime();
                SelectVideoActivity.selectVideoType = 3;
                SelectVideoActivity.selectVideoUrl = videoSplitLists.get(0).path;
                SelectVideoActivity.hasPermission = true;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 100);
                break;
            case R.id.ivVideoSplitTwo:
                //选择第二个视频
                mDataBinding.ivVideoSplitPlay.setImageResource(R.drawable.aabf);
                // Same as the first slot, but request code 200 routes the result to entry 1.
                stopTime();
                SelectVideoActivity.selectVideoType = 3;
                SelectVideoActivity.selectVideoUrl = videoSplitLists.get(1).path;
                SelectVideoActivity.hasPermission = true;
                startActivityForResult(new Intent(mContext, SelectVideoActivity.class), 200);
                break;
        }
    }
}
