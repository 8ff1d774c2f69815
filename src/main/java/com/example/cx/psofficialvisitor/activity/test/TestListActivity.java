/*
 * Lists the test papers of one item, passed whole as a Serializable extra, ten at a time with
 * load-more paging. afterCreate fills the header from the item and loads page 0. Each load-more
 * request bumps pageIndex and calls loadData, whose reply either replaces the list on the first
 * page or appends to it on later ones. A short page ends paging, and a failed request rolls
 * pageIndex back so the next attempt asks for the same page. Tapping a row opens that paper's page
 * by its ID.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperResponse;
import com.example.cx.psofficialvisitor.api.manager.TestApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The test papers of an item, a page at a time; a row opens the paper.
 */
public class TestListActivity extends BaseActivity {
    RecyclerView recyclerView;
    CollapsingToolbarLayout collapsingToolbarLayout;
    TextView tvContent;
    ImageView ivPhoto;

    private PostItemInfoResponse.DataBean dataBean;
    private CommonAdapter<PostPaperResponse.DataBean> adapter;
    private List<PostPaperResponse.DataBean> listData = new ArrayList<>();
    /**
     * Zero-based page number, sent to the back end as a string.
     */
    private int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_self_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The cast needs a PostItemInfoResponse.DataBean in the "data" extra, which is what
        // actionStart puts there.
        dataBean = (PostItemInfoResponse.DataBean) getIntent().getSerializableExtra("data");
        collapsingToolbarLayout.setTitle(dataBean.getItemName());
        tvContent.setText(dataBean.getItemRemark());
        GlideUtils.INSTANCE.normal(this, dataBean.getItemPicture(), ivPhoto);
        findViewById(R.id.iv_search).setVisibility(View.GONE);
        // Starts on the empty listData; the first page's reply hands the adapter a new list.
        adapter = new CommonAdapter<PostPaperResponse.DataBean>(R.layout.item_home_self, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostPaperResponse.DataBean item, int position) {
                holder.setText(R.id.tv_item_title, item.getPaperName())
                        .setText(R.id.tvSelfType, item.getPaperClass())
                        .setText(R.id.tvReadCount, item.getTestPeopleNum() + "人已测");
                GlideUtils.INSTANCE.normal(TestListActivity.this, item.getPaperPicture(), (ImageView) holder.getView(R.id.iv_item_photo));
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so loadData sends the next page; onError undoes
                // it.
                pageIndex++;
                loadData();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TestPaperInfoActivity.actionStart(TestListActivity.this, listData.get(position).getPaperID());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        TestApiManager.builder().postPaperList(String.valueOf(pageIndex), dataBean.getItemID(), new CommonDisposableObserver<PostPaperResponse>() {
            @Override
            public void onNext(PostPaperResponse response) {
                if (response.Code != 0) {
                    showToast(response.Message);
                } else if (pageIndex == 0) {
                    listData = response.getData();
                    adapter.setNewData(listData);
                    if (listData.size() < 10) adapter.setEnableLoadMore(false);
                } else {
                    // Later pages end the loading state, mark the end when shorter than 10, and
                    // append; with 23 papers, page 2 brings 3 and ends paging.
                    adapter.loadMoreComplete();
                    if (response.getData().size() < 10) adapter.loadMoreEnd();
                    adapter.addData(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Page 0 stays 0; a later page steps back so a retry asks for the same page again.
                if (pageIndex > 0) pageIndex--;
                adapter.loadMoreFail();
            }
        }, this);
    }

    /**
     * Takes no view argument and always closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    public static void actionStart(Context context, PostItemInfoResponse.DataBean dataBean) {
        context.startActivity(new Intent(context, TestListActivity.class).putExtra("data", dataBean));
    }
}
