package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoExportBinding;

/**
 * The confirm button chooses what follows based on videoExportType, then closes this screen.
 */
public class VideoExportActivity extends BaseAc<ActivityVideoExportBinding> {

    /**
     * Static input that must be set before this screen starts. Only the values 1 to 5 have a case.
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
            // Each case passes its classes to ActivityUtils.a in the order shown. Any other value
            // adds nothing here.
            switch (videoExportType){
                case 1:
                    ActivityUtils.a(MusicAlbumActivity.class);
                    break;
                case 2:
                    ActivityUtils.a(SelectVideoActivity.class);
                    ActivityUtils.a(VideoSubtitleActivity.class);
                    break;
                case 3:
                    ActivityUtils.a(VideoSplitActivity.class);
                    break;
                case 4:
                    ActivityUtils.a(SelectVideoActivity.class);
                    ActivityUtils.a(VideoTailorActivity.class);
                    break;
                case 5:
                    ActivityUtils.a(SelectVideoActivity.class);
                    ActivityUtils.a(VideoSpeedActivity.class);
                    break;
            }
            // VideoResultActivity is passed for every type, including unmatched ones, and always
            // after the per-type classes.
            ActivityUtils.a(VideoResultActivity.class);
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
