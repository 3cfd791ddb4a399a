package garlavia.com.branoto.utils;

import android.app.Activity;

import com.garlavia.dataCollectorApi.model.APIResponse;

import garlavia.com.branoto.base.YBProcessData;
import branoto.com.contract.constants.OrderErrorMessage;

/**
 * The class is responsible for checking token authentication errors in server responses.
 */
public class TokenAuthenticationSupporter {
    /**
     * Method check validate TOKEN when Crawling database from server.
     */
    public static void onActionAuthentication(final Activity refActivity, final APIResponse result)
            throws Exception {
        // Error codes 100..112 are token errors
        if (result.getError() >= OrderErrorMessage.E_AUTHORIZATION
                && result.getError() <= OrderErrorMessage.E_AUTHORIZATION_END) {
        	YBProcessData.ManageLastToken.onStartActivityWithCacheLastToken(result.getMessage(), refActivity);
        } else {
            YBProcessData.MessageUtils.displayToast(refActivity, MessageErrorServer.convertOrderErrorMessage(refActivity, result.getError()));
        }
    }

    /**
     * Check status APIResponse result validate.
     */
    public static boolean checkStatusAuthenticationResponse(APIResponse result) throws Exception {
        return result.getError() < OrderErrorMessage.E_AUTHORIZATION;
    }
}
