/*
 * Shows one test paper fetched by the paperID extra, lets the user toggle its favourite, and
 * starts TestActivity for it. paper stays null until the reply arrives, and onViewClicked ignores
 * every click until then, so neither the test nor the favourite call can run without a loaded
 * paper.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.test.PostPaperResponse;
import com.example.cx.psofficialvisitor.api.manager.SelfApiManager;
import com.example.cx.psofficialvisitor.api.manager.TestApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.core.FavoriteObserver;
import com.example.cx.psofficialvisitor.core.GlideUtils;

/**
 * A test paper's page: what it is, its favourite, and the start of the test.
 */
public class TestPaperInfoActivity extends BaseActivity {
    ImageView ivPhoto;
    TextView tvPaperClass;
    TextView tvPaperName;
    TextView tvPaperPrice;
    TextView tvTestNum;
    TextView tvTestTime;
    TextView tvTestPeopleNum;
    TextView tvTestRemark;
    LinearLayout llCollection;
    Button btnTestStart;
    TextView tvTestGuide;
    ImageView mIvCollection;
    TextView mTvCollection;
    Toolbar toolbar;

    /**
     * Set only from a successful reply; the first data item is the paper.
     */
    private PostPaperResponse.DataBean paper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_paper_info;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The toolbar's navigation arrow just closes the page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TestApiManager.builder().postPaperInfo(getIntent().getStringExtra("paperID"), new CommonDisposableObserver<PostPaperResponse>() {
            @Override
            public void onNext(PostPaperResponse response) {
                // A non-zero Code shows the message and leaves the page blank with paper still
                // null.
                if (response.Code != 0) {
                    showToast(response.Message);
                    return;
                }
                paper = response.getData().get(0);
                GlideUtils.INSTANCE.normal(TestPaperInfoActivity.this, paper.getPaperPicture(), ivPhoto);
                tvPaperClass.setText(paper.getPaperClass());
                tvPaperName.setText(paper.getPaperName());
                tvPaperPrice.setText(paper.getPrice());
                // Counts arrive as strings and are wrapped in fixed Chinese wording, so
                // QuestionNum "20" shows as "共20题".
                tvTestNum.setText("共" + paper.getQuestionNum() + "题");
                tvTestTime.setText("约" + paper.getTestTime());
                tvTestPeopleNum.setText(paper.getTestPeopleNum() + "人已测");
                tvTestRemark.setText(paper.getPaperRemark());
                tvTestGuide.setText(paper.getPaperGuide());
                showCollection(paper.getFavoriteStatus());
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }
        }, this);
    }

    private void showCollection(String status) {
        // Any status but "1", null included, shows the plain icon and text.
        mIvCollection.setImageResource("1".equals(status) ? R.mipmap.icon_collection_selected : R.mipmap.icon_collection);
        mTvCollection.setText("1".equals(status) ? "已收藏" : "收藏");
    }

    public void onViewClicked(View view) {
        if (paper == null) return;
        // Only the start button is checked by ID; every other view routed here posts the favourite
        // request with type "3".
        if (view.getId() == R.id.btnTestStart) {
            TestActivity.actionStart(this, paper.getPaperID(), paper.getPaperName());
            return;
        }
        SelfApiManager.builder().postFavorite(paper.getPaperID(), "3", new FavoriteObserver(this) {
            @Override
            protected void onFavorite(String favoriteStatus) {
                // Only the icon and label change; paper keeps the FavoriteStatus it was loaded
                // with.
                showCollection(favoriteStatus);
            }
        }, this);
    }

    public static void actionStart(Context context, String paperID) {
        // The paperID extra is what afterCreate sends in postPaperInfo.
        context.startActivity(new Intent(context, TestPaperInfoActivity.class).putExtra("paperID", paperID));
    }
}
