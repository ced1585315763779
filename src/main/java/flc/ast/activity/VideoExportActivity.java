/*
 * Shows a final export screen whose confirm button closes the editing screens behind it and then
 * itself. The static videoExportType, set by the caller, chooses which flow's activities to
 * finish, and VideoResultActivity is finished in every case.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoExportBinding;

public class VideoExportActivity extends BaseAc<ActivityVideoExportBinding> {

    /**
     * Values 1 to 5 select a flow; being static, it keeps its last value between launches.
     */
    public static int videoExportType;
    @Override
    public int onCreate() {
        return R.layout.activity_video_export;
    }

    @Override
    public void initView() {
        mDataBinding.confirmView.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoExportConfirm){
            // Each case passes its classes to ActivityUtils.finishActivity in the order shown. Any other value
            // adds nothing here.
            switch (videoExportType){
                case 1:
                    ActivityUtils.finishActivity(MusicAlbumActivity.class);
                    break;
                case 2:
                    ActivityUtils.finishActivity(SelectVideoActivity.class);
                    ActivityUtils.finishActivity(VideoSubtitleActivity.class);
                    break;
                case 3:
                    ActivityUtils.finishActivity(VideoSplitActivity.class);
                    break;
                case 4:
                    ActivityUtils.finishActivity(SelectVideoActivity.class);
                    ActivityUtils.finishActivity(VideoTailorActivity.class);
                    break;
                case 5:
                    ActivityUtils.finishActivity(SelectVideoActivity.class);
                    ActivityUtils.finishActivity(VideoSpeedActivity.class);
                    break;
            }
            // Runs after the switch whatever the type, so the result screen is closed before this
            // one finishes.
            ActivityUtils.finishActivity(VideoResultActivity.class);
            finish();
        }
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initData() {
    }
}
