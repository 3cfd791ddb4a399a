package garlavia.com.branoto.data.retail;

/**
 * A row of the store's modified operating hours, held in lists by the operating-hour views. No
 * field of a row is read anywhere.
 */
public class ObjModifiedOperatingHour {
}
