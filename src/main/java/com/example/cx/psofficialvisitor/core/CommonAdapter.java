/*
 * Lets subclasses fill rows with the row's position as well as its item.
 */
package com.example.cx.psofficialvisitor.core;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * BaseQuickAdapter that hands each row its position among the data items.
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    public CommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The position given is helper.getLayoutPosition(), the row's place in the RecyclerView
        // layout.
        mConvert(helper, item, helper.getLayoutPosition());
    }

    protected abstract void mConvert(BaseViewHolder holder, T item, int position);
}
