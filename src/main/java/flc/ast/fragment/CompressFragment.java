/*
 * Lists the files in the app's internal "appCompress" folder, newest day first, and lets the user
 * open, save to the gallery, share, rename or delete each one. getCompressData rebuilds
 * mCompressBeanList from disk when the data loads and again whenever broadcastReceiver gets the
 * compressSuccess broadcast. An item click stores that item's path and name in mSelectFileUrl and
 * mSelectFileName, and every later action in the more, rename and delete dialogs reads those two
 * fields. So an item must be picked before any of the dialog buttons do anything. Rename and
 * delete edit the same list and push it back to the adapter.
 */
package flc.ast.fragment;

import adaiqil.dndlql.wdoff.R;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.PhotoActivity;
import flc.ast.activity.SelectResourcesActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.CompressAdapter;
import flc.ast.bean.CompressBean;
import flc.ast.databinding.FragmentCompressBinding;
import flc.ast.util.DecompressFileUtil;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.view.StkEditText;

public class CompressFragment extends BaseNoModelFragment<FragmentCompressBinding> {

    private CompressAdapter mCompressAdapter;
    /**
     * Backing list for the adapter. It is filled by getCompressData and edited in place by rename
     * and delete, then handed to the adapter with setList.
     */
    private List<CompressBean> mCompressBeanList;
    private Dialog mDialogRename;
    private Dialog mDialogMore;
    private StkEditText mEtRenameName;
    private Dialog mDialogDelete;
    /**
     * Set on every item click and read by the download, share, rename and delete actions.
     */
    private String mSelectFileUrl;//选择的文件路径
    /**
     * The name shown for the selected item. showRenameDialog uses it to prefill the input, and the
     * duplicate check uses it to get the extension.
     */
    private String mSelectFileName;

