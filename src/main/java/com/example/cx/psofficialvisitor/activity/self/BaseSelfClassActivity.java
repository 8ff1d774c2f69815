/*
 * Shows a two-column grid of items for one category, given by the code in the "data" extra. The
 * code chooses the toolbar title and which list activity a tapped item opens ("464" articles,
 * "463" music, "462" video), and it also chooses the search scope. Data comes from
 * SelfApiManager.postItemInfo(type). EmptyLayout switches between loading, empty, error and
 * no-network states. Pull-to-refresh reloads without the full-screen loading view. Other screens
 * start it through the static actionStart.
 */
package com.example.cx.psofficialvisitor.activity.self;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.DividerItemDecoration;
import com.example.cx.psofficialvisitor.core.GlideUtils;
import com.example.cx.psofficialvisitor.core.NetUtil;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindString;
import butterknife.BindView;

/**
 * 乡律文章，影音，视频
 */
public class BaseSelfClassActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.recyclerview_refresh_title;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tool_title)
    TextView tvToolTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    @BindView(R.id.iv_search)
    ImageView search;

    @BindString(R.string.xlwz)
    String xlwz;
    @BindString(R.string.xlyy)
    String xlyy;
    @BindString(R.string.xlsp)
    String xlsp;

    private CommonAdapter<PostItemInfoResponse.DataBean> adapter;
    private List<PostItemInfoResponse.DataBean> listData;

    /**
     * Default until handleIntent replaces it with the launch extra.
     */
    private String type = "";

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        handleIntent();
        initView();
        setAdapter();
        setListener();
        loadData(true);
    }

    private void handleIntent() {
        // The code read here is used by the toolbar title, the item taps, the search button and
        // the request itself.
        type = getIntent().getStringExtra("data");
    }

    private void initView() {
        // Each of the three known codes picks its bound title string. Any other code leaves the
        // title blank.
        switch (type) {
            case "464":
                tvToolTitle.setText(xlwz);
                break;
            case "463":
                tvToolTitle.setText(xlyy);
                break;
            case "462":
                tvToolTitle.setText(xlsp);
                break;
            default:
                tvToolTitle.setText("");
                break;
        }
    }

    private void setAdapter() {
        listData = new ArrayList<>();
        adapter = new CommonAdapter<PostItemInfoResponse.DataBean>(R.layout.item_test_class, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostItemInfoResponse.DataBean mdata, int position) {
                holder.setText(R.id.tv_name, mdata.getItemName());
                ImageView ivPhoto = holder.getView(R.id.iv_photo);
                GlideUtils.INSTANCE.normal(BaseSelfClassActivity.this
                        , mdata.getItemPicture(), ivPhoto);
            }
        };
        // Items are laid out two per row with a white divider decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new DividerItemDecoration(this
                , 2, 6, Color.WHITE));
        recyclerView.setAdapter(adapter);
    }

    private void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each known code opens its own list activity with the tapped item's bean. A tap
                // under any other code does nothing.
                switch (type) {
                    case "464":
                        ArticleListActivity.APIs.actionStart(BaseSelfClassActivity.this
                                ,listData.get(position));
                        break;
                    case "463":
                        MusicListActivity.actionStart(BaseSelfClassActivity.this
                                ,listData.get(position));
                        break;
                    case "462":
                        VideoListActivity.actionStart(BaseSelfClassActivity.this
                                ,listData.get(position));
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passes false because the swipe spinner already shows progress, so the
                // full-screen loading view is skipped.
                loadData(false);
            }
        });

        emptyLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry passes true, so the full-screen loading view replaces the error screen
                // while the request runs.
                loadData(true);
            }
        });

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each code maps to a fixed search scope string with no item id. Unknown codes use
                // "0".
                switch (type) {
                    case "464":
                        //乡律文章
                        SelfGlobalSearch.APIs.INSTANCE.actionStart(getBaseContext(),"1","");
                        break;
                    case "463":
                        SelfGlobalSearch.APIs.INSTANCE.actionStart(getBaseContext(),"2","");
                        break;
                    case "462":
                        SelfGlobalSearch.APIs.INSTANCE.actionStart(getBaseContext(),"5","");
                        break;
                    default:
                        SelfGlobalSearch.APIs.INSTANCE.actionStart(getBaseContext(),"0","");
                        break;
                }
            }
        });
    }

    /**
     * isLoading selects whether EmptyLayout shows its loading state. The swipe spinner is stopped
     * on every outcome, including no network.
     */
    private void loadData(boolean isLoading) {
        // When offline, no request is made: the spinner stops and the network-error view is shown
        // instead.
        if (!NetUtil.isNetworkConnected()) {
            refreshLayout.setRefreshing(false);
            emptyLayout.showNetError();
            return;
        }

        if (isLoading) {
            emptyLayout.showLoading();
        }

        SelfApiManager.builder().postItemInfo(type, new CommonDisposableObserver<PostItemInfoResponse>() {
            @Override
            public void onNext(PostItemInfoResponse response) {
                refreshLayout.setRefreshing(false);
                if (response.Code == 0) {
                    // listData is replaced by the response list, and that same list is handed to
                    // the adapter, so tap positions index the rows shown.
                    listData = response.getData();
                    // An empty result shows the empty view and does not hand the list to the
                    // adapter.
                    if (listData.size() == 0) {
                        emptyLayout.showEmpty();
                    } else {
                        emptyLayout.showContent();
                        adapter.setNewData(listData);
                    }
                } else {
                    // A nonzero Code gets the same error view as a failed request, and the user
                    // can retry from there.
                    emptyLayout.showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.setRefreshing(false);
                emptyLayout.showError();
            }
        }, this);
    }

    /**
     * Stores the category code under the "data" key that handleIntent reads.
     */
    public static void actionStart(Context context, String data) {
        Intent intent = new Intent(context, BaseSelfClassActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

}
