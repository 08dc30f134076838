/*
 * Full-screen quiz overlay that steps through a QuestionSet one question at a time, lets the user
 * pick one of three options, and hands the collected answers to a registered AnswerCallback.
 * startQuiz resets the index and answer list and shows the first question. An external caller then
 * drives the countdown through onTick. Each time the countdown runs out, the current choice is
 * recorded, video playback is switched off and the next question is shown. After the last question
 * onFinish receives the answers and the view hides; closing through the button or the mask asks
 * for confirmation and, on OK, calls onAbort and hides.
 */
package com.h3d.qqx5.ui.view.valentine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h3d.qqx5.framework.application.ServiceLocator;
import com.h3d.x51app.framework.ui.DrawableUtils;
import com.h3d.qqx5.model.valentine.data.AnswerRecord;
import com.h3d.qqx5.model.valentine.data.Question;
import com.h3d.qqx5.model.valentine.data.QuestionSet;
import com.h3d.qqx5.model.video.VideoModel;
import com.h3d.qqx5.ui.view.CommonDialog;
import com.h3d.qqx5.utils.AlertDialogUtil;
import com.h3d.x51app.framework.utils.ClickUtil;
import com.h3d.x51gameapp.utils.LogUtils;
import com.tencent.tmgp.MGCForAndroid.R;

import java.util.ArrayList;

public class ValentineDayMeetAnswerView extends RelativeLayout implements View.OnClickListener {
    private String TAG = "ValentineDayMeetAnswerView";
    private Context context = null;

    private View rootView = null;
    private View maskView = null;
    private ImageView closeButton = null;

    private TextView contentText = null;
    private TextView pageText = null;
    private TextView optionA = null;
    private TextView optionB = null;
    private TextView optionC = null;
    private TextView countdownText = null;

    private boolean isReplay = false;
    private QuestionSet questionSet = null;
    /**
     * Index of the question on screen; it equals questions.size() once the set is exhausted.
     */
    private int questionIndex = 0;
    /**
     * Seconds left on the current question as shown to the user; set to timeLimit - 1 by
     * showQuestion and it reaches -1 on the tick that advances.
     */
    private int countdownSeconds = 9;
    /**
     * Answers in question order, one per question whose countdown ran out; replaced by a new list
     * on each startQuiz, so a list handed to onFinish is not added to by a later quiz.
     */
    private ArrayList<AnswerRecord> answers = new ArrayList<AnswerRecord>();

    /**
     * 0 when nothing is picked, otherwise 1, 2 or 3 for options A, B and C; reset to 0 for each
     * new question and copied into the AnswerRecord.
     */
    private int selectedOption = 0;
    // 答题完成的回调
    public interface AnswerCallback {
        /**
         * Receives the answer list after every question has been shown.
         */
        public void onFinish(ArrayList<AnswerRecord> answers);
        /**
         * Called when the user confirms leaving the quiz from the exit dialog.
         */
        public void onAbort();
    }
    private AnswerCallback callback = null;


    private VideoModel videoPlayer = null;

    public ValentineDayMeetAnswerView(Context context) {
        super(context);
        initView(context);
    }

