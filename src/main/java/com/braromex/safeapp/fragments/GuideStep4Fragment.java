/*
 * Shows the fourth guide step inside GuideActivity. It inflates fragment_guide_step4, wires the
 * close control to end the guide, and sizes its panel from the display width. Binding must run
 * first, because the close listener and init both use bound fields.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braromex.safeapp.R;
import com.braromex.safeapp.activities.GuideActivity;

public class GuideStep4Fragment extends Fragment {

    @BindView(R.id.step_linearlayout) LinearLayout step_linearlayout;
    @BindView(R.id.close_guide) TextView close_guide;

    public GuideStep4Fragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide_step4, container, false);
        ButterKnife.bind(this, v);
        close_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((GuideActivity)getActivity()).FinishActivity();
                // Disabled after the first tap so repeated taps during closing do not call
                // FinishActivity again.
                close_guide.setClickable(false);
            }
        });

        init();
        return v;
    }

    public void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int paddingDp = 30;
        float density = metrics.density;
        // The 30 dp margin scales with density: at 2.625 it is round(78.75) = 79 px, so a 1080 px
        // display gives a 1001 px panel.
        int paddingPixel = Math.round(paddingDp * density);
        int width = metrics.widthPixels - paddingPixel;
        ViewGroup.LayoutParams params = step_linearlayout.getLayoutParams();
        // The new width only takes effect through setLayoutParams, which asks the panel to lay out
        // again.
        params.width = width;
        step_linearlayout.setLayoutParams(params);
        System.out.println(metrics.widthPixels);
    }

}
