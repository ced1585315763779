// Stand-in for the photo-movie library's renderer and recorder (com.stark.photomovie, not served):
// makes an mp4 of the pictures with this machine's ffmpeg.
package com.stark.photomovie;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;

public class PhotoMovieRecorder {
    /**
     * Seconds each picture shows, and of each transition.
     */
    private static final int PICTURE_SECONDS = 3;
    private static final int TRANSITION_SECONDS = 1;

    /**
     * ffmpeg's xfade transition of each kind; NONE joins the pictures with cuts.
     */
    public enum Transition {
        NONE(null), FADE("fade"), SLIDE("slideleft"), WIPE("wipeup"), CIRCLE("circleopen");

        final String xfade;

        Transition(String xfade) {
            this.xfade = xfade;
        }
    }

    public enum Filter {
        NONE("null"), GRAY("hue=s=0"), SEPIA("colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"),
        NEGATE("negate");

        final String vf;

        Filter(String vf) {
            this.vf = vf;
        }
    }

    /**
     * Progress 0 to 100 and the result, on the main thread.
     */
    public interface Listener {
        void onProgress(int progress);

        void onSuccess(String outPath);

        void onFailed();
    }

    /**
     * Writes the pictures, in list order, to outPath in the first picture's size (others fitted
     * into it); music (may be null) is the sound, cut to the video's length.
     */
    public static void record(List<String> pictures, Transition transition, Filter filter, String music,
                              String outPath, Listener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        MediaMetadataInfo first = MediaUtil.getMediaMetadataInfo(pictures.get(0));
        if (first == null) {
            listener.onFailed();
            return;
        }
        int w = first.getWidth() / 2 * 2;
        int h = first.getHeight() / 2 * 2;
        int n = pictures.size();
        int t = transition.xfade == null ? 0 : TRANSITION_SECONDS;
        List<String> args = new ArrayList<>();
        StringBuilder fc = new StringBuilder();
        for (int i = 0; i < n; i++) {
            args.addAll(Arrays.asList("-loop", "1", "-t", String.valueOf(PICTURE_SECONDS + t), "-i", pictures.get(i)));
            fc.append(String.format(Locale.US, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                    + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p,%s[v%d];", i, w, h, w, h, filter.vf, i));
        }
        if (t == 0) {
            for (int i = 0; i < n; i++) fc.append("[v").append(i).append(']');
            fc.append("concat=n=").append(n).append(":v=1[x]");
        } else {
            String last = "v0";
            for (int i = 1; i < n; i++) {
                fc.append(String.format(Locale.US, "[%s][v%d]xfade=transition=%s:duration=%d:offset=%d[x%d];",
                        last, i, transition.xfade, t, i * PICTURE_SECONDS, i));
                last = "x" + i;
            }
            fc.append('[').append(last).append("]null[x]");
        }
        int seconds = n * PICTURE_SECONDS + t;
        if (music != null) args.addAll(Arrays.asList("-i", music));
        args.addAll(Arrays.asList("-filter_complex", fc.toString(), "-map", "[x]"));
        if (music != null) args.addAll(Arrays.asList("-map", n + ":a", "-c:a", "aac"));
        args.addAll(Arrays.asList("-t", String.valueOf(seconds), outPath));
        EpEditor.execCmd(args, seconds * 1000L, new OnEditorListener() {
            @Override
            public void onSuccess() {
                main.post(() -> listener.onSuccess(outPath));
            }

            @Override
            public void onFailure() {
                main.post(listener::onFailed);
            }

            @Override
            public void onProgress(float progress) {
                main.post(() -> listener.onProgress((int) (progress * 100)));
            }
        });
    }
}
