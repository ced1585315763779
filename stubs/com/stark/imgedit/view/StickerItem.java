// Stand-in for the maker's image-editor sticker item (com.stark.imgedit, not served): a bitmap at a
// place in its view's coordinates, turned by angle degrees about its centre.
package com.stark.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class StickerItem {
    public final Bitmap bitmap;
    public RectF rect;
    public float angle;

    public StickerItem(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }
}
