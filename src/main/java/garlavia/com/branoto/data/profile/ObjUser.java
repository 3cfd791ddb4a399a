/*
 * Holds the signed-in user's account, device and location state as a mutable bean that Gson can
 * turn to and from JSON, since most fields carry @SerializedName keys equal to their own names.
 * Callers fill it through setters and read it back through getters. Only two getters do more than
 * return a field: getTypeApp parses the stored string into a byte, and getUserLocation packs
 * userLat and userLong into a Maps LatLng. Gson reads and writes the fields directly, so the raw
 * typeApp string, not the parsed byte, is what gets serialized.
 */
package garlavia.com.branoto.data.profile;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import branoto.com.contract.dto.CarrierInfoDTO;
import branoto.com.contract.dto.oauth.TokenDTO;
import branoto.com.contract.notification.N_BUYER_FINISHED_ORDER;

public class ObjUser {
    /**
     * The explicit keys keep the JSON names fixed even if a field is renamed or Gson is given
     * another naming policy, so data already written under these keys still maps back to the right
     * fields.
     */
    @SerializedName("userName")
    private String userName;
    @SerializedName("passWord")
    private String passWord;
    @SerializedName("ycAppId")
    private String ycAppId;

    @SerializedName("registrationId")
    private String registrationId;

    @SerializedName("macAddress")
    private String macAddress;

    @SerializedName("model")
    private String model;

    @SerializedName("os_version")
    private String os_version;

    @SerializedName("manufactures")
    private String manufactures;

    @SerializedName("device")
    private String device;

    @SerializedName("levelAccount")
    private int levelAccount;

    @SerializedName("urlAvatar")
    private String urlAvatar;

    @SerializedName("numRating")
    private int numRating;//Rating Shop

    @SerializedName("typeApp")
    private String typeApp;

    @SerializedName("isLogin")
    private boolean isLogin;

    @SerializedName("isOPCarrier")
    private boolean isOPCarrier;

    @SerializedName("host")
    private String host;

    @SerializedName("projectId")
    private String projectId;

    /**
     * userLat and userLong default to 0.0, so a user whose location was never set reads as the
     * point (0, 0) in getUserLocation.
     */
    @SerializedName("userLat")
    private double userLat;

    @SerializedName("userLong")
    private double userLong;

    @SerializedName("carrierId")
    private String carrierId;
    //Ds noti cua don hang
    @SerializedName("listBuyerFinishOrder")
    private List<N_BUYER_FINISHED_ORDER> listBuyerFinishOrder;
    @SerializedName("isBuyerFinishOrder")
    private boolean isBuyerFinishOrder;

    @SerializedName("isFirstRun")
    private boolean isFirstRun;

    /**
     * The explicit 0.0 matches the Java default, so a store position that was never set cannot be
     * told apart from a real store at latitude and longitude zero.
     */
    @SerializedName("storeLat")
    private double storeLat = 0.0;

    @SerializedName("storeLong")
    private double storeLong = 0.0;

    @SerializedName("carrierInfoDTO")
    private CarrierInfoDTO carrierInfoDTO;

    @SerializedName("versionApk")
    private int versionApk;

    @SerializedName("tokenAuthorization")
    private TokenDTO tokenAuthorization;

    private String categoryShop = "";

    private boolean isRegisterBank;

    private boolean isVerify;

    private int defaultApp;

    private boolean isFirstLogin;

    public boolean isFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public int getDefaultApp() {
        return defaultApp;
    }

    public void setDefaultApp(int defaultApp) {
        this.defaultApp = defaultApp;
    }

    public String getCategoryShop() {
        return categoryShop;
    }

