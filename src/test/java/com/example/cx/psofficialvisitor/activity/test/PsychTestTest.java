/*
 * Checks the psychological test screens under Robolectric. The test list opens a paper's info
 * page, whose start button opens the test. TestActivity walks the questions, refuses to move on or
 * submit with gaps and shows a score dialog. SelfTestActivity does the same through its own layout
 * and actionStart. Each test builds a screen, waits through TestSupport for its rows, then
 * compares texts, toasts and the next started intent.
 */
package com.example.cx.psofficialvisitor.activity.test;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;
import com.example.cx.psofficialvisitor.TestSupport;
import com.example.cx.psofficialvisitor.api.bean.self.PostItemInfoResponse;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PsychTestTest {
    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Both test screens take the paper's ID and name as extras, and their three rows are awaited
     * before any answer is clicked.
     */
    private static Activity paper(Class<? extends Activity> screen, String paperID) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("paperID", paperID).putExtra("paperName", "焦虑自评")).setup().get();
        TestSupport.loaded(activity, 3);
        return activity;
    }

    /**
     * The score appears in a dialog after submitting, so the test polls until the latest dialog is
     * showing and holds a view with this text.
     */
    private static void waitForResult(String text) throws Exception {
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
    }

    @Test
    public void listOpensPaperWhoseStartOpensTheTest() throws Exception {
        PostItemInfoResponse.DataBean item = new Gson().fromJson("{\"ItemID\":\"t1\",\"ItemName\":\"情绪测评\",\"ItemRemark\":\"了解自己\"}", PostItemInfoResponse.DataBean.class);
        Activity list = Robolectric.buildActivity(TestListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TestListActivity.class).putExtra("data", item)).setup().get();
        TestSupport.loaded(list, 2);
        TestSupport.clickRow(list, 0);
        Intent info = shadowOf(list).getNextStartedActivity();
        assertEquals("p1", info.getStringExtra("paperID"));
        TestSupport.click(list.findViewById(R.id.iv_back));
        assertTrue(list.isFinishing());

        final Activity paper = Robolectric.buildActivity(TestPaperInfoActivity.class, info).setup().get();
        // The name is polled because the info page fills it in after setup.
        TestSupport.waitFor(() -> "焦虑自评".equals(text(paper, R.id.tvPaperName)));
        assertEquals("共3题", text(paper, R.id.tvTestNum));
        final String before = text(paper, R.id.tv_collection);
        TestSupport.click(paper.findViewById(R.id.llCollection));
        // The collection label changes only once the favourite request returns, hence the poll.
        TestSupport.waitFor(() -> !before.equals(text(paper, R.id.tv_collection)));
        TestSupport.click(paper.findViewById(R.id.btnTestStart));
        Intent test = shadowOf(paper).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), test.getComponent().getClassName());
        assertEquals("p1", test.getStringExtra("paperID"));
    }

    @Test
    public void testWalksQuestionsRefusesGapsAndScores() throws Exception {
        Activity test = paper(TestActivity.class, "p1");
        assertEquals("1/3", text(test, R.id.tvProgress));
        assertEquals("感到紧张或焦虑", text(test, R.id.tvQuestion));
        TestSupport.click(test.findViewById(R.id.btnNext));
        // With no answer chosen, Next toasts and stays on question 1 of 3.
        assertEquals("请先选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(test, R.id.tvProgress));

        TestSupport.clickRow(test, 1);
        TestSupport.click(test.findViewById(R.id.btnNext));
        assertEquals("最近一周", text(test, R.id.tvFatherQuestion));
        TestSupport.clickRow(test, 2);
        TestSupport.click(test.findViewById(R.id.tv_tool_right));
        // Submitting names the first unanswered question, here the third.
        assertEquals("第3题还没有作答", ShadowToast.getTextOfLatestToast());
        TestSupport.click(test.findViewById(R.id.btnPrew));
        assertEquals("1/3", text(test, R.id.tvProgress));
        // Answers are kept when going back, so two Next clicks reach question 3 without answering
        // again.
        TestSupport.click(test.findViewById(R.id.btnNext));
        TestSupport.click(test.findViewById(R.id.btnNext));
        TestSupport.clickRow(test, 2);
        TestSupport.click(test.findViewById(R.id.tv_tool_right));
        // Answers at rows 1, 2 and 2 must give a score of 5 with its band text.
        waitForResult("得分：5\n中度焦虑，建议咨询");
    }

    @Test
    public void selfTestShowsItsPaperNameAndSubmitsAfterTheLastQuestion() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // actionStart starts the intent from a plain host activity; the recorded intent then opens
        // the screen.
        SelfTestActivity.actionStart(host, "p2", "睡眠质量");
        Activity test = Robolectric.buildActivity(SelfTestActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TestSupport.loaded(test, 3);
        assertEquals("睡眠质量", text(test, R.id.tv_tool_title));
        // This screen shows progress in the toolbar's right text, question 1 of 2.
        assertEquals("1/2", text(test, R.id.tv_tool_right));
        TestSupport.clickRow(test, 0);
        TestSupport.click(test.findViewById(R.id.btn_next));
        assertEquals("夜里醒来", text(test, R.id.tv_question));
        TestSupport.clickRow(test, 2);
        // Next on the last question submits; rows 0 and 2 must give a score of 2.
        TestSupport.click(test.findViewById(R.id.btn_next));
        waitForResult("得分：2\n睡眠欠佳");
    }
}
