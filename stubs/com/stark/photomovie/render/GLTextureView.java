// Stand-in for the photo-movie library's GL preview view (com.stark.photomovie, not served): a
// plain TextureView that draws nothing.
package com.stark.photomovie.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
