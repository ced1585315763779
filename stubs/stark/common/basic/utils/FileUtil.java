// Stand-in for the maker's FileUtil (stark.common.basic, not served): paths under the app's
// files folder, the same root as utilcodex's PathUtils.getInternalAppFilesPath().
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /**
     * A new file name in dir (for example "/appCompress"): the current time in ms, then ext.
     */
    public static String generateFilePath(String dir, String ext) {
        return generateFilePathByName(dir, System.currentTimeMillis() + ext);
    }

    public static String generateFilePathByName(String dir, String name) {
        String folder = PathUtils.getInternalAppFilesPath() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + name;
    }
}
