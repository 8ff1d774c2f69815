package com.example.cx.psofficialvisitor.fragment.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.cx.psofficialvisitor.R;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends Fragment {
    CircleImageView ivMyPhot;
    TextView tvMyName;
    View dotView;
    TextView mydoctorprivate;
    TextView mydoctor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onClick(View view) {
    }
}
