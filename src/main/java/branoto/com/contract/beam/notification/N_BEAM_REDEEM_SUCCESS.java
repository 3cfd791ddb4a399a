/*
 * Carries an int code and a beam object id, and renders them as JSON in toString.
 */
package branoto.com.contract.beam.notification;

import com.google.gson.Gson;

public class N_BEAM_REDEEM_SUCCESS {
    private int code;
    private String beamObjectId;

    public N_BEAM_REDEEM_SUCCESS(){}
    
    public N_BEAM_REDEEM_SUCCESS (int code, String beamObjectId ) {
        this.code = code;
        this.beamObjectId = beamObjectId;
    }


    public int getCode() { return code; }

    public void setCode( int code ) { this.code = code; }

    public String getBeamObjectId() { return beamObjectId; }

    public void setBeamObjectId( String beamObjectId ) { this.beamObjectId = beamObjectId; }

    /**
     * Creates a new Gson on every call and serializes this object; under Gson's defaults a null
     * beamObjectId is left out of the output.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        String s = gson.toJson( this );
        return s;
    }

}
