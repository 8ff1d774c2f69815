/*
 * Test screen on the shared question walk that adds a question's parent text and picture, separate
 * previous and next buttons, a full-screen view of the picture, and submission from the toolbar's
 * right-hand view.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.test.PostQuestionResponse;
import com.example.cx.psofficialvisitor.core.GlideUtils;

/**
 * Takes a paper's test: the father question and picture with each question, and the answers
 * submitted from the toolbar.
 */
public class TestActivity extends BaseTestActivity {
    TextView tvFatherQuestion;
    ImageView ivQuestionImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void onShow(PostQuestionResponse.DataBean question) {
        // Empty or null parent text hides the view; the text is set either way.
        tvFatherQuestion.setVisibility(TextUtils.isEmpty(question.getFatherQuestion()) ? View.GONE : View.VISIBLE);
        tvFatherQuestion.setText(question.getFatherQuestion());
        // Visibility follows the picture path the same way, so the tap target disappears for
        // questions without a picture.
        ivQuestionImg.setVisibility(TextUtils.isEmpty(question.getQuestionPicture()) ? View.GONE : View.VISIBLE);
        GlideUtils.INSTANCE.normal(this, question.getQuestionPicture(), ivQuestionImg);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnPrew:
                previous();
                break;
            case R.id.btnNext:
                next();
                break;
            case R.id.ivQuestionImg:
                // Each tap builds a new full-screen dialog with its own ImageView showing the
                // current question's picture.
                Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ImageView large = new ImageView(this);
                GlideUtils.INSTANCE.normal(this, current().getQuestionPicture(), large);
                dialog.setContentView(large);
                dialog.show();
                break;
            case R.id.tv_tool_right:
                // submit itself refuses while any question is unanswered.
                submit();
                break;
        }
    }

    public static void actionStart(Context context, String paperID, String paperName) {
        // paperID and paperName are the extras BaseTestActivity reads for the title and for both
        // requests.
        context.startActivity(new Intent(context, TestActivity.class).putExtra("paperID", paperID).putExtra("paperName", paperName));
    }
}
