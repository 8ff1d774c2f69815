/*
 * Lists the entries of the kind given to newInstance, fetched from postCounselorList one page per
 * request. search resets to page 0 and shows a loading, network-error, empty, error or content
 * state in the EmptyLayout. The adapter's load-more callback raises pageIndex and calls load
 * again. load either replaces the list (page 0) or appends to it. On a failed load-more it steps
 * pageIndex back, so the next attempt asks for the same page. keyword and pageIndex are shared by
 * all of these paths.
 */
package com.example.cx.psofficialvisitor.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.my.PostCounselorResponse;
import com.example.cx.psofficialvisitor.api.manager.MyApiManager;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;
import com.example.cx.psofficialvisitor.core.NetUtil;
import com.example.cx.psofficialvisitor.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the Order tab and of its search: counsellors (kind 1) or institutions (kind 2)
 * whose name holds the keyword, 10 at a time.
 */
public class OrderListFragment extends Fragment {
    private EmptyLayout emptyLayout;
    private CommonAdapter<PostCounselorResponse.DataBean> adapter;
    /**
     * Handed to the adapter when it is created, then replaced by the first page's list on each
     * page-0 response.
     */
    private List<PostCounselorResponse.DataBean> listData = new ArrayList<>();
    /**
     * Empty at first, so the first load asks with an empty keyword.
     */
    private String keyword = "";
    /**
     * Zero-based page sent with each request; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageIndex;

    /**
     * The kind string is stored in the arguments, which load reads on every request, so the
     * fragment keeps its kind when Android recreates it.
     */
    public static OrderListFragment newInstance(String kind) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("kind", kind);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new CommonAdapter<PostCounselorResponse.DataBean>(R.layout.item_home_self, listData) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostCounselorResponse.DataBean item, int position) {
                holder.setText(R.id.tv_item_title, item.getName()).setText(R.id.tvSelfType, item.getIntroduction());
                GlideUtils.INSTANCE.normal(getContext(), item.getPhoto(), (ImageView) holder.getView(R.id.iv_item_photo));
            }
        };
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised first so that load asks for the next page; onError undoes this if the
                // request fails.
                pageIndex++;
                load();
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(keyword);
            }
        });
        // Uses whatever keyword is stored so far, which picks up a search made before the view
        // existed.
        search(keyword);
        return view;
    }

    /**
     * Lists from the first page again for this keyword; an empty one lists all.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        pageIndex = 0;
        // Before onCreateView, the keyword and page are still stored here, and onCreateView's own
        // search call then sends the request.
        if (emptyLayout == null) return;
        // With no network, no request is sent; the EmptyLayout's retry calls search again.
        if (!NetUtil.isNetworkConnected()) {
            emptyLayout.showNetError();
            return;
        }
        emptyLayout.showLoading();
        load();
    }

    private void load() {
        MyApiManager.builder().postCounselorList(getArguments().getString("kind"), keyword, pageIndex, new CommonDisposableObserver<PostCounselorResponse>() {
            @Override
            public void onNext(PostCounselorResponse response) {
                // A non-zero Code takes the same path as a failed request, carrying the server's
                // Message.
                if (response.Code != 0) {
                    onError(new IllegalStateException(response.Message));
                } else if (pageIndex == 0) {
                    listData = response.getData();
                    adapter.setNewData(listData);
                    if (listData.isEmpty()) emptyLayout.showEmpty();
                    else emptyLayout.showContent();
                    // Fewer than 10 entries means there is no further page, so load more is
                    // switched off; with exactly 10, the next page is requested when the end of
                    // the list is reached.
                    if (listData.size() < 10) adapter.setEnableLoadMore(false);
                } else {
                    adapter.loadMoreComplete();
                    // Example: page 1 returns 4 entries, so loadMoreEnd marks the end and page 2
                    // is never requested.
                    if (response.getData().size() < 10) adapter.loadMoreEnd();
                    adapter.addData(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                // On page 0 the whole list shows the error state. On a later page, pageIndex steps
                // back (for example from 2 to 1), so the next load-more request raises it to 2 and
                // repeats that page.
                if (pageIndex == 0) emptyLayout.showError();
                else pageIndex--;
                adapter.loadMoreFail();
            }
        }, getContext());
    }
}
