package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import flc.ast.bean.CompressBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Media made with ffmpeg, the next screen, waiting for background work, and the newest toast's text.
 */
public final class TestSupport {

    /**
     * Runs ffmpeg with args (the output file last) and returns that file.
     */
    public static File ffmpeg(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        File out = new File(args[args.length - 1]);
        out.getParentFile().mkdirs();
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
        return out;
    }

    /**
     * A test-pattern video of seconds at w x h, with a tone when sound.
     */
    public static File video(File file, int seconds, int w, int h, boolean sound) throws Exception {
        String src = "testsrc=size=" + w + "x" + h + ":rate=25:duration=" + seconds;
        return sound
                ? ffmpeg("-f", "lavfi", "-i", src, "-f", "lavfi", "-i", "sine=duration=" + seconds, "-shortest", file.getPath())
                : ffmpeg("-f", "lavfi", "-i", src, file.getPath());
    }

    public static File picture(File file, int w, int h) throws Exception {
        return ffmpeg("-f", "lavfi", "-i", "testsrc=size=" + w + "x" + h, "-frames:v", "1", file.getPath());
    }

    /**
     * Forty files in dir, dated today, yesterday and the day before, for the lists' day sort.
     */
    public static void filesOverThreeDays(File dir) throws Exception {
        dir.mkdirs();
        for (int i = 0; i < 40; i++) {
            File file = new File(dir, i + ".png");
            Files.write(file.toPath(), new byte[]{(byte) i});
            file.setLastModified(System.currentTimeMillis() - i * 7 % 3 * 24 * 3600 * 1000L);
        }
    }

    public static void assertNewestFirst(List<CompressBean> rows) {
        assertEquals(40, rows.size());
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).date.compareTo(rows.get(i).date) >= 0);
    }

    public static void grantMedia() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * Acts as the player would once it has prepared a w x h video in view.
     */
    public static void prepared(VideoView view, int w, int h) {
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return w;
            }

            @Override
            public int getVideoHeight() {
                return h;
            }
        });
    }

    /**
     * Checks that from started cls and builds that screen from its intent.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Idles the main looper until cond holds, while background work goes on; fails after 60 s.
     */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }

    /**
     * The newest toast's text (utilcodex's toasts carry it in their own view).
     */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        TextView text = view == null ? null : view.findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
