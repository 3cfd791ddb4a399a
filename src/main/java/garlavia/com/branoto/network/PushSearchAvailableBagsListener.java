/*
 * Posts a search for available bags and refills the shared YBGlobalVariables.lstAvailableBags list
 * from the reply. The launcher starts a PushSearchAvailableBags task. That task builds the
 * token-aware client, sends the SearchableDTO in the background and, back on the UI thread, parses
 * the message as a JSON array. convertServerShortBagToClient clears the global list, turns each
 * array element into a ShortMultiBag wrapped in an ObjAvailableBags, and calls
 * MainFragment.addNullBagIfNotFound when fewer than three entries arrived. Only after that is the
 * activity notified through PushSearchAvailableBagsInterface. Because the list is static, each
 * successful search replaces the previous results.
 */
package garlavia.com.branoto.network;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.garlavia.dataCollectorApi.DataCollectorApi;
import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.SearchableDTO;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.gson.Gson;

import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.ui.working.MainFragment;
import garlavia.com.branoto.utils.TokenAuthenticationSupporter;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

import branoto.com.contract.ShortMultiBag;

public class PushSearchAvailableBagsListener {

    private static final String TAG = "SearchAvailableBags";

    /**
     * Starts a new task per call, using the parallel thread pool on API 11 and above. Exceptions
     * raised while starting are swallowed.
     */
    public static void onPushSearchAvailableBags(Activity mActivity, Context mContext, SearchableDTO searchableDTO) {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new PushSearchAvailableBags(mActivity, mContext, searchableDTO).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        (Void[]) null);
            } else {
                new PushSearchAvailableBags(mActivity, mContext, searchableDTO).execute((Void[]) null);
            }

        } catch (Exception ex) {

        }

    }


    static class PushSearchAvailableBags extends AsyncTask<Void, Void, APIResponse> {

        private DataCollectorApi myApiService = null;
        private final SearchableDTO searchableDTO;
        private WeakReference<Activity> refActivity = null;
        private WeakReference<Context> refContext = null;


        public PushSearchAvailableBags(Activity mActivity, Context mContext, SearchableDTO searchableDTO) {
            this.searchableDTO = searchableDTO;
            refActivity = new WeakReference<>(mActivity);
            refContext = new WeakReference<>(mContext);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected APIResponse doInBackground(Void... params) {

            //---------------  Call API  --------------------------
            if (myApiService == null && refActivity.get() != null && refContext.get() != null) {
                // A client is built only while both references are alive. Its initializer adds the
                // token header from the context to each request.
                DataCollectorApi.Builder builder = new DataCollectorApi.Builder(
                        AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(YBGlobalVariables.getApiCollector(refActivity.get()))
                        .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {

                            @Override
                            public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest) throws IOException {

                                YBDataNetworkListener.setTokenHeaderInRequest(abstractGoogleClientRequest, refContext.get());
                            }
                        });

                myApiService = builder.build();
            }

            // With no client, nothing is sent, parsing is skipped, and the global list keeps its
            // previous contents.
            if (myApiService == null) {
                return null;
            }

            //---------------  Return Data  --------------------------

            APIResponse response = null;

            try {

                // An IOException leaves response null, so the global list is not touched.
                response = myApiService.push().searchablebag(searchableDTO).execute();
            } catch (IOException e) {

            }

            return response;
        }


        @Override
        protected void onPostExecute(APIResponse result) {


            try {

                if (result != null) {
                    parseData(result);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Placed in finally so the dialog closes even when conversion throws partway
                // through.
                YBProcessData.ManageDialogLoading.closeDialog();
            }

        }


        private void parseData(APIResponse result) throws Exception {

            Log.v(TAG, "PushSearchAvailableBags: " + result);
            if (TokenAuthenticationSupporter.checkStatusAuthenticationResponse(result)) {

                // Both conversion and notification require a live activity. If it is gone, the
                // reply is dropped and the global list keeps its old contents.
                if (refActivity.get() != null) {
                    // The message must be a JSON array. Otherwise JSONException propagates to
                    // onPostExecute before the list is cleared.
                    JSONArray data=new JSONArray(result.getMessage());

                    //convert data
                    convertServerShortBagToClient(data, refActivity.get(), false);
                    // Called only after the list has been rebuilt, so the listener reads the new
                    // contents.
                    pushData();
                }
            } else {
                TokenAuthenticationSupporter.onActionAuthentication(refActivity.get(), result);
            }
        }


        private void pushData() {
            if (refActivity.get() != null) {
                // Throws ClassCastException if the activity does not implement
                // PushSearchAvailableBagsInterface. onPostExecute catches and prints it.
                PushSearchAvailableBagsInterface listener = (PushSearchAvailableBagsInterface) refActivity.get();
                listener.onPushSearchAvailableBagsSuccess();
            }
        }

    }


    public interface PushSearchAvailableBagsInterface {
        void onPushSearchAvailableBagsSuccess();
    }


    /**
     * Clears and refills the shared list in place, so a reader sees the complete new list only
     * after this method returns. Here it runs on the UI thread from onPostExecute.
     */
    public static void convertServerShortBagToClient(JSONArray data, Activity mActivity, boolean isSpecialBag) throws Exception {

        YBGlobalVariables.lstAvailableBags.clear();
        Log.v(TAG, "lstAvailableBags First size: " + YBGlobalVariables.lstAvailableBags.size());


        // An element that is not a JSON object throws midway through the loop. The list then holds
        // only the entries converted before that element, and the size check below is skipped.
        for (int i = 0; i < data.length(); i++) {
            JSONObject obj=data.getJSONObject(i);
            Gson gson = new Gson();
            ShortMultiBag shortMultiBag= gson.fromJson(obj.toString(), ShortMultiBag.class);

            ObjAvailableBags objAvailableBags = new ObjAvailableBags();
            objAvailableBags.setShortMultiBag(shortMultiBag);

            YBGlobalVariables.lstAvailableBags.add(objAvailableBags);
        }

        // For example, a reply with two elements leaves two entries, and since 2 < 3
        // addNullBagIfNotFound is called. An empty reply also triggers it, while three or more
        // entries do not.
        if (YBGlobalVariables.lstAvailableBags.size() < 3)
            MainFragment.addNullBagIfNotFound();

    }


}
