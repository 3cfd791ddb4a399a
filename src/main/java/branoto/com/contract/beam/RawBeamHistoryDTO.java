/*
 * Wraps a list of BeamHistoryDTO under the field name data; the no-argument constructor leaves it
 * null until setData is called.
 */
package branoto.com.contract.beam;

import java.util.List;

public class RawBeamHistoryDTO {
    
    private List< BeamHistoryDTO > data;

    public RawBeamHistoryDTO() {
    }

    public RawBeamHistoryDTO( List< BeamHistoryDTO > data ) {
        this.setData(data);
    }

    public List< BeamHistoryDTO > getData() { return data; }

    public void setData( List< BeamHistoryDTO > data ) { this.data = data; }
}
