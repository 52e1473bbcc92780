/*
 * Shows a fill-in-the-blank question as a list of blanks, one per correct answer, and lets the
 * student type each blank in a dialog. bindQuestion builds the answers list from the last
 * submitted answers, or as empty strings, and the list adapter and the dialog both work on that
 * same list. hasAnswer and isAnswerChanged read that list to decide whether there is something to
 * submit. createSubmitRequest sends the list and records a copy as the last submission, so a later
 * bind restores it.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class FibQueFragment extends BaseQuestionFragment {
    private static String LOG_TAG = "FibQueFrag";

    // UI
    @InjectView(R.id.listView)
    ListView answerList;
    @InjectView(R.id.iv_scroll_indicator)
    ImageView scrollIndicator;

    /**
     * Current text for each blank, indexed by blank position, where "" means the blank is empty.
     * It is only created in bindQuestion, so hasAnswer, isAnswerChanged and createSubmitRequest
     * need that to have run first.
     */
    List<String> answers;

    /**
     * Sets the question on the inherited field directly, so the fragment carries no arguments
     * Bundle.
     */
    public static FibQueFragment newInstance(Question question) {
        FibQueFragment fragment = new FibQueFragment();
        fragment.question = question;
        return fragment;
    }

    @Override
    public SubmitQuestionRequest createSubmitRequest(int quizId) {
        // Stores a copy rather than the live list, so edits made after submitting still count as
        // changes in isAnswerChanged.
        question.fib_ans.lastSubmittedAns = new ArrayList<String>(answers);
        return new SubmitQuestionRequest(getActivity(), quizId, question.questionid, answers);
    }

    @Override
    public boolean hasAnswer() {
        // Becomes true as soon as one blank is non-empty. For example, ["", "x"] gives true and
        // ["", ""] gives false.
        boolean hasAns = false;

        for (int i = 0; i < answers.size(); i++) {
            if (!answers.get(i).equals("")) {
                hasAns = true;
                break;
            }
        }

        return hasAns;
    }

    @Override
    public boolean isAnswerChanged() {
        boolean changed = false;

        // With no earlier submission, any typed text counts as a change. Otherwise the blanks are
        // compared by position, so a last submission of ["a", "b"] against a current ["a", "c"]
        // reports a change at index 1.
        if (question.fib_ans.lastSubmittedAns == null) {
            for (int i = 0; i < answers.size(); i++) {
                if (!answers.get(i).equals("") ) {
                    changed = true;
                    break;
                }
            }
        } else {
            for (int i = 0; i < answers.size(); i++) {
                if (!answers.get(i).equals(question.fib_ans.lastSubmittedAns.get(i))) {
                    changed = true;
                    break;
                }
            }
        }

        return changed;
    }

    @Override
    protected void bindQuestion(Question question) {
        Log.v("manman", "question: " + question);

        answers = new ArrayList<String>();

        // Restoring starts from the stored submission. Otherwise one empty string per correct
        // answer sizes the list to the number of blanks.
        if (this.question.fib_ans.lastSubmittedAns != null) {
            answers.addAll(this.question.fib_ans.lastSubmittedAns);
        } else {
            for (int i = 0; i < question.fib_ans.correctAns.size(); i++) {
                answers.add("");
            }
        }

        // The adapter receives this same answers list, so a write from the dialog only needs
        // notifyDataSetChanged to show.
        final FibAnswerAdapter adapter = new FibAnswerAdapter(this, getActivity(), R.layout.item_fib, answers, question.fib_ans.individualScore);
        answerList.setAdapter(adapter);
        answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                LinearLayout root = new LinearLayout(getActivity());
                root.setOrientation(LinearLayout.VERTICAL);
                root.setGravity(Gravity.CENTER_HORIZONTAL);

                final EditText text = new EditText(getActivity());
                text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // setAllCaps(false) keeps the typed text from being displayed in upper case.
                text.setAllCaps(false);

                // Set padding
                root.setPadding(15, 0, 15, 0);
                root.addView(text);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // Blanks are numbered from 1 in the title, so position 0 shows as blank 1.
                builder.setTitle(String.format(getString(R.string.fib_dialog_title), position + 1));
                // Pre-fills the field with the current text, so the student edits the existing
                // answer rather than retyping it.
                if (answers.get(position) != null) text.setText(answers.get(position));

                builder.setView(root);

                // Set up the buttons
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only OK writes back to the list; cancel leaves the stored answer
                        // untouched.
                        String value = text.getText().toString();
                        answers.set(position, value);
                        adapter.notifyDataSetChanged();
                    }
                });

                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                builder.show();
            }
        });

        // The indicator and its listeners are wired only when canScrollList reports true for the
        // list.
        if (canScrollList(answerList)) {
            scrollIndicator.setVisibility(View.VISIBLE);
            scrollIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting the position equal to the item count moves the list to its end.
                    answerList.setSelection(answerList.getCount());
                }
            });
            answerList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The last row is on screen when first plus visible equals total, as with 3 +
                    // 5 = 8 rows, and then the indicator hides.
                    if (firstVisibleItem + visibleItemCount == totalItemCount)
                        scrollIndicator.setVisibility(View.GONE);
                    else
                        scrollIndicator.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the multiple-choice layout, which provides the listView and iv_scroll_indicator
        // views injected above.
        return inflater.inflate(R.layout.fragment_mc_question, container, false);
    }

    @ResponseHandler
    public void onRequestSuccess(SubmitQuestionResp result) {

    }

    @ResponseHandler
    public void onRequestFailure(SpiceException spiceException) {

    }

}
