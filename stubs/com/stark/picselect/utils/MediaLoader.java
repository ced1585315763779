// Stand-in for the maker's media picker library (com.stark.picselect, not served): lists the
// media files on the device's shared storage.
package com.stark.picselect.utils;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

public class MediaLoader {
    private static final String[] PREFIXES = {"", "image/", "video/", "audio/"};

    /**
     * type 1 pictures, 2 videos, 3 sounds; newest first.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), PREFIXES[type], files);
        files.sort((f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        List<SelectMediaEntity> entities = new ArrayList<>();
        for (File file : files) {
            entities.add(new SelectMediaEntity(file.getPath(), type == 1 ? 0 : MediaUtil.getDuration(file.getPath())));
        }
        return entities;
    }

    private static void collect(File dir, String prefix, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            String mime = MimeUtils.getMimeType(child.getName());
            if (child.isDirectory()) {
                collect(child, prefix, files);
            } else if (mime != null && mime.startsWith(prefix)) {
                files.add(child);
            }
        }
    }
}
