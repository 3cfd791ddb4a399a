/*
 * Holds, as named string constants, the URL paths of the server's HTTP endpoints, together with
 * the API names, versions and root paths that go with them. Paths are grouped into static nested
 * classes by area (OAuth, Beam, Inventory, Test, Buyer, Engine, Operator, User, Admin, Public,
 * Payment, Internal), and many more are declared directly on the outer class. Every field is
 * public static final and there are no methods or mutable state, so values only flow outward to
 * code that reads them. Each value is a compile-time constant expression, so javac copies the text
 * into every class that refers to it; after a path is edited, all code that uses it must be
 * recompiled or it keeps the old string. OAuth and Beam build their paths by concatenating a
 * shared field, which must therefore be declared above the fields that read it.
 */
package branoto.com.contract.constants;

/**
 * Serves only as a namespace: top-level paths are reached as APIPath.NAME and grouped ones as
 * APIPath.Group.NAME. The nested classes are static, so they hold no link to an APIPath instance
 * and their constants can be read without creating one.
 */
public class APIPath {
	/**
	 * Root copied by reference into the *_API_PATH fields of OAuth, Beam, Inventory, Test, Buyer,
	 * Public, Payment and Internal, and into COLLECTOR_API_PATH, so changing it here moves all of
	 * them together. Engine's NOTHING_API_PATH repeats the same text as its own literal and would
	 * not follow such a change.
	 */
	public static final String DEFAULT_API_PATH = "/_ah/api";
	/**
	 * Used by exactly two fields, TRACKING_ADMIN_ORDER_PATH and TRACKING_BUYER_ORDER_PATH, so
	 * editing it changes only those. For example, "/common" + "/order/tracking" gives
	 * "/common/order/tracking".
	 */
	public static final String COMMON_API_PATH = "/common";
	/**
	 * ===============================================
	 * 				OAuth API path
	 * ===============================================
	 */
	public static class OAuth{
		/**
		 * Every OAuth endpoint path below is built from this field, not from PREFIX, so editing
		 * PREFIX alone leaves them unchanged. It must stay declared above its users, because Java
		 * rejects a static initializer that reads a field of the same class by simple name before
		 * that field's declaration.
		 */
		public static final String OAUTH_API_ROOT_PATH = "/oauth";
		/**
		 * Holds the same text as OAUTH_API_ROOT_PATH, but no field in OAuth is derived from it.
		 * Its name matches Beam.PREFIX, where the prefix is the field the paths are actually built
		 * from.
		 */
		public static final String PREFIX = "/oauth";
		/**
		 * The concatenation is folded at compile time, so the stored value is the whole string:
		 * "/oauth" + "/app/login" = "/oauth/app/login". The app, user-app, service and service-app
		 * login paths differ only in the segments after /oauth, for example /oauth/app/user/login
		 * and /oauth/app/service/login.
		 */
		public static final String SERVER_LOGIN_PATH = OAUTH_API_ROOT_PATH + "/app/login";
		public static final String USER_APP_LOGIN_PATH = OAUTH_API_ROOT_PATH + "/app/user/login";
		public static final String SERVICE_LOGIN_PATH = OAUTH_API_ROOT_PATH + "/service/login";
		public static final String SERVICE_APP_LOGIN_PATH = OAUTH_API_ROOT_PATH + "/app/service/login";
		/**
		 * The carrier entries in this group (login here, logout and revoke further down) all sit
		 * under /oauth/carrier and differ only in the last segment, giving for example
		 * /oauth/carrier/login and /oauth/carrier/revoke.
		 */
		public static final String CARRIER_LOGIN_PATH = OAUTH_API_ROOT_PATH + "/carrier/login";
		public static final String ANONYMOUS_LOGIN_PATH = OAUTH_API_ROOT_PATH + "/anonymous/login";
		/**
		 * Shares the /oauth/token segment with VERIFY_TOKEN_PATH declared below. The two values
		 * differ only in their last segment, refresh versus verify.
		 */
		public static final String TOKEN_REFRESH_PATH = OAUTH_API_ROOT_PATH + "/token/refresh";
		public static final String CARRIER_LOGOUT_PATH = OAUTH_API_ROOT_PATH + "/carrier/logout";
		
		public static final String CARRIER_REVOKE_PATH = OAUTH_API_ROOT_PATH + "/carrier/revoke";
		
		/**
		 * The two password-change paths nest differently. The service one inserts /service after
		 * /app, giving /oauth/app/service/password/change, against /oauth/app/password/change for
		 * this one.
		 */
		public static final String SERVER_CHANGE_PASSWORD_PATH = OAUTH_API_ROOT_PATH + "/app/password/change";
		public static final String SERVICE_CHANGE_PASSWORD_PATH = OAUTH_API_ROOT_PATH + "/app/service/password/change";
		/**
		 * Both put paths sit directly under /oauth. This one ends in /app/put and
		 * PUT_CLIENTAPP_OAUTH_PATH ends in /clientapp/put, so they are distinct endpoints despite
		 * their similar names.
		 */
		public static final String PUT_APP_OAUTH_PATH = OAUTH_API_ROOT_PATH + "/app/put";
		
		public static final String VERIFY_TOKEN_PATH = OAUTH_API_ROOT_PATH + "/token/verify";
		
		public static final String PUT_CLIENTAPP_OAUTH_PATH = OAUTH_API_ROOT_PATH + "/clientapp/put";
		
		/**
		 * Every group in this class that declares a version sets it to "v1", including the
		 * collector constants on the outer class, so the version never tells groups apart; only
		 * the name string differs, here "oAuthApi".
		 */
		public static final String OAUTH_API_NAME = "oAuthApi";
		public static final String OAUTH_API_VERSION = "v1";
		

		/**
		 * Unlike the endpoint paths above, this root does not start with /oauth. It copies
		 * DEFAULT_API_PATH, so it holds "/_ah/api" and moves with that field.
		 */
		public static final String OAUTH_API_PATH = DEFAULT_API_PATH;
	}
	
	/**
	 * Along with OAuth, this is the only group whose endpoint paths are derived from a shared
	 * field; here that field is PREFIX. The whole /beam set therefore moves if PREFIX changes,
	 * while BEAM_API_PATH stays tied to DEFAULT_API_PATH.
	 */
	public static class Beam{
		
		/**
		 * Copies DEFAULT_API_PATH. None of the endpoint paths below include it, because they are
		 * built from PREFIX alone.
		 */
		public static final String BEAM_API_PATH = DEFAULT_API_PATH;
		public static final String BEAM_API_NAME = "beamApi";
		public static final String BEAM_API_VERSION = "v1";
		
		/**
		 * Must be declared before every field that reads it, since Java forbids a forward
		 * reference by simple name in a static initializer. Moving a path declaration above this
		 * line would stop the class from compiling.
		 */
		public static final String PREFIX = "/beam";
		/**
		 * Inside Beam, this name means "/beam/carrier/signup/put". The outer class has its own
		 * PUSH_SIGN_UP_PATH with "/user/carrier/signup/put"; within Beam the nested field hides
		 * the outer one, so code here has to write APIPath.PUSH_SIGN_UP_PATH to reach it.
		 */
		public static final String PUSH_SIGN_UP_PATH = PREFIX + "/carrier/signup/put";
		
		
		/**
		 * Shows how the prefix works: "/beam" + "/user/event/hot/get" yields
		 * "/beam/user/event/hot/get". The like, unlike, share and detail-view hot-event paths that
		 * follow sit under /beam/event/hot instead, without the /user segment.
		 */
		public static final String GET_EVENT_HOT_PATH = PREFIX + "/user/event/hot/get";
		
		/**
		 * Has the same simple name as the outer SEARCH_CARRIER_PATH, which holds
		 * "/admin/carrier/search". The qualifier or import a caller uses decides which of the two
		 * different values it gets.
		 */
		public static final String SEARCH_CARRIER_PATH = PREFIX + "/carrier/search";
		
		/**
		 * Beam has two other heatmap reads besides this settings one: GET_HEATMAP_EVENT_PATH under
		 * /beam/event/heatmap and GET_HEATMAP_PATH directly under /beam/heatmap. All three are
		 * distinct strings.
		 */
		public static final String GET_BEAM_HEATMAP_SETTING_PATH = PREFIX + "/heatmap/setting/get";
		
		public static final String LIKE_EVENT_HOT_PATH = PREFIX + "/event/hot/like";
		
		public static final String UNLIKE_EVENT_HOT_PATH = PREFIX + "/event/hot/unlike";
		
		public static final String SHARE_EVENT_HOT_PATH = PREFIX + "/event/hot/share";
		
