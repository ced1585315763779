/*
 * Shows the device's videos in a three-column grid and the current picks in a horizontal strip,
 * then on confirm passes them to the editing screen chosen by selectVideoType. The static fields
 * are set from outside: hasPermission decides whether the grid or a no-permission view shows, and
 * a non-empty selectVideoUrl switches type 3 from picking two clips to replacing one and returning
 * it as a result. Grid taps and strip delete taps both arrive in onItemClickCallback, which keeps
 * the grid's checked flags, mShowVideoBeans and the tip text in step. initData fills the grid list
 * in the background.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.adapter.ShowVideoAdapter;
import flc.ast.bean.VideoBean;
import flc.ast.databinding.ActivitySelectVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

public class SelectVideoActivity extends BaseAc<ActivitySelectVideoBinding> {

    public static boolean hasPermission;
    public static int selectVideoType;
    public static String selectVideoUrl;
    /**
     * This is the same list object the grid adapter shows once initData hands it over, so changing
     * a checked flag here changes what the grid draws after a refresh.
     */
    private List<SelectMediaEntity> mSelectMediaEntityList;
    private AddVideoAdapter mAddVideoAdapter;
    /**
     * Grid index of the single checked video in one-pick modes; on the first tap it still points
     * at item 0, which is unchecked before the tapped item is checked.
     */
    private int tmpPosition;
    /**
     * Picks in the order they were made; the strip adapter holds this same list, so each change
     * here is followed by notifyDataSetChanged on that adapter.
     */
    private List<VideoBean> mShowVideoBeans;
    private ShowVideoAdapter mShowVideoAdapter;


    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // Without permission only the grid is hidden; initData still loads it.
        if (hasPermission) {
            mDataBinding.noPermissionView.setVisibility(View.GONE);
            mDataBinding.addVideoRecycler.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.noPermissionView.setVisibility(View.VISIBLE);
            mDataBinding.addVideoRecycler.setVisibility(View.GONE);
        }

        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.confirmView.setOnClickListener(this);

        mSelectMediaEntityList = new ArrayList<>();
        mShowVideoBeans = new ArrayList<>();
        tmpPosition = 0;

        mDataBinding.tipsText.setText(getString(R.string.select_picture_tips1));

        mDataBinding.addVideoRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAddVideoAdapter = new AddVideoAdapter();
        mDataBinding.addVideoRecycler.setAdapter(mAddVideoAdapter);
        mAddVideoAdapter.setOnItemClickListener(this);

        mDataBinding.showVideoRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShowVideoAdapter = new ShowVideoAdapter();
        mDataBinding.showVideoRecycler.setAdapter(mShowVideoAdapter);
        mShowVideoAdapter.setNewInstance(mShowVideoBeans);
        // Registers the delete icon so taps on it are delivered with that view id, which the
        // ShowVideoAdapter branch below checks.
        mShowVideoAdapter.addChildClickViewIds(R.id.ivShowVideoDelete);
        mShowVideoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSelectVideoConfirm) {
            // Each case reads only the first pick, except type 3 in two-clip mode, which hands
            // over the whole list; targets receive path and duration through their static fields.
            // Types outside 2 to 5 do nothing.
            switch (selectVideoType) {
                case 2:
                    if (mShowVideoBeans.size() == 0) {
                        ToastUtils.showShort("请先选择一个视频");
                    } else {
                        VideoSubtitleActivity.videoSubtitleUrl = mShowVideoBeans.get(0).path;
                        VideoSubtitleActivity.videoSubtitleTotalDuration = mShowVideoBeans.get(0).duration;
                        startActivity(new Intent(mContext, VideoSubtitleActivity.class));
                    }
                    break;
                case 3:
                    // An empty selectVideoUrl means two-clip mode, which needs at least two picks
                    // and gives the split screen the live mShowVideoBeans list itself. Otherwise
                    // the one pick goes back to the caller as exchangeUrl and exchangeDuration
                    // with RESULT_OK.
                    if (TextUtils.isEmpty(selectVideoUrl)) {
                        if (mShowVideoBeans.size() < 2) {
                            ToastUtils.showShort("请选择两个视频");
                        } else {
                            VideoSplitActivity.videoSplitLists = mShowVideoBeans;
                            startActivity(new Intent(mContext, VideoSplitActivity.class));
                            finish();
                        }
                    } else {
                        if (mShowVideoBeans.size() == 0) {
                            ToastUtils.showShort("请先选择一个视频");
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("exchangeUrl", mShowVideoBeans.get(0).path);
                            intent.putExtra("exchangeDuration", mShowVideoBeans.get(0).duration);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    break;
                case 4:
                    if (mShowVideoBeans.size() == 0) {
                        ToastUtils.showShort("请先选择一个视频");
                    } else {
                        VideoTailorActivity.videoTailorUrl = mShowVideoBeans.get(0).path;
                        VideoTailorActivity.videoTailorTotalDuration = mShowVideoBeans.get(0).duration;
                        startActivity(new Intent(mContext, VideoTailorActivity.class));
                    }
                    break;
                case 5:
                    if (mShowVideoBeans.size() == 0) {
                        ToastUtils.showShort("请先选择一个视频");
                    } else {
                        VideoSpeedActivity.videoSpeedUrl = mShowVideoBeans.get(0).path;
                        VideoSpeedActivity.videoSpeedTotalDuration = mShowVideoBeans.get(0).duration;
                        startActivity(new Intent(mContext, VideoSpeedActivity.class));
                    }
                    break;
            }
        }
    }


    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_select_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared on exit so the next launch starts in two-clip mode unless selectVideoUrl is set
        // again.
        selectVideoUrl = "";
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AddVideoAdapter) {
            if (selectVideoType == 3) {
                if (TextUtils.isEmpty(selectVideoUrl)) {
                    // Two-clip mode toggles: tapping a checked video unchecks it and drops the
                    // strip entry with the same path. The tip then shows tips2, the count and
                    // tips3, or tips1 when nothing is left.
                    if (mAddVideoAdapter.getItem(position).isChecked()) {
                        mAddVideoAdapter.getItem(position).setChecked(false);

                        for (int i = 0; i < mShowVideoBeans.size(); i++) {
                            if (mAddVideoAdapter.getItem(position).getPath().equals(mShowVideoBeans.get(i).path)) {
                                mShowVideoBeans.remove(i);
                            }
                        }

                        if (mShowVideoBeans.size() == 0) {
                            mDataBinding.tipsText.setText(getString(R.string.select_picture_tips1));
                        } else {
                            mDataBinding.tipsText.setText(getString(R.string.select_picture_tips2) + mShowVideoBeans.size() + getString(R.string.select_picture_tips3));
                        }
                        mAddVideoAdapter.notifyDataSetChanged();
                        mShowVideoAdapter.notifyDataSetChanged();
                    } else {
                        // Caps picks at two. With 0 or 1 already picked the video is added; with 2
                        // a centred tips4 toast shows and nothing changes.
                        if (mShowVideoBeans.size() > 1) {
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.getDefaultMaker().show(getString(R.string.select_picture_tips4));
                        } else {
                            mAddVideoAdapter.getItem(position).setChecked(true);
                            mShowVideoBeans.add(new VideoBean(mAddVideoAdapter.getItem(position).getPath(), mAddVideoAdapter.getItem(position).getDuration(), false));
                            mDataBinding.tipsText.setText(getString(R.string.select_picture_tips2) + mShowVideoBeans.size() + getString(R.string.select_picture_tips3));
                            mAddVideoAdapter.notifyDataSetChanged();
                            mShowVideoAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // One-pick mode unchecks the last checked cell, checks the tapped one and
                    // overwrites slot 0 of the strip. For example, tapping cell 4 and then cell 7
                    // leaves only cell 7 checked, tmpPosition at 7 and the strip holding cell 7's
                    // video.
                    mAddVideoAdapter.getItem(tmpPosition).setChecked(false);
                    mAddVideoAdapter.getItem(position).setChecked(true);
                    tmpPosition = position;
                    mAddVideoAdapter.notifyDataSetChanged();
                    mDataBinding.tipsText.setText(getString(R.string.select_picture_tips));

                    if (mShowVideoBeans.size() == 0) {
                        mShowVideoBeans.add(new VideoBean(mAddVideoAdapter.getItem(position).getPath(), mAddVideoAdapter.getItem(position).getDuration(), false));
                    } else {
                        mShowVideoBeans.set(0, new VideoBean(mAddVideoAdapter.getItem(position).getPath(), mAddVideoAdapter.getItem(position).getDuration(), false));
                    }

                    mShowVideoAdapter.notifyDataSetChanged();
                }
            } else {
                // Every type other than 3 uses the same one-pick replacement as above.
                mAddVideoAdapter.getItem(tmpPosition).setChecked(false);
                mAddVideoAdapter.getItem(position).setChecked(true);
                tmpPosition = position;
                mAddVideoAdapter.notifyDataSetChanged();
                mDataBinding.tipsText.setText(getString(R.string.select_picture_tips));

                if (mShowVideoBeans.size() == 0) {
                    mShowVideoBeans.add(new VideoBean(mAddVideoAdapter.getItem(position).getPath(), mAddVideoAdapter.getItem(position).getDuration(), false));
                } else {
                    mShowVideoBeans.set(0, new VideoBean(mAddVideoAdapter.getItem(position).getPath(), mAddVideoAdapter.getItem(position).getDuration(), false));
                }

                mShowVideoAdapter.notifyDataSetChanged();
            }
        } else if (adapter instanceof ShowVideoAdapter) {
            if (view.getId() == R.id.ivShowVideoDelete) {
                for (int i = 0; i < mSelectMediaEntityList.size(); i++) {
                    // The check is cleared by matching paths because the strip holds separate
                    // VideoBean objects, not the grid entries. The path is read before the bean is
                    // removed below, so these steps must stay in this order.
                    if (mShowVideoAdapter.getItem(position).path.equals(mSelectMediaEntityList.get(i).getPath())) {
                        mSelectMediaEntityList.get(i).setChecked(false);
                    }
                }

                mShowVideoAdapter.notifyDataSetChanged();
                mAddVideoAdapter.notifyDataSetChanged();

                mShowVideoBeans.remove(position);
                if (mShowVideoBeans.size() == 0) {
                    mDataBinding.tipsText.setText(getString(R.string.select_picture_tips1));
                } else {
                    mDataBinding.tipsText.setText(getString(R.string.select_picture_tips2) + mShowVideoBeans.size() + getString(R.string.select_picture_tips3));
                }
            }
        }
    }

    @Override
    public void initData() {
        // Media loading runs in doBackground and its result is applied in accept.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> selectMediaEntities = MediaLoader.loadMedia(mContext, 2);
                for (int i = 0; i < selectMediaEntities.size(); i++) {
                    // Drops entries whose file no longer exists, and i-- re-checks the same index
                    // after the shift. With [missing, present], the first entry is removed and the
                    // loop next looks at the present one at index 0.
                    if (!FileUtils.isFileExists(FileUtils.getFileByPath(selectMediaEntities.get(i).getPath()))) {
                        selectMediaEntities.remove(i);
                        i--;
                    }
                }
                emitter.onNext(selectMediaEntities);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                mSelectMediaEntityList.addAll(selectMediaEntities);
                // The adapter is given mSelectMediaEntityList itself, and the delete handler
                // relies on this to clear grid checks.
                mAddVideoAdapter.setNewInstance(mSelectMediaEntityList);
            }
        });
    }
}
