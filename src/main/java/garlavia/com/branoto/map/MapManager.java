/*
 * Draws delivery data on a GoogleMap: multi-store bag routes, single bags and orders with time
 * labels, store and buyer views, a two-point route for a setting screen, and selectable zone
 * polygons. showRouteForBag is the main entry; for multi-store bags it reads a Gson-cached
 * BagRoute from MainPreferences or asks GoogleDirection for routes, and its listener writes them
 * back under keys from the returnId* builders. Drawing is deferred by a short CountDownTimer, then
 * passes through drawFakeMarkerWithoutPath or onDrawFakeMarkerMutiBag into drawBagRoute, which
 * formats times, moves the camera and adds markers. Polylines are animated one point per handler
 * message using lstPoints, rectLine, timerHandler and the static indexOfPolyLine and
 * isDrawPathSuccess. Drawing and camera methods use mMap, so setUpMapIfNeeded or setmMap must run
 * first.
 */
package garlavia.com.branoto.map;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.MainPreferences;
import garlavia.com.branoto.data.buyer.OBjBuyerOrderInfo;
import garlavia.com.branoto.data.buyer.ObjBuyers;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.carrier.ObjBags;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.carrier.ObjOrderInfo;
import garlavia.com.branoto.data.profile.DataSettingFRD;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.data.store.ObjStores;
import garlavia.com.branoto.ui.handler_class.DrawingPolylinesHandler;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.main.ScreenSlidePagerAdapter;
import garlavia.com.branoto.utils.DataBagSP;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branoto.com.contract.Bag;
import branoto.com.contract.Order;
import branoto.com.contract.ShortBag;
import branoto.com.contract.ShortOrder;
import branoto.com.contract.ShortYcTimes;
import branoto.com.contract.YcTimes;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.dto.PointDTO;
import branoto.com.contract.dto.ZoneAreaDTO;

public class MapManager {
    /**
     * Route points for the setting screen, filled by the showRouteForSettingFrd listener and drawn
     * by drawLineFrd; getLstPoints and setLstPoints read and replace this list, not lstPoints.
     */
    private List<LatLng> lstPointRoute = new ArrayList<>();
    private int hBag = 0;
    /**
     * Target of every marker, polyline, polygon and camera call; null until setUpMapIfNeeded or
     * setmMap supplies it, and most drawing methods dereference it without a check.
     */
    private GoogleMap mMap;
    /**
     * Key fragments; the returnId* builders join each one after the fixed prefix "CACHED_ID_MAP"
     * and before the ids, so every cached route key in MainPreferences starts with that prefix.
     */
    private static final String TAG_CACHED_STORE = "TAG_CACHED_STORE";
    private static final String TAG_CACHED_ORDER = "TAG_CACHED_ORDER";
    private static final String TAG_CACHED_BAGS = "TAG_CACHED_BAGS";
    private static final String TAG_CACHED_AVAI_BAGS = "TAG_CACHED_AVAI_BAGS";
    private static final String TAG_CACHED_AVAI_STORES = "TAG_CACHED_AVAI_STORES";
    public static final String TAG_CACHED_ROUTE_SETTING_FRD = "TAG_CACHED_ROUTE_SETTING_FRD";
    private float currentZoom;
    /**
     * Zoom level for single-point camera moves: moveTo, drawStoreIcon, a single carrier marker in
     * drawStoreMarkerOnMap, and moveToCurrentLocation.
     */
    private static final float ZOOM = 14;
    /**
     * Line being grown by the animation; drawBagRoute and drawBagRouteInSettingFrd create it
     * fresh, and onDrawingPolylinesOnMap adds one point per step, so it is null until one of those
     * two runs.
     */
    private PolylineOptions rectLine = null;
    /**
     * Points of the route currently being animated; indexOfPolyLine walks it, clearAllMarker
     * empties it, and replacing it with an empty list makes the next animation step stop.
     */
    private List<LatLng> lstPoints = new ArrayList<>();
    /**
     * Ids of the zones the user has selected; map and marker taps add or remove ids, and
     * drawPolygons draws these zones with a stronger fill and a name marker.
     */
    private List<String> lstChecked = new ArrayList<>();
    /**
     * Static, so shared by every MapManager; showRouteForBag increments it for ObjBags and
     * ObjOrderInfo, and nothing in this class resets it, so a fresh first draw needs a caller to
     * set it back to 0.
     */
    public static byte timeUpdateLocation = 0;
    /**
     * The one pending deferred draw; every new request cancels it before scheduling its own, so a
     * quick series of showRouteForBag calls draws only the last bag.
     */
    private CountDownTimer countDownTimer;
    private static final String TAG = "TEST";
    /**
     * Handler that paces the polyline animation; drawPolylinePathMap replaces it on each new
     * animation and onDrawingPolylinesOnMap posts the next step to it.
     */
    private DrawingPolylinesHandler toastHandler;
    /**
     * Delay between animation steps in milliseconds, as sendEmptyMessageDelayed takes;
     * drawBagRoute and drawBagRouteInSettingFrd derive it from the point count, 100 when the route
     * is empty.
     */
    private int timerHandler = 100;
    /**
     * Set true by any tap on the map and false by any camera change; while true, showRouteForBag
     * skips single-bag and order redraws.
     */
    public static boolean isTouchOnMap = false;
    /**
     * One directions client per manager; each call of showRouteForBag or showRouteForSettingFrd
     * installs a new response listener on it, so a response is handled by whichever listener was
     * set last.
     */
    private final GoogleDirection googleDirection = new GoogleDirection();
    /**
     * Static guard around the direction requests for uncached multi-bags; set true before the
     * first requests and never set back to false in this class, so later uncached bags send no
     * requests unless outside code clears it.
     */
    public static boolean isStartFoundPath = false;

    private static final String LINE_COLOR = "#36AAF3";
    /**
     * World size in pixels at zoom 0, the base that zoom() divides the map size by.
     */
    private static final int WORLD_PX_HEIGHT = 256;
    private static final int WORLD_PX_WIDTH = 256;
    /**
     * Natural log of 2; zoom() divides by it to turn a natural log into a base-2 zoom level.
     */
    private static final double LN2 = .6931471805599453;
    /*implement listener using activity*/
    public interface MapManagerListener {
        void onOpenLoadingDialog();

        void onCloseLoadingDialog();
    }


    public GoogleMap getmMap() {
        return mMap;
    }

    /**
     * Sets the map without the click, marker and camera listeners that setUpMapIfNeeded installs,
     * and since setUpMapIfNeeded skips all setup while mMap is non-null, calling this first leaves
     * zone taps and isTouchOnMap inactive.
     */
    public void setmMap(GoogleMap mMap) {
        this.mMap = mMap;
    }


    /**
     * Static index of the next point to draw in lstPoints; reset to 0 when an animation ends, by
     * clearAllMarker, and when drawBagRoute draws no polyline.
     */
    public static int indexOfPolyLine = 0;

    /**
     * Static gate for starting an animation: drawBagRoute and drawBagRouteInSettingFrd start one
     * only when it is true and set it false, and moveToBound, moveToBoundInSettingFrd and
     * moveToCurrentLocation set it back to true.
     */
    public static boolean isDrawPathSuccess = true;

    public MapManager() {

    }

    /**
     * Adds the next point of lstPoints to rectLine, puts the line so far on the map, and posts the
     * next step after timerHandler ms; past the last point it resets the index and posts nothing,
     * which ends the run. Each step adds a new polyline holding all points so far, so 4 points
     * leave polylines of 1, 2, 3 and 4 points until the map is cleared. An empty lstPoints does
     * nothing and posts nothing.
     */
    public void onDrawingPolylinesOnMap() throws Exception {
        if (lstPoints.size() != 0) {
            if (indexOfPolyLine < lstPoints.size()) {
                rectLine.add(lstPoints.get(indexOfPolyLine));

                // A failing addPolyline is caught and dropped here, so the index still advances
                // and the animation carries on with the next point.
                try {
                    /*draw line on map*/
                    mMap.addPolyline(rectLine);

                } catch (Exception e) {

                }

                indexOfPolyLine++;
                toastHandler.sendEmptyMessageDelayed(0, timerHandler);
            } else {
                // Back to the first point so a later animation over a new lstPoints starts from
                // the start.
                indexOfPolyLine = 0;
            }
        }
    }

    public List<String> getLstChecked() {
        return lstChecked;
    }

    /**
     * Returns lstPointRoute, the setting-screen route, not the animation list lstPoints.
     */
    public List<LatLng> getLstPoints() {
        return lstPointRoute;
    }

    public void setLstPoints(List<LatLng> lstPoints) {
        lstPointRoute = lstPoints;
    }

    /**
     * Replaces the selection list itself; later taps add to and remove from the list passed in
     * here.
     */
    public void setLstChecked(List<String> lstChecked) {
        this.lstChecked = lstChecked;
    }

    /**
     * Drops every selected zone and redraws all zones unselected; the false argument leaves the
     * camera where it is.
     */
    public void resetZoneData(Context mContext) {
        lstChecked.clear();
        drawPolygons(mContext, false);
    }

