/*
 * Shows a six-item vehicle checklist whose ticks are kept in the database, one record per vehicle.
 * onCreateView inflates the layout and lets ButterKnife fill the view fields before
 * initializerView styles the text and picks the vehicle whose list position is saved in
 * preferences. A tap on a row reads the stored model, writes the opposite value for that one item
 * through updateState, and then redraws all six images from storage rather than flipping the
 * tapped image in place. selectedVehicleId is the state every handler shares; reset clears the
 * stored record and redraws the same way.
 */
package com.braromex.safeapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braromex.safeapp.R;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.helpers.AppHelper;
import com.braromex.safeapp.helpers.PreferenceManager;
import com.braromex.safeapp.models.CheckListModel;
import com.braromex.safeapp.models.VehiclesModel;

import io.realm.RealmList;

public class ChecklistFragment extends Fragment {
    /**
     * Font names passed to AppHelper.getTypeFace. Bold is used for titles and section headings,
     * medium for item text.
     */
    private static final String FONT_ROBOTOBOLD = "Roboto-Bold";
    private static final String FONT_ROBOTOMEDIUM = "Roboto-Medium";

    // Keys of the check list fields stored per vehicle
    private static final String IMG_CHECK_TRAILER_CONNECTION = "img_check_trailer_connection";
    /**
     * Each key reaches DatabaseManager.saveCheckListModel only through updateState, paired with
     * the new value; the stored field it names is chosen inside DatabaseManager.
     */
    private static final String IMG_CHECK_LOAD = "img_check_load";
    private static final String IMG_CHECK_TIRES = "img_check_tires";
    private static final String IMG_CHECK_LIGHTS = "img_check_lights";
    private static final String IMG_CHECK_TRAILER_BRAKES = "img_check_trailer_brakes";
    private static final String IMG_CHECK_MIRRORS = "img_check_mirrors";

    /**
     * Root of the inflated layout; initializerView also takes its context to read the saved
     * vehicle position.
     */
    View mView;
    /**
     * Realm id of the vehicle whose checklist is shown and edited, not its list position. It stays
     * 0 when no vehicle is stored, and every database call in this class passes it.
     */
    private int selectedVehicleId = 0;

    public static ChecklistFragment newInstance() {
        return new ChecklistFragment();
    }

