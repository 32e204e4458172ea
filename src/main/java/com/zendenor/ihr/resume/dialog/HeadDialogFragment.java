package com.zendenor.ihr.resume.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendenor.ihr.R;

/**
 * 查看候选人头像大图，点击任意处关闭
 */
public class HeadDialogFragment extends DialogFragment implements View.OnClickListener {
    private static final String EXTRA_URL = "EXTRA_URL";

    public static HeadDialogFragment newInstance(String url) {
        HeadDialogFragment fragment = new HeadDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.fullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_head, container, false);
        SimpleDraweeView img = (SimpleDraweeView) view.findViewById(R.id.dialog_head_img);
        img.setImageURI(getArguments().getString(EXTRA_URL));
        view.setOnClickListener(this);
        img.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
