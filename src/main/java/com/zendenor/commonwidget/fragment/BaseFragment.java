/*
 * Base fragment that, on creation, passes the host activity, the tag A_PV and the concrete
 * subclass's simple name to UmentUtils.onEvent before normal Fragment setup.
 */
package com.zendenor.commonwidget.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.zendenor.commonwidget.utils.UmentUtils;

public class BaseFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        UmentUtils.onEvent(getActivity(), "A_PV", getClass().getSimpleName());
        super.onCreate(savedInstanceState);
    }
}
