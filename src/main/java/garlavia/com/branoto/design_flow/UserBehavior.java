/*
 * Holds the current BaseFlowState, which stays null until setBaseFlowState is called; each later
 * call replaces it.
 */
package garlavia.com.branoto.design_flow;

public class UserBehavior {
    private BaseFlowState baseFlowState = null;

    public void setBaseFlowState(BaseFlowState objName){
        baseFlowState = objName;
    }

    public BaseFlowState getBaseFlowState(){return baseFlowState;}
}