		public static final String VIEW_DETAIL_EVENT_HOT_PATH = PREFIX + "/event/hot/details/view";
		
		public static final String RATE_STORE_PATH = PREFIX + "/store/rate";
		
		public static final String GET_TOP_COUNTER_CATEGORY_PATH = PREFIX + "/category/counter/top/get";
		
		public static final String CHECKIN_LANDMARK_PATH = PREFIX + "/landmark/checkin";
		
		public static final String SHARE_GAME_ACHIEVEMENT_PATH = PREFIX + "/event/game/achievement/share";
		
		/**
		 * Redemption by user and by store are separate endpoints. Their paths,
		 * /beam/user/coupon/redeem and /beam/store/coupon/redeem, differ only in the segment after
		 * /beam.
		 */
		public static final String REDEEM_COUPON_USER_PATH = PREFIX + "/user/coupon/redeem";
		
		public static final String REDEEM_COUPON_STORE_PATH = PREFIX + "/store/coupon/redeem";
		
		/**
		 * The three top-achievement paths share /beam/event/achievement/top and end in get,
		 * user/reject and finalize respectively.
		 */
		public static final String GET_TOP_ACHIEVEMENT_EVENT_PATH = PREFIX + "/event/achievement/top/get";
		public static final String REJECT_USER_TOP_ACHIEVEMENT_EVENT_PATH = PREFIX + "/event/achievement/top/user/reject";
		public static final String FINALIZE_TOP_ACHIEVEMENT_EVENT_PATH = PREFIX + "/event/achievement/top/finalize";

		
		public static final String CREATE_LANDMARK_PATH = PREFIX+"/landmark/create";
		
		public static final String GET_DETAILS_EVENT_PATH = PREFIX+"/event/details/get";
			
		public static final String GET_TOP_RANGKING_EVENT_PATH = PREFIX+"/event/ranking/top/get";
		
		public static final String GET_HEATMAP_EVENT_PATH = PREFIX+"/event/heatmap/get";
		
		
		/**
		 * Purchase reports are split by a platform segment, /beam/reportIAP/ios/put here and
		 * /beam/reportIAP/android/put next. PUT_FINISH_IAP_PATH further down uses a different
		 * layout, /beam/finish/IAP/put. Segment case is stored exactly as written.
		 */
		public static final String PUT_REPORT_IAP_IOS_PATH = PREFIX+"/reportIAP/ios/put";
		
		public static final String PUT_REPORT_IAP_ANDROID_PATH = PREFIX+"/reportIAP/android/put";
		
		public static final String GET_SERVICETYPE_BEAM_PATH = PREFIX+"/serviceType/get";
		
		public static final String PUT_SERVICETYPE_BEAM_PATH = PREFIX+"/serviceType/put";
		
		/**
		 * Product and coupon baskets each have delete, get and put paths. The put forms are
		 * declared further down, as PUT_BASKET_PRODUCT_PATH and PUT_BASKET_COUPON_PATH, and the
		 * game basket has only a get.
		 */
		public static final String DELETE_BASKET_PRODUCT_PATH = PREFIX+"/product/basket/delete";
		
		public static final String GET_BASKET_PRODUCT_PATH = PREFIX+"/product/basket/get";
		
		public static final String DELETE_BASKET_COUPON_PATH = PREFIX+"/coupon/basket/delete";
		
		public static final String GET_BASKET_COUPON_PATH = PREFIX+"/coupon/basket/get";
		
		public static final String GET_SETTING_TYPE_BEAM_PATH = PREFIX+"/type/setting/get";
		
		public static final String GET_BASKET_TREASURE_GAME_PATH = PREFIX+"/treasure/game/basket/get";
		
		public static final String GET_CODE_REDEEM_PATH = PREFIX+"/redeem/code/get";
		
		public static final String CHECK_BEAM_CODE_PATH = PREFIX+"/code/check";
		
		
		public static final String PUT_BASKET_PRODUCT_PATH = PREFIX+"/product/basket/put";
		
		public static final String PUT_BASKET_COUPON_PATH = PREFIX+"/coupon/basket/put";

		public static final String PUT_FINISH_IAP_PATH = PREFIX+"/finish/IAP/put";
		
		public static final String GET_LIST_PRODUCT_BE_PATH = PREFIX+"/product/be/getList";
		
		/**
		 * The object endpoints share /beam/object: get, buy and advertising/put here, with search
		 * and reject declared further down.
		 */
		public static final String BEAM_OBJECT_PATH = PREFIX+"/object/get";
		
		public static final String BUY_OBJECT_PATH = PREFIX+"/object/buy";
		
		public static final String PUT_ADVERTISING_OBJECT_PATH = PREFIX+"/object/advertising/put";
		
		/**
		 * Main and top events each have a get path and a set path, for example
		 * /beam/event/main/get and, below, /beam/event/main/set. SET_NOTIFIED_EVENT_PATH has no
		 * matching get in this group.
		 */
		public static final String GET_MAIN_EVENT_PATH = PREFIX+"/event/main/get";
		
		public static final String GET_TOP_EVENT_PATH = PREFIX+"/event/top/get";
			
		public static final String GET_UPCOMING_EVENT_PATH = PREFIX+"/event/upcoming/get";
		
		public static final String GET_SPONSOR_EVENT_PATH = PREFIX+"/event/sponsor/get";
		
		public static final String GET_PRICE_EVENT_PATH = PREFIX+"/event/price/get";

		public static final String GET_RAW_HISTORY_EVENT_PATH = PREFIX+"/event/history/raw/get";
		
		public static final String SET_MAIN_EVENT_PATH = PREFIX+"/event/main/set";
		
		public static final String SEARCH_BEAM_OBJECT_PATH = PREFIX+"/object/search";
		
		public static final String SET_TOP_EVENT_PATH = PREFIX+"/event/top/set";
		
		public static final String SET_NOTIFIED_EVENT_PATH = PREFIX+"/event/notified/set";
		
		public static final String GET_URL_IMAGE_EVENT_BEAM_PATH = PREFIX+"/event/image/url/get";
		
		public static final String UPDATE_SUMMARY_BE_BEAM_PATH = PREFIX+"/summary/be/update";
		
		public static final String REJECT_BEAM_OBJECT_PATH = PREFIX+"/object/reject";
		
		public static final String GET_PAYLOAD_CODE_PATH = PREFIX+"/payload/get";

		public static final String REPORT_SPAM_COUPON_PATH = PREFIX+"/coupon/spam/report";
		
		public static final String GET_BASKET_SUMMARY_PATH = PREFIX+"/summary/basket/get";
		
		public static final String GET_HEATMAP_PATH = PREFIX+"/heatmap/get";

		public static final String TRANSFER_COUPON_PATH = PREFIX+"/coupon/transfer";
		
		public static final String SHARE_COUPON_PATH = PREFIX+"/coupon/share";

	    /**
	     * The delete and get paths for game results share /beam/result/game and are the last
	     * entries in Beam.
	     */
	    public static final String DELETE_GAME_RESULT_PATH = PREFIX+"/result/game/delete";
	    
		public static final String GET_GAME_RESULT_PATH = PREFIX+"/result/game/get";
	    
		
	}
	
	/**
	 * Paths here are full literals rather than being built from a prefix, so renaming the
	 * /inventory segment means editing each string separately.
	 */
	public static class Inventory{
		
		public static final String INVENTORY_API_PATH = DEFAULT_API_PATH;
		public static final String INVENTORY_API_NAME = "inventoryApi";
		public static final String INVENTORY_API_VERSION = "v1";
		
		/**
		 * The values are /inventory/product/getList and /inventory/product/put. User and Admin
		 * each declare their own PUT_PRODUCT_PATH with /user and /admin roots, so the class
		 * qualifier decides which one is meant.
		 */
		public static final String GETLIST_PRODUCT_PATH = "/inventory/product/getList";
		
		public static final String PUT_PRODUCT_PATH = "/inventory/product/put";
		
		public static final String PREVIEW_HEATMAP_BEAM_PATH = "/inventory/beam/heatmap/preview";
		
		/**
		 * The current, finished and schedule event lists differ only in the fourth segment, as in
		 * /inventory/beam/event/current/getList. The Operator group repeats this trio under
		 * /operator, with an _OP_ suffix on the names.
		 */
		public static final String PUT_EVENT_BEAM_PATH = "/inventory/beam/event/put";
		
		public static final String PUT_BEAM_COUPON_PATH = "/inventory/coupon/beam/put";
		
		public static final String GETLIST_BEAM_COUPON_PATH = "/inventory/coupon/beam/getList";
		
		public static final String GETLIST_CURRENT_EVENT_BEAM_PATH = "/inventory/beam/event/current/getList";
		
