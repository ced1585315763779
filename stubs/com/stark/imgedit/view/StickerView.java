// Stand-in for the maker's image-editor sticker view (com.stark.imgedit, not served): draws the
// stickers of its bank, each at its rect and angle, framed while the help tool shows.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashMap;

public class StickerView extends View {
    public LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint mFrame = new Paint();
    private boolean mShowHelpTool = true;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFrame.setStyle(Paint.Style.STROKE);
        mFrame.setStrokeWidth(3);
        mFrame.setColor(Color.WHITE);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    /**
     * Adds bitmap centred in the view, a quarter of the view's width wide.
     */
    public void addBitmap(Bitmap bitmap) {
        float w = getWidth() / 4f;
        float h = w * bitmap.getHeight() / bitmap.getWidth();
        float l = (getWidth() - w) / 2;
        float t = (getHeight() - h) / 2;
        bank.put(bank.size() + 1, new StickerItem(bitmap, new RectF(l, t, l + w, t + h)));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        mShowHelpTool = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.save();
            canvas.rotate(item.angle, item.rect.centerX(), item.rect.centerY());
            canvas.drawBitmap(item.bitmap, null, item.rect, null);
            if (mShowHelpTool) canvas.drawRect(item.rect, mFrame);
            canvas.restore();
        }
    }
}
