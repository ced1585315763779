/*
 * Each cell loads the media path's thumbnail with Glide and shows the check mark from the entity's
 * checked flag, so a redraw after a flag change is enough to update it.
 */
package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

/**
 * The grid of the device's media: thumbnail, length (none for a picture) and a check mark when
 * picked.
 */
public class AddVideoAdapter extends BaseQuickAdapter<SelectMediaEntity, BaseViewHolder> {

    public AddVideoAdapter() {
        super(R.layout.item_add_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SelectMediaEntity item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.ivAddVideoImage));
        holder.setText(R.id.tvAddVideoDuration, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        // A duration of 0 hides the label, which is how pictures show none; 75000 ms would read
        // 01:15.
        holder.setGone(R.id.tvAddVideoDuration, item.getDuration() == 0);
        holder.setVisible(R.id.ivAddVideoSelect, item.isChecked());
    }
}