		public static final String GETLIST_FINISHED_EVENT_BEAM_PATH = "/inventory/beam/event/finished/getList";
		
		public static final String GETLIST_SCHEDULE_EVENT_BEAM_PATH = "/inventory/beam/event/schedule/getList";
		
		public static final String DELETE_BEAM_COUPON_PATH = "/inventory/coupon/beam/delete";
		
		/**
		 * Although it is declared in Inventory, its value starts with /buyer rather than
		 * /inventory, so for this field grouping by class and grouping by URL root do not line up.
		 */
		public static final String DELETE_BASKET_BUYER_PATH = "/buyer/basket/delete";
		


		
		/**
		 * The target and history lists end in /list/get rather than getList, for example
		 * /inventory/beam/event/target/list/get and /inventory/beam/target/history/list/get.
		 */
		public static final String GETLIST_TARGET_EVENT_BEAM_PATH = "/inventory/beam/event/target/list/get";
		
		public static final String STOP_EVENT_BEAM_PATH = "/inventory/beam/event/stop";
		
		public static final String GETLIST_HISTORY_EVENT_BEAM_PATH = "/inventory/beam/event/history/list/get";

		public static final String GETLIST_HISTORY_TARGET_BEAM_PATH = "/inventory/beam/target/history/list/get";

		/**
		 * The treasure and clue paths share /inventory/game/treasure. The points path orders its
		 * segments the other way, as /inventory/points/game/put.
		 */
		public static final String PUT_GAME_TREASURE_PATH = "/inventory/game/treasure/put";
		
		public static final String PUT_GAME_TREASURE_CLUE_PATH = "/inventory/game/treasure/clue/put";
		
		public static final String PUT_GAME_POINTS_PATH = "/inventory/points/game/put";

		public static final String SEARCH_PRODUCTSET_INVENTORY_PATH = "/inventory/productSet/search";
		
		/**
		 * The value is a put path, /inventory/product/delete/state/put, and it sits under product
		 * rather than under productSet like the search above.
		 */
		public static final String PUT_STATE_DELETE_PRODUCTSET_PATH = "/inventory/product/delete/state/put";
		
		public static final String SEARCH_COUPON_BEAM_PATH = "/inventory/beam/coupon/search";
		
	}
	
	/**
	 * Carries only a root, a name and a version, with no endpoint paths of its own.
	 */
	public static class Test{
		public static final String TEST_API_PATH = DEFAULT_API_PATH;
		public static final String TEST_API_NAME = "testApi";
		public static final String TEST_API_VERSION = "v1";

	}
	
	/**
	 * Declares three endpoint paths, all under /buyer. The value of GETLIST_ORDER_BUYER_PATH ends
	 * in /order/get.
	 */
	public static class Buyer{
		
		public static final String BUYER_API_NAME = "buyerApi";
		public static final String BUYER_API_VERSION = "v1";
		public static final String BUYER_API_PATH = DEFAULT_API_PATH;

		
		public static final String GET_PRODUCT_BUYER_PATH = "/buyer/product/get";
		
		public static final String PUT_ORDER_BUYER_PATH = "/buyer/order/put";
		
		public static final String GETLIST_ORDER_BUYER_PATH = "/buyer/order/get";
		

	}
	
	/**
	 * Its root is written out as the literal "/_ah/api" instead of referencing DEFAULT_API_PATH.
	 * The two currently hold the same text, but an edit to DEFAULT_API_PATH would not reach
	 * NOTHING_API_PATH.
	 */
	public static class Engine{
		public static final String NOTHING_API_PATH = "/_ah/api";
		public static final String NOTHING_API_NAME = "noThingApi";
		public static final String NOTHING_API_VERSION = "v1";
	}

	/**
	 * COMMON_API_PATH is declared at the top of the class, so this simple-name reference is legal.
	 * The resulting "/common/order/tracking" is also the leading part of TRACKING_BUYER_ORDER_PATH
	 * at the end of the class.
	 */
	public static final String TRACKING_ADMIN_ORDER_PATH = COMMON_API_PATH+"/order/tracking";
	
	/**
	 * A single root-level segment containing a hyphen, like the collector paths that follow, which
	 * use get-order-op and change-status.
	 */
	public static final String GET_PORT_PATH = "/get-port";
	
	public static final String GET_ORDER_FOR_OP_PATH = "/collector/carrier/get-order-op";
	
	public static final String STATUS_CARRIER_PATH = "/collector/carrier/change-status";
	
	
	/**
	 * The collector group has no nested class; its root, name and version live on the outer class,
	 * so callers write APIPath.COLLECTOR_API_NAME. The root copies DEFAULT_API_PATH.
	 */
	public static final String COLLECTOR_API_PATH = DEFAULT_API_PATH;
	public static final String COLLECTOR_API_NAME = "dataCollectorApi";
	public static final String COLLECTOR_API_VERSION = "v1";
	
	/**
	 * The only int constant in this class. The name gives the unit as seconds, which would make
	 * 120 two minutes. As a compile-time constant, its value is copied into any code that uses it,
	 * and that code keeps the old number until it is recompiled.
	 */
	public static final int WEB_PING_INTERVAL_INSECOND = 120;
	
	/**
	 * ===============================================
	 *          Operator API Path
	 * ===============================================
	 */
	public static class Operator{
		
		
		/**
		 * Mirrors the Inventory event lists under a different root, for example
		 * /operator/beam/event/current/getList against /inventory/beam/event/current/getList.
		 */
		public static final String GETLIST_CURRENT_EVENT_BEAM_OP_PATH = "/operator/beam/event/current/getList";
		
		public static final String GETLIST_SCHEDULE_EVENT_BEAM_OP_PATH = "/operator/beam/event/schedule/getList";
		
		public static final String GETLIST_FINISHED_EVENT_BEAM_OP_PATH = "/operator/beam/event/finished/getList";
		
		public static final String PREVIEWED_BEAM_EVENT_PREVIEW_PATH = "/operator/beam/event/preview/previewed";
		
		/**
		 * The search trio follows the same current, schedule and finished split as the lists
		 * above, each ending in /search.
		 */
		public static final String SEARCH_BEAM_EVENT_CURRENT_OP_PATH = "/operator/beam/event/current/search";
		
		public static final String SEARCH_BEAM_EVENT_SCHEDULE_OP_PATH = "/operator/beam/event/schedule/search";
		
		public static final String SEARCH_BEAM_EVENT_FINISHED_OP_PATH = "/operator/beam/event/finished/search";
		
		public static final String GET_USER_REQUEST_BEAM_EVENT_PATH = "/operator/beam/event/userrequest/get";
		
		
		public static final String PUT_BEAM_EVENT_BE_BUY_PATH = "/operator/beam/event/bebuy/put";
		
		public static final String PUT_BEAM_EVENT_NOTIFY_PATH = "/operator/beam/event/notify/put";
		
		/**
		 * Sits under /operator/beam/offline rather than /operator/beam/event, unlike the
		 * neighbouring beam entries.
		 */
		public static final String SEND_CARRIER_OFFLINE_BEAM_OP_PATH = "/operator/beam/offline/carrier/send";
		
		public static final String GET_SCHEDULING_BEAM_EVENT_PATH = "/operator/beam/event/scheduling/get";
		
		public static final String GET_CURRENT_BEAM_EVENT_PATH = "/operator/beam/event/current/get";
		

		public static final String PUT_CONFIGURATION_SMS_OP_PATH = "/operator/configuration/sms/put";
		
		public static final String PUT_ANNOUCEMENT_PATH = "/operator/annoucement/put";
		
		/**
		 * The carrier time-off paths share /operator/timeoff/carrier and end in delete, put and
		 * getList.
		 */
		public static final String DELETE_TIME_OFF_CARRIER_BY_OP_PATH = "/operator/timeoff/carrier/delete";

		public static final String PUT_TIME_OFF_CARRIER_BY_OP_PATH = "/operator/timeoff/carrier/put";
		
		public static final String GETLIST_TIME_OFF_CARRIER_BY_OP_PATH = "/operator/timeoff/carrier/getList";
		
			
		/**
		 * The range-card paths cover delete, update, put and getList under /operator/card/range.
		 * The series list that follows is the only path under /operator/card/series.
		 */
		public static final String DELETE_RANGE_CARD_OP_PATH = "/operator/card/range/delete";

		public static final String UPDATE_RANGE_CARD_OP_PATH = "/operator/card/range/update";
				
		public static final String PUT_RANGE_CARD_OP_PATH = "/operator/card/range/put";
				
		public static final String GETLIST_RANGE_CARD_OP_PATH = "/operator/card/range/getList";
		
