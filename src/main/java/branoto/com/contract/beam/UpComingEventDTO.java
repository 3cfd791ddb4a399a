/*
 * Wraps a list of UpCommingEventInfoDTO entries; the no-argument constructor leaves it null and
 * the other constructor stores the given list as is.
 */
package branoto.com.contract.beam;

import java.util.List;

public class UpComingEventDTO {
    
    private List< UpCommingEventInfoDTO > events;

    public UpComingEventDTO() {
    }

    public UpComingEventDTO( List< UpCommingEventInfoDTO > events ) {
        this.setEvents(events);
    }

    public List< UpCommingEventInfoDTO > getEvents() { return events; }

    public void setEvents( List< UpCommingEventInfoDTO > events ) { this.events = events; }
}
