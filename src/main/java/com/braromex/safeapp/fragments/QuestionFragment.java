/*
 * Wires the help screen: every question view opens an AnswerFragment that carries that question's
 * key, and the guide entry starts GuideActivity marked as opened from help. Each answer replaces
 * the whole frame_layout and is pushed on the back stack, so Back brings the question list back.
 */
package com.braromex.safeapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.braromex.safeapp.R;
import com.braromex.safeapp.activities.GuideActivity;

/**
 * Help screen. Each question opens its answer; the guide entry opens the installation guide.
 */
public class QuestionFragment extends Fragment {

    /**
     * Order matters: position i becomes key "question" + (i + 1), so reordering these ids changes
     * which answer each question opens.
     */
    private static final int[] QUESTION_IDS = {R.id.question1, R.id.question2, R.id.question3,
            R.id.question4, R.id.question5, R.id.question6, R.id.question7};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question, container, false);

        for (int i = 0; i < QUESTION_IDS.length; i++) {
            // The key names the question, "question1" to "question7", as AnswerFragment expects.
            final String key = "question" + (i + 1);
            // key is a new final variable on each pass of the loop, so each listener keeps its own
            // value.
            v.findViewById(QUESTION_IDS[i]).setOnClickListener(view -> showAnswer(key));
        }

        v.findViewById(R.id.open_guide).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), GuideActivity.class);
            // "Help" tells the guide where it was opened from; GuideActivityTest shows that Skip
            // from help only finishes, while from the splash it opens the main screen.
            intent.putExtra("fromActivity", "Help");
            startActivity(intent);
        });
        return v;
    }

    private void showAnswer(String key) {
        AnswerFragment answerFragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putString("key", key);
        answerFragment.setArguments(args);
        FragmentTransaction trans = getActivity().getSupportFragmentManager().beginTransaction();
        // The same pair is passed again as the pop animations, so going back plays the same slide
        // as going in.
        trans.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_left);
        // Without this, Back would not undo the replace and would leave the activity instead of
        // returning to the questions.
        trans.addToBackStack(null);
        trans.replace(R.id.frame_layout, answerFragment);
        trans.commit();
    }
}
