/*
 * Keeps two lists in step. The grid adapter holds the loaded device pictures with their checked
 * flags, and mShowPictureBeans, shared with the strip adapter, holds the picked ones in tap order.
 * A grid tap toggles a picture's flag and adds or removes its strip entry, while the strip's
 * delete icon removes the entry and clears the flag. Confirm copies the strip's paths into
 * MusicAlbumActivity's static list and replaces this screen with that one.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.adapter.ShowVideoAdapter;
import flc.ast.bean.VideoBean;
import flc.ast.databinding.ActivitySelectPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Picks pictures for the music album, any number, in the order tapped.
 */
public class SelectPictureActivity extends BaseAc<ActivitySelectPictureBinding> {

    /**
     * Set by HomeActivity before start; it only decides whether the grid or the no-permission view
     * shows.
     */
    public static boolean hasPermission;
    private List<SelectMediaEntity> mSelectMediaEntityList;
    private AddVideoAdapter mAddVideoAdapter;
    /**
     * Picked pictures in tap order; the strip adapter is given this same list, so changes made
     * here show after a notify.
     */
    private List<VideoBean> mShowPictureBeans;
    private ShowVideoAdapter mShowVideoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_picture;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.noPermissionView.setVisibility(hasPermission ? View.GONE : View.VISIBLE);
        mDataBinding.addPictureRecycler.setVisibility(hasPermission ? View.VISIBLE : View.GONE);
        mDataBinding.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.confirmView.setOnClickListener(this);

        // Both lists must exist before showNum, which reads the picked count.
        mSelectMediaEntityList = new ArrayList<>();
        mShowPictureBeans = new ArrayList<>();
        showNum();

        mDataBinding.addPictureRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mAddVideoAdapter = new AddVideoAdapter();
        mDataBinding.addPictureRecycler.setAdapter(mAddVideoAdapter);
        mAddVideoAdapter.setOnItemClickListener(this);

        mDataBinding.showPictureRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mShowVideoAdapter = new ShowVideoAdapter();
        mDataBinding.showPictureRecycler.setAdapter(mShowVideoAdapter);
        mShowVideoAdapter.setNewInstance(mShowPictureBeans);
        mShowVideoAdapter.addChildClickViewIds(R.id.ivShowVideoDelete);
        mShowVideoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivSelectPictureConfirm) {
            // An empty pick shows a toast and stays on this screen.
            if (mShowPictureBeans.size() == 0) {
                ToastUtils.showShort("请先选择图片");
                return;
            }
            // A new list is built, so later changes here don't reach the album screen.
            MusicAlbumActivity.musicAlbumPictures = new ArrayList<>();
            for (VideoBean bean : mShowPictureBeans) {
                MusicAlbumActivity.musicAlbumPictures.add(bean.path);
            }
            startActivity(new Intent(mContext, MusicAlbumActivity.class));
            // Closes this picker, so going back from the album screen does not return to it.
            finish();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof AddVideoAdapter) {
            SelectMediaEntity entity = mAddVideoAdapter.getItem(position);
            // A grid tap flips the entity's checked flag, which the grid draws as its check mark.
            entity.setChecked(!entity.isChecked());
            if (entity.isChecked()) {
                mShowPictureBeans.add(new VideoBean(entity.getPath(), 0, false));
            } else {
                // Walks backward so that removing index i does not shift an unvisited entry into
                // i.
                for (int i = mShowPictureBeans.size() - 1; i >= 0; i--) {
                    if (mShowPictureBeans.get(i).path.equals(entity.getPath())) mShowPictureBeans.remove(i);
                }
            }
        } else if (view.getId() == R.id.ivShowVideoDelete) {
            // The delete icon's row index is the strip index; the matching grid entry is found by
            // path and unchecked.
            String path = mShowPictureBeans.remove(position).path;
            for (SelectMediaEntity entity : mSelectMediaEntityList) {
                if (entity.getPath().equals(path)) entity.setChecked(false);
            }
        }
        // Both adapters redraw after either kind of tap, since each tap changes both lists.
        mAddVideoAdapter.notifyDataSetChanged();
        mShowVideoAdapter.notifyDataSetChanged();
        showNum();
    }

    private void showNum() {
        // For example, three picked pictures give 已选择3张图片; none gives the prompt.
        mDataBinding.tipsText.setText(mShowPictureBeans.size() == 0 ? "请选择图片" : "已选择" + mShowPictureBeans.size() + "张图片");
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                mSelectMediaEntityList.addAll(selectMediaEntities);
                // The grid adapter takes mSelectMediaEntityList itself, so the delete handler's
                // loop over that list changes the same entities the grid shows.
                mAddVideoAdapter.setNewInstance(mSelectMediaEntityList);
            }
        });
    }
}
