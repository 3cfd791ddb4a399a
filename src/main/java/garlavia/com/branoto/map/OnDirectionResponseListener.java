/*
 * Receives GoogleDirection results; bagRoute is null after a parse failure.
 */
package garlavia.com.branoto.map;

public interface OnDirectionResponseListener {
    void onResponse(BagRoute bagRoute, boolean isStore);
}
