package branoto.com.contract.beam;

/**
 * be is a long that starts at 0 until set.
 */
public class BeamBeSummaryDTO {
	private long be;

	/**
	 * @return the be
	 */
	public long getBe() {
		return be;
	}

	/**
	 * @param be the be to set
	 */
	public void setBe(long be) {
		this.be = be;
	}
}
