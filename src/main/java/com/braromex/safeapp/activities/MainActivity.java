package com.braromex.safeapp.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.braromex.safeapp.R;
import com.braromex.safeapp.app.AppConstants;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.fragments.ChecklistFragment;
import com.braromex.safeapp.fragments.ContactFragment;
import com.braromex.safeapp.fragments.ModalFragment;
import com.braromex.safeapp.fragments.QuestionFragment;
import com.braromex.safeapp.fragments.SetupFragment;
import com.braromex.safeapp.models.Pusher;
import com.braromex.safeapp.models.VehiclesModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the Setup, Checklist, Help and Contact screens in frame_layout, one tab button each.
 */
public class MainActivity extends AppCompatActivity implements ModalFragment.ModalFragmentListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.tab_setup).setOnClickListener(v -> showFragment(SetupFragment.newInstance()));
        findViewById(R.id.tab_checklist).setOnClickListener(v -> showFragment(ChecklistFragment.newInstance()));
        findViewById(R.id.tab_help).setOnClickListener(v -> showFragment(new QuestionFragment()));
        findViewById(R.id.tab_contact).setOnClickListener(v -> showFragment(new ContactFragment()));

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_layout, SetupFragment.newInstance())
                    .commit();
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .commit();
    }

    /**
     * An id of 0 adds a new vehicle, any other id renames that vehicle. SetupFragment shows the
     * result, or a failure toast when the model is null.
     */
    @Override
    public void onDialogSave(DialogFragment dialog, String vehicle, String trailer, int vehicleId) {
        VehiclesModel vehiclesModel = DatabaseManager.addNewVehicle(vehicle, trailer, vehicleId);
        String action = vehicleId == 0 ? AppConstants.EVENT_BUS_ADD_VEHICLE : AppConstants.EVENT_BUS_EDIT_VEHICLE;
        EventBus.getDefault().post(new Pusher(action, vehiclesModel));
    }
}
