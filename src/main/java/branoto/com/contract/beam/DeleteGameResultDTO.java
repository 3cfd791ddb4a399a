/*
 * Returns the ids of game events that a delete touched.
 */
package branoto.com.contract.beam;

import java.util.HashSet;
import java.util.Set;

public class DeleteGameResultDTO {
	/**
	 * Starts empty, not null; as a set it holds each id once.
	 */
	private Set<String> gameEventIds = new HashSet<String>();

	public Set<String> getGameEventIds() {
		return gameEventIds;
	}

	public void setGameEventIds(Set<String> gameEventIds) {
		this.gameEventIds = gameEventIds;
	}
}