    /**
     * Registered in initView and unregistered in onDestroy. It reloads the list only when the
     * extra "compressSuccess" is exactly "1", and ignores any other value.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String compressSuccess = bundle.getString("compressSuccess");
            if ("1".equals(compressSuccess)) {
                getCompressData();
            }
        }
    };

    private void getCompressData() {
        // The list is rebuilt only when FileUtils.createOrExistsDir passes for the appCompress
        // path. Otherwise the current list and placeholder stay as they are.
        if (FileUtils.createOrExistsDir(PathUtils.getInternalAppFilesPath() + "/appCompress")) {
            List<File> files = FileUtils.listFilesInDir(PathUtils.getInternalAppFilesPath() + "/appCompress");
            // An empty folder switches to the placeholder image and hides the list.
            if (files.size() == 0) {
                mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                mDataBinding.compressList.setVisibility(View.GONE);
            } else {
                // The list is cleared before refilling, so that a reload from the broadcast does
                // not append the files a second time.
                mCompressBeanList.clear();
                mDataBinding.noDataImage.setVisibility(View.GONE);
                mDataBinding.compressList.setVisibility(View.VISIBLE);
                for (File file : files) {
                    // Each file keeps only its last-modified day as a "yyyy-MM-dd" string. That
                    // string is the only key the sort uses.
                    mCompressBeanList.add(new CompressBean(file.getPath(), file.getName(), TimeUtils.millis2String(FileUtils.getFileLastModified(file.getPath()), "yyyy-MM-dd"), false));
                }
                sortNewestFirst(mCompressBeanList);
                mCompressAdapter.setList(mCompressBeanList);
            }
        }
    }

    /**
     * 按照时间降序
     */
    private void sortNewestFirst(List<CompressBean> compressBeans) {
        // Gives a later day a lower position: when o1 is before o2 it returns 1, so o2 comes
        // first. Files from the same day compare as 0, and Collections.sort is stable, so they
        // keep the order listFilesInDir gave them.
        Collections.sort(compressBeans, new Comparator<CompressBean>() {
            @Override
            public int compare(CompressBean o1, CompressBean o2) {
                Date time1 = DecompressFileUtil.parseDate(o1.date, "yyyy-MM-dd");
                Date time2 = DecompressFileUtil.parseDate(o2.date, "yyyy-MM-dd");
                if (time1.before(time2)) {
                    return 1;
                } else if (time2.before(time1)) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * 删除的弹窗
     */
    private void showDeleteDialog() {
        // A new dialog is built on each call and replaces the field, so onDestroy only dismisses
        // the latest one.
        mDialogDelete = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        TextView ivDeleteCancel = inflate.findViewById(R.id.ivDeleteCancel);
        TextView ivDeleteConfirm = inflate.findViewById(R.id.ivDeleteConfirm);
        // Both buttons route to onClick, which handles ivDeleteCancel and ivDeleteConfirm.
        ivDeleteCancel.setOnClickListener(this);
        ivDeleteConfirm.setOnClickListener(this);
        mDialogDelete.setContentView(inflate);

        Window window = mDialogDelete.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 75% of the screen width. For example, 1080 px gives 810 px.
        params.width = (int) (dm.widthPixels * 0.75);
        window.setAttributes(params);
        mDialogDelete.show();
    }

    /**
     * 选择每一个item时候的dialog
     */
    private void showMoreDialog() {
        mDialogMore = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        TextView tvMoreDownload = inflate.findViewById(R.id.tvMoreDownload);
        TextView tvMoreShare = inflate.findViewById(R.id.tvMoreShare);
        TextView tvMoreRename = inflate.findViewById(R.id.tvMoreRename);
        TextView tvMoreDelete = inflate.findViewById(R.id.tvMoreDelete);
        TextView tvMoreCancel = inflate.findViewById(R.id.tvMoreCancel);
        // All five buttons are handled by onClick, using the item chosen in onItemClickCallback.
        tvMoreDownload.setOnClickListener(this);
        tvMoreShare.setOnClickListener(this);
        tvMoreRename.setOnClickListener(this);
        tvMoreDelete.setOnClickListener(this);
        tvMoreCancel.setOnClickListener(this);
        mDialogMore.setContentView(inflate);

        Window window = mDialogMore.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90% of the screen width. For example, 1080 px gives 972 px. With bottom
        // gravity, y moves the dialog up from the bottom edge by SizeUtils.dp2px(10f).
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = SizeUtils.dp2px(10f);
        window.setAttributes(params);
        mDialogMore.show();
    }

    /**
     * 重新命名的弹窗
     */
    private void showRenameDialog() {
        mDialogRename = new Dialog(mContext, R.style.DialogRemoveStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_rename, null);
        mEtRenameName = inflate.findViewById(R.id.etRenameName);
        TextView ivRenameConfirm = inflate.findViewById(R.id.ivRenameConfirm);
        TextView ivRenameCancel = inflate.findViewById(R.id.ivRenameCancel);
        // Drops the last four characters to remove a dot and a three-letter extension. For
        // example, "clip.mp4" becomes "clip".
        String text = mSelectFileName.substring(0, mSelectFileName.length() - 4);
        mEtRenameName.setText(text);
        ivRenameConfirm.setOnClickListener(this);
        ivRenameCancel.setOnClickListener(this);
        mDialogRename.setContentView(inflate);
        Window window = mDialogRename.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.75);
        window.setAttributes(params);
        mDialogRename.show();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_compress;
    }

    @Override
    public void initView() {
        // The list must exist before initData calls getCompressData, which clears and fills it.
        mCompressBeanList = new ArrayList<>();
        mDataBinding.addImage.setOnClickListener(this);
        mDataBinding.compressList.setLayoutManager(new LinearLayoutManager(mContext));
        mCompressAdapter = new CompressAdapter();
        mDataBinding.compressList.setAdapter(mCompressAdapter);
        // Only these two child views of a row report clicks, and onItemClickCallback switches on
        // exactly these ids.
        mCompressAdapter.addChildClickViewIds(R.id.llCompress, R.id.ivCompressMore);
        mCompressAdapter.setOnItemClickListener(this);
        mCompressAdapter.setOnItemChildClickListener(this);
        IntentFilter filter = new IntentFilter("jason.broadcast.compressSuccess");
        // Listens for the action that broadcastReceiver reacts to.
        mContext.registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        mContext.unregisterReceiver(broadcastReceiver);
        // Each dialog field stays null until its dialog has been shown once, so it is checked
        // before dismissing.
        if (mDialogRename != null) {
            mDialogRename.dismiss();
        }
        if (mDialogMore != null) {
            mDialogMore.dismiss();
        }
        if (mDialogDelete != null) {
            mDialogDelete.dismiss();
        }

    }

    @Override
    public void initData() {
        getCompressData();
    }

    @Override
    public void onClickCallback(View v) {
        // Runs only for the view with id ivCompressAdd. After the storage permission is granted,
        // it opens SelectResourcesActivity.
        if (v.getId() == R.id.ivCompressAdd) {
            StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                    .reqPermissionDesc("获取手机内的图片和视频文件，需申请文件存储权限，是否申请权限？")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            startActivity(SelectResourcesActivity.class);
                        }
                    }).request();
        }
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The selection is recorded before the switch, so both opening the item and the more
        // dialog act on this row.
        mSelectFileUrl = mCompressAdapter.getItem(position).filePath;
        mSelectFileName = mCompressAdapter.getItem(position).fileName;
        switch (view.getId()) {
            case R.id.llCompress:
                // The check is a case-sensitive suffix match on the path. Anything that does not
                // end in ".mp4" goes to PhotoActivity.
                if (mSelectFileUrl.endsWith(".mp4")) {
                    // The player gets its path and title through static fields that are set just
                    // before it starts.
                    VideoPlayActivity.videoPlayUrl = mSelectFileUrl;
                    VideoPlayActivity.videoPlayTitle = mSelectFileName;
                    startActivity(new Intent(mContext, VideoPlayActivity.class));
                } else {
                    PhotoActivity.photoUrl = mSelectFileUrl;
                    PhotoActivity.photoTitle = mSelectFileName;
                    startActivity(new Intent(mContext, PhotoActivity.class));
                }
                break;
            case R.id.ivCompressMore:
                showMoreDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMoreDownload:
                showDialog("下载中...");
                // Shows a loading dialog. doBackground copies the file to public storage and emits
                // the resulting Uri, and accept then closes the loading dialog and shows the saved
                // toast. The more dialog stays open during this.
                RxUtil.create(new RxUtil.Callback<Uri>() {

                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter) throws Throwable {
                        Uri uri;
                        // Files MimeUtils reports as images go through the image copy, and every
                        // other file goes through the video copy.
                        if (MimeUtils.isImgMimeType(mSelectFileUrl)) {
                            uri = FileP2pUtil.copyPrivateImgToPublic(mContext, mSelectFileUrl);
                        } else {
                            uri = FileP2pUtil.copyPrivateVideoToPublic(mContext, mSelectFileUrl);
                        }

                        emitter.onNext(uri);
                    }

                    @Override
                    public void accept(Uri uri) {
                        dismissDialog();
                        ToastUtils.showShort("已保存到相册");
                    }
                });
                break;
            case R.id.tvMoreShare:
                // shareVideo is used for every file, whatever its type.
                IntentUtil.shareVideo(mContext, mSelectFileUrl);
                break;
            case R.id.tvMoreRename:
                // The more dialog is closed before the rename dialog opens, so only one sits on
                // screen.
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
            case R.id.ivRenameConfirm:
                // A blank name stops the rename, with a toast, and leaves the dialog open.
                if (TextUtils.isEmpty(mEtRenameName.getText().toString())) {
                    ToastUtils.showShort("请先输入名字");
                    return;
                }

                // Builds the candidate name from the input plus the extension of the selected name
                // and compares it with every listed name, the selected item included. For example,
                // input "trip" for "clip.mp4" is refused if "trip.mp4" exists. Renaming to the
                // current name is refused too.
                boolean repeatName = false;
                for (CompressBean compressBean : mCompressBeanList) {
                    if (compressBean.fileName.equals(mEtRenameName.getText().toString() + "." + FileUtils.getFileExtension(mSelectFileName))) {
                        repeatName = true;
                        break;
                    }
                }
                if (repeatName) {
                    ToastUtils.showShort("该名字已经存在，请重新换一个");
                    return;
                }

                // The new path returned by renameFile replaces filePath below, so later actions
                // find the renamed file.
                String renamedPath = DecompressFileUtil.renameFile(mSelectFileUrl, mEtRenameName.getText().toString());
                for (CompressBean compressBean : mCompressBeanList) {
                    if (compressBean.filePath.equals(mSelectFileUrl)) {
                        // The stored name gets its extension back from the old path: ".mp4" for
                        // videos, the picture's own for everything else. The url is then replaced
                        // with the path returned by renameFile.
                        if (compressBean.filePath.endsWith(".mp4")){
                            compressBean.fileName = mEtRenameName.getText().toString()+".mp4";
                        } else {
                            compressBean.fileName = mEtRenameName.getText().toString() + "." + FileUtils.getFileExtension(compressBean.filePath);
                        }
                        compressBean.filePath = renamedPath;
                    }
                }
                // The edited list goes back to the adapter so the row shows the new name.
                mCompressAdapter.setList(mCompressBeanList);
                ToastUtils.showShort("重命名成功");
                mDialogRename.dismiss();
                break;
            case R.id.ivRenameCancel:
                mDialogRename.dismiss();
                break;
            case R.id.ivDeleteCancel:
                mDialogDelete.dismiss();
                break;
            case R.id.ivDeleteConfirm:
                // The dialog closes before the list changes. Every entry whose path equals the
                // selected one is deleted from disk and removed.
                mDialogDelete.dismiss();
                for (int i = 0; i < mCompressBeanList.size(); i++) {
                    if (mCompressBeanList.get(i).filePath.equals(mSelectFileUrl)) {
                        FileUtils.delete(mCompressBeanList.get(i).filePath);
                        mCompressBeanList.remove(i);
                        // Stepping back after a removal keeps the element that shifted into index
                        // i from being skipped.
                        i--;
                    }
                }
                mCompressAdapter.setList(mCompressBeanList);
                // Removing the last entry switches to the placeholder, the same as an empty folder
                // in getCompressData.
                if (mCompressBeanList.size() == 0) {
                    mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                    mDataBinding.compressList.setVisibility(View.GONE);
                }
                break;
            default:
                // Ids not handled here go to the base class's click handling.
                super.onClick(v);
                break;
        }
    }
}
