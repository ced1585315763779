/*
 * Drives the compress page end to end under Robolectric. Each test builds HomeActivity, takes out
 * the CompressFragment, and acts on real views, dialogs and files. The picker tests write media
 * into DCIM, pick through SelectResourcesActivity's tab fragments, move a screen's seek bar and
 * confirm, then check the single file written to appCompress and the list row that shows it. The
 * list test seeds appCompress directly and walks through rename, save and delete, awaiting slow
 * work with TestSupport.waitFor.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adaiqil.dndlql.wdoff.R;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PathUtils;

import flc.ast.activity.CompressPictureActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.PhotoActivity;
import flc.ast.activity.SelectResourcesActivity;
import flc.ast.activity.VideoCompressActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.AddVideoAdapter;
import flc.ast.adapter.CompressAdapter;
import flc.ast.fragment.CompressFragment;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.PictureFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.MediaUtil;

/**
 * The compress page of the file tab: a picture and a video compressed through the picker, then
 * the list of compressed files.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompressTest {

    /**
     * The picker tests expect the grid to list media written under this DCIM folder.
     */
    private final File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");

    @Test
    public void compressAPictureThenViewIt() throws Exception {
        File picture = TestSupport.picture(new File(dcim, "p.png"), 301, 201);
        CompressFragment page = compressPage();
        SelectResourcesActivity select = openPicker(page);
        // Confirming before any pick must only show a toast; a null getNextStartedActivity proves
        // that no screen was launched.
        select.mDataBinding.confirmView.performClick();
        assertEquals("请先选择要压缩的图片或视频", TestSupport.latestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        pick(select, 0);
        select.mDataBinding.confirmView.performClick();
        CompressPictureActivity screen = TestSupport.next(select, CompressPictureActivity.class);
        assertEquals("分辨率:301*201", screen.mDataBinding.tvOriginalResolution.getText().toString());
        // The screen shows bar value 45 as 55%. The 301*201 picture must then read 166*110, and
        // the size line must be 55% of the file's bytes, formatted to two decimals.
        screen.onProgressChanged(screen.mDataBinding.seekBar, 45, true);
        assertEquals("55%", screen.mDataBinding.tvProgress.getText().toString());
        assertEquals("分辨率:166*110", screen.mDataBinding.tvCompressResolution.getText().toString());
        assertEquals("文件大小:" + ConvertUtils.byte2FitMemorySize((long) (picture.length() * 0.55f), 2),
                screen.mDataBinding.tvCompressSize.getText().toString());

        screen.mDataBinding.confirmView.performClick();
        // waitFor polls until the screen is finishing, and only then is appCompress read.
        TestSupport.waitFor(screen::isFinishing);
        File out = onlyCompressed();
        // The output is a .jpg even though the source was a png, and its decoded size must equal
        // the 166*110 shown.
        assertTrue(out.getName().endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(out.getPath());
        assertEquals(166, saved.getWidth());
        assertEquals(110, saved.getHeight());
        assertEquals(out.getName(), adapter(page).getItem(0).fileName);

        // Tapping the row opens PhotoActivity titled with the file name; the image arrives later,
        // hence the wait.
        click(page.mDataBinding.compressList, 0, R.id.llCompress);
        PhotoActivity photo = TestSupport.next(page.getActivity(), PhotoActivity.class);
        assertEquals(out.getName(), photo.mDataBinding.backView.getText().toString());
        TestSupport.waitFor(() -> photo.mDataBinding.imageView.getDrawable() != null);
        photo.mDataBinding.backView.performClick();
        assertTrue(photo.isFinishing());
    }

    @Test
    public void compressAVideoThenPlayIt() throws Exception {
        TestSupport.picture(new File(dcim, "p.png"), 32, 32);
        TestSupport.video(new File(dcim, "v.mp4"), 1, 320, 240, false);
        CompressFragment page = compressPage();
        SelectResourcesActivity select = openPicker(page);
        AddVideoAdapter pictures = pick(select, 0);
        AddVideoAdapter videos = pick(select, 1);
        // Picking a video after a picture unchecks the picture tab's item, so only one pick is
        // held across both tabs.
        assertFalse(pictures.getItem(0).isChecked());
        assertTrue(videos.getItem(0).isChecked());
        select.mDataBinding.confirmView.performClick();

        VideoCompressActivity screen = TestSupport.next(select, VideoCompressActivity.class);
        // The first resolution line is filled in later, so the test waits for the exact text
        // instead of reading it once.
        TestSupport.waitFor(() -> screen.mDataBinding.originalResolutionText.getText().toString().equals("分辨率:320*240"));
        TestSupport.prepared(screen.mDataBinding.videoView, 320, 240);
        // Bar value 46 must give 180*134, and the saved video's metadata must report those same
        // dimensions.
        screen.onProgressChanged(screen.mDataBinding.resolutionSeekBar, 46, true);
        assertEquals("分辨率:180*134", screen.mDataBinding.compressResolutionText.getText().toString());
        screen.mDataBinding.confirmView.performClick();
        TestSupport.waitFor(screen::isFinishing);
        File out = onlyCompressed();
        MediaMetadataInfo info = MediaUtil.getMediaMetadataInfo(out.getPath());
        assertEquals(180, info.getWidth());
        assertEquals(134, info.getHeight());
        assertEquals(out.getName(), adapter(page).getItem(0).fileName);

        click(page.mDataBinding.compressList, 0, R.id.llCompress);
        VideoPlayActivity play = TestSupport.next(page.getActivity(), VideoPlayActivity.class);
        VideoView video = (VideoView) play.mDataBinding.videoPlayer.getChildAt(0);
        assertEquals(out.getPath(), shadowOf(video).getVideoPath());
        // Calling the VideoView's error listener by hand must show the play-failure toast and
        // close the player.
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(play.getString(R.string.video_play_fail_tips), TestSupport.latestToast());
        assertTrue(play.isFinishing());
    }

    @Test
    public void compressedListSortsRenamesSavesAndDeletes() throws Exception {
        File dir = new File(PathUtils.getInternalAppFilesPath(), "appCompress");
        File a = TestSupport.picture(new File(dir, "a.png"), 8, 8);
        File b = TestSupport.picture(new File(dir, "b.png"), 8, 8);
        // 2 * 24 * 3600 * 1000L is 172,800,000 ms, so a is two days older than b and sorts after
        // it.
        a.setLastModified(b.lastModified() - 2 * 24 * 3600 * 1000L);
        CompressFragment page = compressPage();
        CompressAdapter rows = adapter(page);
        assertEquals("b.png", rows.getItem(0).fileName);
        assertEquals("a.png", rows.getItem(1).fileName);

        // The rename dialog opens with the name minus its extension: a for a.png.
        Dialog rename = more(page, 1, R.id.tvMoreRename);
        EditText name = rename.findViewById(R.id.etRenameName);
        assertEquals("a", name.getText().toString());
        // Three attempts run in one dialog: an empty name, a name already taken (b), then a new
        // one (c). Each must show its own toast, and only the last one renames the file, keeping
        // .png.
        for (String[] c : new String[][]{{"", "请先输入名字"}, {"b", "该名字已经存在，请重新换一个"}, {"c", "重命名成功"}}) {
            name.setText(c[0]);
            rename.findViewById(R.id.ivRenameConfirm).performClick();
            assertEquals(c[1], TestSupport.latestToast());
        }
        assertFalse(a.exists());
        assertTrue(new File(dir, "c.png").exists());
        assertEquals("c.png", rows.getItem(1).fileName);

        // Saving row 0 (b.png) copies it into the public Pictures folder, and equal lengths show
        // that the bytes arrived.
        more(page, 0, R.id.tvMoreDownload);
        TestSupport.waitFor(() -> "已保存到相册".equals(TestSupport.latestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "b.png");
        assertEquals(b.length(), saved.length());

        // The first delete leaves one row, so the list stays visible; the second empties the
        // folder and swaps the list for the no-data image.
        more(page, 0, R.id.tvMoreDelete).findViewById(R.id.ivDeleteConfirm).performClick();
        assertFalse(b.exists());
        assertEquals(View.VISIBLE, page.mDataBinding.compressList.getVisibility());
        more(page, 0, R.id.tvMoreDelete).findViewById(R.id.ivDeleteConfirm).performClick();
        assertEquals(0, dir.list().length);
        assertEquals(View.VISIBLE, page.mDataBinding.noDataImage.getVisibility());
        assertEquals(View.GONE, page.mDataBinding.compressList.getVisibility());
    }

    @Test
    public void aPictureThatDoesNotDecodeStillOpens() throws Exception {
        // A 13-byte file that is not an image must still open the screen, and its size line must
        // read 13.000B.
        File broken = new File(dcim, "broken.png");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "not a picture".getBytes());
        // The static path must be set before the activity is built, because setup runs as soon as
        // it is built.
        CompressPictureActivity.compressPictureUrl = broken.getPath();
        CompressPictureActivity screen = Robolectric.buildActivity(CompressPictureActivity.class).setup().get();
        assertEquals("文件大小:13.000B", screen.mDataBinding.tvOriginalSize.getText().toString());
    }

    @Test
    public void aListOfManyFilesOverThreeDaysSortsNewestFirst() throws Exception {
        // TestSupport seeds many files spread over three days, and the list must come out newest
        // first.
        TestSupport.filesOverThreeDays(new File(PathUtils.getInternalAppFilesPath(), "appCompress"));
        TestSupport.assertNewestFirst(adapter(compressPage()).getData());
    }

    private static CompressFragment compressPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling the main looper lets HomeActivity's fragment transactions run, so FileFragment
        // and its children exist before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        FileFragment file = (FileFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHomeFile);
        // Child fragment 0 of the file tab is expected to be the compress page; any other order
        // fails this cast.
        return (CompressFragment) file.getChildFragmentManager().getFragments().get(0);
    }

    private static SelectResourcesActivity openPicker(CompressFragment page) {
        TestSupport.grantMedia();
        page.mDataBinding.addImage.performClick();
        return TestSupport.next(page.getActivity(), SelectResourcesActivity.class);
    }

    /**
     * Taps the first item of the picker's tab (0 pictures, 1 videos) once it has loaded.
     */
    private static AddVideoAdapter pick(SelectResourcesActivity select, int tab) throws Exception {
        // The tab index is also the fragment index: 0 is the picture grid and 1 is the video grid,
        // and both are PictureFragment instances.
        RecyclerView grid = ((PictureFragment) select.getSupportFragmentManager().getFragments().get(tab)).mDataBinding.rvPicture;
        AddVideoAdapter adapter = (AddVideoAdapter) grid.getAdapter();
        // The grid fills only after the media load, so the tap waits until at least one item is
        // present.
        TestSupport.waitFor(() -> adapter.getData().size() > 0);
        adapter.getOnItemClickListener().onItemClick(adapter, grid, 0);
        return adapter;
    }

    private static CompressAdapter adapter(CompressFragment page) {
        return (CompressAdapter) page.mDataBinding.compressList.getAdapter();
    }

    private static void click(RecyclerView list, int position, int id) {
        // Idling first lets the RecyclerView lay out; before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    /**
     * Opens row position's more dialog, taps action there and returns the dialog that then shows.
     */
    private static Dialog more(CompressFragment page, int position, int action) {
        click(page.mDataBinding.compressList, position, R.id.ivCompressMore);
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        // For rename and delete this is the dialog that the action opened; the download caller
        // ignores it.
        return ShadowDialog.getLatestDialog();
    }

    private static File onlyCompressed() {
        File[] files = new File(PathUtils.getInternalAppFilesPath(), "appCompress").listFiles();
        // Exactly one output file must exist, so the test fails if nothing was written or extra
        // files remain.
        assertEquals(1, files.length);
        return files[0];
    }
}
