/*
 * Previews a finished video whose path and operation type are placed in static fields before this
 * page opens, and offers play/pause, seeking and export. initView reads the duration and sets up
 * the player, the listeners and the seek bar range in milliseconds. While playing, a
 * self-reposting task on mHandler copies the player position into the label and seek bar. It is
 * posted on play and removed on pause, completion and destroy. Export copies the file into an
 * app-private appVideo folder under a unique date-based name, broadcasts success and opens the
 * export page with the same type.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoResultBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

public class VideoResultActivity extends BaseAc<ActivityVideoResultBinding> {

    //视频路径，操作方式
    public static String videoResultUrl;
    /**
     * Passed on unchanged to VideoExportActivity.videoExportType when export succeeds;
     * VideoSplitActivity sets it to 3.
     */
    public static int videoResultType;

    private Handler mHandler;
    /**
     * Reposts itself every 500 ms, so the label and seek bar keep following the player until
     * stopTime removes the pending post. The seek bar max is the duration in ms, so the position
     * in ms maps directly onto it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            //界面更新进度
            mDataBinding.tvVideoResultCurrentTime.setText(TimeUtils.millis2String(mDataBinding.videoViewResult.getCurrentPosition(), "mm:ss"));
            mDataBinding.sbVideoResult.setProgress(mDataBinding.videoViewResult.getCurrentPosition());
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
        return R.layout.activity_video_result;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        mHandler = new Handler();

        // The duration is in milliseconds and is cast to int for the seek bar, which limits the
        // range to int milliseconds.
        long duration = MediaUtil.getDuration(videoResultUrl);
        //设置视频总时长
        mDataBinding.tvVideoResultTotalTime.setText(TimeUtils.millis2String(duration, "mm:ss"));
        //设置进度条的最大值
        mDataBinding.sbVideoResult.setMax((int) duration);
        // 视频地址为空时提示并关闭页面
        if (TextUtils.isEmpty(videoResultUrl)) {
            ToastUtils.showShort("该视频地址出现问题，请重新更换");
            finish();
            return;
        }
        //设置要播放的视频url
        mDataBinding.videoViewResult.setVideoPath(videoResultUrl);
        //选择播放时间
        mDataBinding.videoViewResult.seekTo(1);

        // At the end, resets the label and the play icon and rewinds to 1 ms so a frame stays
        // visible. It also stops polling, which would otherwise keep reposting while nothing
        // plays.
        mDataBinding.videoViewResult.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoResultCurrentTime.setText("00:00");
                mDataBinding.ivVideoResultPlay.setImageResource(R.drawable.aabf);
                mp.seekTo(1);
                stopTime();
            }
        });

        mDataBinding.ivVideoResultBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both buttons use this activity as their listener, and their ids are handled in
        // onClickCallback.
        mDataBinding.ivVideoResultPlay.setOnClickListener(this);
        mDataBinding.ivVideoResultConfirm.setOnClickListener(this);
        mDataBinding.sbVideoResult.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeks only when the drag is released. The seek bar progress is already in ms, the
            // same unit the player uses.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动
                mDataBinding.videoViewResult.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Seeking to 1 ms again on each resume makes the view show a frame instead of a blank
        // surface.
        mDataBinding.videoViewResult.seekTo(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // isPlaying decides the direction of the toggle, and the icon, the player state and
            // the polling task change together.
            case R.id.ivVideoResultPlay:
                //播放
                if (mDataBinding.videoViewResult.isPlaying()) {
                    mDataBinding.ivVideoResultPlay.setImageResource(R.drawable.aabf);
                    mDataBinding.videoViewResult.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoResultPlay.setImageResource(R.drawable.aazt);
                    mDataBinding.videoViewResult.start();
                    startTime();
                }
                break;
            case R.id.ivVideoResultConfirm:
                //导出
                showDialog("导出中...");
                //获取当前时间
                Date date = new Date();
                //获取当前时间的年月日
                String timeFormatDate = TimeUtils.getSafeDateFormat("yyyyMMdd").format(date);

                // The copy, the broadcast and the move to the export page happen only when this
                // check and the copy pass.
                if (FileUtils.createOrExistsDir(PathUtils.getInternalAppFilesPath() + "/appVideo")) {
                    // Names follow the pattern D.mp4, D-2.mp4, D-3.mp4, where D is today's
                    // yyyyMMdd string. With no file containing D, the name is D.mp4. If the last
                    // matching file in list order is D-2.mp4, the number after '-' is incremented
                    // to give D-3.mp4. If that file has no '-', the number is the match count plus
                    // one, so a lone D.mp4 gives D-2.mp4.
                    List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appVideo");
                    String resultFilePath;
                    if (files.size() == 0) {
                        resultFilePath = FileUtil.generateFilePathByName("/appVideo", timeFormatDate + ".mp4");
                    } else {
                        List<String> resultList = new ArrayList<>();
                        //有文件，需要区别存储名称
                        for (File file : files) {
                            if (file.getName().contains(timeFormatDate)) {
                                resultList.add(file.getName());
                            }
                        }
                        if (resultList.size() == 0) {
                            //当天生成的文件数是空代表当天第一次保存同类型文件
                            resultFilePath = FileUtil.generateFilePathByName("/appVideo", timeFormatDate + ".mp4");
                        } else {
                            //文件名得叠加，容易重复名称
                            if (resultList.get(resultList.size() - 1).contains("-")) {
                                //例（20220202-2.mp4）
                                String integerNum = resultList.get(resultList.size() - 1).substring(resultList.get(resultList.size() - 1).indexOf("-") + 1, resultList.get(resultList.size() - 1).indexOf("."));
                                resultFilePath = FileUtil.generateFilePathByName("/appVideo", timeFormatDate + "-" + (Integer.parseInt(integerNum) + 1) + ".mp4");
                            } else {
                                //没检测到 -
                                resultFilePath = FileUtil.generateFilePathByName("/appVideo", timeFormatDate + "-" + (resultList.size() + 1) + ".mp4");
                            }
                        }
                    }
                    // A name already taken moves on to the first free number.
                    for (int n = 2; FileUtils.isFileExists(resultFilePath); n++) {
                        resultFilePath = FileUtil.generateFilePathByName("/appVideo", timeFormatDate + "-" + n + ".mp4");
                    }
                    //调用androidUtilCode库中的工具类，将视频保存到appVideo文件夹中
                    if (!FileUtils.copy(videoResultUrl, resultFilePath)) {
                        dismissDialog();
                        ToastUtils.showShort("保存失败");
                        return;
                    }
                    //发送保存成功广播
                    Intent intent = new Intent("rowan.broadcast.preserveSuccess");
                    //需要更新的数据作为判断条件
                    intent.putExtra("preserveSuccess", "1");
                    sendBroadcast(intent);
                    dismissDialog();

                    // The static type must be set before startActivity so the export page can read
                    // it at creation.
                    VideoExportActivity.videoExportType = videoResultType;
                    startActivity(VideoExportActivity.class);
                }
                break;
        }
    }
}