    public void setCategoryShop(String categoryShop) {
        this.categoryShop = categoryShop;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public boolean isRegisterBank() {
        return isRegisterBank;
    }

    public void setRegisterBank(boolean registerBank) {
        isRegisterBank = registerBank;
    }

    public int getVersionApk() {
        return versionApk;
    }

    public void setVersionApk(int versionApk) {
        this.versionApk = versionApk;
    }

    public double getStoreLat() {
        return storeLat;
    }


    public void setStoreLat(double storeLat) {
        this.storeLat = storeLat;
    }

    public double getStoreLong() {
        return storeLong;
    }

    public void setStoreLong(double storeLong) {
        this.storeLong = storeLong;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public CarrierInfoDTO getCarrierInfoDTO() {
        return carrierInfoDTO;
    }

    public void setCarrierInfoDTO(CarrierInfoDTO carrierInfoDTO) {
        this.carrierInfoDTO = carrierInfoDTO;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public TokenDTO getTokenAuthorization() {
        return tokenAuthorization;
    }

    public void setTokenAuthorization(TokenDTO tokenAuthorization) {
        this.tokenAuthorization = tokenAuthorization;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it show up in this object and in
     * any later serialization of it.
     */
    public List<N_BUYER_FINISHED_ORDER> getListBuyerFinishOrder() {
        return listBuyerFinishOrder;
    }

    public void setListBuyerFinishOrder(List<N_BUYER_FINISHED_ORDER> listBuyerFinishOrder) {
        this.listBuyerFinishOrder = listBuyerFinishOrder;
    }

    public boolean isBuyerFinishOrder() {
        return isBuyerFinishOrder;
    }

    public void setIsBuyerFinishOrder(boolean isBuyerFinishOrder) {
        this.isBuyerFinishOrder = isBuyerFinishOrder;
    }

    public String getYcAppId() {
        return ycAppId;
    }

    public void setYcAppId(String ycAppId) {
        this.ycAppId = ycAppId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getManufactures() {
        return manufactures;
    }

    public void setManufactures(String manufactures) {
        this.manufactures = manufactures;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public int getLevelAccount() {
        return levelAccount;
    }

    public void setLevelAccount(int levelAccount) {
        this.levelAccount = levelAccount;
    }

    public String getUrlAvatar() {
        return urlAvatar;
    }

    public void setUrlAvatar(String urlAvatar) {
        this.urlAvatar = urlAvatar;
    }

    public int getNumRating() {
        return numRating;
    }

    public void setNumRating(int numRating) {
        this.numRating = numRating;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Parses typeApp as a decimal byte and returns 0 when the string is null or empty. For example
     * "3" gives 3 and "" gives 0, while "abc", or "200" (above Byte.MAX_VALUE of 127), makes
     * Byte.parseByte throw NumberFormatException, so a malformed value reaches callers as an
     * exception, not a default.
     */
    public byte getTypeApp() {
        return typeApp != null && !typeApp.isEmpty() ? Byte.parseByte(typeApp) : 0;
    }

    /**
     * Stores the string as given with no check, so any format problem only surfaces later when
     * getTypeApp parses it.
     */
    public void setTypeApp(String typeApp) {
        this.typeApp = typeApp;
    }

    public boolean isOPCarrier() {
        return isOPCarrier;
    }

    public void setIsOPCarrier(boolean isOPCarrier) {
        this.isOPCarrier = isOPCarrier;
    }

    public double getUserLat() {
        return userLat;
    }

    public void setUserLat(double userLat) {
        this.userLat = userLat;
    }

    public double getUserLong() {
        return userLong;
    }

    public void setUserLong(double userLong) {
        this.userLong = userLong;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public void setIsFirstRun(boolean isFirstRun) {
        this.isFirstRun = isFirstRun;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    /**
     * Builds a fresh LatLng on every call from the current userLat and userLong, so later setter
     * calls do not change a LatLng already handed out. LatLng clamps latitude to [-90, 90] and
     * wraps longitude into [-180, 180), so a stored userLong of 190 comes back as -170.
     */
    public LatLng getUserLocation() {
        return new LatLng(getUserLat(), getUserLong());
    }
}
