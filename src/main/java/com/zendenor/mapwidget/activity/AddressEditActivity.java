/*
 * Lets the user add a free-text detail to an address picked elsewhere, then returns that choice to
 * the caller as an activity result. The picked address arrives either as a Tip from a search or as
 * a PoiItem from the nearby list, and onCreate records which one in isFromSearchFlag. Tapping the
 * selected-address row returns the address alone with its coordinate point. The title bar's right
 * button returns the address with the typed detail appended, plus the original Tip or PoiItem,
 * each under its own result code.
 */
package com.zendenor.mapwidget.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;
import com.zendenor.mapwidget.R;
import com.zendenor.mapwidget.utils.MapContants;
import com.zendenor.mapwidget.utils.Utils;

public class AddressEditActivity extends BaseActivity_DuedTitlebar {

    private String selectedAddress;
    private Tip tip;
    private PoiItem poiItem;
    private EditText editText;
    private TextView textNumView;
    private boolean isFromSearchFlag = false;
    private TextView selectedAddressTextView;

    private LinearLayout baseLayout;
    private RelativeLayout selectedLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before super.onCreate, because the title-bar parent looks
        // up leftButton, rightButton and Title_TextView in that call and would get null views
        // without it.
        setContentView(R.layout.activity_address_edit);
        super.onCreate(savedInstanceState);

        // The search extra is checked first; if neither extra is present, tip, poiItem and
        // selectedAddress stay null.
        if (getIntent().hasExtra(MapContants.MAP_SELECTED_ADDRESS_SEARCH)) {
            tip = getIntent().getParcelableExtra(MapContants.MAP_SELECTED_ADDRESS_SEARCH);

            selectedAddress = tip.getAddress();
            isFromSearchFlag = true;
        } else if (getIntent().hasExtra(MapContants.MAP_SELECTED_ADDRESS_ROUND)) {
            poiItem = getIntent().getParcelableExtra(MapContants.MAP_SELECTED_ADDRESS_ROUND);
            // For a nearby POI the snippet is the address text that is shown and later put before
            // the typed detail.
            selectedAddress = poiItem.getSnippet();
            isFromSearchFlag = false;
        }

        initViews();

        initListeners();
    }

    private void initViews() {
        baseLayout = (LinearLayout) findViewById(R.id.base_layout);
        selectedLayout = (RelativeLayout) findViewById(R.id.selected_layout);
        editText = (EditText) findViewById(R.id.detailAddress);
        selectedAddressTextView = (TextView) findViewById(R.id.selected_address);
        textNumView = (TextView) findViewById(R.id.textNum);
        selectedAddressTextView.setText(selectedAddress);

        setTitleText(getString(R.string.company_address));
        setRightButtonText(getString(R.string.detail_address_save));
    }

    private void initListeners() {

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 300, e.g. 12 typed characters give "12/300";
                // this counter does not itself limit input.
                textNumView.setText(String.format("%d/300", s.length()));
            }
        });

        // Tapping the background only dismisses the keyboard.
        baseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyBoardActivity(AddressEditActivity.this);
            }
        });


        selectedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hideSoftKeyBoardActivity(AddressEditActivity.this);

                Intent intent = new Intent();
                // Returns the shown address without the typed detail, so anything typed in
                // editText is dropped on this path.
                intent.putExtra(MapContants.MAP_DETAIL_ADDRESS, selectedAddressTextView.getText().toString());
                // Adds the coordinate of whichever source object onCreate set; the Tip wins if
                // both are non-null.
                if (tip != null) {
                    intent.putExtra(MapContants.MAP_DETAIL_SEARCH_TIP_ADDRESS, tip.getPoint());
                } else if (poiItem != null) {
                    intent.putExtra(MapContants.MAP_DETAIL_SEARCH_TIP_ADDRESS, poiItem.getLatLonPoint());
                }

                // Result code 203 tells the caller this is the address-only choice.
                setResult(MapContants.MAP_SELECTED_ADDRESS_ALREADY_RESULT, intent);
                finish();
            }
        });
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

        // 选中的地址后面拼接用户输入的详细地址
        String detailAddress = selectedAddress + editText.getEditableText().toString();

        // Example: selected "Main St 8" and typed "Room 5" give "Main St 8Room 5", as no separator
        // is inserted.
        Intent intent = new Intent();
        intent.putExtra(MapContants.MAP_DETAIL_ADDRESS, detailAddress);

        // The search path returns the Tip with code 201 and the nearby path returns the PoiItem
        // under RESULT_VALUE with code 202, so the caller reads the key that matches the code.
        if (isFromSearchFlag) {
            intent.putExtra(MapContants.MAP_DETAIL_ADDRESS_TIP, tip);
            setResult(MapContants.MAP_SELECTED_ADDRESS_SEARCH_RESULT, intent);
        } else {
            intent.putExtra(MapContants.RESULT_VALUE, poiItem);
            setResult(MapContants.MAP_SELECTED_ADDRESS_ROUND_RESULT, intent);
        }

        finish();
    }
}
