/*
 * Makes an album video from the launcher to the result screen, with real media made by ffmpeg.
 * Three 320x240 PNGs go into DCIM and a 20-second tone into Music. Three pictures are picked, then
 * a transition, a filter and music are chosen before confirming. The video is made a second time
 * with cuts and no music. make waits for the background job to start VideoResultActivity and reads
 * the output path from its static field. NATIVE graphics mode gives the screens real bitmap
 * drawing.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.MusicAlbumActivity;
import flc.ast.activity.SelectPictureActivity;
import flc.ast.activity.VideoResultActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stark.common.basic.utils.MediaUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicAlbumTest {

    @Test
    public void threePicturesAndASongMakeAnAlbumVideo() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        for (int i = 0; i < 3; i++) TestSupport.picture(new File(root, "DCIM/p" + i + ".png"), 320, 240);
        // ffmpeg must be on PATH; TestSupport.ffmpeg fails the test on a nonzero exit.
        TestSupport.ffmpeg("-f", "lavfi", "-i", "sine=duration=20", new File(root, "Music/song.mp3").getPath());
        TestSupport.grantMedia();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.tvHomeAlbum.performClick();
        SelectPictureActivity picker = Robolectric.buildActivity(SelectPictureActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // Confirm with no picture is refused.
        picker.mDataBinding.confirmView.performClick();
        assertEquals("请先选择图片", TestSupport.latestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        RecyclerView grid = picker.mDataBinding.addPictureRecycler;
        // The picture grid loads in the background, so the test waits until all three files are
        // listed.
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) click(grid, i);
        assertEquals(3, picker.mDataBinding.showPictureRecycler.getAdapter().getItemCount());
        assertEquals("已选择3张图片", picker.mDataBinding.tipsText.getText().toString());
        picker.mDataBinding.confirmView.performClick();
        MusicAlbumActivity album = Robolectric.buildActivity(MusicAlbumActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        // The picked pictures reach the album screen through the static musicAlbumPictures list,
        // and the picker closes itself.
        assertEquals(3, MusicAlbumActivity.musicAlbumPictures.size());
        assertTrue(picker.isFinishing());

        RecyclerView music = album.mDataBinding.rvMusic;
        // Two music rows. The test uses row 1 for the song and row 0 for no music; the second
        // run's video has no audio track.
        TestSupport.waitFor(() -> music.getAdapter().getItemCount() == 2);
        click(album.mDataBinding.rvTransition, 1);
        album.mDataBinding.ivMusicAlbumFilter.performClick();
        click(album.mDataBinding.rvFilter, 1);
        album.mDataBinding.ivMusicAlbumMusic.performClick();
        assertEquals(View.VISIBLE, music.getVisibility());
        click(music, 1);
        String made = make(album);
        // A 10,000 ms album, give or take 300 ms, is expected from three pictures with transition
        // 1.
        assertEquals(10_000, MediaUtil.getDuration(made), 300);
        assertTrue(MediaUtil.hasAudio(made));
        // Built with no intent, the result screen reads the static output path and shows 00:10 as
        // the total time.
        VideoResultActivity result = Robolectric.buildActivity(VideoResultActivity.class).setup().get();
        assertEquals("00:10", result.mDataBinding.tvVideoResultTotalTime.getText().toString());

        // Cuts instead of a transition make the album a second shorter; no music, no sound track.
        click(album.mDataBinding.rvTransition, 0);
        click(music, 0);
        made = make(album);
        // With cuts (transition 0) the expected length falls to 9,000 ms.
        assertEquals(9_000, MediaUtil.getDuration(made), 300);
        assertFalse(MediaUtil.hasAudio(made));
    }

    /**
     * Calls the adapter's item listener directly, so the row needs no laid-out view.
     */
    private static void click(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    /**
     * Confirms the album screen and returns the video VideoResultActivity is started with (type 1).
     */
    private static String make(MusicAlbumActivity album) throws Exception {
        // A one-slot array, because the lambda can only capture an effectively final variable;
        // waitFor stores the intent there once the next screen is started.
        Intent[] next = new Intent[1];
        album.mDataBinding.ivMusicAlbumConfirm.performClick();
        TestSupport.waitFor(() -> (next[0] = shadowOf(album).getNextStartedActivity()) != null);
        assertEquals(VideoResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(1, VideoResultActivity.videoResultType);
        return VideoResultActivity.videoResultUrl;
    }
}
