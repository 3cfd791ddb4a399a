package branoto.com.contract.inbox.dto;

public class ShortInboxMessage {
}
