// Stand-in for Google Play services Maps' GoogleMap. No tiles are drawn and there is no map server:
// the map keeps the markers, polylines, polygons and camera position that the app sets (readable back
// through getMarkers/getPolylines/getPolygons/getCameraPosition) and calls the listeners it is given.
// A user's touch is stood in by the public click/clickMarker/dragMarker methods, which a run or a test
// calls. A camera move calls the OnCameraChangeListener, as the real map does when the move ends.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polyline> polylines = new ArrayList<Polyline>();
    private final List<Polygon> polygons = new ArrayList<Polygon>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0d, 0d), 2f, 0f, 0f);
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMarkerDragListener onMarkerDragListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.onMarkerDragListener = listener;
    }

    /** Stand-in only: the markers added since the last clear(). */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Stand-in only: the polylines added since the last clear(). */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** Stand-in only: the polygons added since the last clear(). */
    public List<Polygon> getPolygons() {
        return polygons;
    }

    /** Stand-in only: a tap on the map at point. */
    public void click(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    /** Stand-in only: a tap on marker; returns what the listener returned (false without one). */
    public boolean clickMarker(Marker marker) {
        return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }

    /** Stand-in only: a long press on a draggable marker that drops it at point. */
    public void dragMarker(Marker marker, LatLng point) {
        if (!marker.isDraggable()) {
            return;
        }
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(point);
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
