/*
 * Shows what has been extracted into the app's private "appDecompression" folder, extracts a zip
 * archive the user picks into that folder, and offers open, save-to-gallery, share, rename and
 * delete actions on each entry. initData reads the lists and adapter that initView creates, so
 * initView has to run first. A tap on a list item stores its path and name in mSelectFileUrl and
 * mSelectFileName, and every dialog and onClick case reads those two fields afterwards. Picking an
 * archive goes from the ivDecompressionAdd click through the document selector to
 * onActivityResult. That method unzips on a background worker and then reloads the list from disk.
 * Paths of archives already extracted are kept through SPUtil, and they decide which success toast
 * appears.
 */
package flc.ast.fragment;

import adaiqil.dndlql.wdoff.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.stark.doc.selector.DefDocSelActivity;

import flc.ast.activity.PhotoActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.DecompressAdapter;
import flc.ast.bean.CompressBean;
import flc.ast.databinding.FragmentDecompressionBinding;
import flc.ast.util.DecompressFileUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.view.StkEditText;

public class DecompressionFragment extends BaseNoModelFragment<FragmentDecompressionBinding> {

    /**
     * Renders mDecompressionBeanList; every change to the list is pushed to it again through
     * setList.
     */
    private DecompressAdapter mDecompressAdapter;
    /**
     * Request code given to the selector and checked again in onActivityResult to recognise the
     * picked archive.
     */
    public int FILE_SEL_ZIP = 2;
    /**
     * One bean per non-zip entry of the folder, newest day first; delete and rename change this
     * list in place.
     */
    private List<CompressBean> mDecompressionBeanList;
    /**
     * Each dialog is built again every time it is shown; onDestroy dismisses whichever ones were
     * ever created.
     */
    private Dialog mDialogMore, mDialogRename, mDialogDelete;
    /**
     * Replaced each time the rename dialog is built; the rename confirm case reads the typed name
     * from it.
     */
    private StkEditText mEtRenameName;
    private String mSelectFileUrl, mSelectFileName;
    /**
     * Paths of archives already extracted, loaded in initData and saved again after each new
     * extraction; they only choose which success toast is shown.
     */
    private List<String> mDecompressionFileLists;

