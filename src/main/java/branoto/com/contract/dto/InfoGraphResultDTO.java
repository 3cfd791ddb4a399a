/*
 * Holds one graph result: three strings x, y and z, a caption, a list of InfoGraphRow rows, a
 * graph type, a Bitwise value and five option flags. No constructor is declared, so the strings
 * start empty, data and infoBit start null, graphType starts at 0 and every option is false.
 * toString renders the object as JSON through Gson.
 */
package branoto.com.contract.dto;

import com.google.gson.Gson;

import java.util.List;

import branoto.com.contract.InfoGraphRow;
import branoto.com.contract.constants.Bitwise;

public class InfoGraphResultDTO {
	private String x = "";	
	private String y = "";
	private String z = "";
	
	private String caption = "";
	/**
	 * Starts null, not empty, so code reading getData must handle null until setData is called.
	 */
	private List<InfoGraphRow> data;
	private int graphType;
	private Bitwise infoBit;
	
	/**
	 * Each option flag is set on its own, and nothing in this class stops several of them from
	 * being true at once.
	 */
	private boolean optionDaily;
	private boolean optionMonthly;
	private boolean optionYearly;
	private boolean optionPerArea;
	private boolean optionTotal;
	
	
	
	@Override
	public String toString() {
		// Builds a new Gson on each call. Under Gson's default settings, data and infoBit are left
		// out of the JSON while they are null.
		Gson gson = new Gson();
		return gson.toJson(this);
	}
	public String getY() {
		return y;
	}
	public void setY(String y) {
		this.y = y;
	}
	public List<InfoGraphRow> getData() {
		return data;
	}
	public void setData(List<InfoGraphRow> data) {
		this.data = data;
	}
	public int getGraphType() {
		return graphType;
	}
	public void setGraphType(int graphType) {
		this.graphType = graphType;
	}
	public String getX() {
		return x;
	}
	public void setX(String x) {
		this.x = x;
	}
	public String getZ() {
		return z;
	}
	public void setZ(String z) {
		this.z = z;
	}
	public Bitwise getInfoBit() {
		return infoBit;
	}
	public void setInfoBit(Bitwise infoBit) {
		this.infoBit = infoBit;
	}
	public boolean isOptionDaily() {
		return optionDaily;
	}
	public void setOptionDaily(boolean optionDaily) {
		this.optionDaily = optionDaily;
	}
	public boolean isOptionMonthly() {
		return optionMonthly;
	}
	public void setOptionMonthly(boolean optionMonthly) {
		this.optionMonthly = optionMonthly;
	}
	public boolean isOptionYearly() {
		return optionYearly;
	}
	public void setOptionYearly(boolean optionYearly) {
		this.optionYearly = optionYearly;
	}
	public boolean isOptionPerArea() {
		return optionPerArea;
	}
	public void setOptionPerArea(boolean optionPerArea) {
		this.optionPerArea = optionPerArea;
	}
	public boolean isOptionTotal() {
		return optionTotal;
	}
	public void setOptionTotal(boolean optionTotal) {
		this.optionTotal = optionTotal;
	}
	public String getCaption() {
		return caption;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}	
}
