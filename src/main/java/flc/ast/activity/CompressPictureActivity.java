/*
 * Shows a picture taken from the static path compressPictureUrl, which must be set before the
 * screen opens. A single seek bar sets two values at once: the resolution scale used to resize the
 * picture, and the JPEG quality. Each user move of the bar updates the resolution label, the
 * estimated size and the stored target width, height and quality. Confirm resizes and compresses
 * the picture on a background task, writes it under a generated path, and on success sends a
 * broadcast and closes. On failure it shows a toast and the screen stays open.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCompressPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.ByteArrayOutputStream;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;

public class CompressPictureActivity extends BaseAc<ActivityCompressPictureBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Read by initView and by the size estimate. A blank path leaves mSelectBitmap null.
     */
    public static String compressPictureUrl;

    private Bitmap mSelectBitmap;
    
    /**
     * Fraction of the original width and height, from 0.1 to 1. It also scales the file size
     * estimate.
     */
    private float mResolutionScale = 1f;

    // The size shown under 分辨率 once the seek bar has moved; 0 keeps the picture's own size.
    private int mCompressWidth;
    private int mCompressHeight;


    /**
     * Top of the seek bar. Progress 0 to 90 maps to JPEG quality 10 to 100 by adding 10.
     */
    private static final int MAX_PROGRESS = 90;
    
    // the seek bar starts at MAX_PROGRESS, which stands for quality 100
    private int mRate = MAX_PROGRESS + 10;

    @Override
    public int onCreate() {
        return R.layout.activity_compress_picture;
    }

    /**
     * 更新压缩文件大小。
     */
    private void updateCompressFileSize() {
            // The estimate scales the value from FileUtils.getLength by mResolutionScale and truncates it, so
            // 2,000,000 at scale 0.5 gives 1,000,000.
            long fileSize = (long) (FileUtils.getLength(compressPictureUrl) * mResolutionScale);
            // Formats the byte count as a readable size with two decimal places.
            String str = ConvertUtils.byte2FitMemorySize(fileSize, 2);
            mDataBinding.tvCompressSize.setText("文件大小:" + str);
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        Glide.with(mContext).load(compressPictureUrl).into(mDataBinding.ivPicture);
        // May be null. The resolution labels and onProgressChanged check for that before they read
        // the dimensions.
        mSelectBitmap = StringUtils.isSpace(compressPictureUrl) ? null : BitmapFactory.decodeFile(compressPictureUrl);
        mDataBinding.tvOriginalSize.setText(new StringBuilder("文件大小:").append(FileUtils.getSize(compressPictureUrl)).toString());
        // Both size labels start at the original size. The compressed one changes only after the
        // user moves the bar.
        mDataBinding.tvCompressSize.setText(new StringBuilder("文件大小:").append(FileUtils.getSize(compressPictureUrl)).toString());
        if (mSelectBitmap != null) {
            mDataBinding.tvOriginalResolution.setText(new StringBuilder("分辨率:").append(mSelectBitmap.getWidth()).append("*").append(mSelectBitmap.getHeight()).toString());
            mDataBinding.tvCompressResolution.setText(new StringBuilder("分辨率:").append(mSelectBitmap.getWidth()).append("*").append(mSelectBitmap.getHeight()).toString());
        }
        
        mDataBinding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.confirmView.setOnClickListener(this);
        // The maximum is set before the progress, so the bar starts at its far end, matching the
        // initial scale of 1 and quality of 100.
        mDataBinding.seekBar.setMax(MAX_PROGRESS);
        mDataBinding.seekBar.setProgress(MAX_PROGRESS);
        // The listener is attached last. The earlier setProgress is not from the user and would be
        // ignored anyway.
        mDataBinding.seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivCompressPictureConfirm) {
            // The dialog stays up until accept dismisses it.
            showDialog("图片压缩中...");
            RxUtil.create(new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    // Reads the bitmap, its shown size and the quality once, when the background
                    // task runs.
                    Bitmap bitmap = mCompressWidth == 0 ? mSelectBitmap : ImageUtils.scale(mSelectBitmap, mCompressWidth, mCompressHeight);
                    int rate = mRate;
                    byte[] data;
                    // A missing or empty bitmap yields no data, which the save step turns into
                    // false.
                    if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                        data = null;
                    } else {
                        // JPEG quality compression at the chosen rate
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // JPEG quality is mRate, from 10 to 100. For example, progress 40 gives
                        // quality 50.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, rate, stream);
                        data = stream.toByteArray();
                    }
                    // The JPEG bytes are saved as they are, in the size shown under 分辨率. No source
                    // bitmap or no bytes is a failed save.
                    emitter.onNext(data != null && data.length != 0 && FileIOUtils.writeFileFromBytesByStream(FileUtil.generateFilePath("/appCompress", ".jpg"), data));
                }
                
                @Override
                public void accept(Boolean saved) {
                    dismissDialog();
                    if (!saved) {
                        // On failure only the toast is shown, and the screen stays open.
                        ToastUtils.showShort("压缩失败");
                        return;
                    }
                    ToastUtils.showShort("压缩成功");
                    // Success is announced by broadcast with the extra compressSuccess set to 1,
                    // and then the screen closes.
                    Intent intent = new Intent("jason.broadcast.compressSuccess");
                    intent.putExtra("compressSuccess", "1");
                    sendBroadcast(intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores changes made in code, such as the setProgress call in initView.
        if (!fromUser) {
            return;
        }
        //将进度转成分辨率 0.1-1
        mResolutionScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1f, MAX_PROGRESS);
        //进度转压缩质量
        mDataBinding.tvProgress.setText((progress + 10) + "%");
        // Quality and its percentage label change even without a bitmap. The target size keeps its
        // previous value then.
        mRate = progress + 10;
        if (mSelectBitmap == null) {
            return;
        }
        // Odd sizes are rounded up to even. A width of 999 at scale 0.5 gives 499, which becomes
        // 500.
        int w = (int) (mSelectBitmap.getWidth() * mResolutionScale);
        if (w % 2 != 0) w++;
        int h = (int) (mSelectBitmap.getHeight() * mResolutionScale);
        if (h % 2 != 0) h++;
        mCompressWidth = w;
        mCompressHeight = h;
        mDataBinding.tvCompressResolution.setText("分辨率:" + w + "*" + h);

        //压缩文件大小
        updateCompressFileSize();
    }

    /**
     * Left empty; only progress changes matter.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Also empty; the values are already stored during the drag.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
