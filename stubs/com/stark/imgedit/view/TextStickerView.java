// Stand-in for the maker's image-editor text view (com.stark.imgedit, not served): draws its text
// centred in the view, boxed while the help box shows.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TextStickerView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBox = new Paint();
    private String mText = "";
    private boolean mShowHelpBox = true;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(getResources().getDisplayMetrics().density * 24);
        mPaint.setColor(Color.WHITE);
        mBox.setStyle(Paint.Style.STROKE);
        mBox.setStrokeWidth(3);
        mBox.setColor(Color.WHITE);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null || mText.isEmpty()) return;
        Rect bounds = new Rect();
        mPaint.getTextBounds(mText, 0, mText.length(), bounds);
        int dx = (getWidth() - bounds.width()) / 2 - bounds.left;
        int dy = (getHeight() - bounds.height()) / 2 - bounds.top;
        canvas.drawText(mText, dx, dy, mPaint);
        bounds.offset(dx, dy);
        if (mShowHelpBox) {
            bounds.inset(-10, -10);
            canvas.drawRect(bounds, mBox);
        }
    }
}
