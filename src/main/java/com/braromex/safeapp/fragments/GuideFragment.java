/*
 * Shows the guide's opening page. A skip control closes the guide, and a watch control opens a
 * fixed video address through an ACTION_VIEW intent.
 */
package com.braromex.safeapp.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braromex.safeapp.R;
import com.braromex.safeapp.activities.MainActivity;

public class GuideFragment extends Fragment {

    @BindView(R.id.skip_guide) TextView skip_guide;

    /**
     * Opened by watchVideo; if no installed app can handle an ACTION_VIEW of it, startActivity
     * throws ActivityNotFoundException.
     */
    static final String STR_LINK_VIDEO = "https://youtu.be/ABNtxJTER1A";

    public GuideFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_guide, container, false);
        // Must come before the skip listener is set, since skip_guide stays null until this
        // binding fills it.
        ButterKnife.bind(this, contentView);
        skip_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As GuideActivity.FinishActivity does, a guide opened from "Splash" opens
                // MainActivity before it closes; one opened from "Help" just returns.
                if ("Splash".equals(getActivity().getIntent().getStringExtra("fromActivity"))) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                }
                // Finishing runs in both cases, so the guide activity is closed whichever screen
                // opened it.
                getActivity().finish();
            }
        });
        return contentView;
    }

    @OnClick(R.id.watch_video)
    void watchVideo() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STR_LINK_VIDEO));
        startActivity(intent);
    }

}
