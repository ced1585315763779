// Stand-in for the EpMedia editor's EpEditor (VideoHandle, not served from Maven Central): runs
// this machine's ffmpeg on a background thread and reports to the listener from that thread.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stark.common.basic.utils.MediaUtil;

public class EpEditor {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");

    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * Draws each EpDraw of epVideo over its video, each turned about its own centre.
     */
    public static void exec(EpVideo epVideo, OutputOption outputOption, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", epVideo.videoPath));
        StringBuilder filter = new StringBuilder("[0:v]null[v0]");
        for (int i = 0; i < epVideo.draws.size(); i++) {
            EpDraw draw = epVideo.draws.get(i);
            int w = Math.round(draw.picWidth);
            int h = Math.round(draw.picHeight);
            String angle = String.format(Locale.US, "%f*PI/180", draw.rotate);
            args.add("-i");
            args.add(draw.picPath);
            filter.append(String.format(Locale.US,
                    ";[%d:v]scale=%d:%d,format=rgba,rotate=%s:c=none:ow=rotw(%s):oh=roth(%s)[d%d]"
                            + ";[v%d][d%d]overlay=%d+(%d-w)/2:%d+(%d-h)/2[v%d]",
                    i + 1, w, h, angle, angle, angle, i, i, i, draw.picX, w, draw.picY, h, i + 1));
        }
        args.addAll(Arrays.asList("-filter_complex", filter.toString(),
                "-map", "[v" + epVideo.draws.size() + "]", "-map", "0:a?", outputOption.outPath));
        execCmd(args, MediaUtil.getDuration(epVideo.videoPath), listener);
    }

    /**
     * Runs ffmpeg with args (the output path last); progress is the output time over durationMs.
     */
    public static void execCmd(List<String> args, long durationMs, OnEditorListener listener) {
        // Unlike the EpMedia library's execCmd, which takes the whole command as one String and
        // runs ffmpeg through the library's own native code, this stub takes the arguments as a
        // list and starts an ffmpeg process found on the PATH of the machine running the tests.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin"));
        cmd.addAll(args);
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        Matcher m = TIME.matcher(line);
                        if (m.find() && durationMs > 0) {
                            double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                    + Double.parseDouble(m.group(3))) * 1000;
                            listener.onProgress((float) Math.min(1, ms / durationMs));
                        }
                    }
                }
                if (process.waitFor() == 0) {
                    listener.onSuccess();
                } else {
                    listener.onFailure();
                }
            } catch (Exception e) {
                listener.onFailure();
            }
        }).start();
    }
}
