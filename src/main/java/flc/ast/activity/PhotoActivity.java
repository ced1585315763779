/*
 * Reads its two static fields once in initView, so they must be set before the screen starts: the
 * title goes on the back bar and Glide loads photoUrl into the image.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPhotoBinding;

/**
 * Shows the picture at photoUrl under its title; the title bar goes back.
 */
public class PhotoActivity extends BaseAc<ActivityPhotoBinding> {

    public static String photoUrl;
    public static String photoTitle;

    @Override
    public int onCreate() {
        return R.layout.activity_photo;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setText(photoTitle);
        mDataBinding.backView.setOnClickListener(this);
        Glide.with(mContext).load(photoUrl).into(mDataBinding.imageView);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // The back bar is the only view given this listener, so any click closes the screen.
        finish();
    }
}
