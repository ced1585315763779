/*
 * Shows each picked VideoBean as a thumbnail: convert hands the bean's path to Glide, which loads
 * it into the row's ivShowVideoImage view using the adapter's context.
 */
package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoBean;

/**
 * The strip of picked files: thumbnail and a delete button (ivShowVideoDelete).
 */
public class ShowVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public ShowVideoAdapter() {
        super(R.layout.item_show_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoBean item) {
        // Glide loads in the background, so the picture appears after convert returns. The path
        // string is passed to load as it stands.
        Glide.with(getContext()).load(item.path).into((ImageView) holder.getView(R.id.ivShowVideoImage));
    }
}
