/*
 * Wraps a list of TopEventDTO entries; the list is null until it is given through the constructor
 * or setEvents.
 */
package branoto.com.contract.beam;

import java.util.List;

public class TopEventResultDTO {
    
    private List< TopEventDTO > events;

    public TopEventResultDTO() {
    }

    public TopEventResultDTO( List< TopEventDTO > events ) {
        this.setEvents(events);
    }

    public List< TopEventDTO > getEvents() { return events; }

    public void setEvents( List< TopEventDTO > events ) { this.events = events; }
    
}
