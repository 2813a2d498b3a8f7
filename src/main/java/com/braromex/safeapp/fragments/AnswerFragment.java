/*
 * Shows one question title and its answer text, chosen by the "key" string in the fragment
 * arguments. The back button pops the back stack and swaps the content of frame_layout for a new
 * QuestionFragment.
 */
package com.braromex.safeapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braromex.safeapp.R;

public class AnswerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_answer, container, false);
        ImageView back_button = v.findViewById(R.id.btn_back);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation here pops the answer's back stack entry and replaces what it
                // brings back with a new QuestionFragment.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                FragmentTransaction trans = fm.beginTransaction();
                // Animations must be set before replace, because they apply only to operations
                // added after this call.
                trans.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_left);
                // The answer's entry is popped, so the system back key does not return to it.
                fm.popBackStack();
                // This replace is not added to the back stack. The pop queued just above runs
                // before this commit, so the new QuestionFragment replaces whatever the pop left
                // in frame_layout.
                trans.replace(R.id.frame_layout, new QuestionFragment());
                trans.commit();
            }
        });

        TextView title = v.findViewById(R.id.answer_title);
        TextView text = v.findViewById(R.id.answer_content);

        // Arguments must be present and hold a "key" string. A null getArguments throws here, and
        // a missing key gives null, which the switch below throws on.
        String key = getArguments().getString("key");

        // Keys run from "question1" to "question7"; for example "question3" sets question_3 as the
        // title and answer_3 as the text. Any other key matches no case and leaves both views with
        // the text from the layout.
        switch (key){
            case "question1":
                title.setText(R.string.question_1);
                text.setText(R.string.answer_1);
                break;
            case "question2":
                title.setText(R.string.question_2);
                text.setText(R.string.answer_2);
                break;
            case "question3":
                title.setText(R.string.question_3);
                text.setText(R.string.answer_3);
                break;
            case "question4":
                title.setText(R.string.question_4);
                text.setText(R.string.answer_4);
                break;
            case "question5":
                title.setText(R.string.question_5);
                text.setText(R.string.answer_5);
                break;
            case "question6":
                title.setText(R.string.question_6);
                text.setText(R.string.answer_6);
                break;
            case "question7":
                title.setText(R.string.question_7);
                text.setText(R.string.answer_7);
                break;
        }

        System.out.println(key);

        return v;
    }
}
