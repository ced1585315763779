/*
 * Drives the video tools through Robolectric. Each test writes short clips into the emulated DCIM
 * folder with TestSupport.video, then opens a screen from a home launcher entry or directly. It
 * clicks through the picker and checks the next activity, the toasts, and the size and length of
 * the file produced. launch, pick and result are the shared steps: launch grants media access and
 * returns the picker that the home entry started, pick waits for the grid to load before clicking,
 * and result waits for the edit to start the result screen. The screens pass data through static
 * fields (selectVideoType, videoSplitLists, videoResultUrl, videoResultType), which the tests read
 * or set directly.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adaiqil.dndlql.wdoff.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectVideoActivity;
import flc.ast.activity.VideoExportActivity;
import flc.ast.activity.VideoResultActivity;
import flc.ast.activity.VideoSpeedActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoTailorActivity;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.databinding.ActivityHomeBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;

/**
 * Merge, trim and speed from the launcher, the picker's two-pick rules, and the result screen's
 * saves.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /**
     * Every test writes its clips into this folder, and the picker grid is expected to list them
     * from here.
     */
    private final File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");

    /**
     * Grants media access before building HomeActivity, then clicks the entry view the function
     * selects (for example h -> h.tvHomeSplit). It returns the picker that TestSupport.next gets
     * from the intent home started.
     */
    private SelectVideoActivity launch(Function<ActivityHomeBinding, View> entry) {
        TestSupport.grantMedia();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        entry.apply(home.mDataBinding).performClick();
        return TestSupport.next(home, SelectVideoActivity.class);
    }

    /** Clicks the grid item of video, once the grid has loaded. */
    private static AddVideoAdapter pick(SelectVideoActivity picker, File video) throws Exception {
        AddVideoAdapter grid = (AddVideoAdapter) picker.mDataBinding.addVideoRecycler.getAdapter();
        // The grid fills asynchronously, so clicking before this wait would find no item and pick
        // nothing.
        TestSupport.waitFor(() -> !grid.getData().isEmpty());
        for (int i = 0; i < grid.getData().size(); i++) {
            // Matches by path rather than position, so the order of the grid does not matter.
            // Clicking an item that is already picked unpicks it, which
            // pickerTakesTwoVideosAtMostAndCountsThem relies on.
            if (grid.getItem(i).getPath().equals(video.getPath())) {
                grid.getOnItemClickListener().onItemClick(grid, picker.mDataBinding.addVideoRecycler, i);
            }
        }
        return grid;
    }

    /** Waits for the edit, then checks the result screen's type and opens it. */
    private static VideoResultActivity result(Activity from, int type) throws Exception {
        // The edit finishes asynchronously, so this polls until the tool screen has started its
        // next activity.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // The tool sets the static videoResultType before it starts the result screen. The tests
        // below expect 3 after a merge, 4 after a trim and 5 after a speed change.
        assertEquals(type, VideoResultActivity.videoResultType);
        return TestSupport.next(from, VideoResultActivity.class);
    }

    @Test
    public void mergeFromLauncherJoinsTheClipsInOrderAfterSwapAndReplace() throws Exception {
        // a and c are 160x120 and b is 320x240, lasting 1, 2 and 3 seconds. Only b differs in
        // size, so the width of the merge shows which clip came first.
        File a = TestSupport.video(new File(dcim, "a.mp4"), 1, 160, 120, false);
        File b = TestSupport.video(new File(dcim, "b.mp4"), 2, 320, 240, true);
        File c = TestSupport.video(new File(dcim, "c.mp4"), 3, 160, 120, false);
        SelectVideoActivity picker = launch(h -> h.tvHomeSplit);
        pick(picker, a);
        pick(picker, b);
        // With two picks, confirm opens the split screen and finishes the picker.
        picker.mDataBinding.confirmView.performClick();
        assertTrue(picker.isFinishing());
        VideoSplitActivity split = TestSupport.next(picker, VideoSplitActivity.class);

        // A swap puts the seek bar on the new first clip's length; a second swap puts them back.
        split.mDataBinding.ivVideoSplitExchange.performClick();
        // After one swap the list is b then a, so the seek bar maximum must be b's duration.
        assertEquals(VideoSplitActivity.videoSplitLists.get(0).duration, split.mDataBinding.sbVideoSplit.getMax());
        split.mDataBinding.ivVideoSplitExchange.performClick();
        // The preview goes on to the second clip when the first ends.
        shadowOf(split.mDataBinding.videoViewSplit).getOnCompletionListener().onCompletion(null);
        // 00:02 is b's length: two swaps restore the order a, b, and completing a moves the
        // preview to b.
        assertEquals("00:02", split.mDataBinding.tvVideoSplitTotalTime.getText().toString());

        // Swaps so that b is first, then asks to replace the second clip, a; the split screen
        // starts a picker for a result.
        split.mDataBinding.ivVideoSplitExchange.performClick();
        split.mDataBinding.ivVideoSplitTwo.performClick();
        Intent ask = shadowOf(split).getNextStartedActivity();
        // Builds the replacement picker from the exact intent split sent, so its extras set the
        // picker's mode. The result is handed back with receiveResult because Robolectric does not
        // deliver it.
        SelectVideoActivity replace = Robolectric.buildActivity(SelectVideoActivity.class, ask).setup().get();
        pick(replace, c);
        replace.mDataBinding.confirmView.performClick();
        assertTrue(replace.isFinishing());
        shadowOf(split).receiveResult(ask, shadowOf(replace).getResultCode(), shadowOf(replace).getResultIntent());
        // After the swap the preview is on b, the new first clip; replacing the second keeps it.
        assertEquals(b.getPath(), shadowOf(split.mDataBinding.videoViewSplit).getVideoPath());

        // Confirms the merge of b then c; result waits for it and checks for type 3.
        split.mDataBinding.ivVideoSplitConfirm.performClick();
        result(split, 3);
        // b then c: the merge takes the first clip's size, and lasts 2 s + 3 s.
        MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(VideoResultActivity.videoResultUrl);
        assertEquals(320, info.getWidth());
        // Expects 5000 ms with 200 ms of slack for the encoded length.
        assertEquals(5000, MediaUtil.getDuration(VideoResultActivity.videoResultUrl), 200);
    }

    @Test
    public void pickerTakesTwoVideosAtMostAndCountsThem() throws Exception {
        File a = TestSupport.video(new File(dcim, "a.mp4"), 1, 64, 48, false);
        File b = TestSupport.video(new File(dcim, "b.mp4"), 1, 64, 48, false);
        File c = TestSupport.video(new File(dcim, "c.mp4"), 1, 64, 48, false);
        // The launcher is skipped, so these statics are set by hand: permission is marked granted
        // and type 3 selects the two-clip mode tested below.
        SelectVideoActivity.hasPermission = true;
        SelectVideoActivity.selectVideoType = 3;
        SelectVideoActivity.selectVideoUrl = "";
        SelectVideoActivity picker = Robolectric.buildActivity(SelectVideoActivity.class).setup().get();
        pick(picker, a);
        AddVideoAdapter grid = pick(picker, b);
        assertEquals("已选择2个视频", picker.mDataBinding.tipsText.getText().toString());
        pick(picker, c);
        // A third pick is refused with a centred toast, and the strip below stays at two items.
        assertEquals("最多只能选择两个视频", TestSupport.latestToast());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
        assertEquals(2, picker.mDataBinding.showVideoRecycler.getAdapter().getItemCount());

        // Unpicking a frees a place for c; the strip's delete button then drops b.
        pick(picker, a);
        assertEquals("已选择1个视频", picker.mDataBinding.tipsText.getText().toString());
        pick(picker, c);
        // The strip's item views appear asynchronously. The test waits for both before it clicks
        // the delete button of the first item, which is b after a was unpicked and c picked.
        TestSupport.waitFor(() -> picker.mDataBinding.showVideoRecycler.getChildCount() == 2);
        picker.mDataBinding.showVideoRecycler.getChildAt(0).findViewById(R.id.ivShowVideoDelete).performClick();
        assertEquals("已选择1个视频", picker.mDataBinding.tipsText.getText().toString());
        // Deleting b from the strip must also uncheck it in the grid, so each item's checked flag
        // must equal whether it is c.
        for (int i = 0; i < grid.getData().size(); i++) {
            assertEquals(grid.getItem(i).getPath().equals(c.getPath()), grid.getItem(i).isChecked());
        }
        // With only one pick, confirm is refused with a toast asking for two videos.
        picker.mDataBinding.confirmView.performClick();
        assertEquals("请选择两个视频", TestSupport.latestToast());
    }

    @Test
    public void trimFromLauncherKeepsTheRangeAndExportClosesTheChain() throws Exception {
        // A 3-second clip; the seek bars count milliseconds, as the expected 1500 ms from 500 to
        // 2000 shows.
        File video = TestSupport.video(new File(dcim, "t.mp4"), 3, 160, 120, false);
        SelectVideoActivity picker = launch(h -> h.tvHomeTailor);
        pick(picker, video);
        picker.mDataBinding.confirmView.performClick();
        VideoTailorActivity tailor = TestSupport.next(picker, VideoTailorActivity.class);
        // A start of 2000 after an end of 1000 is refused with a toast, and no result screen
        // follows.
        tailor.mDataBinding.sbVideoTailorStart.setProgress(2000);
        tailor.mDataBinding.sbVideoTailorEnd.setProgress(1000);
        tailor.mDataBinding.ivVideoTailorConfirm.performClick();
        assertEquals("结束时间需晚于开始时间", TestSupport.latestToast());

        // From 500 ms to 2000 ms keeps 1500 ms, checked within 200 ms once result has seen type 4.
        tailor.mDataBinding.sbVideoTailorStart.setProgress(500);
        tailor.mDataBinding.sbVideoTailorEnd.setProgress(2000);
        tailor.mDataBinding.ivVideoTailorConfirm.performClick();
        VideoResultActivity result = result(tailor, 4);
        assertEquals(1500, MediaUtil.getDuration(VideoResultActivity.videoResultUrl), 200);

        // Confirm on the result screen opens export. Confirming export must finish every screen of
        // the chain, picker included, and the loop names the class of any screen that fails.
        result.mDataBinding.ivVideoResultConfirm.performClick();
        VideoExportActivity export = TestSupport.next(result, VideoExportActivity.class);
        export.mDataBinding.confirmView.performClick();
        for (Activity screen : new Activity[]{picker, tailor, result, export}) {
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void speedFromLauncherAt2xHalvesTheLength() throws Exception {
        // A 2-second clip. Going by the test name, the fourth radio button (index 3) is 2x, so the
        // output should last about 1000 ms.
        File video = TestSupport.video(new File(dcim, "s.mp4"), 2, 160, 120, true);
        SelectVideoActivity picker = launch(h -> h.tvHomeSpeed);
        pick(picker, video);
        picker.mDataBinding.confirmView.performClick();
        VideoSpeedActivity speed = TestSupport.next(picker, VideoSpeedActivity.class);
        speed.mDataBinding.rgVideoSpeed.getChildAt(3).performClick();
        speed.mDataBinding.ivVideoSpeedConfirm.performClick();
        result(speed, 5);
        assertEquals(1000, MediaUtil.getDuration(VideoResultActivity.videoResultUrl), 150);
    }

    @Test
    public void resultSavesDayStampedCopiesWithoutOverwriting() throws Exception {
        // No edit runs first, so the result screen's statics are set by hand to an existing clip.
        File video = TestSupport.video(new File(dcim, "r.mp4"), 1, 64, 48, false);
        VideoResultActivity.videoResultUrl = video.getPath();
        VideoResultActivity.videoResultType = 3;
        // Saves are expected under appVideo in the app's internal files folder.
        String dir = PathUtils.getInternalAppFilesPath() + "/appVideo";
        VideoResultActivity result = Robolectric.buildActivity(VideoResultActivity.class).setup().get();
        // Each saved name starts with today's date, so the expected names use the same yyyyMMdd
        // pattern.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 0; i < 3; i++) result.mDataBinding.ivVideoResultConfirm.performClick();
        String[] names = new File(dir).list();
        Arrays.sort(names);
        // Three clicks give three files: the first save is day.mp4, and later ones add -2 and -3
        // instead of overwriting it. After sorting, the names with a hyphen come first because '-'
        // sorts just before '.'.
        assertArrayEquals(new String[]{day + "-2.mp4", day + "-3.mp4", day + ".mp4"}, names);
        // Each save sends one broadcast with the preserveSuccess action, so three are expected.
        assertEquals(3, shadowOf(result).getBroadcastIntents().stream()
                .filter(i -> "rowan.broadcast.preserveSuccess".equals(i.getAction())).count());
    }
}
