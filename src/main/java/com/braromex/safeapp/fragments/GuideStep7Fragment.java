/*
 * Shows the seventh guide page. It inflates the layout, binds the panel and close control, and
 * makes the close control finish the hosting GuideActivity. It then narrows the panel to the
 * screen width minus a fixed margin.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class GuideStep7Fragment extends Fragment {

    @BindView(R.id.step_linearlayout)
    LinearLayout step_linearlayout;
    @BindView(R.id.close_guide)
    TextView close_guide;

    public GuideStep7Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_guide_step7, container, false);
        // Binding has to happen before close_guide and step_linearlayout are used below; until
        // then both fields are null.
        ButterKnife.bind(this, v);
        close_guide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((GuideActivity) getActivity()).FinishActivity();
                // Clickability is turned off after the first tap, so further taps do not call
                // FinishActivity again.
                close_guide.setClickable(false);
            }
        });
        // init reads step_linearlayout, so it runs only after the bind above.
        init();

        return v;
    }

    public void init(){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(metrics);
        // The 30 dp margin is converted to pixels. On a 1080 px wide screen with density 3, this
        // gives 1080 − 90 = 990 px.
        int deviceWidth = metrics.widthPixels - Math.round(30*metrics.density);
        ViewGroup.LayoutParams lp = step_linearlayout.getLayoutParams();
        lp.width = deviceWidth;
        step_linearlayout.setLayoutParams(lp);
        System.out.println(metrics.widthPixels);

    }

}
