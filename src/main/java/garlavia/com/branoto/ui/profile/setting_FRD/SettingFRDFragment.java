/*
 * Lets the user manage route-type (type 0) carrier configuration groups and pick a start and end
 * address for a route. The group list is copied from YBGlobalVariables.lstConfig. Choosing a group
 * fills its zone, city and country fields and redraws its stored route through the MapManager.
 * Each address field starts a geocoding request one second after typing pauses.
 * parseJsonAddressFromGoogle fills a static result list that lstResultSearch shows. Once both a
 * start and an end result are picked, the map manager is asked to show a route between them.
 */
package garlavia.com.branoto.ui.profile.setting_FRD;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.DataAddressLocationRequest;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.PushCarrierConfigListener;
import garlavia.com.branoto.ui.profile.RootProfileFragment;
import garlavia.com.branoto.ui.profile.setting_FRD.adapter_items_frd.ItemListFRDAdapter;
import garlavia.com.branoto.ui.profile.setting_FRD.adapter_result_search_predictation_address.AdapterResultSearchPredictationAdress;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import branoto.com.contract.dto.DayIntegerDTO;
import branoto.com.contract.dto.PointDTO;
import branoto.com.contract.dto.ZoneNameDTO;

/**
 * The static fields below are shared by every instance of this fragment. curCarrierConfigDTO and
 * isDisplayChooseOptions are public, so other classes can read the current selection and the
 * visibility state without holding a reference to the fragment.
 */
public class SettingFRDFragment extends YBBaseFragment {
    /**
     * Holds this fragment's inflated layout. onDisplayView looks up all child
     * views through it.
     */
    private View view = null;
    // Result search
    private final static List<DataAddressLocationRequest> lstFakeAddressStart = new ArrayList<>();
    /**
     * Holds the parsed results for the end field, as lstFakeAddressStart does for the start field.
     * Both lists are static and are emptied at the start of each parse for their own field, so a
     * list only holds results from the latest response for that field.
     */
    private final static List<DataAddressLocationRequest> lstFakeAddressEnd = new ArrayList<>();
    /**
     * Set by each parse to say which list the result list is showing. The item click handler reads
     * it to decide which list a clicked position indexes into.
     */
    private static boolean isChooseStartPoint = false;
    /**
     * onCreate resets this to null, so a new instance does not inherit a selection from a previous
     * one. addDefaultDataSetting then sets it to the first route entry, and onChooseItemFrd
     * replaces it with the chosen entry.
     */
    public static CarrierConfigDTO curCarrierConfigDTO = null;

    /**
     * Stays the inverse of the argument last passed to manageLayoutChooseOption: it is true while
     * the group list and the add-new row are visible.
     */
    public static boolean isDisplayChooseOptions = false;
    /**
     * Created in initMaps. Until then it is null, which onResume and drawLine check for and the
     * other users do not.
     */
    private MapManager cMapManagerSettingFrd = null;
    private ListView lstOptions = null;
    public List<CarrierConfigDTO> lstDataSettingAD = new ArrayList<>();
    private EditText edtEndPoint = null;
    private EditText edtStartPoint = null;
    /**
     * Time the user must stop typing before a geocoding request is sent.
     */
    private final long DELAY = 1000; // milliseconds
    /**
     * A single timer serves both address fields, so a keystroke in either field cancels a search
     * still pending for the other field.
     */
    private java.util.Timer timer = null;
    /**
     * Set just before a request is sent and cleared on every text change, so a scheduled task
     * sends at most one request for the text it was scheduled for.
     */
    private boolean isSearchedKeywordStart = false, isSearchedKeywordEnd = false;
    private ListView lstResultSearch = null;
    /**
     * Results chosen from the search list. A route is requested only when both are non-null.
     */
    private DataAddressLocationRequest startPoint = null, endPoint = null;
    private LinearLayout layoutEdtEndPoint = null;
    /**
     * Holds the name of a chosen result while that name is written into its field, so the watcher
     * skips searching for text the user did not type. The watcher's else branch empties it again,
     * which lets the next edit search.
     */
    private String lastSearchTxtStart = "", lastSearchTxtEnd = "";
    public ListView lstDataChooseOption = null;
    private LinearLayout layoutAddnew = null;

