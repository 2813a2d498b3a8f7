/*
 * Runs a ten-page setup guide in a ViewPager with a book-flip transition, and keeps a row of ten
 * dot indicators in step with the selected page. The vehicle and trailer inputs gathered across
 * the pages live in fields behind public setters, starting from defaults set in onCreate. Moving
 * onto page 7 is allowed only when the step-6 fragment's fields validate; otherwise the pager is
 * sent back to page 6. FinishActivity checks the gathered values and, if the names, tongue-weight
 * range and measurements all pass, stores a vehicle and its setup values through DatabaseManager.
 * In each branch it shows a toast, then uses the "fromActivity" extra to either open MainActivity
 * or just close.
 */
package com.braromex.safeapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wajahatkarim3.easyflipviewpager.BookFlipPageTransformer;
import com.braromex.safeapp.R;
import com.braromex.safeapp.adapters.SectionStatePagerAdapter;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.fragments.GuideFragment;
import com.braromex.safeapp.fragments.GuideStep1Fragment;
import com.braromex.safeapp.fragments.GuideStep2Fragment;
import com.braromex.safeapp.fragments.GuideStep3Fragment;
import com.braromex.safeapp.fragments.GuideStep4Fragment;
import com.braromex.safeapp.fragments.GuideStep5Fragment;
import com.braromex.safeapp.fragments.GuideStep6Fragment;
import com.braromex.safeapp.fragments.GuideStep7Fragment;
import com.braromex.safeapp.fragments.GuideStep8Fragment;
import com.braromex.safeapp.fragments.GuideStep9Fragment;
import com.braromex.safeapp.helpers.AppHelper;
import com.braromex.safeapp.models.VehiclesModel;

