/*
 * Turns a selection of information bits, a detail level and an area level into display labels and
 * into a graph-type code packed in a GraphTypeResult. The INFO_BIT_* values are bit positions
 * tested on a Bitwise. The getClean* methods reduce a raw selection to one leading bit plus at
 * most one allowed secondary bit, and getGraphType and getGraphTypeCarrier call the matching
 * cleaner before walking a nested decision tree, so callers can pass raw bits. The label methods
 * read the bits without cleaning, using their own priority order, and return an empty string when
 * nothing matches. Every member is static, and nothing is shared between calls apart from the
 * static int fields.
 */
package branoto.com.contract.constants;

import branoto.com.contract.GraphTypeResult;

public class InfoGraphChoice {

	/**
	 * Detail levels compared against detailType. TOTAL and PERAREA are not time steps, so
	 * getNameDetailType returns an empty string for both, and branches that test only the three
	 * time steps leave them at the fallback.
	 */
	public static int INFO_DETAIL_TYPE_TOTAL = 0;
	public static int INFO_DETAIL_TYPE_YEARLY = 1;
	public static int INFO_DETAIL_TYPE_MONTHLY = 2;
	public static int INFO_DETAIL_TYPE_DAILY = 3;
	public static int INFO_DETAIL_TYPE_PERAREA = 4;
	/**
	 * Bit positions passed to Bitwise.isOn and turnOn. These numbers do not decide which bit leads
	 * a combination; the order of the checks in each method does.
	 */
	public static int INFO_BIT_CARRIER = 0;
	public static int INFO_BIT_ORDER = 1;
	public static int INFO_BIT_STORE = 2;
	public static int INFO_BIT_MONEY = 3;
	public static int INFO_BIT_LEVEL = 4;
	public static int INFO_BIT_WORKING_TIME = 5;

	/**
	 * Area levels. When the detail is PERAREA, getNameAreaType names the next finer level under
	 * each one.
	 */
	public static int INFO_AREA_TYPE_WORLD = 0;
	public static int INFO_AREA_TYPE_COUNTRY = 1;
	public static int INFO_AREA_TYPE_CITY = 2;

	/**
	 * Graph codes handed to GraphTypeResult. They run from 1 to 9, none equal to the 0 that the
	 * graph-type methods start from.
	 */
	public static int GRAPH_TYPE_CONSTANT = 1;
	public static int GRAPH_TYPE_2D_TIME = 2;
	public static int GRAPH_TYPE_2D_AREA = 3;
	public static int GRAPH_TYPE_2D_INFO = 4;
	public static int GRAPH_TYPE_3D_AREA_INFO = 5;
	public static int GRAPH_TYPE_2D_TIME_PROGRESS = 6;
	public static int GRAPH_TYPE_3D_TIME_INFO = 7;
	public static int GRAPH_TYPE_TOP_INFO = 8;
	public static int GRAPH_TYPE_PIE_PERCENT = 9;

	public static int TOP_NUMBER = 10;

	public static int INFO_LEVEL1 = 1;
	public static int INFO_LEVEL2 = 2;
	public static int INFO_LEVEL3 = 3;

	public static int NUMBER_QUANTILES = 10;

