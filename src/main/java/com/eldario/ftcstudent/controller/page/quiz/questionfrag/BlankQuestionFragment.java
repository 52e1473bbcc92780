/*
 * An empty fragment with no layout or behaviour of its own, created through newInstance.
 */
package com.eldario.ftcstudent.controller.page.quiz.questionfrag;

import roboguice.fragment.RoboFragment;

public class BlankQuestionFragment extends RoboFragment {
	public static BlankQuestionFragment newInstance() {
		return new BlankQuestionFragment();
	}
}
