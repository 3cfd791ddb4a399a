package com.google.cloud.sql.jdbc.internal;

import java.sql.DriverPropertyInfo;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Parses the JDBC URL and exposes its parts through typed accessors.
 */
public final class Url {
  public static final String DEFAULT_PREFIX = "jdbc:google:rdbms:";
  public static final String[] URL_PREFIXES = {DEFAULT_PREFIX, "jdbc:google:speckle:"};

  /**
   * Keys listed here go into localProperties instead of properties, so they never show up in
   * getProperties, equals, hashCode, toString or getDriverPropertyInfos.
   */
  private static final Set<String> LOCAL_PROPERTIES = Collections.unmodifiableSet(
      Util.newHashSet(new String[] {ConnectionProperty.OAUTH2_REFRESH_TOKEN.key(),
          ConnectionProperty.OAUTH2_ACCESS_TOKEN.key(), ConnectionProperty.OAUTH2_AUTH_URL.key(),
          ConnectionProperty.OAUTH2_TOKEN_URL.key(), ConnectionProperty.OAUTH2_PROFILE_NAME.key(),
          ConnectionProperty.OAUTH2_CLIENT_ID.key(), ConnectionProperty.OAUTH2_CLIENT_SECRET.key(),
          ConnectionProperty.GAIA_MINT.key()}));

  protected final String originalUrl;
  protected final Properties originalInfo;
  protected final Map<String, String> properties;
  protected final Map<String, String> localProperties;

  /**
   * Returns a new immutable Url instance for the provided URL and Properties.
   */
  public static Url create(String url, Properties info) {
    // Checking first turns a null or unprefixed URL into IllegalArgumentException before
    // stripProtocol is called.
    if (!acceptsUrl(url)) {
      throw new IllegalArgumentException(
          MessageFormat.format("URL is not in the correct format: {0}", url));
    }

    Map<String, String> properties = Util.newHashMap();
    Map<String, String> localProperties = Util.newHashMap();
    // The query string is cut off first, so a '#' or '/' inside a parameter value cannot affect
    // how the server, instance or database are read.
    String rest = stripProtocol(url);
    // First parse the name-value pairs.
    int index = rest.indexOf('?');
    if (index != -1) {
      parseProperties(rest.substring(index + 1), properties, localProperties);
      rest = rest.substring(0, index);
    }

    // Next parse the database.
    index = rest.indexOf('#');
    // With a '#', the text before it is the server and the text after it is instance/database. For
    // example "//host:3306#proj:inst/db" gives SERVER "host:3306", INSTANCE "proj:inst" and
    // DATABASE "db".
    if (index != -1) {
      parseInstanceDatabase(rest.substring(index + 1), properties);
      // Finally parse the server.
      rest = rest.substring(0, index);
      if (rest.startsWith("//")) {
        rest = rest.substring("//".length());
      }
      parseServer(rest, properties);
    } else {
      // strip the // if it exists then parse instance and database
      if (rest.startsWith("//")) {
        rest = rest.substring("//".length());
      }
      // Here index is -1, so substring(0) passes the whole remainder. For example "//proj:inst/db"
      // gives INSTANCE "proj:inst" and DATABASE "db".
      parseInstanceDatabase(rest.substring(index + 1), properties);
    }

    if (info == null) {
      info = new Properties();
    }

    // The info entries are applied after the URL is parsed, so an info value replaces a URL value
    // with the same key. Keys and values are stored as String.valueOf of the originals.
    for (Map.Entry<Object, Object> entry : info.entrySet()) {
      if (LOCAL_PROPERTIES.contains(entry.getKey())) {
        localProperties.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      } else {
        properties.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
      }
    }
    // The instance may come from the URL path or from info. An empty path segment is never stored,
    // so "//host#" fails here.
    if (!properties.containsKey(ConnectionProperty.INSTANCE.key())) {
      throw new IllegalArgumentException(
          MessageFormat.format("URL is not in the correct format: {0}", url));
    }

    // The stored info is the caller's Properties object, or a new empty one when null was passed.
    return new Url(url, info, properties, localProperties);
  }


