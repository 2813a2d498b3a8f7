/*
 * Shows the interactive guide step in GuideActivity. Rise and drop buttons choose the drawing
 * position, and minus and plus buttons step a hole count shown on screen, with each change passed
 * to the activity. onCreateView binds the views, then initializerListener sets the initial choice
 * and every listener, then init widens the panel to the screen width less 30 dp. The displayed
 * text is the only store of the hole count; each press reads it back and parses it.
 */
package com.braromex.safeapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braromex.safeapp.R;
import com.braromex.safeapp.activities.GuideActivity;

public class GuideStep3Fragment extends Fragment {

    @BindView(R.id.step_linearlayout) LinearLayout step_linearlayout;
    @BindView(R.id.guide_btn_rise) RadioButton guide_btn_rise;
    @BindView(R.id.guide_btn_drop) RadioButton guide_btn_drop;
    @BindView(R.id.guide_btn_minus) RadioButton guide_btn_minus;
    @BindView(R.id.guide_btn_plus) RadioButton guide_btn_plus;
    @BindView(R.id.guide_holes_content_text) TextView guide_holes_text;
    @BindView(R.id.close_guide) TextView close_guide;

    public GuideStep3Fragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide_step3, container, false);
        ButterKnife.bind(this, v);
        initializerListener();
        init();
        return v;
    }

    public void initializerListener() {

        // setChecked fires no click listener, and it runs before the listeners below are attached,
        // so the activity is not told about this default.
        guide_btn_rise.setChecked(true);
        close_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GuideActivity)getActivity()).FinishActivity();
                close_guide.setClickable(false);
            }
        });

        // Only taps report the choice, and the activity receives the exact string "Rise" or
        // "Drop".
        guide_btn_rise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GuideActivity)getActivity()).setDrawPos("Rise");
            }
        });

        guide_btn_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GuideActivity)getActivity()).setDrawPos("Drop");
            }
        });

        guide_btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count lives only in the text view; parseDouble throws NumberFormatException
                // if its text is not a number.
                double holesVal = Double.parseDouble(guide_holes_text.getText().toString());
                // Below 1 the step is half a unit, otherwise a whole one: 2.0 → 1.0, 1.0 → 0.0,
                // 0.5 → 0.0, and 0.0 → -0.5, which the clamp below raises back to 0.0.
                holesVal = holesVal < 1 ? holesVal - 0.5 : holesVal - 1;
                if(holesVal < 0) {
                    holesVal = 0.0;
                }
                // String.valueOf writes the double form, such as "1.5" or "0.0", and the same text
                // is both shown and sent to the activity.
                guide_holes_text.setText(String.valueOf(holesVal));
                ((GuideActivity)getActivity()).setVisibleHoles(String.valueOf(holesVal));
            }
        });

        guide_btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double holesVal = Double.parseDouble(guide_holes_text.getText().toString());
                // From 0 or less the first step is half a unit, then whole ones: 0.0 → 0.5 → 1.5 →
                // … → 6.5 → 7.5, while 7.5 → 8.5 is capped back to 7.5.
                holesVal = holesVal > 0 ? holesVal + 1 : holesVal + 0.5;
                if(holesVal > 7.5) {
                    holesVal = 7.5;
                }
                guide_holes_text.setText(String.valueOf(holesVal));
                ((GuideActivity)getActivity()).setVisibleHoles(String.valueOf(holesVal));
            }
        });

    }

    public void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int paddingDp = 30;
        float density = metrics.density;
        // This is the same sizing as the other steps: with density 3.0 the margin is 90 px, so a
        // 1440 px display gives a 1350 px panel.
        int paddingPixel = Math.round(paddingDp * density);
        int width = metrics.widthPixels - paddingPixel;
        ViewGroup.LayoutParams params = step_linearlayout.getLayoutParams();
        params.width = width;
        step_linearlayout.setLayoutParams(params);
        System.out.println(metrics.widthPixels);
    }
}
