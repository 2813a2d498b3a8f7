/*
 * Shows a form for creating or editing a vehicle with its trailer and its setup measurements, then
 * stores the result. onCreateView inflates and binds the layout. It then fills the form from
 * stored data when the "key" argument is not "new", wires the save, back, touch and hole-counter
 * handlers, and finally attaches per-field validation listeners. The shared selectedVehicleId
 * starts at 0 and is set from the stored vehicle, or from the vehicle returned by the first save.
 * Saving checks for empty fields first and then for value ranges, and only then writes the vehicle
 * and five setup entries keyed by that id.
 */
package com.braromex.safeapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.braromex.safeapp.R;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.helpers.AppHelper;
import com.braromex.safeapp.helpers.PreferenceManager;
import com.braromex.safeapp.models.SetupModel;
import com.braromex.safeapp.models.VehiclesModel;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.RealmList;

public class EditFragment extends Fragment {

    /**
     * Root of the inflated layout; initializerView reads its Context to look up the stored list
     * position.
     */
    View view;
    /**
     * 0 means no stored vehicle is being edited; on save it is passed to addNewVehicle, and if
     * still 0 it is replaced by the returned vehicle's realm id so the setup entries attach to
     * that vehicle.
     */
    private int selectedVehicleId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_edit, container, false);
        // Binding must happen before the three initializer calls, because each of them
        // dereferences the bound fields declared at the end of the class; it also wires the
        // @OnClick image handler.
        ButterKnife.bind(this, view);

        // initializerView runs before initializeListener, so the setText calls that prefill the
        // form happen before any TextWatcher exists and do not flash empty or range errors.
        initializerView();
        initializerSave();
        initializeListener();

        return view;
    }

    public void initializerView() {
        // Defaults to Rise so one drawbar option is always checked; a stored setup may switch it
        // to Drop below.
        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);
        btn_rise.setChecked(true);

        // getArguments() must be non-null; any key other than "new", including a null key, takes
        // the edit branch, and the constant-first equals avoids a NullPointerException on null.
        String key = getArguments().getString("key");
        // For Create a new vehicle
        if ("new".equals(key)) {
            // In new mode the inputs keep their layout defaults and selectedVehicleId stays 0, so
            // save goes through the id-from-new-vehicle path.
            edit_title.setText("New Setup");
        } else {
            // For Edit vehicle
            RealmList<VehiclesModel> vehiclesArray = DatabaseManager.getAllVehicle();
            // With no stored vehicles the edit path leaves the form unfilled, as in new mode,
            // except that the title is not changed.
            if ( vehiclesArray.size() > 0 ) {
                // The stored preference is used as an index into the vehicle list, not as a realm
                // id, so it must be below the list size; for example position 2 with three
                // vehicles selects the third.
                int selectedId = PreferenceManager.getPositionID(view.getContext());
                VehiclesModel selectedVehicle = vehiclesArray.get(selectedId);
                // This realm id, not the list position, is what save later passes to addNewVehicle
                // and saveSetupModel.
                selectedVehicleId = selectedVehicle.getnRealmId();
                SetupModel selectedSetup = DatabaseManager.getSetupModelByVehicleId(selectedVehicleId);

                if (selectedVehicle != null) {
                    vehicle_name_text.setText(selectedVehicle.getStrVehicle());
                    trailer_name_text.setText(selectedVehicle.getStrTrailer());
                }

                if (selectedSetup != null) {
                    System.out.println(selectedSetup.getnRearAxle());
                    System.out.println(selectedSetup.getnDrawbarPosition());

                    // Setup values are read as strings and shown as they are, matching the strings
                    // that save writes with saveSetupModel.
                    input_receiver.setText(selectedSetup.getnRearAxle());
                    input_spring_bar.setText(selectedSetup.getnSpringBar());
                    input_trailer_alex.setText(selectedSetup.getnTrailerAxle());

                    // Only the exact strings "Rise" and "Drop" change the selection; any other
                    // stored value leaves the Rise default from above.
                    if ( selectedSetup.getnDrawbarPosition().equals("Rise") ) {
                        btn_rise.setChecked(true);
                    } else if ( selectedSetup.getnDrawbarPosition().equals("Drop") ) {
                        btn_drop.setChecked(true);
                    }

                    // An empty stored value keeps the counter's layout text, which the plus and
                    // minus handlers must be able to parse as a double.
                    if ( !selectedSetup.getnHoles().isEmpty() ) {
                        holes_content_text.setText(selectedSetup.getnHoles());
                    }
                }

                System.out.println(selectedVehicleId);
            }
        }
    }

    /**
     * Each of the five inputs gets a TextWatcher that rechecks on every edit and a focus listener
     * that rechecks when focus leaves, both using the same rule and the same TextInputLayout. Both
     * names and the trailer-axle value are only checked for emptiness, the receiver value has an
     * upper bound of 70, and the spring-bar value must lie between 24 and 32.
     */
    public void initializeListener() {
        vehicle_name_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself rather than charSequence; both hold the same text at this
                // point.
                if ( vehicle_name_text.getText().toString().isEmpty() ) {
                    vehicleError.setError(getString(R.string.text_error_1));
                } else {
                    // setErrorEnabled(false) removes the message and its reserved space; a later
                    // setError turns the error display back on.
                    vehicleError.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        vehicle_name_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is false when the field loses focus, so tabbing into an empty field does not
                // flag it; only leaving it empty does.
                if ( b == false ) {
                    if ( vehicle_name_text.getText().toString().isEmpty() ) {
                        vehicleError.setError(getString(R.string.text_error_1));
                    } else {
                        vehicleError.setErrorEnabled(false);
                    }
                }
            }
        });

        trailer_name_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ( trailer_name_text.getText().toString().isEmpty() ) {
                    trailerError.setError(getString(R.string.text_error_1));
                } else {
                    trailerError.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        trailer_name_text.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if ( b == false ) {
                    if ( trailer_name_text.getText().toString().isEmpty() ) {
                        trailerError.setError(getString(R.string.text_error_1));
                    } else {
                        trailerError.setErrorEnabled(false);
                    }
                }
            }
        });

        input_receiver.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ( input_receiver.getText().toString().isEmpty() ) {
                    axleError.setError(getString(R.string.text_error_1));
                } else {
                    double num = AppHelper.parseDecimal(input_receiver.getText().toString());

                    // Only an upper bound is checked: "70" passes and "70.5" shows the rear range
                    // error.
                    if ( num > 70 ) {
                        axleError.setError(getString(R.string.text_error_rear_range));
                    } else {
                        axleError.setErrorEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_receiver.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if ( b == false ) {
                    if ( input_receiver.getText().toString().isEmpty() ) {
                        axleError.setError(getString(R.string.text_error_1));
                    } else {
                        double num = AppHelper.parseDecimal(input_receiver.getText().toString());

                        if ( num > 70 ) {
                            axleError.setError(getString(R.string.text_error_rear_range));
                        } else {
                            axleError.setErrorEnabled(false);
                        }
                    }
                }
            }
        });

        input_spring_bar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if ( input_spring_bar.getText().toString().isEmpty() ) {
                    springError.setError(getString(R.string.text_error_1));
                } else {
                    double num = AppHelper.parseDecimal(input_spring_bar.getText().toString());

                    // Both ends are inclusive: 24 and 32 pass, while 23.5 and 32.5 show the spring
                    // range error.
                    if ( num > 32 || num < 24 ) {
                        springError.setError(getString(R.string.text_error_spring_Range));
                    } else {
                        springError.setErrorEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_spring_bar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if ( b == false ) {
                    if ( input_spring_bar.getText().toString().isEmpty() ) {
                        springError.setError(getString(R.string.text_error_1));
                    } else {
                        double num = AppHelper.parseDecimal(input_spring_bar.getText().toString());

                        if ( num > 32 || num < 24 ) {
                            springError.setError(getString(R.string.text_error_spring_Range));
                        } else {
                            springError.setErrorEnabled(false);
                        }
                    }
                }
            }
        });

        input_trailer_alex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trailer-axle value has no range rule, only the emptiness check.
                if ( input_trailer_alex.getText().toString().isEmpty() ) {
                    trailerinchError.setError(getString(R.string.text_error_1));
                } else {
                    trailerinchError.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        input_trailer_alex.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if ( b == false ) {
                    if ( input_trailer_alex.getText().toString().isEmpty() ) {
                        trailerinchError.setError(getString(R.string.text_error_1));
                    } else {
                        trailerinchError.setErrorEnabled(false);
                    }
                }
            }
        });
    }

    public void initializerSave() {

        // Any touch on the panel hides the soft keyboard; returning false leaves the event
        // unconsumed so child views still receive it.
        edit_panel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                return false;
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // This pops the form's back stack entry and replaces what it brings back with a
                // new SetupFragment, so system back does not return here.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // The same enter and exit animations are used for both the forward and the pop
                // direction of this transaction.
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_left);
                getActivity().getSupportFragmentManager().popBackStack();
                transaction.replace(R.id.frame_layout, new SetupFragment());
                transaction.commit();
            }
        });

        edit_btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Stays "Rise" if neither radio button reports checked.
                String drawbar_position = "Rise";

                if ( btn_rise.isChecked() ) {
                    drawbar_position = "Rise";
                } else if ( btn_drop.isChecked() ) {
                    drawbar_position = "Drop";
                }

                // All five emptiness checks run before the early return, so every empty field
                // shows its error on one tap instead of only the first one.
                boolean valid = true;
                if ( vehicle_name_text.getText().toString().isEmpty() ) {
                    valid = false;
                    vehicleError.setError(getString(R.string.text_error_1));
                }

                if ( trailer_name_text.getText().toString().isEmpty() ) {
                    valid = false;
                    trailerError.setError(getString(R.string.text_error_1));
                }

                if ( input_receiver.getText().toString().isEmpty() ) {
                    valid = false;
                    axleError.setError(getString(R.string.text_error_1));
                }

                if ( input_spring_bar.getText().toString().isEmpty() ) {
                    valid = false;
                    springError.setError(getString(R.string.text_error_1));
                }

                if ( input_trailer_alex.getText().toString().isEmpty() ) {
                    valid = false;
                    trailerinchError.setError(getString(R.string.text_error_1));
                }

                if ( valid == false ) {
                    AppHelper.CustomToast(getActivity(), getString(R.string.text_error_1));
                    return;
                }

                // Clears the emptiness errors; the range checks below may show the axle or spring
                // error again.
                vehicleError.setErrorEnabled(false);
                trailerError.setErrorEnabled(false);
                axleError.setErrorEnabled(false);
                springError.setErrorEnabled(false);
                trailerinchError.setErrorEnabled(false);

                double num = AppHelper.parseDecimal(input_receiver.getText().toString());

                // The receiver range is checked before the spring range, so when both are out of
                // range only the receiver error and toast appear on this tap.
                if ( num > 70 ) {
                    axleError.setError(getString(R.string.text_error_rear_range));
                    AppHelper.CustomToast(getActivity(), getString(R.string.text_error_rear_range));
                    return;
                } else {
                    axleError.setErrorEnabled(false);
                }

                num = AppHelper.parseDecimal(input_spring_bar.getText().toString());

                if ( num > 32 || num < 24 ) {
                    springError.setError(getString(R.string.text_error_spring_Range));
                    AppHelper.CustomToast(getActivity(), getString(R.string.text_error_spring_Range));
                    return;
                } else {
                    springError.setErrorEnabled(false);
                }

                if ( vehicle_name_text.getText().toString().isEmpty() || trailer_name_text.getText().toString().isEmpty() ) {

                } else {
                    // Save vehicle info
                    VehiclesModel vehicleObject = DatabaseManager.addNewVehicle(vehicle_name_text.getText().toString(), trailer_name_text.getText().toString(), selectedVehicleId);

                    // After the first save of a new vehicle the id is kept, so a second tap in the
                    // same form passes that id instead of 0 again.
                    if ( selectedVehicleId == 0 ) {
                        selectedVehicleId = vehicleObject.getnRealmId();
                    }

                    if ( input_receiver.getText().toString().isEmpty() || input_spring_bar.getText().toString().isEmpty() || input_trailer_alex.getText().toString().isEmpty() ) {

                    } else {
                        // If the setup measurements have been entered, then save setup info
                        DatabaseManager.saveSetupModel(selectedVehicleId, "input_receiver", input_receiver.getText().toString());
                        DatabaseManager.saveSetupModel(selectedVehicleId, "input_spring_bar", input_spring_bar.getText().toString());
                        DatabaseManager.saveSetupModel(selectedVehicleId, "input_trailer_alex", input_trailer_alex.getText().toString());
                        DatabaseManager.saveSetupModel(selectedVehicleId, "switch_drawbar_position", drawbar_position);
                        DatabaseManager.saveSetupModel(selectedVehicleId, "visible_holes", holes_content_text.getText().toString());
                        AppHelper.CustomToast(getActivity(), "Saved successfully.");
                    }
                }
            }
        });

        btn_minus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The counter text must parse as a double, or Double.parseDouble throws
                // NumberFormatException. Values below 1 step down by 0.5 and others by 1, floored
                // at 0: 2.5 goes to 1.5, 1.0 goes to 0.0, and 0.5 goes to 0.0.
                Double val = Double.parseDouble(holes_content_text.getText().toString());

                if (val < 1) {
                    val -= 0.5;
                } else {
                    val -= 1;
                }
                if (val < 0) {
                    val = 0.0;
                }
                // String.valueOf on a Double always keeps a decimal part, so whole values display
                // as "3.0".
                holes_content_text.setText(String.valueOf(val));
            }
        });

        btn_plus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Values above 0 step up by 1 and 0 steps up by 0.5, capped at 7.5: 0.0 goes to
                // 0.5, 0.5 goes to 1.5, and 7.0 goes to 8.0 and is then clamped to 7.5.
                Double val = Double.parseDouble(holes_content_text.getText().toString());

                if (val > 0) {
                    val += 1;
                } else {
                    val += 0.5;
                }

                if (val > 7.5) {
                    val = 7.5;
                }
                holes_content_text.setText(String.valueOf(val));
            }
        });
    }

    /**
     * Each of the three diagram images opens a DetailModalFragment with its own title string and
     * top-view drawable; the switch cases match the three ids in the annotation, and the modal is
     * shown under the tag "detailModal".
     */
    @OnClick({R.id.img_sub_1, R.id.img_sub_2, R.id.img_sub_3})
    public void OnClickImage(View view)
    {
        DetailModalFragment detailModal = null;
        switch (view.getId()) {
            case R.id.img_sub_1:
                detailModal = DetailModalFragment.newInstance(getString(R.string.text_rear_axle_to_end_of_receiver), R.drawable.variable_b_topview);
                break;
            case R.id.img_sub_2:
                detailModal = DetailModalFragment.newInstance(getString(R.string.text_tow_ball_to_end_of_spring_bars), R.drawable.variable_c_topview);
                break;
            case R.id.img_sub_3:
                detailModal = DetailModalFragment.newInstance(getString(R.string.text_tow_ball_to_trailer_axle), R.drawable.variable_d_topview);
                break;
        }

        detailModal.show(getFragmentManager(), "detailModal");
    }

    /**
     * ButterKnife fills these fields during bind in onCreateView; none of them is usable before
     * that call.
     */
    @BindView(R.id.btn_back) ImageView btn_back;
    @BindView(R.id.edit_title) TextView edit_title;
    @BindView(R.id.edit_panel) RelativeLayout edit_panel;
    @BindView(R.id.vehicle_name_text) EditText vehicle_name_text;
    @BindView(R.id.trailer_name_text) EditText trailer_name_text;
    @BindView(R.id.segmented1) SegmentedGroup segmented_1;
    @BindView(R.id.segmented2) SegmentedGroup segmented_2;
    @BindView(R.id.btn_rise) RadioButton btn_rise;
    @BindView(R.id.btn_drop) RadioButton btn_drop;
    /**
     * The field names differ from their view ids: input_spring_bar is spring_inch_text,
     * input_trailer_alex is trailer_inch_text, and input_receiver is axle_inch_text.
     */
    @BindView(R.id.spring_inch_text) EditText input_spring_bar;
    @BindView(R.id.trailer_inch_text) EditText input_trailer_alex;
    @BindView(R.id.axle_inch_text) EditText input_receiver;
    @BindView(R.id.img_sub_1) ImageView img_sub_1;
    @BindView(R.id.img_sub_2) ImageView img_sub_2;
    @BindView(R.id.img_sub_3) ImageView img_sub_3;
    @BindView(R.id.btn_minus) TextView btn_minus;
    @BindView(R.id.btn_plus) TextView btn_plus;
    @BindView(R.id.holes_content_text) TextView holes_content_text;
    @BindView(R.id.scrollbar_edit) ScrollView sv;
    @BindView(R.id.edit_btn_save) TextView edit_btn_save;

    /**
     * Each TextInputLayout shows the errors for one input: vehicleError for the vehicle name,
     * trailerError for the trailer name, axleError for input_receiver, springError for
     * input_spring_bar and trailerinchError for input_trailer_alex.
     */
    @BindView(R.id.trailerError) TextInputLayout trailerError;
    @BindView(R.id.vehicleError) TextInputLayout vehicleError;
    @BindView(R.id.axleError) TextInputLayout axleError;
    @BindView(R.id.springError) TextInputLayout springError;
    @BindView(R.id.trailerinchError) TextInputLayout trailerinchError;
}
