// Stand-in for the maker's video editor library (com.stark.ve, not served): each edit runs this
// machine's ffmpeg through the EpMedia stand-in and writes a new mp4 under appTmp.
package com.stark.ve.core.epeditor;

import android.os.Handler;
import android.os.Looper;

import com.stark.ve.core.IEditorListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;

public class EpVideoEditor {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Scales the video to width x height (0 keeps the source's) at
     * bitrate bits per second (0 keeps the encoder's choice).
     */
    public void compressVideo(String path, int width, int height, int bitrate, IEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path,
                "-vf", "scale=" + width + ":" + height));
        if (bitrate > 0) args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
        run(args, MediaUtil.getDuration(path), listener);
    }

    /**
     * Joins the videos in list order, each fitted into the first one's size; when any has sound,
     * the silent ones get silence.
     */
    public void merge(List<String> paths, IEditorListener listener) {
        MediaMetadataInfo first = MediaUtil.getMediaMetadataInfo(paths.get(0));
        if (first == null) {
            listener.onFailed("unreadable video " + paths.get(0));
            return;
        }
        int w = first.getWidth() / 2 * 2;
        int h = first.getHeight() / 2 * 2;
        int n = paths.size();
        boolean[] sound = new boolean[n];
        boolean audio = false;
        for (int i = 0; i < n; i++) audio |= sound[i] = MediaUtil.hasAudio(paths.get(i));
        long duration = 0;
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        for (int i = 0; i < n; i++) {
            long ms = MediaUtil.getDuration(paths.get(i));
            duration += ms;
            args.addAll(Arrays.asList("-i", paths.get(i)));
            filter.append(String.format(Locale.US, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                    + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=30[v%d];", i, w, h, w, h, i));
            if (audio) filter.append(sound[i] ? String.format(Locale.US,
                    "[%d:a]aformat=sample_rates=44100:channel_layouts=stereo[a%d];", i, i)
                    : String.format(Locale.US, "anullsrc=r=44100:cl=stereo,atrim=duration=%.3f[a%d];", ms / 1000f, i));
            concat.append("[v").append(i).append(']').append(audio ? "[a" + i + "]" : "");
        }
        filter.append(concat).append("concat=n=").append(n).append(":v=1:a=").append(audio ? 1 : 0)
                .append(audio ? "[v][a]" : "[v]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]"));
        if (audio) args.addAll(Arrays.asList("-map", "[a]"));
        run(args, duration, listener);
    }

    /**
     * Keeps the part of the video from startMs to endMs.
     */
    public void cut(String path, long startMs, long endMs, IEditorListener listener) {
        run(new ArrayList<>(Arrays.asList("-i", path, "-ss", String.valueOf(startMs / 1000f),
                "-to", String.valueOf(endMs / 1000f))), endMs - startMs, listener);
    }

    /**
     * Plays the video speed times as fast (0.5 to 2), sound included.
     */
    public void changeSpeed(String path, float speed, IEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", path, "-filter:v", "setpts=PTS/" + speed));
        if (MediaUtil.hasAudio(path)) args.addAll(Arrays.asList("-filter:a", "atempo=" + speed));
        run(args, (long) (MediaUtil.getDuration(path) / speed), listener);
    }

    private void run(List<String> args, long durationMs, IEditorListener listener) {
        String outPath = FileUtil.generateFilePath("/appTmp", ".mp4");
        args.add(outPath);
        EpEditor.execCmd(args, durationMs, new OnEditorListener() {
            @Override
            public void onSuccess() {
                mainHandler.post(() -> listener.onSuccess(outPath));
            }

            @Override
            public void onFailure() {
                mainHandler.post(() -> listener.onFailed("ffmpeg failed"));
            }

            @Override
            public void onProgress(float progress) {
                mainHandler.post(() -> listener.onProgress((int) (progress * 100)));
            }
        });
    }
}
