package flc.ast.util;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

/**
 * Dates and renames of the files in the compress and decompress lists.
 */
public class DecompressFileUtil {

    public static Date parseDate(String date, String pattern) {
        return TimeUtils.string2Date(date, pattern);
    }

    /**
     * Renames the file on disk to newName plus its own extension; returns the new path, or the old
     * one when the rename fails.
     */
    public static String renameFile(String path, String newName) {
        String name = newName + "." + FileUtils.getFileExtension(path);
        return FileUtils.rename(path, name) ? new File(path).getParent() + File.separator + name : path;
    }

    /**
     * Renames mp4, png, jpg and doc files as renameFile does; other files keep their path.
     */
    public static String getRenamedPath(String path, String newName) {
        if (Arrays.asList("mp4", "png", "jpg", "doc").contains(FileUtils.getFileExtension(path))) {
            return renameFile(path, newName);
        }
        return path;
    }
}
