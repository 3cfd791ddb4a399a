/*
 * Keeps state for bookmark-based paging: a map of cached bookmark strings keyed by integers, the
 * next bookmark and a page size.
 */
package branoto.com.contract.dto;

import java.util.HashMap;
import java.util.Map;

public class PagingWithCacheDTO {
	/**
	 * Starts as an empty HashMap, so iteration order is not key order; the setter replaces the map
	 * reference rather than copying entries.
	 */
	private Map<Integer, String> cachedBookmarks = new HashMap<Integer, String>();
	/**
	 * Null until set; pageSize below defaults to 20.
	 */
	private String nextBookmark = null;
	private int pageSize = 20;
	public Map<Integer, String> getCachedBookmarks() {
		return cachedBookmarks;
	}
	public void setCachedBookmarks(Map<Integer, String> cachedBookmarks) {
		this.cachedBookmarks = cachedBookmarks;
	}
	public String getNextBookmark() {
		return nextBookmark;
	}
	public void setNextBookmark(String nextBookmark) {
		this.nextBookmark = nextBookmark;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
