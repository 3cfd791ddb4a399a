package garlavia.com.branoto.ui.firstblood;

/**
 * Answer of the dialog that asks whether to move a Facebook/Google link to this account.
 */
public interface CheckAccountOverwriteInterface {
    void callBackOnClickOverwrite(boolean isOverwrite);
}