		public static final String GETLIST_SERIES_CARD_OP_PATH = "/operator/card/series/getList";
		

		/**
		 * These operator inbox and mark-read paths parallel the user ones on the outer class, for
		 * example /operator/inbox/message/getCount against /user/inbox/message/getCount.
		 */
		public static final String PUT_MARK_READ_MESSAGE_OP_PATH = "/operator/markread/message/put";
		
    	public static final String GETLIST_MESSAGE_INBOX_OP_PATH = "/operator/inbox/message/getList";
    	
    	public static final String GETCOUNT_MESSAGE_INBOX_OP_PATH = "/operator/inbox/message/getCount";
	    	
    	
		/**
		 * The certificate path puts carrier before certificate, while the feedback paths below put
		 * carrier after feedback, as in /operator/feedback/carrier/confirm.
		 */
		public static final String PUT_CERTIFICATE_CARRIER_BY_OP_PATH = "/operator/carrier/certificate/put";
		
		public static final String PUT_FEED_BACK_CARRIER_BY_OP_PATH = "/operator/feedback/carrier/put";
				
		public static final String CONFIRM_FEED_BACK_CARRIER_BY_OP_PATH = "/operator/feedback/carrier/confirm";

		public static final String GETLIST_FEED_BACK_CARRIER_BY_OP_PATH = "/operator/feedback/carrier/getList";

		
	}
	
	
	/**
	 * ===============================================
	 * 					User API path
	 * ===============================================
	 */
	public static class User{	
		
		
		/**
		 * Only three paths live in User. The much larger set of /user paths is declared directly
		 * on the outer class, so APIPath.User covers just these three.
		 */
		public static final String GET_ADDRESS_BOOK_PATH = "/user/addressbook/get";
		
		public static final String GET_AUTHORIZATION_CODE_USER_PATH = "/user/code/authorization/get";
		
		public static final String PUT_PRODUCT_PATH = "/user/product/put";	
	}
	
	/**
	 * ===============================================
	 * 					Admin API path
	 * ===============================================
	 */
	public static class Admin{	

		public static final String GET_CONFIGURATION_SMS_PATH = "/agent/configuration/sms/get";
		
		public static final String PUT_LOG_ENTRY_AGENT_PATH = "/agent/log/entry/put";
		
		public static final String PUT_POINTS_TEMPLATE_PATH = "/admin/template/points/put";
		
		/**
		 * The two product puts differ by a /be segment before product: /admin/product/put here and
		 * /admin/be/product/put next.
		 */
		public static final String PUT_PRODUCT_PATH = "/admin/product/put";
		
		public static final String PUT_PRODUCT_BE_PATH = "/admin/be/product/put";
		
		public static final String PUT_ECOMID_RETAILER_PATH = "/admin/retailer/ecomId/put";
		
		public static final String PUT_MEDAL_PATH = "/admin/medal/put";
		
		/**
		 * The medal paths share /admin/medal; this update path carries both an /update and a /put
		 * segment.
		 */
		public static final String UPDATE_MEDAL_PATH = "/admin/medal/update/put";
				
		public static final String GETLIST_MEDAL_PATH = "/admin/medal/getList";
	}
	
	/**
	 * These country, city, zone, bank, language, service-type, order-label, template and config
	 * admin paths are declared on the outer class rather than in Admin, so they are reached as
	 * APIPath.STORE_COUNTRY_ADMIN_PATH and not through APIPath.Admin.
	 */
	public static final String STORE_COUNTRY_ADMIN_PATH = "/admin/country/put";
	
	public static final String STORE_COUNTRY_RATING_STAR_ADMIN_PATH = "/admin/country/rating/put";
	
	public static final String STORE_COUNTRY_LEVEL_ADMIN_PATH = "/admin/country/level/put";
	
	public static final String STORE_CITY_ADMIN_PATH = "/admin/city/put";
	
	/**
	 * The value's segment is zone, giving "/admin/zone/put".
	 */
	public static final String STORE_AREA_ADMIN_PATH = "/admin/zone/put";
	
	public static final String STORE_BANK_ADMIN_PATH = "/admin/bank/put";
	
	public static final String STORE_LANGUAGE_ADMIN_PATH = "/admin/language/put";

	public static final String SERVICE_TYPE_ADMIN_PATH = "/admin/servicetype/put";

	/**
	 * Order labels get separate put and update endpoints, /admin/orderlabel/put and
	 * /admin/orderlabel/update.
	 */
	public static final String PUSH_ORDER_LABEL_ADMIN_PATH = "/admin/orderlabel/put";
	
	public static final String UPDATE_ORDER_LABEL_ADMIN_PATH = "/admin/orderlabel/update";
	
	public static final String TEMPLATE_ADMIN_PATH = "/admin/template/put";
	
	public static final String PUSH_SYSTEM_CONFIG_PATH = "/admin/system/config/put";
	
	/**
	 * ===============================================
	 * 					Public API path
	 * ===============================================
	 */
	public static class Public{
		public static final String PUBLIC_API_PATH = DEFAULT_API_PATH;
		public static final String PUBLIC_API_NAME = "publicApi";
		public static final String PUBLIC_API_VERSION = "v1";
		
		/**
		 * The value is "/public/offices/get".
		 */
		public static final String GET_COUNTRY_PATH = "/public/offices/get";
		
		public static final String GET_LANGAGUE_PATH = "/public/language/get";

		public static final String GET_LOCATION_CARRIER_TAKE_ORDER_PUBLIC_PATH = "/public/carrier/location/get";
		
		public static final String GET_ORDER_TRACKING_PUBLIC_PATH = "/public/order/tracking/get";	
		
		public static final String SEARCH_ORDER_TRACKING_PUBLIC_PATH = "/public/order/tracking/search";
		
		public static final String PUT_MESSAGE_PATH = "/public/message/put";
		
		
		/**
		 * From here to the end of Public, each path ends in the literal text {lang}. The braces
		 * are part of the stored string and nothing in this class replaces them, so a concrete URL
		 * needs that segment filled in; for example, "en" would give /public/notify/follow/put/en.
		 */
		public static final String PUT_NOTIFY_FOLLOW_PATH = "/public/notify/follow/put/{lang}";
		
		public static final String GETLIST_PAGE_PATH = "/public/page/getlist/{lang}";
		
		public static final String GET_CONTENT_PATH = "/public/website/content/get/{lang}";
		
		public static final String SEARCH_NAME_PATH = "/public/content/name/search/{lang}";
		
		public static final String GETLIST_WEBSITE_CATEGORY_PATH = "/public/category/getlist/{lang}";
		
		public static final String GETCONTENT_CATEGORY_PATH = "/public/category/content/getlist/{lang}";
		
		public static final String GETLIST_CATEGORY_BYPAGE_PATH = "/public/page/category/getlist/{lang}";
	}
	
	/**
	 * ===============================================
	 * 					Payment API path
	 * ===============================================
	 */
	public static class Payment{
		public static final String PAYMENT_API_PATH = DEFAULT_API_PATH;
		public static final String PAYMENT_API_NAME = "paymentApi";
		public static final String PAYMENT_API_VERSION = "v1";

		public static final String DEPOSIT_PAYMENT_PATH = "/payment/citibank/deposit";
		
		/**
		 * Equal to DEFAULT_PAYMENT_PATH's value with /test appended, so the live deposit path is a
		 * leading part of this one.
		 */
		public static final String DEPOSIT_PAYMENT_TEST_PATH = "/payment/citibank/deposit/test";
		
		/**
		 * Confirmation sits under /payment/bank rather than under the deposit path above it.
		 */
		public static final String CONFIRM_DEPOSIT_PAYMENT_PATH = "/payment/bank/deposit/confirm";
		
		public static final String GETLIST_BANK_COUNTRY_PAYMENT_PATH = "/payment/bank/country/getlist";
		
		public static final String SEARCH_BANK_HISTORY_PAYMENT_PATH = "/payment/bank/history/search";

		
		public static final String GETLIST_BANK_HISTORY_PAYMENT_PATH = "/payment/bank/history/getList";
		
		public static final String GETLIST_DEPOSIT_PAYMENT_NOTFOUND_PATH = "/payment/notfound/deposit/getlist";
		
		/**
		 * Country payment has get, put and check paths, all under /payment/countrypayment; the
		 * check path is declared a few lines below.
		 */
		public static final String GET_COUNTRY_PAYMENT_PAYMENT_PATH = "/payment/countrypayment/get";
		
		public static final String PUT_COUNTRY_PAYMENT_PAYMENT_PATH = "/payment/countrypayment/put";
		
