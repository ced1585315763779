/*
 * Works like the sticker listener, without a file to delete: every callback posts to the
 * activity's UI thread, and success passes savePath and type 2 to VideoResultActivity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import VideoHandle.OnEditorListener;

/**
 * Ends the text export (called from ffmpeg's thread): opens the result, or says it failed.
 */
public class SubtitleExportListener implements OnEditorListener {
    private final VideoSubtitleActivity activity;
    private final String savePath;

    public SubtitleExportListener(SubtitleRenderCallback callback, String savePath) {
        // Keeps only the activity from the render callback; savePath is what the result screen
        // receives on success.
        this.activity = callback.activity;
        this.savePath = savePath;
    }

    @Override
    public void onSuccess() {
        // The result screen is started from the posted Runnable, on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
                activity.dismissDialog();
                ToastUtils.showShort("字幕添加失败");
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The fraction is scaled and truncated: 0.999 shows 99%.
                activity.showDialog("正在生成字幕中..." + (int) (progress * 100) + "%");
            }
        });
    }
}
