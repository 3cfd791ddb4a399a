/*
 * A paging result of ShortInboxMessage items whose toString renders the whole page as JSON via
 * Gson.
 */
package branoto.com.contract.inbox.dto;

import com.google.gson.Gson;

import branoto.com.contract.dto.PagingResultDTO;

public class InboxMessagePagingResultDTO extends PagingResultDTO<ShortInboxMessage> {
	
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
