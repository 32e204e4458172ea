package com.zendenor.ihr.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.common.base.mvpbase.MvpContractActivity;
import com.common.bean.MapLocation;
import com.common.file.Profile;
import com.zendenor.ihr.R;
import com.zendenor.ihr.citypicker.citypickerutils.PinyinUtils;
import com.zendenor.ihr.citypicker.contract.CityPickerContract;
import com.zendenor.ihr.citypicker.db.CityListManager;
import com.zendenor.ihr.citypicker.model.CityListData;
import com.zendenor.ihr.citypicker.presenter.CityPickerPresenter;
import com.zendenor.ihr.citypicker.view.WrapHeightGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市选择：首项为定位城市，其余按拼音首字母分组。选中后以 "obj"（CityListData）返回。
 */
public class CityPickerActivity extends MvpContractActivity<CityPickerContract.IPresenter> implements CityPickerContract.IView, AMapLocationListener {
    public static final String KEY_PICKED_CITY = "obj";

    private List<CityListData> mCities = new ArrayList<>();
    private CityAdapter mAdapter;
    private AMapLocationClient mLocationClient;
    /**
     * 定位状态文字：定位中 / 定位失败；定位成功后显示定位城市名
     */
    private String mLocateState = "定位中...";

    public static void invoke(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CityPickerActivity.class), requestCode);
    }

    @Override
    public CityPickerContract.IPresenter getPresenter() {
        return new CityPickerPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected String initTitle() {
        return "选择城市";
    }

    @Override
    public void initView() {
        try {
            mCities = CityListManager.init().getAllCities();
        } catch (Exception e) {
            e.printStackTrace();
            mCities = Collections.singletonList(new CityListData("定位", "00", "00", "0"));
        }
        ListView cityListView = getView(R.id.cityListView);
        mAdapter = new CityAdapter();
        cityListView.setAdapter(mAdapter);
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    back(mCities.get(position));
                }
            }
        });
        startLocation();
    }

    private void startLocation() {
        mLocateState = "定位中...";
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        try {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(getApplicationContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setOnceLocation(true);
                mLocationClient.setLocationOption(option);
                mLocationClient.setLocationListener(this);
            }
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
            mLocateState = "定位失败";
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            CityListManager.init().setLocation(aMapLocation);
            MapLocation location = Profile.get().getMapLocation();
            mLocateState = location != null && location.getCityName() != null ? location.getCityName() : "定位失败";
        } else {
            mLocateState = "定位失败";
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 点击定位城市：已定位则返回定位城市，否则重新定位
     */
    private void onLocateClick() {
        MapLocation location = Profile.get().getMapLocation();
        if (location != null && location.getCityCode() != null && location.getCityName() != null) {
            back(new CityListData(location.getCityName(), location.getCityCode(), location.getCityparentCode(), ""));
        } else {
            startLocation();
        }
    }

    private void back(CityListData city) {
        Intent data = new Intent();
        data.putExtra(KEY_PICKED_CITY, city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    private String getLetter(int position) {
        return PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());
    }

    private class CityAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mCities.size();
        }

        @Override
        public CityListData getItem(int position) {
            return mCities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.item_city_picker_locate, parent, false);
                }
                ((TextView) convertView.findViewById(R.id.cityLetter)).setText(getLetter(0));
                WrapHeightGridView grid = (WrapHeightGridView) convertView.findViewById(R.id.locateGrid);
                grid.setAdapter(new ArrayAdapter<>(CityPickerActivity.this, R.layout.item_city_picker_grid, Collections.singletonList(mLocateState)));
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        onLocateClick();
                    }
                });
                return convertView;
            }
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_city_picker_city, parent, false);
            }
            String letter = getLetter(position);
            TextView letterTv = (TextView) convertView.findViewById(R.id.cityLetter);
            letterTv.setText(letter);
            // 分组标题只在首字母变化处显示
            letterTv.setVisibility(letter.equals(getLetter(position - 1)) ? View.GONE : View.VISIBLE);
            ((TextView) convertView.findViewById(R.id.cityName)).setText(mCities.get(position).getName());
            return convertView;
        }
    }
}
