/*
 * Shows the carrier configuration groups of type 1, lets the user pick, add, rename or remove one,
 * and keeps a map of the chosen group's zones in step. onDisplayView copies the type 1 entries of
 * YBGlobalVariables.lstConfig into lstDataSettingAD, binds them to a fresh ItemListADAdapter and
 * hides the list. onChooseItem makes a group current, fills it from the cached user and hands its
 * parsed zone names to the MapManager, and updateListZone writes the map's checked names back as
 * JSON. The static curCarrierConfigDTO and isDisplayChooseOptions carry state between these calls
 * and are visible to other classes. onCreateView must run before onDisplayView, and onInitData
 * must run before onChooseItem, because that method uses the map manager without a null check.
 */
package garlavia.com.branoto.ui.profile.setting_AD;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBBaseFragment;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.ui.profile.RootProfileFragment;
import garlavia.com.branoto.ui.profile.setting_AD.adapter_items_ad.ItemListADAdapter;

import java.util.ArrayList;
import java.util.List;

import branoto.com.contract.dto.PointDTO;
import branoto.com.contract.dto.ZoneNameDTO;

public class SettingADFragment extends YBBaseFragment {
    /**
     * Holds this instance's inflated layout; onDisplayView
     * reads its views from here, so onCreateView must have run first.
     */
    private View view = null;

    /**
     * Written only by manageLayoutChooseOption: true while the option list is visible, false while
     * it is hidden.
     */
    public static boolean isDisplayChooseOptions = false;
    /**
     * Reset to null in onCreate, set to the first type 1 entry by addDefaultDataSetting and to the
     * picked group by onChooseItem; updateListZone writes zones into whichever object it holds.
     */
    public static CarrierConfigDTO curCarrierConfigDTO = null;
    public ListView lstDataChooseOption = null;

