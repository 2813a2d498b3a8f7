/*
 * Shows a fixed guide page whose panel is sized to the screen width and whose close control ends
 * the guide through the hosting GuideActivity. onCreateView inflates the layout, binds both views
 * with ButterKnife, wires the close handler and then calls init. init must run after binding
 * because it reads step_linearlayout's layout params.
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

public class GuideStep5Fragment extends Fragment {
    @BindView(R.id.step_linearlayout)
    LinearLayout step_linearlayout;

    @BindView(R.id.close_guide)
    TextView close_guide;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_step5, container, false);
        ButterKnife.bind(this,view);
        this.close_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GuideActivity)getActivity()).FinishActivity();
                // Disabling the control after the first tap keeps a repeated tap from calling
                // FinishActivity again.
                close_guide.setClickable(false);
            }
        });
        init();
        return view;
    }
    public void init(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // Leaves a 30dp margin converted to pixels: on a 1080px-wide screen at density 3 the panel
        // gets 1080 - 90 = 990px.
        int width = displayMetrics.widthPixels - Math.round(30 * displayMetrics.density);

        ViewGroup.LayoutParams layoutParams = step_linearlayout.getLayoutParams();
        layoutParams.width = width;

        // Changing the params object alone does not relayout; setting it back makes the view apply
        // the new width.
        step_linearlayout.setLayoutParams(layoutParams);
        System.out.println(displayMetrics.widthPixels);
    }


}
