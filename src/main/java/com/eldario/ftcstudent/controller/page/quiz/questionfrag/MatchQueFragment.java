/*
 * Shows a matching question as two lists: the left-hand descriptions the student fills in, and the
 * right-hand items in shuffled order to pick from. Tapping a left row selects it. Tapping a right
 * item binds that item to the selected row in the matches map and moves the selection down one
 * row. getMatchedPairs turns matches into pairs of [left, chosen right or ""], which hasAnswer,
 * isAnswerChanged and createSubmitRequest all read. On submit, the shuffled order and the pairs
 * are stored on the question, and bindQuestion later uses them to rebuild the same order and
 * matches.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.controller.network.SubmitQuestionRequest;
import com.eldario.ftcstudent.controller.page.ResponseHandler;
import com.eldario.ftcstudent.model.network.SubmitQuestionResp;
import com.eldario.ftcstudent.model.quiz.Question;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import roboguice.inject.InjectView;

public class MatchQueFragment extends BaseQuestionFragment {
    private static String LOG_TAG = "MatchQueFrag";

    // UI
    @InjectView(R.id.listView_question)
    ListView questionList;
    @InjectView(R.id.listView_answer)
    ListView answerList;
    @InjectView(R.id.iv_question_scroll_indicator)
    ImageView questionScrollIndicator;
    @InjectView(R.id.iv_answer_scroll_indicator)
    ImageView answerScrollIndicator;

    /**
     * Copies of the correctAns pairs in display order. Index 1 of each pair is the right-hand text
     * that is shown and matched.
     */
    ArrayList<List<String>> shuffledQuestions;

    MatchAnswerAdapter answerAdapter;
    MatchOrderingAdapter questionAdapter;
    /**
     * Index of the left-hand row that the next tap on the right list will fill.
     */
    int selectedPosition = 0;
    // <answer index, shuffled question index>
    BiMap<Integer, Integer> matches = HashBiMap.create();
    /**
     * Maps each letter label to its right-hand text and is filled in setupQuestionList; its size
     * is used as the number of pairs. Being a BiMap, put throws when two labels would map to the
     * same text, so the right-hand texts must be distinct.
     */
    BiMap<String, String> letterKeys = HashBiMap.create();
    boolean hasAnswered = false;
    /**
     * Taken once per fragment instance and used as the shuffle seed in setupQuestionList.
     */
    long seed = System.nanoTime();

    public static MatchQueFragment newInstance(Question question) {
        MatchQueFragment fragment = new MatchQueFragment();
        fragment.question = question;
        return fragment;
    }

    @Override
    public SubmitQuestionRequest createSubmitRequest(int quizId) {
        // Saving the shuffled order lets a later bind rebuild the same order and look up each
        // saved match in it.
        question.matching_ans.lastQuestion = new ArrayList<List<String>>(shuffledQuestions);
        question.matching_ans.lastSubmittedAns = new ArrayList<List<String>>(getMatchedPairs());
        // Builds a separate list from the one stored above, so the request and the stored copy do
        // not share an outer list.
        ArrayList<List<String>> pairs = new ArrayList<List<String>>(getMatchedPairs());
        return new SubmitQuestionRequest(getActivity(), quizId, question.questionid, shuffledQuestions, pairs);
    }

    @Override
    public boolean hasAnswer() {
        boolean hasAns = false;

        // Unmatched rows carry "", so any non-empty second element means at least one right item
        // has been assigned.
        List<List<String>> matchedPairs = getMatchedPairs();

        for (int i = 0; i < matchedPairs.size(); i++) {
            if (!matchedPairs.get(i).get(1).equals("")) {
                hasAns = true;
                break;
            }
        }

        return hasAns;
    }

    @Override
    public boolean isAnswerChanged() {
        boolean changed = false;

        List<List<String>> matchedPairs = getMatchedPairs();

        // With no submission, any match counts as a change. Otherwise the matched texts are
        // compared row by row with the stored pairs.
        if (question.matching_ans.lastSubmittedAns == null) {
            for (int i = 0; i < matchedPairs.size(); i++) {
                if (!matchedPairs.get(i).get(1).equals("")) {
                    changed = true;
                    break;
                }
            }
        } else {
            for (int i = 0; i < getMatchedPairs().size(); i++) {
                if (!getMatchedPairs().get(i).get(1).equals(question.matching_ans.lastSubmittedAns.get(i).get(1))) {
                    changed = true;
                    break;
                }
            }
        }

        return changed;
    }

    /**
     * Builds one pair per row from index 0 of correctAns and the text of the shuffled item matched
     * to that row, or "" when there is none. For example, correctAns [[a, x], [b, y]], shuffled
     * [[b, y], [a, x]] and matches {0 -> 1} give [[a, x], [b, ""]].
     */
    public List<List<String>> getMatchedPairs() {
        List<List<String>> pairs = new ArrayList<List<String>>();

        for (int i = 0; i < letterKeys.size(); i++) {
            List<String> pair = new ArrayList<String>();
            String description = question.matching_ans.correctAns.get(i).get(0);
            pair.add(description);

            Integer matchedIdx = matches.get(i);
            String matchedDescription = "";
            if (matchedIdx != null) {
                matchedDescription = shuffledQuestions.get(matchedIdx).get(1);
            }
            pair.add(matchedDescription);
            pairs.add(pair);
        }

        return pairs;
    }

    /**
     * Covers the same rows as getMatchedPairs, but each pair holds only the left-hand description.
     */
    public List<List<String>> getInitialPairs() {
        List<List<String>> pairs = new ArrayList<List<String>>();

        for (int i = 0; i < letterKeys.size(); i++) {
            List<String> pair = new ArrayList<String>();
            String description = question.matching_ans.correctAns.get(i).get(0);
            pair.add(description);
            pairs.add(pair);
        }

        return pairs;
    }

    @Override
    protected void bindQuestion(Question question) {
        // The question list is set up first because it fills shuffledQuestions and letterKeys,
        // which the restore below and getMatchedPairs both need.
        setupQuestionList(question);
        setupAnswerList(question);

        if (this.question.matching_ans.lastSubmittedAns != null) {
            // Collects the right-hand texts of the stored order, so a saved matched text can be
            // turned back into its shuffled index.
            List<String> shuffledQuestionsDescriptions = new ArrayList<String>();

            for (int i = 0; i < this.question.matching_ans.lastQuestion.size(); i++) {
                shuffledQuestionsDescriptions.add(this.question.matching_ans.lastQuestion.get(i).get(1));
            }

            for (int i = 0; i < this.question.matching_ans.lastSubmittedAns.size(); i++) {
                String matchedAns = this.question.matching_ans.lastSubmittedAns.get(i).get(1);
                if (!matchedAns.equals("")) {
                    int matchedIndex = shuffledQuestionsDescriptions.indexOf(matchedAns);
                    // forcePut drops any other row already holding that index, so each right item
                    // stays matched to at most one row.
                    matches.forcePut(i, matchedIndex);
                }
            }
        }
    }

    public void setupAnswerList(Question question) {
        List<String> answers = new ArrayList<String>();

        // The left-hand list shows index 0 of each correctAns pair, in the original order.
        for (int i = 0; i < question.matching_ans.correctAns.size(); i++) {
            answers.add(question.matching_ans.correctAns.get(i).get(0));
        }

        answerAdapter = new MatchAnswerAdapter(this, getActivity(), R.layout.item_matching_answer, answers);
        answerList.setAdapter(answerAdapter);

        // This runs before the click listener below is attached, so it does not reach that
        // listener; selectedPosition is set to 0 directly instead.
        answerList.performItemClick(answerList.getAdapter().getView(0, null, null), 0, 0);
        selectedPosition = 0;
        answerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                answerAdapter.notifyDataSetChanged();
            }
        });

        if (canScrollList(answerList)) {
            answerScrollIndicator.setVisibility(View.VISIBLE);
            answerScrollIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answerList.setSelection(answerList.getCount());
                }
            });
            answerList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Hides the indicator once the last row is on screen, for example first 4 plus
                    // visible 6 equals total 10.
                    if (firstVisibleItem + visibleItemCount == totalItemCount)
                        answerScrollIndicator.setVisibility(View.GONE);
                    else
                        answerScrollIndicator.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void setupQuestionList(final Question question) {
        // shuffle the question only if it was not already shuffled
        if (this.question.matching_ans.lastQuestion == null) {
            // A fresh copy is shuffled so correctAns keeps its own order. The seeded Random gives
            // the same order for the same seed.
            this.shuffledQuestions = new ArrayList<List<String>>();
            this.shuffledQuestions.addAll(question.matching_ans.correctAns);
            Collections.shuffle(this.shuffledQuestions, new Random(this.seed));
        } else {
            this.shuffledQuestions = new ArrayList<List<String>>();
            // Reuses the stored order from the last submission, so that saved matches resolve
            // against the same positions.
            this.shuffledQuestions.addAll(this.question.matching_ans.lastQuestion);
        }

        for (int i = 0; i < shuffledQuestions.size(); i++) {
            // 65 is the character 'A', so indices 0, 1 and 2 become the labels A, B and C.
            letterKeys.put(Character.toString(Character.toChars(i + 65)[0]), shuffledQuestions.get(i).get(1));
        }

        questionAdapter = new MatchOrderingAdapter(this, getActivity(), R.layout.item_ordering_option, shuffledQuestions);
        questionList.setAdapter(questionAdapter);
        questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Assigns the tapped right item to the selected row, and forcePut removes it from
                // any row that already had it. For example, {0 -> 2} followed by a tap on item 2
                // while row 1 is selected leaves {1 -> 2}.
                matches.forcePut(selectedPosition, position);
                hasAnswered = true;
                answerList.requestFocusFromTouch();
                answerAdapter.notifyDataSetChanged();
                questionAdapter.notifyDataSetChanged();
                // Advances to the next row after each pick, stopping at the last row. With three
                // rows, a pick made on row 2 keeps row 2 selected.
                if (selectedPosition != question.matching_ans.correctAns.size() - 1) selectedPosition++;
            }
        });

        // Scroll indicator
        if (canScrollList(questionList)) {
            questionScrollIndicator.setVisibility(View.VISIBLE);
            questionScrollIndicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    questionList.setSelection(answerList.getCount());
                }
            });
            questionList.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    if (firstVisibleItem + visibleItemCount == totalItemCount)
                        questionScrollIndicator.setVisibility(View.GONE);
                    else
                        questionScrollIndicator.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout that supplies the two lists and the two scroll indicators injected above.
        return inflater.inflate(R.layout.fragment_matching_question, container, false);
    }

    @ResponseHandler
    public void onRequestSuccess(SubmitQuestionResp result) {

    }

    @ResponseHandler
    public void onRequestFailure(SpiceException spiceException) {

    }
}
