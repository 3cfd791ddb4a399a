/*
 * Decodes a JSON current-state response into shared global delivery state, and fetches that
 * response from the data collector service on a background task. onGetCurrentState starts a
 * GetCurrentState task. The task shows a loading dialog, builds an API client whose requests carry
 * a token header, runs the current-user state request and passes a non-null result to the activity
 * through GetCurrentStateInterface. The two restore methods take a response string, parse it with
 * Gson, and write CARRIER_CODE, currentObjBag, the delay lists and a cached state label. They then
 * call onGetCurrentStateSPSuccess on the activity, so the activity must implement
 * GetCurrentStateSPInterface.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjMultiBag;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.ui.intro.IntroActivity;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.working.MainFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import branoto.com.contract.dto.CurrentStateInfoDTO;

public class GetCurrentStateSP {

    private static final String TAG = "GetCurrentStateSP";

    /**
     * Callback for the end of a restore; both restore methods cast the passed activity to this
     * type, so an activity that does not implement it gets a ClassCastException.
     */
    public interface GetCurrentStateSPInterface {
        void onGetCurrentStateSPSuccess();
    }

    public static List<String> isBuyerCheckCodeOP;

    /**
     * Picks a state label from the parsed flags. Delivery plus helper gives FOUND_STATE with the
     * helper bag. Delivery with a carrier code gives ACCEPTED_STATE if picked up, else
     * FOUND_STATE. Delivery with no carrier code gives OP_NOTIFIED with the short bag.
     * Non-delivery gives FOUND_STATE. The activity is notified only when the response, the parsed
     * data and a cached user with carrier info are all non-null; otherwise it returns without any
     * effect.
     */
    public static void restoreCurrentState(Activity mActivity, String response) {
        if (response != null) {
            // Malformed JSON makes Gson throw, and nothing here catches it.
            CurrentStateInfoDTO data = new Gson().fromJson(response, CurrentStateInfoDTO.class);
            if (data != null) {
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                // State is restored only for a cached carrier profile; without one no global is
                // written and the activity is not notified.
                if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                    if (data.isDelivery()) {
                        // Set for every delivery response before the helper and carrier-code
                        // branches are chosen.
                        IntroActivity.isRestore = true;
                        if (data.isHelper()) {
                            // A helper has no carrier code of its own, so the global is reset to
                            // an empty string rather than left from an earlier session.
                            YBGlobalVariables.CARRIER_CODE = "";
                            ObjMultiBag objMultiBag = new ObjMultiBag();
                            // A helper response must carry a helper bag; if getHelperBag() returns
                            // null, this line throws a NullPointerException.
                            objMultiBag.setInfoLeader(data.getHelperBag().getCarrierInfo());
                            objMultiBag.setMultiBag(data.getHelperBag());
                            objMultiBag.setHelper(data.isHelper());
                            YBGlobalVariables.currentObjBag = objMultiBag;
                            YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "FOUND_STATE");
                        } else {
                            // Whether a carrier code is present chooses between a full bag restore
                            // and a short-bag notification state.
                            if (data.getCarrierCode() != null) {
                                YBGlobalVariables.CARRIER_CODE = data.getCarrierCode();
                                ObjMultiBag objMultiBag = new ObjMultiBag();
                                objMultiBag.setMultiBag(data.getBag());
                                YBGlobalVariables.currentObjBag = objMultiBag;
                                YBGlobalVariables.lstStoreDelay = data.getListStoreDelay();
                                YBGlobalVariables.lstBuyerDelay = data.getListBuyerDelay();
                                YBGlobalVariables.listCheckReturnCode = data.getListCheckReturnCode();

                                // Example: isDelivery true, isHelper false, carrier code present
                                // and isPickedUp true gives ACCEPTED_STATE; the same with
                                // isPickedUp false gives FOUND_STATE.
                                if (data.isPickedUp()) {
                                    YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "ACCEPTED_STATE");
                                } else {
                                    YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "FOUND_STATE");
                                }
                            } else {
                                YBGlobalVariables.shortBag = data.getShortBag();
                                YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "OP_NOTIFIED");
                            }
                        }
                    } else {
                        // A non-delivery response only writes the state label; CARRIER_CODE,
                        // currentObjBag and the delay lists keep whatever values they had.
                        YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "FOUND_STATE");
                    }

                    GetCurrentStateSPInterface listenerCurrent = (GetCurrentStateSPInterface) mActivity;
                    listenerCurrent.onGetCurrentStateSPSuccess();
                }
            }
        }
    }


    /**
     * Uses the same branch logic as restoreCurrentState, with two differences. For any non-null
     * response it also asks the current MainFragment to refresh, even when parsing or the cached
     * user check fails. It also notifies the activity in every case, a null response included.
     */
    public static void restoreCurrentStateAfterLogin(Activity mActivity, String response) {
        Log.v("TEST", "restoreCurrentStateAfterLogin start");
        if (response != null) {
            CurrentStateInfoDTO data = new Gson().fromJson(response, CurrentStateInfoDTO.class);
            if (data != null) {
                ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(mActivity);
                if (objUser != null && objUser.getCarrierInfoDTO() != null) {
                    if (data.isDelivery()) {
                        IntroActivity.isRestore = true;
                        if (data.isHelper()) {
                            YBGlobalVariables.CARRIER_CODE = "";
                            ObjMultiBag objMultiBag = new ObjMultiBag();
                            objMultiBag.setInfoLeader(data.getHelperBag().getCarrierInfo());
                            objMultiBag.setMultiBag(data.getHelperBag());
                            objMultiBag.setHelper(data.isHelper());
                            YBGlobalVariables.currentObjBag = objMultiBag;
                            YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "FOUND_STATE");
                        } else {
                            if (data.getCarrierCode() != null) {
                                YBGlobalVariables.CARRIER_CODE = data.getCarrierCode();
                                ObjMultiBag objMultiBag = new ObjMultiBag();
                                objMultiBag.setMultiBag(data.getBag());
                                YBGlobalVariables.currentObjBag = objMultiBag;
                                YBGlobalVariables.lstStoreDelay = data.getListStoreDelay();
                                YBGlobalVariables.lstBuyerDelay = data.getListBuyerDelay();
                                YBGlobalVariables.listCheckReturnCode = data.getListCheckReturnCode();

                                if (data.isPickedUp()) {
                                    YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "ACCEPTED_STATE");
                                } else {
                                    YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "FOUND_STATE");
                                }
                            } else {
                                YBGlobalVariables.shortBag = data.getShortBag();
                                YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "OP_NOTIFIED");
                            }
                        }
                    } else {
                        YBProcessData.ManageCachedDataUtils.cachedState(mActivity, "FOUND_STATE");
                    }

                }
            }
            Log.v("TEST", "restoreCurrentStateAfterLogin success");
            // instanceof is false for null, so this check also skips the call when the fragment
            // reference has been cleared.
            if (MainActivity.curFragment != null && MainActivity.curFragment.get() instanceof MainFragment) {
                Log.v("TEST", "MainActivity: onGetCurrentStateSPSuccess 2");
                ((MainFragment) MainActivity.curFragment.get()).onRestoreCurrentState();
            }
        }
        // Reached on every call, so the activity is told of success even when nothing was
        // restored.
        GetCurrentStateSPInterface listenerCurrent = (GetCurrentStateSPInterface) mActivity;
        listenerCurrent.onGetCurrentStateSPSuccess();
    }

    /**
     * Groups the network fetch of the current state; the activity passed in must implement
     * GetCurrentStateInterface to receive the result.
     */
    public static class GetCurrentStateListener {
        public interface GetCurrentStateInterface {
            void onGetCurrentStateSuccess(APIResponse result);
        }

        /**
         * The Activity is used for the dialog, the root URL and the result callback; the Context
         * supplies the token header. Any exception thrown while starting the task is swallowed, so
         * the caller gets no signal that nothing ran.
         */
        public static void onGetCurrentState(Activity mActivity, Context mContext) {

            Log.v("TIME_TEST", "onGetCurrentState startTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());

            try {
                // From Honeycomb on, the task runs on the shared thread pool, so it is not queued
                // behind other AsyncTasks on the serial default executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    new GetCurrentState(mActivity, mContext).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    new GetCurrentState(mActivity, mContext).execute();
                }
            } catch (Exception e) {
            }
        }

        /**
         * onPreExecute shows the dialog on the UI thread, doInBackground makes the blocking
         * request, and onPostExecute delivers the result and closes the dialog.
         */
        static class GetCurrentState extends AsyncTask<Void, Void, APIResponse> {

            /**
             * Weak references let a finished activity be collected while the request is still
             * running; every use re-checks get() for null.
             */
            private WeakReference<Activity> refActivity = null;
            private WeakReference<Context> refContext = null;
            /**
             * Starts null for each new task, so each task builds its own client in doInBackground.
             */
            private DataCollectorApi myApiService = null;

            public GetCurrentState(Activity mActivity, Context mContext) {
                this.refActivity = new WeakReference<>(mActivity);
                this.refContext = new WeakReference<>(mContext);
            }

            @Override
            protected void onPreExecute() {
                // The dialog is shown only if the activity is still reachable.
                if (refActivity.get() != null) {
                    YBProcessData.ManageDialogLoading.showDialog(refActivity.get());
                }
                Log.v(TAG, "GetCurrentState: onPreExecute");
                super.onPreExecute();
            }

            @Override
            protected APIResponse doInBackground(Void... params) {
                APIResponse data = null;
                Log.v(TAG, "GetCurrentState: doInBackground");
                // The client is built only while both references are live. If either has been
                // cleared, myApiService stays null, the execute call throws, the catch swallows it
                // and the result is null.
                if (myApiService == null) {
                    Log.v(TAG, "GetCurrentState: doInBackground myApiService!=null");
                    if (refActivity.get() != null && refContext.get() != null) {
                        // Passes null as the HTTP request initializer; authentication comes from
                        // the client request initializer below, and the root URL is read from
                        // globals for this activity.
                        DataCollectorApi.Builder builder = new DataCollectorApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                                .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                                .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                                    @Override
                                    public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {
                                        YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                                    }
                                });
                        myApiService = builder.build();
                    }
                }

                // Any failure here, whether network, server or a missing client, leaves data null,
                // and onPostExecute then shows the retry toast.
                try {
                    data = myApiService.get().state().current().user().execute();
                } catch (Exception ex) {
                }
                return data;
            }

            @Override
            protected void onPostExecute(APIResponse result) {
                try {
                    // A non-null result goes to the activity callback; a null result only shows a
                    // retry message while the activity is still reachable.
                    if (result != null) {
                        if (refActivity.get() != null) {
                            YBProcessData.MessageUtils.largeLog(TAG, "GetCurrentState: " + result.toString());
                            // The cast requires GetCurrentStateInterface; a ClassCastException is
                            // not caught by the NotFoundException handler, but the finally block
                            // still runs.
                            GetCurrentStateInterface listener = (GetCurrentStateInterface) refActivity.get();
                            listener.onGetCurrentStateSuccess(result);
                            Log.v("TIME_TEST", "onGetCurrentState endTime: " + YBProcessData.TimeUtils.getCurrentTimeInMillis());
                        }
                    } else {
                        if (refActivity.get() != null) {
                            YBProcessData.MessageUtils.displayToast(refActivity.get(), refActivity.get().getResources().getString(R.string.txt_title_retry));
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path, including a gone activity or a throwing callback, so the
                    // loading dialog is never left open by this task.
                    YBProcessData.ManageDialogLoading.closeDialog();
                }

            }
        }
    }
}
