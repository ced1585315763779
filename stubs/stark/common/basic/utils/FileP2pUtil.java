// Stand-in for the maker's FileP2pUtil (stark.common.basic, not served): copies an app-private
// picture or video into the shared Pictures or Movies folder and announces it to the media scanner.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {

    public static Uri copyPrivateImgToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_PICTURES);
    }

    public static Uri copyPrivateVideoToPublic(Context context, String path) {
        return copyToPublic(context, path, Environment.DIRECTORY_MOVIES);
    }

    private static Uri copyToPublic(Context context, String path, String folder) {
        File dest = new File(Environment.getExternalStoragePublicDirectory(folder), new File(path).getName());
        if (!FileUtils.copy(path, dest.getPath())) return null;
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return Uri.fromFile(dest);
    }
}
