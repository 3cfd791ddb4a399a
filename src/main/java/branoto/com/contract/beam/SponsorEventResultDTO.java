/*
 * Wraps a list of SponsorEventInfoDTO entries; the list stays null after the no-argument
 * constructor and is otherwise stored exactly as passed.
 */
package branoto.com.contract.beam;

import java.util.List;

public class SponsorEventResultDTO {
    
    private List< SponsorEventInfoDTO > events;

    public SponsorEventResultDTO() {
    }

    public SponsorEventResultDTO( List< SponsorEventInfoDTO > events ) {
        this.setEvents(events);
    }

    public List<SponsorEventInfoDTO> getEvents() { return events; }

    public void setEvents( List< SponsorEventInfoDTO > events ) { this.events = events; }
}