    public ValentineDayMeetAnswerView(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public ValentineDayMeetAnswerView(Context context, AttributeSet set, int defStrArt) {
        super(context, set, defStrArt);
        initView(context);
    }

    private void initView(Context context) {
        // The shared VideoModel is looked up once here; every question toggles its playback.
        videoPlayer = ServiceLocator.getInstance().get(VideoModel.class);

        this.context = context;
        // Inflated into this layout itself, so the child views are found under rootView.
        rootView = View.inflate(context, R.layout.valentine_answer_layout, this);

        maskView = (View) rootView.findViewById(R.id.v_mask);
        closeButton = (ImageView) rootView.findViewById(R.id.img_close);

        contentText = (TextView) rootView.findViewById(R.id.txt_content);
        pageText = (TextView) rootView.findViewById(R.id.txt_page);
        optionA = (TextView) rootView.findViewById(R.id.txt_a);
        optionB = (TextView) rootView.findViewById(R.id.txt_b);
        optionC = (TextView) rootView.findViewById(R.id.txt_c);
        countdownText = (TextView) rootView.findViewById(R.id.txt_countdown);

        maskView.setOnClickListener(this);
        optionA.setOnClickListener(this);
        optionB.setOnClickListener(this);
        optionC.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Starts hidden with playback off until startQuiz is called.
        hide();
    }

    public void startQuiz(QuestionSet questionSet, boolean isReplay) {
        setVisibility(VISIBLE);
        this.isReplay = isReplay;
        this.questionSet = questionSet;
        // Restarting from index 0 with a fresh list lets the same view run several quizzes.
        this.questionIndex = 0;
        this.answers = new ArrayList<AnswerRecord>();
        showQuestion(questionSet);
    }

    public void showQuestion(QuestionSet questionSet) {
        // Past the last question this branch finishes the quiz instead of showing one.
        if (questionIndex < questionSet.questions.size()) {
            // 界面更新到下一题
            selectedOption = 0;
            Question question = questionSet.questions.get(questionIndex);
            contentText.setText(question.content);

            // All three option backgrounds go back to the unpressed drawable so the previous
            // question's pick is not shown.
            optionA.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionB.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionC.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionA.setText(question.optionA);
            optionB.setText(question.optionB);
            optionC.setText(question.optionC);

            // Playback is on while a question is shown and turned off by onTick before moving on,
            // or by hide.
            videoPlayer.setPlaybackEnabled(true);

            // With a timeLimit of 10 the text starts at 9; nine ticks bring it to 0 and the tenth,
            // at -1, records the answer and advances.
            countdownSeconds = questionSet.timeLimit - 1;
            countdownText.setText(countdownSeconds + "s后自动切换至下一题");
            pageText.setText((questionIndex + 1) + "/" + questionSet.questions.size());
        }
        else {
            // 通知答题结束
            if (callback != null) {
                callback.onFinish(answers);
            }
            hide();
        }
    }

    public void onTick() {
        // Each call counts one second down; the text is updated before the check, so the advancing
        // tick briefly sets -1 before showQuestion replaces the question.
        countdownSeconds--;
        countdownText.setText(countdownSeconds + "s后自动切换至下一题");

        // Advances only when the countdown has gone below zero and a quiz has been started; the
        // answer is recorded even if no option was picked, with selectedOption 0.
        if (countdownSeconds < 0 && questionSet != null) {
            AnswerRecord answerRecord = new AnswerRecord();
            answerRecord.questionId = questionSet.questions.get(questionIndex).id;
            answerRecord.selectedOption = selectedOption;
            answers.add(answerRecord);

            videoPlayer.setPlaybackEnabled(false);
            questionIndex++;
            showQuestion(questionSet);
        }
    }

    public void hide() {
        videoPlayer.setPlaybackEnabled(false);
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        //抖动检测
        if (ClickUtil.isFastClick()) {
            LogUtils.debug(TAG, " isFastDoubleClick ");
            return;
        }

        int id = v.getId();


        // Picking an option only marks it pressed and records its number; the answer is stored
        // when that question's countdown ends, so the user can change the pick until then.
        if (id == R.id.txt_a) {
            selectedOption = 1;
            optionA.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniupressdown));
            optionB.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionC.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
        }
        if (id == R.id.txt_b) {
            selectedOption = 2;
            optionA.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionB.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniupressdown));
            optionC.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
        }
        else if (id == R.id.txt_c) {
            selectedOption = 3;
            optionA.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionB.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniu));
            optionC.setBackgroundDrawable(DrawableUtils.loadDrawable(TAG, R.drawable.btn_ceshianniupressdown));
        }
        else if (id == R.id.img_close || id == R.id.v_mask) {
            showExitDialog();
        }
    }


    public void showExitDialog() {

        // Shown through AlertDialogUtil with the CommonQueue type; only OK ends the quiz, while
        // cancel leaves it running.
        AlertDialogUtil.getInstance().showDialog(
                new CommonDialog.ConfirmDialogBuilder("当前正在灵魂测试中，中断测试会导致答题失败，确定要中断测试吗？") {
                    @Override
                    public void clickOKButton() {
                        if (callback != null) {
                            callback.onAbort();
                        }
                        hide();
                    }

                    @Override
                    public void cancelButton() {

                    }

                    @Override
                    public String getTitle() {
                        return "提示";
                    }

                    @Override
                    public String okName() {
                        return "确定";
                    }

                    @Override
                    public String cancelName() {
                        return "取消";
                    }
                }, AlertDialogUtil.AlertDialogType.CommonQueue);
    }

    /**
     * Only one callback is held; a later call replaces it, and null silences both finish and abort
     * notifications.
     */
    public void setValentineAnswerCallBack(AnswerCallback callback) {
        this.callback = callback;
    }


}