    @Override
    public @Nullable
    View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The base result is discarded; the view returned is always the one inflated next.
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.fragment_checklist, container, false);
        // Binding must come before initializerView, since every annotated view field is null until
        // ButterKnife assigns it from mView.
        ButterKnife.bind(this, mView);
        initializerView();
        return mView;
    }

    private void initializerView() {

        sv.setVerticalScrollBarEnabled(false);
        sv.setHorizontalScrollBarEnabled(false);

        // Each call asks AppHelper for the typeface again by name: bold for the title, the reset
        // button and most labels, medium for four item lines.
        textChecklistTitle.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        btnReset.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));

        text_sub_2.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_vehicle_1.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_vehicle_2.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_vehicle_3.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_vehicle_4.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));

        text_sub_3.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_weight.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_distance.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_all.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));

        text_sub_4.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_tires.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOMEDIUM));

        text_sub_5.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_lights.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOMEDIUM));

        text_sub_6.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_trailer_if_brake.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOMEDIUM));

        text_sub_7.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOBOLD));
        text_verify_side_view.setTypeface(AppHelper.getTypeFace(getActivity(), FONT_ROBOTOMEDIUM));

        RealmList<VehiclesModel> vehicles_model = DatabaseManager.getAllVehicle();

        // With at least one vehicle, the saved preference position indexes the list. For example,
        // position 2 selects the third vehicle, and its realm id, not 2, becomes
        // selectedVehicleId. A position at or beyond the list size throws in get.
        if (vehicles_model.size() > 0) {
            selectedVehicleId = vehicles_model.get(PreferenceManager.getPositionID(mView.getContext())).getnRealmId();
            setCheckList();
        } else {
            // With no vehicle, nothing is read from the database: all six images show unselected
            // and selectedVehicleId keeps 0.
            initCheckBox();
        }
    }

    /**
     * All six rows land here and are told apart by view id. The decision uses the stored model,
     * not the image on screen: if tires are stored true, updateState(false, IMG_CHECK_TIRES) runs,
     * and once the save succeeds the tires image turns unselected.
     */
    @OnClick({R.id.rl_image_check_2, R.id.rl_image_check_3, R.id.rl_image_check_4, R.id.rl_image_check_5, R.id.rl_image_check_6, R.id.rl_image_check_7})
    public void onClickCheck(View view) {

        // Fetched fresh on each tap; if no model exists for selectedVehicleId, the null result
        // throws on the getter calls below.
        CheckListModel checkListModel = DatabaseManager.getCheckListModelByVehicleId(selectedVehicleId);

        switch (view.getId()) {

            case R.id.rl_image_check_2: {

                if (checkListModel.isTrailerConnection()) {
                    updateState(false, IMG_CHECK_TRAILER_CONNECTION);
                } else {
                    updateState(true, IMG_CHECK_TRAILER_CONNECTION);
                }

            }
            break;
            case R.id.rl_image_check_3: {
                if (checkListModel.isLoad()) {
                    updateState(false, IMG_CHECK_LOAD);
                } else {
                    updateState(true, IMG_CHECK_LOAD);
                }

            }
            break;
            case R.id.rl_image_check_4: {
                if (checkListModel.isTires()) {
                    updateState(false, IMG_CHECK_TIRES);
                } else {
                    updateState(true, IMG_CHECK_TIRES);
                }

            }
            break;
            case R.id.rl_image_check_5: {
                if (checkListModel.isLights()) {
                    updateState(false, IMG_CHECK_LIGHTS);
                } else {
                    updateState(true, IMG_CHECK_LIGHTS);
                }

            }
            break;
            case R.id.rl_image_check_6: {

                if (checkListModel.isTrailerBrakes()) {
                    updateState(false, IMG_CHECK_TRAILER_BRAKES);
                } else {
                    updateState(true, IMG_CHECK_TRAILER_BRAKES);
                }
            }
            break;
            case R.id.rl_image_check_7: {

                if (checkListModel.isMirrors()) {
                    updateState(false, IMG_CHECK_MIRRORS);
                } else {
                    updateState(true, IMG_CHECK_MIRRORS);
                }
            }
            break;

            default:
                break;
        }

    }

    /**
     * The images are redrawn only when the save reports true. On false the screen keeps its
     * previous state and nothing is retried.
     */
    public void updateState(Boolean check, String key) {

        if (DatabaseManager.saveCheckListModel(selectedVehicleId, key, check)) {
            setCheckList();
        }
    }

    /**
     * Sets all six images to unselected without touching storage; initializerView calls it when no
     * vehicle exists.
     */
    public void initCheckBox() {

        img_check_trailer_connection.setImageResource(R.drawable.unselected);
        img_check_load.setImageResource(R.drawable.unselected);
        img_check_tires.setImageResource(R.drawable.unselected);
        img_check_lights.setImageResource(R.drawable.unselected);
        img_check_trailer_brakes.setImageResource(R.drawable.unselected);
        img_check_mirrors.setImageResource(R.drawable.unselected);
    }

    /**
     * Redraws all six images from the stored model of selectedVehicleId. A null model throws here.
     */
    public void setCheckList() {

        // One read covers all six images, and each is set by its own independent branch, so an
        // item's image depends only on its stored flag.
        CheckListModel checkListModel = DatabaseManager.getCheckListModelByVehicleId(selectedVehicleId);

        if (checkListModel.isTrailerConnection()) {
            img_check_trailer_connection.setImageResource(R.drawable.selected);
        } else {
            img_check_trailer_connection.setImageResource(R.drawable.unselected);
        }

        if (checkListModel.isLoad()) {
            img_check_load.setImageResource(R.drawable.selected);
        } else {
            img_check_load.setImageResource(R.drawable.unselected);
        }

        if (checkListModel.isTires()) {
            img_check_tires.setImageResource(R.drawable.selected);
        } else {
            img_check_tires.setImageResource(R.drawable.unselected);
        }

        if (checkListModel.isLights()) {
            img_check_lights.setImageResource(R.drawable.selected);
        } else {
            img_check_lights.setImageResource(R.drawable.unselected);
        }

        if (checkListModel.isTrailerBrakes()) {
            img_check_trailer_brakes.setImageResource(R.drawable.selected);
        } else {
            img_check_trailer_brakes.setImageResource(R.drawable.unselected);
        }

        if (checkListModel.isMirrors()) {
            img_check_mirrors.setImageResource(R.drawable.selected);
        } else {
            img_check_mirrors.setImageResource(R.drawable.unselected);
        }
    }

    /**
     * Clears the stored checklist of selectedVehicleId and redraws from the cleared record. If the
     * reset reports false, the images stay as they were.
     */
    @OnClick(R.id.btn_reset)
    public void onClickReset(View view) {
        if (DatabaseManager.resetCheckListModelByVehicleId(selectedVehicleId)) {
            setCheckList();
        }

    }

    /**
     * The fields below are assigned by ChecklistFragment_ViewBinding and set back to null by its
     * unbind. ButterKnife needs them non-private, and they are null before bind and after unbind.
     */
    @BindView(R.id.btn_reset)
    Button btnReset;

    @BindView(R.id.text_checklist_title)
    TextView textChecklistTitle;

    @BindView(R.id.text_sub_2)
    TextView text_sub_2;

    @BindView(R.id.text_verify_vehicle_1)
    TextView text_verify_vehicle_1;

    @BindView(R.id.text_verify_vehicle_2)
    TextView text_verify_vehicle_2;

    @BindView(R.id.text_verify_vehicle_3)
    TextView text_verify_vehicle_3;

    @BindView(R.id.text_verify_vehicle_4)
    TextView text_verify_vehicle_4;

    @BindView(R.id.text_sub_3)
    TextView text_sub_3;

    @BindView(R.id.text_verify_weight)
    TextView text_verify_weight;

    @BindView(R.id.text_verify_distance)
    TextView text_verify_distance;

    @BindView(R.id.text_verify_all)
    TextView text_verify_all;

    @BindView(R.id.text_sub_4)
    TextView text_sub_4;

    @BindView(R.id.text_verify_tires)
    TextView text_verify_tires;

    @BindView(R.id.text_sub_5)
    TextView text_sub_5;

    @BindView(R.id.text_lights)
    TextView text_lights;

    @BindView(R.id.text_sub_6)
    TextView text_sub_6;

    @BindView(R.id.text_trailer_if_brake)
    TextView text_trailer_if_brake;

    @BindView(R.id.text_sub_7)
    TextView text_sub_7;

    @BindView(R.id.text_verify_side_view)
    TextView text_verify_side_view;


    /**
     * The six check images, one per stored item, are the only views whose content changes after
     * creation; setCheckList and initCheckBox write them.
     */
    @BindView(R.id.img_check_trailer_connection)
    ImageView img_check_trailer_connection;

    @BindView(R.id.img_check_load)
    ImageView img_check_load;

    @BindView(R.id.img_check_tires)
    ImageView img_check_tires;

    @BindView(R.id.img_check_lights)
    ImageView img_check_lights;

    @BindView(R.id.img_check_trailer_brakes)
    ImageView img_check_trailer_brakes;

    @BindView(R.id.img_check_mirrors)
    ImageView img_check_mirrors;

    @BindView(R.id.scrollview_checklist)
    ScrollView sv;
}
