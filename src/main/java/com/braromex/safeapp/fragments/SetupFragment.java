/*
 * Shows the towing setup screen for one selected vehicle. It loads the vehicle list from
 * DatabaseManager, picks the vehicle at the index stored in PreferenceManager, and fills the
 * trailer and tongue weight inputs from that vehicle's stored setup. If no vehicle is stored, it
 * creates a default one first. Weight edits are checked while typing and saved per column when
 * focus leaves the trailer field or Done is pressed on the tongue field. They are also compared
 * with a safe tongue range of 10% to 15% of trailer weight, and the calculate button turns the
 * stored setup into target, minimum and maximum crank values. Vehicle selection, addition, edits
 * and deletion arrive as Pusher events, and selectedVehiclesModel, set by setPosition, is the
 * shared state that saving and calculating depend on.
 */
package com.braromex.safeapp.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.braromex.safeapp.R;
import com.braromex.safeapp.adapters.VehicleAdapter;
import com.braromex.safeapp.app.AppConstants;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.helpers.AppHelper;
import com.braromex.safeapp.helpers.PreferenceManager;
import com.braromex.safeapp.models.Pusher;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetupFragment extends Fragment {

    private View mView;
    /**
     * Stays null until initializerView runs, which is why the state save and restore hooks check
     * it first.
     */
    private VehicleAdapter mVehicleAdapter = null;
    /**
     * Replaced in initializerView by DatabaseManager's list. setPosition searches it by realm id
     * to find the index that is stored in preferences.
     */
    private RealmList<VehiclesModel> mVehicleList = new RealmList<>();
    private RealmList<SetupModel> mSetupList = new RealmList<>();

    @BindView(R.id.setup_panel) RelativeLayout setup_panel;
    @BindView(R.id.vehicle_edit) TextView vehicle_edit;
    @BindView(R.id.text_vehicle_title) TextView textVehicleTitle;
    @BindView(R.id.btn_dropdown) ImageView btnDropdown;
    @BindView(R.id.vehicleListView) RelativeLayout vehicleListView;
    @BindView(R.id.vehiclesList) RecyclerView vehiclesList;
    @BindView(R.id.addText) TextView addText;
    @BindView(R.id.text_current_load) TextView text_current_load;
    @BindView(R.id.text_lbs) TextView text_lbs;
    @BindView(R.id.text_sub_1) TextView text_sub_1;
    @BindView(R.id.input_trailer_weight) EditText input_trailer_weight;
    @BindView(R.id.text_sub_2) TextView text_sub_2;
    @BindView(R.id.input_tongue_weight) EditText input_tongue_weight;
    @BindView(R.id.rl_confirm) RelativeLayout rl_confirm;
    @BindView(R.id.text_safe_tongue_weight) TextView text_safe_tongue_weight;

    @BindView(R.id.text_safe_tongue_weight_range) TextView text_safe_tongue_weight_range;
    @BindView(R.id.text_tongue_weight_verify) TextView text_tongue_weight_verify;
    @BindView(R.id.calculate) Button calculate;

    @BindView(R.id.target_result) TextView targetResult;
    @BindView(R.id.min_result) TextView minResult;
    @BindView(R.id.max_result) TextView maxResult;

    @BindView(R.id.position_res) TextView position_res;
    @BindView(R.id.holes_res) TextView holes_res;

    @BindView(R.id.scrollview_setup) ScrollView sv;

    @BindView(R.id.trailerError) TextInputLayout trailerError;
    @BindView(R.id.tongueError) TextInputLayout tongueError;
    /**
     * saveValue and onCalc refuse to act while this model's realm id is 0. setPosition replaces it
     * only when the given vehicle's id matches an entry in mVehicleList.
     */
    private VehiclesModel selectedVehiclesModel = new VehiclesModel();

    public static SetupFragment newInstance() {
        return new SetupFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mView = inflater.inflate(R.layout.fragment_setup, container, false);
        // Binding must come before initializerView, because every view used there is a bound
        // field.
        ButterKnife.bind(this, mView);

        // initializerView runs before initializerSave, so the text it writes into the inputs fires
        // no TextWatcher and raises no empty-field errors on first display.
        initializerView();
        initializerSave();
        return mView;
    }

    private void initializerView() {

        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);

        textVehicleTitle.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        vehicle_edit.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        addText.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));

        text_current_load.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        text_lbs.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));

        text_sub_1.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        input_trailer_weight.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Medium"));

        text_sub_2.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        input_tongue_weight.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Medium"));

        text_safe_tongue_weight.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        text_safe_tongue_weight_range.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        text_tongue_weight_verify.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Medium"));

        targetResult.setTypeface(null, Typeface.BOLD);
        maxResult.setTypeface(null, Typeface.BOLD);
        minResult.setTypeface(null, Typeface.BOLD);

        // Hidden by default. setVehicleTitle, called later in this method, runs confirmFunction,
        // which shows the panel again if the loaded trailer weight is non-empty.
        rl_confirm.setVisibility(View.GONE);

        /* ---------------------------- Initializer List ----------------------------  */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        vehiclesList.setLayoutManager(linearLayoutManager);
        vehiclesList.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration makes item updates, such as updateItem after an edit, rebind in
        // place without a crossfade.
        vehiclesList.getItemAnimator().setChangeDuration(0);
        vehiclesList.setHasFixedSize(true);
        vehiclesList.setItemViewCacheSize(10);
        vehiclesList.setDrawingCacheEnabled(true);
        vehiclesList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        /* ---------------------------- Initializer Data ----------------------------  */

        // get all vehicle
        mVehicleList = DatabaseManager.getAllVehicle();
        mVehicleAdapter = new VehicleAdapter(mVehicleList);
        vehiclesList.setAdapter(mVehicleAdapter);

        // get all setup
        mSetupList = DatabaseManager.getAllSetup();

        /* ---------------------------- Initializer Default vehicle ----------------------------  */
        if (mVehicleList.size() == 0) {
            mVehicleList.add(DatabaseManager.addNewVehicle("My Vehicle", "Trailer", 0));
        }
        if (mVehicleList.size() > 0) {
            // A stored position past the end of the list falls back to the first vehicle. For
            // example, a stored 3 with only 2 vehicles selects index 0.
            if(PreferenceManager.getPositionID(getActivity())>=mVehicleList.size()){
                setVehicleTitle(new VehiclesModel(mVehicleList.get(0)));
            }
            else{
                setVehicleTitle(new VehiclesModel(mVehicleList.get(PreferenceManager.getPositionID(getActivity()))));
            }
        } else {
            textVehicleTitle.setText(R.string.text_dummy_vehicle_title);
            initEditView();
        }
    }

    /* ---------------------------- Initializer Listener ----------------------------  */
    @SuppressWarnings("Unchecked")
    public void initializerSave() {
        // Any touch on the panel dismisses the keyboard. Returning false leaves the touch
        // unconsumed so normal handling still runs.
        setup_panel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard(view);
                return false;
            }
        });

        vehicle_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens EditFragment with key "edit" in place of frame_layout's content, and
                // pushes it on the back stack so Back returns here.
                EditFragment editFragment = new EditFragment();
                Bundle args = new Bundle();
                args.putString("key", "edit");
                editFragment.setArguments(args);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                        R.anim.enter_from_right, R.anim.exit_to_right);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.replace(R.id.frame_layout, editFragment);
                fragmentTransaction.commit();
            }
        });

        input_trailer_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The watcher reads the field directly. It shows the error while the field is
                // empty and clears it once text exists, but saves nothing.
                if (input_trailer_weight.getText().toString().isEmpty()) {
                    trailerError.setError(getString(R.string.text_error_1));
                } else {
                    trailerError.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_trailer_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only focus loss matters here. Empty text shows the error, and any other text is
                // persisted, so each time the field is left with text a save and its toast follow.
                if (!b) {
                    if (input_trailer_weight.getText().toString().isEmpty()) {
                        trailerError.setError(getString(R.string.text_error_1));
                    } else {
                        trailerError.setErrorEnabled(false);
                        saveValue("input_trailer_weight");
                    }
                }
            }
        });

        input_tongue_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (input_tongue_weight.getText().toString().isEmpty()) {
                    tongueError.setError(getString(R.string.text_error_1));
                } else {
                    tongueError.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        input_tongue_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus on the tongue field refreshes the safe range from the current
                // trailer weight, so the range is visible before the tongue weight is typed.
                if (b) {
                    confirmFunction();
                } else {
                    if (input_tongue_weight.getText().toString().isEmpty()) {
                        tongueError.setError(getString(R.string.text_error_1));
                    } else {
                        tongueError.setErrorEnabled(false);
                    }
                }
            }
        });

        input_tongue_weight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // On Done with text, the tongue weight is saved here and then again inside
                // validateFunction, which may also show the unsafe dialog. Returning false lets
                // the framework's default handling of the action run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (input_tongue_weight.getText().toString().isEmpty()) {
                        tongueError.setError(getString(R.string.text_error_1));
                    } else {
                        tongueError.setErrorEnabled(false);
                        saveValue("input_tongue_weight");
                        validateFunction();
                    }
                }
                return false;
            }
        });
    }

    /* ---------------------------- Keyboard ----------------------------  */

    protected void hideKeyboard(View view) {
        InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with an explicit request.
        in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /* ---------------------------- Confirm ----------------------------  */
    private void confirmFunction() {
        // Blank or whitespace-only trailer text hides the range panel and skips parsing entirely.
        if (input_trailer_weight.getText().toString().trim().isEmpty()) {
            rl_confirm.setVisibility(View.GONE);
        } else {
            rl_confirm.setVisibility(View.VISIBLE);
            Double input = AppHelper.parseDecimal(input_trailer_weight.getText().toString());
            // Both bounds are rounded to whole pounds before ".0" is appended. For example, 1234
            // gives 123.4 and 185.1, shown as "123.0 - 185.0 lbs".
            long from = (Math.round((input * 0.10)));
            long to = (Math.round((input * 0.15)));
            String result = from + ".0 - " + to + ".0 lbs";
            text_safe_tongue_weight.setText(result);
        }
    }

    private void validateFunction() {
        // Returns without any error when either field is blank, so the range check needs both
        // values.
        if( input_trailer_weight.getText().toString().trim().isEmpty() ||  input_tongue_weight.getText().toString().trim().isEmpty()){
            return;
        }

        Double trailer_weight = AppHelper.parseDecimal(input_trailer_weight.getText().toString());
        Double tongue_weight = AppHelper.parseDecimal(input_tongue_weight.getText().toString());
        // These are the same rounded 10% and 15% bounds that confirmFunction displays.
        long min_val = (Math.round((trailer_weight * 0.10)));
        long max_val = (Math.round((trailer_weight * 0.15)));

        // The tongue weight is stored before the range check, so an out-of-range value is still
        // saved.
        saveValue("input_tongue_weight");

        // The range is inclusive of the rounded bounds. With a trailer weight of 2500 the bounds
        // are 250 and 375, so 250 and 375 pass, while 249.5 and 375.5 trigger the dialog.
        if (!(tongue_weight >= min_val) || !(tongue_weight <= max_val)) {
            // This error is set on the EditText itself, separate from the TextInputLayout error
            // used for empty fields.
            input_tongue_weight.setError(getString(R.string.text_error_2));
            String msg = "Your tongue weight should be between " + min_val + ".0 lbs and " + max_val + ".0 lbs to ensure a safe tow";

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Unsafe Tongue Weight");
            builder.setMessage(msg);

            // The OK handler is empty, so the button only dismisses the dialog.
            builder.setPositiveButton("Ok",
                    (dialog, which) -> {
                    });

            builder.show();
        }
    }

    public void saveValue (String column) {
        // No save happens until a vehicle with a nonzero realm id has been selected.
        int vehicleId = selectedVehiclesModel.getnRealmId();

        if(vehicleId == 0){
            AppHelper.CustomToast(getActivity(),"Please select vehicle.");
            return;
        }

        String value = "";
        // The value is the field's text as typed, untrimmed. Any column name other than the two
        // cases passes an empty value to saveSetupModel.
        switch (column) {
            case "input_trailer_weight":
                value = input_trailer_weight.getText().toString().isEmpty() ? "" : input_trailer_weight.getText().toString();
                break;
            case "input_tongue_weight":
                value = input_tongue_weight.getText().toString().isEmpty() ? "" : input_tongue_weight.getText().toString();
                break;
        }

        // Every call shows a toast, and success or failure comes only from DatabaseManager's
        // return value.
        boolean saveSuccess = DatabaseManager.saveSetupModel(vehicleId, column, value);
        if (saveSuccess) {
            AppHelper.CustomToast(getActivity(), "The data was successfully saved.");
        } else {
            AppHelper.CustomToast(getActivity(),"Save failed");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        if(mVehicleAdapter!=null){
            mVehicleAdapter.saveStates(savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start savedInstanceState is null, and that null is passed to restoreStates as
        // is.
        if(mVehicleAdapter!=null){
            mVehicleAdapter.restoreStates(savedInstanceState);
        }
    }

    private void setVehicleTitle(VehiclesModel vehiclesModel) {
        // setPosition runs first, so the selection, the stored index and the reset "---" results
        // follow the chosen vehicle before the fields are refilled.
        setPosition(vehiclesModel);
        SetupModel setupModel = DatabaseManager.getSetupModelByVehicleId(vehiclesModel.getnRealmId());

        String titleText = vehiclesModel.getStrVehicle() + " + " + vehiclesModel.getStrTrailer();
        textVehicleTitle.setText(titleText);
        // With a stored setup, its four values go into the labels and inputs. Otherwise the inputs
        // are cleared, which fires the TextWatchers once initializerSave has run and shows the
        // empty-field errors.
        if(setupModel!=null){
            position_res.setText(setupModel.getnDrawbarPosition());
            holes_res.setText(setupModel.getnHoles());
            input_trailer_weight.setText(setupModel.getnTrailerWeight());
            input_tongue_weight.setText(setupModel.getnTongueWeight());
        }
        else{
            initEditView();
        }
        // Runs last so the safe range reflects the trailer weight just loaded, or is hidden when
        // the inputs were cleared.
        confirmFunction();
    }

    private void initEditView() {
        input_trailer_weight.setText("");
        input_tongue_weight.setText("");
    }

    @OnClick(R.id.btn_dropdown)
    public void onClickBtnDropdownMenu(View view) {
        // Toggles the vehicle list and swaps the arrow icon to match its new state.
        if (vehicleListView.getVisibility() == View.VISIBLE) {
            vehicleListView.setVisibility(View.GONE);
            btnDropdown.setImageResource(R.drawable.drop_down);
        } else {
            btnDropdown.setImageResource(R.drawable.drop_up);
            vehicleListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_sub_1, R.id.img_sub_2})
    public void onClickInfo(View view) {
        DetailModalFragment dialog = null;
        // Only the two bound image ids trigger this handler, so one case assigns the dialog before
        // it is shown.
        switch (view.getId()) {
            case R.id.img_sub_1:
                dialog = DetailModalFragment.newInstance(getString(R.string.text_estimated_gross_trailer_weight), R.drawable.gross_trailer_weight);
                break;
            case R.id.img_sub_2:
                dialog = DetailModalFragment.newInstance(getString(R.string.text_tongue_weight), R.drawable.tongue_weight);
                break;

        }

        dialog.show(getFragmentManager(), "detailModal");
    }

    @OnClick(R.id.calculate)
    public void onCalc(View view) {
        // Uses the same vehicle guard as saveValue.
        int vehicleId = selectedVehiclesModel.getnRealmId();

        if(vehicleId == 0){
            AppHelper.CustomToast(getActivity(),"Please select vehicle.");
            return;
        }

        // Both fields are checked before returning, so both empty-field errors appear together.
        int valid = 1;
        if (input_trailer_weight.getText().toString().isEmpty()) {
            trailerError.setError(getString(R.string.text_error_1));
            valid = 0;
        }

        if (input_tongue_weight.getText().toString().isEmpty()) {
            tongueError.setError(getString(R.string.text_error_1));
            valid = 0;
        }

        if(valid==0){
            AppHelper.CustomToast(getActivity(),getString(R.string.text_error_1));
            return;
        }else{
            trailerError.setErrorEnabled(false);
            tongueError.setErrorEnabled(false);
        }

        // An unsafe tongue weight only raises the dialog inside validateFunction; the calculation
        // below still runs.
        validateFunction();
        calculate.setFocusable(true);

        // The calculation reads the stored setup, not the input text. The tongue weight was just
        // saved by validateFunction, and trailer weight takes no part in it.
        SetupModel setupModel = DatabaseManager.getSetupModelByVehicleId(vehicleId);
        calculateCrankWeight(setupModel);

    }

    /**
     * Reads spring bar, trailer axle, rear axle and tongue weight from the stored setup. It
     * computes a distributed weight, then picks a band by the raw tongue weight and fills the
     * three result labels.
     */
    public void calculateCrankWeight(SetupModel setupModel) {

        // Blank or whitespace-only stored text, or a lone ".", counts as 0. Any other non-numeric
        // text makes parseDecimal throw NumberFormatException.
        Double springBar = !setupModel.getnSpringBar().trim().isEmpty() ? AppHelper.parseDecimal(setupModel.getnSpringBar()) : 0;
        Double trailerAxle = !setupModel.getnTrailerAxle().trim().isEmpty() ? AppHelper.parseDecimal(setupModel.getnTrailerAxle()) : 0;
        Double rearAxle = !setupModel.getnRearAxle().trim().isEmpty() ? AppHelper.parseDecimal(setupModel.getnRearAxle()) : 0;
        Double tongueWeight = !setupModel.getnTongueWeight().trim().isEmpty() ? AppHelper.parseDecimal(setupModel.getnTongueWeight()) : 0;

        // Any zero input means the vehicle setup is incomplete. This also keeps the divisions
        // below from dividing by zero. Because of this return, a zero tongue weight never reaches
        // the bands, and a negative one matches no band and leaves all three results at 0.
        if (springBar == 0.0 || trailerAxle == 0.0 || rearAxle == 0.0 || tongueWeight == 0.0) {
          AppHelper.CustomToast(getActivity(),"Unable to calculate Distributed Tongue Weight. Vehicle setup is not completed.");
          return;
        }

        // C scales the tongue weight. For example spring bar=100, trailer axle=200, rear axle=400
        // and tongue weight=500 give A=0.5, B=0.75, C≈1.667 and a distributed weight ≈833.3.
        Double A = 1 - (springBar / trailerAxle);
        Double B = (springBar / rearAxle) + (springBar / trailerAxle);
        Double C = (A / B) + 1;

        Double distributedWeight = tongueWeight * C;
        // Rounded to the nearest whole number before banding. In the example above, 833.3 becomes
        // 833.
        int roundedWeight = (int)Math.round(distributedWeight);

        int crankMin = 0;
        int crankMax = 0;
        int crankTarget = 0;

        // results are rounded up to the next multiple of 50
        if (tongueWeight >= 0 && tongueWeight < 500) {

            crankMin = (int) (50 * Math.ceil((0.95 * roundedWeight) / 50));
            crankTarget = (int) (50 * Math.ceil((1.0 * roundedWeight) / 50));
            crankMax = (int) (50 * Math.ceil((roundedWeight) * 1.05 / 50));

        } else if (tongueWeight >= 500 && tongueWeight < 1000) {
            crankMin = (int) (50 * Math.ceil((0.85 * roundedWeight) / 50));
            crankTarget = (int) (50 * Math.ceil((0.90 * roundedWeight) / 50));
            crankMax = (int) (50 * Math.ceil((roundedWeight) * 0.95 / 50));

        } else if (tongueWeight >= 1000 && tongueWeight < 1500) {
            crankMin = (int) (50 * Math.ceil((0.75 * roundedWeight) / 50));
            crankTarget = (int) (50 * Math.ceil((0.80 * roundedWeight) / 50));
            crankMax = (int) (50 * Math.ceil((0.85 * roundedWeight) / 50));

        } else if (tongueWeight >= 1500) {
            crankMin = (int) (50 * Math.ceil((0.7 * roundedWeight) / 50));
            crankTarget = (int) (50 * Math.ceil((0.75 * roundedWeight) / 50));
            crankMax = (int) (50 * Math.ceil((0.8 * roundedWeight) / 50));

        }

        // The middle factor (crankTarget) is shown as the target, the lowest (crankMin) as the
        // minimum and the highest (crankMax) as the maximum.
        targetResult.setText(String.valueOf(crankTarget));
        minResult.setText(String.valueOf(crankMin));
        maxResult.setText(String.valueOf(crankMax));

    }


    @OnClick(R.id.addText)
    public void onClickAddVehicle(View view) {
        // Collapses the list and clears the inputs before opening EditFragment in "new" mode. A
        // vehicle that later arrives through EVENT_BUS_ADD_VEHICLE is added to the adapter and
        // selected.
        disableDropdown();
        initEditView();
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                R.anim.enter_from_right, R.anim.exit_to_right);
        fragmentTransaction.addToBackStack(null);
        EditFragment editFragment = new EditFragment();
        Bundle args = new Bundle();
        args.putString("key", "new");
        editFragment.setArguments(args);

        fragmentTransaction.replace(R.id.frame_layout, editFragment);
        fragmentTransaction.commit();
    }

    /* ---------------------------- Vehicle ----------------------------  */
    public void updateVehicle(VehiclesModel vehiclesModel) {
        // Passes the vehicle's name, trailer and realm id to ModalFragment, which is shown on the
        // activity's fragment manager.
        disableDropdown();
        ModalFragment modal = ModalFragment.newInstance(vehiclesModel.getStrVehicle(), vehiclesModel.getStrTrailer(), vehiclesModel.getnRealmId());
        modal.show(getActivity().getSupportFragmentManager(), "ModalFragment");

    }

    public void disableDropdown() {
        vehicleListView.setVisibility(View.GONE);
        // Resets the arrow to icon_dropdown, a different drawable from the drop_down used when the
        // list is toggled closed.
        btnDropdown.setImageResource(R.drawable.icon_dropdown);
    }

    @Override
    public void onStart() {
        // Registration lasts only from onStart to onStop, so events posted while the fragment is
        // stopped are not delivered to it.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Resets the results to "---", then searches for the vehicle by realm id. On a match it stores
     * that index and copies the vehicle as the selection. With no match the selection and stored
     * index stay as they were, and with duplicate ids the last match wins.
     */
    public void setPosition(VehiclesModel vehiclesModel){
        targetResult.setText("---");
        minResult.setText("---");
        maxResult.setText("---");
        for(int x=0; x< mVehicleList.size(); x++){
            if(mVehicleList.get(x).getnRealmId() == vehiclesModel.getnRealmId()){
                PreferenceManager.setPositionID(getActivity(), x);
                this.selectedVehiclesModel = new VehiclesModel(vehiclesModel);
            }
        }
    }


    /**
     * Delivered on the main thread, so each case can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Pusher pusher) {
        switch (pusher.getAction()) {
            case AppConstants.EVENT_BUS_SELECTED_VEHICLE_POSITION:
                // A vehicle picked from the list is loaded and selected, and the list is
                // collapsed.
                setVehicleTitle(pusher.getVehiclesModel());
                disableDropdown();
                Log.e("TAG", " selete size => " + mVehicleList.size());
                break;
            case AppConstants.EVENT_BUS_ADD_VEHICLE:
                // A null vehicle in the event means the save failed. Otherwise setVehicleTitle
                // selects the vehicle only if setPosition finds its realm id in mVehicleList.
                if (pusher.getVehiclesModel() != null) {
                    AppHelper.CustomToast(getActivity(), "The data was successfully saved.");
                    mVehicleAdapter.addItem(pusher.getVehiclesModel());
                    setVehicleTitle(pusher.getVehiclesModel());

                } else {
                    AppHelper.CustomToast(getActivity(),"Save failed");
                }
                Log.e("TAG", " add size => " + mVehicleList.size());
                break;

            case AppConstants.EVENT_BUS_EDIT_VEHICLE:
                if (pusher.getVehiclesModel() != null) {
                    AppHelper.CustomToast(getActivity(), "The data was successfully saved.");
                    mVehicleAdapter.updateItem(pusher.getVehiclesModel());
                    setVehicleTitle(pusher.getVehiclesModel());
                } else {
                    AppHelper.CustomToast(getActivity(),"Save failed");
                }
                Log.e("TAG", " update size => " + mVehicleList.size());
                break;

            case AppConstants.EVENT_BUS_DEL_VEHICLE:
                // The selected vehicle's list position moves when a row above it is deleted.
                setPosition(selectedVehiclesModel);
                // Asks the list to lay out again after the deletion.
                vehiclesList.requestLayout();
                break;

            case AppConstants.EVENT_BUS_UPDATE_VEHICLE:
                // Opens the vehicle modal for the vehicle carried by the event.
                updateVehicle(pusher.getVehiclesModel());
                break;

        }
    }
}
