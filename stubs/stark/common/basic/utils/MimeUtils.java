// Stand-in for the maker's MimeUtils (stark.common.basic, not served): the type by the file's
// extension, from the JDK's table (Android's MimeTypeMap is empty under Robolectric).
package stark.common.basic.utils;

import java.net.URLConnection;

public class MimeUtils {

    public static String getMimeType(String path) {
        return path == null ? null : URLConnection.guessContentTypeFromName(path.toLowerCase());
    }

    public static boolean isImgMimeType(String path) {
        String type = getMimeType(path);
        return type != null && type.startsWith("image/");
    }

    public static boolean isVideoMimeType(String path) {
        String type = getMimeType(path);
        return type != null && type.startsWith("video/");
    }
}
