/*
 * Shows a paged list of music entries for one item handed over by actionStart, loading pages from
 * SelfApiManager and appending them as the user scrolls. afterCreate reads the item from the
 * Intent, fills the collapsing header, builds the adapter, attaches the load-more and click
 * listeners and requests page 0. Tapping a row stores the whole list and the tapped position in
 * aCache and opens MusicActivity. When a RESULT_OK result with request code 2 comes back,
 * favourite states are copied from the cached list into the rows, matched by ID.
 */
package com.example.cx.psofficialvisitor.activity.self;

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
import com.example.cx.psofficialvisitor.api.bean.self.PostMusicInfoResponse;
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;
import com.example.cx.psofficialvisitor.music.activity.MusicActivity;
import com.example.cx.psofficialvisitor.music.bean.MusicAcacheBean;
import com.example.cx.psofficialvisitor.music.bean.MusicBean;

import java.util.ArrayList;
import java.util.List;

public class MusicListActivity extends BaseActivity {

    RecyclerView recyclerView;

    TextView tvContent;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ImageView ivPhoto;


    /**
     * The item whose music is listed; null until handleIntent runs, and initView, loadData and the
     * search button all dereference it.
     */
    private PostItemInfoResponse.DataBean dataBean;
    /**
     * Rows behind the adapter; setData repoints it at the first page's list, so click positions
     * and the ID matching in onActivityResult refer to the loaded rows.
     */
    private List<PostMusicInfoResponse.DataBean> listData;
    private CommonAdapter<PostMusicInfoResponse.DataBean> adapter;
    /**
     * Zero-based page to request; raised before each load-more request and lowered again when that
     * request fails.
     */
    private int pageIndex = 0;

    /**
     * Shared type label shown on every row, filled from the yinyue string resource by
     * MusicListActivity_ViewBinding.
     */
    String yinyue;

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_self_list;
    }

    /**
     * handleIntent must run first because initView and loadData read dataBean. setAdapter must
     * precede setListener, which attaches listeners to the adapter it creates.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        handleIntent();
        initView();
        setAdapter();
        setListener();
        loadData();
    }

    /**
     * statusStyle is called before the superclass installs the layout, so it runs ahead of any
     * view inflation.
     */
    @Override
    public void setContentView(int layoutResID) {
        statusStyle();
        super.setContentView(layoutResID);
    }

    private void handleIntent() {
        dataBean = (PostItemInfoResponse.DataBean) getIntent().getSerializableExtra("data");
    }

    private void initView() {
        collapsingToolbarLayout.setTitle(dataBean.getItemName());
        tvContent.setText(dataBean.getItemRemark());
        GlideUtils.INSTANCE.normal(this,
                dataBean.getItemPicture(), ivPhoto);
    }

    private void setAdapter() {
        listData = new ArrayList<>();
        adapter = new CommonAdapter<PostMusicInfoResponse.DataBean>
                (R.layout.item_home_self, listData) {
            @Override
            protected void mConvert(BaseViewHolder helper, PostMusicInfoResponse.DataBean item, int position) {
                helper.setText(R.id.tv_item_title, item.getInfoTitle())
                        .setText(R.id.tvReadCount, item.getHitsCount())
                        .setText(R.id.tvSelfType, yinyue);
                ImageView ivItemPhoto = helper.getView(R.id.iv_item_photo);
                GlideUtils.INSTANCE.normal(MusicListActivity.this,
                        item.getInfoCover(), ivItemPhoto);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        // The recyclerView argument is the list the adapter watches to decide when to ask for the
        // next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                loadData();
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // cache entries are kept for 30 days (in seconds)
                aCache.put("music_target_position",
                        String.valueOf(position), 2592000);

                // The playlist goes through aCache rather than the Intent. getAcacheList converts
                // every loaded row in order, so the cached position indexes the same order as the
                // on-screen list.
                aCache.put("music_list",
                        new MusicAcacheBean(getAcacheList()), 2592000);

                MusicActivity.actionStart(MusicListActivity.this, null);

            }
        });

    }

    /**
     * Converts each loaded row into a MusicBean in list order, carrying ID, title, cover, origin,
     * favourite status and remark; an empty list gives an empty result.
     */
    private ArrayList<MusicBean> getAcacheList() {
        ArrayList<MusicBean> list = new ArrayList<>();
        for (PostMusicInfoResponse.DataBean b : listData
                ) {
            list.add(new MusicBean(b.getInfoID(),
                    b.getInfoTitle(), b.getInfoCover(), b.getInfoOrigin(), b.getFavoriteStatus(), b.getRemark()));
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // Reads back the list stored under music_list, the key written on item click.
                    // For each cached MusicBean, the first row with an equal InfoID takes its
                    // favourite state, and the break stops the search there. Example: cached IDs A
                    // and C against rows A, B, C update rows 0 and 2 and leave B alone.
                    MusicAcacheBean bean = (MusicAcacheBean) aCache.getAsObject("music_list");
                    for (MusicBean b : bean.getList()
                            ) {
                        for (int i = 0; i < listData.size(); i++) {
                            if (listData.get(i).getInfoID().equals(b.getId())) {
                                listData.get(i).setFavoriteStatus(b.getFavoriteState());
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Requests page pageIndex for the current item. A response with Code 0 goes to setData; any
     * other code only shows the server Message and leaves pageIndex as it is.
     */
    private void loadData() {
        SelfApiManager.builder().postMusicInfoForBCDoctor(
                String.valueOf(pageIndex),
                dataBean.getItemID(),
                new CommonDisposableObserver<PostMusicInfoResponse>() {
                    @Override
                    public void onNext(PostMusicInfoResponse response) {
                        if (response.Code == 0) {
                            setData(response.getData());
                        } else {
                            showToast(response.Message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the page back so that the retry asks for the same page. Example: a
                        // failed request for page 3 leaves pageIndex at 2, and the next load-more
                        // raises it to 3 again; page 0 is never taken below 0.
                        if (pageIndex > 0) pageIndex--;
                        adapter.loadMoreFail();
                    }
                }, this);
    }

    /**
     * A page with fewer than 10 rows counts as the last one. Example: page 0 returning 7 rows
     * replaces the list and disables load-more. A later page returning 4 rows is appended after
     * loadMoreEnd, while one returning 10 only completes the current load, so scrolling can
     * request the next page.
     */
    private void setData(List<PostMusicInfoResponse.DataBean> data) {
        if (pageIndex == 0) {
            listData = data;
            adapter.setNewData(data);
            if (data.size() < 10) {
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreComplete();
            if (data.size() < 10) {
                adapter.loadMoreEnd();
            }
            adapter.addData(data);
        }
    }

    /**
     * Click target for iv_back and iv_search, wired by MusicListActivity_ViewBinding; search opens
     * SelfGlobalSearch with the fixed code "2" and this item's ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                SelfGlobalSearch.APIs.INSTANCE.actionStart(
                        getBaseContext(),"2",dataBean.getItemID());
                break;
        }
    }

    /**
     * Puts the item under the "data" extra, the key handleIntent reads, so the two must stay in
     * step; the bean travels as a Serializable extra.
     */
    public static void actionStart(Context context, PostItemInfoResponse.DataBean dataBean) {
        Intent intent = new Intent(context, MusicListActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }
}
