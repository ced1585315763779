/*
 * Turns the most recently added image sticker into a video overlay in two stages run through
 * RxUtil. doBackground writes the selected sticker drawable to a PNG in app files storage and
 * emits its path. accept reads the last sticker's rect and angle from the sticker view, maps that
 * rect into video pixels and starts an EpEditor job that draws the PNG onto the source video. Both
 * stages read and write fields of the owning VideoSubtitleActivity.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.stark.imgedit.view.StickerItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class StickerRenderCallback implements RxUtil.Callback<String> {
    public final VideoSubtitleActivity activity;

    public StickerRenderCallback(VideoSubtitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        /* 在后台线程执行 */
        Context context = activity.mContext;
        // Resource id recorded by the last sticker tap; the image is re-decoded from it rather
        // than taken from the sticker view.
        int drawRes = activity.selectStickerIcon;
        Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(drawRes)).getBitmap();
        String imagePath = context.getFilesDir() + File.separator + (System.currentTimeMillis() + ".png");
        try {
            OutputStream outputStream = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(imagePath);
    }

    @Override
    public void accept(String imagePath) {
        LinkedHashMap<Integer, StickerItem> bank = activity.mDataBinding.imgStickerView.getBank();
        // 取最后一个贴纸的位置和角度
        for (Integer key : bank.keySet()) {
            activity.item = bank.get(key);
            activity.rotateAngle = activity.item.angle;
        }
        // Converts the sticker rect from view coordinates to the video's own pixel size using
        // videoWidth and videoHeight.
        RectF adjustRectF = ViewUtil.getRealRect(activity.mDataBinding.videoView, activity.videoWidth, activity.videoHeight, activity.item.rect);
        EpDraw epDraw = new EpDraw(imagePath, (int) adjustRectF.left, (int) adjustRectF.top, adjustRectF.width(), adjustRectF.height(), false);
        epDraw.setRotate(activity.rotateAngle);
        String savePath = FileUtil.generateFilePath("/appTmp", ".mp4");
        EpVideo epVideo = new EpVideo(VideoSubtitleActivity.videoSubtitleUrl);
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath), new StickerExportListener(this, imagePath, savePath));
    }
}
