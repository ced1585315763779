/*
 * Highlighting is decided per cell from the public selected index, so after changing it the caller
 * must redraw the row.
 */
package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A row of names (transitions, filters, music); the one at selected is highlighted.
 */
public class AlbumOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int selected;

    public AlbumOptionAdapter() {
        super(R.layout.item_album_option);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvAlbumOption, item);
        // The layout position is compared with selected: the matching cell gets 0xFFE0269E and the
        // rest get 0xFF999999.
        holder.setBackgroundColor(R.id.tvAlbumOption, holder.getLayoutPosition() == selected ? 0xFFE0269E : 0xFF999999);
    }
}
