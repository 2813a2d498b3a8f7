/*
 * Collects vehicle and trailer details on a guide page and checks them while typing, on leaving
 * each field and when the close control is tapped. Each EditText gets a TextWatcher that refreshes
 * the error on its TextInputLayout on every edit, plus a focus listener that also hands the text
 * to the hosting activity, so the host must be a GuideActivity. Trailer weight and tongue weight
 * feed confirmFunction and confirmTongueWeight, and validateFields runs all checks before
 * FinishActivity is allowed. setUserVisibleHint stores in SharedPreferences whether both names are
 * filled.
 */
package com.braromex.safeapp.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.braromex.safeapp.R;
import com.braromex.safeapp.activities.GuideActivity;
import com.braromex.safeapp.helpers.AppHelper;

/**
 * Keeps no copy of the entered values; every check rereads the current text of the bound views.
 */
public class GuideStep6Fragment extends Fragment {
    /**
     * Seven inputs, each paired with a TextInputLayout below that shows its error, such as
     * guide_axle_inch with axle_inch_error.
     */
    @BindView(R.id.guide_vehicle_name)
    EditText guide_vehicle_name;

    @BindView(R.id.guide_trailer_name)
    EditText guide_trailer_name;

    @BindView(R.id.guide_trailer_weight)
    EditText guide_trailer_weight;

    @BindView(R.id.guide_tongue_weight)
    EditText guide_tongue_weight;

    @BindView(R.id.guide_axle_inch)
    EditText guide_axle_inch;

    @BindView(R.id.guide_trailer_inch)
    EditText guide_trailer_inch;

    @BindView(R.id.guide_spring_inch)
    EditText guide_spring_inch;

    /**
     * Hidden until confirmFunction finds a trailer weight, then holds the computed range sentence.
     */
    @BindView(R.id.guide_safe_tongue_weight)
    TextView guide_safe_tongue_weight;

    @BindView(R.id.step6_panel)
    LinearLayout step6_panel;

    @BindView(R.id.close_guide)
    TextView close_guide;
    /**
     * setError shows a message on these holders, and setErrorEnabled(false) removes it along with
     * the space reserved for it.
     */
    @BindView(R.id.vehicleError)
    TextInputLayout vehicle_error;

    @BindView(R.id.trailerError)
    TextInputLayout trailer_error;

    @BindView(R.id.trailerWeightError)
    TextInputLayout trailer_weight_error;

    @BindView(R.id.tongueWeightError)
    TextInputLayout tongue_weight_error;

    @BindView(R.id.axle_inch_Error)
    TextInputLayout axle_inch_error;

    @BindView(R.id.spring_inch_error)
    TextInputLayout spring_inch_error;

