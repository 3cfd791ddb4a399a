/*
 * Carries a search result made of BeamObjectResultDTO entries, a space id, NotifyEventDTO entries,
 * a ranking map and counts per CounterCategory. The four-argument constructor passes each value
 * through its setter. It leaves mapCats at its initial empty HashMap. With the no-argument
 * constructor, beamObjects, spaceId and notifies stay null.
 */
package branoto.com.contract.beam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchBeamObjectResultDTO {
    private List< BeamObjectResultDTO > beamObjects;

    private String spaceId;

    private List< NotifyEventDTO > notifies;

    /**
     * Starts as an empty map, but the constructor and setTopRanking replace it with their
     * argument, so passing null leaves it null.
     */
    private Map< String, List< String > > topRanking = new HashMap<>();
    
    /**
     * No constructor sets this, so only setMapCats replaces the initial empty map.
     */
    private Map<CounterCategory, Long> mapCats = new HashMap<>();

    public SearchBeamObjectResultDTO() {
    }

    public SearchBeamObjectResultDTO( List< BeamObjectResultDTO > beamObjects , String spaceId ,
                                      List< NotifyEventDTO > notifies ,
                                      Map< String , List< String > > topRanking ) {
        this.setNotifies(notifies);
        this.setSpaceId(spaceId);
        this.setBeamObjects(beamObjects);
        this.setTopRanking(topRanking);
    }

    public List< BeamObjectResultDTO > getBeamObjects() { return beamObjects; }

    public void setBeamObjects( List< BeamObjectResultDTO > beamObjects ) { this.beamObjects = beamObjects; }

    public String getSpaceId() { return spaceId; }

    public void setSpaceId( String spaceId ) { this.spaceId = spaceId; }

    public List< NotifyEventDTO > getNotifies() { return notifies; }

    public void setNotifies( List< NotifyEventDTO > notifies ) { this.notifies = notifies; }

    public Map< String, List< String > > getTopRanking() { return topRanking; }

    public void setTopRanking( Map< String, List< String > > topRanking ) { this.topRanking = topRanking; }

    public Map< CounterCategory, Long > getMapCats() {
        return mapCats;
    }

    public void setMapCats( Map< CounterCategory, Long > mapCats ) {
        this.mapCats = mapCats;
    }

    
}
