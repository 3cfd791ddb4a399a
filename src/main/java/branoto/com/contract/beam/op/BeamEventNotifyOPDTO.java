/*
 * Holds an event id and an offline duration in seconds; eventId stays null until it is set.
 */
package branoto.com.contract.beam.op;

public class BeamEventNotifyOPDTO {
    
    private String eventId;
    
    /**
     * 2 × 24 × 3600 = 172800.
     */
    private long timeOfflineDuration = 172800; // 2 days in seconds
    
    public BeamEventNotifyOPDTO() {};

    public String getEventId() { return eventId; }

    public void setEventId( String eventId ) { this.eventId = eventId; }

    public long getTimeOfflineDuration() { return timeOfflineDuration; }

    public void setTimeOfflineDuration( long timeOfflineDuration ) { this.timeOfflineDuration = timeOfflineDuration; }
    
}