		public static final String STORE_PAYMENT_REFERENCE_PAYMENT_PATH = "/payment/paymentreference/store";
		
		public static final String STORE_BANK_PAYMENT_PATH = "/payment/bank/put";
		
		public static final String CHECK_BANK_PAYMENT_PATH = "/payment/bank/check";
		
		public static final String CHECK_COUNTRY_PAYMENT_PAYMENT_PATH = "/payment/countrypayment/check";
				
		public static final String STORE_PAYMENTLOG_PAYMENT_PATH = "/payment/paymentlog/store";
		
		public static final String PUT_SIGN_UP_AGENT_PATH = "/payment/agent/signup/put";		
		
		public static final String PUSH_VERIFY_AGENT_PATH = "/payment/agent/verify/put";	
		
		public static final String UPDATE_CREDITMONEY_AGENT_PATH = "/payment/agent/creditmoney/update";	
		
		/**
		 * The two balance checks differ in the second segment: /payment/agent/balance/check here
		 * and /payment/credit/balance/check next.
		 */
		public static final String CHECK_AGENT_ORDER_PAYMENT_PATH = "/payment/agent/balance/check";	
		
		public static final String CHECK_AGENT_CREDIT_PAYMENT_PATH = "/payment/credit/balance/check";	
		
		public static final String GET_AGENT_PATH = "/payment/agent/get";	
		
		public static final String GET_PAYMENT_BALANCE_PATH = "/payment/balance/get";
		
		/**
		 * Locking and unlocking an agent are separate endpoints, /payment/agent/lock and
		 * /payment/agent/unlock.
		 */
		public static final String LOCK_AGENT_PATH = "/payment/agent/lock";	
		
		public static final String UNLOCK_AGENT_PATH = "/payment/agent/unlock";	
		
		public static final String UPDATE_AGENT_PATH = "/payment/agent/update";	
				
		
		public static final String PUSH_TEST_PATH = "/payment/test/put";	
		
		public static final String GETLISTWCACHE_DEPOSIT_PAYMENT_SUCCESS_PATH = "/payment/success/deposit/getlistwcache";
		
		/**
		 * The virtual-account operations share /payment/virtualaccount and differ only in the
		 * final verb: pay, recharge, discount, withdraw and a transfer path.
		 * PAY_CREATE_COUPON_PATH, declared between them, sits under /payment/createcoupon instead.
		 */
		public static final String PAY_VIRTUAL_ACCOUNT_PATH = "/payment/virtualaccount/pay";
		
		public static final String PAY_CREATE_COUPON_PATH = "/payment/createcoupon/pay";
		
		public static final String RECHARGE_VIRTUAL_ACCOUNT_PATH = "/payment/virtualaccount/recharge";
		
		public static final String TRANFER_VIRTUAL_ACCOUNT_PATH = "/payment/virtualaccount/tranfer";
		
		public static final String DISCOUNT_VIRTUAL_ACCOUNT_PATH = "/payment/virtualaccount/discount";
		
		public static final String WITHDRAW_VIRTUAL_ACCOUNT_PATH = "/payment/virtualaccount/withdraw";
	}
	
	/**
	 * Declared outside Payment, although it parallels Payment.UPDATE_CREDITMONEY_AGENT_PATH. The
	 * roots differ: /admin/agent/creditmoney/update here against /payment/agent/creditmoney/update
	 * there.
	 */
	public static final String UPDATE_CREDITMONEY_AGENT_ADMIN_PATH = "/admin/agent/creditmoney/update";
	

	/**
	 * ===============================================
	 * 					Internal API path
	 * ===============================================
	 */
	public static class Internal{
		public static final String INTERNAL_API_PATH = DEFAULT_API_PATH;
		public static final String INTERNAL_API_NAME = "internalApi";
		public static final String INTERNAL_API_VERSION = "v1";

		public static final String PUSH_LOGIN_SERVICE_INTERNAL_PATH = "/internal/service/login";
		
		public static final String PUSH_ORDER_INTERNAL_PATH = "/internal/order/put";
		
		/**
		 * The value is "/internal/app/startup".
		 */
		public static final String PUSH_WARM_UP_PATH = "/internal/app/startup";
		
	
	}
	
	/**
	 * The value starts with /internal, but the field is on the outer class, so APIPath.Internal
	 * does not include it.
	 */
	public static final String PUSH_TRANFER_DATA_TO_NEW_UPDATE_PATH = "/internal/tranfer/put";

	/**
	 * ===============================================
	 *      		Multipart form key 
	 * ===============================================
	 */
	public static final String UPLOAD_IMAGE_INPUT_NAME = "images";
	

	/**
	 * ===============================================
	 *            Login carrier API
	 * ===============================================
	 */
	public static final String PUSH_LOGIN_PATH = "/user/carrier/login";
	
	/**
	 * Web and mobile variants sit side by side; the web forms insert /web after /user/carrier, as
	 * in /user/carrier/web/login against /user/carrier/login.
	 */
	public static final String PUSH_LOGIN_WEB_PATH = "/user/carrier/web/login";
	
	public static final String PUSH_LOGIN_JMETER_PATH = "/user/carrier/jmeter/login";
	
	/**
	 * This user-side service login, /user/service/login, is a separate string from
	 * Internal.PUSH_LOGIN_SERVICE_INTERNAL_PATH, /internal/service/login.
	 */
	public static final String PUSH_LOGIN_SERVICE_USER_PATH = "/user/service/login";
	
	
	public static final String PUSH_LOGOUT_PATH = "/user/carrier/logout";
	
	/**
	 * The web connection paths for ping, close and update share /user/carrier/web and differ only
	 * in the last segment.
	 */
	public static final String PING_WEB_CARRIER_USER_PATH = "/user/carrier/web/ping";
	
	public static final String CLOSE_WEB_CARRIER_USER_PATH = "/user/carrier/web/close";
	
	public static final String UPDATE_CONNECTION_CARRIER_USER_PATH = "/user/carrier/web/update";
	
	public static final String GET_WEBID_CARRIER_USER_PATH = "/user/carrier/webid/get";
	
	public static final String GET_WEBLEADER_CARRIER_USER_PATH = "/user/carrier/webleader/get";
	
	/**
	 * The value is /operator/task/getList, although the field sits among the user carrier paths.
	 */
	public static final String PULL_QUEUE_RUN_PATH = "/operator/task/getList";
	
	public static final String PUSH_TEST_NOTIFY_PATH = "/user/notify/test/put";
	
	/**
	 * -------------------------------
	 *            SIGN UP
	 * -------------------------------
	 */
	public static final String PUSH_SIGN_UP_PATH = "/user/carrier/signup/put";
	
	public static final String PUSH_SIGN_UP_WEB_PATH = "/user/carrier/signup/web/put";
	
	/**
	 * -------------------------------
	 *            Carrier 
	 * -------------------------------
	 */
	public static final String PUSH_CHECK_PASSWORD_PATH = "/user/carrier/password/check";
	public static final String PUSH_CHECK_USERNAME_PATH = "/user/carrier/username/check";
	
	public static final String PUSH_UPDATE_CARRIER_PASSWORD_PATH = "/user/carrier/password/put";

	/**
	 * The two forgot-password paths have different roots: /admin/carrier/password/forgot here and
	 * /user/carrier/password/phone/forgot next.
	 */
	public static final String FORGOT_CARRIER_PASSWORD_PATH = "/admin/carrier/password/forgot";
	
	public static final String FORGOT_CARRIER_PASSWORD_PHONE_PATH = "/user/carrier/password/phone/forgot";
	
	
	
	public static final String PUSH_UPDATE_CARRIER_PHONE_PATH = "/user/carrier/phone/put";

	/**
	 * The unverified phone update adds a /notverify segment, so it is a separate endpoint from
	 * /user/carrier/phone/put.
	 */
	public static final String PUSH_UPDATE_CARRIER_PHONE_NOT_VERIFY_PATH = "/user/carrier/phone/notverify/put";

	public static final String PUSH_UPDATE_CARRIER_CANCEL_PATH = "/user/carrier/activation/cancel";
	
	public static final String PUSH_CARRIER_CHECK_STORE_CODE_PATH = "/user/code/store/check";
	
	public static final String CHECK_ACTIVATION_PATH = "/user/carrier/activation/check";
	
	public static final String PUSH_CARRIER_ACTIVATION_WEB_PATH = "/user/carrier/activation/web/put";
	
	public static final String PUSH_CARRIER_ACTIVATION_PATH = "/user/carrier/activation/put";
	
	public static final String PUSH_STORE_CHECK_CARRIER_CODE_PATH = "/user/carrier/code/check";
	
