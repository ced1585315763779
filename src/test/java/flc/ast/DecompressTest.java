/*
 * Drives the decompression page of HomeActivity's file tab under Robolectric and checks its
 * toasts, the files it writes and the rows its list adapter holds. The first test writes real zip
 * files to emulated external storage and sends them through the document picker. The second fills
 * the extraction folder by hand, then checks how each row opens and how it is saved and renamed.
 * The third checks the list's date order. decompressPage builds the launcher and turns the file
 * tab's pager to page 1. unzip replays the picker round trip, names reads the rows in sorted
 * order, and click presses a child view inside the row with a given name.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adaiqil.dndlql.wdoff.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.util.PathUtils;
import com.stark.doc.selector.DefDocSelActivity;

import flc.ast.activity.HomeActivity;
import flc.ast.activity.PhotoActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.DecompressAdapter;
import flc.ast.bean.CompressBean;
import flc.ast.fragment.DecompressionFragment;
import flc.ast.fragment.FileFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The decompress page of the file tab: unzip through the document picker, then the extracted files.
 */
@RunWith(RobolectricTestRunner.class)
public class DecompressTest {

    /**
     * The folder the page extracts into and lists. Tests read files back from it or fill it
     * directly.
     */
    private File dir;

    @Before
    public void folder() {
        // Resolved in @Before so each test gets the internal files path of the Application built
        // for its own run.
        dir = new File(PathUtils.getInternalAppFilesPath(), "appDecompression");
    }

    @Test
    public void unzipTwiceThroughThePicker() throws Exception {
        // Placed under Download on external storage. unzip picks the picker's first item, so this
        // archive must be the first one listed.
        File zip = new File(Environment.getExternalStorageDirectory(), "Download/t.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Three entries: a flat file, a nested path that must create folder d, and a nested
            // archive. Each entry holds its own name as bytes, so reading d/x.txt back yields
            // "d/x.txt".
            for (String name : new String[]{"n.txt", "d/x.txt", "in.zip"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.getBytes());
            }
        }
        DecompressionFragment page = decompressPage();
        unzip(page);
        // waitFor keeps idling the main looper while the unzip runs in the background, until the
        // success toast shows.
        TestSupport.waitFor(() -> "解压成功".equals(TestSupport.latestToast()));
        assertEquals("d/x.txt", new String(Files.readAllBytes(new File(dir, "d/x.txt").toPath())));
        // Sorted rows: the nested path appears as the single folder row "d", and in.zip does not
        // appear as a row.
        assertEquals(Arrays.asList("d", "n.txt"), names(page));

        // The same archive again, so every extracted name already exists. The toast must report
        // replaced duplicates, and the rows must not double.
        unzip(page);
        TestSupport.waitFor(() -> "解压成功, 部分文件名字重复，已替换".equals(TestSupport.latestToast()));
        assertEquals(Arrays.asList("d", "n.txt"), names(page));

        // A broken archive says so, and its worker thread ends instead of waiting in a loop.
        Files.write(zip.toPath(), "not a zip".getBytes());
        // The archive now holds plain text, so the next unzip must fail.
        unzip(page);
        TestSupport.waitFor(() -> TestSupport.latestToast().startsWith("发生错误:"));
        // Any looper still bound to a thread whose name starts with "RxCached" would mean the
        // worker thread is still alive.
        for (Looper looper : ShadowLooper.getAllLoopers()) assertFalse(looper.getThread().getName().startsWith("RxCached"));
        // A failed unzip leaves the rows as they were.
        assertEquals(Arrays.asList("d", "n.txt"), names(page));
    }

