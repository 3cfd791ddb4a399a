/*
 * Holds one buyer's id, name, LatLng location, mobile string and address, with Gson SerializedName
 * keys that match the field names. The constructor takes all five values; setters replace them one
 * at a time and getters return them unchanged.
 */
package garlavia.com.branoto.data.carrier;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import garlavia.com.branoto.base.YBObjBase;

public class ObjBuyerInfo extends YBObjBase
{
    /**
     * The explicit names pin the JSON keys, so renaming a Java field does not change what Gson
     * reads or writes.
     */
    @SerializedName("idBuyerInfo")
    private int idBuyerInfo;

    @SerializedName("nameBuyer")
    private String nameBuyer;

    @SerializedName("locationBuyer")
    private LatLng locationBuyer;

    @SerializedName("mobBuyer")
    private String mobBuyer;

    @SerializedName("addressBuyer")
    private String addressBuyer;

    /**
     * Parameter order is id, name, location, mobile, address; mobBuyer and addressBuyer are both
     * Strings, so swapping them compiles silently.
     */
    public ObjBuyerInfo(int idBuyerInfo, String nameBuyer,
                        LatLng locationBuyer, String mobBuyer, String addressBuyer)
    {
        this.idBuyerInfo = idBuyerInfo;
        this.nameBuyer = nameBuyer;
        this.locationBuyer = locationBuyer;
        this.mobBuyer = mobBuyer;
        this.addressBuyer = addressBuyer;
    }

    public void setIdBuyerInfo(int idBuyerInfo)
    {
        this.idBuyerInfo = idBuyerInfo;
    }

    public void setNameBuyer(String nameBuyer)
    {
        this.nameBuyer = nameBuyer;
    }

    public void setLocationBuyer(LatLng locationBuyer)
    {
        this.locationBuyer = locationBuyer;
    }

    public void setMobBuyer(String mobBuyer)
    {
        this.mobBuyer = mobBuyer;
    }

    public void setAddressBuyer(String addressBuyer)
    {
        this.addressBuyer = addressBuyer;
    }

    /**
     * Returns the constant 4 for every instance, whatever the field values.
     */
    public int getTypeOfObjBase()
    {
        return 4;
    }

    public int getIdBuyerInfo()
    {
        return idBuyerInfo;
    }

    public String getNameBuyer()
    {
        return nameBuyer;
    }

    public LatLng getLocationBuyer()
    {
        return locationBuyer;
    }

    public String getMobBuyer()
    {
        return mobBuyer;
    }

    public String getAddressBuyer()
    {
        return addressBuyer;
    }
}