	public static final String GET_ACTIVATE_NEW_CODE_PATH = "/user/activate/code/get";	
	
	/**
	 * This path ends in /banking/update, while PUSH_UPDATE_CARRIER_BANK_PATH below ends in
	 * /banking/put; they are separate endpoints.
	 */
	public static final String PUSH_UPDATE_CARRIER_BI_PATH = "/user/carrier/banking/update";
	
	public static final String PUSH_UPDATE_CARRIER_PI_PATH = "/user/carrier/basic/put";
	
	/**
	 * The carrier location read comes in a list form ending /getList and a single form ending /get
	 * further down. Public has its own version of the single form under /public.
	 */
	public static final String GET_LOCATION_CARRIER_NEAR_STORE_PATH = "/user/carrier/location/getList";
	
	public static final String GETLIST_BANK_HISTORY_CARRIER_PATH = "/user/bank/history/getList";

	public static final String GET_LOCATION_CARRIER_TAKE_ORDER_PATH = "/user/carrier/location/get";
	
	public static final String GET_WEB_NOTIFICATION_PATH = "/user/carrier/webnotification/get";
	
	public static final String PUSH_UPDATE_CARRIER_BANK_PATH = "/user/carrier/banking/put";
	
	public static final String PUSH_USER_LOCATION_PATH = "/user/carrier/location/put";
	
	/**
	 * Location put exists for users and admins: /user/carrier/location/put above and
	 * /admin/carrier/location/put here.
	 */
	public static final String PUSH_USER_LOCATION_WITH_CARRIER_PATH = "/admin/carrier/location/put";
	
	public static final String GET_LOCATION_NICK_TAKE_ORDER_PATH = "/test/carrier/location/get";
	
	public static final String GET_CARRIER_NICK_USER_PATH = "/user/carrier/nick/get";
	
	public static final String GET_CURRENT_INFO_PAYMENT_FOR_OP_PATH = "/operator/task/payment/information/get";
	
	public static final String GET_CURRENT_INFO_FOR_OP_PATH = "/operator/task/information/get";
	
	public static final String PUT_CARRIER_RATING_LEVEL_PATH = "/admin/carrier/rating/level/put";
	
	public static final String PUT_CARRIER_ONLINE_PATH = "/user/carrier/online/put";
	
	public static final String PUSH_CARRIER_NO_PASS_PATH = "/admin/carrier/nopass/put";

	public static final String PUT_CARRIER_DEPOSIT_USER_PATH = "/user/carrier/deposit/put";
	
	/**
	 * Social logins follow two patterns: provider paths such as /user/carrier/google/login, and
	 * loginwith paths such as /user/carrier/loginwithg. The web forms either add a /web segment or
	 * use a googleWeb or facebookWeb segment.
	 */
	public static final String LOGIN_GOOGLE_PATH = "/user/carrier/google/login";
	
	public static final String LOGIN_GOOGLE_WEB_PATH = "/user/carrier/googleWeb/login";
	
	public static final String LOGIN_WITH_GOOGLE_ID_PATH = "/user/carrier/loginwithg";
	
	public static final String LOGIN_WITH_GOOGLE_ID_WEB_PATH = "/user/carrier/web/loginwithg";
	
	public static final String LOGIN_OVERWRITTEN_FB_G_PATH = "/user/carrier/overwrittenfborg";
	
	public static final String LOGIN_OVERWRITTEN_WEB_FB_G_PATH = "/user/carrier/web/overwrittenfborg";
	
	public static final String UPDATE_GOOGLE_PATH = "/user/carrier/google/update";
	
	public static final String LOGIN_FACEBOOK_PATH = "/user/carrier/facebook/login";
	
	public static final String LOGIN_FACEBOOK_WEB_PATH = "/user/carrier/facebookWeb/login";
	
	public static final String LOGIN_WITH_FACEBOOK_ID_PATH = "/user/carrier/loginwithfb";
	
	public static final String LOGIN_WITH_FACEBOOK_ID_WEB_PATH = "/user/carrier/web/loginwithfb";
	
	public static final String LOGIN_ZALO_PATH = "/user/carrier/zalo/login";
	
	public static final String LOGIN_WITH_ZALO_ID_PATH = "/user/carrier/loginwithz";

	public static final String UPDATE_FACEBOOK_PATH = "/user/carrier/facebook/update";
	
	/**
	 * The carrier info and config reads and the config put share /user/carrier; config is read at
	 * /config/get and written at /config/put.
	 */
	public static final String GET_CARRIER_INFO_PATH = "/user/carrier/get";
	
	public static final String GET_CARRIER_CONFIG_PATH = "/user/carrier/config/get";
	
	public static final String CONFIG_CARRIER_PATH = "/user/carrier/config/put";
	
	public static final String DELETE_CARRIER_SETTING_PATH = "/user/carrier/setting/delete";
	
	public static final String GET_CARRIER_BALANCE_PATH = "/user/carrier/balance/get";
	
	public static final String CARRIER_WITHDRAW_PAYMENT_PATH = "/user/carrier/payment/withdraw";
	
	public static final String CARRIER_TRANFER_PAYMENT_PATH = "/user/carrier/payment/tranfer";

	public static final String PUT_CARRIER_MAPPINGSTATUS_PATH = "operator/carrier/mappingstatus/put";
	
	public static final String PUT_CARRIER_DELIVERY_ADMIN_PATH = "operator/carrier/delivery/put";

	/**
	 * The admin basic-carrier paths have update, put and get forms under /admin/carrier/basic.
	 */
	public static final String PUSH_UPDATE_CARRIER_PATH = "/admin/carrier/basic/update";
	
	public static final String PUSH_CARRIER_PATH = "/admin/carrier/basic/put";
	
	public static final String GET_CARRIER_BASIC_PATH = "/admin/carrier/basic/get";
	
	/**
	 * Carrier search exists at /admin/carrier/search and /operator/carrier/search, and
	 * Beam.SEARCH_CARRIER_PATH adds a third, /beam/carrier/search.
	 */
	public static final String SEARCH_CARRIER_PATH = "/admin/carrier/search";
	
	public static final String SEARCH_CARRIER_OP_PATH = "/operator/carrier/search";
	
	public static final String GET_CARRIER_MAPPING_PATH = "/operator/carrier/mapping/get";
	
	public static final String GETLISTWCACHE_DEPOSIT_OP_SUCCESS_PATH = "/operator/success/deposit/getlistwcache";
	
	public static final String GETLIST_DEPOSIT_OP_NOTFOUND_PATH = "/operate/notfound/deposit/getlist";
	
	public static final String GETLIST_ORDER_TRACKING_CURRENT_OP_PATH = "/operator/order/tracking/current/getlist";
	
	public static final String GETLIST_ORDER_FINISH_OP_PATH = "/operator/order/finish/getlist";
	
	public static final String SEND_BUYER_CODE_PATH = "/operate/buyer/code/send";
	
	public static final String RESEND_ORDER_BUYERCODE_PATH = "/operator/order/buyercode/resend";
	
	public static final String CONFIRM_PAYMENT_DEPOSIT_OP_PATH = "/operate/payment/deposit/confirm";
	
	public static final String PUT_WEBSITE_CONTENT_PATH = "/admin/website/content/put";
	
	/**
	 * Like the Public paths, this one ends in the literal {lang} text. It is the only outer-class
	 * field whose value includes that placeholder.
	 */
	public static final String DELETE_WEBSITE_CONTENT_PATH = "/admin/website/content/delete/{lang}";
	
	public static final String GET_CARRIER_FOR_OP_PATH = "/collector/carrier/get-carrier-op";
	
	public static final String GET_TRANSACTION_OP_PATH = "/collector/carrier/get-transaction-op";

	/**
	 * The storeId paths share /admin/carrier/storeId; the role lists come in plain getList and
	 * getListwCache forms.
	 */
	public static final String GETLIST_CARRIER_STOREID_PATH = "/admin/carrier/storeId/getList";
	public static final String GETLIST_CARRIER_STOREID_ROLE_PATH = "/admin/carrier/storeId/role/getList";
	public static final String DELETE_CARRIER_STOREID_PATH = "/admin/carrier/storeId/delete";
	public static final String GETLIST_CARRIER_ROLE_PATH = "/admin/carrier/role/getList";
	public static final String GETLIST_WITHCACHE_CARRIER_ROLE_PATH = "/admin/carrier/role/getListwCache";
	public static final String GETLIST_CARRIER_STATUS_OP_PATH = "/operator/carrier/status/getlist";
	
	public static final String DELETE_CARRIER_PATH = "/admin/carrier/delete";
	
