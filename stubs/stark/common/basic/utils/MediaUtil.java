// Stand-in for the maker's MediaUtil (stark.common.basic, not served): media facts read with
// ffprobe on this machine.
package stark.common.basic.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {
    private static final String VIDEO_ENTRIES = "stream=width,height,bit_rate:format=duration";

    /**
     * Length in ms; 0 when the file can't be read.
     */
    public static long getDuration(String path) {
        Map<String, String> facts = probe(path, "v:0", VIDEO_ENTRIES);
        return facts == null ? 0 : (long) (parse(facts.get("duration")) * 1000);
    }

    /**
     * Width, height and bitrate of the first video stream; null when the file has none.
     */
    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        Map<String, String> facts = probe(path, "v:0", VIDEO_ENTRIES);
        if (facts == null || !facts.containsKey("width")) return null;
        return new MediaMetadataInfo((int) parse(facts.get("width")), (int) parse(facts.get("height")),
                (int) parse(facts.get("bit_rate")));
    }

    /**
     * Whether the file has a sound track.
     */
    public static boolean hasAudio(String path) {
        Map<String, String> facts = probe(path, "a:0", "stream=codec_type");
        return facts != null && facts.containsKey("codec_type");
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, String> probe(String path, String streams, String entries) {
        if (TextUtils.isEmpty(path)) return null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", streams,
                    "-show_entries", entries,
                    "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
            Map<String, String> facts = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    int eq = line.indexOf('=');
                    if (eq > 0) facts.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
            return process.waitFor() == 0 ? facts : null;
        } catch (Exception e) {
            return null;
        }
    }
}
