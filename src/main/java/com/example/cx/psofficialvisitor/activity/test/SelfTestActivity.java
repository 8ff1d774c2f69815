/*
 * Self-test screen on the shared question walk, with one forward button that submits on the last
 * question once it is answered.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.test.PostQuestionResponse;

/**
 * A self test: the same walk through a paper's questions, the progress in the toolbar, and next on
 * the last question submits.
 */
public class SelfTestActivity extends BaseTestActivity {
    TextView tvToolRight;
    ScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_test;
    }

    @Override
    protected void onShow(PostQuestionResponse.DataBean question) {
        // show has already updated tvProgress before calling onShow, so this copies the current
        // text, such as "3/5".
        tvToolRight.setText(tvProgress.getText());
        scrollView.scrollTo(0, 0);
    }

    public void onViewClicked(View view) {
        // On the last question without an answer this falls through to next, which asks for an
        // answer first.
        if (view.getId() == R.id.btn_prew) previous();
        else if (!questions.isEmpty() && index == questions.size() - 1 && answered()) submit();
        else next();
    }

    public static void actionStart(Context context, String paperID, String paperName) {
        context.startActivity(new Intent(context, SelfTestActivity.class).putExtra("paperID", paperID).putExtra("paperName", paperName));
    }
}