	public static final String PUSH_INVITATION_CODE_CARRIER_PI_PATH = "/user/carrier/invitationcode/put";
	
	public static final String PUT_CARRIER_VERIFY_USER_PATH = "/user/carrier/verify/put";
	
	/**
	 * Promotion put, delete, getList and update share /admin/promotion. Checking a code is a user
	 * path, /user/promotioncode/check.
	 */
	public static final String PUT_PROMOTION_ADMIN_PATH = "/admin/promotion/put";
	
	public static final String DELETE_PROMOTION_ADMIN_PATH = "/admin/promotion/delete";
	
	public static final String GETLIST_PROMOTION_ADMIN_PATH = "/admin/promotion/getList";
	
	public static final String UPDATE_PROMOTION_ADMIN_PATH = "/admin/promotion/update";
	
	public static final String CHECK_PROMOTION_CODE_USER_PATH = "/user/promotioncode/check";
	
	public static final String GETLIST_CITY_ZONE_PATH = "/admin/city/zone/getList";
	
	/**
	 * The category paths put, getList and delete share /admin/category.
	 */
	public static final String PUT_CATEGORY_PATH = "/admin/category/put";
	
	public static final String GETLIST_CATEGORY_PATH = "/admin/category/getList";

	public static final String DELETE_CATEGORY_PATH = "/admin/category/delete";

	public static final String PUSH_UPDATE_STORE_ACCOUNT_PATH = "/admin/store/put";
	
	public static final String GETLIST_STORE_ECOMID_ECOM_PATH = "/ecom/store/ecomId/getList";
	
	/**
	 * Coupon creation has a put path, a coupon list and a coupon-series list under /admin; the
	 * user coupon put is /user/coupon/put.
	 */
	public static final String PUT_COUPON_CREATE_ADMIN_PATH = "/admin/coupon/create/put";
	
	public static final String PUT_COUPON_USER_PATH = "/user/coupon/put";
	
	public static final String DELETE_DOCUMENT_SEARCH_PATH = "/admin/document/search/delete";
	
	public static final String GETLIST_COUPON_SERI_CREATE_ADMIN_PATH ="/admin/couponseri/create/getList";
	
	public static final String GETLIST_COUPON_CREATE_ADMIN_PATH ="/admin/coupon/create/getList";

	
	public static final String CANCEL_ORDER_USER_PATH = "/user/order/cencel";
	
	public static final String CANCEL_ORDER_SCHEDULE_USER_PATH = "/user/order/schedule/cencel";
	
	public static final String CANCEL_ORDER_SCHEDULE_ECOM_PATH = "/ecom/order/schedule/cencel";

	
	/**
	 * The zone and location reads for users share /user: /user/zone/check, /user/zone/area/get and
	 * /user/country/city/get.
	 */
	public static final String CHECK_ZONE_USER_PATH = "/user/zone/check";
	
	public static final String GET_ZONE_AREA_PATH = "/user/zone/area/get";
	
	public static final String GET_COUNTRY_CITY_PATH = "/user/country/city/get";
	
	public static final String GET_ECOMORDER_UPDATE_USER_PATH = "/user/update/ecomorder/get";
	
	public static final String GET_AGENT_USER_PATH = "/user/agent/get";
	
	/**
	 * The current-state read exists for users and operators, /user/state/current/get and
	 * /operator/state/current/get.
	 */
	public static final String GET_STATE_CURRENT_PATH = "/user/state/current/get";
	
	public static final String GET_STATE_CURRENT_OP_PATH = "/operator/state/current/get";
	
	
	/**
	 * The user and operator transaction signals both end in /transaction/signal/put under their
	 * own roots. The cancel and super-finish signals sit under /operator/order.
	 */
	public static final String SIGNAL_PATH = "/user/transaction/signal/put";
	
	public static final String SIGNAL_OP_PATH = "/operator/transaction/signal/put";
	
	public static final String SIGNAL_CANCEL_PATH = "/operator/order/cancel";
	
	public static final String SIGNAL_SUPER_FINISH_PATH = "/operator/order/super/finish";
	
	public static final String PUSH_ORDER_PATH = "/eCom/order/put";
	
	public static final String PUSH_ORDER_USER_PATH = "/user/order/put";
	
	/**
	 * /user/order/reput is a separate endpoint from /user/order/put above it.
	 */
	public static final String REPUSH_ORDER_USER_PATH = "/user/order/reput";
	
	/**
	 * The scheduled-order list exists under /user, /operator and /ecom, each ending in
	 * /order/schedule/getList.
	 */
	public static final String GETLIST_ORDER_SCHEDULE_USER_PATH = "/user/order/schedule/getList";
	
	public static final String GETLIST_ORDER_SCHEDULE_OP_PATH = "/operator/order/schedule/getList";
	
	public static final String GETLIST_ORDER_SCHEDULE_ECOM_PATH = "/ecom/order/schedule/getList";
	
	/**
	 * Customer-bagging lists exist for users and ecom; the finished-order list and search follow
	 * for each side.
	 */
	public static final String GETLIST_ORDER_CUSTOMER_BAGGING_USER_PATH = "/user/order/customerbagging/getList";
	
	public static final String GETLIST_ORDER_CUSTOMER_BAGGING_ECOM_PATH = "/ecom/order/customerbagging/getList";
	
	public static final String GETLIST_ORDER_FINISH_USER_PATH = "/user/order/finish/getlist";
	
	public static final String SEARCH_ORDER_FINISH_ECOM_PATH = "/ecom/order/finish/search";
	
	public static final String SEARCH_ORDER_FINISH_USER_PATH = "/user/order/finish/search";
	
	public static final String SEARCH_ORDER_ECOM_PATH = "/admin/order/ecom/search";

	public static final String GETLIST_RETAILER_SAME_STORE_USER_PATH = "/user/store/retailer/getList";

	
	public static final String PUSH_USER_CHECK_BUYER_CODE_PATH = "/user/buyer/code/check";
	
	public static final String GET_LIST_ORDERS_BUYER_PATH = "/user/buyer/order/getList";
	
	public static final String PUSH_USER_FIRST_RUN_PATH = "/user/app/first/run";
	
	public static final String PUSH_USER_CHECK_FIRST_RUN_PATH = "/user/app/run/check";
	
	/**
	 * The store request, cancel, share, delete and unshare paths share /user/store.
	 * DELETE_STORE_PATH is the admin form, /admin/store/delete.
	 */
	public static final String REQUEST_STORE_USER_PATH = "/user/store/request";
	
	public static final String CANCEL_REQUEST_STORE_USER_PATH = "/user/store/request/cancel";

	public static final String SHARE_STORE_USER_PATH = "/user/store/share";
	
	public static final String DELETE_STORE_USER_PATH = "/user/store/delete";
	
	public static final String DELETE_STORE_PATH = "/admin/store/delete";
	
	public static final String UNSHARE_STORE_USER_PATH = "/user/store/unshare";

	/**
	 * Store sign-up exists for users and admins: /user/store/signup/put here and
	 * /admin/store/signup/put next.
	 */
	public static final String PUSH_STORE_ACCOUNT_USER_PATH = "/user/store/signup/put";
	
	public static final String PUSH_STORE_ACCOUNT_PATH = "/admin/store/signup/put";
	
	public static final String UPDATE_STORE_ACCOUNT_USER_PATH = "/user/store/update";
	
	/**
	 * The wCache list paths for stores and ecom each sit beside a plain getList sibling with the
	 * same root, for example /admin/store/getListwCache and /admin/store/getList.
	 */
	public static final String GETLIST_WITHCACHE_STORE_PATH = "/admin/store/getListwCache";
	
	public static final String GETLIST_STORE_PATH = "/admin/store/getList";
	
	public static final String SEARCH_STORE_PATH = "/admin/store/search";
	
	public static final String GET_STORE_ACCOUNT_PATH = "/admin/store/get";
	
	public static final String GET_BANK_INFO_ADMIN_PATH = "/admin/bank/info/get";
	
	public static final String GET_STORE_ACCOUNT_USER_PATH = "/user/store/get";

	public static final String GETLIST_ECOM_PATH = "/admin/ecom/getList";

	public static final String GETLIST_WITHCACHE_ECOM_PATH = "/admin/ecom/getListwCache";
	
	public static final String DELETE_ECOM_PATH = "/admin/ecom/delete";
	
	public static final String GET_ECOM_ACCOUNT_PATH = "/admin/ecom/get";
	
	public static final String PUSH_ECOM_ACCOUNT_PATH = "/admin/ecom/signup/put";

	public static final String SEARCH_ECOM_PATH = "/admin/ecom/search";
	
