package com.garlavia.dataCollectorApi;

/**
 * DataCollectorApi request initializer for setting properties like key and userIp.
 *
 * <p>
 * Override {@link #initializeDataCollectorApiRequest} to set properties that every
 * {@link DataCollectorApiRequest} of the service needs, after the common ones (key, userIp) are set.
 * </p>
 */
public class DataCollectorApiRequestInitializer extends com.google.api.client.googleapis.services.json.CommonGoogleJsonClientRequestInitializer {

  public DataCollectorApiRequestInitializer() {
    super();
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   */
  public DataCollectorApiRequestInitializer(String key) {
    super(key);
  }

  /**
   * @param key API key or {@code null} to leave it unchanged
   * @param userIp user IP or {@code null} to leave it unchanged
   */
  public DataCollectorApiRequestInitializer(String key, String userIp) {
    super(key, userIp);
  }

  @Override
  public final void initializeJsonRequest(com.google.api.client.googleapis.services.json.AbstractGoogleJsonClientRequest<?> request) throws java.io.IOException {
    super.initializeJsonRequest(request);
    initializeDataCollectorApiRequest((DataCollectorApiRequest<?>) request);
  }

  /**
   * Initializes a DataCollectorApi request. Does nothing by default.
   *
   * @param request DataCollectorApi request
   */
  protected void initializeDataCollectorApiRequest(DataCollectorApiRequest<?> request) throws java.io.IOException {
  }
}
