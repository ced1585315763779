/*
 * Lets the user type some text and pick one colour from a six-column grid of fixed swatches, then
 * returns both to the caller as an activity result. The view setup runs first and creates the
 * empty colour list; the data step then fills it and hands it to the adapter. Item clicks keep
 * exactly one swatch selected and record its index in mTmpPosition, which the confirm handler
 * reads to choose the returned colour. Cancel closes the screen without setting a result.
 */
package flc.ast.activity;

import adaiqil.dndlql.wdoff.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AddTextAdapter;
import flc.ast.bean.TextColorBean;
import flc.ast.databinding.ActivityAddTextBinding;

import java.util.ArrayList;
import java.util.List;

public class AddTextActivity extends BaseAc<ActivityAddTextBinding> {

    private List<TextColorBean> mVideoTextBeanList;
    private AddTextAdapter mAddTextAdapter;
    /**
     * Index of the selected swatch. It starts at 0 because the first swatch is the only one
     * created as selected, so the two must stay in step if the list changes.
     */
    private int mTmpPosition;


    /**
     * Builds twelve swatches in grid order. Only the first is marked selected.
     */
    private void getTextData() {
        mVideoTextBeanList.add(new TextColorBean("#E0269E", true));
        mVideoTextBeanList.add(new TextColorBean("#ED3933", false));
        mVideoTextBeanList.add(new TextColorBean("#FFFFFF", false));
        mVideoTextBeanList.add(new TextColorBean("#010101", false));
        mVideoTextBeanList.add(new TextColorBean("#3D94FF", false));
        mVideoTextBeanList.add(new TextColorBean("#696969", false));
        mVideoTextBeanList.add(new TextColorBean("#F88B30", false));
        mVideoTextBeanList.add(new TextColorBean("#43AF58", false));
        mVideoTextBeanList.add(new TextColorBean("#87D13B", false));
        mVideoTextBeanList.add(new TextColorBean("#C6C6C6", false));
        mVideoTextBeanList.add(new TextColorBean("#52CED1", false));
        mVideoTextBeanList.add(new TextColorBean("#467219", false));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_add_text;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mVideoTextBeanList = new ArrayList<>();
        mTmpPosition = 0;

        mDataBinding.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.confirmView.setOnClickListener(this);

        // Six columns, so the twelve swatches fill two rows.
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        mAddTextAdapter = new AddTextAdapter();
        mDataBinding.recyclerView.setAdapter(mAddTextAdapter);
        // The activity itself handles item taps, which arrive in onItemClickCallback.
        mAddTextAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        getTextData();
        // The adapter shows the list that was just filled.
        mAddTextAdapter.setNewInstance(mVideoTextBeanList);
    }

    @Override
    public int getPageType() {
        return 6;
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvAddTextConfirm) {
            // TextUtils.isEmpty passes whitespace-only text, so a single space is returned as
            // content.
            if (TextUtils.isEmpty(mDataBinding.etContent.getText().toString())) {
                ToastUtils.showShort("请先输入文字");
            } else {
                Intent intent = new Intent();
                // The caller reads the results under the keys resultTextContent and
                // resultTextColor.
                intent.putExtra("resultTextContent", mDataBinding.etContent.getText().toString());
                intent.putExtra("resultTextColor", mAddTextAdapter.getItem(mTmpPosition).color);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old swatch is cleared before the new one is set. Tapping the selected swatch again
        // therefore leaves it selected.
        mAddTextAdapter.getItem(mTmpPosition).selected = false;
        mAddTextAdapter.getItem(position).selected = true;
        mTmpPosition = position;
        // The whole grid is redrawn, which refreshes both the old and the new swatch.
        mAddTextAdapter.notifyDataSetChanged();
    }

}
