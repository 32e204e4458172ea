/*
 * Full-screen confirmation dialog for logging out. The exit button clears the login session and
 * closes the host screen, and the cancel button only dismisses the dialog.
 */
package com.zendenor.ihr.userInfo.settingData.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.LogInBiz;

public class ExitDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    private TextView exitTv;
    private TextView cancelTv;

    public ExitDialog() {
        setStyle(R.style.MainStyle, R.style.fullScreenDialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view stored in onCreateView is used here because the fragment lifecycle calls
        // onCreateView before onActivityCreated, so the field is already set.
        exitTv = (TextView) view.findViewById(R.id.exitTv);
        cancelTv = (TextView) view.findViewById(R.id.cancelTv);

        exitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exitTv:
                onLogOutAccount();
                break;
            case R.id.cancelTv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The session is cleared before MyApp.app.doLogIn is called. Then the dialog is dismissed and
     * its host activity is finished as well.
     */
    private void onLogOutAccount() {
        LogInBiz.onLogout();
        MyApp.app.doLogIn();
        dismiss();
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_exit, null);
        return view;
    }
}
