/*
 * Lets the user pick an address on an AMap map. It starts from a coordinate, city or address
 * passed in the intent and centers the map by reverse or forward geocoding through one shared
 * GeocodeSearch. Each time the camera stops, it searches for points of interest within 2000 m of
 * the map center and lists them under the map. Typing in the autocomplete box requests input tips
 * limited to cityCode, drops tips without an address or point, and lists the rest; tapping one
 * opens AddressEditActivity, whose result either finishes this screen or re-centers the map. Flags
 * such as mFirstTimeEnterMapFlag, mRoundItemClickFlag and isFirstPassAddressFlag each skip one
 * callback, so the order of calls matters.
 */
package com.zendenor.mapwidget.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zendenor.mapwidget.R;
import com.zendenor.mapwidget.adapter.RoundAddressSeekAdapter;
import com.zendenor.mapwidget.adapter.SearchAddressArrayAdapter;
import com.zendenor.mapwidget.utils.AMapUtil;
import com.zendenor.mapwidget.utils.UmentUtils;
import com.zendenor.mapwidget.utils.Utils;

import java.util.List;

/**
 * 功能描述： 首页地址选择页面
 */
public class HomeAddressSelectActivity extends BaseActivity_DuedTitlebar
        implements  TextWatcher, View.OnFocusChangeListener,
        TextView.OnEditorActionListener, AMapLocationListener, AMap.OnCameraChangeListener,
        LocationSource, DistrictSearch.OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener {

    /**
     * Set once in initLocationService from mapView; the map setup there is skipped while it is
     * null.
     */
    private AMap aMap;
    /**
     * Zoom level used at startup and for every re-centering animation after a geocode or reverse
     * geocode.
     */
    private static final int MAP_CAMERA_ZOOM_VALUE = 15;
    /**
     * Created lazily by showDialog and reused; both geocode callbacks dismiss it.
     */
    private ProgressDialog progDialog = null;
    /**
     * Current target coordinate. It starts from the "geo_coordinate" extra and is replaced by the
     * map center after a camera stop, by the point returned with result 203, or by a district
     * center. initParamAddress reverse geocodes whatever it holds.
     */
    private LatLonPoint latLonPoint = null;
    private MapView mapView;
    private ImageView clearTextView, map_red_view, view_top_linkgray;
    private View lineView;
    private RelativeLayout mapviewLayout, mMapViewLayout;
    private TextView cancelView, searchView;
    /**
     * Listener the map hands to activate; deactivate sets it back to null.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created in activate, then destroyed and nulled in deactivate, so each activate after a pause
     * builds a new client.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Used for both forward and reverse geocoding; because this activity is its listener, results
     * arrive in onGeocodeSearched and onRegeocodeSearched.
     */
    private GeocodeSearch geocoderSearch;
    private String geoAddress = "";
    private String cityAddress = "";// 传入的城市地址
    /**
     * Scopes geocode and input-tip queries. It keeps its initial value unless onDistrictSearched
     * replaces it with the first district's city code or adcode.
     */
    private String cityCode = "-1";// 当前城市的编码，根据该编码去查地址
    /**
     * Kept so the POI callback can drop responses to any query other than the latest one started.
     */
    private PoiSearch.Query endSearchQuery;// 终点查询
    private ListView roundAddressListView;// 周围地址列表
    private RoundAddressSeekAdapter roundAddressSeekAdapter;// 附近地址适配器
    private SearchAddressArrayAdapter searchAddressListAdapter;
    private ListView searchListView;// 地址列表
    private LinearLayout mSearchRootLayout;// 地址搜索框外层View
    /**
     * Holds the pin most recently added by a geocode callback.
     */
    private Marker searchLocationMarker;
    private Marker locationMarker; // 标记当前
    private LinearLayout searchResultLayout;
    /**
     * Latest location fix; its city scopes the nearby POI search.
     */
    AMapLocation mALocation;
    /**
     * isFirstPassAddressFlag makes onSearchAction skip one text change and only move the cursor.
     * mFirstTimeEnterMapFlag skips the POI search on the first online camera stop.
     * mRoundItemClickFlag skips the search caused by moving to a tapped nearby item.
     * mIsShowSearchFlag marks the suggestion panel as open so back closes it.
     * mIsFirstShowToastFlag silences the first offline toast from onSearchAction.
     */
    private boolean isFirstPassAddressFlag = true, mFirstTimeEnterMapFlag = true,
            mRoundItemClickFlag = false, mIsShowSearchFlag = false, mIsFirstShowToastFlag = true;
    private boolean isPassParamEmptyFlag = false;
    private RelativeLayout mTitleLayout;
    /**
     * Screen height in pixels. It is static so the scroll listener can size the nearby list as a
     * fraction of it, and it stays 0 if reading the display throws.
     */
    public static int Windowheight;// 屏幕高度
    private AutoCompleteTextView autoEditTextView;
    /**
     * Filtered tips from the last successful input-tip query. The suggestion click handler indexes
     * it by list position, so it must match the adapter's rows.
     */
    private List<Tip> mTipListData;
    /**
     * Reads the three extras, builds the views and the map, and then picks one start point, in the
     * priority order set by the if-chain below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_location_homemap);
        super.onCreate(savedInstanceState);
        cityAddress = getIntent().getStringExtra("city_address");
        geoAddress = getIntent().getStringExtra("geo_address");
        latLonPoint = getIntent().getParcelableExtra("geo_coordinate");
        // The views must exist before initListeners and the search setup attach to them. The
        // setText inside initSearchViews already triggers onSearchAction.
        initViews();
        initListViewHeight();
        initSearchViews();
        initListeners();
        // mapView.onCreate has to run before initLocationService asks it for the map.
        // initLocationService also creates geocoderSearch, which the geocode calls below need.
        mapView.onCreate(savedInstanceState);
        initLocationService();
        // Order of precedence: an explicit coordinate is reverse geocoded; otherwise the city text
        // is geocoded, then the address text, and failing both a fixed default city name.
        if (latLonPoint != null) {// 初始化传过来的经纬度
            initParamAddress();
        } else if (!TextUtils.isEmpty(cityAddress)) {// 根据城市地址获取经纬度
            getLatlon(cityAddress);
        } else if (!TextUtils.isEmpty(geoAddress)) {
            getLatlon(geoAddress);
        }else{
            getLatlon("北京");
        }
    }
    /**
     * 功能描述：初始化定位
     */
    private void initLocationService() {
        // Configures the map once it is available: location style, this activity as location
        // source, UI controls, camera listener and the starting zoom. It then creates the geocoder
        // used by every later lookup.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        if (aMap != null) {
            setupLocationStyle();
            // Registering this activity as LocationSource makes the map call activate, which
            // starts the one-shot location request.
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.getUiSettings().setCompassEnabled(true);// 指南针
            aMap.getUiSettings().setScaleControlsEnabled(true);// 比例尺
            aMap.setOnCameraChangeListener(this);// 监听
            // Starting zoom only; the geocode callbacks later animate to their target at this same
            // level.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(MAP_CAMERA_ZOOM_VALUE));
        }
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * Looks up the map-side views and attaches the nearby-list click handler. That field is
     * initialized before onCreate runs, so it is already non-null here.
     */
    private void initViews() {
        mapView = (MapView) findViewById(R.id.map);
        roundAddressListView = (ListView) findViewById(R.id.path_mlist);
        mapviewLayout = (RelativeLayout) findViewById(R.id.distance_layout_view);
        map_red_view = (ImageView) findViewById(R.id.map_red_view);
        view_top_linkgray = (ImageView) findViewById(R.id.view_top_linkgray);
        mMapViewLayout = (RelativeLayout) findViewById(R.id.mapview_layout);
        roundAddressListView.setOnItemClickListener(onRoundItemClickListener);
        mTitleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        mSearchRootLayout = (LinearLayout) findViewById(R.id.search_layout);
        hideRightBtn();
        setTitleText(getString(R.string.company_address));// .设置标题
    }

    /**
     * Looks up the search-side views and wires this activity as the watcher, editor-action and
     * focus listener of the input box.
     */
    private void initSearchViews() {
        searchView = (TextView) findViewById(R.id.search_location);
        autoEditTextView = (AutoCompleteTextView) findViewById(R.id.Home_Title_AutoComsearchview);
        clearTextView = (ImageView) findViewById(R.id.home_clear_IV);
        lineView = (View) findViewById(R.id.line_view);
        cancelView = (TextView) findViewById(R.id.abolish_view);
        searchListView = (ListView) findViewById(R.id.listview_HomeAddress_list);
        searchResultLayout = (LinearLayout)findViewById(R.id.HomeAddress_listview);
        searchListView.setOnItemClickListener(onSearchItemClickListener);
        autoEditTextView.addTextChangedListener(this);
        autoEditTextView.setOnEditorActionListener(this);
        autoEditTextView.setOnFocusChangeListener(this);
        // This fires afterTextChanged. While isFirstPassAddressFlag is still true, onSearchAction
        // only moves the cursor to the end of the preset text and opens no suggestions.
        autoEditTextView.setText(geoAddress);
    }

    /**
     * 获取屏幕的高度
     */
    @SuppressWarnings("deprecation")
    private void initListViewHeight() {
        WindowManager wm = getWindowManager();
        try {
            // Stored in the static field that the nearby-list scroll listener divides; a failure
            // leaves the previous value.
            Windowheight = wm.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns from search mode to map mode and hides the keyboard. The cancel button, the back key
     * and every onActivityResult branch use it.
     */
    private void cancelViewAction() {
        closeAssociationPanel();
        lineView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
        Utils.hideSoftKeyBoardActivity(this);
    }
    /**
     * Attaches the scroll, click and editor listeners that depend on views found by the two init
     * methods.
     */
    private void initListeners() {
        searchListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView arg0, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Hides the keyboard as soon as the user drags the suggestion list, so it
                        // stops covering the results.
                        Utils.hideSoftKeyBoardActivity(HomeAddressSelectActivity.this);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:

                        break;
                    default:
                        break;
                }
            }

            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
            }
        });

        roundAddressListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 0 is SCROLL_STATE_IDLE and 2 is SCROLL_STATE_FLING. Idle at the top shrinks
                    // the list to a third of the screen height, and a fling grows it to half; on a
                    // 1920 px screen that is 640 and 960 px.
                    case 0:
                        if (roundAddressListView.getLastVisiblePosition() == roundAddressListView
                                .getCount() - 1) {
                        }
                        if (roundAddressListView.getFirstVisiblePosition() == 0) {
                            // 设置ListView自适应高度 1/3
                            try {
                                setLayoutScale(roundAddressListView, Windowheight / 3, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 2:
                        // 设置ListView自适应高度 1/2
                        try {
                            setLayoutScale(roundAddressListView, Windowheight / 2, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }

            public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelViewAction();
            }
        });

        clearTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty text reaches onSearchAction through afterTextChanged, which closes the
                // suggestion panel once the first pass is over.
                autoEditTextView.setText("");
                clearTextView.setVisibility(View.GONE);
            }
        });
        // The search key runs the same lookup as typing and hides the keyboard. Returning true
        // consumes that action; any other action is left to the system.
        autoEditTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearchAction(v.getText().toString());
                    // 隐藏软键盘
                    Utils.hideSoftKeyBoardActivity(HomeAddressSelectActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 功能描述：设置LayoutParams
     *
     * @param view
     * @param h
     * @param apAniCtrl
     */
    private static void setLayoutScale(ListView view, int h, LayoutAnimationController apAniCtrl) {
        // Copies the list's current params into RelativeLayout params, which assumes the list's
        // parent is a RelativeLayout; only the height changes.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getLayoutParams());
        params.height = h;
        view.setLayoutParams(params);
    }

    /**
     * Releases the map view after the base class teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        finish();
    }

    /**
     * 查询子区域
     */
    private void querySubDistrict(String strDistrict) {
        // Starts an async district lookup by keyword, whose result lands in onDistrictSearched.
        // When offline it does nothing and shows no message.
        if (Utils.isNetAvailable(this)) {
            DistrictSearch search = new DistrictSearch(this);
            search.setOnDistrictSearchListener(this);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(strDistrict);
            search.setQuery(query);
            search.searchDistrictAsyn();
        }
    }

    /**
     * Every branch requires request code 201, the code used when a suggestion opens
     * AddressEditActivity. Result 201 finishes this screen with 103 and result 202 with 102,
     * passing data on unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201 && resultCode == 201) {// 选择搜索到的地址
            cancelViewAction();
            setResult(103, data);
            finish();
        } else if (requestCode == 201 && resultCode == 202) {// 自己输入地址
            cancelViewAction();
            setResult(102, data);
            finish();// 直接结束当前首页地址选择页面
        } else if (requestCode == 201 && resultCode == 203) {
            cancelViewAction();
            geoAddress = data.getStringExtra("detail_address");
            latLonPoint = data.getParcelableExtra("detail_search_address");
            Log.e("Hong","onActivityResult latitude = "+latLonPoint.getLatitude()+" longtitude = "+latLonPoint.getLongitude());
            isFirstPassAddressFlag = true;
            autoEditTextView.setText(geoAddress);
            initParamAddress();
        } else {
            // Any other result, including a cancel, only resets the search UI.
            cancelViewAction();
        }
    }

    /**
     * marker跳动一下
     */
    public void jumpPoint(final Marker marker, final LatLonPoint latlon) {
        // Drops the marker onto latlon with a bounce. The start point is the target's screen
        // position moved 50 px up and converted back to map coordinates; each frame interpolates
        // between the two.
        final LatLng XIAN =new LatLng(latlon.getLatitude(), latlon.getLongitude());
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        Point startPoint = proj.toScreenLocation(XIAN);
        startPoint.offset(0, -50);
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 1500;

        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // The elapsed fraction of 1500 ms goes through BounceInterpolator. For example, at
                // 750 ms the input is 0.5, and the marker sits at the blend t·target + (1 −
                // t)·start.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * XIAN.longitude + (1 - t)
                        * startLatLng.longitude;
                double lat = t * XIAN.latitude + (1 - t)
                        * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));

                // Frames are re-posted about every 16 ms, roughly 60 per second, until t is no
                // longer below 1.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 功能描述：设置定位模式
     */
    private void setupLocationStyle() {
        // Builds the style of the location layer: custom icon, a blue outline 0.1 wide, and a fill
        // circle, then applies it to the map.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_view));// 设置小蓝点的图标
        myLocationStyle.strokeColor(getResources().getColor(R.color.blue_btn));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0.1f);// 设置圆形的边框粗细
        // Alpha 35 of 255 gives a mostly transparent blue accuracy circle.
        myLocationStyle.radiusFillColor(Color.argb(35, 0, 100, 180));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * The map view must follow the activity lifecycle, so resume and pause are forwarded to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client while the screen is hidden; a later activate call
        // builds a fresh one.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets the map view store its own state in the same bundle it later receives in onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 地图的移动过程中
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 地图移动结束后
     */
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // When offline, every camera stop shows a toast and runs no search. This check comes
        // before the first-entry flag, so after an offline start the next online stop is the one
        // that gets skipped.
        if (!Utils.isNetAvailable(this)) {
            Utils.show(this, R.string.error_network);
            return;
        }
        // 第一次进入时不查询周边
        if (mFirstTimeEnterMapFlag) {
            mFirstTimeEnterMapFlag = false;
            return;
        }
        // A tap on a nearby item moved the camera itself, so this one stop keeps the current list
        // instead of searching around that item.
        if (mRoundItemClickFlag) {
            mRoundItemClickFlag = false;
        } else {
            // Any other move searches around the new center and shows the fixed center pin image
            // instead of locationMarker.
            endSearchResult_Position(position.target.latitude, position.target.longitude);
            map_red_view.setVisibility(View.VISIBLE);
            if (locationMarker != null) {
                locationMarker.hideInfoWindow();
                locationMarker.remove();
            }
        }
    }

    /**
     * 功能描述: 地图移动后，根据坐标去获取周边信息列表
     */
    private void endSearchResult_Position(double latitude, double longitude) {
        // Runs an async POI search around the given point and fills the nearby-address list from
        // the first page of ten results.
        if (null == mALocation) {
            // The query has an empty keyword and empty type. Its city scope is the literal "4"
            // until a location fix exists, and after that the fix's city name.
            endSearchQuery = new PoiSearch.Query("", "", "4");//.查询对象
        } else {
            endSearchQuery = new PoiSearch.Query("", "", "" + mALocation.getCity());//.查询对象
        }
        endSearchQuery.setPageNum(0);// 设置查询第几页的数据
        endSearchQuery.setPageSize(10);// 设置一页展示多少条
        // A latitude or longitude of exactly 0 counts as invalid: no search runs, and latLonPoint
        // keeps its old value.
        if (longitude != 0 && latitude != 0) // 坐标有效时，从当前经纬度获取周边信息
        {
            // Overwrites the shared target, so a later reverse geocode uses the map center.
            latLonPoint = new LatLonPoint(latitude, longitude);
            Log.e("Hong","endSearchResult_Position latitude = "+latLonPoint.getLatitude()+" longtitude = "+latLonPoint.getLongitude());
            PoiSearch poiSearch = new PoiSearch(this, endSearchQuery);// .构建对象
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    // 1000 is the success code of AMap search callbacks; codes 27 and 32 get the
                    // network and key messages here, and any other code a generic error.
                    if (rCode == 1000) {// 返回成功
                        if (result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {// 搜索poi的结果
                            // Responses to a query that a newer camera stop has already replaced
                            // are ignored.
                            if (result.getQuery().equals(endSearchQuery)) {// 是否是同一条
                                try {
                                    List<PoiItem> list = result.getPois();
                                    if (null != list && list.size() > 0) {
                                        mapviewLayout.setVisibility(View.VISIBLE);
                                        view_top_linkgray.setVisibility(View.VISIBLE);
                                        // The adapter is created once and refilled after that, so
                                        // the list keeps the same adapter instance.
                                        if (roundAddressSeekAdapter == null) {
                                            roundAddressSeekAdapter = new RoundAddressSeekAdapter(
                                                    HomeAddressSelectActivity.this, list);
                                            roundAddressListView.setAdapter(roundAddressSeekAdapter);
                                        } else {
                                            roundAddressSeekAdapter.setData(list);
                                            roundAddressSeekAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        mapviewLayout.setVisibility(View.GONE);
                                        view_top_linkgray.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Utils.show(HomeAddressSelectActivity.this, R.string.null_result);
                        }
                    } else if (rCode == 27) {
                        Utils.show(HomeAddressSelectActivity.this, R.string.error_network);
                    } else if (rCode == 32) {
                        Utils.show(HomeAddressSelectActivity.this, R.string.error_key);
                    } else {
                        Utils.show(HomeAddressSelectActivity.this, R.string.error_other);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem arg0, int arg1) {
                }
            });
            // A 2000 m circle around the point; the true flag asks for results sorted by distance.
            poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 2000, true));// 设置搜索区域为以lp点为圆心，其周围2000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit, including a setText from code, goes through onSearchAction.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        onSearchAction(arg0.toString());
    }

    /**
     * Turns the current text into an input-tip request, or closes the panel when the text is
     * blank.
     */
    private void onSearchAction(String search_address) {
        // When offline, the first call is silent (typically the setText in initSearchViews) and
        // later calls show a toast. Nothing else changes.
        if (!Utils.isNetAvailable(this)) {
            if (mIsFirstShowToastFlag) {
                mIsFirstShowToastFlag = false;
            } else {
                Utils.show(this, R.string.error_network);
            }
            return;
        }

        // The first online call only moves the cursor to the end of the preset text, so a
        // prefilled address does not pop up suggestions.
        if (isFirstPassAddressFlag) {
            isFirstPassAddressFlag = false;
            autoEditTextView.setSelection(autoEditTextView.getText().length()); // 将光标位置移动到编辑内容位置后面
        } else {
            // Whitespace-only text counts as blank and closes the panel. Otherwise the panel opens
            // at once, before any tips arrive.
            if (search_address != null && !"".equals(search_address.trim())) {
                openAssociationPanel(search_address);
                if (!AMapUtil.IsEmptyOrNullString(search_address)) {
                    // The query uses the trimmed text and cityCode, and setCityLimit(true) keeps
                    // tips inside that city. Results arrive in onGetInputtips.
                    InputtipsQuery inputquery = new InputtipsQuery(
                            search_address.trim(), cityCode);
                    inputquery.setCityLimit(true);
                    Inputtips inputTips = new Inputtips(HomeAddressSelectActivity.this, inputquery);
                    inputTips.setInputtipsListener(this);
                    inputTips.requestInputtipsAsyn();
                }
            } else {
                closeAssociationPanel();
            }
        }
    }
    /**
     * Switches to full search mode: it hides the map and title, shows cancel and the list, and
     * docks the 48 dp search box at the top with no margins.
     */
    private void openAssociationPanel(String keyword) {
        mIsShowSearchFlag = true;
        clearTextView.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.VISIBLE);
        mMapViewLayout.setVisibility(View.GONE);
        mTitleLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Utils.dp2px(this, 48));
        layoutParams.setMargins(0, 0, 0, 0);
        mSearchRootLayout.setLayoutParams(layoutParams);
    }

    /**
     * Undoes openAssociationPanel. The clear button stays visible only while the box has focus and
     * holds text.
     */
    private void closeAssociationPanel() {
        mIsShowSearchFlag = false;
        if(TextUtils.isEmpty(autoEditTextView.getText().toString())||!autoEditTextView.hasFocus()){
            clearTextView.setVisibility(View.GONE);
        } else {
            clearTextView.setVisibility(View.VISIBLE);
        }
        searchListView.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.GONE);
        searchListView.clearChoices();
        mMapViewLayout.setVisibility(View.VISIBLE);
        lineView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        mTitleLayout.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Utils.dp2px(this, 48));
        // Restores 6 dp margins on the left, top and right, floating the box over the map again.
        layoutParams.setMargins(Utils.dp2px(this,6),Utils.dp2px(this,6),Utils.dp2px(this,6),0);
        mSearchRootLayout.setLayoutParams(layoutParams);
    }
    AdapterView.OnItemClickListener onRoundItemClickListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("deprecation")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Set before the camera moves so the next onCameraChangeFinish skips searching again;
            // the tapped row is also marked as selected.
            mRoundItemClickFlag = true;
            roundAddressSeekAdapter.setSelectedItemPosition(position);
            roundAddressSeekAdapter.notifyDataSetChanged();
            LatLng latLng = new LatLng(((PoiItem) roundAddressSeekAdapter.getItem(position)).getLatLonPoint().getLatitude(),
                    ((PoiItem) roundAddressSeekAdapter.getItem(position)).getLatLonPoint().getLongitude());
            // Moves instantly without changing the zoom. latLonPoint is not updated here, because
            // the skipped camera stop is what would have set it.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    };
    // 搜索的地址点击事件
    AdapterView.OnItemClickListener onSearchItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Hides the list and the keyboard, records an event (an exception there is caught and
            // logged), and opens AddressEditActivity with the tapped tip.
            searchResultLayout.setVisibility(View.GONE);
            Utils.hideSoftKeyBoardActivity(HomeAddressSelectActivity.this);
            try{
                UmentUtils.onEvent(HomeAddressSelectActivity.this, "APP6_0_247");
            } catch (Exception e){
                e.printStackTrace();
            }
            Intent intent = new Intent(HomeAddressSelectActivity.this, AddressEditActivity.class);
            // The position is used as an index into mTipListData, which must match the rows the
            // adapter shows. The reply comes back through onActivityResult with request code 201.
            intent.putExtra("selected_address_search", (Parcelable) mTipListData.get(position));
            startActivityForResult(intent, 201);
        }
    };
    /**
     * With no suggestions, the search key hides the result list and shows a no-result toast.
     * Otherwise it records an event and hides the list and keyboard. It returns true for every
     * action, consuming all of them.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (searchAddressListAdapter == null || searchAddressListAdapter.getCount() <= 0){
                searchResultLayout.setVisibility(View.GONE);
                Utils.hideSoftKeyBoardActivity(HomeAddressSelectActivity.this);
                Utils.show(this, R.string.null_result);
            } else {
                try {
                    UmentUtils.onEvent(this, "APP6_0_246");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    searchResultLayout.setVisibility(View.GONE);
                    Utils.hideSoftKeyBoardActivity(HomeAddressSelectActivity.this);
                } catch (Exception e) {
                    searchResultLayout.setVisibility(View.GONE);
                    Utils.hideSoftKeyBoardActivity(HomeAddressSelectActivity.this);
                    Utils.show(this, R.string.null_result);
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 功能：输入提示查询回调接口
     */
    @Override
    public void onGetInputtips(List<Tip> inputTipsQueryList, int rCode) {
        // Handles the input-tip reply: it filters the tips, stores them, refills or creates the
        // adapter, and decides whether the result list is shown.
        if (rCode == 1000) {// 正确返回
            if (inputTipsQueryList == null) {// 避免空指针
                searchListView.clearChoices();
                searchResultLayout.setVisibility(View.GONE);
            } else {
                // 去掉没有地址或坐标的提示
                for(int i= inputTipsQueryList.size() - 1; i >= 0; i--){
                    if(inputTipsQueryList.get(i) == null){
                        continue;
                    }
                    if(TextUtils.isEmpty(inputTipsQueryList.get(i).getAddress())){
                        inputTipsQueryList.remove(inputTipsQueryList.get(i));
                    }
                    else if(inputTipsQueryList.get(i).getPoint() == null){
                        inputTipsQueryList.remove(inputTipsQueryList.get(i));
                    }
                }
                mTipListData = inputTipsQueryList;
                if (searchAddressListAdapter == null) {
                    searchAddressListAdapter = new SearchAddressArrayAdapter(this, inputTipsQueryList);
                    searchListView.setAdapter(searchAddressListAdapter);
                } else {
                    searchAddressListAdapter.setData(mTipListData);
                    searchAddressListAdapter.notifyDataSetChanged();
                }
                try {
                    // The text may have been cleared while the request was in flight. Blank text
                    // keeps the list hidden even when tips arrived.
                    if (searchAddressListAdapter.getCount() > 0) {// 当返回结果大于0是，显示搜索列表，但是排除编辑框内容为""的情况
                        if (autoEditTextView.getText().toString().trim().equals("")) {
                            searchListView.clearChoices();
                            searchResultLayout.setVisibility(View.GONE);
                        } else {
                            searchResultLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        searchListView.clearChoices();
                        searchResultLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    searchResultLayout.setVisibility(View.GONE);
                    e.printStackTrace();
                }
                if (inputTipsQueryList.size() == 0) {
                    searchResultLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Any code other than 1000 hides the list and shows a fixed retry toast.
            searchResultLayout.setVisibility(View.GONE);
            Utils.show(this, "请重新输入！");
        }
    }

    /**
     * 逆地理编码 输入经纬度，获取地址
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Dismisses the spinner from initParamAddress first, whatever the outcome.
        dismissDialog();
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Centers on latLonPoint at zoom 15. The returned address is only checked for
                // being present.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(latLonPoint),
                        MAP_CAMERA_ZOOM_VALUE));
                Log.e("Hong","onRegeocodeSearched latitude = "+latLonPoint.getLatitude()+" longtitude = "+latLonPoint.getLongitude());
                if (locationMarker != null) {
                    locationMarker.setPosition(AMapUtil.convertToLatLng(latLonPoint));
                }
                searchLocationMarker = aMap
                        .addMarker(new MarkerOptions()
                                .anchor(0.5f, 1.0f)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.end_location_top))
                                .position(AMapUtil.convertToLatLng(latLonPoint))
                                .setFlat(true));// 设置marker平贴地图效果
                searchLocationMarker.showInfoWindow();
                if (searchLocationMarker != null) {
                    searchLocationMarker.hideInfoWindow();
                    searchLocationMarker.remove();
                }
            } else {
                Utils.show(this, R.string.no_result);
            }
        } else {
            Utils.show(this, R.string.search_error);
        }
    }

    /**
     * 地理编码 地址，获取经纬度
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Uses only the first geocode candidate and animates the camera to it at zoom 15.
        // latLonPoint is not set here; a later camera stop sets it from the map center.
        dismissDialog();
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        AMapUtil.convertToLatLng(address.getLatLonPoint()),
                        MAP_CAMERA_ZOOM_VALUE));
                if (locationMarker != null) {
                    locationMarker.setPosition(AMapUtil.convertToLatLng(address.getLatLonPoint()));
                }
                searchLocationMarker = aMap
                        .addMarker(new MarkerOptions()
                                .anchor(0.5f, 1.0f)
                                .icon(BitmapDescriptorFactory
                                        .fromResource(R.drawable.end_location_top))
                                .position(
                                        new LatLng(address.getLatLonPoint()
                                                .getLatitude(), address
                                                .getLatLonPoint().getLongitude()))
                                .setFlat(true));// 设置marker平贴地图效果
                searchLocationMarker.showInfoWindow();
                if (searchLocationMarker != null) {
                    searchLocationMarker.hideInfoWindow();
                    searchLocationMarker.remove();
                }
            } else {
                Utils.show(this, R.string.no_result);
            }
        } else {
            Utils.show(this, R.string.search_error);
        }
    }

    /**
     * 根据经纬度，获取详细地址
     */
    private void initParamAddress() {
        // Shows the spinner and asks for the address at latLonPoint, within 200 m in AMap
        // coordinates. When offline it shows a toast and sends no request.
        if (Utils.isNetAvailable(this)) {
            if (latLonPoint != null) {
                showDialog();
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocoderSearch.getFromLocationAsyn(query);
            }
        } else {
            Utils.show(this, R.string.error_network);
        }
    }

    /**
     * Creates the dialog on first use; setCancelable(true) lets the user dismiss it with back
     * before the result arrives.
     */
    public void showDialog() {
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(true);
            progDialog.setMessage("正在获取地址");
        }
        progDialog.show();
    }

    /**
     * Safe to call before showDialog has ever run, because a null dialog is simply skipped.
     */
    public void dismissDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * 根据地址获取经纬度
     */
    private void getLatlon(String cityAddress) {
        // Scopes the lookup with cityCode as it is at call time, which at startup is still its
        // initial value. There is no network check here, and the result arrives in
        // onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(cityAddress,cityCode);
        geocoderSearch.getFromLocationNameAsyn(query);// 异步地理编码请求
    }

    /**
     * The clear button shows only while the box is focused and holds text. The divider and cancel
     * are hidden in both branches, so a focus change never shows cancel.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && !TextUtils.isEmpty(autoEditTextView.getText().toString())) {
            clearTextView.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        } else {
            clearTextView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
    }

    /**
     * 功能描述：物理按键-返回键，关闭输入联想框面板
     */
    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion panel; only a later back leaves the screen.
        if (mIsShowSearchFlag){
            mIsShowSearchFlag = false;
            cancelViewAction();
        } else {
            super.onBackPressed();
        }
    }
    /**
     * Stores the first district's city code, or its adcode when the city code is empty, then
     * reverse geocodes the current point. When there is no point, it uses that district's center.
     * Any code other than 1000 shows a query-failure toast.
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult){
        if (districtResult != null) {
            if (districtResult.getAMapException().getErrorCode() == 1000) {
                List<DistrictItem> districtItemList = districtResult.getDistrict();
                if(null != districtItemList && districtItemList.size()>0){
                    if(!TextUtils.isEmpty(districtItemList.get(0).getCitycode())){
                        cityCode = districtItemList.get(0).getCitycode();
                    } else{
                        cityCode = districtItemList.get(0).getAdcode();
                    }
                }
                if(null != latLonPoint){
                    initParamAddress();
                } else {
                    if(!TextUtils.isEmpty(geoAddress)){
                        if (null == latLonPoint) {
                            latLonPoint = districtItemList.get(0).getCenter();
                            initParamAddress();
                        }
                    } else{
                        latLonPoint = districtItemList.get(0).getCenter();
                        initParamAddress();
                    }
                }
            } else{
                Utils.show(this, R.string.fail_query_text);
            }
        }
    }
    /**
     * 定位后显示当前位置
     */
    private void locationMyLocation(AMapLocation amapLocation){
        // Records the fix as mALocation, the city source for nearby searches, and forwards it to
        // the map listener so the location dot is drawn.
        mALocation = amapLocation;
        mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        if (isPassParamEmptyFlag) {
            isPassParamEmptyFlag = false;
        }
    }

    /**
     * Offline fixes are ignored with a toast. A fix with error code 0 is used directly when a
     * listener is set. Otherwise it falls back to the cached last known location, where a latitude
     * or longitude of 0 counts as no location.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (!Utils.isNetAvailable(this)) {
            Utils.show(this, R.string.error_network);
            return;
        }
        if (amapLocation != null && mListener != null
                && amapLocation.getErrorCode() == 0) {
            locationMyLocation(amapLocation);
        } else {
            AMapLocation aMapLocationz = mlocationClient.getLastKnownLocation(); // 获取最近缓存的位置
            if (aMapLocationz == null || aMapLocationz.getLongitude() == 0 || aMapLocationz.getLatitude() == 0) {
                Utils.show(this, R.string.location_error);
            } else {
                locationMyLocation(aMapLocationz);
            }
        }
    }

    /**
     * Stores the map's listener and builds and starts a client only when none exists. A second
     * activate without deactivate only swaps the listener.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getApplicationContext());
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置为单次定位
            mLocationOption.setOnceLocation(true);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // The option requests a single high-accuracy fix, so each start delivers one location
            // callback.
            mlocationClient.startLocation();
        }
    }

    /**
     * Called by the map and by onPause. It clears the listener, stops and destroys the client, and
     * nulls both fields so activate can rebuild them.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            // 取消定位
            mlocationClient.stopLocation();
            // 销毁
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
        mLocationOption = null;
    }
}
