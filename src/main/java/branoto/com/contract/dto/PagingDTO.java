/*
 * Holds a page size and a page count as ints.
 */
package branoto.com.contract.dto;

public class PagingDTO {

	private int pageSize;
	private int numberOfPage;
	
	public PagingDTO() {
		
	}
	
	/**
	 * Assigns through the setters, so any logic later placed in them also covers construction; the
	 * no-argument constructor leaves both fields at 0.
	 */
	public PagingDTO(int pageSize, int numberOfPage){
		this.setPageSize(pageSize);
		this.setNumberOfPage(numberOfPage);
	}
	
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getNumberOfPage() {
		return numberOfPage;
	}
	public void setNumberOfPage(int numberOfPage) {
		this.numberOfPage = numberOfPage;
	}
}
