/*
 * Converts a JSON array of carrier config results into data collector model CarrierConfigDTO
 * objects, each with its list of day windows. The converted list then replaces the contents of
 * YBGlobalVariables.lstConfig. onCallGetLstConfigListener starts the network fetch of this data
 * through GetListConfigUserListener, passing the dialog flag through.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.util.Log;

import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.garlavia.dataCollectorApi.model.ConfigDayDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.network.GetListConfigUserListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import branoto.com.contract.dto.CarrierConfigResultDTO;

public class ListConfigDataSP {

    private static final String TAG = "ListConfigDataSP";

    public interface ListConfigDataSPInterface {
        void onDoAfterGetLstConfigDataSuccess();
    }

    /**
     * A null or empty string leaves lstConfig unchanged. An empty JSON array parses to an empty
     * list, so lstConfig is cleared and nothing is added.
     */
    public static void getLstConfigData(Activity mActivity, String data) {
        if (data != null && !data.isEmpty()) {
            List<CarrierConfigDTO> lstConvert = new ArrayList<>();
            // Malformed JSON makes Gson throw; nothing here catches it, and the global list is
            // left as it was.
            List<CarrierConfigResultDTO> lcs = Arrays.asList(new Gson().fromJson(data, CarrierConfigResultDTO[].class));
            if (!lcs.isEmpty()) {
                for (CarrierConfigResultDTO item : lcs) {
                    CarrierConfigDTO carrierConfigDTO = new CarrierConfigDTO();
                    carrierConfigDTO.setCountryName(item.getCountry());
                    carrierConfigDTO.setCityName(item.getCity());
                    carrierConfigDTO.setType(item.getType());
                    carrierConfigDTO.setGroup(item.getGroup());
                    Log.v("TEST", "carrierConfigDTO-> group: " + carrierConfigDTO.getGroup());
                    carrierConfigDTO.setZone(item.getZone());
                    Log.v("TEST", "carrierConfigDTO-> zone: " + carrierConfigDTO.getZone());
                    carrierConfigDTO.setRoute(item.getRoute());
                    Log.v("TEST", "carrierConfigDTO-> route: " + carrierConfigDTO.getRoute());
                    List<ConfigDayDTO> lstDataDays = new ArrayList<>();
                    // getConfigDayDTO() must be non-null for every item; each day's start, end and
                    // weekday are copied into a new model object.
                    if (!item.getConfigDayDTO().isEmpty()) {
                        for (int i = 0; i < item.getConfigDayDTO().size(); i++) {
                            ConfigDayDTO dataDays = new ConfigDayDTO();
                            dataDays.setEnd(item.getConfigDayDTO().get(i).getEnd());
                            dataDays.setStart(item.getConfigDayDTO().get(i).getStart());
                            dataDays.setInWeekDay(item.getConfigDayDTO().get(i).getInWeekDay());
                            lstDataDays.add(dataDays);
                        }
                    }
                    carrierConfigDTO.setConfigDayDTOs(lstDataDays);
                    Log.v("TEST", "carrierConfigDTO-> lst configs: " + new Gson().toJson(carrierConfigDTO.getConfigDayDTOs()));
                    lstConvert.add(carrierConfigDTO);
                }
            }
            // The global is refilled only after the whole array has converted, and in place, so
            // other holders of lstConfig see the new contents.
            YBGlobalVariables.lstConfig.clear();
            YBGlobalVariables.lstConfig.addAll(lstConvert);
        }
    }

    public static void onCallGetLstConfigListener(Activity mActivity, boolean mIsShowDialog) {
        GetListConfigUserListener.onGetListConfigUser(mActivity, mActivity, mIsShowDialog);
    }
}
