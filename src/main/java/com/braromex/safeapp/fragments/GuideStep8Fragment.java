/*
 * Shows the guide's result page. It reads the values entered on earlier pages from the hosting
 * GuideActivity, turns them into a weight rounded up to a multiple of 50, and writes it with "
 * lbs" into guide_result. The result is computed when the view is created and again each time the
 * page is reported as visible to the user, so it follows later edits on earlier pages. If any
 * needed value is blank or zero, it shows "---" and a toast instead.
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
import com.braromex.safeapp.helpers.AppHelper;

/**
 * A simple {@link Fragment} subclass.
 */
public class GuideStep8Fragment extends Fragment {

    @BindView(R.id.step_linearlayout)
    LinearLayout step_linearlayout;
    @BindView(R.id.close_guide)
    TextView close_guide;
    @BindView(R.id.guide_result)
    TextView guide_result;

    /**
     * Keeps the inflated root view as a field.
     */
    View v;
    public GuideStep8Fragment() {
        // Required empty public constructor
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The result is recalculated every time this page becomes the visible one, not only when
        // its view is first built.
        if (isVisibleToUser) {
            displayResult();
            System.out.println("*************focus***************");
        } else {
            System.out.println("----------unfocus------------");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_guide_step8, container, false);
        ButterKnife.bind(this, v);

        close_guide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((GuideActivity) getActivity()).FinishActivity();
                close_guide.setClickable(false);
            }
        });
        displayResult();
        init();

        return v;
    }

    public void displayResult(){
        GuideActivity act = (GuideActivity) getActivity();
        String trailer = act.getTrailerName();
        String vName = act.getVehicleName();
        // Only the vehicle and trailer names are checked here; the numeric fields are checked
        // again inside calculateCrankWeight.
        if(vName.isEmpty() || trailer.isEmpty()) {
            guide_result.setText("---");
            AppHelper.CustomToast(getActivity(), "Unable to calculate Distributed Tongue Weight. All fields in previous page must be filled in.");
        }else{
            String distributedWeight = calculateCrankWeight();
            System.out.println(distributedWeight);

            guide_result.setText(distributedWeight);
        }

    }

    public String calculateCrankWeight(){
        GuideActivity act = (GuideActivity) getActivity();

        // A blank entry becomes 0, and any 0 then sends the calculation down the "---" branch.
        Double springinch = !act.getSpringinch().trim().isEmpty() ? AppHelper.parseDecimal(act.getSpringinch()) : 0;
        Double trailerinch = !act.getTrailerinch().trim().isEmpty() ? AppHelper.parseDecimal(act.getTrailerinch()) : 0;
        Double axleinch = !act.getAxleinch().trim().isEmpty() ? AppHelper.parseDecimal(act.getAxleinch()): 0;
        Double tongueWeight = !act.getTongueWeight().trim().isEmpty() ? AppHelper.parseDecimal(act.getTongueWeight()) : 0;

        // This check also keeps trailerinch and axleinch, the divisors below, away from zero.
        if(springinch == 0 || trailerinch == 0 || axleinch == 0 || tongueWeight == 0){
            AppHelper.CustomToast(getActivity(), "Unable to calculate Distributed Tongue Weight. All fields in previous page must be filled in.");
            return "---";
        }else{
            // With spring 12, trailer 100, axle 60 and tongue weight 500, the numerator is 0.88
            // and the denominator is 0.2 + 0.12 = 0.32. That gives 2.75, so crankWeight is 3.75
            // and answer is 1875.
            Double numerator = 1-(springinch/trailerinch);
            Double denominator = (springinch / axleinch) + (springinch / trailerinch);
            Double finalNumerator = numerator/denominator;
            Double crankWeight = finalNumerator+1;
            Double answer = tongueWeight * crankWeight;

            // The weight is first rounded to the nearest whole pound, so 1875.4 becomes 1875
            // before the step up to a multiple of 50.
            int result = (int) Math.round(answer);

            // round up to the next multiple of 50
            result = (int) Math.ceil(result / 50.0);

            // With 1786, 35.72 rounds up to 36, so res is 1800. A multiple such as 800 stays 800,
            // as the Setup screen's target does.
            int res = result*50;
            // For the 1875 example above, 1875/50 = 37.5 rounds up to 38, so the page shows "1900
            // lbs".
            return res + " lbs";
        }

    }

    /**
     * Sets the panel width to the screen width minus 30 dp, the same sizing the other guide pages
     * use.
     */
    public void init(){
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowmanager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        windowmanager.getDefaultDisplay().getMetrics(metrics);
        int deviceWidth = metrics.widthPixels - Math.round(30*metrics.density);
        ViewGroup.LayoutParams lp = step_linearlayout.getLayoutParams();
        lp.width = deviceWidth;
        step_linearlayout.setLayoutParams(lp);
        System.out.println(metrics.widthPixels);

    }
}