	/**
	 * Names the subject of a selection by testing bits in a fixed priority: CARRIER first, then
	 * ORDER, STORE, MONEY, LEVEL and WORKING_TIME, with a second test inside each leader. The bits
	 * are read raw, so extra bits are ignored once a branch matches; for example, CARRIER with
	 * ORDER and STORE still gives "carrier". Returns an empty string when none of the six bits is
	 * on.
	 */
	public static String getNameInfoBit(Bitwise infoBit) {
		String nameInfoBit = "";
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_CARRIER)) {
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
				nameInfoBit = "carrier";
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				nameInfoBit = "carrier";
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				nameInfoBit = "rating";
			} else {
				nameInfoBit = "carrier";
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			// MONEY is tested before STORE here, so ORDER with both gives "serviceType", whereas
			// getCleanInfoBit would keep STORE for that input.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				nameInfoBit = "serviceType";
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
				nameInfoBit = "store";
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				nameInfoBit = "category";
			} else {
				nameInfoBit = "order";
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				nameInfoBit = "category";
			} else {
				nameInfoBit = "store";
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				nameInfoBit = "percent";
			} else {
				nameInfoBit = "money";
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
			nameInfoBit = "level";
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
			nameInfoBit = "working time";
		}
		return nameInfoBit;
	}
	
	/**
	 * Gives the label for the counted quantity of a selection, using the same raw priority as
	 * getNameInfoBit and appending currency to the money labels. Java concatenation writes a null
	 * currency as "null". For example, MONEY with WORKING_TIME and currency "EUR" yields " hourly
	 * rate EUR", leading space included.
	 */
	public static String getNameCountInfoBit(
			Bitwise infoBit, String currency) {
		String nameCountInfoBit = "";
		// Under CARRIER, only ORDER and MONEY change the label; LEVEL, any other bit, or none at
		// all counts carriers.
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_CARRIER)) {
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
				nameCountInfoBit = "number of orders";
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				nameCountInfoBit = "amount of money " + currency;
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				nameCountInfoBit = "number of carriers";
			} else {
				nameCountInfoBit = "number of carriers";
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			// Under ORDER, only WORKING_TIME changes the label; MONEY, STORE or LEVEL with ORDER
			// still count orders.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
				nameCountInfoBit = " hour per finished order";
			} else {
				nameCountInfoBit = "number of orders";
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
			nameCountInfoBit = "number of stores";
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			// LEVEL is tested before WORKING_TIME, so MONEY with both gives "price".
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				nameCountInfoBit = "price";
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
				nameCountInfoBit = " hourly rate " + currency;
			} else {
				nameCountInfoBit = "amount of money " + currency;
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
			nameCountInfoBit = "number of carriers";
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
			nameCountInfoBit = "hours";
		}
		return nameCountInfoBit;
	}
	
	/**
	 * A fixed label for time axes that does not depend on any detail type.
	 */
	public static String getNameTimeType() {
		return "time";
	}
	
	/**
	 * Only the three time steps have names; TOTAL, PERAREA and any other value give an empty
	 * string.
	 */
	public static String getNameDetailType(int detailType) {
		String nameDetailType = "";
		if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
			nameDetailType = "year";
		} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
			nameDetailType = "month of year";
		} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
			nameDetailType = "day of year";
		}
		return nameDetailType;
	}
	
	/**
	 * Names the unit one level below areaType, and only when detailType is PERAREA. For example,
	 * COUNTRY (1) with PERAREA (4) gives "city", while COUNTRY with MONTHLY gives "".
	 */
	public static String getNameAreaType(int areaType, int detailType) {
		String nameAreaType = "";
		if ((areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD)
				&& (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA)) {
			nameAreaType = "country";
		} else if ((areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY)
				&& (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA)) {
			nameAreaType = "city";
		} else if ((areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY)
				&& (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA)) {
			nameAreaType = "zone";
		} 
		return nameAreaType;
	}
	
	/**
	 * Chooses the graph for a selection within an area. The result holds the graph code plus five
	 * flags in constructor order. Because the bits are cleaned first, each branch sees a leader
	 * and at most one secondary bit, so the order of the secondary tests never has to choose
	 * between two set bits. Each path assigns at most once, and any path without a match returns
	 * the initial object.
	 */
	public static GraphTypeResult getGraphType(
			int detailType, int areaType, Bitwise infoBit) {
		// unsupported combinations fall back to graph type 0
		GraphTypeResult graphTypeResult = new GraphTypeResult(
				0, false, false, false, false, false);
		// Reassigning the parameter to the cleaned copy makes every test below use the normalised
		// bits. getCleanInfoBit never turns WORKING_TIME on, so no branch here tests it.
		infoBit = getCleanInfoBit(infoBit);
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_CARRIER)) {
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
				// All three area levels give the same top list; any other areaType keeps the
				// fallback.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				}
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				// There is no WORLD case for CARRIER with MONEY, so WORLD keeps the fallback.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				}
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				// Only WORLD splits on detail. PERAREA gives the 3D area chart with the first flag
				// set; every other detail, TOTAL included, gives the 2D info chart with the last
				// flag set. CITY keeps the fallback.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO, 
								true, false, false, false, false);
					} else {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
								false, false, false, false, true);
					}
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
							false, false, false, false, false);
				}
			} else {
				// CARRIER alone: WORLD gives an area chart per area for PERAREA and otherwise a
				// constant with the last flag set. COUNTRY is constant with no flags for any
				// detail, and CITY keeps the fallback.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, false, false, false, false);
					} else {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_CONSTANT, 
								false, false, false, false, true);
					}
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_CONSTANT, 
							false, false, false, false, false);
				}
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			// ORDER with MONEY or with LEVEL gives a pie chart, and ORDER with STORE a top list,
			// the same at all three area levels.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				}
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_TOP_INFO, 
							false, false, false, false, false);
				}
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				}
			} else {
				// ORDER alone. These three ifs are not chained with else, but areaType equals at
				// most one level, so only one block runs. Each level maps PERAREA to an area chart
				// and the three time steps to a time chart with flags two to five set. TOTAL
				// matches nothing and keeps the fallback.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					}
				} 
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					}
				} 
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						// CITY with PERAREA is the one ORDER-alone case whose last flag is false.
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, true, true, true, false);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					}
				}
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
			// STORE with LEVEL gives a pie chart at every area level, whatever the detail.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
							false, false, false, false, false);
				}
			} else {
				// STORE alone behaves the same at all three levels. PERAREA gives an area chart
				// with no flags; any other detail, TOTAL included, gives a constant with the last
				// flag set.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, false, false, false, false);
					} else {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_CONSTANT, 
								false, false, false, false, true);
					}
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, false, false, false, false);
					} else {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_CONSTANT, 
								false, false, false, false, true);
					}
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, false, false, false, false);
					} else {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_CONSTANT, 
								false, false, false, false, true);
					}
				}
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			// The MONEY cases have no WORLD branch, so WORLD keeps the fallback for MONEY with or
			// without LEVEL.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
							false, false, false, false, false);
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
							false, false, false, false, false);
				}
			} else {
				// MONEY alone follows the ORDER-alone pattern for COUNTRY and CITY: flags two to
				// five are set for every match, and TOTAL stays at the fallback.
				if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					}
				} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_CITY) {
					if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_AREA, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
						graphTypeResult = new GraphTypeResult(
								InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
								false, true, true, true, true);
					}
				}
			}
			
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
			// LEVEL alone mirrors CARRIER with LEVEL, with the same codes and flags per area and
			// CITY left at the fallback.
			if (areaType == InfoGraphChoice.INFO_AREA_TYPE_WORLD) {
				if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_PERAREA) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_3D_AREA_INFO, 
							true, false, false, false, false);
				} else {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
							false, false, false, false, true);
				}
			} else if (areaType == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
						false, false, false, false, false);
			}
		}
		return graphTypeResult;
	}
	
	/**
	 * Chooses the graph for a single carrier's data, with no area level. It cleans with
	 * getCleanInfoBitCarrier, which never keeps CARRIER or STORE but does keep WORKING_TIME, then
	 * branches on ORDER, MONEY, LEVEL and WORKING_TIME in that order. The time-based results here
	 * set flags two to four and leave the last flag false. In those branches, PERAREA or TOTAL
	 * detail keeps the fallback.
	 */
	public static GraphTypeResult getGraphTypeCarrier(
			int detailType, Bitwise infoBit) {
		// unsupported combinations fall back to graph type 0
		GraphTypeResult graphTypeResult = new GraphTypeResult(
				0, false, false, false, false, false);
		// Cleaning guarantees at most one secondary bit, so in the ORDER branch, MONEY being
		// tested before LEVEL and WORKING_TIME never has to break a tie.
		infoBit = getCleanInfoBitCarrier(infoBit);
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
						false, false, false, false, false);
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_PIE_PERCENT, 
						false, false, false, false, false);
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
				// ORDER with WORKING_TIME plots a 2D time chart for the three time steps, while
				// ORDER alone, below, uses the 3D time chart with the same flags.
				if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				}
			} else {
				if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_3D_TIME_INFO, 
							false, true, true, true, false);
				} 
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			// MONEY with LEVEL gives a 2D info chart for every detail. MONEY with WORKING_TIME and
			// MONEY alone give identical 2D time results.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_2D_INFO, 
						false, false, false, false, false);
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
				if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} 
			} else {
				if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
					graphTypeResult = new GraphTypeResult(
							InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
							false, true, true, true, false);
				} 
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
			// LEVEL alone gives the progress chart whatever detailType is, TOTAL and PERAREA
			// included.
			graphTypeResult = new GraphTypeResult(
					InfoGraphChoice.GRAPH_TYPE_2D_TIME_PROGRESS, 
					false, false, false, false, false);
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
			// WORKING_TIME alone uses the same time chart and flags as the MONEY time cases.
			if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_YEARLY) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
						false, true, true, true, false);
			} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_MONTHLY) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
						false, true, true, true, false);
			} else if (detailType == InfoGraphChoice.INFO_DETAIL_TYPE_DAILY) {
				graphTypeResult = new GraphTypeResult(
						InfoGraphChoice.GRAPH_TYPE_2D_TIME, 
						false, true, true, true, false);
			} 
		}
		return graphTypeResult;
	}
	
	// Keeps the leading bit and at most one allowed secondary bit; any other combination yields no bits.
	public static Bitwise getCleanInfoBit(Bitwise infoBit) {
		// Works on a new Bitwise built from the bits, so the turnOff calls below change this copy
		// rather than the caller's object.
		infoBit = new Bitwise(infoBit.getBits());
		// _infoBit collects the kept bits. A rejected combination is returned by replacing it with
		// new Bitwise(0).
		Bitwise _infoBit = new Bitwise();
		// Leaders are tried in the order CARRIER, ORDER, STORE, MONEY, LEVEL. Each leader is
		// turned off in the copy, so the getBits() test further down sees only the leftover bits.
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_CARRIER)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_CARRIER);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_CARRIER); 
			// Once an allowed secondary matches, further bits are dropped rather than rejected:
			// CARRIER, ORDER and STORE together clean to CARRIER and ORDER. The result is cleared
			// only when no allowed secondary is on but some bit remains; for example, CARRIER with
			// STORE gives 0.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_ORDER); 
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_MONEY);
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL); 
			} else if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_ORDER);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_ORDER); 
			// STORE is tested before MONEY, so ORDER with both keeps STORE.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_STORE); 
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_MONEY);
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL); 
			} else if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_STORE);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_STORE); 
			// STORE takes only LEVEL; STORE with MONEY, for example, leaves a bit in the copy and
			// clears to 0.
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL); 
			} else if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_MONEY);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_MONEY); 
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL); 
			} else if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
			// LEVEL accepts no secondary bit, so LEVEL with WORKING_TIME clears to 0. WORKING_TIME
			// alone matches no leader and returns _infoBit as constructed.
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_LEVEL);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		}
		return _infoBit;
	}
	
	/**
	 * Uses the same scheme as getCleanInfoBit for a single carrier's data, with leaders ORDER,
	 * MONEY, LEVEL and WORKING_TIME. ORDER takes MONEY, LEVEL or WORKING_TIME; MONEY takes LEVEL
	 * or WORKING_TIME; the last two take nothing. CARRIER and STORE are never kept: with a leader
	 * they count as leftover bits (ORDER with CARRIER clears to 0), and on their own they match no
	 * leader.
	 */
	public static Bitwise getCleanInfoBitCarrier(Bitwise infoBit) {
		// Copies so that turning the leader off does not change the caller's Bitwise.
		infoBit = new Bitwise(infoBit.getBits());
		Bitwise _infoBit = new Bitwise();
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_ORDER);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_ORDER); 
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_MONEY);
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL); 
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_WORKING_TIME); 
			} else if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_MONEY);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_MONEY); 
			if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL); 
			} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
				_infoBit.turnOn(InfoGraphChoice.INFO_BIT_WORKING_TIME); 
			} else if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_LEVEL)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_LEVEL);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_LEVEL);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_WORKING_TIME);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_WORKING_TIME);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		}
		return _infoBit;
	}
	
	/**
	 * Accepts exactly one of CARRIER, ORDER or STORE. Any second bit clears the result, so CARRIER
	 * with ORDER gives 0 rather than CARRIER. MONEY, LEVEL or WORKING_TIME alone match no branch
	 * and return _infoBit as constructed.
	 */
	public static Bitwise getCleanInfoBitBasic(Bitwise infoBit) {
		infoBit = new Bitwise(infoBit.getBits());
		Bitwise _infoBit = new Bitwise();
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_CARRIER)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_CARRIER);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_CARRIER);
			// getBits() is above zero when any bit remains after the leader is turned off.
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_ORDER);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_ORDER);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_STORE)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_STORE);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_STORE);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		}
		return _infoBit;
	}
	
	/**
	 * The single-bit version for carrier data: only a lone ORDER, MONEY or WORKING_TIME survives,
	 * and any pairing clears to 0. LEVEL alone, like CARRIER or STORE alone, matches no branch.
	 */
	public static Bitwise getCleanInfoBitCarrierBasic(Bitwise infoBit) {
		infoBit = new Bitwise(infoBit.getBits());
		Bitwise _infoBit = new Bitwise();
		if (infoBit.isOn(InfoGraphChoice.INFO_BIT_ORDER)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_ORDER);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_ORDER);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_MONEY)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_MONEY);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_MONEY);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		} else if (infoBit.isOn(InfoGraphChoice.INFO_BIT_WORKING_TIME)) {
			_infoBit.turnOn(InfoGraphChoice.INFO_BIT_WORKING_TIME);
			infoBit.turnOff(InfoGraphChoice.INFO_BIT_WORKING_TIME);
			if (infoBit.getBits() > 0) {
				_infoBit = new Bitwise(0);
			}
		}
		return _infoBit;
	}
	
}
