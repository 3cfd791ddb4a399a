/*
 * Holds an int id and eight long values for pickup, delivery and drop stages, and maps them to
 * JSON keys through Gson annotations. All nine values are passed to the constructor at once and
 * can then be changed one by one through setters. The class also exposes a fixed type value
 * through getTypeOfObjBase.
 */
package garlavia.com.branoto.data.carrier;

import com.google.gson.annotations.SerializedName;

import garlavia.com.branoto.base.YBObjBase;

public class ObjYCTime extends YBObjBase {
    /**
     * A constant 6 stored as a byte; getTypeOfObjBase widens it to int, so the getter always
     * returns 6.
     */
    private final byte typeOfObjBase = 6;
    /**
     * Each SerializedName value equals its field name, so JSON keys match the Java names. Renaming
     * one of these fields leaves its JSON key unchanged.
     */
    @SerializedName("idYCTime")
    private int idYCTime;
    @SerializedName("pickupEnd")
    private long pickupEnd;
    @SerializedName("pickupTimer1")
    private long pickupTimer1;
    @SerializedName("pickupLastest")
    private long pickupLastest;
    @SerializedName("deliveryEnd")
    private long deliveryEnd;
    @SerializedName("deliveryTimer1")
    private long deliveryTimer1;
    @SerializedName("deliveryLastest")
    private long deliveryLastest;
    @SerializedName("dropStart")
    private long dropStart;
    /**
     * Carries no SerializedName, so Gson's default naming uses the field name deliveryStart as the
     * key. Renaming this field would change the JSON key.
     */
    private long deliveryStart;

    /**
     * All nine parameters are positional and the eight long ones share one type. Swapping two of
     * them compiles but stores the values in the wrong fields.
     */
    public ObjYCTime(int idYCTime, long pickupEnd, long pickupTimer1, long pickupLastest, long deliveryEnd, long deliveryTimer1, long deliveryLastest, long dropStart, long deliveryStart) {
        this.idYCTime = idYCTime;
        this.pickupEnd = pickupEnd;
        this.pickupTimer1 = pickupTimer1;
        this.pickupLastest = pickupLastest;
        this.deliveryEnd = deliveryEnd;
        this.deliveryTimer1 = deliveryTimer1;
        this.deliveryLastest = deliveryLastest;
        this.dropStart = dropStart;
        this.deliveryStart = deliveryStart;
    }

    public long getDeliveryStart() {
        return deliveryStart;
    }

    public void setDeliveryStart(long deliveryStart) {
        this.deliveryStart = deliveryStart;
    }

    public long getDropStart() {
        return dropStart;
    }

    public void setDropStart(long dropStart) {
        this.dropStart = dropStart;
    }

    public void setIdYCTime(int idYCTime) {
        this.idYCTime = idYCTime;
    }

    public void setPickupEnd(long pickupEnd) {
        this.pickupEnd = pickupEnd;
    }

    public void setPickupTimer1(long pickupTimer1) {
        this.pickupTimer1 = pickupTimer1;
    }

    public void setPickupLastest(long pickupLastest) {
        this.pickupLastest = pickupLastest;
    }

    public void setDeliveryEnd(long deliveryEnd) {
        this.deliveryEnd = deliveryEnd;
    }

    public void setDeliveryTimer1(long deliveryTimer1) {
        this.deliveryTimer1 = deliveryTimer1;
    }

    public void setDeliveryLastest(long deliveryLastest) {
        this.deliveryLastest = deliveryLastest;
    }

    public int getTypeOfObjBase() {
        return typeOfObjBase;
    }

    public int getIdYCTime() {
        return idYCTime;
    }

    public long getPickupEnd() {
        return pickupEnd;
    }

    public long getPickupTimer1() {
        return pickupTimer1;
    }

    public long getPickupLastest() {
        return pickupLastest;
    }

    public long getDeliveryEnd() {
        return deliveryEnd;
    }

    public long getDeliveryTimer1() {
        return deliveryTimer1;
    }

    public long getDeliveryLastest() {
        return deliveryLastest;
    }
}
