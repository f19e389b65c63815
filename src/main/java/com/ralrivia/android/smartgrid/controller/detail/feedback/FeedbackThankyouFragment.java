/*
 * Displays the static feedback_thank_you layout and does nothing else: it has no arguments,
 * listeners or state, and unlike the other steps it extends the plain Fragment class.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartwp.R;

public class FeedbackThankyouFragment extends Fragment {


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.feedback_thank_you, container, false);
    }
}
