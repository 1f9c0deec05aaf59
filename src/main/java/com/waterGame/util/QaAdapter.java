/*
 * Binds QaBean items into rows of the given layout; convert runs for each bound row and reads the
 * item's hide flag every time.
 */
package com.waterGame.util;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmhjt.quanminhuajiantou.R;
import com.waterGame.bean.eventbus.QaBean;

import java.util.List;

/**
 * The rows of the QA page: the title, which takes clicks, and the answer, shown unless hidden.
 */
public class QaAdapter extends BaseQuickAdapter<QaBean, BaseViewHolder> {

    public QaAdapter(int layoutResId, List<QaBean> data) {
        super(layoutResId, data);
        // Registers the title for child clicks, so the page's child-click listener receives them.
        addChildClickViewIds(R.id.item_title);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QaBean item) {
        holder.setText(R.id.item_title, item.getTitle());
        holder.setText(R.id.item_answer, item.getAnswer());
        // Set in both cases because recycled rows keep their last state; GONE lets a hidden answer
        // take no space.
        holder.getView(R.id.item_answer).setVisibility(item.isHide() ? View.GONE : View.VISIBLE);
    }
}
