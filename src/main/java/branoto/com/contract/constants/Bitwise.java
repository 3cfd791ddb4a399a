/*
 * Wraps a long as a bit set; every test and update goes through getBits and setBits, so a subclass
 * that overrides them changes all behavior.
 */
package branoto.com.contract.constants;

public class Bitwise {
	protected long bits;

	public Bitwise() {
	}

	public Bitwise(long param) {
		bits = param;
	}

	///////////////////////////////
	// mask processing
	public boolean isOn(int atBit) {
		// Shifting 1L rather than 1 keeps bits 32 to 63 reachable; for example, bit 40 gives the
		// mask 1L<<40.
		long mask = 1L << atBit;
		return (getBits() & mask) != 0;
	}

	public void turnOn(int atBit) {
		long mask = 1L << atBit;
		setBits(getBits() | mask);
	}

	public void turnOff(int atBit) {
		long mask = ~(1L << atBit);
		setBits(getBits() & mask);
	}

	public boolean checkMask(long mask) {
		return (getBits() & mask) == mask;
	}

	public boolean isOnBitInMask(long mask) {
		return (getBits() & mask) != 0;
	}
	
	public long getBits() {
		return bits;
	}
	
	public void setBits(long bits) {
		this.bits = bits;
	}
	
}
