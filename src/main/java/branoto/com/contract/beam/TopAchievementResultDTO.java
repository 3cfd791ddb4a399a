/*
 * Pairs an event id with a list of TopAchievementUserDTO entries. Both stay null after the
 * no-argument constructor; the two-argument constructor fills them through the setters.
 */
package branoto.com.contract.beam;

import java.util.List;

public class TopAchievementResultDTO {
    
    private String eventId;
    
    private List< TopAchievementUserDTO > users;

    public TopAchievementResultDTO() {
    }

    public TopAchievementResultDTO( String eventId , List< TopAchievementUserDTO > users ) {
        this.setEventId(eventId);
        this.setUsers(users);
    }

    public String getEventId() { return eventId; }

    public void setEventId( String eventId ) { this.eventId = eventId; }

    public List< TopAchievementUserDTO > getUsers() { return users; }

    public void setUsers( List< TopAchievementUserDTO > users ) { this.users = users; }
}
