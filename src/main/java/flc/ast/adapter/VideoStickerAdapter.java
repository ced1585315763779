/*
 * Shows each sticker in a list row by setting the bean's icon drawable resource on the row's
 * ivVideoSticker image view.
 */
package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoStickerBean;

/**
 * The stickers to put on a video.
 */
public class VideoStickerAdapter extends BaseQuickAdapter<VideoStickerBean, BaseViewHolder> {

    public VideoStickerAdapter() {
        super(R.layout.item_video_sticker);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoStickerBean item) {
        // The icon must be a drawable resource id. Only the icon is drawn; the row gets no text.
        holder.setImageResource(R.id.ivVideoSticker, item.icon);
    }
}
