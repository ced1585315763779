// Stand-in for the maker's ViewUtil (stark.common.basic, not served).
package stark.common.basic.utils;

import android.graphics.RectF;
import android.view.View;

public class ViewUtil {

    /**
     * Maps rect, in the coordinates of view, onto the pixels of a videoWidth x videoHeight video
     * that the view shows fit-centred.
     */
    public static RectF getRealRect(View view, int videoWidth, int videoHeight, RectF rect) {
        float scale = Math.min((float) view.getWidth() / videoWidth, (float) view.getHeight() / videoHeight);
        float left = (view.getWidth() - videoWidth * scale) / 2;
        float top = (view.getHeight() - videoHeight * scale) / 2;
        return new RectF((rect.left - left) / scale, (rect.top - top) / scale,
                (rect.right - left) / scale, (rect.bottom - top) / scale);
    }
}