    @BindView(R.id.trailer_inch_error)
    TextInputLayout trailer_inch_error;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_step6, container, false);
        ButterKnife.bind(this,view);
        // The finish request goes through only when validateFields passes; on failure the control
        // stays clickable so the user can correct and retry.
        this.close_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateFields()){
                    ((GuideActivity)getActivity()).FinishActivity();
                    // Disabled after a successful finish so a second tap cannot call
                    // FinishActivity again.
                    close_guide.setClickable(false);
                }
            }
        });
        // Listeners are attached after ButterKnife.bind because they reference the bound views.
        this.initializerListener();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Recomputed each time the page is marked visible, so clearing a name and coming back sets
        // the flag back to "false".
        if (isVisibleToUser) {
            SharedPreferences settings = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor= settings.edit();
            // The flag is the string "true" only when both names are non-empty; a name of only
            // spaces still counts, since nothing is trimmed.
            if(!guide_trailer_name.getText().toString().isEmpty() && !guide_vehicle_name.getText().toString().isEmpty()){
                editor.putString("newVehicle","true");
            }else{
                editor.putString("newVehicle","false");
            }
            // commit writes synchronously, so a read right after this already sees the new flag.
            editor.commit();
        }
    }

    private void initializerListener() {
        // A touch that reaches the panel closes the soft keyboard; returning false leaves the
        // event unconsumed so normal touch handling still runs.
        step6_panel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });
        // Live check: the error appears as soon as the field becomes empty, such as after deleting
        // the last character, and clears once any text is typed.
        this.guide_vehicle_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(guide_vehicle_name.getText().toString().isEmpty()){
                    vehicle_error.setError(getString(R.string.text_error_1));
                }else{
                    vehicle_error.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.guide_vehicle_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only on losing focus is the name validated and passed to GuideActivity, so the
                // activity gets the text as it was when the user left the field.
                if(!hasFocus){

                    if(guide_vehicle_name.getText().toString().isEmpty()){
                        vehicle_error.setError(getString(R.string.text_error_1));
                    }else{
                        vehicle_error.setErrorEnabled(false);
                    }
                    ((GuideActivity)getActivity()).setVehicleName(guide_vehicle_name.getText().toString());
                }
            }
        });
        this.guide_trailer_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(guide_trailer_name.getText().toString().isEmpty()){
                    trailer_error.setError(getString(R.string.text_error_1));
                }else{
                    trailer_error.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        this.guide_trailer_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ((GuideActivity)getActivity()).setTrailerName(guide_trailer_name.getText().toString());
                if(guide_trailer_name.getText().toString().isEmpty()){
                    trailer_error.setError(getString(R.string.text_error_1));
                }else{
                    trailer_error.setErrorEnabled(false);
                }
            }
        });
        this.guide_trailer_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(guide_trailer_weight.getText().toString().isEmpty()){
                    trailer_weight_error.setError(getString(R.string.text_error_1));
                }else{
                    trailer_weight_error.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.guide_trailer_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the field the weight goes to GuideActivity first, even when empty,
                // and the range text is refreshed only for a non-empty value.
                if(!hasFocus){
                    System.out.println("guide_trailer");
                    ((GuideActivity)getActivity()).setTrailerWeight(guide_trailer_weight.getText().toString());
                    if(guide_trailer_weight.getText().toString().isEmpty()){
                        trailer_weight_error.setError(getString(R.string.text_error_1));
                    }else{
                        trailer_weight_error.setErrorEnabled(false);
                        // Updates the range sentence at once, so the user sees the target before
                        // typing a tongue weight.
                        confirmFunction();
                    }
                }
            }
        });

        this.guide_tongue_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(guide_tongue_weight.getText().toString().isEmpty()){
                    tongue_weight_error.setError(getString(R.string.text_error_1));
                }else{
                    tongue_weight_error.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.guide_tongue_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){

                    ((GuideActivity)getActivity()).setTongueWeight(guide_tongue_weight.getText().toString());
                    if(guide_tongue_weight.getText().toString().isEmpty()){
                        tongue_weight_error.setError(getString(R.string.text_error_1));
                    }else{
                        tongue_weight_error.setErrorEnabled(false);
                        // Compares against the current trailer weight; an out-of-range value opens
                        // a dialog each time the field is left.
                        confirmTongueWeight();
                    }
                }
            }
        });

        this.guide_axle_inch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(guide_axle_inch.getText().toString().isEmpty()){
                    axle_inch_error.setError(getString(R.string.text_error_1));
                }else{
                    // Values above 70 are out of range, and exactly 70 is accepted. A lone "."
                    // still being typed reads as 0.
                    if(AppHelper.parseDecimal(guide_axle_inch.getText().toString()) > 70){
                        axle_inch_error.setError(getString(R.string.text_error_rear_range));
                    }else{
                        axle_inch_error.setErrorEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        this.guide_axle_inch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){

                    ((GuideActivity)getActivity()).setAxleinch(guide_axle_inch.getText().toString());
                    if(guide_axle_inch.getText().toString().isEmpty()){
                        axle_inch_error.setError(getString(R.string.text_error_1));
                    }else{
                        // Same limit as the live check: 70 passes, 70.5 shows the range message.
                        if(AppHelper.parseDecimal(guide_axle_inch.getText().toString()) > 70){
                            axle_inch_error.setError(getString(R.string.text_error_rear_range));
                        }else{
                            axle_inch_error.setErrorEnabled(false);
                        }
                    }
                }
            }
        });

        this.guide_spring_inch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(guide_spring_inch.getText().toString().isEmpty()){
                    spring_inch_error.setError(getString(R.string.text_error_1));
                }else{
                    Double spring_inch = AppHelper.parseDecimal(guide_spring_inch.getText().toString());
                    // The accepted span is 24 to 32 inclusive: 23.9 and 32.1 show the range
                    // message, while 24 and 32 clear it.
                    if(spring_inch > 32 || spring_inch < 24){
                        spring_inch_error.setError(getString(R.string.text_error_spring_Range));
                    }else{
                        spring_inch_error.setErrorEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        this.guide_spring_inch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){

                    ((GuideActivity)getActivity()).setSpringinch(guide_spring_inch.getText().toString());
                    if(guide_spring_inch.getText().toString().isEmpty()){
                        spring_inch_error.setError(getString(R.string.text_error_1));
                    }else{
                        Double spring_inch = AppHelper.parseDecimal(guide_spring_inch.getText().toString());
                        // The value has already been passed to GuideActivity above, so
                        // out-of-range text still reaches it; only the error display depends on
                        // this check.
                        if(spring_inch > 32 || spring_inch < 24){
                            spring_inch_error.setError(getString(R.string.text_error_spring_Range));
                        }else{
                            spring_inch_error.setErrorEnabled(false);
                        }
                    }
                }
            }
        });

        this.guide_trailer_inch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here; unlike the axle and spring values this one has
                // no range.
                if(guide_trailer_inch.getText().toString().isEmpty()){
                    trailer_inch_error.setError(getString(R.string.text_error_1));
                }else{
                    trailer_inch_error.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        this.guide_trailer_inch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The value is passed before the check, so an empty string also reaches
                // GuideActivity.
                if(!hasFocus){
                    ((GuideActivity)getActivity()).setTrailerinch(guide_trailer_inch.getText().toString());
                    if(guide_trailer_inch.getText().toString().isEmpty()){
                        trailer_inch_error.setError(getString(R.string.text_error_1));
                    }else{
                        trailer_inch_error.setErrorEnabled(false);
                    }
                }
            }
        });
    }

    /*
    ** Shows the safe tongue weight range (10% to 15% of the trailer weight)
     */

    private boolean confirmFunction(){
        // A blank or whitespace-only weight hides the range text and returns false, which makes
        // validateFields fail.
        if(guide_trailer_weight.getText().toString().trim().isEmpty()){
            guide_safe_tongue_weight.setVisibility(View.GONE);
            return false;
        }else{
            // A weight is present, so any leftover empty-field error is removed before the range
            // is shown.
            trailer_weight_error.setErrorEnabled(false);
            guide_safe_tongue_weight.setVisibility(View.VISIBLE);
            Double trailer_weight = AppHelper.parseDecimal(guide_trailer_weight.getText().toString());
            // Bounds are rounded to whole pounds: 3333 lbs gives 333.3 → 333 and 499.95 → 500,
            // shown as 333.0 and 500.0 because ".0" is literal text.
            long ten_percent = Math.round(trailer_weight * 0.10);
            long fifteen_percent = Math.round(trailer_weight * 0.15);
            System.out.println(fifteen_percent);
            String warning_message = "Your tongue weight should be between "+ten_percent + ".0 lbs and "+fifteen_percent+".0 lbs to ensure a safe tow";
            guide_safe_tongue_weight.setText(warning_message);
            return true;
        }
    }

    private boolean confirmTongueWeight(){
        // With either weight missing there is nothing to compare, so the check passes; the
        // empty-field checks in validateFields catch that case.
        if(!guide_tongue_weight.getText().toString().isEmpty() && !guide_trailer_weight.getText().toString().isEmpty()){
            Double trailer_weight = AppHelper.parseDecimal(guide_trailer_weight.getText().toString());
            Double tongue_weight_value = AppHelper.parseDecimal(guide_tongue_weight.getText().toString());
            long  ten_percent_trailer_weight = Math.round(trailer_weight * 0.10);
            long  fifteen_percent =  Math.round(trailer_weight * 0.15);
            // Inclusive range against the rounded bounds: for a 3333 lbs trailer, 332 fails while
            // 333 and 500 pass.
            if(!(tongue_weight_value >= ten_percent_trailer_weight) || !(tongue_weight_value <= fifteen_percent)){
                tongue_weight_error.setError(getString(R.string.text_error_2));
                String message = "Your tongue weight should be between "+ten_percent_trailer_weight + ".0 lbs and "+fifteen_percent+".0 lbs to ensure a safe tow";
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Unsafe Tongue Weight");
                builder.setMessage(message);
                // The handler is empty because the dialog closes itself when the button is tapped;
                // the field keeps its error until a later check clears it.
                builder.setPositiveButton("Ok", (dialog, which) -> {

                });
                builder.show();
                return  false;
            }else{
                tongue_weight_error.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Returns true only when every field is filled, both inch values are in range and the tongue
     * weight lies inside the safe band. The checks run in stages: empty fields first, then axle,
     * then spring, then the weight checks.
     */
    public boolean validateFields() {
        // Every empty field is flagged before returning, rather than stopping at the first, so the
        // user sees all missing inputs at once.
        boolean valid = true;

        if (this.guide_vehicle_name.getText().toString().isEmpty()) {
            valid = false;
            this.vehicle_error.setError(getString(R.string.text_error_1));
        }
        if (this.guide_trailer_name.getText().toString().isEmpty()) {
            valid = false;
            this.trailer_error.setError(getString(R.string.text_error_1));
        }
        if (this.guide_trailer_weight.getText().toString().isEmpty()){
            valid = false;
            this.trailer_weight_error.setError(getString(R.string.text_error_1));
        }
        if(this.guide_tongue_weight.getText().toString().isEmpty()){
            valid = false;
            this.tongue_weight_error.setError(getString(R.string.text_error_1));
        }
        if (this.guide_axle_inch.getText().toString().isEmpty()){
            valid = false;
            this.axle_inch_error.setError(getString(R.string.text_error_1));
        }
        if(this.guide_spring_inch.getText().toString().isEmpty()){
            valid = false;
            this.spring_inch_error.setError(getString(R.string.text_error_1));
        }
        if(this.guide_trailer_inch.getText().toString().isEmpty()){
            valid = false;
            this.trailer_inch_error.setError(getString(R.string.text_error_1));
        }

        // With any field empty a single toast is shown and the range checks are skipped, since
        // they would parse empty text.
        if(!valid){
            AppHelper.CustomToast(getActivity(),getString(R.string.text_error_1));
            return false;
        }else {
            // Range failures return at the first one found, so a bad spring value is reported only
            // after the axle value is in range.
            if(AppHelper.parseDecimal(guide_axle_inch.getText().toString()) > 70){
                this.axle_inch_error.setError(getString(R.string.text_error_rear_range));
                AppHelper.CustomToast(getActivity(),getString(R.string.text_error_rear_range));
                return false;
            }else{
                this.axle_inch_error.setErrorEnabled(false);
            }
            Double spring_inch = AppHelper.parseDecimal(guide_spring_inch.getText().toString());
            if(spring_inch > 32 || spring_inch < 24){
                this.spring_inch_error.setError(getString(R.string.text_error_spring_Range));
                AppHelper.CustomToast(getActivity(),getString(R.string.text_error_spring_Range));
                return false;
            }else{
                this.spring_inch_error.setErrorEnabled(false);
            }
            // Both are called before their results are combined, so one tap both refreshes the
            // range text and can open the dialog; rangeShown is false only for a whitespace-only
            // trailer weight, which the isEmpty check above lets through.
            boolean rangeShown = confirmFunction();
            boolean confirm = confirmTongueWeight();
            // Each field hands its value to GuideActivity when it loses focus. A tap on Finish or
            // a swipe leaves the focused field focused in touch mode, so its focus is cleared here.
            View focused = step6_panel.findFocus();
            if (rangeShown && confirm && focused != null) {
                focused.clearFocus();
            }
            return rangeShown && confirm;
        }
    }


    public void init(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels - Math.round(30 * displayMetrics.density);

        ViewGroup.LayoutParams layoutParams = step6_panel.getLayoutParams();
        layoutParams.width = width;
        step6_panel.setLayoutParams(layoutParams);
        System.out.println(displayMetrics.widthPixels);
    }
}