	/**
	 * The operator transaction get and search share /operator/transaction; the store search is
	 * /operator/store/search.
	 */
	public static final String GET_TRANSACTION_OP_SEARCH_PATH = "/operator/transaction/get";
	
	public static final String GET_OP_SEARCH_TRANSACTION_PATH = "/operator/transaction/search";
	
	public static final String GET_OP_SEARCH_STORE_PATH = "/operator/store/search";

	

	/**
	 * The store and ecom ID checks are admin paths; the wallet PIN check is a user path,
	 * /user/wallet/pin/check.
	 */
	public static final String CHECK_STORE_ID_PATH = "/admin/store/check";
	
	public static final String CHECK_ECOM_ID_PATH = "/admin/ecom/normal/check";
	
	public static final String CHECK_WALLET_PIN_PATH = "/user/wallet/pin/check";
	
	public static final String PUT_PHOTOS_PATH = "/user/transaction/photos/put";
	
	public static final String PUT_BUYERCODE_PHOTO_PATH = "/user/transaction/buyercode/photo/put";
	
	public static final String PUT_BUY_BE_PATH = "/user/buyBE/put";
	
	public static final String PUT_DEFAULTAPP_CARRIER_USER_PATH = "/user/carrier/defaultapp/put";
	
	/**
	 * The raw level, store, rating and transaction puts share the form /admin/<kind>/raw/put.
	 */
	public static final String PUT_LEVEL_RAW_PATH = "/admin/level/raw/put";
	
	public static final String PUT_STORE_RAW_PATH = "/admin/store/raw/put";
	
	public static final String PUT_RATING_RAW_PATH = "/admin/rating/raw/put";
	
	public static final String PUT_TRANSACTION_RAW_PATH = "/admin/transaction/raw/put";

	public static final String GET_CARRIER_BALANCE_BY_OP_PATH = "/operator/carrier/balance/get";
	
	/**
	 * This is the user counterpart of Operator.PUT_MARK_READ_MESSAGE_OP_PATH; the roots are /user
	 * and /operator.
	 */
	public static final String PUT_MARK_READ_MESSAGE_PATH = "/user/markread/message/put";

	public static final String GET_ORDER_STORE_CHECKED_PATH = "/user/order/checked/getList";
	
	public static final String GET_ORDER_STORE_GROUP_CHECKED_PATH = "/user/order/group/getList";
	
	/**
	 * The value is /user/order/search.
	 */
	public static final String PUSH_SEARCHABLE_BAG_PATH = "/user/order/search";
	
	public static final String SEARCH_CUSTOMER_USER_PATH = "/user/customer/search";
	
	public static final String SEARCH_PRODUCT_USER_PATH = "/user/product/search";
    
	public static final String GET_ORDER_TRACKING_USER_PATH = "/user/tracking/order/get";
	
	public static final String GETLIST_ORDER_LABEL_USER_PATH = "/user/orderlabel/getList";
	
	/**
	 * Unlike its neighbours, the name has no _PATH suffix, but the value is still a path,
	 * /user/registration/put.
	 */
	public static final String PUSH_REGISTRATION_ID = "/user/registration/put";
	
	public static final String PUSH_FEEDBACK_USER_PATH = "/user/buyer/feedback/put";
	
	public static final String PUSH_API_ERROR_UNKNOWN_PATH = "/user/api/error/unknown/put";

	
	/**
	 * The service-type list exists for users at /user/servicetype/getList and for ecom at
	 * /eCom/servicetype/getList, the second with an upper-case C.
	 */
	public static final String PUSH_SERVICE_TYPE_USER_PATH = "/user/servicetype/getList";
	
	public static final String PUSH_SERVICE_TYPE_PATH = "/eCom/servicetype/getList";
	
	public static final String PUSH_ORDER_STORE_PATH = "/eCom/order/store";
	
	/**
	 * This is the user bank-country list. Payment has its own list at
	 * /payment/bank/country/getlist.
	 */
	public static final String GETLIST_BANK_COUNTRY_PATH = "/user/bank/country/getlist";
	
	/**
	 * Order tracking and finished lists exist under /admin, and the current tracking list under
	 * /user.
	 */
	public static final String GETLIST_ORDER_TRACKING_PATH = "/admin/order/tracking/getlist";
	
	public static final String GETLIST_ORDER_TRACKING_CURRENT_PATH = "/user/order/tracking/current/getlist";
	
	public static final String GETLIST_ORDER_FINISH_PATH = "/admin/order/finish/getlist";
	
	public static final String GETLIST_ORDER_CONFIRM_USER_PATH = "/user/confirm/order/getList";
	
	public static final String CANCEL_ORDER_ECOM_PATH = "/ecom/order/cencel";
	
	/**
	 * The ecom balance, store-name and bank-history paths share the /ecom root; the transaction
	 * list is under /admin.
	 */
	public static final String GET_ECOM_BALANCE_PATH = "/ecom/balance/get";
	
	public static final String GETLIST_STORENAME_ECOMID_PATH = "/ecom/storeName/ecomId/getList";
	
	public static final String GETLIST_STORE_ECOMID_PATH = "/admin/store/ecomId/getList";
	
	public static final String PUSH_UPDATE_ECOM_ACCOUNT_PATH = "/admin/ecom/put";
		
	/**
	 * UPLOAD_IMAGE_INPUT_NAME, declared earlier, holds the form field name "images"; this constant
	 * is the upload path, and nothing in this class ties the two together.
	 */
	public static final String UPLOAD_IMAGE_PATH = "/user/image/upload";
	
	public static final String SEARCH_BANK_HISTORY_ECOM_PATH = "/ecom/bank/history/search";
	
	public static final String GETLIST_BANK_HISTORY_ECOM_PATH = "/ecom/bank/history/getList";
	
	public static final String GETLIST_TRANSACTION_ECOM_PATH = "/admin/transaction/ecom/getlist";
	
	public static final String GETLIST_WITHCACHE_BANK_HISTORY_ECOM_PATH = "/ecom/bank/history/getListwCache";
	
	/**
	 * The ecom web login sits under /user, as /user/ecom/web/login.
	 */
	public static final String PUSH_ECOM_LOGIN_WEB_PATH = "/user/ecom/web/login";
		
	public static final String GET_IMAGE_OCR_PATH = "/user/image/ocr/get";
	
	public static final String GET_IMAGE_BY_CATEGORY_PATH = "/user/image/category/urlget";
	
	/**
	 * A single root-level segment written in camel case, with no area prefix.
	 */
	public static final String GET_APP_VERSION_PATH = "/getAppVersion";
	
	/**
	 * The image upload-URL and image URL reads share /user/image and differ in the segments after
	 * it.
	 */
	public static final String GET_IMAGE_UPLOADURL_PATH = "/user/image/uploadurl/get";
	
	public static final String GETLIST_AGENT_PATH = "/operator/agent/getlist";
	
	public static final String PUT_SWITCH_STORE_ECOM_PATH = "/ecom/switch/store/put";
	
	public static final String GET_IMAGE_URL_PATH = "/user/image/url/get";
	
	public static final String TOPUP_VIRTUAL_ACCOUNT_PATH = "/user/virtual/account/popup";
	
	/**
	 * The report paths pair a basic read and an infographic read, for the company and for the
	 * carrier, under /report.
	 */
	public static final String GET_INFOGRAPH_BASIC_PATH = "/report/company/basic/get";
	
	public static final String GET_INFOGRAPH_DATA_PATH = "/report/company/infographic/get";
	
	public static final String GET_CARRIER_INFOGRAPH_BASIC_PATH = "/report/carrier/basic/get";
	
	public static final String GET_CARRIER_INFOGRAPH_DATA_PATH = "/report/carrier/infographic/get";
    
	/**
	 * -------------------------------
	 *           inbox message
	 * -------------------------------
	 */
	public static final String GET_MESSAGE_INBOX_PATH = "/user/inbox/message/get";
	
	/**
	 * The user inbox offers get, getCount and getList, all under /user/inbox/message.
	 */
	public static final String GETCOUNT_MESSAGE_INBOX_PATH = "/user/inbox/message/getCount";
	
	public static final String GETLIST_MESSAGE_INBOX_PATH = "/user/inbox/message/getList";
	

	public static final String PUSH_CONTRACT_OF_CUSTOMER_PATH = "/user/contract/customer/put";
	

	/**
	 * Built from COMMON_API_PATH like TRACKING_ADMIN_ORDER_PATH; "/common" +
	 * "/order/tracking/buyer" gives the admin tracking path plus /buyer.
	 */
	public static final String TRACKING_BUYER_ORDER_PATH = COMMON_API_PATH+"/order/tracking/buyer";

	
}
