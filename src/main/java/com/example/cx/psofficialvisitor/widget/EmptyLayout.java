/*
 * A vertical LinearLayout that wraps exactly one content child and swaps it for a status panel
 * showing a loading, empty, error or network-error state. onFinishInflate checks that there is a
 * single child, inflates R.layout.emptylayout into this layout and caches the panel's widgets.
 * Every show method goes through showCustom, which hides the content, shows the panel, sets the
 * message and picks which widgets are visible. showContent reverses this. All public methods
 * depend on onFinishInflate having run first, because the cached widgets are null until then.
 */
package com.example.cx.psofficialvisitor.widget;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.core.GlideUtils;

/**
 * EmptyLayout
 * <pre>
 *     className : com.example.cx.psofficialvisitor.widget.EmptyLayout
 *     detail    : 只能有一个子View,该空布局可以显示:加载中,加载错误,无数据,无网络
 * </pre>
 */
public class EmptyLayout extends LinearLayout{

    private final String   TAG            = getClass().getSimpleName();
    /**
     * TAG is used only to build this error message.
     */
    private final String   MSG_ONE_CHILD  = TAG + "有且仅有一个child";
    private final String   TEXT_EMPTY     = "暂无数据，去看看其他的吧~";
    private final String   TEXT_LOADING   = "数据加载中...";
    private final String   TEXT_ERROR     = "加载失败，请稍后重试~";
    private final String   TEXT_NET_ERROR = "网络连接失败啦~";
    private View               content;
    private View               emptyView;
    private LinearLayout       ll_emptylayout;
    private TextView           tv_message;
    private ProgressBar        pb_loading;
    private Button             btn_click;
    private ImageView          iv_photo;
    private TextView           tv_retry_reminder;

    // 空布局的显示类型
    private static final class GoneState {
        static final int LOADING   = 1;
        static final int EMPTY     = 2;
        static final int ERROR     = 3;
        static final int NET_ERROR = 4;
    }

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The check runs before inflating, because the inflated panel becomes a second child.
        if(1 != getChildCount()) throw new IllegalStateException(MSG_ONE_CHILD);
        this.setOrientation(LinearLayout.VERTICAL);
        this.content      = getChildAt(0);
        // With attachToRoot true, inflate returns the root passed in, so emptyView is this layout
        // itself and the lookups below search the whole layout.
        this.emptyView    = LayoutInflater.from(getContext()).inflate(R.layout.emptylayout, this, true);
        this.ll_emptylayout = this.emptyView.findViewById(R.id.ll_emptylayout);
        this.tv_message   = this.emptyView.findViewById(R.id.tv_message);
        this.pb_loading   = this.emptyView.findViewById(R.id.pb_loading);
        this.btn_click    = this.emptyView.findViewById(R.id.btn_click);
        this.iv_photo     = this.emptyView.findViewById(R.id.iv_photo);
        this.tv_retry_reminder = this.emptyView.findViewById(R.id.tv_retry_reminder);
        setListener();
    }

    private void setListener() {
        btn_click.setOnClickListener(new OnClickListener() {
            // Opens the system Settings screen; the button is visible only in the network-error
            // state.
            @Override public void onClick(View v) { getContext().startActivity(new Intent(Settings.ACTION_SETTINGS)); }
        });
        this.ll_emptylayout.setOnTouchListener(new OnTouchListener() {
                                                   @Override public boolean onTouch(View v, MotionEvent event) {
                                                       // Returning true consumes touches while the spinner
                                                       // shows, so the retry click listener cannot fire
                                                       // during loading. Once the spinner is GONE it
                                                       // returns false and clicks go through.
                                                       return View.GONE != pb_loading.getVisibility(); // 加载中时拦截触摸事件
                                                   }
                                               }
        );
    }

    /**
     * Calls setVisibility only when the value actually differs.
     */
    private void setViewVisibility(View v, int visibility) { if(v.getVisibility()!=visibility) v.setVisibility(visibility); }

    private void showCustom(
            int type, String message
    ) {
        setViewVisibility(this.content     , View.GONE   );
        setViewVisibility(this.ll_emptylayout, View.VISIBLE);
        this.tv_message.setText(message);
        // Example: showNetError() passes NET_ERROR, which hides the spinner, loads the
        // network-error image and shows both the settings button and the retry reminder.
        switch (type){
            case GoneState.LOADING:
                this.pb_loading.setVisibility(View.VISIBLE);
                this.iv_photo.setVisibility(View.GONE);
                this.btn_click.setVisibility(View.GONE);
                this.tv_retry_reminder.setVisibility(View.GONE);
                break;
            case GoneState.EMPTY:
                this.pb_loading.setVisibility(View.GONE);
                this.iv_photo.setVisibility(View.VISIBLE);
                this.btn_click.setVisibility(View.GONE);
                this.tv_retry_reminder.setVisibility(View.VISIBLE);
                // GlideUtils loads the bundled drawable into iv_photo; the same ImageView is
                // reused for all three image states.
                GlideUtils.INSTANCE.normal(getContext(), R.mipmap.img_emptyview_empty, this.iv_photo);
                break;
            case GoneState.ERROR:
                this.pb_loading.setVisibility(View.GONE);
                this.iv_photo.setVisibility(View.VISIBLE);
                this.btn_click.setVisibility(View.GONE);
                this.tv_retry_reminder.setVisibility(View.VISIBLE);
                GlideUtils.INSTANCE.normal(getContext(), R.mipmap.img_emptyview_error, this.iv_photo);
                break;
            case GoneState.NET_ERROR:
                this.pb_loading.setVisibility(View.GONE);
                this.iv_photo.setVisibility(View.VISIBLE);
                this.btn_click.setVisibility(View.VISIBLE);
                this.tv_retry_reminder.setVisibility(View.VISIBLE);
                GlideUtils.INSTANCE.normal(getContext(), R.mipmap.img_emptyview_network_error, this.iv_photo);
                break;
        }
    }

    public void showLoading           ()        { showCustom(GoneState.LOADING, TEXT_LOADING); }
    public void showLoading           (String s){ showCustom(GoneState.LOADING, s);            }
    public void showEmpty             ()        { showCustom(GoneState.EMPTY  , TEXT_EMPTY  ); }
    public void showEmpty             (String s){ showCustom(GoneState.EMPTY  , s);            }
    public void showError             ()        { showCustom(GoneState.ERROR  , TEXT_ERROR  ); }
    public void showError             (String s){ showCustom(GoneState.ERROR  , s);            }
    public void showNetError          ()        { showCustom(GoneState.NET_ERROR, TEXT_NET_ERROR);  }
    public void showNetError          (String s){ showCustom(GoneState.NET_ERROR, s);            }
    /**
     * The panel's widgets are left as they were; the next show call sets them again.
     */
    public void showContent           ()        { setViewVisibility(content     , View.VISIBLE);
        setViewVisibility(ll_emptylayout, View.GONE   );
    }
    public void setOnRetryClickListener(OnClickListener onClickListener){
        // The retry listener covers the whole panel, not just a button, and the touch listener
        // above suppresses it while loading.
        this.ll_emptylayout.setOnClickListener(onClickListener);
    }
}
