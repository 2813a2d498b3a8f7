/*
 * Inflates the contact layout, binds its three text views and turns each view's text into tappable
 * links of one kind only.
 */
package com.braromex.safeapp.fragments;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braromex.safeapp.R;

/**
 * Contact screen. The phone number, mail address and web address open their apps when tapped.
 */
public class ContactFragment extends Fragment {

    @BindView(R.id.contact_phone) TextView contact_phone;
    @BindView(R.id.contact_mail) TextView contact_mail;
    @BindView(R.id.contact_url) TextView contact_url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_contact, container, false);
        // Binding must run before Linkify, because the three fields stay null until ButterKnife
        // fills them from contentView.
        ButterKnife.bind(this, contentView);
        // Each call scans only for its own mask, so text in the view that does not match stays
        // plain.
        Linkify.addLinks(contact_phone, Linkify.PHONE_NUMBERS);
        Linkify.addLinks(contact_mail, Linkify.EMAIL_ADDRESSES);
        Linkify.addLinks(contact_url, Linkify.WEB_URLS);
        return contentView;
    }
}