  /**
   * Returns a new immutable Url instance for the provided URL and properties.
   */
  public static Url createFromMap(String url, Map<String, String> properties) {
    // Properties is a Hashtable, so a null key or value in the map throws NullPointerException.
    Properties info = new Properties();
    for (Map.Entry<String, String> e : properties.entrySet()) {
      info.put(e.getKey(), e.getValue());
    }
    return create(url, info);
  }

  /**
   * Returns false for null rather than throwing.
   */
  public static boolean acceptsUrl(String url) {
    boolean accepted = false;
    if (url != null) {
      for (String prefix : URL_PREFIXES) {
        if (url.startsWith(prefix)) {
          return true;
        }
      }
    }
    return accepted;
  }

  /**
   * Returns the rest of url after the url prefix.
   */
  static String stripProtocol(String url) {
    for (String prefix : URL_PREFIXES) {
      if (url.startsWith(prefix)) {
        return url.substring(prefix.length());
      }
    }

    throw new IllegalArgumentException(String.valueOf(url).concat(" does not start with a valid protocol."));
  }

  /**
   * Adds the server connection property to the provided properties
   */
  private static void parseServer(String s, Map<String, String> properties) {
    properties.put(ConnectionProperty.SERVER.key(), s);
  }

  /**
   * Adds the instance and database connection params to the provided properties.
   */
  private static void parseInstanceDatabase(String s, Map<String, String> properties) {
    int index = s.indexOf('/');
    if (index != -1) {
      // split drops trailing empty strings and only the first two segments are read. "inst/db/x"
      // gives instance "inst" and database "db", and "/db" sets no instance.
      String[] parts = s.split("\\/");
      putIfNotEmpty(properties, ConnectionProperty.INSTANCE, parts[0]);
      // A trailing slash leaves no database part after the split.
      if (parts.length > 1) {
        putIfNotEmpty(properties, ConnectionProperty.DATABASE, parts[1]);
      }
    } else {
      putIfNotEmpty(properties, ConnectionProperty.INSTANCE, s);
    }
  }

  private static void putIfNotEmpty(Map<String, String> properties, ConnectionProperty property,
      String value) {
    // Empty strings are not stored, so a blank instance is caught by the INSTANCE check in create.
    if (!Util.isEmpty(value)) {
      put(properties, property, value);
    }
  }

  private static void put(Map<String, String> properties, ConnectionProperty property, String value) {
    properties.put(property.key(), value);
  }

  /**
   * Adds the properties from s to these properties.
   */
  private static void parseProperties(String s, Map<String, String> properties,
      Map<String, String> localProperties) {
    // Later duplicates overwrite earlier ones, so "a=1&a=2" yields a=2. Values are not
    // percent-decoded.
    String[] parts = s.split("\\&");
    for (String s1 : parts) {
      String[] kv = s1.split("\\=", 2);
      String value = kv.length > 1 ? kv[1] : "";
      if (LOCAL_PROPERTIES.contains(kv[0])) {
        localProperties.put(kv[0], value);
      } else {
        properties.put(kv[0], value);
      }
    }
  }

  private Url(String originalUrl, Properties info, Map<String, String> properties,
      Map<String, String> localProperties) {
    this.originalUrl = originalUrl;
    this.originalInfo = info;
    // getProperties hands out this read-only view.
    this.properties = Collections.unmodifiableMap(properties);
    this.localProperties = localProperties;
  }

  protected Url(Url url) {
    // Shares the same map instances as the source. The properties map gains one more read-only
    // wrapper.
    this(url.originalUrl, url.originalInfo, url.properties, url.localProperties);
  }

  /**
   * Returns the instance name
   */
  public String getInstance() {
    return getProperty(ConnectionProperty.INSTANCE);
  }

  /**
   * Returns the server to connect to
   */
  public String getServer() {
    return getProperty(ConnectionProperty.SERVER);
  }

