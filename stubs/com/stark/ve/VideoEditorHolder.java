// Stand-in for the maker's video editor library (com.stark.ve, not served): holds the one editor.
package com.stark.ve;

import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditorHolder {
    public static EpVideoEditor videoEditor = new EpVideoEditor();
}
