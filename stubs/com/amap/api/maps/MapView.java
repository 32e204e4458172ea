/*
 * Stand-in for AMap's MapView (not served). The renderer: a plain view that draws, for the camera
 * of its AMap, a tile grid, the built-in places (dot and name), the markers (their icon
 * drawables, anchored) and the location layer (accuracy circle and icon), plus the compass and
 * scale bar when the UiSettings enable them. It keeps the camera across onSaveInstanceState.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.BuiltInPlaces;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("mapview.zoom")) {
            map.target = new LatLng(savedInstanceState.getDouble("mapview.lat"), savedInstanceState.getDouble("mapview.lng"));
            map.zoom = savedInstanceState.getFloat("mapview.zoom");
        }
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("mapview.lat", map.target.latitude);
        outState.putDouble("mapview.lng", map.target.longitude);
        outState.putFloat("mapview.zoom", map.zoom);
    }

    public void onDestroy() {
        map.markers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        Projection projection = map.getProjection();
        Point origin = projection.toScreenLocation(new LatLng(0, 0));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.rgb(0xDD, 0xD8, 0xCF));
        for (int x = ((origin.x % 256) + 256) % 256; x < w; x += 256) {
            canvas.drawLine(x, 0, x, h, paint);
        }
        for (int y = ((origin.y % 256) + 256) % 256; y < h; y += 256) {
            canvas.drawLine(0, y, w, y, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        for (BuiltInPlaces.Place place : BuiltInPlaces.PLACES) {
            Point p = projection.toScreenLocation(new LatLng(place.latitude, place.longitude));
            if (p.x >= 0 && p.x <= w && p.y >= 0 && p.y <= h) {
                paint.setColor(Color.GRAY);
                canvas.drawCircle(p.x, p.y, 4, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(place.title, p.x + 6, p.y + 4, paint);
            }
        }
        if (map.myLocation != null) {
            Point p = projection.toScreenLocation(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(map.myLocationStyle.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, 40, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(Math.max(1, map.myLocationStyle.getStrokeWidth()));
            paint.setColor(map.myLocationStyle.getStrokeColor());
            canvas.drawCircle(p.x, p.y, 40, paint);
            paint.setStyle(Paint.Style.FILL);
            if (!drawIcon(canvas, map.myLocationStyle.getIcon() == null ? 0 : map.myLocationStyle.getIcon().getResourceId(), p, 0.5f, 0.5f)) {
                paint.setColor(Color.rgb(0x3A, 0x8E, 0xE6));
                canvas.drawCircle(p.x, p.y, 8, paint);
            }
        }
        for (Marker marker : map.markers) {
            if (marker.getPosition() != null) {
                Point p = projection.toScreenLocation(marker.getPosition());
                if (!drawIcon(canvas, marker.getIcon() == null ? 0 : marker.getIcon().getResourceId(), p,
                        marker.getAnchorU(), marker.getAnchorV())) {
                    paint.setColor(Color.RED);
                    canvas.drawCircle(p.x, p.y, 8, paint);
                }
            }
        }
        UiSettings ui = map.getUiSettings();
        paint.setColor(Color.DKGRAY);
        if (ui.scaleControlsEnabled) {
            double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(map.target.latitude)) / Math.pow(2, map.zoom);
            int bar = 100;
            canvas.drawRect(16, h - 24, 16 + bar, h - 20, paint);
            canvas.drawText(Math.round(metresPerPixel * bar) + "米", 16, h - 28, paint);
        }
        if (ui.compassEnabled) {
            canvas.drawText("N", 20, 32, paint);
        }
    }

    private boolean drawIcon(Canvas canvas, int resourceId, Point p, float anchorU, float anchorV) {
        if (resourceId == 0) {
            return false;
        }
        Drawable d = getResources().getDrawable(resourceId);
        int iw = Math.max(d.getIntrinsicWidth(), 1), ih = Math.max(d.getIntrinsicHeight(), 1);
        int left = Math.round(p.x - iw * anchorU), top = Math.round(p.y - ih * anchorV);
        d.setBounds(left, top, left + iw, top + ih);
        d.draw(canvas);
        return true;
    }
}
