package com.garlavia.dataCollectorApi;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.AccountNameDTO;
import com.garlavia.dataCollectorApi.model.BuyerCarrierIdDTO;
import com.garlavia.dataCollectorApi.model.BuyerCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.BuyerOrderDTO;
import com.garlavia.dataCollectorApi.model.CarrierActivationDTO;
import com.garlavia.dataCollectorApi.model.CarrierBIDTO;
import com.garlavia.dataCollectorApi.model.CarrierChangePassDTO;
import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.garlavia.dataCollectorApi.model.CarrierFBDTO;
import com.garlavia.dataCollectorApi.model.CarrierGoogleDTO;
import com.garlavia.dataCollectorApi.model.CarrierPIDTO;
import com.garlavia.dataCollectorApi.model.CarrierPassWordDTO;
import com.garlavia.dataCollectorApi.model.CarrierPhoneDTO;
import com.garlavia.dataCollectorApi.model.CarrierResultDTO;
import com.garlavia.dataCollectorApi.model.CarrierSettingGroupDTO;
import com.garlavia.dataCollectorApi.model.CarrierSignInDTO;
import com.garlavia.dataCollectorApi.model.CarrierSignInFBDTO;
import com.garlavia.dataCollectorApi.model.CarrierSignInGoogleDTO;
import com.garlavia.dataCollectorApi.model.CarrierWaitActivationDTO;
import com.garlavia.dataCollectorApi.model.CarrierWalletDTO;
import com.garlavia.dataCollectorApi.model.CarrierWithDrawRequestDTO;
import com.garlavia.dataCollectorApi.model.ConfigDayDTO;
import com.garlavia.dataCollectorApi.model.DefaultAppDTO;
import com.garlavia.dataCollectorApi.model.FeedBackBuyerDTO;
import com.garlavia.dataCollectorApi.model.ImageIdentifyDTO;
import com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO;
import com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO;
import com.garlavia.dataCollectorApi.model.InfoGraphDTO;
import com.garlavia.dataCollectorApi.model.ListOrderRequestFinishRetailerDTO;
import com.garlavia.dataCollectorApi.model.ListOrderRequestTrackingRetailerDTO;
import com.garlavia.dataCollectorApi.model.NickForRetailerDTO;
import com.garlavia.dataCollectorApi.model.OnlineStatusDTO;
import com.garlavia.dataCollectorApi.model.OrderEcomIdDTO;
import com.garlavia.dataCollectorApi.model.OrderUserDTO;
import com.garlavia.dataCollectorApi.model.OrderUserRePushDTO;
import com.garlavia.dataCollectorApi.model.OverwrittenDTO;
import com.garlavia.dataCollectorApi.model.PagingRequestDTO;
import com.garlavia.dataCollectorApi.model.PagingWithCacheRequestDTO;
import com.garlavia.dataCollectorApi.model.PaymentHistoryRequestDTO;
import com.garlavia.dataCollectorApi.model.ProductSetDTO;
import com.garlavia.dataCollectorApi.model.PromotionCodeDTO;
import com.garlavia.dataCollectorApi.model.ReFirstRunDTO;
import com.garlavia.dataCollectorApi.model.RegistrationDTO;
import com.garlavia.dataCollectorApi.model.RequestServiceTypeUserDTO;
import com.garlavia.dataCollectorApi.model.RetailerSimpleSearchDTO;
import com.garlavia.dataCollectorApi.model.ScanProductDTO;
import com.garlavia.dataCollectorApi.model.SearchableDTO;
import com.garlavia.dataCollectorApi.model.StoreCheckCodeDTO;
import com.garlavia.dataCollectorApi.model.StoreCodeDTO;
import com.garlavia.dataCollectorApi.model.StoreRetailerDTO;
import com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO;
import com.garlavia.dataCollectorApi.model.StringDTO;
import com.garlavia.dataCollectorApi.model.TransactionPhotoDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.garlavia.dataCollectorApi.model.UnShareStoreDTO;
import com.garlavia.dataCollectorApi.model.UserLocationDTO;
import com.garlavia.dataCollectorApi.model.VerifyRequestDTO;
import com.garlavia.dataCollectorApi.model.WalletPinDTO;
import com.garlavia.dataCollectorApi.model.YCAppDTO;

/**
 * Service definition for DataCollectorApi.
 *
 * <p>
 * This service uses {@link DataCollectorApiRequestInitializer} to initialize global parameters via its
 * {@link Builder}.
 * </p>
 */
