/*
 * Burns the text overlay into the video. doBackground snapshots txtStickerView to a PNG and emits
 * whether saving succeeded, then accept draws that PNG over the source video through EpEditor.
 * imagePath is shared between the two stages, so accept relies on doBackground having run first.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class SubtitleRenderCallback implements RxUtil.Callback<Boolean> {
    public final VideoSubtitleActivity activity;
    public final int type;
    public String imagePath;

    public SubtitleRenderCallback(VideoSubtitleActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        // The assignment inside the call stores the generated path in imagePath for accept.
        boolean saved = ImageUtils.save(ImageUtils.view2Bitmap(activity.mDataBinding.txtStickerView), imagePath = FileUtil.generateFilePath("/image", ".png"), Bitmap.CompressFormat.PNG);
        emitter.onNext(saved);
    }

    @Override
    public void accept(Boolean saved) {
        if (saved) {
            // The snapshot covers the whole frame from 0,0 at videoWidth by videoHeight; when
            // saving failed, no export is started.
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, activity.videoWidth, activity.videoHeight, false);
            epDraw.setRotate(0);
            String savePath = FileUtil.generateFilePath("/appTmp", ".mp4");
            EpVideo epVideo = new EpVideo(VideoSubtitleActivity.videoSubtitleUrl);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(savePath), new SubtitleExportListener(this, savePath));
        }
    }
}
