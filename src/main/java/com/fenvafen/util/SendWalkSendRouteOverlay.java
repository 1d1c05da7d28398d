/*
 * SendWalkSendRouteOverlay draws a walking route on an AMap 2D map as one dotted polyline, with a
 * marker at the start of each step. The constructor stores the map and the path, and turns the
 * start and end points into map LatLng values. addToMap first builds fresh line options. It then
 * adds the start point, every step's points in order and the end point, placing one marker per
 * step along the way. Last, it hands the start and end markers and the line to the inherited
 * addStartAndEndMarker and addPolyLine.
 */
package com.fenvafen.util;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

public class SendWalkSendRouteOverlay extends SendRouteOverlay {

	private PolylineOptions mPolylineOptions;
	private BitmapDescriptor walkStationDescriptor = null;
	private WalkPath walkPath;

	public SendWalkSendRouteOverlay(Context context, AMap amap,
                                    WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
		super(context);
		this.mAMap = amap;
		this.walkPath = walkPath;
		this.startPoint = AMapServicesUtil.convertToLatLng(start);
		this.endPoint = AMapServicesUtil.convertToLatLng(end);

	}

	/**
	 * Any Throwable is caught and printed. For example, a step with an empty polyline makes get(0)
	 * throw, and then the steps after it, the start and end markers and the line itself are never
	 * added.
	 */
	public void addToMap() {
		initPolylineOptions();
		try {
			List<WalkStep> walkSteps = walkPath.getSteps();
			// The start point goes in before the first step so that the line runs from the start
			// to the first step.
			mPolylineOptions.add(startPoint);
			for (int i = 0; i < walkSteps.size(); i++) {
				WalkStep walkStep = walkSteps.get(i);
				LatLng firstLatLng = AMapServicesUtil.convertToLatLng(walkStep
						.getPolyline().get(0));
				addWalkStationMarkers(walkStep, firstLatLng);
				addWalkPolyLines(walkStep);
			}
			mPolylineOptions.add(endPoint);
			addStartAndEndMarker();
			showPolyline();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Adds a two-point connecting segment when one step's last point differs from the next step's
	 * first point.
	 */
	private void checkDistanceToNextStep(WalkStep walkPath,
			WalkStep nextWalkPath) {
		LatLonPoint latLonPoint = getLastWalkPoint(walkPath);
		LatLonPoint nextLatLonPoint = getFirstWalkPoint(nextWalkPath);
		if (!latLonPoint.equals(nextLatLonPoint)) {
			addWalkPolyLine(latLonPoint, nextLatLonPoint);
		}
	}

	private LatLonPoint getLastWalkPoint(WalkStep walkStep) {
		// Expects a non-empty step polyline. An empty one throws IndexOutOfBoundsException.
		return walkStep.getPolyline().get(walkStep.getPolyline().size() - 1);
	}

	private LatLonPoint getFirstWalkPoint(WalkStep nextWalkPath) {
		return nextWalkPath.getPolyline().get(0);
	}

	private void addWalkPolyLine(LatLonPoint latBusLonPoint,
			LatLonPoint nextLatLonPoint) {
		addWalkPolyLine(AMapServicesUtil.convertToLatLng(latBusLonPoint),
				AMapServicesUtil.convertToLatLng(nextLatLonPoint));
	}

	private void addWalkPolyLine(LatLng latLng, LatLng nextLatLng) {
		mPolylineOptions.add(latLng, nextLatLng);
	}
	
	private void addWalkPolyLines(WalkStep walkStep) {
		mPolylineOptions.addAll(AMapServicesUtil.convertArrList(walkStep
				.getPolyline()));
	}

	/**
	 * Each marker is centred on its point. Its title holds the action and the road on two lines,
	 * its snippet holds the instruction, and nodeIconVisible sets whether it is visible.
	 */
	private void addWalkStationMarkers(WalkStep walkStep, LatLng position) {
		addStationMarker(new MarkerOptions()
				.position(position)
				.title("方向:" + walkStep.getAction() + "\n道路:" + walkStep.getRoad())
				.snippet(walkStep.getInstruction()).visible(nodeIconVisible)
				.anchor(0.5f, 0.5f).icon(walkStationDescriptor));
	}

	/**
	 * The icon is fetched once and then reused. The line options are rebuilt on every call so that
	 * a second addToMap does not keep the points of the first.
	 */
	private void initPolylineOptions() {
		if (walkStationDescriptor == null) {
			walkStationDescriptor = getWalkBitmapDescriptor();
		}
		mPolylineOptions = null;
		mPolylineOptions = new PolylineOptions();
		mPolylineOptions.color(getWalkColor()).width(getRouteWidth());
		mPolylineOptions.setDottedLine(true);
	}

	private void showPolyline() {

		addPolyLine(mPolylineOptions);
	}
}
