package com.garlavia.dataCollectorApi;

import com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest;
import com.google.api.client.http.HttpHeaders;
import com.google.api.client.util.Key;

/**
 * DataCollectorApiRequest which extends {@link com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest}.
 *
 * <p>
 * Set the value of the following parameters:</p>
 * <ul>
 *   <li>{@link #setAlt(String)}</li>
 *   <li>{@link #setFields(String)}</li>
 *   <li>{@link #setKey(String)}</li>
 *   <li>{@link #setOauthToken(String)}</li>
 *   <li>{@link #setPrettyPrint(Boolean)}</li>
 *   <li>{@link #setQuotaUser(String)}</li>
 *   <li>{@link #setUserIp(String)}</li>
 * </ul>
 */
public abstract class DataCollectorApiRequest<T> extends AbstractGoogleJsonClientRequest<T> {

  /**
   * @param client the client
   * @param method request method
   * @param uriTemplate URI template for the path relative to the base URL
   * @param content A POJO that can be serialized into JSON or {@code null} for none
   * @param responseClass response class to parse into
   */
  public DataCollectorApiRequest(
      DataCollectorApi client, String method, String uriTemplate,
      Object content, Class<T> responseClass) {
    // The client passed here is the one getAbstractGoogleClient casts back later. The
    // DataCollectorApi parameter type is what keeps that cast valid.
    super(client, method, uriTemplate, content, responseClass);
  }

  /** Data format for the response. */
  @Key
  private String alt;

  /**
   * Data format for the response.
   */
  public String getAlt() {
    return alt;
  }

  /** Data format for the response. */
  public DataCollectorApiRequest<T> setAlt(String alt) {
    // Each setter returns this so query parameters can be chained. A null value leaves that
    // parameter out of the expanded request URL.
    this.alt = alt;
    return this;
  }

  /** Selector specifying which fields to include in a partial response. */
  @Key
  private String fields;

  /**
   * Selector specifying which fields to include in a partial response.
   */
  public String getFields() {
    return fields;
  }

  /** Selector specifying which fields to include in a partial response. */
  public DataCollectorApiRequest<T> setFields(String fields) {
    this.fields = fields;
    return this;
  }

  /** API key. */
  @Key
  private String key;

  /**
   * API key.
   */
  public String getKey() {
    return key;
  }

  /** API key. */
  public DataCollectorApiRequest<T> setKey(String key) {
    this.key = key;
    return this;
  }

  /** OAuth 2.0 token for the current user. */
  @Key("oauth_token")
  private String oauthToken;

  /**
   * OAuth 2.0 token for the current user.
   */
  public String getOauthToken() {
    return oauthToken;
  }

  /** OAuth 2.0 token for the current user. */
  public DataCollectorApiRequest<T> setOauthToken(String oauthToken) {
    // The query parameter is named oauth_token by the @Key value, not by the field name, so
    // renaming the field does not change what is sent.
    this.oauthToken = oauthToken;
    return this;
  }

  /** Returns response with indentations and line breaks. */
  @Key
  private Boolean prettyPrint;

  /**
   * Returns response with indentations and line breaks.
   */
  public Boolean getPrettyPrint() {
    return prettyPrint;
  }

  /** Returns response with indentations and line breaks. */
  public DataCollectorApiRequest<T> setPrettyPrint(Boolean prettyPrint) {
    // This is a boxed Boolean: null sends nothing and leaves the choice to the server, while false
    // sends an explicit prettyPrint=false.
    this.prettyPrint = prettyPrint;
    return this;
  }

  /** Available to use for quota purposes for server-side applications. Overrides userIp if both are provided. */
  @Key
  private String quotaUser;

  /**
   * Available to use for quota purposes for server-side applications. Overrides userIp if both are provided.
   */
  public String getQuotaUser() {
    return quotaUser;
  }

  /** Available to use for quota purposes for server-side applications. Overrides userIp if both are provided. */
  public DataCollectorApiRequest<T> setQuotaUser(String quotaUser) {
    this.quotaUser = quotaUser;
    return this;
  }

  /** IP address of the site where the request originates. */
  @Key
  private String userIp;

  /**
   * IP address of the site where the request originates.
   */
  public String getUserIp() {
    return userIp;
  }

  /** IP address of the site where the request originates. */
  public DataCollectorApiRequest<T> setUserIp(String userIp) {
    this.userIp = userIp;
    return this;
  }

  /**
   * This is final and narrowed to DataCollectorApi. The cast holds because the only constructor
   * accepts nothing but a DataCollectorApi.
   */
  @Override
  public final DataCollectorApi getAbstractGoogleClient() {
    return (DataCollectorApi) super.getAbstractGoogleClient();
  }

  /**
   * This is overridden only to narrow the return type so chained calls keep the
   * DataCollectorApiRequest type. The cast holds because the parent returns this.
   */
  @Override
  public DataCollectorApiRequest<T> setDisableGZipContent(boolean disableGZipContent) {
    return (DataCollectorApiRequest<T>) super.setDisableGZipContent(disableGZipContent);
  }

  /**
   * The return type is narrowed for chaining, as with setDisableGZipContent.
   */
  @Override
  public DataCollectorApiRequest<T> setRequestHeaders(HttpHeaders headers) {
    return (DataCollectorApiRequest<T>) super.setRequestHeaders(headers);
  }

  @Override
  public DataCollectorApiRequest<T> set(String parameterName, Object value) {
    return (DataCollectorApiRequest<T>) super.set(parameterName, value);
  }
}
