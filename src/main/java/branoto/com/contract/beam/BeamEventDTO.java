/*
 * Carries a beam event's settings between layers as a mutable bean: text, targets, redemption
 * limits, a validity window in fromTime and toTime, a daily window in seconds of day, display
 * flags, sponsor data and image ids. Every field starts with a default, so a new instance already
 * names a sub-type, a redeem type and a full-day window, and callers set only what differs.
 * Getters return the stored objects themselves, so the list and set can be filled in place.
 */
package branoto.com.contract.beam;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BeamEventDTO {

	private String name;
	private String description;
	private long objectValidTime;
	/**
	 * Starts as an empty list, not null, so getTargets can be appended to at once; setTargets
	 * stores whatever reference it is given, null included.
	 */
	private List<BeamTargetDTO> targets = new ArrayList<BeamTargetDTO>();
	/**
	 * Holds a numeric code, not the enum constant; the default is the code of
	 * BeamRedeemType.PER_TARGET.
	 */
	private int redeemType = BeamRedeemType.PER_TARGET.getCode();
	/**
	 * maximum, maximumHold and maximumPerStore each default to 5 and are set independently;
	 * nothing here keeps them in any order.
	 */
	private int maximum = 5;
	private int maximumHold = 5;
	private int maximumPerStore = 5;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Returns the stored list itself, so a caller's additions or removals change this event
	 * directly.
	 */
	public List<BeamTargetDTO> getTargets() {
		return targets;
	}
	public void setTargets(List<BeamTargetDTO> targets) {
		this.targets = targets;
	}
	public int getRedeemType() {
		return redeemType;
	}
	public void setRedeemType(int redeemType) {
		this.redeemType = redeemType;
	}
	public int getMaximum() {
		return maximum;
	}
	public void setMaximum(int maximum) {
		this.maximum = maximum;
	}
	public long getFromTime() {
		return fromTime;
	}
	public void setFromTime(long fromTime) {
		this.fromTime = fromTime;
	}
	public long getToTime() {
		return toTime;
	}
	public void setToTime(long toTime) {
		this.toTime = toTime;
	}
	public String getObjectId() {
		return objectId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getMaximumHold() {
		return maximumHold;
	}
	public void setMaximumHold(int maximumHold) {
		this.maximumHold = maximumHold;
	}
	public int getMaximumPerStore() {
		return maximumPerStore;
	}
	public void setMaximumPerStore(int maximumPerStore) {
		this.maximumPerStore = maximumPerStore;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isHidden() {
		return hidden;
	}
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	public boolean isSurprised() {
		return surprised;
	}
	public void setSurprised(boolean surprised) {
		this.surprised = surprised;
	}
	public boolean isSaveTargetForLater() {
		return saveTargetForLater;
	}
	public void setSaveTargetForLater(boolean saveTargetForLater) {
		this.saveTargetForLater = saveTargetForLater;
	}
	public long getObjectValidTime() {
		return objectValidTime;
	}
	public void setObjectValidTime(long objectValidTime) {
		this.objectValidTime = objectValidTime;
	}
	public String getUpdateId() {
		return updateId;
	}
	public void setUpdateId(String updateId) {
		this.updateId = updateId;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	public boolean isAutoCollection() {
		return autoCollection;
	}
	public void setAutoCollection(boolean autoCollection) {
		this.autoCollection = autoCollection;
	}
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public int getBeReward() {
		return beReward;
	}
	public void setBeReward(int beReward) {
		this.beReward = beReward;
	}

	public boolean isSponsor() {
		return sponsor;
	}
	public void setSponsor(boolean sponsor) {
		this.sponsor = sponsor;
	}
	public String getMainImageId() {
		return mainImageId;
	}
	public void setMainImageId(String mainImageId) {
		this.mainImageId = mainImageId;
	}
	public Set<String> getImageIds() {
		return imageIds;
	}
	public void setImageIds(Set<String> imageIds) {
		this.imageIds = imageIds;
	}
	public String getSponsorName() {
		return sponsorName;
	}
	public void setSponsorName(String sponsorName) {
		this.sponsorName = sponsorName;
	}
	public int getStartSecondOfDay() {
		return startSecondOfDay;
	}
	public void setStartSecondOfDay(int startSecondOfDay) {
		this.startSecondOfDay = startSecondOfDay;
	}
	public int getEndSecondOfDay() {
		return endSecondOfDay;
	}
	public void setEndSecondOfDay(int endSecondOfDay) {
		this.endSecondOfDay = endSecondOfDay;
	}

	private long fromTime;
	private long toTime;
	private String objectId;
	/**
	 * Holds a BeamSubType code; the default is SIMPLE_PRODUCT's 3000, which BeamSubType.get(3000)
	 * maps back to the constant, whose parent is BeamType.PRODUCT.
	 */
	private int type = BeamSubType.SIMPLE_PRODUCT.getCode();	
	private boolean hidden = false;
	private boolean surprised = false;
	private boolean saveTargetForLater = true;
	/**
	 * Defaults to an empty string, as do mainImageId and sponsorName, so these read as non-null
	 * until a setter stores null.
	 */
	private String updateId = "";
	private String linkUrl;
	private boolean autoCollection = false;
	private int category =  BeamCategory.UNKNOWN.getCode();
	private int beReward = 0;
	private boolean sponsor = false;
	private String mainImageId = "";
	/**
	 * Like targets, starts empty and is returned by reference; as a set it keeps one copy of a
	 * repeated id.
	 */
	private Set<String> imageIds = new HashSet<String>();
	private String sponsorName = "";
	private int startSecondOfDay = 0;
	/**
	 * The daily window defaults to the whole day, 0 to 86400, the same values as START_DAY_SECOND
	 * and END_DAY_SECOND (24 * 60 * 60 = 86400).
	 */
	private int endSecondOfDay = 86400;
	/**
	 * Static, so these values belong to no instance and are left out by serializers such as Gson
	 * that skip static fields.
	 */
	public static final transient int START_DAY_SECOND = 0;
	public static final transient int END_DAY_SECOND = 24 * 60 * 60;
}
