/*
 * Holds one question with one answer object per type, and judges it with isCorrect. Gson fills the
 * @Expose fields. The qtype passed to isCorrect picks which answer object is read, so it must name
 * a filled object, or a NullPointerException follows.
 */
package com.eldario.ftcstudent.model.quiz;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * One quiz question as getAllQuestions sends it. qtype 1 true/false, 2 multiple choice, 3 ordering,
 * 4 fill-in-the-blank, 5 matching; only the answer object of that type is filled.
 */
public class Question {

    @Expose
    public int questionid;

    @Expose
    public int qtype;

    @Expose
    public TfAns tf_ans;

    @Expose
    public McAns mc_ans;

    @Expose
    public OrderAns order_ans;

    @Expose
    public FibAns fib_ans;

    @Expose
    public MatchingAns matching_ans;

    public static class TfAns {
        @Expose
        public boolean correctAns;

        /**
         * Boxed, so it can be null. isCorrect treats null as not answered, whatever isCorrect
         * says.
         */
        @Expose
        public Boolean lastSubmittedAns;

        @Expose
        public boolean isCorrect;
    }

    public static class McAns {
        @Expose
        public List<String> options;

        @Expose
        public int correctAns;

        /**
         * Null when nothing was submitted. McResultFragment copies it into lastSubmittedIndex.
         */
        @Expose
        public Integer lastSubmittedAns;
    }

    public static class OrderAns {
        @Expose
        public List<String> correctAns;

        @Expose
        public List<String> lastSubmittedAns;

        /**
         * The order in which the items were shown. When it is present, the result page builds its
         * letters from it.
         */
        @Expose
        public List<String> lastQuestion;
    }

    public static class FibAns {
        /** Accepted answers of each blank. */
        @Expose
        public List<List<String>> correctAns;

        @Expose
        public List<String> lastSubmittedAns;

        @Expose
        public List<Integer> individualScore;
    }

    public static class MatchingAns {
        /** Pairs [item, its match]. */
        @Expose
        public List<List<String>> correctAns;

        @Expose
        public List<List<String>> lastSubmittedAns;

        @Expose
        public List<List<String>> lastQuestion;
    }

    /**
     * Right or wrong as the result pages mark it: true/false by the server's flag, the others by
     * comparing the last submitted answer with the correct one.
     */
    public boolean isCorrect(int qtype) {
        switch (qtype) {
            case 1:
                return tf_ans.lastSubmittedAns != null && tf_ans.isCorrect;
            case 2:
                // Comparing an Integer with an int unboxes it, so values are compared. Example:
                // correctAns 2 and lastSubmittedAns 2 give true.
                return mc_ans.lastSubmittedAns != null && mc_ans.lastSubmittedAns == mc_ans.correctAns;
            case 3:
                // Each position must match after trimming, and a shorter submission fails.
                // Submitted items beyond correctAns are ignored. Example: correct [a, b] and
                // submitted [" a", "b", "c"] give true.
                if (order_ans.lastSubmittedAns == null) return false;
                for (int i = 0; i < order_ans.correctAns.size(); i++) {
                    if (i >= order_ans.lastSubmittedAns.size()
                            || !order_ans.lastSubmittedAns.get(i).trim().equals(order_ans.correctAns.get(i).trim())) return false;
                }
                return true;
            case 4:
                if (fib_ans.lastSubmittedAns == null) return false;
                // Each submitted blank is trimmed and its runs of spaces are collapsed to one,
                // then it must equal an entry of that blank's accepted list. Example: "  new
                // york " becomes "new york". Case still counts, and the accepted entries are not
                // normalized.
                for (int i = 0; i < fib_ans.correctAns.size(); i++) {
                    if (i >= fib_ans.lastSubmittedAns.size()
                            || !fib_ans.correctAns.get(i).contains(fib_ans.lastSubmittedAns.get(i).trim().replaceAll(" +", " "))) return false;
                }
                return true;
            case 5:
                if (matching_ans.lastSubmittedAns == null) return false;
                for (int i = 0; i < matching_ans.correctAns.size(); i++) {
                    // Only element 1 of each pair is compared, position by position, and element 0
                    // is never checked.
                    if (i >= matching_ans.lastSubmittedAns.size()
                            || !matching_ans.correctAns.get(i).get(1).equals(matching_ans.lastSubmittedAns.get(i).get(1))) return false;
                }
                return true;
        }
        // Any other qtype counts as wrong.
        return false;
    }
}
