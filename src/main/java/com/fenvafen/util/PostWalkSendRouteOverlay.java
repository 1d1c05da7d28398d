/*
 * Reuses SendWalkSendRouteOverlay unchanged, passing every constructor argument through, so its
 * drawing is whatever that parent defines.
 */
package com.fenvafen.util;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

/**
 * 下单人查看快递员到自己的步行路线，画法与 SendWalkSendRouteOverlay 相同
 */
public class PostWalkSendRouteOverlay extends SendWalkSendRouteOverlay {

    public PostWalkSendRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context, amap, walkPath, start, end);
    }
}
