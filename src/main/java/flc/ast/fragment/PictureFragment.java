/*
 * Shows the device's pictures or videos, chosen by type, in a three-column grid and records a
 * single pick in the host SelectResourcesActivity. initData calls MediaLoader inside RxUtil's
 * doBackground callback and passes the list to the adapter in accept. A tap unchecks every row,
 * checks the tapped one, stores its path as the activity's resultPath and passes the other tab's
 * type to setClickStatus.
 */
package flc.ast.fragment;

import adaiqil.dndlql.wdoff.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.activity.SelectResourcesActivity;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.databinding.FragmentPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.RxUtil;

/**
 * SelectResourcesActivity's picture tab (VideoFragment: type 2): the device's media, one pick.
 */
public class PictureFragment extends BaseNoModelFragment<FragmentPictureBinding> {

    // 1 pictures, 2 videos, as the media picker numbers them
    protected int type = 1;
    /**
     * Each fragment instance owns its own adapter, so the picture and video tabs keep separate
     * lists and checked flags.
     */
    private final AddVideoAdapter mAdapter = new AddVideoAdapter();

    @Override
    public int onCreate() {
        return R.layout.fragment_picture;
    }

    @Override
    public void initView() {
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvPicture.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // type is read when the media loads, so a subclass must set it before initData
                // runs, as VideoFragment's constructor does.
                emitter.onNext(MediaLoader.loadMedia(mContext, type));
            }

            @Override
            public void accept(List<SelectMediaEntity> entities) {
                mAdapter.setList(entities);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Unchecking first leaves at most one checked row. notifyDataSetChanged only schedules the
        // redraw, so the check set on the next line still shows.
        setPictureStatus();
        mAdapter.getItem(position).setChecked(true);
        // The host must be SelectResourcesActivity; under any other activity this cast throws.
        SelectResourcesActivity activity = (SelectResourcesActivity) getActivity();
        activity.resultPath = mAdapter.getItem(position).getPath();
        // 3 - type swaps the type: a picture tap (1) passes 2, and a video tap (2) passes 1.
        activity.setClickStatus(3 - type);
    }

    public void setPictureStatus() {
        for (SelectMediaEntity entity : mAdapter.getData()) {
            entity.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }
}
