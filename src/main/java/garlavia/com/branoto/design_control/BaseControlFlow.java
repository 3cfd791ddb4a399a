/*
 * Single callback that handles a notification given its type code and data id.
 */
package garlavia.com.branoto.design_control;

public interface BaseControlFlow {
     void executeNotification(int tNotification,String idData);
}
