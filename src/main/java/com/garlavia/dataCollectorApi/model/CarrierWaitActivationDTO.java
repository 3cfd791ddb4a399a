/*
 * Collects nineteen string fields that describe one account into a single JSON model: identity and
 * location, three external identifiers, bank details and payment-gateway details. Every field is a
 * String mapped by @Key to the JSON key of the same name, so values such as bankAccNo or
 * phoneNumber keep leading zeros and formatting exactly as sent. Each setter returns this
 * instance, so a full record can be built in one chained expression. Null fields are left out of
 * the written JSON.
 */
package com.garlavia.dataCollectorApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class CarrierWaitActivationDTO extends GenericJson {

    /**
     * accountName and name are separate keys; the class keeps them independent and never derives
     * one from the other.
     */
    @Key
    private String accountName;

    /**
     * bankAccName, bankAccNo and bankName are three independent strings, and nothing here requires
     * them to be set together.
     */
    @Key
    private String bankAccName;

    @Key
    private String bankAccNo;

    @Key
    private String bankName;

    @Key
    private String city;

    @Key
    private String country;

    @Key
    private String email;

    /**
     * facebookId, googleId and zaloId are independent. Any subset may be null, and a null one is
     * omitted from the output.
     */
    @Key
    private String facebookId;

    /**
     * friendInvitationCode is stored as given, with no format check.
     */
    @Key
    private String friendInvitationCode;

    @Key
    private String googleId;

    @Key
    private String idCard;

    @Key
    private String images;

    @Key
    private String name;

    /**
     * This field and its JSON key are spelled "password", while the other carrier models use
     * "passWord". The two spellings do not match when parsing: a body that sends "passWord" leaves
     * this field null and keeps the value only as an extra key.
     */
    @Key
    private String password;

    /**
     * payGateAccId, payGateName and payGateWalletId are separate strings, and none is derived from
     * or checked against another.
     */
    @Key
    private String payGateAccId;

    @Key
    private String payGateName;

    @Key
    private String payGateWalletId;

    @Key
    private String phoneNumber;

    @Key
    private String zaloId;

    public String getAccountName() {
        return this.accountName;
    }

    public CarrierWaitActivationDTO setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public String getBankAccName() {
        return this.bankAccName;
    }

    public CarrierWaitActivationDTO setBankAccName(String bankAccName) {
        this.bankAccName = bankAccName;
        return this;
    }

    public String getBankAccNo() {
        return this.bankAccNo;
    }

    public CarrierWaitActivationDTO setBankAccNo(String bankAccNo) {
        this.bankAccNo = bankAccNo;
        return this;
    }

    public String getBankName() {
        return this.bankName;
    }

    public CarrierWaitActivationDTO setBankName(String bankName) {
        this.bankName = bankName;
        return this;
    }

    public String getCity() {
        return this.city;
    }

    public CarrierWaitActivationDTO setCity(String city) {
        this.city = city;
        return this;
    }

    public String getCountry() {
        return this.country;
    }

    public CarrierWaitActivationDTO setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getEmail() {
        return this.email;
    }

    public CarrierWaitActivationDTO setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getFacebookId() {
        return this.facebookId;
    }

    public CarrierWaitActivationDTO setFacebookId(String facebookId) {
        this.facebookId = facebookId;
        return this;
    }

    public String getFriendInvitationCode() {
        return this.friendInvitationCode;
    }

    public CarrierWaitActivationDTO setFriendInvitationCode(String friendInvitationCode) {
        this.friendInvitationCode = friendInvitationCode;
        return this;
    }

    public String getGoogleId() {
        return this.googleId;
    }

    public CarrierWaitActivationDTO setGoogleId(String googleId) {
        this.googleId = googleId;
        return this;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public CarrierWaitActivationDTO setIdCard(String idCard) {
        this.idCard = idCard;
        return this;
    }

    public String getImages() {
        return this.images;
    }

    public CarrierWaitActivationDTO setImages(String images) {
        this.images = images;
        return this;
    }

    public String getName() {
        return this.name;
    }

    public CarrierWaitActivationDTO setName(String name) {
        this.name = name;
        return this;
    }

    public String getPassword() {
        return this.password;
    }

    public CarrierWaitActivationDTO setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPayGateAccId() {
        return this.payGateAccId;
    }

    public CarrierWaitActivationDTO setPayGateAccId(String payGateAccId) {
        this.payGateAccId = payGateAccId;
        return this;
    }

    public String getPayGateName() {
        return this.payGateName;
    }

    public CarrierWaitActivationDTO setPayGateName(String payGateName) {
        this.payGateName = payGateName;
        return this;
    }

    public String getPayGateWalletId() {
        return this.payGateWalletId;
    }

    public CarrierWaitActivationDTO setPayGateWalletId(String payGateWalletId) {
        this.payGateWalletId = payGateWalletId;
        return this;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public CarrierWaitActivationDTO setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }

    public String getZaloId() {
        return this.zaloId;
    }

    public CarrierWaitActivationDTO setZaloId(String zaloId) {
        this.zaloId = zaloId;
        return this;
    }

    /**
     * A fieldName that matches one of the nineteen fields sets it; any other name is stored as an
     * extra key that is written back out on serialization.
     */
    public CarrierWaitActivationDTO set(String fieldName, Object value) {
        return (CarrierWaitActivationDTO) super.set(fieldName, value);
    }

    public CarrierWaitActivationDTO clone() {
        return (CarrierWaitActivationDTO) super.clone();
    }
}
