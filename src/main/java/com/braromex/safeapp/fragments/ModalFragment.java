/*
 * Shows a dialog for entering a vehicle and trailer name pair, either as a new entry or as an edit
 * of an existing one. newInstance stores the names and id in the fragment's arguments, and
 * onCreate copies them into fields. onCreateDialog then builds an AlertDialog with the inputs
 * prefilled and a title chosen by whether the id is 0. Leaving an empty input shows an error, but
 * only the Save button's check decides whether saving goes ahead. That click handler is attached
 * once the dialog is shown, so a refused save leaves the dialog open. A valid save passes the
 * names and id to the host through ModalFragmentListener, and onAttach requires the host context
 * to implement that interface.
 */
package com.braromex.safeapp.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.braromex.safeapp.R;
import com.braromex.safeapp.helpers.AppHelper;

public class ModalFragment extends DialogFragment{


    /**
     * These keys link newInstance, which writes the arguments, to onCreate, which reads them back.
     */
    private static final String ARG_VEHICLE = "VEHICLE";
    private static final String ARG_TRAILER = "TRAILER";
    private static final String ARG_ID = "ID";

    private String vehicle;
    private String trailer;
    /**
     * An id of 0 means a new entry. It picks the title text and is reset to 0 after a save.
     */
    private int vehicleId=0;

    private EditText inputVehicle;
    private EditText inputTrailer;

    //Listener to send data back to class which created this Fragment
    private ModalFragmentListener listener;

    public ModalFragment() {
        // Required empty public constructor
    }

    /**
     * Values travel through the arguments Bundle rather than constructor parameters, so a fragment
     * rebuilt by the platform still gets them.
     */
    public static ModalFragment newInstance(String vehicle, String trailer, int id) {

        ModalFragment fragment = new ModalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_VEHICLE, vehicle);
        args.putString(ARG_TRAILER, trailer);
        args.putInt(ARG_ID,id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the names stay null and the id stays 0, so the dialog opens blank in
        // new-entry mode.
        if (getArguments() != null) {
            vehicle = getArguments().getString(ARG_VEHICLE);
            trailer = getArguments().getString(ARG_TRAILER);
            vehicleId = getArguments().getInt(ARG_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //Use the Builder class for convenient dialog construction

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // The layout is inflated with no parent, because the dialog supplies the container through
        // setView.
        final View view = inflater.inflate(R.layout.fragment_modal,null);
        inputVehicle = view.findViewById(R.id.input_vehicle);
        inputTrailer = view.findViewById(R.id.input_trailer);

        TextView textNewVehicle = view.findViewById(R.id.text_new_vehicle);

        // A null or empty name leaves its input blank instead of prefilled.
        if(vehicle != null && !vehicle.isEmpty())
            inputVehicle.setText(vehicle);
        if(trailer != null && !trailer.isEmpty())
            inputTrailer.setText(trailer);
        //Typeface Configuration
        inputVehicle.setTypeface(AppHelper.getTypeFace(getActivity(),"Roboto-Medium"));
        inputTrailer.setTypeface(AppHelper.getTypeFace(getActivity(),"Roboto-Medium"));
        textNewVehicle.setTypeface(AppHelper.getTypeFace(getActivity(),"Roboto-Medium"));
        inputVehicle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // This check uses isEmpty without trim, so a name made only of spaces passes here;
                // validateText rejects it on save.
                if (!hasFocus && inputVehicle.getText().toString().isEmpty()){
                    inputVehicle.setError(getString(R.string.text_error_1));
                    AppHelper.CustomToast(getContext(),"Vehicle is empty.");
                }
            }
        });
        inputTrailer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && inputTrailer.getText().toString().isEmpty()){
                    inputTrailer.setError(getString(R.string.text_error_1));
                    AppHelper.CustomToast(getContext(),"Trailer is empty.");
                }
            }
        });

        // An id of 0 shows the new-vehicle title; any other id shows the edit title.
        if(vehicleId == 0)
            textNewVehicle.setText(R.string.text_new_vehicle);
        else
            textNewVehicle.setText(R.string.text_edit_vehicle);

        //Create Dialog Content
        builder
                .setView(view)

                //Configure Save Button: its click is set once the dialog shows, so that a refused
                //save keeps the dialog and the typed names open
                .setPositiveButton(R.string.btn_save, null)

                //Configure Cancel Button
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog without calling the listener.
                        getDialog().cancel();
                    }
                });

        // The positive button is looked up in the show listener, because that is when the dialog's
        // button views exist.
        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String vehicle = inputVehicle.getText().toString();
                String trailer = inputTrailer.getText().toString();
                // The listener is called, and the dialog closed, only when both names pass
                // validation.
                if(validateText(vehicle,trailer)) {
                    // The listener gets the id so the host can tell a new entry (0) from an edit.
                    listener.onDialogSave(ModalFragment.this,vehicle, trailer,vehicleId);
                    // The id is reset so a later save from this same fragment counts as a new
                    // entry.
                    vehicleId=0;
                    dialog.dismiss();
                }
            }
        }));
        return dialog;
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        // The host context is cast here; if it does not implement the interface, the error is
        // rethrown with a message naming it.
        try {
            //Instantiate the ModalFragmentListener interface to send data back to calling class
            listener = (ModalFragmentListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString()+" must implement ModalFragmentListener");

        }
    }

    /**
     * Implemented by the host activity, which receives the saved names and id.
     */
    public interface ModalFragmentListener{
        void onDialogSave(DialogFragment dialog, String vehicle, String trailer,int vehicleId);
    }

    public boolean validateText(String vehicle, String trailer){
        // The vehicle is checked first, so when both names are blank only the vehicle error and
        // toast appear.
        if(vehicle.trim().isEmpty()){
            AppHelper.CustomToast(getContext(),"Vehicle is empty.");
            inputVehicle.setError(getString(R.string.text_error_1));
            return  false;
        }else{
            // Names containing only spaces count as empty here because of the trim.
            if(trailer.trim().isEmpty()){
                AppHelper.CustomToast(getContext(),"Trailer is empty.");
                inputTrailer.setError(getString(R.string.text_error_1));
                return false;
            }
        }
        // Returns true only when both trimmed names are non-empty.
        return  true;
    }

    
}