public class DataCollectorApi extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  static {
    // This check runs once, when the class is first loaded. If the google-api-client on the
    // classpath is not major version 1 with minor version 15 or later, it throws
    // IllegalStateException. Class initialization then fails, and no client can be created at all.
    // The message also states the library version this client was built against.
    com.google.api.client.util.Preconditions.checkState(
        com.google.api.client.googleapis.GoogleUtils.MAJOR_VERSION == 1 && com.google.api.client.googleapis.GoogleUtils.MINOR_VERSION >= 15,
        "You are currently running with version %s of google-api-client. " +
        "You need at least version 1.15 of google-api-client to run version " +
        "1.22.0 of the dataCollectorApi library.", com.google.api.client.googleapis.GoogleUtils.VERSION);
  }

  /**
   * The default encoded root URL of the service.
   */
  public static final String DEFAULT_ROOT_URL = "https://myApplicationId.appspot.com/_ah/api/";

  /**
   * The default encoded service path of the service.
   */
  public static final String DEFAULT_SERVICE_PATH = "";

  /**
   * The default encoded base URL of the service.
   */
  public static final String DEFAULT_BASE_URL = DEFAULT_ROOT_URL + DEFAULT_SERVICE_PATH;

  /**
   * Constructor.
   *
   * <p>
   * Use {@link Builder} if you need to specify any of the optional parameters.
   * </p>
   *
   * @param transport HTTP transport
   * @param jsonFactory JSON factory
   * @param httpRequestInitializer HTTP request initializer or {@code null} for none
   */
  public DataCollectorApi(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
      com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
    // This delegates to a default Builder, so both ways of constructing the client end in the same
    // superclass setup. A null httpRequestInitializer means none is applied.
    this(new Builder(transport, jsonFactory, httpRequestInitializer));
  }

  /**
   * @param builder builder
   */
  DataCollectorApi(Builder builder) {
    // The constructor is package-private; Builder.build() is the route in from outside the
    // package.
    super(builder);
  }

  /**
   * This override only calls super. Any DataCollectorApiRequestInitializer set on the Builder is
   * applied inside the superclass call, so removing the super call would silently drop it.
   */
  @Override
  protected void initialize(com.google.api.client.googleapis.services.AbstractGoogleClientRequest<?> httpClientRequest) throws java.io.IOException {
    super.initialize(httpClientRequest);
  }

  /**
   * An accessor for creating requests from the Cancel collection.
   *
   * @return the resource collection
   */
  public Cancel cancel() {
    // Each call returns a new collection object bound to this client. The collection holds no
    // state of its own, so creating it per call is cheap and has no side effects.
    return new Cancel();
  }

  /**
   * The "cancel" collection of methods.
   */
  public class Cancel {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Activation collection.
       *
       * @return the resource collection
       */
      public Activation activation() {
        return new Activation();
      }

      /**
       * The "activation" collection of methods.
       */
      public class Activation {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          // The client-level initialize runs before the request is handed back. Anything the
          // caller sets afterwards (key, fields, extra parameters) therefore overrides values put
          // there by a DataCollectorApiRequestInitializer, not the other way round. Every factory
          // method below follows the same create, initialize, return order.
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * The server routes on this string alone. Its segment order
           * (user/carrier/activation/cancel) differs from the accessor chain (cancel, carrier,
           * activation), so the accessor names cannot be used to work out the endpoint.
           */
          private static final String REST_PATH = "user/carrier/activation/cancel";

          protected User() {
            // The content is null, so the POST goes out with no JSON body. Everything the server
            // gets comes from the URL, headers and any parameters added through set().
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            // The override only narrows the return type so calls can be chained on User; the
            // superclass does the work and returns this. The same holds for every setAlt,
            // setFields, setKey, setOauthToken, setPrettyPrint, setQuotaUser and setUserIp
            // override in this file.
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            // set() accepts any parameter name. Names the request does not use elsewhere are added
            // to the request URL rather than to the JSON body. The cast is sound because the
            // superclass returns this request.
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Order collection.
     *
     * @return the resource collection
     */
    public Order order() {
      return new Order();
    }

    /**
     * The "order" collection of methods.
     */
    public class Order {

      /**
       * An accessor for creating requests from the Schedule collection.
       *
       * @return the resource collection
       */
      public Schedule schedule() {
        return new Schedule();
      }

      /**
       * The "schedule" collection of methods.
       */
      public class Schedule {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.OrderUserRePushDTO}
         * @return the request
         */
        public User user(OrderUserRePushDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * The path is sent exactly as written, including its spelling and the fact that it ends
           * in a segment other than the accessor name. Editing this string changes which server
           * endpoint is called, whatever the accessor chain says.
           */
          private static final String REST_PATH = "user/order/schedule/cencel";

          protected User(OrderUserRePushDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Request collection.
     *
     * @return the resource collection
     */
    public Request request() {
      return new Request();
    }

    /**
     * The "request" collection of methods.
     */
    public class Request {

      /**
       * An accessor for creating requests from the Store collection.
       *
       * @return the resource collection
       */
      public Store store() {
        return new Store();
      }

      /**
       * The "store" collection of methods.
       */
      public class Store {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.NickForRetailerDTO}
         * @return the request
         */
        public User user(NickForRetailerDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * This cancel path, user/store/request, and user/store/share all take a
           * NickForRetailerDTO. Only the path distinguishes the three operations.
           */
          private static final String REST_PATH = "user/store/request/cancel";

          protected User(NickForRetailerDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the Check collection.
   *
   * @return the resource collection
   */
  public Check check() {
    return new Check();
  }

  /**
   * The "check" collection of methods.
   */
  public class Check {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Activation collection.
       *
       * @return the resource collection
       */
      public Activation activation() {
        return new Activation();
      }

      /**
       * The "activation" collection of methods.
       */
      public class Activation {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/activation/check";

          protected User() {
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Password collection.
       *
       * @return the resource collection
       */
      public Password password() {
        return new Password();
      }

      /**
       * The "password" collection of methods.
       */
      public class Password {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierPassWordDTO}
         * @return the request
         */
        public User user(CarrierPassWordDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/password/check";

          protected User(CarrierPassWordDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Username collection.
       *
       * @return the resource collection
       */
      public Username username() {
        return new Username();
      }

      /**
       * The "username" collection of methods.
       */
      public class Username {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.AccountNameDTO}
         * @return the request
         */
        public User user(AccountNameDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/username/check";

          protected User(AccountNameDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Wallet collection.
       *
       * @return the resource collection
       */
      public Wallet wallet() {
        return new Wallet();
      }

      /**
       * The "wallet" collection of methods.
       */
      public class Wallet {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * This path uses a different scheme, "dataCollectorApi/v1/..." with a method name,
           * instead of the slash-separated resource form used elsewhere. It is still resolved
           * against the same base URL.
           */
          private static final String REST_PATH = "dataCollectorApi/v1/checkCarrierWalletPinExisted";

          protected User() {
            // No body is sent, so the server must identify the wallet from the request context
            // alone.
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Promotioncode collection.
     *
     * @return the resource collection
     */
    public Promotioncode promotioncode() {
      return new Promotioncode();
    }

    /**
     * The "promotioncode" collection of methods.
     */
    public class Promotioncode {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.PromotionCodeDTO}
       * @return the request
       */
      public User user(PromotionCodeDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/promotioncode/check";

        protected User(PromotionCodeDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * An accessor for creating requests from the Code collection.
       *
       * @return the resource collection
       */
      public Code code() {
        return new Code();
      }

      /**
       * The "code" collection of methods.
       */
      public class Code {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.StoreCodeDTO}
         * @return the request
         */
        public User user(StoreCodeDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/code/store/check";

          protected User(StoreCodeDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Wallet collection.
     *
     * @return the resource collection
     */
    public Wallet wallet() {
      return new Wallet();
    }

    /**
     * The "wallet" collection of methods.
     */
    public class Wallet {

      /**
       * An accessor for creating requests from the Pin collection.
       *
       * @return the resource collection
       */
      public Pin pin() {
        return new Pin();
      }

      /**
       * The "pin" collection of methods.
       */
      public class Pin {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.WalletPinDTO}
         * @return the request
         */
        public User user(WalletPinDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/wallet/pin/check";

          protected User(WalletPinDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the Delete collection.
   *
   * @return the resource collection
   */
  public Delete delete() {
    return new Delete();
  }

  /**
   * The "delete" collection of methods.
   */
  public class Delete {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Setting collection.
       *
       * @return the resource collection
       */
      public Setting setting() {
        return new Setting();
      }

      /**
       * The "setting" collection of methods.
       */
      public class Setting {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierSettingGroupDTO}
         * @return the request
         */
        public User user(CarrierSettingGroupDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/setting/delete";

          protected User(CarrierSettingGroupDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public User user() throws java.io.IOException {
        User result = new User();
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/store/delete";

        protected User() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Forgot collection.
   *
   * @return the resource collection
   */
  public Forgot forgot() {
    return new Forgot();
  }

  /**
   * The "forgot" collection of methods.
   */
  public class Forgot {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Password collection.
       *
       * @return the resource collection
       */
      public Password password() {
        return new Password();
      }

      /**
       * The "password" collection of methods.
       */
      public class Password {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.AccountNameDTO}
         * @return the request
         */
        public User user(AccountNameDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * The path starts with admin/ even though the method is user(). Routing follows the
           * path, so this call reaches an admin-prefixed endpoint.
           */
          private static final String REST_PATH = "admin/carrier/password/forgot";

          protected User(AccountNameDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Wallet collection.
     *
     * @return the resource collection
     */
    public Wallet wallet() {
      return new Wallet();
    }

    /**
     * The "wallet" collection of methods.
     */
    public class Wallet {

      /**
       * An accessor for creating requests from the Pin collection.
       *
       * @return the resource collection
       */
      public Pin pin() {
        return new Pin();
      }

      /**
       * The "pin" collection of methods.
       */
      public class Pin {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * As with the wallet check, this path uses the "dataCollectorApi/v1/..." scheme and is
           * joined to the same base URL.
           */
          private static final String REST_PATH = "dataCollectorApi/v1/pushForgotWalletPinCarrier";

          protected User() {
            // The POST carries no body.
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the Get collection.
   *
   * @return the resource collection
   */
  public Get get() {
    return new Get();
  }

  /**
   * The "get" collection of methods.
   */
  public class Get {

    /**
     * An accessor for creating requests from the Activate collection.
     *
     * @return the resource collection
     */
    public Activate activate() {
      return new Activate();
    }

    /**
     * The "activate" collection of methods.
     */
    public class Activate {

      /**
       * An accessor for creating requests from the Code collection.
       *
       * @return the resource collection
       */
      public Code code() {
        return new Code();
      }

      /**
       * The "code" collection of methods.
       */
      public class Code {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/activate/code/get";

          protected User() {
            // Every request in this client is a POST, including those whose paths end in "get" or
            // "getList". A GET-style path does not mean the request is sent as an HTTP GET.
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Addressbook collection.
     *
     * @return the resource collection
     */
    public Addressbook addressbook() {
      return new Addressbook();
    }

    /**
     * The "addressbook" collection of methods.
     */
    public class Addressbook {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public User user() throws java.io.IOException {
        User result = new User();
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/addressbook/get";

        protected User() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Agent collection.
     *
     * @return the resource collection
     */
    public Agent agent() {
      return new Agent();
    }

    /**
     * The "agent" collection of methods.
     */
    public class Agent {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public User user() throws java.io.IOException {
        User result = new User();
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/agent/get";

        protected User() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Balance collection.
       *
       * @return the resource collection
       */
      public Balance balance() {
        return new Balance();
      }

      /**
       * The "balance" collection of methods.
       */
      public class Balance {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/balance/get";

          protected User() {
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Basic collection.
       *
       * @return the resource collection
       */
      public Basic basic() {
        return new Basic();
      }

      /**
       * The "basic" collection of methods.
       */
      public class Basic {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link Report#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO}
         * @return the request
         */
        public Report report(InfoGraphBasicDTO content) throws java.io.IOException {
          Report result = new Report(content);
          initialize(result);
          return result;
        }

        public class Report extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "report/carrier/basic/get";

          protected Report(InfoGraphBasicDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public Report setAlt(java.lang.String alt) {
            return (Report) super.setAlt(alt);
          }

          @Override
          public Report setFields(java.lang.String fields) {
            return (Report) super.setFields(fields);
          }

          @Override
          public Report setKey(java.lang.String key) {
            return (Report) super.setKey(key);
          }

          @Override
          public Report setOauthToken(java.lang.String oauthToken) {
            return (Report) super.setOauthToken(oauthToken);
          }

          @Override
          public Report setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (Report) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public Report setQuotaUser(java.lang.String quotaUser) {
            return (Report) super.setQuotaUser(quotaUser);
          }

          @Override
          public Report setUserIp(java.lang.String userIp) {
            return (Report) super.setUserIp(userIp);
          }

          @Override
          public Report set(String parameterName, Object value) {
            return (Report) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Config collection.
       *
       * @return the resource collection
       */
      public Config config() {
        return new Config();
      }

      /**
       * The "config" collection of methods.
       */
      public class Config {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/config/get";

          protected User() {
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Infographic collection.
       *
       * @return the resource collection
       */
      public Infographic infographic() {
        return new Infographic();
      }

      /**
       * The "infographic" collection of methods.
       */
      public class Infographic {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link Report#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.InfoGraphDTO}
         * @return the request
         */
        public Report report(InfoGraphDTO content) throws java.io.IOException {
          Report result = new Report(content);
          initialize(result);
          return result;
        }

        public class Report extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "report/carrier/infographic/get";

          protected Report(InfoGraphDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public Report setAlt(java.lang.String alt) {
            return (Report) super.setAlt(alt);
          }

          @Override
          public Report setFields(java.lang.String fields) {
            return (Report) super.setFields(fields);
          }

          @Override
          public Report setKey(java.lang.String key) {
            return (Report) super.setKey(key);
          }

          @Override
          public Report setOauthToken(java.lang.String oauthToken) {
            return (Report) super.setOauthToken(oauthToken);
          }

          @Override
          public Report setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (Report) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public Report setQuotaUser(java.lang.String quotaUser) {
            return (Report) super.setQuotaUser(quotaUser);
          }

          @Override
          public Report setUserIp(java.lang.String userIp) {
            return (Report) super.setUserIp(userIp);
          }

          @Override
          public Report set(String parameterName, Object value) {
            return (Report) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the EcomOrder collection.
     *
     * @return the resource collection
     */
    public EcomOrder ecomOrder() {
      return new EcomOrder();
    }

    /**
     * The "ecomOrder" collection of methods.
     */
    public class EcomOrder {

      /**
       * An accessor for creating requests from the Update collection.
       *
       * @return the resource collection
       */
      public Update update() {
        return new Update();
      }

      /**
       * The "update" collection of methods.
       */
      public class Update {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.OrderEcomIdDTO}
         * @return the request
         */
        public User user(OrderEcomIdDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * The path orders its segments as update/ecomorder/get, while the accessor chain reads
           * get, ecomOrder, update.
           */
          private static final String REST_PATH = "user/update/ecomorder/get";

          protected User(OrderEcomIdDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Image collection.
     *
     * @return the resource collection
     */
    public Image image() {
      return new Image();
    }

    /**
     * The "image" collection of methods.
     */
    public class Image {

      /**
       * An accessor for creating requests from the Ocr collection.
       *
       * @return the resource collection
       */
      public Ocr ocr() {
        return new Ocr();
      }

      /**
       * The "ocr" collection of methods.
       */
      public class Ocr {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.ImageIdentifyDTO}
         * @return the request
         */
        public User user(ImageIdentifyDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/image/ocr/get";

          protected User(ImageIdentifyDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Url collection.
       *
       * @return the resource collection
       */
      public Url url() {
        return new Url();
      }

      /**
       * The "url" collection of methods.
       */
      public class Url {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.ImageUrlRequestDTO}
         * @return the request
         */
        public User user(ImageUrlRequestDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/image/url/get";

          protected User(ImageUrlRequestDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Product collection.
     *
     * @return the resource collection
     */
    public Product product() {
      return new Product();
    }

    /**
     * The "product" collection of methods.
     */
    public class Product {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link Buyer#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.ScanProductDTO}
       * @return the request
       */
      public Buyer buyer(ScanProductDTO content) throws java.io.IOException {
        Buyer result = new Buyer(content);
        initialize(result);
        return result;
      }

      public class Buyer extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "buyer/product/get";

        protected Buyer(ScanProductDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public Buyer setAlt(java.lang.String alt) {
          return (Buyer) super.setAlt(alt);
        }

        @Override
        public Buyer setFields(java.lang.String fields) {
          return (Buyer) super.setFields(fields);
        }

        @Override
        public Buyer setKey(java.lang.String key) {
          return (Buyer) super.setKey(key);
        }

        @Override
        public Buyer setOauthToken(java.lang.String oauthToken) {
          return (Buyer) super.setOauthToken(oauthToken);
        }

        @Override
        public Buyer setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (Buyer) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Buyer setQuotaUser(java.lang.String quotaUser) {
          return (Buyer) super.setQuotaUser(quotaUser);
        }

        @Override
        public Buyer setUserIp(java.lang.String userIp) {
          return (Buyer) super.setUserIp(userIp);
        }

        @Override
        public Buyer set(String parameterName, Object value) {
          return (Buyer) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the State collection.
     *
     * @return the resource collection
     */
    public State state() {
      return new State();
    }

    /**
     * The "state" collection of methods.
     */
    public class State {

      /**
       * An accessor for creating requests from the Current collection.
       *
       * @return the resource collection
       */
      public Current current() {
        return new Current();
      }

      /**
       * The "current" collection of methods.
       */
      public class Current {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/state/current/get";

          protected User() {
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public User user() throws java.io.IOException {
        User result = new User();
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/store/get";

        protected User() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Zone collection.
     *
     * @return the resource collection
     */
    public Zone zone() {
      return new Zone();
    }

    /**
     * The "zone" collection of methods.
     */
    public class Zone {

      /**
       * An accessor for creating requests from the Area collection.
       *
       * @return the resource collection
       */
      public Area area() {
        return new Area();
      }

      /**
       * The "area" collection of methods.
       */
      public class Area {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/zone/area/get";

          protected User() {
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the GetList collection.
   *
   * @return the resource collection
   */
  public GetList getList() {
    return new GetList();
  }

  /**
   * The "getList" collection of methods.
   */
  public class GetList {

    /**
     * An accessor for creating requests from the Bank collection.
     *
     * @return the resource collection
     */
    public Bank bank() {
      return new Bank();
    }

    /**
     * The "bank" collection of methods.
     */
    public class Bank {

      /**
       * An accessor for creating requests from the Country collection.
       *
       * @return the resource collection
       */
      public Country country() {
        return new Country();
      }

      /**
       * The "country" collection of methods.
       */
      public class Country {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.StringDTO}
         * @return the request
         */
        public User user(StringDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * The body is a StringDTO, the same type the coupon put takes. The path is the only
           * thing that separates the two.
           */
          private static final String REST_PATH = "user/bank/country/getlist";

          protected User(StringDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Category collection.
     *
     * @return the resource collection
     */
    public Category category() {
      return new Category();
    }

    /**
     * The "category" collection of methods.
     */
    public class Category {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link Admin#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public Admin admin() throws java.io.IOException {
        Admin result = new Admin();
        initialize(result);
        return result;
      }

      public class Admin extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "admin/category/getList";

        protected Admin() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public Admin setAlt(java.lang.String alt) {
          return (Admin) super.setAlt(alt);
        }

        @Override
        public Admin setFields(java.lang.String fields) {
          return (Admin) super.setFields(fields);
        }

        @Override
        public Admin setKey(java.lang.String key) {
          return (Admin) super.setKey(key);
        }

        @Override
        public Admin setOauthToken(java.lang.String oauthToken) {
          return (Admin) super.setOauthToken(oauthToken);
        }

        @Override
        public Admin setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (Admin) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Admin setQuotaUser(java.lang.String quotaUser) {
          return (Admin) super.setQuotaUser(quotaUser);
        }

        @Override
        public Admin setUserIp(java.lang.String userIp) {
          return (Admin) super.setUserIp(userIp);
        }

        @Override
        public Admin set(String parameterName, Object value) {
          return (Admin) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Order collection.
     *
     * @return the resource collection
     */
    public Order order() {
      return new Order();
    }

    /**
     * The "order" collection of methods.
     */
    public class Order {

      /**
       * An accessor for creating requests from the Finish collection.
       *
       * @return the resource collection
       */
      public Finish finish() {
        return new Finish();
      }

      /**
       * The "finish" collection of methods.
       */
      public class Finish {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.ListOrderRequestFinishRetailerDTO}
         * @return the request
         */
        public User user(ListOrderRequestFinishRetailerDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/order/finish/getlist";

          protected User(ListOrderRequestFinishRetailerDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Tracking collection.
       *
       * @return the resource collection
       */
      public Tracking tracking() {
        return new Tracking();
      }

      /**
       * The "tracking" collection of methods.
       */
      public class Tracking {

        /**
         * An accessor for creating requests from the Current collection.
         *
         * @return the resource collection
         */
        public Current current() {
          return new Current();
        }

        /**
         * The "current" collection of methods.
         */
        public class Current {

          /**
           * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
           * parameters, call the {@link User#execute()} method to invoke the remote operation.
           *
           * @param content the {@link com.garlavia.dataCollectorApi.model.ListOrderRequestTrackingRetailerDTO}
           * @return the request
           */
          public User user(ListOrderRequestTrackingRetailerDTO content) throws java.io.IOException {
            User result = new User(content);
            initialize(result);
            return result;
          }

          public class User extends DataCollectorApiRequest<APIResponse> {

            private static final String REST_PATH = "user/order/tracking/current/getlist";

            protected User(ListOrderRequestTrackingRetailerDTO content) {
              super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
            }

            @Override
            public User setAlt(java.lang.String alt) {
              return (User) super.setAlt(alt);
            }

            @Override
            public User setFields(java.lang.String fields) {
              return (User) super.setFields(fields);
            }

            @Override
            public User setKey(java.lang.String key) {
              return (User) super.setKey(key);
            }

            @Override
            public User setOauthToken(java.lang.String oauthToken) {
              return (User) super.setOauthToken(oauthToken);
            }

            @Override
            public User setPrettyPrint(java.lang.Boolean prettyPrint) {
              return (User) super.setPrettyPrint(prettyPrint);
            }

            @Override
            public User setQuotaUser(java.lang.String quotaUser) {
              return (User) super.setQuotaUser(quotaUser);
            }

            @Override
            public User setUserIp(java.lang.String userIp) {
              return (User) super.setUserIp(userIp);
            }

            @Override
            public User set(String parameterName, Object value) {
              return (User) super.set(parameterName, value);
            }
          }

        }
      }
    }

    /**
     * An accessor for creating requests from the Orderlabel collection.
     *
     * @return the resource collection
     */
    public Orderlabel orderlabel() {
      return new Orderlabel();
    }

    /**
     * The "orderlabel" collection of methods.
     */
    public class Orderlabel {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public User user() throws java.io.IOException {
        User result = new User();
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/orderlabel/getList";

        protected User() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Product collection.
     *
     * @return the resource collection
     */
    public Product product() {
      return new Product();
    }

    /**
     * The "product" collection of methods.
     */
    public class Product {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link Inventory#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.PagingRequestDTO}
       * @return the request
       */
      public Inventory inventory(PagingRequestDTO content) throws java.io.IOException {
        Inventory result = new Inventory(content);
        initialize(result);
        return result;
      }

      public class Inventory extends DataCollectorApiRequest<APIResponse> {

        /**
         * This path takes the same PagingRequestDTO as the order schedule list. The two calls
         * differ only in this path.
         */
        private static final String REST_PATH = "inventory/product/getList";

        protected Inventory(PagingRequestDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public Inventory setAlt(java.lang.String alt) {
          return (Inventory) super.setAlt(alt);
        }

        @Override
        public Inventory setFields(java.lang.String fields) {
          return (Inventory) super.setFields(fields);
        }

        @Override
        public Inventory setKey(java.lang.String key) {
          return (Inventory) super.setKey(key);
        }

        @Override
        public Inventory setOauthToken(java.lang.String oauthToken) {
          return (Inventory) super.setOauthToken(oauthToken);
        }

        @Override
        public Inventory setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (Inventory) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Inventory setQuotaUser(java.lang.String quotaUser) {
          return (Inventory) super.setQuotaUser(quotaUser);
        }

        @Override
        public Inventory setUserIp(java.lang.String userIp) {
          return (Inventory) super.setUserIp(userIp);
        }

        @Override
        public Inventory set(String parameterName, Object value) {
          return (Inventory) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Retailer collection.
     *
     * @return the resource collection
     */
    public Retailer retailer() {
      return new Retailer();
    }

    /**
     * The "retailer" collection of methods.
     */
    public class Retailer {

      /**
       * An accessor for creating requests from the Store collection.
       *
       * @return the resource collection
       */
      public Store store() {
        return new Store();
      }

      /**
       * The "store" collection of methods.
       */
      public class Store {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @return the request
         */
        public User user() throws java.io.IOException {
          User result = new User();
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/store/retailer/getList";

          protected User() {
            super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Servicetype collection.
     *
     * @return the resource collection
     */
    public Servicetype servicetype() {
      return new Servicetype();
    }

    /**
     * The "servicetype" collection of methods.
     */
    public class Servicetype {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.RequestServiceTypeUserDTO}
       * @return the request
       */
      public User user(RequestServiceTypeUserDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/servicetype/getList";

        protected User(RequestServiceTypeUserDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the GetListwCache collection.
   *
   * @return the resource collection
   */
  public GetListwCache getListwCache() {
    return new GetListwCache();
  }

  /**
   * The "getListwCache" collection of methods.
   */
  public class GetListwCache {

    /**
     * An accessor for creating requests from the Bank collection.
     *
     * @return the resource collection
     */
    public Bank bank() {
      return new Bank();
    }

    /**
     * The "bank" collection of methods.
     */
    public class Bank {

      /**
       * An accessor for creating requests from the History collection.
       *
       * @return the resource collection
       */
      public History history() {
        return new History();
      }

      /**
       * The "history" collection of methods.
       */
      public class History {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.PaymentHistoryRequestDTO}
         * @return the request
         */
        public User user(PaymentHistoryRequestDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/bank/history/getList";

          protected User(PaymentHistoryRequestDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Order collection.
     *
     * @return the resource collection
     */
    public Order order() {
      return new Order();
    }

    /**
     * The "order" collection of methods.
     */
    public class Order {

      /**
       * An accessor for creating requests from the Bagging collection.
       *
       * @return the resource collection
       */
      public Bagging bagging() {
        return new Bagging();
      }

      /**
       * The "bagging" collection of methods.
       */
      public class Bagging {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.PagingWithCacheRequestDTO}
         * @return the request
         */
        public User user(PagingWithCacheRequestDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * The path segment is "customerbagging", but the accessor is bagging(). Only the path
           * matters to the server.
           */
          private static final String REST_PATH = "user/order/customerbagging/getList";

          protected User(PagingWithCacheRequestDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Schedule collection.
       *
       * @return the resource collection
       */
      public Schedule schedule() {
        return new Schedule();
      }

      /**
       * The "schedule" collection of methods.
       */
      public class Schedule {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.PagingRequestDTO}
         * @return the request
         */
        public User user(PagingRequestDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * This path shares PagingRequestDTO with the inventory product list; the body type alone
           * does not tell the two apart.
           */
          private static final String REST_PATH = "user/order/schedule/getList";

          protected User(PagingRequestDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the Listener collection.
   *
   * @return the resource collection
   */
  public Listener listener() {
    return new Listener();
  }

  /**
   * The "listener" collection of methods.
   */
  public class Listener {

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Signal#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.TransactionSignalDTO}
     * @return the request
     */
    public Signal signal(TransactionSignalDTO content) throws java.io.IOException {
      Signal result = new Signal(content);
      initialize(result);
      return result;
    }

    public class Signal extends DataCollectorApiRequest<APIResponse> {

      /**
       * The path ends in "put" although the accessor chain is listener().signal().
       */
      private static final String REST_PATH = "user/transaction/signal/put";

      protected Signal(TransactionSignalDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Signal setAlt(java.lang.String alt) {
        return (Signal) super.setAlt(alt);
      }

      @Override
      public Signal setFields(java.lang.String fields) {
        return (Signal) super.setFields(fields);
      }

      @Override
      public Signal setKey(java.lang.String key) {
        return (Signal) super.setKey(key);
      }

      @Override
      public Signal setOauthToken(java.lang.String oauthToken) {
        return (Signal) super.setOauthToken(oauthToken);
      }

      @Override
      public Signal setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Signal) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Signal setQuotaUser(java.lang.String quotaUser) {
        return (Signal) super.setQuotaUser(quotaUser);
      }

      @Override
      public Signal setUserIp(java.lang.String userIp) {
        return (Signal) super.setUserIp(userIp);
      }

      @Override
      public Signal set(String parameterName, Object value) {
        return (Signal) super.set(parameterName, value);
      }
    }

  }

  /**
   * An accessor for creating requests from the Login collection.
   *
   * @return the resource collection
   */
  public Login login() {
    return new Login();
  }

  /**
   * The "login" collection of methods.
   */
  public class Login {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Facebook collection.
       *
       * @return the resource collection
       */
      public Facebook facebook() {
        return new Facebook();
      }

      /**
       * The "facebook" collection of methods.
       */
      public class Facebook {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierFBDTO}
         * @return the request
         */
        public User user(CarrierFBDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/facebook/login";

          protected User(CarrierFBDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Google collection.
       *
       * @return the resource collection
       */
      public Google google() {
        return new Google();
      }

      /**
       * The "google" collection of methods.
       */
      public class Google {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierGoogleDTO}
         * @return the request
         */
        public User user(CarrierGoogleDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/google/login";

          protected User(CarrierGoogleDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the Loginwithg collection.
   *
   * @return the resource collection
   */
  public Loginwithg loginwithg() {
    return new Loginwithg();
  }

  /**
   * The "loginwithg" collection of methods.
   */
  public class Loginwithg {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierSignInGoogleDTO}
       * @return the request
       */
      public User user(CarrierSignInGoogleDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/carrier/loginwithg";

        protected User(CarrierSignInGoogleDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Loginwithfb collection.
   *
   * @return the resource collection
   */
  public Loginwithfb loginwithfb() {
    return new Loginwithfb();
  }

  /**
   * The "loginwithfb" collection of methods.
   */
  public class Loginwithfb {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierSignInFBDTO}
       * @return the request
       */
      public User user(CarrierSignInFBDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/carrier/loginwithfb";

        protected User(CarrierSignInFBDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Logout collection.
   *
   * @return the resource collection
   */
  public Logout logout() {
    return new Logout();
  }

  /**
   * The "logout" collection of methods.
   */
  public class Logout {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @return the request
       */
      public User user() throws java.io.IOException {
        User result = new User();
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/carrier/logout";

        protected User() {
          super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the MyEndpoint collection.
   *
   * @return the resource collection
   */
  public MyEndpoint myEndpoint() {
    return new MyEndpoint();
  }

  /**
   * The "myEndpoint" collection of methods.
   */
  public class MyEndpoint {

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Test#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.ConfigDayDTO}
     * @return the request
     */
    public Test test(ConfigDayDTO content) throws java.io.IOException {
      Test result = new Test(content);
      initialize(result);
      return result;
    }

    public class Test extends DataCollectorApiRequest<APIResponse> {

      /**
       * The body is a ConfigDayDTO, and the path uses the "dataCollectorApi/v1/..." scheme rather
       * than the resource-style paths.
       */
      private static final String REST_PATH = "dataCollectorApi/v1/test";

      protected Test(ConfigDayDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Test setAlt(java.lang.String alt) {
        return (Test) super.setAlt(alt);
      }

      @Override
      public Test setFields(java.lang.String fields) {
        return (Test) super.setFields(fields);
      }

      @Override
      public Test setKey(java.lang.String key) {
        return (Test) super.setKey(key);
      }

      @Override
      public Test setOauthToken(java.lang.String oauthToken) {
        return (Test) super.setOauthToken(oauthToken);
      }

      @Override
      public Test setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Test) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Test setQuotaUser(java.lang.String quotaUser) {
        return (Test) super.setQuotaUser(quotaUser);
      }

      @Override
      public Test setUserIp(java.lang.String userIp) {
        return (Test) super.setUserIp(userIp);
      }

      @Override
      public Test set(String parameterName, Object value) {
        return (Test) super.set(parameterName, value);
      }
    }

  }

  /**
   * An accessor for creating requests from the Overwritterfborg collection.
   *
   * @return the resource collection
   */
  public Overwritterfborg overwritterfborg() {
    return new Overwritterfborg();
  }

  /**
   * The "overwritterfborg" collection of methods.
   */
  public class Overwritterfborg {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.OverwrittenDTO}
       * @return the request
       */
      public User user(OverwrittenDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * The path reads "overwrittenfborg", while the collection class is named Overwritterfborg.
         * The string here is what the server receives.
         */
        private static final String REST_PATH = "user/carrier/overwrittenfborg";

        protected User(OverwrittenDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Push collection.
   *
   * @return the resource collection
   */
  public Push push() {
    return new Push();
  }

  /**
   * The "push" collection of methods.
   */
  public class Push {

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Checkbuyercode#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.BuyerCheckCodeDTO}
     * @return the request
     */
    public Checkbuyercode checkbuyercode(BuyerCheckCodeDTO content) throws java.io.IOException {
      Checkbuyercode result = new Checkbuyercode(content);
      initialize(result);
      return result;
    }

    public class Checkbuyercode extends DataCollectorApiRequest<APIResponse> {

      /**
       * The methods grouped under Push map to unrelated paths (buyer code check, app run check,
       * feedback, reports, login, registration and others). The collection name says nothing about
       * the endpoint.
       */
      private static final String REST_PATH = "user/buyer/code/check";

      protected Checkbuyercode(BuyerCheckCodeDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Checkbuyercode setAlt(java.lang.String alt) {
        return (Checkbuyercode) super.setAlt(alt);
      }

      @Override
      public Checkbuyercode setFields(java.lang.String fields) {
        return (Checkbuyercode) super.setFields(fields);
      }

      @Override
      public Checkbuyercode setKey(java.lang.String key) {
        return (Checkbuyercode) super.setKey(key);
      }

      @Override
      public Checkbuyercode setOauthToken(java.lang.String oauthToken) {
        return (Checkbuyercode) super.setOauthToken(oauthToken);
      }

      @Override
      public Checkbuyercode setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Checkbuyercode) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Checkbuyercode setQuotaUser(java.lang.String quotaUser) {
        return (Checkbuyercode) super.setQuotaUser(quotaUser);
      }

      @Override
      public Checkbuyercode setUserIp(java.lang.String userIp) {
        return (Checkbuyercode) super.setUserIp(userIp);
      }

      @Override
      public Checkbuyercode set(String parameterName, Object value) {
        return (Checkbuyercode) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Checkfirstrun#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.ReFirstRunDTO}
     * @return the request
     */
    public Checkfirstrun checkfirstrun(ReFirstRunDTO content) throws java.io.IOException {
      Checkfirstrun result = new Checkfirstrun(content);
      initialize(result);
      return result;
    }

    public class Checkfirstrun extends DataCollectorApiRequest<APIResponse> {

      /**
       * Checkfirstrun posts a ReFirstRunDTO to user/app/run/check. Userfirstrun posts a YCAppDTO
       * to user/app/first/run. The two paths are distinct.
       */
      private static final String REST_PATH = "user/app/run/check";

      protected Checkfirstrun(ReFirstRunDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Checkfirstrun setAlt(java.lang.String alt) {
        return (Checkfirstrun) super.setAlt(alt);
      }

      @Override
      public Checkfirstrun setFields(java.lang.String fields) {
        return (Checkfirstrun) super.setFields(fields);
      }

      @Override
      public Checkfirstrun setKey(java.lang.String key) {
        return (Checkfirstrun) super.setKey(key);
      }

      @Override
      public Checkfirstrun setOauthToken(java.lang.String oauthToken) {
        return (Checkfirstrun) super.setOauthToken(oauthToken);
      }

      @Override
      public Checkfirstrun setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Checkfirstrun) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Checkfirstrun setQuotaUser(java.lang.String quotaUser) {
        return (Checkfirstrun) super.setQuotaUser(quotaUser);
      }

      @Override
      public Checkfirstrun setUserIp(java.lang.String userIp) {
        return (Checkfirstrun) super.setUserIp(userIp);
      }

      @Override
      public Checkfirstrun set(String parameterName, Object value) {
        return (Checkfirstrun) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Feedbackbuyer#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.FeedBackBuyerDTO}
     * @return the request
     */
    public Feedbackbuyer feedbackbuyer(FeedBackBuyerDTO content) throws java.io.IOException {
      Feedbackbuyer result = new Feedbackbuyer(content);
      initialize(result);
      return result;
    }

    public class Feedbackbuyer extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/buyer/feedback/put";

      protected Feedbackbuyer(FeedBackBuyerDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Feedbackbuyer setAlt(java.lang.String alt) {
        return (Feedbackbuyer) super.setAlt(alt);
      }

      @Override
      public Feedbackbuyer setFields(java.lang.String fields) {
        return (Feedbackbuyer) super.setFields(fields);
      }

      @Override
      public Feedbackbuyer setKey(java.lang.String key) {
        return (Feedbackbuyer) super.setKey(key);
      }

      @Override
      public Feedbackbuyer setOauthToken(java.lang.String oauthToken) {
        return (Feedbackbuyer) super.setOauthToken(oauthToken);
      }

      @Override
      public Feedbackbuyer setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Feedbackbuyer) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Feedbackbuyer setQuotaUser(java.lang.String quotaUser) {
        return (Feedbackbuyer) super.setQuotaUser(quotaUser);
      }

      @Override
      public Feedbackbuyer setUserIp(java.lang.String userIp) {
        return (Feedbackbuyer) super.setUserIp(userIp);
      }

      @Override
      public Feedbackbuyer set(String parameterName, Object value) {
        return (Feedbackbuyer) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getcountrycity#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public Getcountrycity getcountrycity() throws java.io.IOException {
      Getcountrycity result = new Getcountrycity();
      initialize(result);
      return result;
    }

    public class Getcountrycity extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/country/city/get";

      protected Getcountrycity() {
        super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
      }

      @Override
      public Getcountrycity setAlt(java.lang.String alt) {
        return (Getcountrycity) super.setAlt(alt);
      }

      @Override
      public Getcountrycity setFields(java.lang.String fields) {
        return (Getcountrycity) super.setFields(fields);
      }

      @Override
      public Getcountrycity setKey(java.lang.String key) {
        return (Getcountrycity) super.setKey(key);
      }

      @Override
      public Getcountrycity setOauthToken(java.lang.String oauthToken) {
        return (Getcountrycity) super.setOauthToken(oauthToken);
      }

      @Override
      public Getcountrycity setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getcountrycity) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getcountrycity setQuotaUser(java.lang.String quotaUser) {
        return (Getcountrycity) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getcountrycity setUserIp(java.lang.String userIp) {
        return (Getcountrycity) super.setUserIp(userIp);
      }

      @Override
      public Getcountrycity set(String parameterName, Object value) {
        return (Getcountrycity) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getinfographic#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.InfoGraphDTO}
     * @return the request
     */
    public Getinfographic getinfographic(InfoGraphDTO content) throws java.io.IOException {
      Getinfographic result = new Getinfographic(content);
      initialize(result);
      return result;
    }

    public class Getinfographic extends DataCollectorApiRequest<APIResponse> {

      /**
       * This takes the same InfoGraphDTO as report/carrier/infographic/get but posts to the
       * company report path.
       */
      private static final String REST_PATH = "report/company/infographic/get";

      protected Getinfographic(InfoGraphDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Getinfographic setAlt(java.lang.String alt) {
        return (Getinfographic) super.setAlt(alt);
      }

      @Override
      public Getinfographic setFields(java.lang.String fields) {
        return (Getinfographic) super.setFields(fields);
      }

      @Override
      public Getinfographic setKey(java.lang.String key) {
        return (Getinfographic) super.setKey(key);
      }

      @Override
      public Getinfographic setOauthToken(java.lang.String oauthToken) {
        return (Getinfographic) super.setOauthToken(oauthToken);
      }

      @Override
      public Getinfographic setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getinfographic) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getinfographic setQuotaUser(java.lang.String quotaUser) {
        return (Getinfographic) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getinfographic setUserIp(java.lang.String userIp) {
        return (Getinfographic) super.setUserIp(userIp);
      }

      @Override
      public Getinfographic set(String parameterName, Object value) {
        return (Getinfographic) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getlistbuyerorders#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.BuyerCarrierIdDTO}
     * @return the request
     */
    public Getlistbuyerorders getlistbuyerorders(BuyerCarrierIdDTO content) throws java.io.IOException {
      Getlistbuyerorders result = new Getlistbuyerorders(content);
      initialize(result);
      return result;
    }

    public class Getlistbuyerorders extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/buyer/order/getList";

      protected Getlistbuyerorders(BuyerCarrierIdDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Getlistbuyerorders setAlt(java.lang.String alt) {
        return (Getlistbuyerorders) super.setAlt(alt);
      }

      @Override
      public Getlistbuyerorders setFields(java.lang.String fields) {
        return (Getlistbuyerorders) super.setFields(fields);
      }

      @Override
      public Getlistbuyerorders setKey(java.lang.String key) {
        return (Getlistbuyerorders) super.setKey(key);
      }

      @Override
      public Getlistbuyerorders setOauthToken(java.lang.String oauthToken) {
        return (Getlistbuyerorders) super.setOauthToken(oauthToken);
      }

      @Override
      public Getlistbuyerorders setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getlistbuyerorders) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getlistbuyerorders setQuotaUser(java.lang.String quotaUser) {
        return (Getlistbuyerorders) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getlistbuyerorders setUserIp(java.lang.String userIp) {
        return (Getlistbuyerorders) super.setUserIp(userIp);
      }

      @Override
      public Getlistbuyerorders set(String parameterName, Object value) {
        return (Getlistbuyerorders) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getlocationcarriernearstore#execute()} method to invoke the remote
     * operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.UserLocationDTO}
     * @return the request
     */
    public Getlocationcarriernearstore getlocationcarriernearstore(UserLocationDTO content) throws java.io.IOException {
      Getlocationcarriernearstore result = new Getlocationcarriernearstore(content);
      initialize(result);
      return result;
    }

    public class Getlocationcarriernearstore extends DataCollectorApiRequest<APIResponse> {

      /**
       * This path and the one in Userlocation both take a UserLocationDTO. This one lists carriers
       * near a store (getList); Userlocation posts to location/put.
       */
      private static final String REST_PATH = "user/carrier/location/getList";

      protected Getlocationcarriernearstore(UserLocationDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Getlocationcarriernearstore setAlt(java.lang.String alt) {
        return (Getlocationcarriernearstore) super.setAlt(alt);
      }

      @Override
      public Getlocationcarriernearstore setFields(java.lang.String fields) {
        return (Getlocationcarriernearstore) super.setFields(fields);
      }

      @Override
      public Getlocationcarriernearstore setKey(java.lang.String key) {
        return (Getlocationcarriernearstore) super.setKey(key);
      }

      @Override
      public Getlocationcarriernearstore setOauthToken(java.lang.String oauthToken) {
        return (Getlocationcarriernearstore) super.setOauthToken(oauthToken);
      }

      @Override
      public Getlocationcarriernearstore setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getlocationcarriernearstore) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getlocationcarriernearstore setQuotaUser(java.lang.String quotaUser) {
        return (Getlocationcarriernearstore) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getlocationcarriernearstore setUserIp(java.lang.String userIp) {
        return (Getlocationcarriernearstore) super.setUserIp(userIp);
      }

      @Override
      public Getlocationcarriernearstore set(String parameterName, Object value) {
        return (Getlocationcarriernearstore) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getlocationstoretakeorder#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierResultDTO}
     * @return the request
     */
    public Getlocationstoretakeorder getlocationstoretakeorder(CarrierResultDTO content) throws java.io.IOException {
      Getlocationstoretakeorder result = new Getlocationstoretakeorder(content);
      initialize(result);
      return result;
    }

    public class Getlocationstoretakeorder extends DataCollectorApiRequest<APIResponse> {

      /**
       * The body here is a CarrierResultDTO, and the path ends in location/get, not getList.
       */
      private static final String REST_PATH = "user/carrier/location/get";

      protected Getlocationstoretakeorder(CarrierResultDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Getlocationstoretakeorder setAlt(java.lang.String alt) {
        return (Getlocationstoretakeorder) super.setAlt(alt);
      }

      @Override
      public Getlocationstoretakeorder setFields(java.lang.String fields) {
        return (Getlocationstoretakeorder) super.setFields(fields);
      }

      @Override
      public Getlocationstoretakeorder setKey(java.lang.String key) {
        return (Getlocationstoretakeorder) super.setKey(key);
      }

      @Override
      public Getlocationstoretakeorder setOauthToken(java.lang.String oauthToken) {
        return (Getlocationstoretakeorder) super.setOauthToken(oauthToken);
      }

      @Override
      public Getlocationstoretakeorder setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getlocationstoretakeorder) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getlocationstoretakeorder setQuotaUser(java.lang.String quotaUser) {
        return (Getlocationstoretakeorder) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getlocationstoretakeorder setUserIp(java.lang.String userIp) {
        return (Getlocationstoretakeorder) super.setUserIp(userIp);
      }

      @Override
      public Getlocationstoretakeorder set(String parameterName, Object value) {
        return (Getlocationstoretakeorder) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getorderstorechecked#execute()} method to invoke the remote operation.
     *
     * @return the request
     */
    public Getorderstorechecked getorderstorechecked() throws java.io.IOException {
      Getorderstorechecked result = new Getorderstorechecked();
      initialize(result);
      return result;
    }

    public class Getorderstorechecked extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/order/checked/getList";

      protected Getorderstorechecked() {
        super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
      }

      @Override
      public Getorderstorechecked setAlt(java.lang.String alt) {
        return (Getorderstorechecked) super.setAlt(alt);
      }

      @Override
      public Getorderstorechecked setFields(java.lang.String fields) {
        return (Getorderstorechecked) super.setFields(fields);
      }

      @Override
      public Getorderstorechecked setKey(java.lang.String key) {
        return (Getorderstorechecked) super.setKey(key);
      }

      @Override
      public Getorderstorechecked setOauthToken(java.lang.String oauthToken) {
        return (Getorderstorechecked) super.setOauthToken(oauthToken);
      }

      @Override
      public Getorderstorechecked setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getorderstorechecked) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getorderstorechecked setQuotaUser(java.lang.String quotaUser) {
        return (Getorderstorechecked) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getorderstorechecked setUserIp(java.lang.String userIp) {
        return (Getorderstorechecked) super.setUserIp(userIp);
      }

      @Override
      public Getorderstorechecked set(String parameterName, Object value) {
        return (Getorderstorechecked) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Getorderstorecheckedgroupnearstore#execute()} method to invoke the remote
     * operation.
     *
     * @return the request
     */
    public Getorderstorecheckedgroupnearstore getorderstorecheckedgroupnearstore() throws java.io.IOException {
      Getorderstorecheckedgroupnearstore result = new Getorderstorecheckedgroupnearstore();
      initialize(result);
      return result;
    }

    public class Getorderstorecheckedgroupnearstore extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/order/group/getList";

      protected Getorderstorecheckedgroupnearstore() {
        super(DataCollectorApi.this, "POST", REST_PATH, null, APIResponse.class);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setAlt(java.lang.String alt) {
        return (Getorderstorecheckedgroupnearstore) super.setAlt(alt);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setFields(java.lang.String fields) {
        return (Getorderstorecheckedgroupnearstore) super.setFields(fields);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setKey(java.lang.String key) {
        return (Getorderstorecheckedgroupnearstore) super.setKey(key);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setOauthToken(java.lang.String oauthToken) {
        return (Getorderstorecheckedgroupnearstore) super.setOauthToken(oauthToken);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Getorderstorecheckedgroupnearstore) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setQuotaUser(java.lang.String quotaUser) {
        return (Getorderstorecheckedgroupnearstore) super.setQuotaUser(quotaUser);
      }

      @Override
      public Getorderstorecheckedgroupnearstore setUserIp(java.lang.String userIp) {
        return (Getorderstorecheckedgroupnearstore) super.setUserIp(userIp);
      }

      @Override
      public Getorderstorecheckedgroupnearstore set(String parameterName, Object value) {
        return (Getorderstorecheckedgroupnearstore) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Loginuser#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierSignInDTO}
     * @return the request
     */
    public Loginuser loginuser(CarrierSignInDTO content) throws java.io.IOException {
      Loginuser result = new Loginuser(content);
      initialize(result);
      return result;
    }

    public class Loginuser extends DataCollectorApiRequest<APIResponse> {

      /**
       * This is the plain carrier login. The Google and Facebook variants post to separate paths
       * with their own DTO types.
       */
      private static final String REST_PATH = "user/carrier/login";

      protected Loginuser(CarrierSignInDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Loginuser setAlt(java.lang.String alt) {
        return (Loginuser) super.setAlt(alt);
      }

      @Override
      public Loginuser setFields(java.lang.String fields) {
        return (Loginuser) super.setFields(fields);
      }

      @Override
      public Loginuser setKey(java.lang.String key) {
        return (Loginuser) super.setKey(key);
      }

      @Override
      public Loginuser setOauthToken(java.lang.String oauthToken) {
        return (Loginuser) super.setOauthToken(oauthToken);
      }

      @Override
      public Loginuser setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Loginuser) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Loginuser setQuotaUser(java.lang.String quotaUser) {
        return (Loginuser) super.setQuotaUser(quotaUser);
      }

      @Override
      public Loginuser setUserIp(java.lang.String userIp) {
        return (Loginuser) super.setUserIp(userIp);
      }

      @Override
      public Loginuser set(String parameterName, Object value) {
        return (Loginuser) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Registration#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.RegistrationDTO}
     * @return the request
     */
    public Registration registration(RegistrationDTO content) throws java.io.IOException {
      Registration result = new Registration(content);
      initialize(result);
      return result;
    }

    public class Registration extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/registration/put";

      protected Registration(RegistrationDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Registration setAlt(java.lang.String alt) {
        return (Registration) super.setAlt(alt);
      }

      @Override
      public Registration setFields(java.lang.String fields) {
        return (Registration) super.setFields(fields);
      }

      @Override
      public Registration setKey(java.lang.String key) {
        return (Registration) super.setKey(key);
      }

      @Override
      public Registration setOauthToken(java.lang.String oauthToken) {
        return (Registration) super.setOauthToken(oauthToken);
      }

      @Override
      public Registration setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Registration) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Registration setQuotaUser(java.lang.String quotaUser) {
        return (Registration) super.setQuotaUser(quotaUser);
      }

      @Override
      public Registration setUserIp(java.lang.String userIp) {
        return (Registration) super.setUserIp(userIp);
      }

      @Override
      public Registration set(String parameterName, Object value) {
        return (Registration) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Reportcompanybasic#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO}
     * @return the request
     */
    public Reportcompanybasic reportcompanybasic(InfoGraphBasicDTO content) throws java.io.IOException {
      Reportcompanybasic result = new Reportcompanybasic(content);
      initialize(result);
      return result;
    }

    public class Reportcompanybasic extends DataCollectorApiRequest<APIResponse> {

      /**
       * This takes the same InfoGraphBasicDTO as report/carrier/basic/get but targets the company
       * path.
       */
      private static final String REST_PATH = "report/company/basic/get";

      protected Reportcompanybasic(InfoGraphBasicDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Reportcompanybasic setAlt(java.lang.String alt) {
        return (Reportcompanybasic) super.setAlt(alt);
      }

      @Override
      public Reportcompanybasic setFields(java.lang.String fields) {
        return (Reportcompanybasic) super.setFields(fields);
      }

      @Override
      public Reportcompanybasic setKey(java.lang.String key) {
        return (Reportcompanybasic) super.setKey(key);
      }

      @Override
      public Reportcompanybasic setOauthToken(java.lang.String oauthToken) {
        return (Reportcompanybasic) super.setOauthToken(oauthToken);
      }

      @Override
      public Reportcompanybasic setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Reportcompanybasic) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Reportcompanybasic setQuotaUser(java.lang.String quotaUser) {
        return (Reportcompanybasic) super.setQuotaUser(quotaUser);
      }

      @Override
      public Reportcompanybasic setUserIp(java.lang.String userIp) {
        return (Reportcompanybasic) super.setUserIp(userIp);
      }

      @Override
      public Reportcompanybasic set(String parameterName, Object value) {
        return (Reportcompanybasic) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Searchablebag#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.SearchableDTO}
     * @return the request
     */
    public Searchablebag searchablebag(SearchableDTO content) throws java.io.IOException {
      Searchablebag result = new Searchablebag(content);
      initialize(result);
      return result;
    }

    public class Searchablebag extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/order/search";

      protected Searchablebag(SearchableDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Searchablebag setAlt(java.lang.String alt) {
        return (Searchablebag) super.setAlt(alt);
      }

      @Override
      public Searchablebag setFields(java.lang.String fields) {
        return (Searchablebag) super.setFields(fields);
      }

      @Override
      public Searchablebag setKey(java.lang.String key) {
        return (Searchablebag) super.setKey(key);
      }

      @Override
      public Searchablebag setOauthToken(java.lang.String oauthToken) {
        return (Searchablebag) super.setOauthToken(oauthToken);
      }

      @Override
      public Searchablebag setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Searchablebag) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Searchablebag setQuotaUser(java.lang.String quotaUser) {
        return (Searchablebag) super.setQuotaUser(quotaUser);
      }

      @Override
      public Searchablebag setUserIp(java.lang.String userIp) {
        return (Searchablebag) super.setUserIp(userIp);
      }

      @Override
      public Searchablebag set(String parameterName, Object value) {
        return (Searchablebag) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Storecheckcode#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.StoreCheckCodeDTO}
     * @return the request
     */
    public Storecheckcode storecheckcode(StoreCheckCodeDTO content) throws java.io.IOException {
      Storecheckcode result = new Storecheckcode(content);
      initialize(result);
      return result;
    }

    public class Storecheckcode extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/carrier/code/check";

      protected Storecheckcode(StoreCheckCodeDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Storecheckcode setAlt(java.lang.String alt) {
        return (Storecheckcode) super.setAlt(alt);
      }

      @Override
      public Storecheckcode setFields(java.lang.String fields) {
        return (Storecheckcode) super.setFields(fields);
      }

      @Override
      public Storecheckcode setKey(java.lang.String key) {
        return (Storecheckcode) super.setKey(key);
      }

      @Override
      public Storecheckcode setOauthToken(java.lang.String oauthToken) {
        return (Storecheckcode) super.setOauthToken(oauthToken);
      }

      @Override
      public Storecheckcode setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Storecheckcode) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Storecheckcode setQuotaUser(java.lang.String quotaUser) {
        return (Storecheckcode) super.setQuotaUser(quotaUser);
      }

      @Override
      public Storecheckcode setUserIp(java.lang.String userIp) {
        return (Storecheckcode) super.setUserIp(userIp);
      }

      @Override
      public Storecheckcode set(String parameterName, Object value) {
        return (Storecheckcode) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link UpdatecarrierBI#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierBIDTO}
     * @return the request
     */
    public UpdatecarrierBI updatecarrierBI(CarrierBIDTO content) throws java.io.IOException {
      UpdatecarrierBI result = new UpdatecarrierBI(content);
      initialize(result);
      return result;
    }

    public class UpdatecarrierBI extends DataCollectorApiRequest<APIResponse> {

      /**
       * The class name ends in BI, and the path ends in banking/update.
       */
      private static final String REST_PATH = "user/carrier/banking/update";

      protected UpdatecarrierBI(CarrierBIDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public UpdatecarrierBI setAlt(java.lang.String alt) {
        return (UpdatecarrierBI) super.setAlt(alt);
      }

      @Override
      public UpdatecarrierBI setFields(java.lang.String fields) {
        return (UpdatecarrierBI) super.setFields(fields);
      }

      @Override
      public UpdatecarrierBI setKey(java.lang.String key) {
        return (UpdatecarrierBI) super.setKey(key);
      }

      @Override
      public UpdatecarrierBI setOauthToken(java.lang.String oauthToken) {
        return (UpdatecarrierBI) super.setOauthToken(oauthToken);
      }

      @Override
      public UpdatecarrierBI setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (UpdatecarrierBI) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public UpdatecarrierBI setQuotaUser(java.lang.String quotaUser) {
        return (UpdatecarrierBI) super.setQuotaUser(quotaUser);
      }

      @Override
      public UpdatecarrierBI setUserIp(java.lang.String userIp) {
        return (UpdatecarrierBI) super.setUserIp(userIp);
      }

      @Override
      public UpdatecarrierBI set(String parameterName, Object value) {
        return (UpdatecarrierBI) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link UpdatecarrierPI#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierPIDTO}
     * @return the request
     */
    public UpdatecarrierPI updatecarrierPI(CarrierPIDTO content) throws java.io.IOException {
      UpdatecarrierPI result = new UpdatecarrierPI(content);
      initialize(result);
      return result;
    }

    public class UpdatecarrierPI extends DataCollectorApiRequest<APIResponse> {

      /**
       * The class name ends in PI, and the path ends in basic/put.
       */
      private static final String REST_PATH = "user/carrier/basic/put";

      protected UpdatecarrierPI(CarrierPIDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public UpdatecarrierPI setAlt(java.lang.String alt) {
        return (UpdatecarrierPI) super.setAlt(alt);
      }

      @Override
      public UpdatecarrierPI setFields(java.lang.String fields) {
        return (UpdatecarrierPI) super.setFields(fields);
      }

      @Override
      public UpdatecarrierPI setKey(java.lang.String key) {
        return (UpdatecarrierPI) super.setKey(key);
      }

      @Override
      public UpdatecarrierPI setOauthToken(java.lang.String oauthToken) {
        return (UpdatecarrierPI) super.setOauthToken(oauthToken);
      }

      @Override
      public UpdatecarrierPI setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (UpdatecarrierPI) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public UpdatecarrierPI setQuotaUser(java.lang.String quotaUser) {
        return (UpdatecarrierPI) super.setQuotaUser(quotaUser);
      }

      @Override
      public UpdatecarrierPI setUserIp(java.lang.String userIp) {
        return (UpdatecarrierPI) super.setUserIp(userIp);
      }

      @Override
      public UpdatecarrierPI set(String parameterName, Object value) {
        return (UpdatecarrierPI) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Userfirstrun#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.YCAppDTO}
     * @return the request
     */
    public Userfirstrun userfirstrun(YCAppDTO content) throws java.io.IOException {
      Userfirstrun result = new Userfirstrun(content);
      initialize(result);
      return result;
    }

    public class Userfirstrun extends DataCollectorApiRequest<APIResponse> {

      private static final String REST_PATH = "user/app/first/run";

      protected Userfirstrun(YCAppDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Userfirstrun setAlt(java.lang.String alt) {
        return (Userfirstrun) super.setAlt(alt);
      }

      @Override
      public Userfirstrun setFields(java.lang.String fields) {
        return (Userfirstrun) super.setFields(fields);
      }

      @Override
      public Userfirstrun setKey(java.lang.String key) {
        return (Userfirstrun) super.setKey(key);
      }

      @Override
      public Userfirstrun setOauthToken(java.lang.String oauthToken) {
        return (Userfirstrun) super.setOauthToken(oauthToken);
      }

      @Override
      public Userfirstrun setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Userfirstrun) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Userfirstrun setQuotaUser(java.lang.String quotaUser) {
        return (Userfirstrun) super.setQuotaUser(quotaUser);
      }

      @Override
      public Userfirstrun setUserIp(java.lang.String userIp) {
        return (Userfirstrun) super.setUserIp(userIp);
      }

      @Override
      public Userfirstrun set(String parameterName, Object value) {
        return (Userfirstrun) super.set(parameterName, value);
      }
    }

    /**
     * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
     * parameters, call the {@link Userlocation#execute()} method to invoke the remote operation.
     *
     * @param content the {@link com.garlavia.dataCollectorApi.model.UserLocationDTO}
     * @return the request
     */
    public Userlocation userlocation(UserLocationDTO content) throws java.io.IOException {
      Userlocation result = new Userlocation(content);
      initialize(result);
      return result;
    }

    public class Userlocation extends DataCollectorApiRequest<APIResponse> {

      /**
       * This path and Getlocationcarriernearstore share UserLocationDTO. This one sends the
       * location through a put path.
       */
      private static final String REST_PATH = "user/carrier/location/put";

      protected Userlocation(UserLocationDTO content) {
        super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
      }

      @Override
      public Userlocation setAlt(java.lang.String alt) {
        return (Userlocation) super.setAlt(alt);
      }

      @Override
      public Userlocation setFields(java.lang.String fields) {
        return (Userlocation) super.setFields(fields);
      }

      @Override
      public Userlocation setKey(java.lang.String key) {
        return (Userlocation) super.setKey(key);
      }

      @Override
      public Userlocation setOauthToken(java.lang.String oauthToken) {
        return (Userlocation) super.setOauthToken(oauthToken);
      }

      @Override
      public Userlocation setPrettyPrint(java.lang.Boolean prettyPrint) {
        return (Userlocation) super.setPrettyPrint(prettyPrint);
      }

      @Override
      public Userlocation setQuotaUser(java.lang.String quotaUser) {
        return (Userlocation) super.setQuotaUser(quotaUser);
      }

      @Override
      public Userlocation setUserIp(java.lang.String userIp) {
        return (Userlocation) super.setUserIp(userIp);
      }

      @Override
      public Userlocation set(String parameterName, Object value) {
        return (Userlocation) super.set(parameterName, value);
      }
    }

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link Config#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierConfigDTO}
       * @return the request
       */
      public Config config(CarrierConfigDTO content) throws java.io.IOException {
        Config result = new Config(content);
        initialize(result);
        return result;
      }

      public class Config extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/carrier/config/put";

        protected Config(CarrierConfigDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public Config setAlt(java.lang.String alt) {
          return (Config) super.setAlt(alt);
        }

        @Override
        public Config setFields(java.lang.String fields) {
          return (Config) super.setFields(fields);
        }

        @Override
        public Config setKey(java.lang.String key) {
          return (Config) super.setKey(key);
        }

        @Override
        public Config setOauthToken(java.lang.String oauthToken) {
          return (Config) super.setOauthToken(oauthToken);
        }

        @Override
        public Config setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (Config) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Config setQuotaUser(java.lang.String quotaUser) {
          return (Config) super.setQuotaUser(quotaUser);
        }

        @Override
        public Config setUserIp(java.lang.String userIp) {
          return (Config) super.setUserIp(userIp);
        }

        @Override
        public Config set(String parameterName, Object value) {
          return (Config) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Put collection.
   *
   * @return the resource collection
   */
  public Put put() {
    return new Put();
  }

  /**
   * The "put" collection of methods.
   */
  public class Put {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Activation collection.
       *
       * @return the resource collection
       */
      public Activation activation() {
        return new Activation();
      }

      /**
       * The "activation" collection of methods.
       */
      public class Activation {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierActivationDTO}
         * @return the request
         */
        public User user(CarrierActivationDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/activation/put";

          protected User(CarrierActivationDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Online collection.
       *
       * @return the resource collection
       */
      public Online online() {
        return new Online();
      }

      /**
       * The "online" collection of methods.
       */
      public class Online {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.OnlineStatusDTO}
         * @return the request
         */
        public User user(OnlineStatusDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/online/put";

          protected User(OnlineStatusDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Password collection.
       *
       * @return the resource collection
       */
      public Password password() {
        return new Password();
      }

      /**
       * The "password" collection of methods.
       */
      public class Password {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierChangePassDTO}
         * @return the request
         */
        public User user(CarrierChangePassDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/password/put";

          protected User(CarrierChangePassDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Phone collection.
       *
       * @return the resource collection
       */
      public Phone phone() {
        return new Phone();
      }

      /**
       * The "phone" collection of methods.
       */
      public class Phone {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierPhoneDTO}
         * @return the request
         */
        public User user(CarrierPhoneDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/phone/put";

          protected User(CarrierPhoneDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Signup collection.
       *
       * @return the resource collection
       */
      public Signup signup() {
        return new Signup();
      }

      /**
       * The "signup" collection of methods.
       */
      public class Signup {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierWaitActivationDTO}
         * @return the request
         */
        public User user(CarrierWaitActivationDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/signup/put";

          protected User(CarrierWaitActivationDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Verify collection.
       *
       * @return the resource collection
       */
      public Verify verify() {
        return new Verify();
      }

      /**
       * The "verify" collection of methods.
       */
      public class Verify {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.VerifyRequestDTO}
         * @return the request
         */
        public User user(VerifyRequestDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/verify/put";

          protected User(VerifyRequestDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Wallet collection.
       *
       * @return the resource collection
       */
      public Wallet wallet() {
        return new Wallet();
      }

      /**
       * The "wallet" collection of methods.
       */
      public class Wallet {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierWalletDTO}
         * @return the request
         */
        public User user(CarrierWalletDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          /**
           * This path uses the "dataCollectorApi/v1/..." scheme and is sent exactly as spelled
           * here.
           */
          private static final String REST_PATH = "dataCollectorApi/v1/pustCarrierWalletPIN";

          protected User(CarrierWalletDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Coupon collection.
     *
     * @return the resource collection
     */
    public Coupon coupon() {
      return new Coupon();
    }

    /**
     * The "coupon" collection of methods.
     */
    public class Coupon {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.StringDTO}
       * @return the request
       */
      public User user(StringDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * The body is a StringDTO, as in the bank country list. Only the path differs.
         */
        private static final String REST_PATH = "user/coupon/put";

        protected User(StringDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the DefaultApp collection.
     *
     * @return the resource collection
     */
    public DefaultApp defaultApp() {
      return new DefaultApp();
    }

    /**
     * The "defaultApp" collection of methods.
     */
    public class DefaultApp {

      /**
       * An accessor for creating requests from the Carrier collection.
       *
       * @return the resource collection
       */
      public Carrier carrier() {
        return new Carrier();
      }

      /**
       * The "carrier" collection of methods.
       */
      public class Carrier {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.DefaultAppDTO}
         * @return the request
         */
        public User user(DefaultAppDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/defaultapp/put";

          protected User(DefaultAppDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Order collection.
     *
     * @return the resource collection
     */
    public Order order() {
      return new Order();
    }

    /**
     * The "order" collection of methods.
     */
    public class Order {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link Buyer#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.BuyerOrderDTO}
       * @return the request
       */
      public Buyer buyer(BuyerOrderDTO content) throws java.io.IOException {
        Buyer result = new Buyer(content);
        initialize(result);
        return result;
      }

      public class Buyer extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "buyer/order/put";

        protected Buyer(BuyerOrderDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public Buyer setAlt(java.lang.String alt) {
          return (Buyer) super.setAlt(alt);
        }

        @Override
        public Buyer setFields(java.lang.String fields) {
          return (Buyer) super.setFields(fields);
        }

        @Override
        public Buyer setKey(java.lang.String key) {
          return (Buyer) super.setKey(key);
        }

        @Override
        public Buyer setOauthToken(java.lang.String oauthToken) {
          return (Buyer) super.setOauthToken(oauthToken);
        }

        @Override
        public Buyer setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (Buyer) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Buyer setQuotaUser(java.lang.String quotaUser) {
          return (Buyer) super.setQuotaUser(quotaUser);
        }

        @Override
        public Buyer setUserIp(java.lang.String userIp) {
          return (Buyer) super.setUserIp(userIp);
        }

        @Override
        public Buyer set(String parameterName, Object value) {
          return (Buyer) super.set(parameterName, value);
        }
      }

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.OrderUserDTO}
       * @return the request
       */
      public User user(OrderUserDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/order/put";

        protected User(OrderUserDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Photo collection.
     *
     * @return the resource collection
     */
    public Photo photo() {
      return new Photo();
    }

    /**
     * The "photo" collection of methods.
     */
    public class Photo {

      /**
       * An accessor for creating requests from the Buyercode collection.
       *
       * @return the resource collection
       */
      public Buyercode buyercode() {
        return new Buyercode();
      }

      /**
       * The "buyercode" collection of methods.
       */
      public class Buyercode {

        /**
         * An accessor for creating requests from the Transaction collection.
         *
         * @return the resource collection
         */
        public Transaction transaction() {
          return new Transaction();
        }

        /**
         * The "transaction" collection of methods.
         */
        public class Transaction {

          /**
           * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
           * parameters, call the {@link User#execute()} method to invoke the remote operation.
           *
           * @param content the {@link com.garlavia.dataCollectorApi.model.TransactionPhotoDTO}
           * @return the request
           */
          public User user(TransactionPhotoDTO content) throws java.io.IOException {
            User result = new User(content);
            initialize(result);
            return result;
          }

          public class User extends DataCollectorApiRequest<APIResponse> {

            private static final String REST_PATH = "user/transaction/buyercode/photo/put";

            protected User(TransactionPhotoDTO content) {
              super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
            }

            @Override
            public User setAlt(java.lang.String alt) {
              return (User) super.setAlt(alt);
            }

            @Override
            public User setFields(java.lang.String fields) {
              return (User) super.setFields(fields);
            }

            @Override
            public User setKey(java.lang.String key) {
              return (User) super.setKey(key);
            }

            @Override
            public User setOauthToken(java.lang.String oauthToken) {
              return (User) super.setOauthToken(oauthToken);
            }

            @Override
            public User setPrettyPrint(java.lang.Boolean prettyPrint) {
              return (User) super.setPrettyPrint(prettyPrint);
            }

            @Override
            public User setQuotaUser(java.lang.String quotaUser) {
              return (User) super.setQuotaUser(quotaUser);
            }

            @Override
            public User setUserIp(java.lang.String userIp) {
              return (User) super.setUserIp(userIp);
            }

            @Override
            public User set(String parameterName, Object value) {
              return (User) super.set(parameterName, value);
            }
          }

        }
      }
    }

    /**
     * An accessor for creating requests from the Product collection.
     *
     * @return the resource collection
     */
    public Product product() {
      return new Product();
    }

    /**
     * The "product" collection of methods.
     */
    public class Product {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link Inventory#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.ProductSetDTO}
       * @return the request
       */
      public Inventory inventory(ProductSetDTO content) throws java.io.IOException {
        Inventory result = new Inventory(content);
        initialize(result);
        return result;
      }

      public class Inventory extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "inventory/product/put";

        protected Inventory(ProductSetDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public Inventory setAlt(java.lang.String alt) {
          return (Inventory) super.setAlt(alt);
        }

        @Override
        public Inventory setFields(java.lang.String fields) {
          return (Inventory) super.setFields(fields);
        }

        @Override
        public Inventory setKey(java.lang.String key) {
          return (Inventory) super.setKey(key);
        }

        @Override
        public Inventory setOauthToken(java.lang.String oauthToken) {
          return (Inventory) super.setOauthToken(oauthToken);
        }

        @Override
        public Inventory setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (Inventory) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public Inventory setQuotaUser(java.lang.String quotaUser) {
          return (Inventory) super.setQuotaUser(quotaUser);
        }

        @Override
        public Inventory setUserIp(java.lang.String userIp) {
          return (Inventory) super.setUserIp(userIp);
        }

        @Override
        public Inventory set(String parameterName, Object value) {
          return (Inventory) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * An accessor for creating requests from the Signup collection.
       *
       * @return the resource collection
       */
      public Signup signup() {
        return new Signup();
      }

      /**
       * The "signup" collection of methods.
       */
      public class Signup {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.StoreRetailerSignUpDTO}
         * @return the request
         */
        public User user(StoreRetailerSignUpDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/store/signup/put";

          protected User(StoreRetailerSignUpDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * An accessor for creating requests from the Request collection.
   *
   * @return the resource collection
   */
  public Request request() {
    return new Request();
  }

  /**
   * The "request" collection of methods.
   */
  public class Request {

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.NickForRetailerDTO}
       * @return the request
       */
      public User user(NickForRetailerDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * This uses the same NickForRetailerDTO as the cancel and share store requests; the path
         * decides the operation.
         */
        private static final String REST_PATH = "user/store/request";

        protected User(NickForRetailerDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Search collection.
   *
   * @return the resource collection
   */
  public Search search() {
    return new Search();
  }

  /**
   * The "search" collection of methods.
   */
  public class Search {

    /**
     * An accessor for creating requests from the Customer collection.
     *
     * @return the resource collection
     */
    public Customer customer() {
      return new Customer();
    }

    /**
     * The "customer" collection of methods.
     */
    public class Customer {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.RetailerSimpleSearchDTO}
       * @return the request
       */
      public User user(RetailerSimpleSearchDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * The customer and product searches both take a RetailerSimpleSearchDTO and differ only in
         * path.
         */
        private static final String REST_PATH = "user/customer/search";

        protected User(RetailerSimpleSearchDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }

    /**
     * An accessor for creating requests from the Product collection.
     *
     * @return the resource collection
     */
    public Product product() {
      return new Product();
    }

    /**
     * The "product" collection of methods.
     */
    public class Product {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.RetailerSimpleSearchDTO}
       * @return the request
       */
      public User user(RetailerSimpleSearchDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * The body type is the same as for the customer search.
         */
        private static final String REST_PATH = "user/product/search";

        protected User(RetailerSimpleSearchDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Share collection.
   *
   * @return the resource collection
   */
  public Share share() {
    return new Share();
  }

  /**
   * The "share" collection of methods.
   */
  public class Share {

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.NickForRetailerDTO}
       * @return the request
       */
      public User user(NickForRetailerDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * This shares NickForRetailerDTO with the store request and its cancel call. Unshare uses
         * UnShareStoreDTO instead.
         */
        private static final String REST_PATH = "user/store/share";

        protected User(NickForRetailerDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Unshare collection.
   *
   * @return the resource collection
   */
  public Unshare unshare() {
    return new Unshare();
  }

  /**
   * The "unshare" collection of methods.
   */
  public class Unshare {

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.UnShareStoreDTO}
       * @return the request
       */
      public User user(UnShareStoreDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        /**
         * Unlike share, this takes an UnShareStoreDTO.
         */
        private static final String REST_PATH = "user/store/unshare";

        protected User(UnShareStoreDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Update collection.
   *
   * @return the resource collection
   */
  public Update update() {
    return new Update();
  }

  /**
   * The "update" collection of methods.
   */
  public class Update {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Facebook collection.
       *
       * @return the resource collection
       */
      public Facebook facebook() {
        return new Facebook();
      }

      /**
       * The "facebook" collection of methods.
       */
      public class Facebook {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierFBDTO}
         * @return the request
         */
        public User user(CarrierFBDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/facebook/update";

          protected User(CarrierFBDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }

      /**
       * An accessor for creating requests from the Google collection.
       *
       * @return the resource collection
       */
      public Google google() {
        return new Google();
      }

      /**
       * The "google" collection of methods.
       */
      public class Google {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierGoogleDTO}
         * @return the request
         */
        public User user(CarrierGoogleDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/google/update";

          protected User(CarrierGoogleDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }

    /**
     * An accessor for creating requests from the Store collection.
     *
     * @return the resource collection
     */
    public Store store() {
      return new Store();
    }

    /**
     * The "store" collection of methods.
     */
    public class Store {

      /**
       * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
       * parameters, call the {@link User#execute()} method to invoke the remote operation.
       *
       * @param content the {@link com.garlavia.dataCollectorApi.model.StoreRetailerDTO}
       * @return the request
       */
      public User user(StoreRetailerDTO content) throws java.io.IOException {
        User result = new User(content);
        initialize(result);
        return result;
      }

      public class User extends DataCollectorApiRequest<APIResponse> {

        private static final String REST_PATH = "user/store/update";

        protected User(StoreRetailerDTO content) {
          super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
        }

        @Override
        public User setAlt(java.lang.String alt) {
          return (User) super.setAlt(alt);
        }

        @Override
        public User setFields(java.lang.String fields) {
          return (User) super.setFields(fields);
        }

        @Override
        public User setKey(java.lang.String key) {
          return (User) super.setKey(key);
        }

        @Override
        public User setOauthToken(java.lang.String oauthToken) {
          return (User) super.setOauthToken(oauthToken);
        }

        @Override
        public User setPrettyPrint(java.lang.Boolean prettyPrint) {
          return (User) super.setPrettyPrint(prettyPrint);
        }

        @Override
        public User setQuotaUser(java.lang.String quotaUser) {
          return (User) super.setQuotaUser(quotaUser);
        }

        @Override
        public User setUserIp(java.lang.String userIp) {
          return (User) super.setUserIp(userIp);
        }

        @Override
        public User set(String parameterName, Object value) {
          return (User) super.set(parameterName, value);
        }
      }

    }
  }

  /**
   * An accessor for creating requests from the Withdraw collection.
   *
   * @return the resource collection
   */
  public Withdraw withdraw() {
    return new Withdraw();
  }

  /**
   * The "withdraw" collection of methods.
   */
  public class Withdraw {

    /**
     * An accessor for creating requests from the Carrier collection.
     *
     * @return the resource collection
     */
    public Carrier carrier() {
      return new Carrier();
    }

    /**
     * The "carrier" collection of methods.
     */
    public class Carrier {

      /**
       * An accessor for creating requests from the Payment collection.
       *
       * @return the resource collection
       */
      public Payment payment() {
        return new Payment();
      }

      /**
       * The "payment" collection of methods.
       */
      public class Payment {

        /**
         * This request holds the parameters needed by the dataCollectorApi server.  After setting any optional
         * parameters, call the {@link User#execute()} method to invoke the remote operation.
         *
         * @param content the {@link com.garlavia.dataCollectorApi.model.CarrierWithDrawRequestDTO}
         * @return the request
         */
        public User user(CarrierWithDrawRequestDTO content) throws java.io.IOException {
          User result = new User(content);
          initialize(result);
          return result;
        }

        public class User extends DataCollectorApiRequest<APIResponse> {

          private static final String REST_PATH = "user/carrier/payment/withdraw";

          protected User(CarrierWithDrawRequestDTO content) {
            super(DataCollectorApi.this, "POST", REST_PATH, content, APIResponse.class);
          }

          @Override
          public User setAlt(java.lang.String alt) {
            return (User) super.setAlt(alt);
          }

          @Override
          public User setFields(java.lang.String fields) {
            return (User) super.setFields(fields);
          }

          @Override
          public User setKey(java.lang.String key) {
            return (User) super.setKey(key);
          }

          @Override
          public User setOauthToken(java.lang.String oauthToken) {
            return (User) super.setOauthToken(oauthToken);
          }

          @Override
          public User setPrettyPrint(java.lang.Boolean prettyPrint) {
            return (User) super.setPrettyPrint(prettyPrint);
          }

          @Override
          public User setQuotaUser(java.lang.String quotaUser) {
            return (User) super.setQuotaUser(quotaUser);
          }

          @Override
          public User setUserIp(java.lang.String userIp) {
            return (User) super.setUserIp(userIp);
          }

          @Override
          public User set(String parameterName, Object value) {
            return (User) super.set(parameterName, value);
          }
        }

      }
    }
  }

  /**
   * Builder for {@link DataCollectorApi}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // The root URL and service path set here are joined to form the base URL, and every
      // REST_PATH below is resolved against that base. The final false turns off the legacy "data"
      // wrapper in the superclass builder, so response JSON is parsed directly into APIResponse
      // without unwrapping a "data" object first.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link DataCollectorApi}. */
    @Override
    public DataCollectorApi build() {
      // The client copies its settings from this builder at build time, through the
      // package-private constructor.
      return new DataCollectorApi(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // The root URL is joined with the service path to form the base URL that every REST_PATH
      // resolves against. Changing it redirects every request in this client.
      return (Builder) super.setRootUrl(rootUrl);
    }

    /**
     * DEFAULT_SERVICE_PATH is empty, so by default the REST paths sit directly under the root URL.
     */
    @Override
    public Builder setServicePath(String servicePath) {
      return (Builder) super.setServicePath(servicePath);
    }

    @Override
    public Builder setHttpRequestInitializer(com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // A null initializer means no HTTP-level initialization is applied.
      return (Builder) super.setHttpRequestInitializer(httpRequestInitializer);
    }

    @Override
    public Builder setApplicationName(String applicationName) {
      // The override narrows the return type so builder calls can be chained.
      return (Builder) super.setApplicationName(applicationName);
    }

    /**
     * Suppressing pattern checks skips the superclass's validation of parameter patterns before
     * sending.
     */
    @Override
    public Builder setSuppressPatternChecks(boolean suppressPatternChecks) {
      return (Builder) super.setSuppressPatternChecks(suppressPatternChecks);
    }

    /**
     * Suppressing required-parameter checks lets requests go out even when a required parameter is
     * unset.
     */
    @Override
    public Builder setSuppressRequiredParameterChecks(boolean suppressRequiredParameterChecks) {
      return (Builder) super.setSuppressRequiredParameterChecks(suppressRequiredParameterChecks);
    }

    /**
     * This sets both the pattern and the required-parameter suppression at once.
     */
    @Override
    public Builder setSuppressAllChecks(boolean suppressAllChecks) {
      return (Builder) super.setSuppressAllChecks(suppressAllChecks);
    }

    /**
     * Set the {@link DataCollectorApiRequestInitializer}.
     */
    public Builder setDataCollectorApiRequestInitializer(
        DataCollectorApiRequestInitializer datacollectorapiRequestInitializer) {
      // This stores the initializer in the same slot as setGoogleClientRequestInitializer, so
      // whichever of the two is called last wins.
      return (Builder) super.setGoogleClientRequestInitializer(datacollectorapiRequestInitializer);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      // This sets the same field as setDataCollectorApiRequestInitializer. A later call to either
      // replaces the other.
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