public class GuideActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    /**
     * Held apart from the other pages so that isValidGuide6 can ask this exact instance to
     * validate before page 7 is shown.
     */
    private GuideStep6Fragment mFragment;

    /**
     * Shared guide inputs, filled through the setters below and read only by FinishActivity.
     */
    private String vehicleName;
    private String trailerName;
    private String trailerWeight;
    private String tongueWeight;
    private String axleinch;
    private String springinch;
    private String trailerinch;
    private String drawPos;
    private String visibleHoles;
    /**
     * Read from the "fromActivity" intent extra; "Splash" makes FinishActivity open MainActivity
     * before closing, while "Help" just closes.
     */
    private String mFromActivity;

    /**
     * Dot N marks page N of the pager, so the ten dots match the ten fragments added in
     * setupViewPager.
     */
    @BindView(R.id.dot0)
    ImageView dot0;
    @BindView(R.id.dot1)
    ImageView dot1;
    @BindView(R.id.dot2)
    ImageView dot2;
    @BindView(R.id.dot3)
    ImageView dot3;
    @BindView(R.id.dot4)
    ImageView dot4;
    @BindView(R.id.dot5)
    ImageView dot5;
    @BindView(R.id.dot6)
    ImageView dot6;
    @BindView(R.id.dot7)
    ImageView dot7;
    @BindView(R.id.dot8)
    ImageView dot8;
    @BindView(R.id.dot9)
    ImageView dot9;
    /**
     * Made visible at the start of FinishActivity and hidden again just before finish() on the
     * Splash and Help paths.
     */
    @BindView(R.id.progress_loader)
    ProgressBar pSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the fullscreen flag on the decor view before the layout is inflated.
        hideStatusBar();

        vehicleName = "";
        trailerName = "";
        // The weights default to "0" rather than "", so FinishActivity can parse them even if no
        // page ever sets them; with both at 0, the range is 0 to 0 and the check passes.
        trailerWeight = "0";
        tongueWeight = "0";
        axleinch = "";
        springinch = "";
        trailerinch = "";
        drawPos = "Rise";
        visibleHoles = "0.0";

        setContentView(R.layout.activity_guide);

        // Must follow setContentView, because the binding looks up the dot and spinner views in
        // the inflated layout; until then, those fields are null.
        ButterKnife.bind(this);

        mViewPager = findViewById(R.id.myViewPager);
        mFromActivity = getIntent().getStringExtra("fromActivity");

        setupViewPager(mViewPager);

        // The pages turn like a book, and each one also scales by 10 percent during the flip.
        BookFlipPageTransformer bookFlipPageTransformer = new BookFlipPageTransformer();
        bookFlipPageTransformer.setEnableScale(true);
        bookFlipPageTransformer.setScaleAmountPercent(10f);
        mViewPager.setPageTransformer(true, bookFlipPageTransformer);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageSelected(int i) {
                // Each case first resets every dot to the inactive icon, then marks only the dot
                // for page i.
                switch (i) {
                    case 0:
                        initIndicator();
                        dot0.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 1:
                        initIndicator();
                        dot1.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 2:
                        initIndicator();
                        dot2.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 3:
                        initIndicator();
                        dot3.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 4:
                        initIndicator();
                        dot4.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 5:
                        initIndicator();
                        dot5.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 6:
                        initIndicator();
                        dot6.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 7:
                        // Leaving step 6 forward is gated on that fragment's validateFields
                        // result.
                        if (isValidGuide6()) {
                            initIndicator();
                            dot7.setImageResource(R.drawable.current_position_icon);
                        } else {
                            // Jumping back selects page 6, which calls this listener again with i
                            // = 6 and moves the highlight to dot6.
                            mViewPager.setCurrentItem(6);
                        }
                        break;
                    case 8:
                        initIndicator();
                        dot8.setImageResource(R.drawable.current_position_icon);
                        break;
                    case 9:
                        initIndicator();
                        dot9.setImageResource(R.drawable.current_position_icon);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });
    }

    /**
     * Plain accessors with no checking; any text can be stored, including text that parseDecimal
     * later rejects.
     */
    public void setVehicleName(String value) {
        this.vehicleName = value;
    }

    public String getVehicleName() {
        return this.vehicleName;
    }

    public void setTrailerName(String value) {
        this.trailerName = value;
    }

    public String getTrailerName() {
        return this.trailerName;
    }

    public void setTrailerWeight(String value) {
        this.trailerWeight = value;
    }

    public String getTrailerWeight() {
        return this.trailerWeight;
    }

    public void setTongueWeight(String value) {
        this.tongueWeight = value;
    }

    public String getTongueWeight() {
        return this.tongueWeight;
    }

    public void setAxleinch(String value) {
        this.axleinch = value;
    }

    public String getAxleinch() {
        return this.axleinch;
    }

    public void setSpringinch(String value) {
        this.springinch = value;
    }

    public String getSpringinch() {
        return this.springinch;
    }

    public void setTrailerinch(String value) {
        this.trailerinch = value;
    }

    public String getTrailerinch() {
        return this.trailerinch;
    }

    public void setDrawPos(String value) {
        this.drawPos = value;
    }

    public String getDrawPos() {
        return this.drawPos;
    }

    public void setVisibleHoles(String value) {
        this.visibleHoles = value;
    }

    public String getVisibleHoles() {
        return this.visibleHoles;
    }

    private void hideStatusBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
    }

    /**
     * The order of addFragment calls fixes the page indices 0 to 9: GuideFragment is page 0 and
     * GuideStep6Fragment is page 6, which the case 7 check relies on.
     */
    private void setupViewPager(ViewPager viewPager) {
        SectionStatePagerAdapter adapter = new SectionStatePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new GuideFragment());
        adapter.addFragment(new GuideStep1Fragment());
        adapter.addFragment(new GuideStep2Fragment());
        adapter.addFragment(new GuideStep3Fragment());
        adapter.addFragment(new GuideStep4Fragment());
        adapter.addFragment(new GuideStep5Fragment());
        this.mFragment = new GuideStep6Fragment();
        adapter.addFragment(this.mFragment);
        adapter.addFragment(new GuideStep7Fragment());
        adapter.addFragment(new GuideStep8Fragment());
        adapter.addFragment(new GuideStep9Fragment());
        viewPager.setAdapter(adapter);
    }

    /**
     * Jumps straight to the page with no animation; onPageSelected still runs for the new page.
     */
    public void setViewPager(int fragmentNumber) {
        mViewPager.setCurrentItem(fragmentNumber, false);
    }

    /**
     * The empty body keeps the back key from closing the guide or leaving pages.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Sets all ten dots to the inactive icon, so that onPageSelected can then highlight a single
     * one.
     */
    public void initIndicator() {
        dot0.setImageResource(R.drawable.disible_position_icon);
        dot1.setImageResource(R.drawable.disible_position_icon);
        dot2.setImageResource(R.drawable.disible_position_icon);
        dot3.setImageResource(R.drawable.disible_position_icon);
        dot4.setImageResource(R.drawable.disible_position_icon);
        dot5.setImageResource(R.drawable.disible_position_icon);
        dot6.setImageResource(R.drawable.disible_position_icon);
        dot7.setImageResource(R.drawable.disible_position_icon);
        dot8.setImageResource(R.drawable.disible_position_icon);
        dot9.setImageResource(R.drawable.disible_position_icon);
    }

    /**
     * Returns true when the step-6 fragment was never created, so navigation is never blocked in
     * that case.
     */
    private boolean isValidGuide6() {
        if (this.mFragment != null) {
            return this.mFragment.validateFields();
        }
        return true;
    }

    /**
     * Checks run in a fixed order (names, then tongue-weight range, then measurements), and the
     * first failure shows its toast and skips the save. Every path, whether failed or saved, ends
     * by leaving in the same way, chosen by mFromActivity.
     */
    public void FinishActivity() {
        pSpinner.setVisibility(View.VISIBLE);
        // Both names must be non-empty; their defaults are "", so they must have been set through
        // the setters.
        if (vehicleName.isEmpty() || trailerName.isEmpty()) {
            AppHelper.CustomToast(this, "Save failed. Names missed");

            if (mFromActivity.equals("Splash")) {
                startActivity(new Intent(this, MainActivity.class));
                pSpinner.setVisibility(View.GONE);
                finish();
            } else if (mFromActivity.equals("Help")) {
                pSpinner.setVisibility(View.GONE);
                finish();
            }
        } else {
            // parseDecimal throws NumberFormatException if a setter stored non-numeric text other
            // than a lone ".".
            Double fTrailerWeight = AppHelper.parseDecimal(trailerWeight);
            Double fTongueWeight = AppHelper.parseDecimal(tongueWeight);
            // The allowed tongue weight is 10 to 15 percent of the trailer weight, rounded to
            // whole pounds. For example, a trailer weight of 3333 gives 333.3 → 333 and 499.95 →
            // 500, so a tongue weight of 400 passes and 320 fails.
            long minTonWeight = Math.round(fTrailerWeight * 0.1);
            long maxTonWeight = Math.round(fTrailerWeight * 0.15);
            // Compares the Double tongue weight against the rounded long bounds, inclusive at both
            // ends.
            if (!(fTongueWeight >= minTonWeight && fTongueWeight <= maxTonWeight)) {
                AppHelper.CustomToast(this
                        , "Save failed."
                        + "Your tongue weight should be between " + minTonWeight + ".0 lbs and " + maxTonWeight + ".0 lbs to ensure a safe tow");
                if (mFromActivity.equals("Splash")) {
                    startActivity(new Intent(this, MainActivity.class));
                    pSpinner.setVisibility(View.GONE);
                    finish();
                } else if (mFromActivity.equals("Help")) {
                    pSpinner.setVisibility(View.GONE);
                    finish();
                }
            } else {
                // All three measurements must be non-empty; unlike the weights, they default to
                // "", so they need to be set by the guide pages.
                if (axleinch.isEmpty() || springinch.isEmpty() || trailerinch.isEmpty()) {
                    AppHelper.CustomToast(this, "Unable to calculate Distributed Tongue Weight. All fields in previous page must be filled in.");
                    if (mFromActivity.equals("Splash")) {
                        startActivity(new Intent(this, MainActivity.class));
                        pSpinner.setVisibility(View.GONE);
                        finish();
                    } else if (mFromActivity.equals("Help")) {
                        pSpinner.setVisibility(View.GONE);
                        finish();
                    }
                } else {
                    // The vehicle is created first, and the setup rows are then tied to an id that
                    // is derived from the last VehiclesModel id minus 2.
                    DatabaseManager.addNewVehicle(vehicleName, trailerName, 0);
                    int mLatestVehicleId = DatabaseManager.getLastId(VehiclesModel.class) - 2;
                    // Each setup value is stored under its own string key against that id; the
                    // measurements and draw position are saved as the raw text the setters
                    // received.
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "input_receiver", axleinch);
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "input_spring_bar", springinch);
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "input_trailer_alex", trailerinch);
                    // The weights are saved in their parsed form, so an input of "600" is stored
                    // as "600.0".
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "input_tongue_weight", fTongueWeight.toString());
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "input_trailer_weight", fTrailerWeight.toString());
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "switch_drawbar_position", drawPos);
                    DatabaseManager.saveSetupModel(mLatestVehicleId, "visible_holes", visibleHoles);
                    AppHelper.CustomToast(this, "Saved successfully.");

                    if (mFromActivity.equals("Splash")) {
                        startActivity(new Intent(this, MainActivity.class));
                        pSpinner.setVisibility(View.GONE);
                        finish();
                    } else if (mFromActivity.equals("Help")) {
                        pSpinner.setVisibility(View.GONE);
                        finish();
                    }
                }
            }
        }
    }
}