    /**
     * Fetches the map once from the child fragment with id R.id.map; while mMap is set, later
     * calls do nothing, so isMoveable only applies the first time. It installs a tap listener and
     * a marker listener that toggle zone selection, and a camera listener that clears
     * isTouchOnMap. Exceptions during setup are printed, not thrown.
     */
    public void setUpMapIfNeeded(final Activity mActivity, final Context mContext, Fragment mFragment
            , final boolean isMoveable) {
        try {
            try {
                if (mMap == null) {
                    mMap = ((SupportMapFragment) mFragment.getChildFragmentManager().findFragmentById(R.id.map)).
                            getMap();
                    mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        public void onMapClick(LatLng latLng) {
                            // Any tap marks the map as touched, even on the main page where zones
                            // are not toggled, which holds off single-bag redraws until the camera
                            // next moves.
                            isTouchOnMap = true;
                            if (MainActivity.cViewPager != null) {
                                // Zone toggling only works off the main pager page and only when
                                // zones are loaded.
                                if (MainActivity.cViewPager.get().getCurrentItem() != ScreenSlidePagerAdapter.MAIN_VIEW_POSITION) {
                                    if (YBGlobalVariables.listZoneArea.size() != 0) {
                                        // Takes the first zone whose area contains the tap, with
                                        // geodesic edges; the break below stops the scan there, so
                                        // where zones overlap only the earlier one in listZoneArea
                                        // toggles.
                                        for (ZoneAreaDTO zoneAreaDTO : YBGlobalVariables.listZoneArea) {
                                            /*check user touch point in a zone on map ?*/
                                            if (PolyUtil.containsLocation(latLng,
                                                    convertPointDTOtoCordinate(zoneAreaDTO.getArea()), true)) {
                                                // Toggle: a zone not yet selected is added, a
                                                // selected one loses its id; either way every zone
                                                // is redrawn so the fill strength and name markers
                                                // match lstChecked.
                                                if (!checkExistedChecked(lstChecked, zoneAreaDTO.getId())) {
                                                    lstChecked.add(zoneAreaDTO.getId());
                                                    drawPolygons(mContext, false);
                                                } else {
                                                    if (!lstChecked.isEmpty()) {
                                                        lstChecked.remove(lstChecked.indexOf(zoneAreaDTO.getId()));
                                                        drawPolygons(mContext, false);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }

                                }
                            }

                        }
                    });

                    // Every camera movement, including the animations started by this class, sets
                    // isTouchOnMap back to false, so redraws resume after the next move.
                    mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                        @Override
                        public void onCameraChange(CameraPosition pos) {
                            isTouchOnMap = false;
                        }
                    });

                    // Uses the tapped marker's position as the tap point, so tapping a zone's name
                    // marker, which sits at the zone center, toggles that zone like a map tap.
                    // Returning true consumes the click, so the map does not open an info window
                    // or center on the marker.
                    mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            if (MainActivity.cViewPager != null) {
                                if (MainActivity.cViewPager.get().getCurrentItem() != ScreenSlidePagerAdapter.MAIN_VIEW_POSITION) {
                                    if (YBGlobalVariables.listZoneArea.size() != 0) {
                                        for (ZoneAreaDTO zoneAreaDTO : YBGlobalVariables.listZoneArea) {
                                            /*check user touch point in a zone on map ?*/
                                            if (PolyUtil.containsLocation(marker.getPosition(),
                                                    convertPointDTOtoCordinate(zoneAreaDTO.getArea()), true)) {
                                                if (!checkExistedChecked(lstChecked, zoneAreaDTO.getId())) {
                                                    lstChecked.add(zoneAreaDTO.getId());
                                                    drawPolygons(mContext, false);
                                                } else {
                                                    if (!lstChecked.isEmpty()) {
                                                        lstChecked.remove(lstChecked.indexOf(zoneAreaDTO.getId()));
                                                        drawPolygons(mContext, false);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }

                                }
                            }
                            return true;
                        }

                    });

                    // With isMoveable false the user cannot pan, zoom, tilt or rotate; camera
                    // animations from code still work.
                    mMap.getUiSettings().setAllGesturesEnabled(isMoveable);
                    mMap.getUiSettings().setMapToolbarEnabled(false);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Throwable e) {
            throw e;
        }
    }

    /*check distance <= 50km*/
    public boolean checkValidDistanceInSettingFrd(LatLng fromLocation, LatLng toLocation) {
        // Great-circle distance in whole meters from getDistanceMeters; the bound is inclusive, so
        // exactly 50000 m is valid and 50001 m is not.
        long distance = getDistanceMeters(fromLocation.latitude, fromLocation.longitude, toLocation.latitude, toLocation.longitude);
        if (distance <= 50000) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Linear scan using equals on the stored ids, so every entry in lstChecked must be non-null;
     * an empty list gives false without looping.
     */
    private boolean checkExistedChecked(List<String> lstChecked, String idZone) {
        if (!lstChecked.isEmpty()) {
            for (String sID : lstChecked) {
                if (sID.equals(idZone)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Animates the camera to the point at ZOOM; needs mMap set.
     */
    public void moveTo(LatLng location){
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, ZOOM);
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Linear scan of the shared YBGlobalVariables.lstRequest, comparing with idRequest.equals, so
     * idRequest must be non-null.
     */
    private boolean checkExistedRequest(String idRequest) {
        if (YBGlobalVariables.lstRequest.size() != 0) {
            for (String id : YBGlobalVariables.lstRequest) {
                if (idRequest.equals(id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Appends without a duplicate check; checkExistedRequest is the way to test first.
     */
    private void addExistedRequest(String idRequest) {
        YBGlobalVariables.lstRequest.add(idRequest);
    }

    /**
     * Ignores -1, the result indexOf gives for an absent id, and ignores any index when the list
     * is empty.
     */
    private void removeExistedRequestAt(int index) {
        if (YBGlobalVariables.lstRequest.size() != 0) {
            if (index != -1) {
                YBGlobalVariables.lstRequest.remove(index);
            }
        }
    }

    /*show bag route on map*/
    public void showRouteForBag(final Context mContext, final Activity mActivity,
                                final Object bag, final boolean isDrawPolyline, final boolean isShowDateMaker,
                                final boolean isReturn, final String orderId) throws Exception {
        // Chooses by the runtime type of bag. ObjAvailableBags and ObjMultiBag draw a multi-store
        // route from cache when both their order and store routes are cached, otherwise they
        // request directions and draw markers only. ObjBags and ObjOrderInfo draw a single route
        // under the timeUpdateLocation count. Each draw waits 200 ms on countDownTimer. A new
        // direction listener is set on every call and caches responses only for the two multi-bag
        // types. Body exceptions are caught and dropped; orderId is used only for ObjBags.
        try {
            if (bag != null) {
                try {
                    if (bag instanceof ObjAvailableBags) {
                        if (((ObjAvailableBags) bag).getShortMultiBag() != null) {
                            /*check cached*/
                            final String cachedBagRoute = MainPreferences.readString(mContext, returnIdAvailableBagId(((ObjAvailableBags) bag).getShortMultiBag().getTotalBagId() + DataBagSP.countTotalOrder(bag)), null);
                            final String cachedBagRouteStore = MainPreferences.readString(mContext, returnIdAvailableBagStoreId(((ObjAvailableBags) bag).getShortMultiBag().getTotalBagId()) +
                                    DataBagSP.countTotalOrder(bag), null);
                            // The route is drawn only when both entries exist, though only the
                            // order route is then read; the store route entry just marks that both
                            // responses have arrived.
                            if (cachedBagRoute != null && cachedBagRouteStore != null) {
                                YBProcessData.MessageUtils.largeLog("MAP", "ObjAvailableBags cachedBagRoute: " + cachedBagRoute);
                                YBProcessData.MessageUtils.largeLog("MAP", "ObjAvailableBags cachedBagRouteStore: " + cachedBagRouteStore);
                                // find the farthest store
                                LatLng fromLocation = getCurrentLocation(mContext);
                                List<LatLng> lstStore = returnLstPointStoreFromBag(bag);
                                LatLng maxStore = findMaxLocation(fromLocation, lstStore);

                                if (cachedBagRoute != null) {
                                    Gson gson = new Gson();
                                    // The cached bounds are replaced by bounds over every store
                                    // and buyer point of the current bag, so the camera fits the
                                    // bag as it is now rather than as it was cached.
                                    BagRoute bagRoute = gson.fromJson(cachedBagRoute, BagRoute.class);
                                    LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
                                    if (bound != null) {
                                        bagRoute.setSouthwest(bound.southwest);
                                        bagRoute.setNortheast(bound.northeast);
                                    }
                                    /*add tmp total distance in data bag*/
                                    YBProcessData.ManageDataBags.addTotalDistanceInListDataInFoundState((ObjAvailableBags) bag, bagRoute.getTotalDistance());

                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    // Fires onFinish about 200 ms later and does nothing on its
                                    // ticks. A CountDownTimer runs its callbacks on the thread
                                    // that created it, so map calls made from onFinish need
                                    // showRouteForBag to run on the main thread.
                                    countDownTimer = new CountDownTimer(200, 100) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            try {
                                                // isOnepoint false draws a marker for every buyer
                                                // waypoint; the cached polyline is animated only
                                                // when isDrawPolyline is true.
                                                onDrawFakeMarkerMutiBag(mContext, mActivity, (ObjAvailableBags) bag, bagRoute, isDrawPolyline
                                                        , false, isShowDateMaker);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }.start();
                                }
                            } else {

                                // Every buyer location across all short bags, in bag order and
                                // then order order; these become the waypoints of the order-route
                                // request.
                                List<LatLng> lstLocationOrder = new ArrayList<>();
                                for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                                    for (ShortOrder shortOrder : shortBag.getOrders()) {
                                        lstLocationOrder.add(new LatLng(shortOrder.getBuyerInfo().getLocation().getLatitude(), shortOrder.getBuyerInfo().getLocation().getLongitude()));
                                    }
                                }

                                LatLng maxStore = findMaxLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));
                                LatLng minStore = findMinLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));

                                // Two requests go out once: the order route from the store
                                // farthest from the user through all buyer points (isStore false),
                                // and the store route from the nearest store through all store
                                // points (isStore true). Their responses reach the listener set
                                // further down, which caches them for the next call.
                                if (!isStartFoundPath) {
                                    isStartFoundPath = true;
                                    googleDirection.requestMultiplePoint(mActivity, maxStore, lstLocationOrder, false);
                                    googleDirection.requestMultiplePoint(mActivity, minStore, returnLstPointStoreFromBag(bag), true);
                                }

                                // Without a route, the bag is still drawn as markers, labelled
                                // with the time window of the store at maxStore; the store is
                                // found by exact equality with the same getter values that built
                                // maxStore.
                                if (maxStore != null) {
                                    ShortYcTimes shortYcTimes = null;
                                    for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                                        if (shortBag.getStoreInfo().getLocation().getLatitude() == maxStore.latitude && shortBag.getStoreInfo().getLocation().getLongitude() == maxStore.longitude) {
                                            shortYcTimes = shortBag.getYcTimes();
                                            break;
                                        }
                                    }

                                    // A final copy lets the anonymous timer below capture the
                                    // value, as Java requires for locals used in inner classes.
                                    final ShortYcTimes finalShortYcTimes = shortYcTimes;
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    countDownTimer = new CountDownTimer(200, 100) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // isDrawUserOnly false lets drawBagRoute move the
                                            // camera to frame the bag.
                                            drawFakeMarkerWithoutPath(mActivity, mContext, bag, finalShortYcTimes, isShowDateMaker, false, isReturn);
                                        }
                                    }.start();
                                }
                            }


                        }

                    } else if (bag instanceof ObjMultiBag) {
                        /*check cached*/
                        final String cachedBagRoute = MainPreferences.readString(mContext, returnIdAvailableBagId(((ObjMultiBag) bag).getMultiBag().getTotalBagId()
                                        + DataBagSP.countTotalOrder(bag)),
                                null);
                        final String cachedBagRouteStore = MainPreferences.readString(mContext,
                                returnIdAvailableBagStoreId(((ObjMultiBag) bag).getMultiBag().getTotalBagId()) +
                                        DataBagSP.countTotalOrder(bag),
                                null);
                        if (cachedBagRoute != null && cachedBagRouteStore != null) {
                            YBProcessData.MessageUtils.largeLog("MAP", "ObjMultiBag cachedBagRoute: " + cachedBagRoute);
                            YBProcessData.MessageUtils.largeLog("MAP", "ObjMultiBag cachedBagRouteStore: " + cachedBagRouteStore);
                            LatLng fromLocation = getCurrentLocation(mContext);
                            List<LatLng> lstStore = returnLstPointStoreFromBag(bag);
                            LatLng maxStore = findMaxLocation(fromLocation, lstStore);

                            if (cachedBagRoute != null) {
                                Gson gson = new Gson();
                                BagRoute bagRoute = gson.fromJson(cachedBagRoute, BagRoute.class);
                                LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
                                if (bound != null) {
                                    bagRoute.setSouthwest(bound.southwest);
                                    bagRoute.setNortheast(bound.northeast);
                                }
                                /*add tmp total distance in data bag*/
                                YBProcessData.ManageDataBags.addTotalDistanceInListData((ObjMultiBag) bag, bagRoute.getTotalDistance());

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimer(200, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        try {
                                            onDrawFakeMarkerMutiBag(mContext, mActivity, (ObjMultiBag) bag, bagRoute, isDrawPolyline
                                                    , false, isShowDateMaker);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }.start();
                            }


                        } else {

                            List<LatLng> lstLocationOrder = new ArrayList<>();
                            for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                                Bag shortBag = entry.getValue();
                                for (Order shortOrder : shortBag.getOrders()) {
                                    lstLocationOrder.add(new LatLng(shortOrder.getBuyerInfo().getLocation().getLatitude(), shortOrder.getBuyerInfo().getLocation().getLongitude()));
                                }
                            }

                            LatLng maxStore = findMaxLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));
                            LatLng minStore = findMinLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));

                            if (!isStartFoundPath) {
                                isStartFoundPath = true;
                                googleDirection.requestMultiplePoint(mActivity, maxStore, lstLocationOrder, false);
                                googleDirection.requestMultiplePoint(mActivity, minStore, returnLstPointStoreFromBag(bag), true);
                            }

                            // Times come from the first order of the bag whose store matches
                            // maxStore; if that bag has no orders, both breaks end the search with
                            // null and the markers are drawn without time labels.
                            if (maxStore != null) {
                                YcTimes shortYcTimes = null;
                                for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                                    Bag shortBag = entry.getValue();
                                    if (shortBag.getStoreInfo().getLocation().getLatitude() == maxStore.latitude && shortBag.getStoreInfo().getLocation().getLongitude() == maxStore.longitude) {
                                        if (shortBag.getOrders().size() != 0) {
                                            shortYcTimes = shortBag.getOrders().get(0).getYcTimes();
                                            break;
                                        }
                                        break;
                                    }
                                }

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                final YcTimes finalShortYcTimes = shortYcTimes;
                                countDownTimer = new CountDownTimer(200, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {

                                        drawFakeMarkerWithoutPath(mActivity, mContext, bag, finalShortYcTimes, isShowDateMaker, false, isReturn);
                                    }
                                }.start();


                            }


                        }
                    } else if (bag instanceof ObjBags) {
                        // Capped increment: at Byte.MAX_VALUE the count stays put instead of
                        // wrapping to a negative byte, which would stop all redraws.
                        if (timeUpdateLocation < Byte.MAX_VALUE) {
                            timeUpdateLocation++;
                        }
                        MainActivity.countDraw = 0;
                        // Null when orderId is null or matches no order; the null case later falls
                        // back to the first order's times inside drawFakeMarkerWithoutPath.
                        final Order order = findOrderFromOrderIdInBag((ObjBags) bag, orderId);
                        // timeUpdateLocation counts calls for single bags and orders. The map is
                        // redrawn on the first call (value 1) and on every call once the count
                        // reaches 10, while calls 2 to 9 draw nothing. Being a byte, it stops
                        // counting at 127, so redraws go on past that count.
                        // Only the 10-or-more branch passes isDrawUserOnly = true, which leaves
                        // the camera where it is on repeated redraws.
                        if (timeUpdateLocation >= 10) {
                            // Skipped while the user has tapped the map and the camera has not
                            // moved since.
                            if (!isTouchOnMap) {
                                // A bag with no orders draws nothing and leaves the map as it was.
                                if (((ObjBags) bag).getBag().getOrders().size() != 0) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    countDownTimer = new CountDownTimer(200, 100) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {

                                            if (order != null) {
                                                Log.v(TAG, "draw return after refuse: time end " + order.getYcTimes().getDeliveryEnd());
                                                Log.v(TAG, "draw return after refuse: time pickup lastest " + order.getYcTimes().getPickupLatest());
                                                // isDrawUserOnly true redraws markers and labels but
                                                // leaves the camera alone on repeated updates.
                                                drawFakeMarkerWithoutPath(mActivity, mContext, bag, order.getYcTimes(), isShowDateMaker, true, isReturn);
                                            } else {
                                                drawFakeMarkerWithoutPath(mActivity, mContext, bag, null, isShowDateMaker, true, isReturn);
                                            }


                                        }
                                    }.start();


                                }
                            }
                        } else if (timeUpdateLocation > 0 && timeUpdateLocation < 2) {
                            // Only the first call, when the count is exactly 1, reaches this
                            // branch; it frames the route by passing isDrawUserOnly false.
                            if (!isTouchOnMap) {
                                if (((ObjBags) bag).getBag().getOrders().size() != 0) {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    countDownTimer = new CountDownTimer(200, 100) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            if (order != null) {
                                                Log.v(TAG, "draw return after refuse: time end " + order.getYcTimes().getDeliveryEnd());
                                                Log.v(TAG, "draw return after refuse: time pickup lastest " + order.getYcTimes().getPickupLatest());
                                                drawFakeMarkerWithoutPath(mActivity, mContext, bag, order.getYcTimes(), isShowDateMaker, false, isReturn);
                                            } else {
                                                drawFakeMarkerWithoutPath(mActivity, mContext, bag, null, isShowDateMaker, false, isReturn);
                                            }

                                        }
                                    }.start();


                                }
                            }
                        }

                    } else if (bag instanceof ObjOrderInfo) {
                        // Same throttle as for single bags; orders need no empty check since each
                        // holds one order and its own times.
                        if (timeUpdateLocation < Byte.MAX_VALUE) {
                            timeUpdateLocation++;
                        }
                        MainActivity.countDraw = 0;
                        if (timeUpdateLocation >= 10) {
                            if (!isTouchOnMap) {

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimer(200, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {

                                        // Times come straight from the order; isDrawUserOnly true
                                        // keeps the camera where it is.
                                        drawFakeMarkerWithoutPath(mActivity, mContext, bag, ((ObjOrderInfo) bag).getOrder().getYcTimes(),
                                                isShowDateMaker, true, isReturn);
                                    }
                                }.start();


                            }
                        } else if (timeUpdateLocation > 0 && timeUpdateLocation < 2) {
                            // First call only, so the camera is moved to frame the order once.
                            if (!isTouchOnMap) {

                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimer(200, 100) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        drawFakeMarkerWithoutPath(mActivity, mContext, bag, ((ObjOrderInfo) bag).getOrder().getYcTimes(),
                                                isShowDateMaker, false, isReturn);
                                    }
                                }.start();


                            }
                        }

                    }


                    // Only caches and records distance; it draws nothing, so a route received here
                    // first appears on the next showRouteForBag call that finds both cache
                    // entries. Responses with an empty polyline, and those for ObjBags or
                    // ObjOrderInfo, are ignored.
                    googleDirection.setOnDirectionResponseListener(new OnDirectionResponseListener() {
                        @Override
                        public void onResponse(BagRoute bagRoute, boolean isStore) {
                            if (bagRoute != null) {
                                if (bag instanceof ObjAvailableBags) {
                                    if (((ObjAvailableBags) bag).getShortMultiBag() != null) {
                                        // isStore picks the key: false is the order route, true
                                        // the store route; each response also overwrites the bag's
                                        // total distance, so the one that arrives last sets it.
                                        if (bagRoute != null && bagRoute.getPolyline().size() != 0 && !isStore) {
                                            /*cache the route*/
                                            cachedBagRoute(mContext, returnIdAvailableBagId(((ObjAvailableBags) bag).getShortMultiBag().getTotalBagId()
                                                    + DataBagSP.countTotalOrder(bag)), bagRoute);

                                            /*add tmp total distance in data bag*/
                                            try {
                                                YBProcessData.ManageDataBags.addTotalDistanceInListDataInFoundState((ObjAvailableBags) bag, bagRoute.getTotalDistance());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (bagRoute != null && bagRoute.getPolyline().size() != 0 && isStore) {
                                            /*cache the route*/
                                            cachedBagRoute(mContext, returnIdAvailableBagStoreId(((ObjAvailableBags) bag).getShortMultiBag().getTotalBagId()) +
                                                    DataBagSP.countTotalOrder(bag), bagRoute);

                                            /*add tmp total distance in data bag*/
                                            try {
                                                YBProcessData.ManageDataBags.addTotalDistanceInListDataInFoundState((ObjAvailableBags) bag, bagRoute.getTotalDistance());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                } else if (bag instanceof ObjMultiBag) {
                                    if (bag != null) {
                                        if (bagRoute != null && bagRoute.getPolyline().size() != 0 && !isStore) {
                                            /*cache the route*/
                                            cachedBagRoute(mContext, returnIdAvailableBagId(((ObjMultiBag) bag).getMultiBag().getTotalBagId()
                                                    + DataBagSP.countTotalOrder(bag)), bagRoute);

                                            /*add tmp total distance in data bag*/
                                            try {
                                                YBProcessData.ManageDataBags.addTotalDistanceInListData((ObjMultiBag) bag, bagRoute.getTotalDistance());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (bagRoute != null && bagRoute.getPolyline().size() != 0 && isStore) {

                                            /*cache the route*/
                                            cachedBagRoute(mContext, returnIdAvailableBagStoreId(((ObjMultiBag) bag).getMultiBag().getTotalBagId()) +
                                                    DataBagSP.countTotalOrder(bag), bagRoute);


                                            /*add tmp total distance in data bag*/
                                            try {
                                                YBProcessData.ManageDataBags.addTotalDistanceInListData((ObjMultiBag) bag, bagRoute.getTotalDistance());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                }
            }
        } catch (Throwable e) {
            throw e;
        } finally {
            // Closes the loading dialog as soon as the call returns, even though the deferred draw
            // runs later and closes it again.
            closeLoadingDialog(mActivity);
        }

    }

    /**
     * A fix of exactly (0, 0) from GpsUtils counts as no fix and falls back to the cached user's
     * location; with neither, the result is null. Example: GPS (0, 0) and no cached user gives
     * null.
     */
    private LatLng getCurrentLocation(Context mContext) throws Exception {
        LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(mContext);
        LatLng lng = null;
        if (gps.latitude == 0 && gps.longitude == 0) {
            /*get cachedData of user if gps = null*/
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
            if (objUser != null) {
                if (objUser.getUserLocation() != null) {
                    lng = objUser.getUserLocation();
                }
            }
        } else {
            lng = new LatLng(gps.latitude, gps.longitude);
        }
        return lng;
    }

    /**
     * One point per bag's store, in bag order; a store shared by two bags appears twice. Null
     * bags, other types and empty bag lists give an empty list.
     */
    private List<LatLng> returnLstPointStoreFromBag(Object bag) {
        /*get list of store from a bag*/
        List<LatLng> lstPoints = new ArrayList<>();
        if (bag != null) {
            if (bag instanceof ObjAvailableBags) {
                if (((ObjAvailableBags) bag).getShortMultiBag() != null) {
                    if (((ObjAvailableBags) bag).getShortMultiBag().getBags() != null) {
                        if (!((ObjAvailableBags) bag).getShortMultiBag().getBags().isEmpty()) {
                            for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                                lstPoints.add(new LatLng(shortBag.getStoreInfo().getLocation().getLatitude(),
                                        shortBag.getStoreInfo().getLocation().getLongitude()));
                            }
                        }
                    }
                }
            } else if (bag instanceof ObjMultiBag) {
                if ((ObjMultiBag) bag != null) {
                    if (((ObjMultiBag) bag).getMultiBag().getBags() != null) {
                        if (!((ObjMultiBag) bag).getMultiBag().getBags().isEmpty()) {
                            for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                                lstPoints.add(new LatLng(entry.getValue().getStoreInfo().getLocation().getLatitude(),
                                        entry.getValue().getStoreInfo().getLocation().getLongitude()));
                            }
                        }
                    }
                }
            }
        }

        return lstPoints;
    }

    /**
     * hasOrigin adds the store points first for the multi-bag types and the store location for
     * ObjStores; the other types ignore it. Example: two stores with two orders each give 6 points
     * with hasOrigin true and 4 without. Callers use it for camera bounds (with stores) and for
     * waypoints (without).
     */
    private List<LatLng> returnListPointsFromBags(Context mContext, Object bag, boolean hasOrigin) {
        /*get list location coordinates as location of store and location of buyers*/
        List<LatLng> lstPoints = new ArrayList<>();

        if (bag instanceof ObjAvailableBags) {
            if (((ObjAvailableBags) bag).getShortMultiBag() != null) {
                if (!((ObjAvailableBags) bag).getShortMultiBag().getBags().isEmpty()) {
                    if (hasOrigin) {
                    /*add store locations as origins*/
                        for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                            lstPoints.add(new LatLng(shortBag.getStoreInfo().getLocation().getLatitude(),
                                    shortBag.getStoreInfo().getLocation().getLongitude()));
                        }
                    }

                    for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                        for (ShortOrder shortOrder : shortBag.getOrders()) {
                            lstPoints.add(new LatLng(shortOrder.getBuyerInfo().getLocation().getLatitude(),
                                    shortOrder.getBuyerInfo().getLocation().getLongitude()));
                        }
                    }
                }
            }

        } else if (bag instanceof ObjMultiBag) {
            if (((ObjMultiBag) bag) != null) {
                if (!((ObjMultiBag) bag).getMultiBag().getBags().isEmpty()) {
                    if (hasOrigin) {
                    /*add store locations as origins*/
                        for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                            lstPoints.add(new LatLng(entry.getValue().getStoreInfo().getLocation().getLatitude(),
                                    entry.getValue().getStoreInfo().getLocation().getLongitude()));
                        }
                    }


                    for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                        for (Order shortOrder : entry.getValue().getOrders()) {
                            lstPoints.add(new LatLng(shortOrder.getBuyerInfo().getLocation().getLatitude(),
                                    shortOrder.getBuyerInfo().getLocation().getLongitude()));
                        }
                    }
                }
            }

        } else if (bag instanceof ObjBags) {
            // The cached user's position comes first and then the store; with no cached user only
            // the store remains, and its bounds collapse to a single point.
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
            if (objUser != null) {
                lstPoints.add(new LatLng(objUser.getUserLat(), objUser.getUserLong()));
            }

            lstPoints.add(new LatLng(((ObjBags) bag).getBag().getStoreInfo().getLocation().getLatitude(),
                    ((ObjBags) bag).getBag().getStoreInfo().getLocation().getLongitude()));
        } else if (bag instanceof ObjOrderInfo) {
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
            if (objUser != null) {
                lstPoints.add(new LatLng(objUser.getUserLat(), objUser.getUserLong()));
            }

            lstPoints.add(new LatLng(((ObjOrderInfo) bag).getOrder().getBuyerInfo().getLocation().getLatitude(),
                    ((ObjOrderInfo) bag).getOrder().getBuyerInfo().getLocation().getLongitude()));
        } else if (bag instanceof ObjStores) {
            // Store first, then each order's carrier location.
            if (hasOrigin) {
                lstPoints.add(((ObjStores) bag).getStoreLocation());
            }

            for (OBjStoreOrderInfo item : ((ObjStores) bag).getLstObjStoreOrderInfo()) {
                lstPoints.add(item.getCarrierLocation());
            }
        } else if (bag instanceof ObjBuyers) {
            ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
            if (objUser != null) {
                lstPoints.add(new LatLng(objUser.getUserLat(), objUser.getUserLong()));
            }
            // A store and a carrier point per order, so a store shared by several orders repeats;
            // the user point leads when cached.
            for (OBjBuyerOrderInfo item : ((ObjBuyers) bag).getLstBuyerOrderInfo()) {
                lstPoints.add(item.getStoreLocation());
                lstPoints.add(item.getCarrierLocation());
            }
        }


        return lstPoints;

    }

    /**
     * Opens the dialog through the Activity cast to MapManagerListener; a null Activity is
     * skipped.
     */
    private void callDisplayLoadingDialog(Activity mActivity) {
        if (mActivity != null) {
            MapManagerListener listener = (MapManagerListener) mActivity;
            listener.onOpenLoadingDialog();
        }
    }

    /**
     * Runs in many finally blocks, so one draw can close the dialog several times; the Activity's
     * handler must accept repeated closes.
     */
    private void closeLoadingDialog(Activity mActivity) {
        if (mActivity != null) {
            MapManagerListener listener = (MapManagerListener) mActivity;
            listener.onCloseLoadingDialog();
        }
    }

    /**
     * find the location farthest from the location of user
     *
     * @param fromLocation: location of user
     * @param lstPoints
     * @return point
     */
    private LatLng findMaxLocation(LatLng fromLocation, List<LatLng> lstPoints) {
        // Keeps the first point and replaces it only when another is strictly farther, so ties
        // keep the earlier point; distances are in whole meters, so points within half a meter of
        // the same distance tie. Example: points at 1200 m, 5000 m and 5000 m return the 5000 m
        // one listed first. An empty list gives null.
        LatLng result = null;
        if (lstPoints.size() != 0) {
            result = lstPoints.get(0);
            for (int i = 0; i < lstPoints.size(); i++) {
                long distanceMax = getDistanceMeters(fromLocation.latitude, fromLocation.longitude,
                        result.latitude, result.longitude);
                long distanceCurrent = getDistanceMeters(fromLocation.latitude, fromLocation.longitude,
                        lstPoints.get(i).latitude, lstPoints.get(i).longitude);
                if (distanceMax < distanceCurrent) {
                    result = lstPoints.get(i);
                }
            }
        }
        return result;
    }

    /**
     * find the location nearest to the location of user
     *
     * @param fromLocation: location of user
     * @param lstPoints
     * @return point
     */
    private LatLng findMinLocation(LatLng fromLocation, List<LatLng> lstPoints) {
        // Mirror of findMaxLocation with a strict greater-than, so the earliest of equally near
        // points wins and an empty list gives null.
        LatLng result = null;
        if (lstPoints.size() != 0) {
            result = lstPoints.get(0);
            for (int i = 0; i < lstPoints.size(); i++) {
                long distanceMax = getDistanceMeters(fromLocation.latitude, fromLocation.longitude,
                        result.latitude, result.longitude);
                long distanceCurrent = getDistanceMeters(fromLocation.latitude, fromLocation.longitude,
                        lstPoints.get(i).latitude, lstPoints.get(i).longitude);
                if (distanceMax > distanceCurrent) {
                    result = lstPoints.get(i);
                }
            }
        }
        return result;
    }

    /**
     * draw location of user, store and buyer without line
     *
     * @param bag
     */
    private void drawFakeMarkerWithoutPath(Activity mActivity, Context mContext, Object bag, Object times,
                                           boolean isShowDateMaker, boolean isDrawUserOnly, boolean isReturn) {
        // Builds a fresh BagRoute bounded by all points of the bag and draws it without a
        // polyline. Multi-bag types go through onDrawFakeMarkerMutiBag; a single bag runs from the
        // user to its store, an order from the user to its buyer. times must be a YcTimes for
        // ObjBags; when null, the first order's times are used. Exceptions are caught and dropped.
        try {
            BagRoute bagRoute = new BagRoute();
            LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
            if (bound != null) {
                bagRoute.setSouthwest(bound.southwest);
                bagRoute.setNortheast(bound.northeast);
            }
            if (bag instanceof ObjAvailableBags) {
                if (((ObjAvailableBags) bag).getShortMultiBag() != null) {
                    if (!((ObjAvailableBags) bag).getShortMultiBag().getBags().isEmpty()) {
                        onDrawFakeMarkerMutiBag(mContext, mActivity, (ObjAvailableBags) bag, bagRoute, false
                                , false, isShowDateMaker);
                    }
                }
            } else if (bag instanceof ObjMultiBag) {
                if ((ObjMultiBag) bag != null) {
                    if (!((ObjMultiBag) bag).getMultiBag().getBags().isEmpty()) {
                        onDrawFakeMarkerMutiBag(mContext, mActivity, (ObjMultiBag) bag, bagRoute, false
                                , false, isShowDateMaker);
                    }
                }
            } else if (bag instanceof ObjBags) {
                // Same origin rule as getCurrentLocation: (0, 0) means no fix and the cached user
                // location replaces it; with neither, the origin stays unset.
                LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(mContext);
                if (gps.latitude == 0 && gps.longitude == 0) {
                    /*get cachedData of user if gps = null*/
                    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
                    if (objUser != null) {
                        if (objUser.getUserLocation() != null) {
                            bagRoute.setOrigin(new LatLng(objUser.getUserLocation().latitude, objUser.getUserLocation().longitude));
                        }
                    }
                } else {
                    bagRoute.setOrigin(new LatLng(gps.latitude, gps.longitude));
                }

                bagRoute.setDestination(new LatLng(((ObjBags) bag).getBag().getStoreInfo().getLocation().getLatitude(),
                        ((ObjBags) bag).getBag().getStoreInfo().getLocation().getLongitude()));
                // A bag with no orders draws nothing, not even its store.
                if (((ObjBags) bag).getBag().getOrders().size() != 0) {
                    if (times != null) {
                        drawBagRoute(mContext, mActivity, bag, bagRoute,
                                (YcTimes) times, false, false, isShowDateMaker, isDrawUserOnly, isReturn);
                    } else {
                        drawBagRoute(mContext, mActivity, bag, bagRoute,
                                ((ObjBags) bag).getBag().getOrders().get(0).getYcTimes(), false, false,
                                isShowDateMaker, isDrawUserOnly, isReturn);
                    }
                }

            } else if (bag instanceof ObjOrderInfo) {
                LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(mContext);
                if (gps.latitude == 0 && gps.longitude == 0) {
                    /*get cachedData of user if gps = null*/
                    ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
                    if (objUser != null) {
                        if (objUser.getUserLocation() != null) {
                            bagRoute.setOrigin(new LatLng(objUser.getUserLocation().latitude, objUser.getUserLocation().longitude));
                        }
                    }
                } else {
                    bagRoute.setOrigin(new LatLng(gps.latitude, gps.longitude));
                }

                bagRoute.setDestination(new LatLng(((ObjOrderInfo) bag).getOrder().getBuyerInfo().getLocation().getLatitude(),
                        ((ObjOrderInfo) bag).getOrder().getBuyerInfo().getLocation().getLongitude()));

                drawBagRoute(mContext, mActivity, bag, bagRoute,
                        ((ObjOrderInfo) bag).getOrder().getYcTimes(), false, false, isShowDateMaker,
                        isDrawUserOnly, isReturn);
            }
        } catch (Exception e) {
        } finally {
            closeLoadingDialog(mActivity);
        }
    }

    /**
     * Origin is the store farthest from the user, destination the buyer point farthest from that
     * store, and the waypoints are every buyer point. Example: stores 1 km and 5 km from the user
     * give the 5 km store; buyers 2 km and 7 km from it give the 7 km one as destination. A
     * passed-in cached route keeps its polyline, and nothing is drawn when no bag's store matches
     * maxStore exactly.
     */
    private void onDrawFakeMarkerMutiBag(Context mContext, Activity mActivity, Object bag, BagRoute bagRoute,
                                         boolean isDrawPoly, boolean isOnepoint, boolean isShowDateMaker) throws Exception {
        if (bag != null) {
            if (bag instanceof ObjAvailableBags) {
                // find the farthest and the nearest store
                LatLng maxStore = findMaxLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));
                LatLng minStore = findMinLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));
                // minStore is only null-checked; both are null exactly when the bag has no stores.
                if (maxStore != null && minStore != null) {
                    LatLng maxOrder = findMaxLocation(maxStore, returnListPointsFromBags(mContext, bag, false));
                    bagRoute.setOrigin(maxStore);

                    bagRoute.setDestination(maxOrder);
                    bagRoute.setWayPoints(returnListPointsFromBags(mContext, bag, false));

                    ShortYcTimes shortYcTimes = null;
                    for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                        if (shortBag.getStoreInfo().getLocation().getLatitude() == maxStore.latitude && shortBag.getStoreInfo().getLocation().getLongitude() == maxStore.longitude) {
                            shortYcTimes = shortBag.getYcTimes();
                            break;
                        }
                    }
                    // Null times, meaning no bag's store matched exactly, skip the whole draw.
                    if (shortYcTimes != null) {
                        drawBagRoute(mContext, mActivity, bag, bagRoute,
                                shortYcTimes, isDrawPoly, isOnepoint, isShowDateMaker, false, false);
                    }

                }
            } else if (bag instanceof ObjMultiBag) {
                LatLng maxStore = findMaxLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));
                LatLng minStore = findMinLocation(getCurrentLocation(mContext), returnLstPointStoreFromBag(bag));
                if (maxStore != null && minStore != null) {
                    LatLng maxOrder = findMaxLocation(maxStore, returnListPointsFromBags(mContext, bag, false));
                    bagRoute.setOrigin(maxStore);
                    bagRoute.setDestination(maxOrder);
                    bagRoute.setWayPoints(returnListPointsFromBags(mContext, bag, false));

                    YcTimes shortYcTimes = null;
                    for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                        Bag shortBag = entry.getValue();
                        if (shortBag.getStoreInfo().getLocation().getLatitude() == maxStore.latitude && shortBag.getStoreInfo().getLocation().getLongitude() == maxStore.longitude) {
                            // The first order's times stand for the whole store; an empty bag
                            // stops the search with no times, so nothing is drawn.
                            if (shortBag.getOrders().size() != 0) {
                                shortYcTimes = shortBag.getOrders().get(0).getYcTimes();
                                break;
                            }
                            break;
                        }
                    }
                    if (shortYcTimes != null) {
                        drawBagRoute(mContext, mActivity, bag, bagRoute,
                                shortYcTimes, isDrawPoly, isOnepoint, isShowDateMaker, false, false);
                    }

                }
            }
        }

    }

    /**
     * draw market on the map
     *
     * @param lstChecked:   selected zone list
     * @param isChecked:    zone is Checked or not
     */
    private void addMarketCheckedOrNot(List<ZoneAreaDTO> lstChecked, boolean isChecked) {
        // Puts the checked icon at the midpoint of each zone's first and last area point, which
        // matches the zone center only for shapes where those two points are opposite.
        if (lstChecked.size() != 0) {
            // find Point
            for (ZoneAreaDTO item : lstChecked) {
                List<LatLng> lstConverted = convertPointDTOtoCordinate(item.getArea());
                mMap.addMarker(new MarkerOptions()
                        .position(returnCenterPointOfPolygon(lstConverted.get(0), lstConverted.get(lstConverted.size() - 1)))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_checked_area_setting_ad)));
            }

        }
    }

    public void updateListCheckedArea() {

    }

    /**
     * Draws the setting-screen route as one static line, only once lstPointRoute holds points. The
     * map is cleared and the animation list replaced, so any running animation stops at its next
     * step; the camera frames the two endpoints. The width here is 5 raw pixels, where
     * drawBagRoute uses 5 dp.
     */
    public void drawLineFrd(Context mContext, Activity mActivity, final CarrierConfigDTO carrierConfigDTO
            , final LatLng fromPoint, final LatLng toPoint) {
        Log.v(TAG, "drawLineFrd 1 ");
        if (!getLstPoints().isEmpty()) {
            Log.v(TAG, "drawLineFrd 2 ");
            lstPoints = new ArrayList<>();
            clearAllMarker(mActivity);
            BagRoute bagRoute = new BagRoute();
            bagRoute.setOrigin(fromPoint);
            bagRoute.setDestination(toPoint);
            bagRoute.setPolyline(getLstPoints());

            LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBagsInSettingFrd(carrierConfigDTO, fromPoint, toPoint));
            if (bound != null) {
                moveToBoundInSettingFrd(mActivity, mContext, carrierConfigDTO, bagRoute, bound.northeast, bound.southwest, fromPoint, toPoint);
                mMap.addPolyline(new PolylineOptions().addAll(getLstPoints()).width(5f)
                        .color(Color.parseColor(LINE_COLOR)));
            }
        }
    }

    /**
     * Plain average of the two coordinates; for (10, 106) and (12, 108) it gives (11, 107).
     */
    private LatLng returnCenterPointOfPolygon(LatLng startPoint, LatLng endPoint) {
        return new LatLng((startPoint.latitude + endPoint.latitude) / 2, (startPoint.longitude + endPoint.longitude) / 2);
    }

    /**
     * cached bag route or order
     *
     * @param cachedId: key of the cached route
     * @param bagRoute: content route of bag
     */
    private void cachedBagRoute(Context mContext, String cachedId, BagRoute bagRoute) {
        // Stores the whole BagRoute as Gson JSON, polyline and bounds included, overwriting any
        // value already at the key.
        Gson gson = new Gson();
        String json = gson.toJson(bagRoute);

        MainPreferences.writeString(mContext, String.valueOf(cachedId), json);
    }

    /**
     * Clears the map, turns the time window into display strings by bag type, moves the camera
     * unless isDrawUserOnly, adds the markers, and then either starts a polyline animation or
     * stops any running one. Times arrive in seconds and are multiplied by 1000 into milliseconds
     * before UTC-to-local conversion. A ClassCastException from a times object of the wrong type
     * is caught and logged at the end.
     */
    private void drawBagRoute(Context mContext, Activity mActivity, Object bag,
                              BagRoute bagRoute, Object objYCTime,
                              boolean isDrawPolyline, boolean isOnePoint, boolean isShowDateMaker
            , boolean isDrawUserOnly, boolean isReturn) {
        try {
            // A string left null skips the matching label in drawMarkerOnMap.
            String timePickupLastest = null, timeDeliveryLastest = null, timeDeliveryStart = null, timeDropStart = null;
            clearAllMarker(mActivity);
            if (objYCTime != null) {
                if (bag instanceof ObjAvailableBags) {
                    // Multi-store bags show only the latest pickup and latest delivery;
                    // ShortYcTimes belongs to ObjAvailableBags and YcTimes to ObjMultiBag.
                    long timePickedup = YBProcessData.TimeUtils.converUTCtoLocal(((ShortYcTimes) objYCTime).getPickupLatest() * 1000);
                    timePickupLastest = YBProcessData.TimeUtils.convertLocalTime(timePickedup);
                    long timeDelivery = YBProcessData.TimeUtils.converUTCtoLocal(((ShortYcTimes) objYCTime).getDeliveryLatest() * 1000);
                    timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTime(timeDelivery);
                } else if (bag instanceof ObjMultiBag) {
                    long timePickedup = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getPickupLatest() * 1000);
                    timePickupLastest = YBProcessData.TimeUtils.convertLocalTime(timePickedup);
                    long timeDelivery = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDeliveryLatest() * 1000);
                    timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTime(timeDelivery);
                } else if (bag instanceof ObjBags) {
                    // For a return, the pickup label shows the delivery end time instead of the
                    // latest pickup, and all four strings use the return formatter.
                    if (isReturn) {
                        timePickupLastest = YBProcessData.TimeUtils.convertLocalTimeReturn(
                                YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDeliveryEnd() * 1000));
                    } else {
                        timePickupLastest = YBProcessData.TimeUtils.convertLocalTime(
                                YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getPickupLatest() * 1000));
                    }
                    long timeDeliveryLast = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDeliveryLatest() * 1000);
                    if (isReturn) {
                        timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTimeReturn(timeDeliveryLast);
                    } else {
                        timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTime(timeDeliveryLast);
                    }

                    long timeDeliveryStartLocal = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDeliveryStart() * 1000);

                    if (isReturn) {
                        timeDeliveryStart = YBProcessData.TimeUtils.convertLocalTimeReturn(timeDeliveryStartLocal);
                    } else {
                        timeDeliveryStart = YBProcessData.TimeUtils.convertLocalTime(timeDeliveryStartLocal);
                    }

                    long timegetDropStartLocal = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDropStart() * 1000);

                    if (isReturn) {
                        timeDropStart = YBProcessData.TimeUtils.convertLocalTimeReturn(timegetDropStartLocal);
                    } else {
                        timeDropStart = YBProcessData.TimeUtils.convertLocalTime(timegetDropStartLocal);
                    }
                } else if (bag instanceof ObjOrderInfo) {
                    // The return flag is read from the order itself, not from isReturn; a normal
                    // order also uses the return formatter when checkOverDay(now, latest delivery)
                    // is true. Pickup strings stay null, so orders get no pickup label.
                    long timeDeliveryLast = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDeliveryLatest() * 1000);

                    long timegetDropStartLocal = YBProcessData.TimeUtils.converUTCtoLocal(((YcTimes) objYCTime).getDropStart() * 1000);

                    if (((ObjOrderInfo) bag).isReturn()) {
                        timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTimeReturn(timeDeliveryLast);
                        timeDropStart = YBProcessData.TimeUtils.convertLocalTimeReturn(timegetDropStartLocal);
                    } else {
                        if (YBProcessData.TimeUtils.checkOverDay(YBProcessData.TimeUtils.getCurrentTimeInMillis(), timeDeliveryLast)) {
                            timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTimeReturn(timeDeliveryLast);
                            timeDropStart = YBProcessData.TimeUtils.convertLocalTimeReturn(timegetDropStartLocal);
                        } else {
                            timeDeliveryLastest = YBProcessData.TimeUtils.convertLocalTime(timeDeliveryLast);
                            timeDropStart = YBProcessData.TimeUtils.convertLocalTime(timegetDropStartLocal);
                        }
                    }
                }
            }
            // A separate try keeps a camera or marker failure from skipping the polyline step
            // below.
            try {
                if (!isDrawUserOnly) {
                    moveToBound(mActivity, mContext, bag, bagRoute, bagRoute.getNortheast(), bagRoute.getSouthwest());
                }
                drawMarkerOnMap(mActivity, mContext, bag, bagRoute, timePickupLastest, timeDeliveryLastest,
                        timeDeliveryStart, timeDropStart, isOnePoint, isShowDateMaker);
            } catch (Exception e) {
                Log.v("MAP", "drawBagRoute: " + e.toString());
            } finally {
                closeLoadingDialog(mActivity);
            }

            if (isDrawPolyline) {
                // Width from dpToPx, so about 5 dp on screen.
                rectLine = new PolylineOptions().width(dpToPx(mContext, 5)).color(Color.parseColor(LINE_COLOR));
                lstPoints = bagRoute.getPolyline();

                // Spreads the animation over about 2000 ms less 15 ms per point, with integer
                // division. Example: 50 points give (2000 - 750) / 50 = 25 ms, 100 points give 5
                // ms, and 134 points give -10 / 134 = 0, which is raised to 1 ms. An empty route
                // uses 100 ms and the animation ends at its first step.
                if (getIsMapDrawPathSuccess()) {
                    setIsMapDrawPathSuccess(false);
                    if (lstPoints.size() != 0) {
                        timerHandler = ((2000 - lstPoints.size() * 15) / lstPoints.size());
                        if (timerHandler < 1) {
                            timerHandler = 1;
                        }

                        Log.v(TAG, "timerHandler: " + timerHandler);
                    } else {
                        timerHandler = 100;
                    }
                    drawPolylinePathMap(mActivity);
                }
            } else {
                // No polyline asked for: reset the animation state, so a run already in progress
                // stops at its next step.
                indexOfPolyLine = 0;
                lstPoints.clear();
            }

        } catch (Exception e) {
            Log.e(TAG, "drawBagRoute: " + e.toString());
        } finally {
            closeLoadingDialog(mActivity);
        }

    }

    /**
     * First order whose id equals orderId; null for null inputs or no match. Every order id in the
     * bag must be non-null, since equals is called on it.
     */
    private Order findOrderFromOrderIdInBag(ObjBags objBags, String orderId) {
        if (orderId != null && objBags != null) {
            for (Order order : objBags.getBag().getOrders()) {
                if (order.getOrderId().equals(orderId)) {
                    return order;
                }
            }
        }

        return null;
    }


    /**
     * clear all markers and lines, etc.
     */
    public void clearAllMarker(Activity mActivity) {
        // Clears everything on the map, zone polygons included, and resets the animation state
        // even when mMap is null.
        if (mMap != null) {
            mMap.clear();
        }
        indexOfPolyLine = 0;
        lstPoints.clear();
        closeLoadingDialog(mActivity);
    }

    private void drawMarkerOnMap(Activity mActivity, Context mContext,
                                 Object bag, BagRoute bagRoute, String timePickupLastest,
                                 String timeDeliveryLastest, String timeDeliveryStart,
                                 String deliveryDropStart, boolean isOnePoint, boolean isShowDateMaker) {
        // Clears the map again, so only what this method adds remains. Types other than the three
        // bag types, in practice ObjOrderInfo, get a default marker at the origin and a
        // circle_point at the destination.
        mMap.clear();
        if (!(bag instanceof ObjBags) && !(bag instanceof ObjAvailableBags) && !(bag instanceof ObjMultiBag)) {
            mMap.addMarker(new MarkerOptions().position(
                    new LatLng(bagRoute.getOrigin().latitude, bagRoute.getOrigin().longitude)));
            mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));
        } else if (bag instanceof ObjAvailableBags) {
            /*draw store*/
            if (((ObjAvailableBags) bag).getShortMultiBag() != null) {
                if (((ObjAvailableBags) bag).getShortMultiBag().getBags() != null) {
                    if (!((ObjAvailableBags) bag).getShortMultiBag().getBags().isEmpty()) {
                        for (ShortBag shortBag : ((ObjAvailableBags) bag).getShortMultiBag().getBags()) {
                            // One circle_start per store, and a circle_point at the farthest buyer
                            // added once per store, so that marker is stacked as many times as
                            // there are stores.
                            mMap.addMarker(new MarkerOptions().position(
                                    new LatLng(shortBag.getStoreInfo().getLocation().getLatitude(), shortBag.getStoreInfo().getLocation().getLongitude()))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
                            /*draw buyer*/
                            mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));
                        }
                    }
                }
            }

        } else if (bag instanceof ObjMultiBag) {
            /*draw store*/
            if ((ObjMultiBag) bag != null) {
                if (((ObjMultiBag) bag).getMultiBag().getBags() != null) {
                    if (!((ObjMultiBag) bag).getMultiBag().getBags().isEmpty()) {
                        for (Map.Entry<String, Bag> entry : ((ObjMultiBag) bag).getMultiBag().getBags().entrySet()) {
                            mMap.addMarker(new MarkerOptions().position(
                                    new LatLng(entry.getValue().getStoreInfo().getLocation().getLatitude(),
                                            entry.getValue().getStoreInfo().getLocation().getLongitude()))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));

                            mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));
                        }
                    }
                }
            }
        } else if (bag instanceof ObjBags) {
            /*draw origin*/
            if (!((ObjBags) bag).isAds()) {
                // Ads bags get no origin or store marker here; labels and waypoints below still
                // apply.
                mMap.addMarker(new MarkerOptions().position(
                        new LatLng(bagRoute.getOrigin().latitude, bagRoute.getOrigin().longitude)));
                /*draw store*/
                mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
            }
        }
        // In this method the third argument of make is true for pickup labels and false for
        // delivery labels; the second string, when non-null, adds a second time to the label.
        IconMaker iconMaker = new IconMaker(mContext);
        if (isShowDateMaker) {
            if (timePickupLastest != null) {
                if (bag instanceof ObjBags) {
                    // A second time line, the delivery start, appears only when the bag shows
                    // continue-delay time; the label sits on the store.
                    if (((ObjBags) bag).isDisplayContinueDelayTime()) {
                        /*show pickup and delivery start dateMarker*/
                        mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination()).
                                icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timePickupLastest, timeDeliveryStart, true))));
                    } else {
                        /*show pickup dateMarker*/
                        mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination()).
                                icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timePickupLastest, null, true))));
                    }

                } else if (bag instanceof ObjAvailableBags || bag instanceof ObjMultiBag) {
                    /*draw pick up dateMarker*/
                    mMap.addMarker(new MarkerOptions().position(bagRoute.getOrigin()).
                            icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timePickupLastest, null, true))));
                }

            }
            if (timeDeliveryLastest != null) {
                if (bag instanceof ObjOrderInfo) {
                    // With a delay flag the label shows the drop start too; for ObjOrderInfo both
                    // branches end up at the buyer, since its destination is the buyer location.
                    if (((ObjOrderInfo) bag).isDisplayBuyerDelayTime() || ((ObjOrderInfo) bag).isDelayContinueDrop()) {
                        mMap.addMarker(new MarkerOptions().position(
                                new LatLng(((ObjOrderInfo) bag).getOrder().getBuyerInfo().getLocation().getLatitude(),
                                        ((ObjOrderInfo) bag).getOrder().getBuyerInfo().getLocation().getLongitude()))
                                .icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timeDeliveryLastest, deliveryDropStart, false))));
                    } else {
                        /*show delivery dateMarker*/
                        mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination()).
                                icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timeDeliveryLastest, null, false))));
                    }
                } else if (bag instanceof ObjAvailableBags || bag instanceof ObjMultiBag) {
                    /*draw dateMarker*/
                    mMap.addMarker(new MarkerOptions().position(bagRoute.getDestination()).
                            icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timeDeliveryLastest, null, false))));
                }

            }

        }
        // Waypoint markers are skipped only for one-point draws.
        if (!isOnePoint) {
            for (LatLng point : bagRoute.getWayPoints()) {
                mMap.addMarker(new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));
            }
        }

    }


    public void drawMakerStoreName(Context mContext, Object bag) {
    }

    /**
     * Any bag that is not ObjStores is cast to OBjBuyerOrderInfo, so other types throw
     * ClassCastException, which is logged; the map is not cleared first and the camera moves only
     * for those two types.
     */
    public void drawStoreIcon(Object bag) {
        try {
            mMap.addMarker(new MarkerOptions().position(bag instanceof ObjStores ? ((ObjStores) bag).getStoreLocation()
                    : ((OBjBuyerOrderInfo) bag).getStoreLocation()).
                    icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
            CameraUpdate cameraUpdate;
            if (bag instanceof ObjStores) {
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(((ObjStores) bag).getStoreLocation(),
                        ZOOM);
                mMap.animateCamera(cameraUpdate);
            }else if (bag instanceof OBjBuyerOrderInfo){
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(((OBjBuyerOrderInfo) bag).getStoreLocation(),
                        ZOOM);
                mMap.animateCamera(cameraUpdate);
            }

        } catch (Exception ex) {
            Log.e(TAG, "drawStoreIcon err: " + ex.toString());
        }
    }

    /**
     * Clears the map and draws either a store with its carriers or a single carrier. isDelivery is
     * checked before isOrders, so a store with both flags gets delivery markers. In delivery mode
     * return orders get the return icon unless the store uses carrier check codes, which gives
     * every carrier the plain icon; in orders mode each carrier shows its order number in the bag.
     */
    public void drawStoreMarkerOnMap(Context mContext, Object bag, List<OBjStoreOrderInfo> listStore) {
        try {
            mMap.clear();
            if (bag instanceof ObjStores) {
                mMap.addMarker(new MarkerOptions().position(((ObjStores) bag).getStoreLocation()).
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
                if (((ObjStores) bag).isDelivery()) {
                    for (OBjStoreOrderInfo point : listStore) {
                        if (((ObjStores) bag).isCarrierCheckCode()) {
                            mMap.addMarker(new MarkerOptions().position(point.getCarrierLocation())
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location)));
                        }else {
                            if(point.getState() != OrderState.RETURN_ORDER){
                                mMap.addMarker(new MarkerOptions().position(point.getCarrierLocation())
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location)));
                            }else if(point.getState() == OrderState.RETURN_ORDER){
                                mMap.addMarker(new MarkerOptions().position(point.getCarrierLocation())
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location_return)));
                            }

                        }
                    }
                } else if (((ObjStores) bag).isOrders()) {
                    int count = 0;
                    IconStoreMaker iconMaker = new IconStoreMaker(mContext);
                    for (OBjStoreOrderInfo point : listStore) {

                        count += 1;
                        mMap.addMarker(new MarkerOptions().position(point.getCarrierLocation())
                                .icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(String.valueOf(point.getNoOrderInBag())))));
                    }
                }
            } else if (bag instanceof OBjStoreOrderInfo) {
                // A carrier at exactly (0, 0) counts as having no location: nothing is drawn and
                // the camera stays; either coordinate non-zero draws.
                if (((OBjStoreOrderInfo) bag).getCarrierLocation().latitude != 0
                        || ((OBjStoreOrderInfo) bag).getCarrierLocation().longitude != 0) {
                    if (((OBjStoreOrderInfo) bag).getState() != OrderState.RETURN_ORDER) {
                        mMap.addMarker(new MarkerOptions().position(((OBjStoreOrderInfo) bag).getCarrierLocation())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location)));
                    } else if (((OBjStoreOrderInfo) bag).getState() == OrderState.RETURN_ORDER) {
                        mMap.addMarker(new MarkerOptions().position(((OBjStoreOrderInfo) bag).getCarrierLocation())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location_return)));
                    }

                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(((OBjStoreOrderInfo) bag).getCarrierLocation(),
                            ZOOM);
                    mMap.animateCamera(cameraUpdate);
                }

            }
        } catch (Exception ex) {
            Log.e(TAG, "drawStoreMarkerOnMap error: " + ex.toString());
        }

    }

    /**
     * Clears the map, then for one buyer order draws the user, the store, the carrier and, when
     * set, the delivery-end label on the user point; without a cached user the map stays empty.
     * For a buyer list it only shows and centers the current GPS position.
     */
    public void drawBuyerMarkerOnMap(Context mContext, Object bag) {
        try {
            mMap.clear();
            if (bag instanceof OBjBuyerOrderInfo) {

                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mContext);
                if (objUser != null) {
                    LatLng userLocation = new LatLng(objUser.getUserLat(), objUser.getUserLong());

                    mMap.addMarker(new MarkerOptions().position(userLocation)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));

                    mMap.addMarker(new MarkerOptions().position(((OBjBuyerOrderInfo) bag).getStoreLocation()).
                            icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
                    mMap.addMarker(new MarkerOptions().position(((OBjBuyerOrderInfo) bag).getCarrierLocation())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location)));
                    IconMaker iconMaker = new IconMaker(mContext);

                    // A delivery end of 0 means no time is set, so no label is drawn.
                    if (((OBjBuyerOrderInfo) bag).getObjYCTime().getDeliveryEnd() != 0) {
                        long getDeliveryEnd = YBProcessData.TimeUtils.converUTCtoLocal(((OBjBuyerOrderInfo) bag).getObjYCTime().getDeliveryEnd() * 1000);
                        String timeDeliveryEnd = YBProcessData.TimeUtils.convertLocalTime(getDeliveryEnd);
                        mMap.addMarker(new MarkerOptions().position(userLocation).
                                icon(BitmapDescriptorFactory.fromBitmap(iconMaker.make(timeDeliveryEnd, null, false))));
                    }
                    BagRoute bagRoute = new BagRoute();
                    LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
                    if (bound != null) {
                        bagRoute.setSouthwest(bound.southwest);
                        bagRoute.setNortheast(bound.northeast);
                    }

                }
            } else if (bag instanceof ObjBuyers) {
                moveToCurrentLocation(mContext);

            }
        } catch (Exception ex) {
            Log.e(TAG, "drawBuyerMarkerOnMap error: " + ex.toString());
        }
    }

    /**
     * Spherical law of cosines: the central angle is acos(sin l1 sin l2 + cos l1 cos l2 cos(g1 -
     * g2)), multiplied by 6378100.0 and rounded to whole meters. Example: points 0.01 degree apart
     * on one meridian give 0.000174533 rad, about 1113 m. If rounding pushes the acos argument
     * just above 1 for equal points, acos gives NaN and Math.round(NaN) returns 0, which still
     * reads as zero.
     */
    private long getDistanceMeters(final double lat1, final double lng1, final double lat2, final double lng2) {
        final double l1 = Math.toRadians(lat1), l2 = Math.toRadians(lat2), g1 = Math.toRadians(lng1), g2 = Math.toRadians(lng2);
        double dist = Math.acos(Math.sin(l1) * Math.sin(l2) + Math.cos(l1) * Math.cos(l2) * Math.cos(g1 - g2));
        if (dist < 0) {
            dist = dist + Math.PI;
        }
        return Math.round(dist * 6378100.0);
    }

    /**
     * Each run gets a new handler bound to the Activity; the first point appears after
     * timerHandler ms.
     */
    private void drawPolylinePathMap(Activity refActivity) {
        toastHandler = new DrawingPolylinesHandler(refActivity);
        toastHandler.sendEmptyMessageDelayed(0, timerHandler);
    }

    /**
     * Reads the static gate, so all instances share the same animation state.
     */
    private boolean getIsMapDrawPathSuccess() {
        return isDrawPathSuccess;
    }

    public void setIsMapDrawPathSuccess(boolean isDraw) {
        isDrawPathSuccess = isDraw;
    }

    public GoogleMap getYBMap() {
        return mMap;
    }

    /**
     * Fits bounds in the Web Mercator way: each axis needs zoom = log2(map px / 256 / fraction of
     * the world it spans), and the lower zoom wins so both fit. The bearing folds into 0 to 45
     * degrees, 100 becoming 10 and 60 becoming 30, and 1/cos of it enlarges both fractions, about
     * 1.41 times at 45 degrees, about half a zoom level out. The screen-width factor alpha
     * enlarges them too: width 1080 gives 2.07, about one level out.
     */
    public static float getBoundsZoomLevel(Activity mActivity, LatLngBounds bounds, int mapWidthPx, int mapHeightPx, float bearing) {
        // fold the bearing into the 0-45 degree range
        float newBearing = 45f - Math.abs(Math.abs(bearing % 90f) - 45f);

        LatLng ne = bounds.northeast;
        LatLng sw = bounds.southwest;

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        float alpha = returnPercentScaleOfBound(width);

        // Latitude span measured in Mercator units through latRad, as a fraction of the world
        // height, so spans near the poles count for more.
        double latFraction = (1 / Math.cos(newBearing * Math.PI / 180)) * (latRad(ne.latitude) - latRad(sw.latitude)) / Math.PI;


        // A negative longitude span means the bounds cross the antimeridian, so 360 is added to
        // get the span going east.
        double lngDiff = ne.longitude - sw.longitude;
        double lngFraction = (1 / Math.cos(newBearing * Math.PI / 180)) * (((lngDiff < 0) ? (lngDiff + 360) : lngDiff) / 360);

        double latZoom = zoom(mapHeightPx, WORLD_PX_HEIGHT, latFraction * alpha);
        double lngZoom = zoom(mapWidthPx, WORLD_PX_WIDTH, lngFraction * alpha);

        // The smaller of the two zooms, so the bounds fit both vertically and horizontally.
        float result = (float) Math.min(latZoom, lngZoom);

        return result;
    }

    /**
     * Scales with screen width from 0.92 at 480 px; wider screens give larger factors and so lower
     * zoom levels.
     */
    private static float returnPercentScaleOfBound(int width) {
        return 0.92f * width / 480.0f;
    }

    /**
     * Half of the Mercator y of the latitude: ln((1 + sin) / (1 - sin)) / 2 is clamped to plus or
     * minus pi and then halved. Example: 0 degrees gives 0 and 45 degrees gives about 0.4407.
     */
    private static double latRad(double lat) {
        double sin = Math.sin(lat * Math.PI / 180);
        /*calculate log e sine*/
        double radX2 = Math.log((1 + sin) / (1 - sin)) / 2;
        return Math.max(Math.min(radX2, Math.PI), -Math.PI) / 2;
    }

    /**
     * Base-2 log of how many times the world fits across the map at that fraction. Example: 1024
     * px, 256 px world and a fraction of 0.01 give log2(400), about 8.64.
     */
    private static double zoom(int mapPx, int worldPx, double fraction) {
        return (Math.log(mapPx * 1.0 / worldPx / fraction) / LN2);
    }

    /*point in marker = (1 - ratio).source + ratio.destination*/
    private void moveToBound(Activity mActivity, Context mContext, Object bag, BagRoute bagRoute
            , LatLng northeast, LatLng southwest) {
        // Frames the bag turned toward travel: the camera bearing points from the route origin to
        // the center of all bag points, and the target sits 90% of the way from the origin toward
        // that center. The box from the ne and sw arguments is pushed out 40% past each side, sw
        // (10, 106) and ne (10.1, 106.1) becoming (9.96, 105.96) to (10.14, 106.14), and the zoom
        // fits it into half the map's measured height. The gate reopens even without bounds.
        CameraUpdate cu;
        // The center comes from points rebuilt from the bag, while the padded box comes from the
        // ne and sw arguments, so the two can differ when those arguments come from a cached
        // route.
        LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
        if (bound != null) {
            Location locationStart = new Location("");
            locationStart.setLongitude(bagRoute.getOrigin().longitude);
            locationStart.setLatitude(bagRoute.getOrigin().latitude);

            Location locationEnd = new Location("");
            locationEnd.setLatitude((bound.northeast.latitude + bound.southwest.latitude) / 2);
            locationEnd.setLongitude((bound.northeast.longitude + bound.southwest.longitude) / 2);


            LatLngBounds bounds = LatLngBounds.builder().include(returnLinearCombination(-.4f, northeast, southwest))
                    .include(returnLinearCombination(1.4f, northeast, southwest)).build();
            CameraPosition cp = new CameraPosition.Builder()
                    .bearing(locationStart.bearingTo(locationEnd))
                    .target(returnLinearCombination(0.9f, new LatLng(locationEnd.getLatitude(), locationEnd.getLongitude()), new LatLng(locationStart.getLatitude(), locationStart.getLongitude())))
                    .zoom(getBoundsZoomLevel(mActivity, bounds, mActivity.findViewById(R.id.map).getMeasuredWidth()
                            , (int) (mActivity.findViewById(R.id.map).getMeasuredHeight() * 0.5)
                            , locationStart.bearingTo(locationEnd)))
                    .build();

            cu = CameraUpdateFactory.newCameraPosition(cp);
            mMap.animateCamera(cu);
        }
        isDrawPathSuccess = true;
    }

    /*point in marker = (1 - ratio).source + ratio.destination*/
    public void moveToBoundStore(Context mContext, Activity mActivity, Object bag) {
        // Same framing as moveToBound, but the origin is the store and the zoom uses the full map
        // height; bounds come from the store and its carrier points, and bag must be an ObjStores
        // once bounds exist, as it is cast below.
        BagRoute bagRoute = new BagRoute();
        LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
        if (bound != null) {
            Log.v(TAG, "bound != null");
            bagRoute.setSouthwest(bound.southwest);
            bagRoute.setNortheast(bound.northeast);

        }
        CameraUpdate cu;
        if (bound != null) {
            Location locationStart = new Location("");
            locationStart.setLongitude(((ObjStores) bag).getStoreLocation().longitude);
            locationStart.setLatitude(((ObjStores) bag).getStoreLocation().latitude);

            Location locationEnd = new Location("");
            locationEnd.setLatitude((bound.northeast.latitude + bound.southwest.latitude) / 2);
            locationEnd.setLongitude((bound.northeast.longitude + bound.southwest.longitude) / 2);


            LatLngBounds bounds = LatLngBounds.builder().include(returnLinearCombination(-.4f, bagRoute.getNortheast(), bagRoute.getSouthwest()))
                    .include(returnLinearCombination(1.4f, bagRoute.getNortheast(), bagRoute.getSouthwest())).build();
            CameraPosition cp = new CameraPosition.Builder()
                    .bearing(locationStart.bearingTo(locationEnd))
                    .target(returnLinearCombination(0.9f, new LatLng(locationEnd.getLatitude(), locationEnd.getLongitude()), new LatLng(locationStart.getLatitude(), locationStart.getLongitude())))
                    .zoom(getBoundsZoomLevel(mActivity, bounds, mActivity.findViewById(R.id.map).getMeasuredWidth()
                            , mActivity.findViewById(R.id.map).getMeasuredHeight()
                            , locationStart.bearingTo(locationEnd)))
                    .build();

            cu = CameraUpdateFactory.newCameraPosition(cp);
            mMap.animateCamera(cu);
        }
    }

    /*point in marker = (1 - ratio).source + ratio.destination*/
    public void moveToBoundBuyer(Activity mActivity, Context mContext, Object bag,
                                 LatLng location) {
        // Same framing from the given location, applied only to ObjBuyers; bounds take the cached
        // user and each order's store and carrier points, and the zoom uses the full map height.
        BagRoute bagRoute = new BagRoute();
        LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBags(mContext, bag, true));
        if (bound != null) {
            Log.v(TAG, "bound != null");
            bagRoute.setSouthwest(bound.southwest);
            bagRoute.setNortheast(bound.northeast);

        }
        CameraUpdate cu;
        if (bound != null && bag instanceof ObjBuyers) {
            Location locationStart = new Location("");
            locationStart.setLongitude(location.longitude);
            locationStart.setLatitude(location.latitude);

            Location locationEnd = new Location("");
            locationEnd.setLatitude((bound.northeast.latitude + bound.southwest.latitude) / 2);
            locationEnd.setLongitude((bound.northeast.longitude + bound.southwest.longitude) / 2);


            LatLngBounds bounds = LatLngBounds.builder().include(returnLinearCombination(-.4f, bagRoute.getNortheast(), bagRoute.getSouthwest()))
                    .include(returnLinearCombination(1.4f, bagRoute.getNortheast(), bagRoute.getSouthwest())).build();
            CameraPosition cp = new CameraPosition.Builder()
                    .bearing(locationStart.bearingTo(locationEnd))
                    .target(returnLinearCombination(0.9f, new LatLng(locationEnd.getLatitude(), locationEnd.getLongitude()), new LatLng(locationStart.getLatitude(), locationStart.getLongitude())))
                    .zoom(getBoundsZoomLevel(mActivity, bounds, mActivity.findViewById(R.id.map).getMeasuredWidth()
                            , mActivity.findViewById(R.id.map).getMeasuredHeight()
                            , locationStart.bearingTo(locationEnd)))
                    .build();

            cu = CameraUpdateFactory.newCameraPosition(cp);
            mMap.animateCamera(cu);
        }

    }


    /**
     * Returns from + alpha(to - from): 0 gives from, 1 gives to, and values outside 0 to 1 reach
     * past the ends. Example: alpha 1.4 from (10, 106) to (10.1, 106.1) gives (10.14, 106.14).
     */
    public static LatLng returnLinearCombination(float alpha, LatLng to, LatLng from) {
        double newLat = (to.latitude - from.latitude) * alpha + from.latitude;
        double newLong = (to.longitude - from.longitude) * alpha + from.longitude;
        return new LatLng(newLat, newLong);
    }


    /**
     * Takes the minimum and maximum latitude and longitude over all points; an empty list gives
     * null, and a single point gives a box of zero size. Example: (10, 106) and (10.2, 105.9) give
     * sw (10, 105.9) and ne (10.2, 106). The box never wraps across the antimeridian.
     */
    public static LatLngBounds getBoundCordinateFromPoints(List<LatLng> lstPoints) {
        LatLngBounds bounds;
        /*find max point*/
        if (lstPoints.size() != 0) {
            double minLong = lstPoints.get(0).longitude;
            double minLat = lstPoints.get(0).latitude;
            double maxLong = lstPoints.get(0).longitude;
            double maxLat = lstPoints.get(0).latitude;

            for (LatLng item : lstPoints) {
                if (minLong > item.longitude) {
                    minLong = item.longitude;
                }
                if (maxLong < item.longitude) {
                    maxLong = item.longitude;
                }
                if (minLat > item.latitude) {
                    minLat = item.latitude;
                }
                if (maxLat < item.latitude) {
                    maxLat = item.latitude;
                }
            }

            bounds = new LatLngBounds(new LatLng(minLat,
                    minLong), new LatLng(maxLat, maxLong));

        } else {
            bounds = null;
        }
        return bounds;
    }


    /**
     * Uses the screen's physical xdpi divided by the 160 dpi baseline, not the density bucket.
     * Example: xdpi 440 turns 5 dp into round(13.75) = 14 px.
     */
    private int dpToPx(Context mContext, int dp) {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Pads a box thinner than 0.0003 degrees on one axis: each side moves out by 0.0003 minus half
     * the span, so the new span is always 0.0006. Example: a span of 0.0002 grows by 0.0002 on
     * each side. Latitude is checked first, and longitude only when latitude is already wide
     * enough.
     */
    private LatLngBounds adjustBoundsForMaxZoomLevel(LatLngBounds bounds) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double deltaLat = Math.abs(sw.latitude - ne.latitude);
        double deltaLon = Math.abs(sw.longitude - ne.longitude);

        final double zoomN = 0.0003; // minimum zoom coefficient
        if (deltaLat < zoomN) {
            sw = new LatLng(sw.latitude - (zoomN - deltaLat / 2), sw.longitude);
            ne = new LatLng(ne.latitude + (zoomN - deltaLat / 2), ne.longitude);
            bounds = new LatLngBounds(sw, ne);
        } else if (deltaLon < zoomN) {
            sw = new LatLng(sw.latitude, sw.longitude - (zoomN - deltaLon / 2));
            ne = new LatLng(ne.latitude, ne.longitude + (zoomN - deltaLon / 2));
            bounds = new LatLngBounds(sw, ne);
        }
        return bounds;
    }

    /**
     * Marks and centers on the GPS position at ZOOM, skipping a (0, 0) fix with no cached-user
     * fallback; whenever mMap is set it also reopens the animation gate.
     */
    public void moveToCurrentLocation(Context mContext) throws Exception {
        if (mMap != null) {
            LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(mContext);
            if (gps.latitude != 0 || gps.longitude != 0) {
                mMap.addMarker(new MarkerOptions().position(new LatLng(gps.latitude, gps.longitude)));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(gps, ZOOM);
                mMap.animateCamera(cameraUpdate);
            }

            isDrawPathSuccess = true;
        }
    }

    /*remove cached data at the given key*/
    public static void removeCachedDataAt(Context mContext, String id) {
        MainPreferences.removeDataAtKey(mContext, id);
    }

    /*cache key builders*/
    public static String returnIdAvailableBagId(String leaderId) {
        // Example: leader id "B13" gives "CACHED_ID_MAPTAG_CACHED_AVAI_BAGSB13".
        return "CACHED_ID_MAP" + TAG_CACHED_AVAI_BAGS + leaderId;
    }

    public static String returnIdAvailableBagStoreId(String leaderId) {
        return "CACHED_ID_MAP" + TAG_CACHED_AVAI_STORES + leaderId;
    }

    public static String returnIdBagId(String leaderId, String transactionBagId) {
        return "CACHED_ID_MAP" + TAG_CACHED_BAGS + leaderId + transactionBagId;
    }

    public static String returnIdStoreId(String leaderId, LatLng locationStore) {
        // The coordinates are appended as their default double text, so any change in the store's
        // position produces a different key.
        return "CACHED_ID_MAP" + TAG_CACHED_STORE + leaderId + locationStore.latitude + locationStore.longitude;
    }

    public static String returnIdOrderId(String orderId, String transactionId) {
        return "CACHED_ID_MAP" + TAG_CACHED_ORDER + orderId + transactionId;
    }


    public void showRouteForSettingFrd(final Context mContext, final Activity mActivity,
                                       final CarrierConfigDTO carrierConfigDTO, final LatLng fromPoint,
                                       final LatLng toPoint) throws Exception {

        // Sends one route request from the start to the end point and handles the answer in the
        // listener below, which replaces the one showRouteForBag may have set.
        googleDirection.requestOnePointVolley(mActivity, fromPoint, toPoint);

        googleDirection.setOnDirectionResponseListener(new OnDirectionResponseListener() {
            @Override
            public void onResponse(BagRoute bagRoute, boolean isStore) {
                if (bagRoute != null) {
                    if (bagRoute.getPolyline() != null) {
                        if (!bagRoute.getPolyline().isEmpty()) {
                            // A non-empty answer empties the current list and then takes the
                            // response's own list in its place; an empty answer keeps the previous
                            // route points.
                            lstPointRoute.clear();
                            setLstPoints(bagRoute.getPolyline());
                            Log.v(TAG, "bagRoute.getPolyline(): " + bagRoute.getPolyline());
                        }
                    }

                    // Draws even when the answer had no points, using whatever polyline the
                    // response holds.
                    drawBagRouteInSettingFrd(mContext, mActivity, carrierConfigDTO, bagRoute, fromPoint,
                            toPoint);
                }
            }
        });
    }


    public static String returnIdRouteSettingFrd(String nameSetting) {
        return "CACHED_ID_MAP" + TAG_CACHED_ORDER + nameSetting;
    }

    /**
     * Clears the map, frames the two endpoints and animates the response's polyline when the gate
     * is open, with the same step-delay rule as drawBagRoute; no endpoint markers are added here.
     */
    private void drawBagRouteInSettingFrd(Context mContext, Activity mActivity, final CarrierConfigDTO carrierConfigDTO,
                                          BagRoute bagRoute, LatLng fromPoint,
                                          LatLng toPoint) {

        clearAllMarker(mActivity);
        try {
            moveToBoundInSettingFrd(mActivity, mContext, carrierConfigDTO, bagRoute, bagRoute.getNortheast(), bagRoute.getSouthwest(),
                    fromPoint, toPoint);

        } catch (Exception e) {
            Log.v("MAP", "drawBagRoute: " + e.toString());
        }

        rectLine = new PolylineOptions().width(dpToPx(mContext, 5)).color(Color.parseColor(LINE_COLOR));
        lstPoints = bagRoute.getPolyline();

        if (getIsMapDrawPathSuccess()) {
            setIsMapDrawPathSuccess(false);
            if (lstPoints.size() != 0) {
                timerHandler = ((2000 - lstPoints.size() * 15) / lstPoints.size());
                if (timerHandler < 1) {
                    timerHandler = 1;
                }

                Log.v(TAG, "timerHandler: " + timerHandler);
            } else {
                timerHandler = 100;
            }

            drawPolylinePathMap(mActivity);
        }


    }


    private void moveToBoundInSettingFrd(Activity mActivity, Context mContext, CarrierConfigDTO carrierConfigDTO, BagRoute bagRoute
            , LatLng northeast, LatLng southwest, LatLng fromPoint, LatLng toPoint) {

        CameraUpdate cu;
        // Bounds cover just the two endpoints, while the padded box and the target use the ne and
        // sw arguments.
        LatLngBounds bound = getBoundCordinateFromPoints(returnListPointsFromBagsInSettingFrd(carrierConfigDTO, fromPoint, toPoint));
        if (bound != null) {
            Location locationStart = new Location("");
            locationStart.setLongitude(bagRoute.getOrigin().longitude);
            locationStart.setLatitude(bagRoute.getOrigin().latitude);

            Location locationEnd = new Location("");
            locationEnd.setLatitude((bound.northeast.latitude + bound.southwest.latitude) / 2);
            locationEnd.setLongitude((bound.northeast.longitude + bound.southwest.longitude) / 2);


            LatLngBounds bounds = LatLngBounds.builder().include(returnLinearCombination(-.4f, northeast, southwest))
                    .include(returnLinearCombination(1.4f, northeast, southwest)).build();
            CameraPosition cp = new CameraPosition.Builder()
                    .bearing(locationStart.bearingTo(locationEnd))
                    .target(returnLinearCombination(0.9f, northeast, southwest))
                    .zoom(getBoundsZoomLevel(mActivity, bounds, mActivity.findViewById(R.id.map).getMeasuredWidth()
                            , mActivity.findViewById(R.id.map).getMeasuredHeight()
                            , locationStart.bearingTo(locationEnd))).build();

            cu = CameraUpdateFactory.newCameraPosition(cp);
            mMap.animateCamera(cu);
        }
        isDrawPathSuccess = true;
    }


    /**
     * Just the two endpoints, start first, as bounds input for the setting screen.
     */
    private List<LatLng> returnListPointsFromBagsInSettingFrd(CarrierConfigDTO carrierConfigDTO, LatLng fromPoint, LatLng toPoint) {
        /*get list with the start and end points*/
        List<LatLng> lstPoints = new ArrayList<>();
        lstPoints.add(fromPoint);
        lstPoints.add(toPoint);
        return lstPoints;
    }


    /**
     * Clears the map and marks the start of the setting with circle_start and its end with
     * circle_point.
     */
    private void drawMarkerOnMapInSettingFrd(DataSettingFRD dataSettingFRD) {
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(
                dataSettingFRD.getDataAddressLocationRequestStart().getAddressLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
        mMap.addMarker(new MarkerOptions().position(dataSettingFRD.getDataAddressLocationRequestEnd().getAddressLocation())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));

    }


    public void testDrawRegion() {
        Log.v(TAG, "testDrawRegion");
        // Moves straight to a fixed point at zoom 2 without animation.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10.730000d, 106.620000d), 2));

        // Eight points with the last repeating the first, so the geodesic line forms a closed
        // ring.
        mMap.addPolyline((new PolylineOptions())
                .geodesic(true)
                .color(-65536)
                .add(new LatLng(10.830000d, 106.590000d),
                        new LatLng(10.810000d, 106.600000d),
                        new LatLng(10.760000d, 106.620000d),
                        new LatLng(10.730000d, 106.620000d),
                        new LatLng(10.700000d, 106.600000d),
                        new LatLng(10.740000d, 106.560000d),
                        new LatLng(10.780000d, 106.580000d),
                        new LatLng(10.830000d, 106.590000d)));


    }


    /**
     * The same ARGB string colors both the 4 px outline and the fill, so the alpha byte sets how
     * strong both appear.
     */
    private void drawPolygonArea(List<LatLng> lstArea, String colorString) {
        PolygonOptions polygonOptions = new PolygonOptions();
        polygonOptions.addAll(lstArea);
        polygonOptions.strokeColor(Color.parseColor(colorString));
        polygonOptions.strokeWidth(4f);
        polygonOptions.fillColor(Color.parseColor(colorString));
        mMap.addPolygon(polygonOptions);
    }

    /**
     * Keeps the point order, which PolyUtil and the polygon drawing read as the ring of the zone.
     */
    private List<LatLng> convertPointDTOtoCordinate(List<PointDTO> lstArea) {

        List<LatLng> listData = new ArrayList<>();
        for (PointDTO item : lstArea) {
            LatLng newCor = new LatLng(item.getLatitude(), item.getLongitude());
            listData.add(newCor);
        }

        return listData;
    }

    /**
     * Puts an alpha byte and '#' in front of a six-digit RGB hex string, giving an ARGB string for
     * Color.parseColor; types 0 to 20 give rising alpha bytes. Any other type returns the input
     * unchanged, without the '#'. Example: type 10 with "c3c3c5" gives "#80c3c3c5".
     */
    private String returnStringColorWithAlpha(String colorString, int percentAlphaType) {
        String convertedColorString = colorString;
        switch (percentAlphaType) {
            case 0:
                convertedColorString = "#00" + colorString;
                break;
            case 1:
                convertedColorString = "#0D" + colorString;
                break;
            case 2:
                convertedColorString = "#1A" + colorString;
                break;
            case 3:
                convertedColorString = "#26" + colorString;
                break;
            case 4:
                convertedColorString = "#33" + colorString;
                break;
            case 5:
                convertedColorString = "#40" + colorString;
                break;
            case 6:
                convertedColorString = "#4D" + colorString;
                break;
            case 7:
                convertedColorString = "#59" + colorString;
                break;
            case 8:
                convertedColorString = "#66" + colorString;
                break;
            case 9:
                convertedColorString = "#73" + colorString;
                break;
            case 10:
                convertedColorString = "#80" + colorString;
                break;
            case 11:
                convertedColorString = "#8C" + colorString;
                break;
            case 12:
                convertedColorString = "#99" + colorString;
                break;
            case 13:
                convertedColorString = "#A6" + colorString;
                break;
            case 14:
                convertedColorString = "#B3" + colorString;
                break;
            case 15:
                convertedColorString = "#BF" + colorString;
                break;
            case 16:
                convertedColorString = "#CC" + colorString;
                break;
            case 17:
                convertedColorString = "#D9" + colorString;
                break;
            case 18:
                convertedColorString = "#E6" + colorString;
                break;
            case 19:
                convertedColorString = "#F2" + colorString;
                break;
            case 20:
                convertedColorString = "#FF" + colorString;
                break;
            default:
                break;
        }

        return convertedColorString;
    }

    /**
     * Clears the whole map, routes and markers included, then draws every zone with a fixed color
     * chosen by its position in listZoneArea. Selected zones use alpha type 18 instead of 10, so
     * they draw more opaque, and get a name marker at their center. Only positions 0 to 18 have
     * colors; zones at 19 or later are not drawn. moveableCamera animates to a fixed point at zoom
     * 12.
     */
    public void drawPolygons(Context mContext, boolean moveableCamera) {
        mMap.clear();

        if (YBGlobalVariables.listZoneArea.size() != 0) {
            for (int i = 0; i < YBGlobalVariables.listZoneArea.size(); i++) {

                // The color follows the list position, not the zone id, so reordering listZoneArea
                // recolors the zones.
                switch (i) {
                    case 0:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("c3c3c5", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("c3c3c5", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 1:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d2a880", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d2a880", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 2:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("8fa3ac", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("8fa3ac", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 3:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d0bc87", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d0bc87", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 4:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("a6c991", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("a6c991", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 5:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("bd96ab", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("bd96ab", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 6:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("b7c3c3", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("b7c3c3", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 7:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("b59b8c", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("b59b8c", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 8:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("cac37f", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("cac37f", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 9:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("88b5cb", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("88b5cb", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 10:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("dda8c4", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("dda8c4", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 11:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d08b71", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d08b71", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 12:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("edba83", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("edba83", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 13:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("917eab", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("917eab", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 14:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d2e2a3", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d2e2a3", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 15:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d5c5c5", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("d5c5c5", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 16:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("90cb9f", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("90cb9f", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 17:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("cfd398", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("cfd398", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    case 18:
                        if (!checkExistedChecked(lstChecked, YBGlobalVariables.listZoneArea.get(i).getId())) {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("c3cac2", 10));
                        } else {
                            drawPolygonArea(convertPointDTOtoCordinate(YBGlobalVariables.listZoneArea.get(i).getArea()),
                                    returnStringColorWithAlpha("c3cac2", 18));
                            drawDistrict(mContext, YBGlobalVariables.listZoneArea.get(i).getId(), new LatLng(YBGlobalVariables.listZoneArea.get(i).getCenterLat(),
                                    YBGlobalVariables.listZoneArea.get(i).getCenterLng()));
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Fixed target and zoom 12, independent of where the zones lie.
        if (moveableCamera) {
            CameraPosition cp = new CameraPosition.Builder()
                    .target(new LatLng(10.788688, 106.703166))
                    .zoom(12)
                    .build();
            CameraUpdate cu = CameraUpdateFactory.newCameraPosition(cp);
            mMap.animateCamera(cu);
        }

    }

    /**
     * The label text is whatever is passed as nameDistrict; drawPolygons passes the zone id, which
     * becomes both the marker title and the NameDistrict bitmap text.
     */
    private void drawDistrict(Context mContext, String nameDistrict, LatLng centerPoint) {
        NameDistrict iconDistrict = new NameDistrict(mContext);
        mMap.addMarker(new MarkerOptions().position(centerPoint).title(nameDistrict).
                icon(BitmapDescriptorFactory.fromBitmap(iconDistrict.make(nameDistrict))));
    }


    public void moveToBoundInSetting(Activity mActivity, LatLngBounds bound, BagRoute bagRoute
            , LatLng northeast, LatLng southwest) {

        // Same framing as moveToBoundInSettingFrd with caller-supplied bounds: bearing from the
        // route origin to their center, target 90% of the way from southwest to northeast, zoom
        // over the box padded 40% on each side. Unlike that method it leaves isDrawPathSuccess
        // alone, and a null bound does nothing.
        CameraUpdate cu;
        if (bound != null) {
            Location locationStart = new Location("");
            locationStart.setLongitude(bagRoute.getOrigin().longitude);
            locationStart.setLatitude(bagRoute.getOrigin().latitude);

            Location locationEnd = new Location("");
            locationEnd.setLatitude((bound.northeast.latitude + bound.southwest.latitude) / 2);
            locationEnd.setLongitude((bound.northeast.longitude + bound.southwest.longitude) / 2);


            LatLngBounds bounds = LatLngBounds.builder().include(returnLinearCombination(-.4f, northeast, southwest))
                    .include(returnLinearCombination(1.4f, northeast, southwest)).build();
            CameraPosition cp = new CameraPosition.Builder()
                    .bearing(locationStart.bearingTo(locationEnd))
                    .target(returnLinearCombination(0.9f, northeast, southwest))
                    .zoom(getBoundsZoomLevel(mActivity, bounds, mActivity.findViewById(R.id.map).getMeasuredWidth()
                            , mActivity.findViewById(R.id.map).getMeasuredHeight()
                            , locationStart.bearingTo(locationEnd))).build();

            cu = CameraUpdateFactory.newCameraPosition(cp);
            mMap.animateCamera(cu);
        }
    }
}
