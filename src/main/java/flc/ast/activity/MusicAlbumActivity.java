/*
 * Builds a slideshow video from the pictures. The three option rows are filled from name arrays
 * and, for music, from the sounds MediaLoader returns, and a tap on any row only records its index
 * in that row's adapter. Confirm reads the three indexes, maps them to PhotoMovieRecorder enum
 * values and a music path, and records the pictures into a new mp4 under /appTmp. Progress updates
 * the dialog. Success hands the path to VideoResultActivity through its static fields.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.photomovie.PhotoMovieRecorder;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumOptionAdapter;
import flc.ast.databinding.ActivityMusicAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Makes a video of musicAlbumPictures (set before this screen starts) with the picked transition,
 * filter and music, then shows it in VideoResultActivity as type 1.
 */
public class MusicAlbumActivity extends BaseAc<ActivityMusicAlbumBinding> {

    /**
     * Static hand-off from SelectPictureActivity, read only when the video is made; the paths keep
     * the order in which they were tapped.
     */
    public static List<String> musicAlbumPictures;
    // Names in the order of PhotoMovieRecorder.Transition and Filter.
    private static final String[] TRANSITIONS = {"无", "淡入淡出", "左滑", "上擦", "圆形展开"};
    /**
     * Its length must not exceed the enum's, because a tapped row index goes straight into
     * Filter.values().
     */
    private static final String[] FILTERS = {"原图", "黑白", "怀旧", "反色"};
    /**
     * Each adapter's selected field holds the picked row and is read by makeAlbum; it starts at 0,
     * the first name in each row (no transition, original picture, no music).
     */
    private AlbumOptionAdapter mTransitionAdapter;
    private AlbumOptionAdapter mFilterAdapter;
    private AlbumOptionAdapter mMusicAdapter;
    /**
     * The device's sounds; music row i is sound i - 1 (row 0 is no music).
     */
    private final List<SelectMediaEntity> mMusicList = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_music_album;
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mDataBinding.ivMusicAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivMusicAlbumConfirm.setOnClickListener(this);
        mDataBinding.ivMusicAlbumTransition.setOnClickListener(this);
        mDataBinding.ivMusicAlbumFilter.setOnClickListener(this);
        mDataBinding.ivMusicAlbumMusic.setOnClickListener(this);
        mDataBinding.ivMusicAlbumTransition.setSelected(true);
        mTransitionAdapter = initList(mDataBinding.rvTransition, TRANSITIONS);
        mFilterAdapter = initList(mDataBinding.rvFilter, FILTERS);
        // The music row starts with only the no-music entry; sounds are appended after loading.
        mMusicAdapter = initList(mDataBinding.rvMusic, "无音乐");
    }

    /**
     * Sets up one horizontal row; the names are copied into a new ArrayList because Arrays.asList
     * is fixed-size, and the music adapter later calls addData on it.
     */
    private AlbumOptionAdapter initList(StkRecycleView view, String... names) {
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        AlbumOptionAdapter adapter = new AlbumOptionAdapter();
        view.setAdapter(adapter);
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(names)));
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.loadMedia(mContext, 3));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // Appends to mMusicList and to the music row in the same order, which keeps row i
                // paired with sound i - 1; for example, the third row (i = 2) plays
                // mMusicList.get(1).
                mMusicList.addAll(selectMediaEntities);
                for (SelectMediaEntity entity : selectMediaEntities) {
                    mMusicAdapter.addData(FileUtils.getFileNameNoExtension(entity.getPath()));
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        // Each of the three tab buttons clears all tabs through initControl, then selects itself
        // and shows its own row, so one row is visible at a time.
        switch (v.getId()) {
            case R.id.ivMusicAlbumTransition:
                initControl();
                mDataBinding.ivMusicAlbumTransition.setSelected(true);
                mDataBinding.rvTransition.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMusicAlbumFilter:
                initControl();
                mDataBinding.ivMusicAlbumFilter.setSelected(true);
                mDataBinding.rvFilter.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMusicAlbumMusic:
                initControl();
                mDataBinding.ivMusicAlbumMusic.setSelected(true);
                mDataBinding.rvMusic.setVisibility(View.VISIBLE);
                break;
            case R.id.ivMusicAlbumConfirm:
                makeAlbum();
                break;
        }
    }

    private void initControl() {
        mDataBinding.ivMusicAlbumTransition.setSelected(false);
        mDataBinding.ivMusicAlbumFilter.setSelected(false);
        mDataBinding.ivMusicAlbumMusic.setSelected(false);
        mDataBinding.rvTransition.setVisibility(View.GONE);
        mDataBinding.rvFilter.setVisibility(View.GONE);
        mDataBinding.rvMusic.setVisibility(View.GONE);
    }

    /**
     * Shared by all three rows: the adapter passed in is the row that was tapped, so only its
     * selection changes, and notifyDataSetChanged redraws every cell so the old highlight clears.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ((AlbumOptionAdapter) adapter).selected = position;
        adapter.notifyDataSetChanged();
    }

    private void makeAlbum() {
        showDialog("正在生成视频中...");
        // Row 0 means no music and gives null; for example, selected 2 gives the path of
        // mMusicList.get(1).
        String music = mMusicAdapter.selected == 0 ? null : mMusicList.get(mMusicAdapter.selected - 1).getPath();
        // The picked indexes are used as enum ordinals; with selected 1 in the transition row, the
        // transition argument is Transition.values()[1].
        PhotoMovieRecorder.record(musicAlbumPictures, PhotoMovieRecorder.Transition.values()[mTransitionAdapter.selected],
                PhotoMovieRecorder.Filter.values()[mFilterAdapter.selected], music,
                FileUtil.generateFilePath("/appTmp", ".mp4"), new PhotoMovieRecorder.Listener() {
                    @Override
                    public void onProgress(int progress) {
                        // showDialog is called again for each progress step, with the percentage
                        // appended to the same text.
                        showDialog("正在生成视频中..." + progress + "%");
                    }

                    @Override
                    public void onSuccess(String outPath) {
                        // The result path and type 1 travel to the result screen through
                        // VideoResultActivity's static fields, set just before it starts.
                        dismissDialog();
                        VideoResultActivity.videoResultUrl = outPath;
                        VideoResultActivity.videoResultType = 1;
                        startActivity(VideoResultActivity.class);
                    }

                    @Override
                    public void onFailed() {
                        dismissDialog();
                        ToastUtils.showShort("视频生成失败");
                    }
                });
    }
}
