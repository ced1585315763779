/*
 * Puts text and stickers on a video, starting from the launcher, and checks the exported result
 * frame by frame with ffmpeg. openSubtitle writes a 2-second 320x240 silent test video and selects
 * it in the picker. It opens the editor and reports its player as prepared at 320x240. export
 * confirms and waits for VideoResultActivity with type 2. crop pulls raw RGB pixels from the frame
 * at 1 s, and diff compares the same rectangle in two videos by mean absolute byte difference.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Environment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.imgedit.view.StickerItem;

import flc.ast.activity.AddTextActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoResultActivity;
import flc.ast.activity.VideoSubtitleActivity;
import flc.ast.bean.TextColorBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Text and stickers on a video, from the launcher to the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoSubtitleTest {

    /**
     * Rewritten by openSubtitle in each test; it is the unedited reference for diff.
     */
    private final File src = new File(Environment.getExternalStorageDirectory(), "DCIM/a.mp4");

    @Test
    public void textIsBurntIn() throws Exception {
        VideoSubtitleActivity sub = openSubtitle(true);
        // The text tool is selected when the editor opens.
        assertTrue(sub.mDataBinding.ivVideoSubtitleText.isSelected());
        sub.mDataBinding.tvVideoSubtitleAdd.performClick();
        Intent req = shadowOf(sub).getNextStartedActivity();
        AddTextActivity add = Robolectric.buildActivity(AddTextActivity.class, req).setup().get();
        // Confirming with no text is refused, and the screen stays open.
        add.mDataBinding.confirmView.performClick();
        assertEquals("请先输入文字", TestSupport.latestToast());
        assertFalse(add.isFinishing());
        BaseQuickAdapter<TextColorBean, ?> colours = (BaseQuickAdapter<TextColorBean, ?>) add.mDataBinding.recyclerView.getAdapter();
        // Picking colour 4 leaves exactly one of the twelve selected. That colour's value comes
        // back in the "resultTextColor" extra.
        colours.getOnItemClickListener().onItemClick(colours, add.mDataBinding.recyclerView, 4);
        int selected = 0;
        for (TextColorBean c : colours.getData()) selected += c.selected ? 1 : 0;
        assertEquals(12, colours.getData().size());
        assertEquals(1, selected);
        assertTrue(colours.getItem(4).selected);
        add.mDataBinding.etContent.setText("HELLO");
        add.mDataBinding.confirmView.performClick();
        Intent data = shadowOf(add).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("#3D94FF", data.getStringExtra("resultTextColor"));
        // The result is delivered under the same request intent, and the text sticker view then
        // shows "HELLO".
        shadowOf(sub).receiveResult(req, Activity.RESULT_OK, data);
        assertEquals("HELLO", sub.mDataBinding.txtStickerView.getText());

        // The text sits in the middle of the frame; the rest is left as it was.
        File out = export(sub);
        // Rectangle x 130 to 190, y 110 to 130 is centred on the frame centre 160,120. A mean
        // difference above 15 shows text there, while the 40x40 top-left corner stays within 5.
        assertTrue(diff(src, out, 130, 110, 60, 20) > 15);
        assertTrue(diff(src, out, 0, 0, 40, 40) < 5);
    }

    @Test
    public void lastStickerIsBurntInAtItsPlaceAndAngle() throws Exception {
        VideoSubtitleActivity sub = openSubtitle(false);
        sub.mDataBinding.ivVideoSubtitleSticker.performClick();
        assertEquals(View.VISIBLE, sub.mDataBinding.rvVideoSubtitleSticker.getVisibility());
        BaseQuickAdapter<?, ?> stickers = (BaseQuickAdapter<?, ?>) sub.mDataBinding.rvVideoSubtitleSticker.getAdapter();
        // Eight stickers are offered. Picks 0 and 7 add two, and the bank's entry 2 is the one the
        // test moves.
        assertEquals(8, stickers.getItemCount());
        stickers.getOnItemClickListener().onItemClick(stickers, sub.mDataBinding.rvVideoSubtitleSticker, 0);
        stickers.getOnItemClickListener().onItemClick(stickers, sub.mDataBinding.rvVideoSubtitleSticker, 7);
        // The user drags the last one (orange) to video point 70,70 and turns it by 45 degrees.
        View v = sub.mDataBinding.videoView;
        // s scales the 320x240 video to fit the view, keeping its shape. For a 640x480 view, s is
        // 2 and point 70,70 maps to view x = (640 - 640) / 2 + 140 = 140, and likewise y = 140.
        float s = Math.min(v.getWidth() / 320f, v.getHeight() / 240f);
        float x = (v.getWidth() - 320 * s) / 2 + 70 * s, y = (v.getHeight() - 240 * s) / 2 + 70 * s;
        StickerItem last = sub.mDataBinding.imgStickerView.getBank().get(2);
        // half is half the sticker's on-screen side, and d is that side in video pixels.
        float half = last.rect.width() / 2, d = last.rect.width() / s;
        // The sticker keeps its size and is centred on the mapped point.
        last.rect = new RectF(x - half, y - half, x + half, y + half);
        last.angle = 45;

        File out = export(sub);
        // The 2x2 block at 69,69 covers video point 70,70. The first byte is red and the third is
        // blue, at 3 bytes per pixel.
        byte[] c = crop(out, 69, 69, 2, 2);
        assertTrue((c[0] & 255) > 200 && (c[2] & 255) < 80);
        // Turned 45 degrees, a corner reaches 0.6 side right of its centre (0.5 unturned); the first
        // sticker (in the centre) is not burnt in.
        assertTrue(diff(src, out, 69 + (int) (0.6 * d), 69, 2, 2) > 60);
        // The 4x4 block at 158,118 covers the frame centre, where it must differ little from the
        // source.
        assertTrue(diff(src, out, 158, 118, 4, 4) < 30);
    }

    /**
     * Launcher -> text and stickers -> the picker (refusing a confirm with no pick when asked) -> the
     * editor, whose player has prepared the 320x240 video.
     */
    private VideoSubtitleActivity openSubtitle(boolean confirmEmpty) throws Exception {
        // The source is written anew before each test.
        TestSupport.video(src, 2, 320, 240, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.grantMedia();
        home.mDataBinding.tvHomeSubtitle.performClick();
        SelectVideoActivity select = Robolectric.buildActivity(SelectVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) select.mDataBinding.addVideoRecycler.getAdapter();
        // The video grid fills in the background; the test waits until exactly the one source
        // video is listed.
        TestSupport.waitFor(() -> grid.getItemCount() == 1);
        if (confirmEmpty) {
            select.mDataBinding.confirmView.performClick();
            assertEquals("请先选择一个视频", TestSupport.latestToast());
            assertNull(shadowOf(select).getNextStartedActivity());
        }
        grid.getOnItemClickListener().onItemClick(grid, select.mDataBinding.addVideoRecycler, 0);
        select.mDataBinding.confirmView.performClick();
        VideoSubtitleActivity sub = Robolectric.buildActivity(VideoSubtitleActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        // The editor gets a prepared player reporting 320x240, which the tests rely on when
        // mapping view points to video pixels.
        TestSupport.prepared(sub.mDataBinding.videoView, 320, 240);
        return sub;
    }

    /**
     * Confirms and waits for the result screen (type 2) and returns the video it shows.
     */
    private static File export(VideoSubtitleActivity sub) throws Exception {
        // Resetting the static type lets the check for 2 below prove that this export set it.
        VideoResultActivity.videoResultType = 0;
        sub.mDataBinding.ivVideoSubtitleConfirm.performClick();
        // peek leaves the intent in place; the next line takes it.
        TestSupport.waitFor(() -> shadowOf(sub).peekNextStartedActivity() != null);
        assertEquals(VideoResultActivity.class.getName(), shadowOf(sub).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, VideoResultActivity.videoResultType);
        return new File(VideoResultActivity.videoResultUrl);
    }

    /**
     * The w x h pixels at x,y of the frame at 1 s, as RGB bytes.
     */
    private static byte[] crop(File video, int x, int y, int w, int h) throws Exception {
        // Seeks to 1 s, crops w:h at x,y and writes raw rgb24 bytes, 3 per pixel, beside the video
        // with a .rgb suffix. A 2x2 crop gives 12 bytes.
        File raw = TestSupport.ffmpeg("-ss", "1", "-i", video.getPath(), "-frames:v", "1", "-vf",
                "crop=" + w + ":" + h + ":" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", video.getPath() + ".rgb");
        return Files.readAllBytes(raw.toPath());
    }

    /**
     * The mean difference of the two videos' colour values in that rectangle.
     */
    private static double diff(File a, File b, int x, int y, int w, int h) throws Exception {
        byte[] p = crop(a, x, y, w, h), q = crop(b, x, y, w, h);
        double sum = 0;
        // Each byte is read unsigned (0 to 255). The mean over 3 x w x h bytes therefore lies
        // between 0 and 255.
        for (int i = 0; i < p.length; i++) sum += Math.abs((p[i] & 255) - (q[i] & 255));
        return sum / p.length;
    }
}
