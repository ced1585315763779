/*
 * Each cell paints its bean's colour string through Color.parseColor, for example "#FF0000", and
 * shows the bar only while the bean's selected flag is set; clearing the old flag and notifying
 * are left to the caller.
 */
package flc.ast.adapter;

import adaiqil.dndlql.wdoff.R;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TextColorBean;

/**
 * The text colours: a cell of the colour, a bar under the selected one.
 */
public class AddTextAdapter extends BaseQuickAdapter<TextColorBean, BaseViewHolder> {

    public AddTextAdapter() {
        super(R.layout.item_add_text);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TextColorBean item) {
        holder.setBackgroundColor(R.id.vAddTextColor, Color.parseColor(item.color));
        holder.setVisible(R.id.vAddTextSelected, item.selected);
    }
}