    /**
     * Creates the folder if it is missing, then rebuilds the bean list from its direct entries.
     * When the folder is empty it only switches to the no-data image, and the bean list and
     * adapter keep what they held.
     */
    private void getDecompressionData() {
        String filePath = PathUtils.getInternalAppFilesPath() + "/appDecompression";
        if (FileUtils.createOrExistsDir(filePath)) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appDecompression");
            if (files.size() == 0) {
                mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                mDataBinding.decompressionList.setVisibility(View.GONE);
            } else {
                mDecompressionBeanList.clear();
                mDataBinding.noDataImage.setVisibility(View.GONE);
                mDataBinding.decompressionList.setVisibility(View.VISIBLE);
                for (File file : files) {
                    // Any name containing ".zip" anywhere is skipped, so both "a.zip" and
                    // "my.zipper" stay hidden.
                    if (!file.getName().contains(".zip")){
                        // The date keeps only the day, so two files changed on the same day have
                        // equal sort keys.
                        mDecompressionBeanList.add(new CompressBean(file.getPath(), file.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd"), false));
                    }
                }
                sortNewestFirst(mDecompressionBeanList);
                mDecompressAdapter.setList(mDecompressionBeanList);
            }
        }

    }

    /**
     * Sorts newest first: the comparator returns 1 when o1's day is earlier, which moves o1 behind
     * o2. An entry changed one day after another therefore comes first.
     */
    private void sortNewestFirst(List<CompressBean> compressBeans) {
        Collections.sort(compressBeans, new Comparator<CompressBean>() {
            @Override
            public int compare(CompressBean o1, CompressBean o2) {
                String date1 = o1.date;
                String date2 = o2.date;
                if (DecompressFileUtil.parseDate(date1, "yyyy-MM-dd")
                        .before(DecompressFileUtil.parseDate(date2, "yyyy-MM-dd"))) {
                    return 1;
                }
                // Files of one day compare equal and keep their listing order.
                return DecompressFileUtil.parseDate(date2, "yyyy-MM-dd")
                        .before(DecompressFileUtil.parseDate(date1, "yyyy-MM-dd")) ? -1 : 0;
            }
        });
    }

    /**
     * Both buttons route to this fragment's onClick. The dialog is centred at 75% of the screen
     * width, so a 1080 px wide screen gives 810 px.
     */
    private void showDeleteDialog() {
        mDialogDelete = new Dialog(mContext, R.style.DialogRemoveStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        TextView tvDeleteCancel = view.findViewById(R.id.ivDeleteCancel);
        TextView tvDeleteConfirm = view.findViewById(R.id.ivDeleteConfirm);
        tvDeleteCancel.setOnClickListener(this);
        tvDeleteConfirm.setOnClickListener(this);
        mDialogDelete.setContentView(view);
        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (displayMetrics.widthPixels * 0.75);
        window.setAttributes(attr);
        mDialogDelete.show();
    }

    private void showFolder(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (!file.isDirectory()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = UriUtils.file2Uri(file);
        intent.setDataAndType(uri, "file/*");
        context.startActivity(intent);
    }

    private void showMoreDialog() {
        mDialogMore = new Dialog(mContext, R.style.DialogRemoveStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        TextView tvMoreDownload = view.findViewById(R.id.tvMoreDownload);
        View downloadDivider = view.findViewById(R.id.view1);
        TextView tvMoreShare = view.findViewById(R.id.tvMoreShare);
        TextView tvMoreRename = view.findViewById(R.id.tvMoreRename);
        TextView tvMoreDelete = view.findViewById(R.id.tvMoreDelete);
        TextView tvMoreCancel = view.findViewById(R.id.tvMoreCancel);
        // Download is offered only for video or image paths, because the download case copies
        // either an image or a video.
        if (MimeUtils.isVideoMimeType(mSelectFileUrl) || MimeUtils.isImgMimeType(mSelectFileUrl)) {
            tvMoreDownload.setVisibility(View.VISIBLE);
            downloadDivider.setVisibility(View.VISIBLE);
        } else {
            tvMoreDownload.setVisibility(View.GONE);
            downloadDivider.setVisibility(View.GONE);
        }
        tvMoreDownload.setOnClickListener(this);
        tvMoreShare.setOnClickListener(this);
        tvMoreRename.setOnClickListener(this);
        tvMoreDelete.setOnClickListener(this);
        tvMoreCancel.setOnClickListener(this);
        mDialogMore.setContentView(view);
        Window window = mDialogMore.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The sheet sits at the bottom at 90% of the screen width and is raised 10 dp from the
        // edge.
        attr.width = (int) (displayMetrics.widthPixels * 0.90);
        attr.y = SizeUtils.dp2px(10);
        window.setAttributes(attr);
        mDialogMore.show();
    }

    /**
     * Builds a centred dialog 75% of the screen wide; its confirm and cancel buttons are handled
     * in onClick.
     */
    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogRemoveStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        mEtRenameName = view.findViewById(R.id.etRenameName);
        TextView ivRenameConfirm = view.findViewById(R.id.ivRenameConfirm);
        TextView ivRenameCancel = view.findViewById(R.id.ivRenameCancel);
        // Prefills the dialog with the current name of the selected entry, without the extension
        // that the rename adds back.
        mEtRenameName.setText(FileUtils.getFileNameNoExtension(mSelectFileName));
        ivRenameConfirm.setOnClickListener(this);
        ivRenameCancel.setOnClickListener(this);
        mDialogRename.setContentView(view);
        Window window = mDialogRename.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = (int) (displayMetrics.widthPixels * 0.75);
        window.setAttributes(attr);
        mDialogRename.show();
    }


    @Override
    public void initData() {
        // Fills the list first, then restores the paths of archives already extracted. SPUtil is
        // given only the list type, so that type acts as the storage key.
        getDecompressionData();
        List<String> extractedPaths = (List<String>) SPUtil.getObject(mContext, new TypeToken<List<String>>() {
        }.getType());
        // A null or empty stored list leaves mDecompressionFileLists empty, so the next extraction
        // of any archive counts as new.
        if (extractedPaths == null || extractedPaths.size() == 0) {
            return;
        } else {
            mDecompressionFileLists.addAll(extractedPaths);
        }
    }

    @Override
    public void initView() {
        // Both lists are created here, before getDecompressionData or onActivityResult first read
        // them.
        mDecompressionBeanList = new ArrayList<>();
        mDecompressionFileLists = new ArrayList<>();

        mDataBinding.addImage.setOnClickListener(this);

        mDataBinding.decompressionList.setLayoutManager(new LinearLayoutManager(mContext));
        mDecompressAdapter = new DecompressAdapter();
        mDataBinding.decompressionList.setAdapter(mDecompressAdapter);
        // Row and more-button taps are registered as child clicks, so onItemClickCallback can tell
        // them apart by view id.
        mDecompressAdapter.addChildClickViewIds(R.id.llDecompression, R.id.ivDecompressionMore);
        mDecompressAdapter.setOnItemClickListener(this);
        mDecompressAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, before the result intent is read.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == FILE_SEL_ZIP) {
            // The selector returns the chosen file as a MediaInfo under the "data" extra.
            MediaInfo mediaInfo = (MediaInfo) data.getSerializableExtra("data");
            String zipPath = mediaInfo.getPath();
            File zipFile = FileUtils.getFileByPath(zipPath);
            RxUtil.create(new RxUtil.Callback<List<File>>() {
                @Override
                public void accept(List<File> files) {
                    boolean isRepeat = false;
                    // The archive counts as a repeat when its exact path is already stored. In
                    // that case the toast reports replaced names and the path is not stored again.
                    for (String extractedPath : mDecompressionFileLists){
                        if (extractedPath.equals(zipFile.getPath())) {
                            isRepeat = true;
                            break;
                        }
                    }

                    if (isRepeat) {
                        ToastUtils.showShort("解压成功, 部分文件名字重复，已替换");
                    } else {
                        ToastUtils.showShort("解压成功");
                        mDecompressionFileLists.add(zipFile.getPath());
                        SPUtil.putObject(mContext, mDecompressionFileLists, new TypeToken<List<String>>() {
                        }.getType());
                    }
                    // The folder is read again from disk, so the list reflects what the unzip
                    // wrote.
                    getDecompressionData();
                }

                @Override
                public void doBackground(ObservableEmitter<List<File>> e) {
                    // Extracts into the same folder that getDecompressionData lists. If an
                    // IOException occurs, nothing is emitted, so accept and the list reload do not
                    // run.
                    String filePath = PathUtils.getInternalAppFilesPath() + "/appDecompression";
                    try {
                        e.onNext(ZipUtils.unzipFile(zipFile.getPath(), filePath));
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                        // ToastUtils shows it on the main thread, so this worker ends here.
                        ToastUtils.showShort("发生错误:" + ioException.getMessage() + "，\n 解压失败！文件已加密或不可预料的压缩文件末端");
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.ivDeleteConfirm:
                mDialogDelete.dismiss();
                // Removes every bean whose path matches the selection and deletes its file. The
                // i-- makes the next pass look at the element that moved into slot i after the
                // removal.
                for (int i = 0; i < mDecompressionBeanList.size(); i++) {
                    if (mDecompressionBeanList.get(i).filePath.equals(mSelectFileUrl)) {
                        FileUtils.delete(mDecompressionBeanList.get(i).filePath);
                        mDecompressionBeanList.remove(i);
                        i--;
                    }
                }
                mDecompressAdapter.setList(mDecompressionBeanList);
                // Once the last entry is gone, the empty-folder view is shown, just as
                // getDecompressionData does.
                if (mDecompressionBeanList.size() == 0) {
                    mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                    mDataBinding.decompressionList.setVisibility(View.GONE);
                }
                break;
            case R.id.ivRenameCancel:
                mDialogRename.dismiss();
                break;
            case R.id.ivRenameConfirm:
                // An empty name is rejected, and the dialog stays open so the user can type one.
                if (TextUtils.isEmpty(mEtRenameName.getText().toString())) {
                    ToastUtils.showShort("请先输入名字");
                    break;
                }
                boolean isRepeat = false;
                for (CompressBean compressBean : mDecompressionBeanList) {
                    // The duplicate check adds the selected entry's original extension, so typing
                    // "clip" for "movie.mp4" checks for "clip.mp4".
                    if (compressBean.fileName.equals(mEtRenameName.getText().toString() + "." + FileUtils.getFileExtension(mSelectFileName))) {
                        isRepeat = true;
                        break;
                    }
                }
                if (isRepeat) {
                    ToastUtils.showShort("该名字已经存在，请重新换一个");
                    break;
                }
                // The new path comes from DecompressFileUtil before the loop. The loop below only
                // rewrites the matching bean's name and path.
                String renamedPath = DecompressFileUtil.getRenamedPath(mSelectFileUrl, mEtRenameName.getText().toString());
                for (CompressBean compressBean : mDecompressionBeanList) {
                    if (compressBean.filePath.equals(mSelectFileUrl)) {
                        // Only .mp4, .png, .jpg and .doc entries are renamed; any other extension
                        // only gets the unsupported toast, and its bean stays the same.
                        if (compressBean.filePath.endsWith(".mp4")) {
                            compressBean.fileName = mEtRenameName.getText().toString() + ".mp4";
                            compressBean.filePath = renamedPath;
                            ToastUtils.showShort("重命名成功");
                        } else if (compressBean.filePath.endsWith(".png") || compressBean.filePath.endsWith(".jpg")) {
                            compressBean.fileName = mEtRenameName.getText().toString() + "." + FileUtils.getFileExtension(compressBean.filePath);
                            compressBean.filePath = renamedPath;
                            ToastUtils.showShort("重命名成功");
                        } else if (compressBean.filePath.endsWith(".doc")) {
                            compressBean.fileName = mEtRenameName.getText().toString() + ".doc";
                            compressBean.filePath = renamedPath;
                            ToastUtils.showShort("重命名成功");
                        } else ToastUtils.showShort("不支持该文件的名字修改");
                    }
                }
                mDecompressAdapter.setList(mDecompressionBeanList);
                mDialogRename.dismiss();
                break;
            case R.id.tvMoreDownload:
                showDialog("下载中...");
                // The copy runs in the background behind a progress dialog. Any path that is not
                // an image is copied as a video, which is safe only because the menu offers
                // download just for images and videos.
                RxUtil.create(new RxUtil.Callback<Uri>() {
                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        ToastUtils.showShort("已保存到相册");
                    }

                    @Override
                    public void doBackground(ObservableEmitter<Uri> e) {
                        Uri publicUri;
                        if (MimeUtils.isImgMimeType(mSelectFileUrl)) {
                            publicUri = FileP2pUtil.copyPrivateImgToPublic(mContext, mSelectFileUrl);
                        } else {
                            publicUri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSelectFileUrl);
                        }
                        e.onNext(publicUri);
                    }
                });
                break;
            case R.id.tvMoreShare:
                // Every entry type is shared through the same shareVideo call.
                IntentUtil.shareVideo(mContext, mSelectFileUrl);
                break;
            case R.id.tvMoreRename:
                // The menu is closed before the next dialog opens, so the two never stack.
                mDialogMore.dismiss();
                showRenameDialog();
                break;
            case R.id.tvMoreDelete:
                mDialogMore.dismiss();
                showDeleteDialog();
                break;
            case R.id.tvMoreCancel:
                mDialogMore.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDecompressionAdd:
                // Opens the archive selector with FILE_SEL_ZIP, so that onActivityResult can
                // recognise the pick.
                DefDocSelActivity.selCompressFile(this, FILE_SEL_ZIP);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each check covers a dialog that was never shown and so is still null.
        if (mDialogRename != null)
            mDialogRename.dismiss();
        if (mDialogMore != null)
            mDialogMore.dismiss();
        if (mDialogDelete != null)
            mDialogDelete.dismiss();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selection is stored before anything else, because every dialog and onClick case
        // reads these two fields.
        mSelectFileUrl = mDecompressAdapter.getItem(position).filePath;
        mSelectFileName = mDecompressAdapter.getItem(position).fileName;
        switch (view.getId()) {
            case R.id.ivDecompressionMore:
                showMoreDialog();
                break;
            case R.id.llDecompression:
                //判断什么类型的文件
                //如果是视频，就直接去播放
                //如果是文件夹，那么点击就是查看文件夹
                if (MimeUtils.isVideoMimeType(mSelectFileUrl)) {
                    VideoPlayActivity.videoPlayUrl = mSelectFileUrl;
                    VideoPlayActivity.videoPlayTitle = mSelectFileName;
                    startActivity(new Intent(mContext, VideoPlayActivity.class));
                } else if (MimeUtils.isImgMimeType(mSelectFileUrl)) {
                    PhotoActivity.photoUrl = mSelectFileUrl;
                    PhotoActivity.photoTitle = mSelectFileName;
                    startActivity(new Intent(mContext, PhotoActivity.class));
                } else if (FileUtils.isDir(FileUtils.getFileByPath(mSelectFileUrl))) {
                    showFolder(mContext, mSelectFileUrl);
                } else {
                    IntentUtil.openDoc(mContext, mSelectFileUrl);
                }
                break;
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    /**
     * Returns the fragment_decompression layout, which is the layout behind
     * FragmentDecompressionBinding.
     */
    @Override
    public int onCreate() {
        return R.layout.fragment_decompression;
    }


}