    @Test
    public void extractedFilesOpenByTypeSaveAndRename() throws Exception {
        // The folder is filled without unzipping: one subfolder and four files, each holding its
        // own name.
        new File(dir, "d").mkdirs();
        for (String name : new String[]{"v.mp4", "p.jpg", "r.jpg", "n.txt"}) Files.write(new File(dir, name).toPath(), name.getBytes());
        DecompressionFragment page = decompressPage();
        HomeActivity home = (HomeActivity) page.getActivity();

        // Each row click opens by type. The mp4 row starts VideoPlayActivity with the full path in
        // a static field, and the jpg row starts PhotoActivity with the file name as title. The
        // folder row sends ACTION_GET_CONTENT for that folder, and the txt row sends ACTION_VIEW
        // typed text/plain.
        click(page, "v.mp4", R.id.llDecompression);
        // getNextStartedActivity removes the intent it returns, so each check reads the intent
        // from the click just before it.
        assertEquals(VideoPlayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new File(dir, "v.mp4").getPath(), VideoPlayActivity.videoPlayUrl);
        click(page, "p.jpg", R.id.llDecompression);
        assertEquals(PhotoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("p.jpg", PhotoActivity.photoTitle);
        click(page, "d", R.id.llDecompression);
        Intent folder = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, folder.getAction());
        assertTrue(folder.getData().toString().endsWith("/d"));
        click(page, "n.txt", R.id.llDecompression);
        Intent doc = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        assertEquals("text/plain", doc.getType());

        // For a non-image the more dialog hides its save option.
        click(page, "n.txt", R.id.ivDecompressionMore);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tvMoreDownload).getVisibility());
        click(page, "p.jpg", R.id.ivDecompressionMore);
        // For an image the save option copies the file into the public Pictures folder, and the
        // copy's bytes are compared with the original.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMoreDownload).performClick();
        TestSupport.waitFor(() -> "已保存到相册".equals(TestSupport.latestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "p.jpg");
        assertEquals("p.jpg", new String(Files.readAllBytes(saved.toPath())));

        click(page, "p.jpg", R.id.ivDecompressionMore);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvMoreRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename dialog starts with the name without its extension: "p.jpg" gives "p".
        assertEquals("p", ((EditText) rename.findViewById(R.id.etRenameName)).getText().toString());
        // A name taken by a file of the same type is refused; both files and rows stay.
        ((EditText) rename.findViewById(R.id.etRenameName)).setText("r");
        rename.findViewById(R.id.ivRenameConfirm).performClick();
        assertEquals("该名字已经存在，请重新换一个", TestSupport.latestToast());
        assertEquals("p.jpg", new String(Files.readAllBytes(new File(dir, "p.jpg").toPath())));
        assertEquals("r.jpg", new String(Files.readAllBytes(new File(dir, "r.jpg").toPath())));
        // All five rows remain, sorted, after the refused rename.
        assertEquals(Arrays.asList("d", "n.txt", "p.jpg", "r.jpg", "v.mp4"), names(page));
        ((EditText) rename.findViewById(R.id.etRenameName)).setText("q");
        rename.findViewById(R.id.ivRenameConfirm).performClick();
        assertEquals("重命名成功", TestSupport.latestToast());
        assertTrue(new File(dir, "q.jpg").exists());
        assertTrue(names(page).contains("q.jpg"));
    }

    @Test
    public void aListOfManyFilesOverThreeDaysSortsNewestFirst() throws Exception {
        // Forty files dated across three days. assertNewestFirst checks that each row's date is
        // not later than the one before it.
        TestSupport.filesOverThreeDays(dir);
        TestSupport.assertNewestFirst(adapter(decompressPage()).getData());
    }

    /**
     * setup runs the launcher through resume, and the file tab's FileFragment sits in flHomeFile.
     * The pager is set to page 1 and the looper idled so the page fragment is created; the code
     * then takes child fragment 1 as that page.
     */
    private static DecompressionFragment decompressPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FileFragment file = (FileFragment) home.getSupportFragmentManager().findFragmentById(R.id.flHomeFile);
        file.mDataBinding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        return (DecompressionFragment) file.getChildFragmentManager().getFragments().get(1);
    }

    /**
     * Taps add, picks the first archive in the document picker and hands its result back.
     */
    private static void unzip(DecompressionFragment page) {
        // The add button starts the picker for a result. The request is kept so its intent can
        // build the picker and receive the reply.
        page.mDataBinding.addImage.performClick();
        IntentForResult request = shadowOf(page.getActivity()).getNextStartedActivityForResult();
        // The picker is built from the requested intent. The first child of its content view is
        // taken as the file list, and item 0 is clicked.
        DefDocSelActivity picker = Robolectric.buildActivity(DefDocSelActivity.class, request.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list, 0, 0);
        // The picker's result code and intent go back through the activity, which hands them to
        // the page that asked.
        shadowOf(page.getActivity()).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Natural order (null comparator), so the assertions do not depend on the adapter's own date
     * order.
     */
    private static List<String> names(DecompressionFragment page) {
        List<String> names = new ArrayList<>();
        for (CompressBean bean : adapter(page).getData()) names.add(bean.fileName);
        names.sort(null);
        return names;
    }

    private static DecompressAdapter adapter(DecompressionFragment page) {
        return (DecompressAdapter) page.mDataBinding.decompressionList.getAdapter();
    }

    /**
     * Linear search by file name, so the name must be among the rows. Scrolling and idling lay out
     * a view holder for that position before it is looked up and its child view clicked.
     */
    private static void click(DecompressionFragment page, String name, int id) {
        int position = 0;
        while (!adapter(page).getItem(position).fileName.equals(name)) position++;
        page.mDataBinding.decompressionList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        page.mDataBinding.decompressionList.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }
}
