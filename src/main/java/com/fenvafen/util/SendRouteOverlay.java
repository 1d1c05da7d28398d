/*
 * Base for map route overlays: subclasses set mAMap and the two endpoints, then draw in addToMap
 * through addStartAndEndMarker, addStationMarker and addPolyLine. The last two record what they
 * add, so removeFromMap, setNodeIconVisibility and zoomToSpan act on those same markers and lines
 * later. The styling getters give subclasses one shared color, width and icon to override.
 */
package com.fenvafen.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层：起终点、途经点标记和路线，子类 addToMap 加到地图上
 */
public abstract class SendRouteOverlay {

    protected Context mContext;
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = true;
    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Polyline> allPolyLines = new ArrayList<>();
    private Marker startMarker;
    private Marker endMarker;

    public SendRouteOverlay(Context context) {
        mContext = context;
    }

    public abstract void addToMap();

    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // Lists are emptied after removal so a later addToMap starts fresh and the loops above
        // find nothing on a repeat call.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    public void setNodeIconVisibility(boolean visible) {
        // Stored so subclasses can apply it to markers they add later; only the station markers
        // already tracked change now, never the start or end marker.
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    /** 地图视野移到整条路线 */
    public void zoomToSpan() {
        // Without both endpoints and a map there is nothing to frame, so the camera stays where it
        // is.
        if (startPoint == null || endPoint == null || mAMap == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder().include(startPoint).include(endPoint);
        for (Polyline line : allPolyLines) {
            for (LatLng point : line.getPoints()) {
                builder.include(point);
            }
        }
        // 50 is the padding in pixels around the bounds.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    /**
     * Needs mAMap, startPoint and endPoint set; these markers are kept apart from the station
     * list, so setNodeIconVisibility never hides them.
     */
    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint).title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint).title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options != null) {
            Marker marker = mAMap.addMarker(options);
            // Only non-null results are tracked, so later loops need no null checks.
            if (marker != null) {
                stationMarkers.add(marker);
            }
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options != null) {
            Polyline polyline = mAMap.addPolyline(options);
            if (polyline != null) {
                allPolyLines.add(polyline);
            }
        }
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
    }

    protected int getWalkColor() {
        return Color.parseColor("#2EAF50");
    }

    protected float getRouteWidth() {
        return 18f;
    }
}
