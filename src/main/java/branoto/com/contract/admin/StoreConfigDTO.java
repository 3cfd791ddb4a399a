package branoto.com.contract.admin;

/**
 * Each moment is a pair made of a time and a weekday: open, close, break start and break end.
 * Every pair is zero until set.
 */
public class StoreConfigDTO {
	private long open;
	private int openWeekDay;
	private long close;
	private int closeWeekDay;
	private long startBreak;
	private int startBreakWeekDay;
	private long closeBreak;
	private int closeBreakWeekDay;
	
	public StoreConfigDTO(){
		
	}
	
	/**
	 * Each pair's arguments come weekday first, then time, while the fields declare time first.
	 * endBreak fills closeBreak. An int widens to long, so two int arguments passed in swapped
	 * order still compile.
	 */
	public StoreConfigDTO(int openWeekDay, long openTime, 
			int closeWeekDay, long closeTime, 
			int startBreakWeekDay, long startBreakTime,
			int endBreakWeekDay, long endBreakTime){
		this.setOpen(openTime);
		this.setOpenWeekDay(openWeekDay);
		this.setClose(closeTime);
		this.setCloseWeekDay(closeWeekDay);
		this.setStartBreak(startBreakTime);
		this.setStartBreakWeekDay(startBreakWeekDay);
		this.setCloseBreak(endBreakTime);
		this.setCloseBreakWeekDay(endBreakWeekDay);
	}
	/**
	 * @return the open
	 */
	public long getOpen() {
		return open;
	}
	/**
	 * @param open the open to set
	 */
	public void setOpen(long open) {
		this.open = open;
	}
	/**
	 * @return the openWeekDay
	 */
	public int getOpenWeekDay() {
		return openWeekDay;
	}
	/**
	 * @param openWeekDay the openWeekDay to set
	 */
	public void setOpenWeekDay(int openWeekDay) {
		this.openWeekDay = openWeekDay;
	}
	/**
	 * @return the close
	 */
	public long getClose() {
		return close;
	}
	/**
	 * @param close the close to set
	 */
	public void setClose(long close) {
		this.close = close;
	}
	/**
	 * @return the closeWeekDay
	 */
	public int getCloseWeekDay() {
		return closeWeekDay;
	}
	/**
	 * @param closeWeekDay the closeWeekDay to set
	 */
	public void setCloseWeekDay(int closeWeekDay) {
		this.closeWeekDay = closeWeekDay;
	}

	/**
	 * @return the startBreak
	 */
	public long getStartBreak() {
		return startBreak;
	}

	/**
	 * @param startBreak the startBreak to set
	 */
	public void setStartBreak(long startBreak) {
		this.startBreak = startBreak;
	}

	/**
	 * @return the startBreakWeekDay
	 */
	public int getStartBreakWeekDay() {
		return startBreakWeekDay;
	}

	/**
	 * @param startBreakWeekDay the startBreakWeekDay to set
	 */
	public void setStartBreakWeekDay(int startBreakWeekDay) {
		this.startBreakWeekDay = startBreakWeekDay;
	}

	/**
	 * @return the closeBreak
	 */
	public long getCloseBreak() {
		return closeBreak;
	}

	/**
	 * @param closeBreak the closeBreak to set
	 */
	public void setCloseBreak(long closeBreak) {
		this.closeBreak = closeBreak;
	}

	/**
	 * @return the closeBreakWeekDay
	 */
	public int getCloseBreakWeekDay() {
		return closeBreakWeekDay;
	}

	/**
	 * @param closeBreakWeekDay the closeBreakWeekDay to set
	 */
	public void setCloseBreakWeekDay(int closeBreakWeekDay) {
		this.closeBreakWeekDay = closeBreakWeekDay;
	}
}
