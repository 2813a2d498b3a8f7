/*
 * Shows a list of vehicles as swipeable rows in a RecyclerView and turns row actions into EventBus
 * messages. The list handed to the constructor is changed in place by the add, update and remove
 * methods, and each of them also notifies the view. Every bind wires the row's delete, edit and
 * tap handlers to the vehicle shown. Delete removes the vehicle from the database and the list and
 * then posts an event, while edit and tap only post Pusher events. The row whose position matches
 * the one read from PreferenceManager hides its delete button.
 */
package com.braromex.safeapp.adapters;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.braromex.safeapp.R;
import com.braromex.safeapp.app.AppConstants;
import com.braromex.safeapp.app.DatabaseManager;
import com.braromex.safeapp.helpers.AppHelper;
import com.braromex.safeapp.helpers.PreferenceManager;
import com.braromex.safeapp.models.Pusher;
import com.braromex.safeapp.models.VehiclesModel;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

public class VehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so addItem, updateItem and removeItem also change the
     * caller's list.
     */
    private RealmList<VehiclesModel> mVehiclesModel = null;
    /**
     * Tracks the open or closed state of each swipe row under the key given in onBindViewHolder.
     */
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    public VehicleAdapter(RealmList<VehiclesModel> mVehiclesModel) {
        this.mVehiclesModel = mVehiclesModel;
    }

    // Function for adding an item to the list
    public void addItem(VehiclesModel vehiclesModel) {
        mVehiclesModel.add(vehiclesModel);
        notifyDataSetChanged();
    }

    /**
     * Replaces the vehicle at a known position and redraws only that row; a position outside the
     * list makes set throw.
     */
    public void updateItem(int position,VehiclesModel vehiclesModel) {
        mVehiclesModel.set(position,vehiclesModel);
        notifyItemChanged(position);
    }

    /**
     * Replaces the first vehicle whose nRealmId equals the argument's and redraws that row; if no
     * row matches, nothing changes.
     */
    public void updateItem(VehiclesModel vehiclesModel) {
        for (int i=0; i < mVehiclesModel.size(); i++){
            if(mVehiclesModel.get(i).getnRealmId() == vehiclesModel.getnRealmId()){
                mVehiclesModel.set(i,vehiclesModel);
                notifyItemChanged(i);
                break;
            }
        }

    }

    // Function for deleting an item of the list
    public void removeItem(int position) {
        // Only the removed position is notified, so rows below keep their old bound position until
        // rebound, which is why the click handlers read getAdapterPosition instead.
        mVehiclesModel.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * saveStates and restoreStates pass the swipe states to and from a Bundle so open rows survive
     * the host being recreated; restoreStates expects a Bundle that saveStates filled.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vehicles, parent, false);
        return new VehicleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VehicleViewHolder) {
            VehicleViewHolder vehicleViewHolder = (VehicleViewHolder) holder;
            final VehiclesModel data = mVehiclesModel.get(position);

            // The row at the position stored through PreferenceManager cannot be deleted, so its
            // button is hidden but keeps its space; the else branch is needed because a recycled
            // holder keeps the visibility of its previous row.
            if(position == PreferenceManager.getPositionID(vehicleViewHolder.rl_main.getContext())){
                vehicleViewHolder.btn_delete.setVisibility(View.INVISIBLE);
            } else {
                vehicleViewHolder.btn_delete.setVisibility(View.VISIBLE);
            }

            // Swipe state is keyed by the vehicle's id text, e.g. "2", so it follows the vehicle
            // when rows shift.
            binderHelper.bind(vehicleViewHolder.row_vehicle_item, Integer.toString(data.getnRealmId()));
            // Called on every bind, so the listeners always capture the vehicle this holder
            // currently shows.
            vehicleViewHolder.bind(data);
            // For example, vehicle "Truck" with trailer "Camper" shows "Truck + Camper".
            vehicleViewHolder.setTitle(data.getStrVehicle()+" + "+data.getStrTrailer());
        }
    }

    @Override
    public int getItemCount() {
        if (mVehiclesModel.size() > 0) {
            return mVehiclesModel.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row views, which ButterKnife fills through the generated binding class when the
     * holder is created.
     */
    public class VehicleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_vehicle)
        TextView textVehicle;

        @BindView(R.id.rl_main)
        RelativeLayout rl_main;

        @BindView(R.id.row_vehicle_item)
        SwipeRevealLayout row_vehicle_item;

        @BindView(R.id.btn_delete)
        Button btn_delete;

        @BindView(R.id.btn_edit)
        Button btn_edit;

        public VehicleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, since it uses textVehicle.
            setTypeFaces();


        }

        private void setTypeFaces() {
            textVehicle.setTypeface(AppHelper.getTypeFace(itemView.getContext(), "Roboto-Bold"));
        }

        public void bind(final VehiclesModel data) {
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row leaves the list only if the database delete succeeded, but the event
                    // is posted in both cases with the vehicle that was bound.
                    if(DatabaseManager.deleteVehicle(data)){
                        AppHelper.CustomToast(itemView.getContext(),"The data was successfully deleted.");
                        removeItem(VehicleViewHolder.this.getAdapterPosition());
                    } else {
                        AppHelper.CustomToast(itemView.getContext(),"Delete failed");
                    }
                    EventBus.getDefault().post(new Pusher(AppConstants.EVENT_BUS_DEL_VEHICLE,data));
                }
            });

            btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new Pusher(AppConstants.EVENT_BUS_UPDATE_VEHICLE,data));
                }
            });

            rl_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {  Log.e("TAG", "ss" + VehicleViewHolder.this.getAdapterPosition());
                    // Posts the tapped row's current position with its vehicle, then rebinds every
                    // row so each delete button's visibility is checked again against the stored
                    // position.
                    EventBus.getDefault().post(new Pusher(AppConstants.EVENT_BUS_SELECTED_VEHICLE_POSITION,VehicleViewHolder.this.getAdapterPosition(),data));
                    notifyDataSetChanged();
                }
            });
        }

        void setTitle(String title) {
            textVehicle.setText(title);
        }

    }
}
