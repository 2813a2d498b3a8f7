/*
 * Shows a dialog with a title and a drawable image scaled to the dialog's width, and closes it
 * from a button. newInstance stores the title and image resource as fragment arguments, and
 * onCreate reads them back. onCreateDialog then inflates the layout, binds the view fields, fills
 * them and sizes the image. The bound fields are valid only between that bind and the unbind in
 * onDestroyView.
 */
package com.braromex.safeapp.fragments;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.braromex.safeapp.R;
import com.braromex.safeapp.helpers.AppHelper;

public class DetailModalFragment extends DialogFragment {

    @BindView(R.id.img_detail)
    ImageView imgDetail;

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.btn_detail_modal_close)
    Button btnClose;

    @BindView(R.id.rl_modal)
    RelativeLayout rl_modal;

    private Dialog mDialog;

    private static final String ARG_TITLE = "TITLE";
    private static final String ARG_IMAGE_RESOURCE = "IMAGE_RESOURCE";

    private String title;
    private int imgResource;

    private Unbinder unbinder;

    public DetailModalFragment() {
    }

    /**
     * Putting the values in the arguments Bundle rather than in fields lets the framework hand
     * them back when it recreates the fragment.
     */
    public static DetailModalFragment newInstance(String title, int imgResource) {
        DetailModalFragment fragment = new DetailModalFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putInt(ARG_IMAGE_RESOURCE, imgResource);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, title stays null and imgResource stays 0.
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            imgResource = getArguments().getInt(ARG_IMAGE_RESOURCE);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The throwaway LinearLayout lets the root's layout parameters be resolved without
        // attaching the view. Passing false leaves attaching to setContentView below.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_detail_modal, new LinearLayout(getActivity()), false);
        // Binding must come before any use of textTitle, imgDetail, btnClose or rl_modal, which
        // are null until then.
        unbinder = ButterKnife.bind(this, view);

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);

        // A null or empty title leaves whatever text the layout already gives the title view.
        if (title != null && !title.isEmpty()) {
            textTitle.setText(title);
        }

        setupImageSize(view);

        imgDetail.setImageResource(imgResource);
        mDialog = dialog;

        setTypeFaces();
        return dialog;
    }

    public void setupImageSize(View v) {
        // Only read the image bounds to get its aspect ratio
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), imgResource, options);
        // Height over width, e.g. a 1600×900 image gives 900 / 1600 = 0.5625.
        final float yPro = (float) options.outHeight / options.outWidth;
        // The container has no width until it is laid out, so the height is set from a layout
        // callback. Only a changed height asks for a new layout, else each layout would ask for
        // the next one.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Adding 0.50001 before truncating rounds to the nearest pixel. With yPro 0.5625,
                // a width of 720 gives 405.50001 → 405 and a width of 721 gives 406.06 → 406.
                int height = (int) (rl_modal.getWidth() * yPro + 0.50001);
                if (imgDetail.getLayoutParams().height != height) {
                    imgDetail.getLayoutParams().height = height;
                    imgDetail.requestLayout();
                }
            }
        });
    }

    @OnClick(R.id.btn_detail_modal_close)
    public void onClickCloseModal() {
        // Uses the dialog kept in onCreateDialog. The binding's click listener on the close button
        // calls this.
        mDialog.dismiss();
    }

    private void setTypeFaces(){
        textTitle.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
        btnClose.setTypeface(AppHelper.getTypeFace(getActivity(), "Roboto-Bold"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. A second call on the same unbinder throws.
        unbinder.unbind();
    }
}
