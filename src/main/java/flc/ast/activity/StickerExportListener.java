/*
 * Each of the three callbacks posts its work to the activity's UI thread before touching the
 * dialog or starting a screen. Success and failure both delete the sticker picture first. Success
 * then passes savePath and type 2 to VideoResultActivity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import VideoHandle.OnEditorListener;

/**
 * Ends the sticker export (called from ffmpeg's thread): opens the result, or says it failed; the
 * temporary sticker picture is deleted either way.
 */
public class StickerExportListener implements OnEditorListener {
    /**
     * Owner of the dialog and the screen the result is started from.
     */
    private final VideoSubtitleActivity activity;
    private final String imagePath;
    private final String savePath;

    public StickerExportListener(StickerRenderCallback callback, String imagePath, String savePath) {
        // Only the activity is kept from the render callback.
        this.activity = callback.activity;
        this.imagePath = imagePath;
        this.savePath = savePath;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FileUtils.delete(imagePath);
                activity.dismissDialog();
                VideoResultActivity.videoResultUrl = savePath;
                VideoResultActivity.videoResultType = 2;
                activity.startActivity(VideoResultActivity.class);
            }
        });
    }

    @Override
    public void onFailure() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FileUtils.delete(imagePath);
                activity.dismissDialog();
                ToastUtils.showShort("贴纸添加失败");
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress is a fraction: 0.425 becomes (int) 42.5 = 42, shown as 42%.
                activity.showDialog("正在生成字幕中..." + (int) (progress * 100) + "%");
            }
        });
    }
}