    private SwipeMenuCreator creator = null;
    /**
     * Entries copied from the global list are the same objects, not copies, so changes made
     * through them also show in YBGlobalVariables.lstConfig.
     */
    public List<CarrierConfigDTO> lstDataSettingAD = new ArrayList<>();
    private SwipeMenuItem deleteItem = null;
    /**
     * Created in onInitData; onResume, onDrawZoneData, clearAllZoneOnMap and resetRemoveZone skip
     * their map work while it is null.
     */
    private MapManager cMapManagerSettingAd = null;
    private LinearLayout layoutAddnew = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_setting_ad, container, false);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears a selection left in the static field by an earlier instance before this one loads
        // its own.
        curCarrierConfigDTO = null;
    }

    @Override
    protected void onDisplayView() {
        Log.v("TEST", "SettingADFragment-> onDisplayView");
        TextView txtAddNew = (TextView) view.findViewById(R.id.txtAddNew);
        lstDataChooseOption = (ListView) view.findViewById(R.id.lstDataChooseOption);
        lstDataChooseOption.setItemsCanFocus(true);
        layoutAddnew = (LinearLayout) view.findViewById(R.id.layoutAddnew);

        // The list is loaded before the adapter is built over it, and the list then starts hidden.
        addDefaultDataSetting();
        updateNotifiedDataChange();
        manageLayoutChooseOption(true);
        txtAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding is refused while RootProfileFragment reports a group name edit in
                // progress; a toast asks the user to finish that edit first.
                if (!RootProfileFragment.isEditFocus) {
                    addNewOption();
                } else {
                    YBProcessData.MessageUtils.displayToast(getActivity(), getActivity().getString(R.string.txt_finish_edit_group_name_settings));
                }
            }
        });

    }


    public void onChooseItem(String nameGroup) {
        //Init data for setting AD
        if (lstDataSettingAD.size() != 0) {
            // Passing false makes the option list and the add-new row visible.
            manageLayoutChooseOption(false);
            //Identify which object
            int index = returnIndexOfGroupInCurrentList(nameGroup);
            Log.v("TEST", "onChooseItem-> index: " + index);
            // An unknown name or a non-type 1 match gives -1, and then the current group and the
            // map stay as they were.
            if (index != -1) {
                curCarrierConfigDTO = lstDataSettingAD.get(index);

                curCarrierConfigDTO.setType(1);
                // The cached user and its carrier info must be non-null here. The route is always
                // reset to an empty JSON array.
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());
                curCarrierConfigDTO.setRoute(addListRouteSetting());
                curCarrierConfigDTO.setCityName(objUser.getCarrierInfoDTO().getCity());
                curCarrierConfigDTO.setCountryName(objUser.getCarrierInfoDTO().getCountry());
                RootProfileFragment.setTextTitle(curCarrierConfigDTO.getGroup());
                Log.v("TEST", "onItemClick: " + curCarrierConfigDTO.toString());
                //Update Map for new Config

                List<String> lstConverted = new ArrayList<>();
                // The zone string is expected to be a JSON array of serialized ZoneNameDTO
                // objects, the form addListZoneSettings writes; an array of two objects yields two
                // names, in order.
                if (curCarrierConfigDTO.getZone() != null && !curCarrierConfigDTO.getZone().isEmpty()) {
                    Gson gson = new Gson();
                    JsonParser parser = new JsonParser();
                    // getAsJsonArray throws if the string parses to something other than a JSON
                    // array.
                    JsonArray jArray = parser.parse(curCarrierConfigDTO.getZone()).getAsJsonArray();

                    if (jArray.size() != 0) {
                        for (JsonElement obj : jArray) {
                            ZoneNameDTO cse = gson.fromJson(obj, ZoneNameDTO.class);
                            lstConverted.add(cse.getZone());
                        }
                    }

                }

                // The map's checked zones are always replaced, by an empty list when the group
                // has no zones, and then redrawn.
                cMapManagerSettingAd.setLstChecked(lstConverted);
                Log.v("TEST", "lstConverted: " + lstConverted.size());
                Log.v("TEST", "lstZone: " + curCarrierConfigDTO.getZone());
                onDrawZoneData();
            }
        }
    }

    /**
     * Returns the index of the first type 1 entry whose group equals the name exactly, or -1 when
     * the list is empty or nothing matches; every entry's group must be non-null.
     */
    public int returnIndexOfGroupInCurrentList(String nameGroup) {
        int index = -1;
        if (!lstDataSettingAD.isEmpty()) {
            for (CarrierConfigDTO item : lstDataSettingAD) {
                if (item.getGroup().equals(nameGroup) && item.getType() == 1) {
                    index = lstDataSettingAD.indexOf(item);
                    return index;
                }
            }
        }
        return index;
    }

    /**
     * The reverse of the parsing in onChooseItem: the map's checked names become the current
     * group's zone JSON. Nothing happens when no group is current.
     */
    public void updateListZone() {
        if (curCarrierConfigDTO != null) {
            curCarrierConfigDTO.setZone(addListZoneSettings(cMapManagerSettingAd.getLstChecked()));
            Log.v("TEST", "lstZone 2: " + curCarrierConfigDTO.getZone());
        }
    }

    private void onDrawZoneData() {
        if (cMapManagerSettingAd != null) {
            cMapManagerSettingAd.drawPolygons(getActivity(), true);
        }
    }

    /**
     * Markers are removed first so the polygons redraw without them.
     */
    public void clearAllZoneOnMap() {
        if (cMapManagerSettingAd != null) {
            cMapManagerSettingAd.clearAllMarker(getActivity());
            cMapManagerSettingAd.drawPolygons(getActivity(), true);
        }
    }

    /**
     * The list stays empty, so the result is always the JSON of an empty array.
     */
    private String addListRouteSetting() {
        List<PointDTO> lstRouteData = new ArrayList<>();
        PointDTO pointDTO = new PointDTO();
        Gson gson = new Gson();
        return gson.toJson(lstRouteData);
    }

    /**
     * Any exception from the reset is caught and ignored, so callers carry on without it.
     */
    public void resetRemoveZone() {
        try {
            if (cMapManagerSettingAd != null) {
                cMapManagerSettingAd.resetZoneData(getActivity());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each name is wrapped in one ZoneNameDTO; for example ["A", "B"] gives a two-element JSON
     * array, and an empty list gives "[]".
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
        Gson gson = new Gson();
        return gson.toJson(lstZoneData);
    }

    /**
     * The name starts from the current size: with 3 items the new one is "group3", counting up
     * while that name is already in the list. The entry is
     * added only to the local list, not to YBGlobalVariables.lstConfig.
     */
    public void addNewOption() {
        CarrierConfigDTO carrierConfigDTO = new CarrierConfigDTO();
        int nextGroup = lstDataSettingAD.size();
        while (returnIndexOfGroupInCurrentList("group" + nextGroup) != -1) {
            nextGroup++;
        }
        carrierConfigDTO.setGroup("group" + nextGroup);
        carrierConfigDTO.setType(1);
        // The new entry has no zone, route, city or country until it is chosen in onChooseItem.
        lstDataSettingAD.add(carrierConfigDTO);
        Log.v("TEST", "addNewOption: " + lstDataSettingAD.size());
        manageLayoutChooseOption(false);
        updateNotifiedDataChange();
    }

    /**
     * When the global list is empty, the local list is kept as it was and only the selection is
     * cleared. Otherwise the first type 1 entry becomes current, or null if there is none.
     */
    private void addDefaultDataSetting() {
        if (!YBGlobalVariables.lstConfig.isEmpty()) {
            lstDataSettingAD.clear();
            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                if (item.getType() == 1) {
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

    public List<CarrierConfigDTO> getLstDataSettingAD() {
        return lstDataSettingAD;
    }

    public void setLstDataSettingAD(List<CarrierConfigDTO> lstDataSettingAD) {
        this.lstDataSettingAD = lstDataSettingAD;
    }

    /**
     * Breaking right after the removal keeps the for-each loop from going on over a list it has
     * just changed. The local list is then refilled with the global type 1 entries.
     */
    public void updateAfterDelete(String groupName) {
        // With an empty global list the local list is left untouched, but the map is still cleared
        // and the adapter rebuilt.
        if (!YBGlobalVariables.lstConfig.isEmpty()) {
            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                if (item.getGroup().equals(groupName) && item.getType() == 1) {
                    int index = YBGlobalVariables.lstConfig.indexOf(item);
                    YBGlobalVariables.lstConfig.remove(index);
                    break;
                }

            }
            lstDataSettingAD.clear();
            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                if (item.getType() == 1) {
                    lstDataSettingAD.add(item);
                }
            }

        }
        clearAllZoneOnMap();
        updateNotifiedDataChange();
    }

    /**
     * Removes the first matching type 1 group from the local list only;
     * YBGlobalVariables.lstConfig keeps its entry.
     */
    public void updateAfterDeleteFake(String groupName) {
        Log.v("TEST", "updateAfterDeleteFake at: " + groupName);
        if (!lstDataSettingAD.isEmpty()) {
            for (CarrierConfigDTO item : lstDataSettingAD) {
                if (item.getGroup().equals(groupName) && item.getType() == 1) {
                    Log.v("TEST", "updateAfterDeleteFake remove at: " + groupName + " size: " + lstDataSettingAD.size());
                    int index = lstDataSettingAD.indexOf(item);
                    lstDataSettingAD.remove(index);
                    Log.v("TEST", "updateAfterDeleteFake remove at 2: " + groupName + " size: " + lstDataSettingAD.size());

                    break;
                }
            }
        }
        updateNotifiedDataChange();
    }

    /**
     * Builds a new adapter over the current list on each call. The fragment must be attached to an
     * activity, and onDisplayView must already have set lstDataChooseOption.
     */
    public void updateNotifiedDataChange() {
        Log.v("TEST", "updateNotifiedDataChange");
        ItemListADAdapter itemListADAdapter = new ItemListADAdapter(getActivity(), getActivity(), R.layout.layout_item_settings_ad, lstDataSettingAD);
        lstDataChooseOption.setAdapter(itemListADAdapter);
        itemListADAdapter.notifyDataSetChanged();
    }

    /**
     * Matches any given settings type, not only type 1, then reloads through
     * addDefaultDataSetting, which also moves the selection to the first type 1 entry. It neither
     * rebuilds the adapter nor clears the map.
     */
    public void removeItemAfterDelete(String groupName, int typeSettings) {
        if (!YBGlobalVariables.lstConfig.isEmpty()) {
            for (CarrierConfigDTO item : YBGlobalVariables.lstConfig) {
                if (item.getType() == typeSettings) {
                    if (item.getGroup().equals(groupName)) {
                        int index = YBGlobalVariables.lstConfig.indexOf(item);
                        YBGlobalVariables.lstConfig.remove(index);
                        break;
                    }
                }
            }
            lstDataSettingAD.clear();
            addDefaultDataSetting();
        }
    }

    /**
     * Replaces the current screen with the time settings screen through the base class helper.
     */
    public void onDisplaySettingTimeAd() {
        replaceFragmentInSetting(new CreateTimeSettingADFragment());
    }

    @Override
    protected void onInitData() {
        initMaps();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    private void initMaps() {
        // The manager is only constructed here; onResume attaches it to the map through
        // setUpMapIfNeeded.
        cMapManagerSettingAd = new MapManager();
    }


    // true hides the option list and the add-new row, false shows them
    public void manageLayoutChooseOption(boolean isDisplayChooseOptions) {
        if (isDisplayChooseOptions) {
            SettingADFragment.isDisplayChooseOptions = false;
            lstDataChooseOption.setVisibility(View.GONE);
            layoutAddnew.setVisibility(View.GONE);
        } else {
            SettingADFragment.isDisplayChooseOptions = true;
            lstDataChooseOption.setVisibility(View.VISIBLE);
            layoutAddnew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renames the first type 1 entry named oldName in place. Entries loaded from the global list
     * change there too. The adapter is not rebuilt, so the list view refreshes only on the next
     * updateNotifiedDataChange.
     */
    public void updateNewNameGroup(String newName, String oldName) {
        int index = 0;
        if (!lstDataSettingAD.isEmpty()) {
            for (CarrierConfigDTO item : lstDataSettingAD) {
                if (item.getGroup().equals(oldName) && item.getType() == 1) {
                    Log.v("TEST", "updateNewNameGroup: edit complete");
                    index = lstDataSettingAD.indexOf(item);
                    lstDataSettingAD.get(index).setGroup(newName);
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map is set up again and the zones redrawn on each resume; an exception is logged and
        // not rethrown.
        try {
            if (cMapManagerSettingAd != null) {
                Log.v("TEST", "cMapManagerSettingAd != null");
                cMapManagerSettingAd.setUpMapIfNeeded(getActivity(), getActivity(), this, true);
                onDrawZoneData();
            }
        } catch (Exception e) {
            Log.v("TEST", "cMapManagerSettingAd -> Exception" + e.toString());
        }
    }
}
