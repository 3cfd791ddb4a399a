/*
 * Holds a list of MainEventDTO entries; the constructor and setter store the given reference
 * directly, without copying it or checking for null.
 */
package branoto.com.contract.beam;

import java.util.List;

public class MainEventResultDTO {
    
    private List< MainEventDTO > events;

    public MainEventResultDTO() {
    }

    public MainEventResultDTO( List< MainEventDTO > events ) {
        this.setEvents(events);
    }

    public List< MainEventDTO > getEvents() { return events; }

    public void setEvents( List< MainEventDTO > events ) { this.events = events; }
}
