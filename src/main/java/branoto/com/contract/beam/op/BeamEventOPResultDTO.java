/*
 * Extends HotBeamDTO with an int beBuy and a toString that renders the object as JSON.
 */
package branoto.com.contract.beam.op;

import com.google.gson.Gson;

import branoto.com.contract.beam.HotBeamDTO;

public class BeamEventOPResultDTO extends HotBeamDTO {
    
    private int beBuy;

    public int getBeBuy() {
        return beBuy;
    }

    public void setBeBuy(int beBuy) {
        this.beBuy = beBuy;
    }
    
    /**
     * Gson walks the class hierarchy, so fields declared in HotBeamDTO are serialized along with
     * beBuy.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        String s = gson.toJson( this );
        return s;
    }
}
