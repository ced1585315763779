/*
 * Binds each CompressBean to one list row. The no-argument constructor picks the item_compress
 * layout, and convert writes the bean's file name and date into that row's two text views.
 */
package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.CompressBean;

/**
 * The compressed files: row llCompress with name, date and the more button ivCompressMore.
 */
public class CompressAdapter extends BaseQuickAdapter<CompressBean, BaseViewHolder> {

    public CompressAdapter() {
        this(R.layout.item_compress);
    }

    /**
     * Lets a subclass reuse the same row binding with another layout. That layout must contain
     * tvFileName and tvFileDate, because convert writes to both.
     */
    protected CompressAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CompressBean item) {
        holder.setText(R.id.tvFileName, item.fileName);
        holder.setText(R.id.tvFileDate, item.date);
    }
}
