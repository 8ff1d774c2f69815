/*
 * Shows one item's header (name in the collapsing toolbar, remark text, picture) from a serialized
 * PostItemInfoResponse.DataBean passed in the launch intent, with a paged list of that item's
 * articles below it. afterCreate reads dataBean first, because initView, loadData and the search
 * button all depend on it. It builds the adapter before attaching listeners to it. Pages come from
 * SelfApiManager.postInfo using the zero-based pageIndex. Load-more raises pageIndex and a failed
 * request lowers it again. Tapping a row opens WebActivity with that article and its position, and
 * onActivityResult writes the returned favorite state back into the same row.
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
import com.example.cx.psofficialvisitor.activity.WebActivity;
import com.example.cx.psofficialvisitor.activity.WebEnum;
import com.example.cx.psofficialvisitor.activity.WebIntentBean;
import com.example.cx.psofficialvisitor.api.bean.self.PostBookInfoResponse;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

/**
 * 乡律文章列表
 */
public class ArticleListActivity extends BaseActivity {

    /**
     * The returned layout must contain every view bound below, or binding fails when the activity
     * is created.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_self_list;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Holds the same list object as listData after the first page arrives, so click positions
     * index exactly what the adapter shows.
     */
    private CommonAdapter<PostBookInfoResponse.DataBean> adapter;
    private List<PostBookInfoResponse.DataBean> listData;
    /**
     * The item whose articles are listed; its id and query are sent with every page request.
     */
    private PostItemInfoResponse.DataBean dataBean;
    /**
     * Zero-based page number sent to the server as a string; 0 means the list is being filled from
     * scratch.
     */
    private int pageIndex = 0;

    /**
     * Order matters: handleIntent fills dataBean, setAdapter creates the adapter that setListener
     * attaches to, and loadData runs last to request page 0.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        handleIntent();
        initView();
        setAdapter();
        setListener();
        loadData();
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // Passes the fixed scope "1" with this item's id, so the search is tied to the
                // item shown here.
                SelfGlobalSearch.APIs.INSTANCE.actionStart(getBaseContext(), "1",dataBean.getItemID());
                break;
        }
    }

    @BindString(R.string.wenzhang)
    String wenzhang;

    @Override
    public void setContentView(int layoutResID) {
        // Runs the base class status-bar styling before super.setContentView inflates the layout.
        statusStyle();
        super.setContentView(layoutResID);
    }

    private void handleIntent() {
        dataBean = APIs.getData(getIntent());
    }

    private void initView() {
        collapsingToolbarLayout.setTitle(dataBean.getItemName());
        tvContent.setText(dataBean.getItemRemark());
        GlideUtils.INSTANCE.normal(this, dataBean.getItemPicture(), ivPhoto);
    }

    private void setAdapter() {
        listData = new ArrayList<>();
        // Each row shows the article title, its hit count and the fixed wenzhang label, and loads
        // the cover image into the row's own photo view.
        adapter = new CommonAdapter<PostBookInfoResponse.DataBean>(R.layout.item_home_self, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostBookInfoResponse.DataBean mdata, int position) {
                holder.setText(R.id.tv_item_title, mdata.getInfoTitle())
                        .setText(R.id.tvReadCount, mdata.getHitsCount())
                        .setText(R.id.tvSelfType, wenzhang);

                ImageView ivPhoto = holder.getView(R.id.iv_item_photo);
                GlideUtils.INSTANCE.normal(ArticleListActivity.this
                        , mdata.getInfoCover(), ivPhoto);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page number is raised before the request; onError lowers it again if the
                // request fails.
                pageIndex++;
                loadData();
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position is passed along so onActivityResult can find the same row when
                // WebActivity returns.
                WebActivity.APIs.INSTANCE.actionStart(ArticleListActivity.this, null, WebEnum.ARTICLE, position
                        , new WebIntentBean(listData.get(position).getInfoTitle()
                                , listData.get(position).getInfoOrigin()
                                ,listData.get(position).getInfoID()
                                ,""
                                ,listData.get(position).getFavoriteStatus()
                                ,listData.get(position).getInfoCover()));
            }
        });
    }

    private void loadData() {
        // The request carries the page number, the item id and the item's query, and this activity
        // is passed along with the observer.
        SelfApiManager.builder().postInfo(String.valueOf(pageIndex),dataBean.getItemID(),
                new CommonDisposableObserver<PostBookInfoResponse>() {
                    @Override
                    public void onNext(PostBookInfoResponse response) {
                        if (response.Code == 0) {
                            setData(response.getData());
                        } else {
                            // Any nonzero Code is treated as a failure and only its Message is
                            // shown to the user.
                            showToast(response.Message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rolls the page back so the next load-more asks for the same page. For
                        // example, if page 2 fails, pageIndex returns to 1 and the next scroll
                        // requests page 2 again. Page 0 never goes below zero.
                        if (pageIndex > 0) {
                            pageIndex--;
                        }
                        adapter.loadMoreFail();
                    }
                }, this,dataBean.getQuery());
    }

    private void setData(List<PostBookInfoResponse.DataBean> data) {
        // A page with fewer than 10 rows is taken as the last one. For example, a first page of 7
        // rows disables load-more, and a later page of 4 rows is appended and then marks the end.
        if (pageIndex == 0) {
            // listData is pointed at the same list the adapter receives, so later addData calls
            // extend the list that click handlers read.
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
        // Only acts when WebActivity finishes with RESULT_OK for request code 3. It reads the row
        // position and favorite state that WebActivity.APIs kept, and updates that row in
        // listData.
        if (resultCode == RESULT_OK && requestCode == 3) {
            listData.get(WebActivity.APIs.INSTANCE.getListposition())
                    .setFavoriteStatus(WebActivity.APIs.INSTANCE.getDataBean().getFavoriteState());
        }
    }

    /**
     * Launch helper: the caller stores the item bean under the "data" key, and getData casts it
     * back after the activity starts.
     */
    public static class APIs {
        private static String INTENT_DATA = "data";

        public static void actionStart(Context context, PostItemInfoResponse.DataBean data) {
            Intent intent = new Intent(context, ArticleListActivity.class);
            intent.putExtra(INTENT_DATA, data);
            context.startActivity(intent);
        }

        public static PostItemInfoResponse.DataBean getData(Intent intent) {
            return (PostItemInfoResponse.DataBean) intent.getSerializableExtra(INTENT_DATA);
        }
    }
}