  /**
   * Returns the database to connect to
   */
  public String getDatabase() {
    return getProperty(ConnectionProperty.DATABASE);
  }

  /**
   * Returns the user
   */
  public String getUser() {
    return getProperty(ConnectionProperty.USER);
  }

  /**
   * Returns the password
   */
  public String getPassword() {
    return getProperty(ConnectionProperty.PASSWORD);
  }

  public Integer getConnectTimeoutSeconds() {
    return getInteger(ConnectionProperty.CONNECT_TIMEOUT_SECONDS);
  }

  public Integer getQueryTimeoutSeconds() {
    return getInteger(ConnectionProperty.QUERY_TIMEOUT_SECONDS);
  }

  /**
   * Returns the OAuth2 RefreshToken
   */
  public String getOAuth2RefreshToken() {
    return getLocalProperty(ConnectionProperty.OAUTH2_REFRESH_TOKEN);
  }

  /**
   * Returns the OAuth2 AccessToken
   */
  public String getOAuth2AccessToken() {
    return getLocalProperty(ConnectionProperty.OAUTH2_ACCESS_TOKEN);
  }

  /**
   * Returns the OAuth2 AuthUrl
   */
  public String getOAuth2AuthUrl() {
    return getLocalProperty(ConnectionProperty.OAUTH2_AUTH_URL);
  }

  /**
   * Returns the OAuth2 TokenUrl
   */
  public String getOAuth2TokenUrl() {
    return getLocalProperty(ConnectionProperty.OAUTH2_TOKEN_URL);
  }

  /**
   * Returns the persistence key for the OAuth2 AccessToken.
   */
  public String getOAuth2AccessTokenKey() {
    // With profile name "p" this gives "p/accessToken".
    return String.format("%s/accessToken", getBaseKeyForPreferences());
  }

  /**
   * Returns the persistence key for the Oauth2 RefreshToken.
   */
  public String getOAuth2RefreshTokenKey() {
    return getBaseKeyForPreferences();
  }

  /**
   * The profile name is used when set, otherwise the token URL. The refresh token is stored under
   * this base key directly.
   */
  private String getBaseKeyForPreferences() {
    String profileName = getLocalProperty(ConnectionProperty.OAUTH2_PROFILE_NAME);
    if (profileName == null) {
      profileName = getLocalProperty(ConnectionProperty.OAUTH2_TOKEN_URL);
    }
    return profileName;
  }

  /**
   * Returns the OAuth2 ClientId.
   */
  public String getOAuth2ClientId() {
    return getLocalProperty(ConnectionProperty.OAUTH2_CLIENT_ID);
  }

  /**
   * Returns the OAuth2 ClientSecret.
   */
  public String getOAuth2ClientSecret() {
    return getLocalProperty(ConnectionProperty.OAUTH2_CLIENT_SECRET);
  }

  /**
   * Returns the GAIA Mint value.
   */
  public String getGaiaMint() {
    return getLocalProperty(ConnectionProperty.GAIA_MINT);
  }

  /**
   * Returns the Service Account field.
   */
  public String getServiceAccount() {
    return getProperty(ConnectionProperty.SERVICE_ACCOUNT);
  }

  /**
   * Returns the Google API parameters provided as a URL snippet
   */
  public String getGoogleApiParameters() {
    return getProperty(ConnectionProperty.GOOGLEAPI_PARAMS);
  }

  /**
   * Returns the class to be used for header construction
   */
  public String getHeaderProviderClassName() {
    return getProperty(ConnectionProperty.HEADER_PROVIDER_CLASS_NAME);
  }

  Integer getInteger(ConnectionProperty property) {
    return getInteger(property.key());
  }

  /**
   * Returns null when the key is absent or the value is not a plain int, so "30s" gives null. No
   * defaultValue fallback applies here.
   */
  Integer getInteger(String key) {
    Integer integer = null;
    String value = properties.get(key);
    if (value != null) {
      try {
        integer = Integer.parseInt(value);
      } catch (NumberFormatException expected) {
      }
    }
    return integer;
  }

