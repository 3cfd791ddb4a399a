/*
 * Holds a carrier's service configuration: per-day settings, a type, zone and route, location
 * names, a group and two time values. Zone and route are stored as JSON arrays. Their setters
 * accept either a string beginning with [ or compact underscore-separated text. The parse methods
 * turn that text into ZoneNameDTO or PointDTO lists, serialize them with Gson and pass the result
 * back through the setter. toString emits only type, zone and route, in a query-style string.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CarrierConfigDTO {	
	private List<ConfigDayDTO> configDayDTOs;
	private int type;
	private String zone;
	private String route;
	private String cityName;
	private String countryName;
	private String group;
	private long offSetTime;
	private long timeSaving;
	
	public CarrierConfigDTO() {
		zone = "";
		route = "";
		cityName = "";
		countryName = "";
		group = "";
	}
	
	public String getRoute() {
		return route;
	}

	/**
	 * A null argument throws NullPointerException from startsWith.
	 */
	public void setRoute(String route) {
		if (route.startsWith("["))
			this.route = route;
		else {
			parseRouteCsv(route);
		}
	}
	
	/**
	 * Colons become underscores, so "1.5:2.5_3:4" splits into 1.5, 2.5, 3 and 4 and yields two
	 * points. An odd trailing token is ignored because each point needs a following value, and a
	 * non-numeric token throws NumberFormatException. Empty input leaves route unchanged. The Gson
	 * output starts with [, so the call back into setRoute stores it without parsing it again.
	 */
	public void parseRouteCsv(String route) {
		if (!route.isEmpty()) {
			String[] tmp = route.replace(":", "_").split("_");
			List<PointDTO> pointDTOs = new ArrayList<PointDTO>();
			for (int i = 0; i < tmp.length - 1; i +=2) {
				pointDTOs.add(new PointDTO(Double.parseDouble(tmp[i]), Double.parseDouble(tmp[i + 1])));
			}
			setRoute(new Gson().toJson(pointDTOs));
		}
	}

	public List<ConfigDayDTO> getConfigDayDTOs() {
		return configDayDTOs;
	}

	public void setConfigDayDTOs(List<ConfigDayDTO> configDayDTOs) {
		this.configDayDTOs = configDayDTOs;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		if (zone.startsWith("[")) 
			this.zone = zone;
		else {
			parseZoneCsv(zone);
		}
	}
	
	/**
	 * Each underscore-separated piece becomes one ZoneNameDTO, so "A_B" gives two entries. Empty
	 * input leaves zone unchanged, and the JSON result starts with [, so setZone stores it
	 * directly.
	 */
	public void parseZoneCsv(String zone) {
		if (!zone.isEmpty()) {
			String zones[] = zone.split("_");
			List<ZoneNameDTO> zoneNames = new ArrayList<ZoneNameDTO>();
			for (String string : zones) {
				zoneNames.add(new ZoneNameDTO(string));
			}
			setZone(new Gson().toJson(zoneNames));
		}
	}

	@Override
	public String toString() {
		// Spaces are removed from the whole string, including any that appear inside zone names.
		return ("type=" + type + "&zone=" + zone + "&route=" + route).replace(" ", "");
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public long getOffSetTime() {
		return offSetTime;
	}

	public void setOffSetTime(long offSetTime) {
		this.offSetTime = offSetTime;
	}

	public long getTimeSaving() {
		return timeSaving;
	}

	public void setTimeSaving(long timeSaving) {
		this.timeSaving = timeSaving;
	}

}
