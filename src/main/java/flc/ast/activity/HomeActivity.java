/*
 * Home screen: each of the five tool entries asks for media permission through selectMedia, then
 * opens a picker, with the file list fragment placed below. Type 1 goes to the picture picker.
 * Types 2 to 5 go to the video picker, which reads its type from a static field.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * The launcher: one entry per video tool (type 1 music album, 2 text and stickers, 3 merge, 4 trim,
 * 5 speed, as SelectVideoActivity and VideoExportActivity number them) above the file tab.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Hands the container to the event statistics before anything else is set up.
        getStartEvent1(mDataBinding.container);
        mDataBinding.tvHomeAlbum.setOnClickListener(this);
        mDataBinding.tvHomeSubtitle.setOnClickListener(this);
        mDataBinding.tvHomeSplit.setOnClickListener(this);
        mDataBinding.tvHomeTailor.setOnClickListener(this);
        mDataBinding.tvHomeSpeed.setOnClickListener(this);
        // Replaces whatever sits in flHomeFile, so a recreated screen ends with one file list.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHomeFile, new FileFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeAlbum:
                selectMedia(1);
                break;
            case R.id.tvHomeSubtitle:
                selectMedia(2);
                break;
            case R.id.tvHomeSplit:
                selectMedia(3);
                break;
            case R.id.tvHomeTailor:
                selectMedia(4);
                break;
            case R.id.tvHomeSpeed:
                selectMedia(5);
                break;
        }
    }

    /**
     * The picker's static fields are written only once permission is granted, just before starting
     * it, so a denied request leaves them unchanged and opens nothing.
     */
    private void selectMedia(int type) {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc("获取手机内的图片和视频文件，需申请文件存储权限，是否申请权限？")
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        if (type == 1) {
                            SelectPictureActivity.hasPermission = true;
                            startActivity(SelectPictureActivity.class);
                        } else {
                            SelectVideoActivity.hasPermission = true;
                            SelectVideoActivity.selectVideoType = type;
                            // Resets the path left by an earlier pick to an empty string.
                            SelectVideoActivity.selectVideoUrl = "";
                            startActivity(SelectVideoActivity.class);
                        }
                    }
                }).request();
    }
}