  /**
   * Returns the value of the param with key, or null if not found.
   */
  String getProperty(String key) {
    return properties.get(key);
  }

  /**
   * Returns the value of the property. If property is not found returns property.defaultValue.
   */
  private String getProperty(ConnectionProperty property) {
    // Only a missing key falls back to the default. An explicit empty value is returned as is.
    String value = properties.get(property.key());
    if (value == null) {
      value = property.defaultValue();
    }
    return value;
  }

  /**
   * Returns the value of the local property. If property is not found returns property.defaultValue.
   */
  private String getLocalProperty(ConnectionProperty property) {
    String value = localProperties.get(property.key());
    if (value == null) {
      value = property.defaultValue();
    }
    return value;
  }

  /**
   * Returns true if url contains key.
   */
  boolean hasProperty(String key) {
    return properties.containsKey(key);
  }

  /**
   * Immutable map of all the URL properties, excluding the local ones.
   */
  public Map<String, String> getProperties() {
    return properties;
  }

  /**
   * Returns true if local property is present in the url.
   */
  public boolean hasLocalProperty(String key) {
    return localProperties.containsKey(key);
  }

  /**
   * Returns the original JDBC url that was used to create this instance.
   */
  public String getOriginalUrl() {
    return originalUrl;
  }

  /**
   * Returns the original info properties that were used to create this instance.
   */
  public Properties getOriginalInfo() {
    return originalInfo;
  }

  /**
   * Returns a DriverPropertyInfo for each known connection property key in this instance.
   */
  public DriverPropertyInfo[] getDriverPropertyInfos() {
    // Only keys known to ConnectionProperty.getDefaults are reported. Local properties are never
    // included, and order follows HashMap iteration.
    Map<String, DriverPropertyInfo> defaults =
        keyDriverPropertyInfoMap(ConnectionProperty.getDefaults());

    List<DriverPropertyInfo> pis = Util.newArrayList();
    for (Map.Entry<String, String> e : properties.entrySet()) {
      if (defaults.containsKey(e.getKey())) {
        pis.add(newDriverPropertyInfo(defaults.get(e.getKey()), e.getValue()));
      }
    }
    return pis.toArray(new DriverPropertyInfo[pis.size()]);
  }

  /**
   * Returns a Map of ConnectionProperty key to DriverPropertyInfo for that key.
   */
  private Map<String, DriverPropertyInfo> keyDriverPropertyInfoMap(
      Set<ConnectionProperty> cps) {
    Map<String, DriverPropertyInfo> map = Util.newHashMap();
    for (ConnectionProperty cp : cps) {
      map.put(cp.key(), cp.info());
    }
    return map;
  }

  /**
   * Returns a DriverPropertyInfo with the same name and properties as the original, but a new
   * value.
   */
  private DriverPropertyInfo newDriverPropertyInfo(DriverPropertyInfo original, String value) {
    DriverPropertyInfo dpi =
        ConnectionProperty.newDriverPropertyInfo(original.name, value, original.description,
            original.choices);
    // The factory takes only name, value, description and choices, so required has to be copied
    // separately.
    dpi.required = original.required;
    return dpi;
  }

  /**
   * Returns true if this object is the same as obj.
   * <p>
   * Two objects are considered the same if they have the equivalent properties.
   */
  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (obj == this) {
      result = true;
    } else if (!(obj instanceof Url)) {
      result = false;
    } else {
      Url that = (Url) obj;
      // Only properties are compared. The URL text, info and local properties are ignored, so URLs
      // that differ only in OAuth2 values are equal. hashCode uses the same field.
      result = this.properties.equals(that.properties);
    }
    return result;
  }

  /**
   * Returns the hash code for this instance, based on its properties.
   */
  @Override
  public int hashCode() {
    return this.properties.hashCode();
  }

  /**
   * Returns a string representation of this instance.
   */
  @Override
  public String toString() {
    // Local properties, such as OAuth2 tokens and the client secret, are left out of this text.
    return this.properties.toString();
  }
}
