/*
 * Runs a paper's questions one at a time for its subclasses, which supply the layout, the extra
 * per-question views through onShow, and the clicks that call previous, next and submit.
 * afterCreate loads the questions for the Intent's paperID. answers maps each question ID to the
 * chosen option ID, and index marks the question on screen. show is the only method that moves
 * index and redraws, so the option rows, progress and onShow always match current(). submit checks
 * every question in order, joins the answers, posts them and then shows the score.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.api.bean.test.PostAnswerResponse;
import com.example.cx.psofficialvisitor.api.bean.test.PostQuestionResponse;
import com.example.cx.psofficialvisitor.api.manager.TestApiManager;
import com.example.cx.psofficialvisitor.base.BaseActivity;
import com.example.cx.psofficialvisitor.core.CommonAdapter;
import com.example.cx.psofficialvisitor.core.CommonDisposableObserver;
import com.example.cx.psofficialvisitor.widget.FSeekBar;
import com.example.cx.psofficialvisitor.widget.dialog.ReminderDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The walk through a paper's questions that TestActivity and SelfTestActivity share: one question
 * at a time, a tap on an option answers it, next only once it is answered, and the answers sent
 * for the score once every question has one.
 */
abstract class BaseTestActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvType;
    TextView tvProgress;
    FSeekBar skProgress;
    TextView tvQuestion;
    RecyclerView recyclerView;
    TextView btnPrew;
    TextView btnNext;

    /**
     * Empty until the questions arrive; current() would throw on an empty list, so previous, next
     * and submit check for emptiness first.
     */
    protected List<PostQuestionResponse.DataBean> questions = new ArrayList<>();
    protected int index;
    /**
     * Keyed by question ID rather than position, so going back shows the earlier choice again, and
     * a new tap replaces the old option.
     */
    private final Map<String, String> answers = new HashMap<>();
    private CommonAdapter<PostQuestionResponse.Option> adapter;

    /**
     * Shows what only this screen shows of the current question.
     */
    protected abstract void onShow(PostQuestionResponse.DataBean question);

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tvToolTitle.setText(getIntent().getStringExtra("paperName"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CommonAdapter<PostQuestionResponse.Option>(R.layout.item_test_option, null) {
            @Override
            protected void mConvert(BaseViewHolder holder, PostQuestionResponse.Option option, int position) {
                holder.setText(R.id.tv_option, option.getOptionName());
                // An unanswered question gives null from answers, so no row matches and none is
                // highlighted.
                boolean chosen = option.getOptionID().equals(answers.get(current().getQuestionID()));
                holder.itemView.setBackgroundColor(chosen ? Color.rgb(200, 230, 201) : Color.TRANSPARENT);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                answers.put(current().getQuestionID(), current().getOptions().get(position).getOptionID());
                // Redraws every row, which clears the highlight on the option chosen before.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        TestApiManager.builder().postQuestions(getIntent().getStringExtra("paperID"), new CommonDisposableObserver<PostQuestionResponse>() {
            @Override
            public void onNext(PostQuestionResponse response) {
                // A non-zero Code shows the server's message and leaves the list and question
                // empty.
                if (response.Code != 0) {
                    showToast(response.Message);
                    return;
                }
                questions = response.getData();
                show(0);
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }
        }, this);
    }

    protected PostQuestionResponse.DataBean current() {
        return questions.get(index);
    }

    protected boolean answered() {
        return answers.containsKey(current().getQuestionID());
    }

    protected void show(int position) {
        // index is set first because current(), and mConvert through it, must read the new
        // question.
        index = position;
        tvType.setText(current().getQuestionType());
        // For example, index 2 of 5 questions shows "3/5" and sets the bar to 3 out of 5.
        tvProgress.setText((index + 1) + "/" + questions.size());
        skProgress.setMax(questions.size());
        skProgress.setProgress(index + 1);
        tvQuestion.setText(current().getQuestion());
        adapter.setNewData(current().getOptions());
        onShow(current());
    }

    protected void previous() {
        if (!questions.isEmpty() && index > 0) show(index - 1);
    }

    protected void next() {
        if (questions.isEmpty()) return;
        // On the last question an answered next does nothing; the subclasses submit from their own
        // clicks.
        if (!answered()) showToast("请先选择答案");
        else if (index < questions.size() - 1) show(index + 1);
    }

    protected void submit() {
        StringBuilder all = new StringBuilder();
        // Stops at the first unanswered question and names its 1-based number, so nothing is sent
        // while any answer is missing.
        for (int i = 0; i < questions.size(); i++) {
            String answer = answers.get(questions.get(i).getQuestionID());
            if (answer == null) {
                showToast("第" + (i + 1) + "题还没有作答");
                return;
            }
            // Builds "questionID:optionID" pairs joined by commas; for question IDs 11 and 12
            // answered with options 3 and 7 it gives "11:3,12:7".
            all.append(all.length() == 0 ? "" : ",").append(questions.get(i).getQuestionID()).append(':').append(answer);
        }
        // With no questions the loop finds nothing missing, so this stops an empty answer string
        // from being posted.
        if (questions.isEmpty()) return;
        TestApiManager.builder().postAnswers(getIntent().getStringExtra("paperID"), all.toString(), new CommonDisposableObserver<PostAnswerResponse>() {
            @Override
            public void onNext(PostAnswerResponse response) {
                if (response.Code != 0) {
                    showToast(response.Message);
                    return;
                }
                // Only the first data item is read for the score and the conclusion.
                new ReminderDialog.Builder().title("测评结果").reminder("得分：" + response.getData().get(0).getScore() + "\n"
                        + response.getData().get(0).getConclusion()).build(BaseTestActivity.this).show();
            }

            @Override
            public void onError(Throwable e) {
                showToast(getString(R.string.network_error));
            }
        }, this);
    }
}
