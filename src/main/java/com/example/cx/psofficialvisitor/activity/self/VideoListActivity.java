/*
 * Shows a paged list of video and audio entries for one item handed over by actionStart, using the
 * same page loading and page-size rule as the music list. afterCreate reads the item from the
 * Intent, fills the header, builds the adapter, attaches listeners and requests page 0. Tapping a
 * row packs it, with its position, into a VideoBean and opens VideoPlayActivity. On a RESULT_OK
 * return, the favourite status held in VideoPlayActivity.APIs.bean is written back to the row at
 * that bean's position.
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
import com.example.cx.psofficialvisitor.bean.VideoBean;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity {

    RecyclerView recyclerView;
    TextView tvContent;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ImageView ivPhoto;

    /**
     * The item whose entries are listed; null until handleIntent runs, and initView, loadData and
     * search all dereference it.
     */
    private PostItemInfoResponse.DataBean dataBean;
    private List<PostMusicInfoResponse.DataBean> listData;
    private CommonAdapter<PostMusicInfoResponse.DataBean> adapter;
    /**
     * Zero-based page to request; raised before each load-more request and lowered again when that
     * request fails.
     */
    private int pageIndex = 0;

    /**
     * Row labels filled from the shipin and yinpin string resources by
     * VideoListActivity_ViewBinding; mConvert picks one per row.
     */
    String shipin;
    String yinpin;

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_self_list;
    }

    /**
     * handleIntent must run first because initView and loadData read dataBean, and setAdapter must
     * precede setListener, which uses the adapter.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        handleIntent();
        initView();
        setAdapter();
        setListener();
        loadData();
    }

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
                        .setText(R.id.tvReadCount, item.getHitsCount());
                // InfoType "02" selects the yinpin label and any other value selects shipin.
                // Example: "02" shows yinpin and "01" shows shipin.
                if (item.getInfoType().equals("02")) {
                    helper.setText(R.id.tvSelfType, yinpin);
                } else {
                    helper.setText(R.id.tvSelfType, shipin);
                }
                ImageView ivItemPhoto = helper.getView(R.id.iv_item_photo);
                GlideUtils.INSTANCE.normal(VideoListActivity.this,
                        item.getInfoCover(), ivItemPhoto);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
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
                // The position indexes listData, which setData keeps pointed at the first-page
                // list given to the adapter.
                PostMusicInfoResponse.DataBean dataBean = listData.get(position);
                // listPosition records where the row sits, so onActivityResult can find it again.
                // The other fields copy the row's ID, title, InfoOrigin as the path, cover,
                // remark, favourite state and rights.
                VideoBean bean = new VideoBean.Builder()
                        .materialID(dataBean.getInfoID())
                        .materialName(dataBean.getInfoTitle())
                        .materialPath(dataBean.getInfoOrigin())
                        .materialCoverURL(dataBean.getInfoCover())
                        .remark(dataBean.getRemark())
                        .favoriteStatus(dataBean.getFavoriteStatus())
                        .materialAllRights(dataBean.getMaterialAllRights())
                        .listPosition(position)
                        .build();
                VideoPlayActivity.APIs.INSTANCE.actionStart(VideoListActivity.this, null, bean);
            }
        });

    }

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
                        // Rolls the page back so that the retry repeats it. Example: a failed page
                        // 2 leaves pageIndex at 1, and the next load-more asks for 2 again; page 0
                        // stays at 0.
                        if (pageIndex > 0) pageIndex--;
                        adapter.loadMoreFail();
                    }
                }, this);
    }

    /**
     * A page with fewer than 10 rows ends paging. Example: a first page of 6 rows disables
     * load-more. A later page of 3 rows calls loadMoreEnd before being appended, while a page of
     * 10 leaves loading open.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This runs for any request code: the row at the played bean's listPosition takes that
            // bean's favourite status. Example: after playing row 4 and changing its favourite
            // state, listData.get(4) is updated.
            listData.get(VideoPlayActivity.APIs.bean.getListPosition())
                    .setFavoriteStatus(VideoPlayActivity.APIs.bean.getFavoriteStatus());
        }
    }

    /**
     * Click target for iv_back and iv_search; search opens SelfGlobalSearch with the fixed code
     * "5" and this item's ID.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                SelfGlobalSearch.APIs.INSTANCE.actionStart(
                        getBaseContext(),"5",dataBean.getItemID());
                break;
        }
    }

    /**
     * Puts the item under the "data" extra that handleIntent reads back; the two keys must match.
     */
    public static void actionStart(Context context, PostItemInfoResponse.DataBean dataBean) {
        Intent intent = new Intent(context, VideoListActivity.class);
        intent.putExtra("data", dataBean);
        context.startActivity(intent);
    }
}