    public SettingFRDFragment() {

    }

    public List<CarrierConfigDTO> getLstDataSettingAD() {
        return lstDataSettingAD;
    }

    /**
     * Replaces the list reference. The visible list shows the new data only after
     * updateNotifiedDataChange builds a new adapter over it.
     */
    public void setLstDataSettingAD(List<CarrierConfigDTO> lstDataSettingAD) {
        this.lstDataSettingAD = lstDataSettingAD;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_setting_frd, container,
                false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the static selection left by any earlier instance before this fragment loads its
        // data.
        curCarrierConfigDTO = null;
    }

    /***
     * Parse json address from google
     *
     * @param response
     */
    public void parseJsonAddressFromGoogle(String response, boolean isEditFirst) throws Exception {
        // Expects a body with a "results" array whose items each carry "formatted_address" and
        // "geometry.location" with "lat" and "lng". One DataAddressLocationRequest is built per
        // item.
        Log.v("TEST", "parseJsonAddressFromGoogle-> response: " + response + " isEditFirst: " + isEditFirst);
        isChooseStartPoint = isEditFirst;

        // The target list is emptied before parsing. If the response is malformed, the list stays
        // empty, or keeps the items parsed before the error, and it is still displayed.
        if (isEditFirst) {
            lstFakeAddressStart.clear();
        } else {
            lstFakeAddressEnd.clear();
        }

        try {
            JSONObject data = new JSONObject(response);
            if (data != null) {
                JSONArray resultData = data.getJSONArray("results");

                if (resultData.length() != 0) {
                    int lengthData = resultData.length();

                    for (int i = 0; i < lengthData; i++) {
                        JSONObject dataChild = resultData.getJSONObject(i);

                        if (dataChild != null) {
                            DataAddressLocationRequest item = new DataAddressLocationRequest();
                            String tmpName = dataChild.getString("formatted_address");
                            JSONObject dataGeo = dataChild
                                    .getJSONObject("geometry");

                            if (dataGeo != null) {
                                JSONObject dataLocation = dataGeo
                                        .getJSONObject("location");
                                // The coordinates are read with getString and parsed as doubles,
                                // so both numeric and string-encoded values are accepted.
                                double lat = Double.parseDouble(dataLocation
                                        .getString("lat"));
                                double longi = Double.parseDouble(dataLocation
                                        .getString("lng"));
                                LatLng addressLocation = new LatLng(lat, longi);

                                item.setAddressName(tmpName);
                                item.setAddressLocation(addressLocation);

                                if (isEditFirst) {
                                    lstFakeAddressStart.add(item);
                                } else {
                                    lstFakeAddressEnd.add(item);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure is only logged. Parsing stops at the bad item, and control still reaches
            // the display update below.
            Log.v("TEST", "parseJsonAddressFromGoogle-> response: " + response + " isEditFirst: " + isEditFirst + " error: " + e.toString());
        }

        Log.v("TEST", "parseJsonAddressFromGoogle-> response: " + response + " isEditFirst: " + isEditFirst + " done!");
        // Shows the result list for the same field that was just filled.
        updateNotifiedDataChangedResultSearch(isEditFirst);
    }

    public boolean checkValidRouteSettingFrd() {
        // Returns true only if the map manager exists, holds at least one point, and accepts the
        // distance between the first and last points. The short-circuit order keeps get(0) from
        // running on an empty list.
        return cMapManagerSettingFrd != null && !cMapManagerSettingFrd.getLstPoints().isEmpty() && cMapManagerSettingFrd.checkValidDistanceInSettingFrd(cMapManagerSettingFrd.getLstPoints().get(0), cMapManagerSettingFrd.getLstPoints().get(cMapManagerSettingFrd.getLstPoints().size() - 1));
    }

    @Override
    protected void onDisplayView() {
        // Looks up the views once per display. The fields set here are used by every later method
        // that touches the UI, so those methods need this to have run first.
        TextView txtAddNew = (TextView) view.findViewById(R.id.txtAddNew);
        lstDataChooseOption = (ListView) view
                .findViewById(R.id.lstDataChooseOption);
        layoutAddnew = (LinearLayout) view
                .findViewById(R.id.layoutAddnew);
        LinearLayout btnGetCurrentLocationEdt1 = (LinearLayout) view
                .findViewById(R.id.btnGetCurrentLocationEdt1);
        LinearLayout btnGetCurrentLocationEdt2 = (LinearLayout) view
                .findViewById(R.id.btnGetCurrentLocationEdt2);
        lstOptions = (ListView) view.findViewById(R.id.lstOptions);
        edtEndPoint = (EditText) view.findViewById(R.id.edtEndPoint);
        edtStartPoint = (EditText) view.findViewById(R.id.edtStartPoint);
        lstResultSearch = (ListView) view.findViewById(R.id.lstResultSearch);
        layoutEdtEndPoint = (LinearLayout) view
                .findViewById(R.id.layoutEdtEndPoint);

        // Set listener
        btnGetCurrentLocationEdt2.setOnClickListener(onClickMain);
        btnGetCurrentLocationEdt1.setOnClickListener(onClickMain);

        // Must run before updateNotifiedDataChange at the end of this method, so the adapter is
        // built over the freshly filtered list.
        addDefaultDataSetting();
        txtAddNew.setOnClickListener(onClickMain);
        edtStartPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.v("TEST", "beforeTextChanged");

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.v("TEST", "onTextChanged");
                // Every keystroke voids the previous search and cancels any pending task. For
                // example, if "abcd" is typed quickly, the first three tasks are cancelled, and
                // one request for "abcd" is sent 1000 ms after the last key.
                isSearchedKeywordStart = false;

                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 3 && lastSearchTxtStart.isEmpty()) {
                    // Search only for typed text of at least 3 characters, not for a chosen result
                    Log.v("TEST", "afterTextChanged");

                    // A new Timer is made for each scheduled search. Its task runs on the timer's
                    // own thread and reads the field's text when it fires, not when it was
                    // scheduled.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                if (!isSearchedKeywordStart) {
                                    isSearchedKeywordStart = true;
                                    // The third argument, true, marks this request as coming from
                                    // the start field. The end-field watcher passes false.
                                    YBDataNetworkListener.GetAddressFromText.onGetAddressFromText(getActivity(), edtStartPoint.getText().toString().trim(), true);
                                }
                            } catch (Exception e) {

                            }

                            // This will hide keyboard if away from editext
                            YBProcessData.KeyBoard.hide(getActivity());
                        }
                    }, DELAY);
                } else {
                    // Reached for text shorter than 3 characters, or once after a result has been
                    // chosen. For example, choosing "Main St" sets lastSearchTxtStart, setText
                    // lands here and clears it, so no search is sent for the chosen text.
                    isSearchedKeywordStart = false;
                    lastSearchTxtStart = "";
                }
            }
        });

        edtEndPoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the start field's watcher. Because the timer is shared, this cancel also
                // stops a pending start-field search.
                isSearchedKeywordEnd = false;

                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the start field: at least 3 characters, and not text that a chosen
                // result has just written.
                if (s.length() >= 3 && lastSearchTxtEnd.isEmpty()) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                if (!isSearchedKeywordEnd) {
                                    isSearchedKeywordEnd = true;
                                    YBDataNetworkListener.GetAddressFromText.onGetAddressFromText(getActivity(), edtEndPoint.getText().toString().trim(), false);
                                }
                            } catch (Exception e) {

                            }

                            // This will hide keyboard if away from editext
                            YBProcessData.KeyBoard.hide(getActivity());
                        }
                    }, DELAY);
                } else {
                    isSearchedKeywordEnd = false;
                    lastSearchTxtEnd = "";
                }
            }
        });

        lstResultSearch
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The position is valid for the list chosen here because
                        // isChooseStartPoint and the adapter were both set from the same
                        // isEditFirst in the last parse.
                        if (isChooseStartPoint) {
                            startPoint = lstFakeAddressStart.get(position);
                            // This is assigned before setText because setText runs the watcher
                            // straight away, and the watcher needs the name already in place to
                            // skip the search.
                            lastSearchTxtStart = lstFakeAddressStart.get(position).getAddressName();

                            edtStartPoint.setText(lstFakeAddressStart.get(position)
                                    .getAddressName());
                        } else {
                            endPoint = lstFakeAddressEnd.get(position);
                            lastSearchTxtEnd = lstFakeAddressEnd.get(position).getAddressName();

                            edtEndPoint.setText(lstFakeAddressEnd.get(position)
                                    .getAddressName());
                        }

                        // Runs after either field is chosen, once both points exist. Any exception
                        // from the route request is swallowed.
                        if (startPoint != null && endPoint != null) {
                            try {
                                cMapManagerSettingFrd.showRouteForSettingFrd(getActivity(), getActivity(), curCarrierConfigDTO, startPoint.getAddressLocation(),
                                        endPoint.getAddressLocation());
                            } catch (Exception e) {

                            }
                        }

                        // Hides the result list and shows the end field row again.
                        manageDisplayResultSearch(0);
                    }
                });

        // The group list starts hidden. The call below fills its adapter anyway, so it is ready
        // when shown.
        manageLayoutChooseOption(true);
        updateNotifiedDataChange();
    }

    /**
     * Renames only the first type-0 entry whose group equals oldName. If no entry matches, nothing
     * changes.
     */
    public void updateNewNameGroup(String newName, String oldName) {
        if (!lstDataSettingAD.isEmpty()) {
            for (CarrierConfigDTO item : lstDataSettingAD) {
                if (item.getGroup().equals(oldName) && item.getType() == 0) {
                    Log.v("TEST", "updateNewNameGroup: edit complete");
                    lstDataSettingAD.get(lstDataSettingAD.indexOf(item)).setGroup(newName);
                    break;
                }
            }
        }
    }

    /**
     * Does nothing when the list is empty. Passing false here makes the group list and the add-new
     * row visible.
     */
    public void onChooseItemFrd(String nameGroup) {
        if (lstDataSettingAD.size() != 0) {
            manageLayoutChooseOption(false);
            int index = returnIndexOfGroupInCurrentList(nameGroup);

            Log.v("TEST", "onChooseItem-> index: " + index);

            if (index != -1) {
                // The entry is changed in place. addDefaultDataSetting fills lstDataSettingAD with
                // the same objects that lstConfig holds, so entries taken from there change in the
                // global list as well.
                curCarrierConfigDTO = lstDataSettingAD.get(index);
                curCarrierConfigDTO.setType(0);
                // City and country come from the user's cached carrier info. The zone comes from
                // the zones currently checked on the map, serialized as a JSON array of
                // ZoneNameDTO.
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                curCarrierConfigDTO.setZone(addListZoneSettings(cMapManagerSettingFrd.getLstChecked()));
                curCarrierConfigDTO.setCityName(objUser.getCarrierInfoDTO().getCity());
                curCarrierConfigDTO.setCountryName(objUser.getCarrierInfoDTO().getCountry());

                RootProfileFragment.setTextTitle(curCarrierConfigDTO.getGroup());
                Log.v("TEST", "onItemClick: " + curCarrierConfigDTO.toString());

                // The stored route is a JSON array of PointDTO. Each point becomes a LatLng and
                // replaces the map manager's points. The line is then drawn from the first point
                // to the last.
                if (curCarrierConfigDTO.getRoute() != null && !curCarrierConfigDTO.getRoute().isEmpty()) {
                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    JsonArray jArray = parser.parse(curCarrierConfigDTO.getRoute()).getAsJsonArray();
                    List<LatLng> lstConverted = new ArrayList<>();

                    if (jArray.size() != 0) {
                        for (JsonElement obj : jArray) {
                            PointDTO point = gson.fromJson(obj, PointDTO.class);
                            lstConverted.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        }
                    }

                    if (!lstConverted.isEmpty()) {
                        Log.v("TEST", "lstConverted: " + lstConverted.size());
                        Log.v("TEST", "lstRoute: " + curCarrierConfigDTO.getRoute());
                        cMapManagerSettingFrd.setLstPoints(lstConverted);
                        drawLine(curCarrierConfigDTO, lstConverted.get(0), lstConverted.get(lstConverted.size() - 1));
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first type-0 entry with this group name, or -1 if there is none.
     * Entries of other types with the same name are ignored.
     */
    public int returnIndexOfGroupInCurrentList(String nameGroup) {
        if (!lstDataSettingAD.isEmpty()) {
            for (CarrierConfigDTO item : lstDataSettingAD) {
                if (item.getGroup().equals(nameGroup) && item.getType() == 0) {
                    return lstDataSettingAD.indexOf(item);
                }
            }
        }

        return -1;
    }

    private void drawLine(CarrierConfigDTO carrierConfigDTO, LatLng fromPoint, LatLng toPoint) {
        Log.v("TEST", "drawLine from: " + fromPoint + " to: " + toPoint);

        // Nothing is drawn until the map manager has been created.
        if (cMapManagerSettingFrd != null) {
            Log.v("TEST", "drawLine 2 from: " + fromPoint + " to: " + toPoint);

            cMapManagerSettingFrd.drawLineFrd(getActivity(), getActivity(), carrierConfigDTO, fromPoint, toPoint);
        }
    }

    public void updateListRoute() {
        if (curCarrierConfigDTO != null) {
            // Serializes the map manager's current points into the selected entry. This is the
            // reverse of the parsing done in onChooseItemFrd, and an empty point list is stored as
            // "[]".
            curCarrierConfigDTO.setRoute(addListRouteSetting(cMapManagerSettingFrd.getLstPoints()));
            Log.v("TEST", "lstRoute 2: " + curCarrierConfigDTO.getRoute());
        }
    }

    public void updateAfterDelete(String groupName) {
        if (!lstDataSettingAD.isEmpty()) {
            // Searches the global list, not the local one, and removes the first type-0 match from
            // both lists. Nothing is removed when the local list is empty.
            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                if (item.getGroup().equals(groupName) && item.getType() == 0) {
                    lstDataSettingAD.remove(lstDataSettingAD.indexOf(item));
                    YBGlobalVariables.lstConfig.remove(YBGlobalVariables.lstConfig.indexOf(item));
                    // The list being iterated was modified, so stop here
                    break;
                }
            }
        }
        updateNotifiedDataChange();
    }

    public void updateAfterDeleteFake(String groupName) {
        // Removes the entry from the local list only and leaves YBGlobalVariables.lstConfig as it
        // is.
        Log.v("TEST", "updateAfterDeleteFake FRD at: " + groupName);
        if (!lstDataSettingAD.isEmpty()) {
            for (CarrierConfigDTO item : lstDataSettingAD) {
                if (item.getGroup().equals(groupName) && item.getType() == 0) {
                    Log.v("TEST", "updateAfterDeleteFake FRD remove at: " + groupName + " size: " + lstDataSettingAD.size());
                    lstDataSettingAD.remove(lstDataSettingAD.indexOf(item));
                    Log.v("TEST", "updateAfterDeleteFake FRD remove at 2: " + groupName + " size: " + lstDataSettingAD.size());
                    break;
                }
            }
        }

        updateNotifiedDataChange();
    }

    private void addDefaultDataSetting() {
        // Rebuilds the local list from the global list's type-0 entries and selects the first one.
        // When the global list is empty, the local list keeps its old contents, but the selection
        // is still cleared.
        if (!YBGlobalVariables.lstConfig.isEmpty()) {
            lstDataSettingAD.clear();

            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                if (item.getType() == 0) {
                    lstDataSettingAD.add(item);
                }
            }

            if (!lstDataSettingAD.isEmpty()) {
                curCarrierConfigDTO = lstDataSettingAD.get(0);
            } else {
                curCarrierConfigDTO = null;
            }

        } else {
            curCarrierConfigDTO = null;
        }
    }

    public void onDisplaySettingTimeFrd() {
        replaceFragmentInSetting(new CreateTimeSettingFRDFragment());
    }

    private final View.OnClickListener onClickMain = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txtAddNew:
                    // Adding a group is refused while a group name is being edited. A toast asks
                    // the user to finish the edit first.
                    if (!RootProfileFragment.isEditFocus)
                        addNewOption();
                    else {
                        YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getString(R.string.txt_finish_edit_group_name_settings));
                    }
                    break;

                case R.id.btnGetCurrentLocationEdt1:
                    try {
                        // Fills the start field from the current position. Because setText runs
                        // the watcher, an address of 3 or more characters also starts a search.
                        displayAddressFromLocation(edtStartPoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case R.id.btnGetCurrentLocationEdt2:
                    try {
                        displayAddressFromLocation(edtEndPoint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * Turns map points into a JSON array of PointDTO. An empty input gives "[]".
     */
    private String addListRouteSetting(List<LatLng> lstPointRoute) {
        List<PointDTO> lstRouteData = new ArrayList<>();

        if (!lstPointRoute.isEmpty()) {
            for (LatLng item : lstPointRoute) {
                PointDTO pointDTO = new PointDTO();

                pointDTO.setLongitude(item.longitude);
                pointDTO.setLatitude(item.latitude);

                lstRouteData.add(pointDTO);
            }
        }

        return new Gson().toJson(lstRouteData);
    }

    /**
     * Wraps each zone name in a ZoneNameDTO and serializes the list. An empty input gives "[]".
     */
    private String addListZoneSettings(List<String> lstData) {
        List<ZoneNameDTO> lstZoneData = new ArrayList<>();

        if (!lstData.isEmpty()) {
            for (String item : lstData) {
                ZoneNameDTO zoneNameDTO = new ZoneNameDTO();
                zoneNameDTO.setZone(item);

                lstZoneData.add(zoneNameDTO);
            }
        }

        return new Gson().toJson(lstZoneData);
    }

    private List<String> returnListSelectedZone(List<ZoneNameDTO> lstZoneReceived) {
        List<String> lstChecked = new ArrayList<>();

        // Unwraps ZoneNameDTO items back into plain zone names, the inverse of
        // addListZoneSettings.
        for (ZoneNameDTO item : lstZoneReceived) {
            lstChecked.add(item.getZone());
        }

        return lstChecked;
    }

    /**
     * Passing true hides the group list and the add-new row, and false shows them. The parameter
     * shadows the static field of the same name, so the field is reached through the class name.
     */
    public void manageLayoutChooseOption(boolean isDisplayChooseOptions) {
        if (isDisplayChooseOptions) {
            SettingFRDFragment.isDisplayChooseOptions = false;

            lstDataChooseOption.setVisibility(View.GONE);
            layoutAddnew.setVisibility(View.GONE);
        } else {
            SettingFRDFragment.isDisplayChooseOptions = true;

            lstDataChooseOption.setVisibility(View.VISIBLE);
            layoutAddnew.setVisibility(View.VISIBLE);
        }
    }

    private void testUpdateConfig() {
        CarrierConfigDTO carrierConfigDTO = new CarrierConfigDTO();

        carrierConfigDTO.setCityName("SGN");
        carrierConfigDTO.setCountryName("VNM");
        carrierConfigDTO.setType(0);

        List<ZoneNameDTO> lstZoneData = new ArrayList<>();
        ZoneNameDTO zoneNameDTO = new ZoneNameDTO();

        zoneNameDTO.setZone("Q1");
        lstZoneData.add(zoneNameDTO);

        String lstZone = new Gson().toJson(lstZoneData);
        carrierConfigDTO.setZone(lstZone);

        List<PointDTO> lstRouteData = new ArrayList<>();
        PointDTO pointDTO = new PointDTO();

        pointDTO.setLatitude(10.788688);
        pointDTO.setLongitude(106.703166);

        String lstRoute = new Gson().toJson(lstRouteData);
        carrierConfigDTO.setRoute(lstRoute);
        carrierConfigDTO.setGroup("group1");

        List<DayIntegerDTO> lstDaysData = new ArrayList<>();

        for (int i = 1; i < 3; i++) {
            DayIntegerDTO dayIntegerDTO = new DayIntegerDTO();

            dayIntegerDTO.setDay(i);
            lstDaysData.add(dayIntegerDTO);
        }

        new Gson().toJson(lstDaysData);

        PushCarrierConfigListener.onPushCarrierConfig(getActivity(), getActivity(), carrierConfigDTO);
    }

    public void addNewOption() {
        CarrierConfigDTO carrierConfigDTO = new CarrierConfigDTO();

        // The name comes from the current size, moving past numbers already in use. For example,
        // with 2 entries the new group is "route2" (the zone screen's groups are "group" + size:
        // the backend keys both by name).
        int nameIndex = lstDataSettingAD.size();
        // For example, with 2 entries where "route2" already exists, the loop moves past it and
        // the new group is named "route3".
        while (returnIndexOfGroupInCurrentList("route" + nameIndex) != -1) {
            nameIndex++;
        }
        carrierConfigDTO.setGroup("route" + nameIndex);
        carrierConfigDTO.setType(0);

        // The new entry is only added to the local list here. It does not enter
        // YBGlobalVariables.lstConfig in this method.
        lstDataSettingAD.add(carrierConfigDTO);
        Log.v("TEST", "addNewOption: " + lstDataSettingAD.size());
        // Shows the group list so the new entry is visible right away.
        manageLayoutChooseOption(false);
        updateNotifiedDataChange();
    }

    public void updateNotifiedDataChange() {
        // Builds a new adapter over the same list on every call, so the list view always reflects
        // the list's current contents.
        ItemListFRDAdapter adapter = new ItemListFRDAdapter(getActivity(),
                getActivity(), R.layout.layout_item_settings_ad, lstDataSettingAD);
        lstDataChooseOption.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops any pending search so it cannot fire after the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void displayAddressFromLocation(EditText editText) throws Exception {
        LatLng gps = YBProcessData.GpsUtils.returnCurrentGPS(getActivity());

        // A zero latitude or zero longitude is treated as having no position fix, and the field is
        // left unchanged.
        if (gps.latitude != 0 && gps.longitude != 0) {
            String address = YBProcessData.GpsUtils.getCompleteAddressString(getActivity(), gps.latitude, gps.longitude);

            // If no address is found for the position, the field keeps its text.
            if (address != null) {
                editText.setText(address);
            }
        }
    }

    private void manageDisplayChooseOption(boolean isDisplay) {
        // Passing true hides lstOptions, and false shows it.
        if (isDisplay) {
            lstOptions.setVisibility(View.GONE);
        } else {
            lstOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param typeDisplay 0 == gone, 1 == display 1, 2 == display 2
     */
    private void manageDisplayResultSearch(int typeDisplay) {
        // Mode 1 serves the start field, hiding the end field row so the results sit in its place.
        // Mode 2 serves the end field and keeps both visible. Any other value changes nothing.
        switch (typeDisplay) {
            case 0:
                lstResultSearch.setVisibility(View.GONE);
                layoutEdtEndPoint.setVisibility(View.VISIBLE);
                break;

            case 1:
                lstResultSearch.setVisibility(View.VISIBLE);
                layoutEdtEndPoint.setVisibility(View.GONE);
                break;
            case 2:
                lstResultSearch.setVisibility(View.VISIBLE);
                layoutEdtEndPoint.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected void onInitData() {
        // Only creates the map manager here. onResume sets up the map itself.
        initMaps();
    }

    private void initMaps() {
        cMapManagerSettingFrd = new MapManager();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Sets up the map on each resume, passing this fragment to the manager. It is skipped
            // until the manager exists, and any exception is ignored.
            if (cMapManagerSettingFrd != null)
                cMapManagerSettingFrd.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
        } catch (Exception e) {

        }
    }

    public void updateNotifiedDataChangedResultSearch(boolean isEditFirst) {
        AdapterResultSearchPredictationAdress adapterResultSearchPredictationAddressStart;
        AdapterResultSearchPredictationAdress adapterResultSearchPredictationAddressEnd;

        // Shows the result list in the layout for the edited field, then binds a new adapter over
        // that field's static result list.
        if (isEditFirst) {
            manageDisplayResultSearch(1);

            adapterResultSearchPredictationAddressStart = new AdapterResultSearchPredictationAdress(getActivity(), getActivity(), lstFakeAddressStart, null);

            if (lstResultSearch != null && adapterResultSearchPredictationAddressStart != null) {
                lstResultSearch.setAdapter(adapterResultSearchPredictationAddressStart);
                adapterResultSearchPredictationAddressStart.notifyDataSetChanged();
            }
        } else {
            manageDisplayResultSearch(2);

            adapterResultSearchPredictationAddressEnd = new AdapterResultSearchPredictationAdress(getActivity(), getActivity(), lstFakeAddressEnd, null);

            if (lstResultSearch != null && adapterResultSearchPredictationAddressEnd != null) {
                lstResultSearch.setAdapter(adapterResultSearchPredictationAddressEnd);
                adapterResultSearchPredictationAddressEnd.notifyDataSetChanged();
            }
        }
    }
}
