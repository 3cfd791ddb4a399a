/*
 * Shows a full-screen, non-cancelable dialog that tracks one order's carrier on a map, and any
 * dialog held in the static instance is replaced when a new one is made. newInstance packs the
 * order JSON, carrier id, buyer location JSON and delivery flag into arguments. onActivityCreated
 * reads them, binds the map, builds the top bar, fills the order header and sends a first carrier
 * location request. onResume starts a static Timer that repeats that request every minute on the
 * UI thread, and onDestroy stops it and removes the map fragment. Location JSON passed to
 * onUpdateLocation becomes a point list that drawMarkerOnMap draws before moving the camera.
 */
package garlavia.com.branoto.ui.store;

import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.garlavia.dataCollectorApi.model.CarrierResultDTO;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData.CurrencyUtils;
import garlavia.com.branoto.base.YBProcessData.MessageUtils;
import garlavia.com.branoto.base.YBProcessData.TimeUtils;
import garlavia.com.branoto.map.MapManager;
import garlavia.com.branoto.network.PushLocationCarrierTakeOrderListener;
import garlavia.com.branoto.utils.DimensionSupporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import branoto.com.contract.dto.OrderItemResultDTO;
import branoto.com.contract.dto.retailer.OrderEcomTrackingCurrentDTO;
import branoto.com.contract.store.CarrierLocationDTO;

public class TrackingOrderMapDialog extends DialogFragment {
	 final float ZOOM = 15;
	 /**
	  * Set by newInstance and cleared by dismiss, onDismiss and onDestroy. The last two clear it
	  * only when it still points at this object, so an older dialog being torn down cannot erase a
	  * newer one.
	  */
	 private static TrackingOrderMapDialog instance;
	 private GoogleMap mMap;
	 private View rootView;
	 public static final String TAG = "TrackingOrderMapDialog";
	 /**
	  * Static, so the timer and its task are shared by every dialog object; initTimer creates them
	  * only when they are null, and stopTimer resets both to null so the next onResume can
	  * schedule again.
	  */
	 private static Timer timer = null;
	 private static TimerTask timerTask = null;
	 private String carrierId;
	 /**
	  * True shows the buyer as the first point and uses delivery icons; false starts from the
	  * global store location and uses return icons.
	  */
	 private boolean isDelivery;
	 private String locationBuyer;
	 private String data;
	  /**
	   * Any previous dialog is dismissed first through isExisted, so each call builds a fresh
	   * dialog whose argument keys must match the ones read in initData.
	   */
	  public static TrackingOrderMapDialog newInstance(String data,String carrierId,String locationBuyer,boolean isDelivery) {
	        if(!TrackingOrderMapDialog.isExisted()) {
	            instance = new TrackingOrderMapDialog();
	            Bundle bundle = new Bundle();
	            bundle.putString("carrier_id", carrierId);
	            bundle.putString("location_buyer", locationBuyer);
	            bundle.putBoolean("isDelivery", isDelivery);
	            bundle.putString("data", data);
	            instance.setArguments(bundle);
	        }
	        return instance;
	    }

	    /**
	     * Clears the static instance so getInstance returns null after the dialog is closed, for
	     * example from the close item in the top bar.
	     */
	    @Override
	    public void dismiss() {
	        super.dismiss();
	        instance = null;
	    }

	    public static TrackingOrderMapDialog getInstance() {
	        return instance;
	    }

	    /**
	     * Dismisses the current dialog when one is held, then returns false in every case, so the
	     * check in newInstance always passes.
	     */
	    public static boolean isExisted() {
	        if(getInstance() != null) {
	        	getInstance().dismiss();
	        }
	        return false;
	    }
	    /**
	     * Looks the map fragment up in the activity's fragment manager by R.id.mapTracking; if it
	     * is missing, the exception ends the try block in onActivityCreated, and initMenuTop and
	     * initMainPage do not run.
	     */
	    private void initMap() throws Exception {
	    	 SupportMapFragment fm = ((SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mapTracking));
	    	 mMap = fm.getMap();
	    }
	    /**
	     * Polling starts or resumes here rather than in onActivityCreated; if the timer already
	     * exists, initTimer leaves it as it is.
	     */
	    @Override
	    public void onResume() {
	        super.onResume();
	        try {
	        initTimer();
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }
	    /**
	     * The task and the timer are both cancelled and set to null, because initTimer tests each
	     * one for null before creating it again.
	     */
	    private void stopTimer() {
	   		 if (timerTask != null) {
	   			timerTask.cancel();
	   			timerTask = null;
	   		}
	   		if (timer != null) {
	   			timer.cancel();
	   			timer = null;
	   		}
	   }
	   /**
	    * The Timer fires on its own background thread, so the tick is moved to the UI thread
	    * before any work touches the fragment.
	    */
	   private void TimerMethod() throws Exception
		{
	   this.getActivity().runOnUiThread(Timer_Tick);
		}
	   /**
	    * Sends a location request only when a carrier id was passed in the arguments.
	    */
	   private final Runnable Timer_Tick = new Runnable() {
			public void run() {
				if(carrierId!=null) {
					onPostSignalLocationCarrierTakeOrder(carrierId);
				}
			}
		};
		/**
		 * A task is created only when none exists, and a Timer is scheduled only when none exists,
		 * so a repeated onResume adds no second schedule.
		 */
		private void initTimer()  throws Exception{
	   		if (timerTask == null) {
	   			timerTask = new TimerTask() {
	   				@Override
	   				public void run() {
	   					try {
							// Exceptions are caught here because an exception escaping a TimerTask
							// would end the Timer thread and stop all further ticks.
							TimerMethod();
						} catch (Exception e) {
							e.printStackTrace();
						}
	   				}
	   			};

	   			if (timer == null) {
	   				timer = new Timer();
	   				// The first tick comes 60000 ms after scheduling, then one every 60000 ms.
	   				// initMainPage sends the first request at once so the user does not wait a
	   				// minute.
	   				timer.schedule(timerTask, 60000, 60000);
	   			}
	   		}
	   }

	    @Override
	    public void onDismiss(DialogInterface dialog) {
	        super.onDismiss(dialog);
	        if (instance == this) instance = null;
	    }

	    /**
	     * With a retained instance, the dialog's dismiss message is cleared before its view is
	     * destroyed. Otherwise destroying the view, as on a rotation, would send a dismiss and
	     * close the retained fragment.
	     */
	    @Override
	    public void onDestroyView() {
	        if (getDialog() != null && getRetainInstance())
	            getDialog().setDismissMessage(null);
	        super.onDestroyView();
	    }

	    /**
	     * Runs both clean-ups inside one try block, so if removeMap throws, stopTimer is skipped.
	     */
	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        try {
                removeMap();
                stopTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
	        if (instance == this) instance = null;
	    }

	    /**
	     * Retaining the instance keeps the fields and the static timer tied to one object across
	     * configuration changes. setCancelable(false) means back presses and outside touches do
	     * not close it, so only the close item dismisses it.
	     */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setRetainInstance(true);
	        setCancelable(false);
	        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
	    }
	    @Nullable
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	       rootView = inflater.inflate(R.layout.layout_tracking_oder_map, container);
	       return rootView;
	    }
	    /**
	     * The steps share one try block and run in order: initData must fill carrierId and data
	     * before initMainPage reads them, and initMap must set mMap before any location is drawn.
	     */
	    @Override
	    public void onActivityCreated(Bundle args) {
	        super.onActivityCreated(args);
	        try {
	        initData();
	        initMap();
	        initMenuTop();
	        initMainPage();
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	    }
	    /**
	     * Builds a request that holds only the carrier id and sends it with the activity passed as
	     * both arguments; every exception is dropped without logging.
	     */
	    private void onPostSignalLocationCarrierTakeOrder(String carrierId){
	    	try {
	    		CarrierResultDTO carrierOutDTO= new CarrierResultDTO();
	    		carrierOutDTO.setCarrierId(carrierId);
	    		Log.v(TAG,"onPostSignalLocationCarrierTakeOrder carrierId: "+carrierId);
	    		PushLocationCarrierTakeOrderListener.PushLocationCarrierTakeOrder(getActivity(), getActivity(), carrierOutDTO);
			} catch (Exception e) {
			}
	    }
	    /**
	     * Reads the keys written by newInstance; data falls back to null, which makes initMainPage
	     * skip the order header.
	     */
	    private void initData() throws Exception{
	    	carrierId = getArguments().getString("carrier_id");
	    	locationBuyer = getArguments().getString("location_buyer");
	    	isDelivery = getArguments().getBoolean("isDelivery");
	    	data = getArguments().getString("data",null);
	    }
	    /**
	     * Uses the fragment manager that holds this dialog and commits a removal of the map
	     * fragment, so the next dialog's initMap can find a new one under the same id.
	     */
	    private void removeMap() throws Exception {
    		try {
    			 SupportMapFragment fragment = ((SupportMapFragment)getFragmentManager().findFragmentById(R.id.mapTracking));
    			 if ( fragment != null ) getFragmentManager().beginTransaction().remove(fragment).commit();
    		} catch (Exception e) { e.printStackTrace();}
    	}
	    /**
	     * The immediate request here, with the minute-long timer, gives one request at start and
	     * one per minute after that.
	     */
	    private void initMainPage()throws Exception {
	    	if(carrierId!=null) {
	    		onPostSignalLocationCarrierTakeOrder(carrierId);
	    	}
	    	// Swiping is turned off in both directions, so the header only opens and closes
	    	// through the title click handler below.
	    	SwipeLayout layoutHeader =(SwipeLayout) rootView.findViewById(R.id.itemCustomerBagging);
			layoutHeader.setRightSwipeEnabled(false);
			layoutHeader.setLeftSwipeEnabled(false);
			TextView txtBuyertitle = (TextView) layoutHeader.findViewById(R.id.txtBuyertitle);
			TextView titleEcom = (TextView) layoutHeader.findViewById(R.id.titleEcom);
			TextView txtAddress = (TextView) layoutHeader.findViewById(R.id.txtAddress);
			TextView timeOrderStart = (TextView) layoutHeader.findViewById(R.id.timeOrderStart);
			TextView txtServiceType = (TextView) layoutHeader.findViewById(R.id.txtServiceType);
			TextView txtMoney = (TextView) layoutHeader.findViewById(R.id.txtMoney);
		    ImageView imgStatus1 = (ImageView) layoutHeader.findViewById(R.id.imgStatus1);
		    ImageView imgStatus2 = (ImageView) layoutHeader.findViewById(R.id.imgStatus2);
		    final RelativeLayout layoutDetail = (RelativeLayout) layoutHeader.findViewById(R.id.layoutDetail);
		    TextView txtBuyername = (TextView) layoutHeader.findViewById(R.id.txtBuyername);
			TextView txtBuyerphone = (TextView) layoutHeader.findViewById(R.id.txtBuyerphone);
			TextView txtBuyercode = (TextView) layoutHeader.findViewById(R.id.txtBuyercode);
			TextView txtFullAddress = (TextView) layoutHeader.findViewById(R.id.txtFullAddress);
			TextView txtReportCreator = (TextView) layoutHeader.findViewById(R.id.txtReportCreator);
			TextView txtReportCarrier = (TextView) layoutHeader.findViewById(R.id.txtReportCarrier);
			TextView txtReportStatus = (TextView) layoutHeader.findViewById(R.id.txtReportStatus);
			ImageView imgFinish = (ImageView) layoutHeader.findViewById(R.id.imgFinish);
			imgFinish.setVisibility(View.GONE);
			LinearLayout layoutBuyerCode = (LinearLayout) layoutHeader.findViewById(R.id.layoutBuyerCode);
			LinearLayout layoutCarrier = (LinearLayout) layoutHeader.findViewById(R.id.layoutCarrier);
			LinearLayout layoutStatus = (LinearLayout) layoutHeader.findViewById(R.id.layoutStatus);
			LinearLayout layoutCreator = (LinearLayout) layoutHeader.findViewById(R.id.layoutCreator);
			LinearLayout layoutFulladdress = (LinearLayout) layoutHeader.findViewById(R.id.layoutFulladdress);
			LinearLayout layoutBuyerPhone = (LinearLayout) layoutHeader.findViewById(R.id.layoutBuyerPhone);
			LinearLayout layoutBuyername = (LinearLayout) layoutHeader.findViewById(R.id.layoutBuyername);
		    // The detail area and both status icons start hidden whether or not order data is
		    // present.
		    layoutDetail.setVisibility(View.GONE);
		    imgStatus1.setVisibility(View.GONE);
		    imgStatus2.setVisibility(View.GONE);
		    if(data!=null) {
		    	 // The order JSON from the arguments is parsed here on every call; malformed JSON
		    	 // throws and skips the click handler set after this block.
		    	 OrderEcomTrackingCurrentDTO result = new Gson().fromJson(data, OrderEcomTrackingCurrentDTO.class);
				 txtBuyertitle.setText(MessageUtils.decodeUtf8(returnTitleOrder(result)));
				 titleEcom.setText(Html.fromHtml(MessageUtils.returnBoldString(getActivity().getResources().getString(R.string.txt_ecom_number))+" "+MessageUtils.decodeUtf8(result.getOrderEcomDTO().getEcomNumber())));
				 txtAddress.setText(MessageUtils.decodeUtf8(result.getOrderEcomDTO().getNote()));
				 // The start time is multiplied by 1000 to turn seconds into milliseconds, for
				 // example 1600000000 becomes 1600000000000; the long literal keeps the product in
				 // long arithmetic.
				 timeOrderStart.setText(TimeUtils.convertLocalTimeReturn(result.getOrderEcomDTO().getTimeOrderStart()*1000L));
				 // Joins the service name, a space, the hour count and "h", so a name X with hour
				 // 2 is shown as "X 2h".
				 txtServiceType.setText(MessageUtils.decodeUtf8(result.getServiceTypeName()+" "+result.getServiceTypeHour()+"h"));
				 txtMoney.setText(CurrencyUtils.returnCurrencyPattern(result.getOrderEcomDTO().getFee()));
				 txtBuyername.setText(MessageUtils.decodeUtf8(result.getOrderEcomDTO().getBuyerName()));
				 txtBuyerphone.setText(MessageUtils.decodeUtf8(result.getOrderEcomDTO().getBuyerPhone()));
				 txtFullAddress.setText(MessageUtils.decodeUtf8(result.getOrderEcomDTO().getReceiverFullAddress()));
				 txtBuyercode.setText(MessageUtils.decodeUtf8(result.getOrderEcomDTO().getBuyerCode()));
				 txtReportCreator.setText(MessageUtils.decodeUtf8(result.getOrderEcomDTO().getCarrierPushOrderName()));
				 // When data is present, these report and buyer rows are hidden even though some
				 // were just filled, leaving only the other rows visible in the detail area.
				 txtReportStatus.setVisibility(View.GONE);
				 txtReportCarrier.setVisibility(View.GONE);
				 txtBuyercode.setVisibility(View.GONE);
				 layoutBuyerCode.setVisibility(View.GONE);
				 layoutCarrier.setVisibility(View.GONE);
				 layoutCarrier.setVisibility(View.GONE);
				 layoutCreator.setVisibility(View.GONE);
				 layoutFulladdress.setVisibility(View.GONE);
				 layoutBuyerPhone.setVisibility(View.GONE);
				 layoutStatus.setVisibility(View.GONE);
				 layoutBuyername.setVisibility(View.GONE);
		    }
		    // Toggles the detail area on each tap of the order number line.
		    titleEcom.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(layoutDetail.getVisibility()==View.GONE) {
						layoutDetail.setVisibility(View.VISIBLE);
					}else{
						layoutDetail.setVisibility(View.GONE);
					}
				}
			});
	    }
	   /**
	    * Returns an empty string for any other type or an empty item list. Each later title is put
	    * in front of the text so far, so items A, B, C give "C, B, A".
	    */
	   public static String returnTitleOrder(Object data) {
			String titles ="";
			if(data instanceof OrderEcomTrackingCurrentDTO) {
				 if(!((OrderEcomTrackingCurrentDTO) data).getOrderEcomDTO().getOrderItems().isEmpty()) {
					   for(OrderItemResultDTO item:((OrderEcomTrackingCurrentDTO) data).getOrderEcomDTO().getOrderItems()) {
						   	if(titles.isEmpty()) {
						   		titles = item.getTitle();
						   	}else {
						   		titles = item.getTitle()+", "+titles;
						   	}
					   }
				   }
			}
		  return titles;
		}
	    /**
	     * The close item calls dismiss, which clears the static instance; the dialog cannot be
	     * closed by back or outside touch.
	     */
	    private void initMenuTop() throws Exception{
			LinearLayout itemCloseTrack = (LinearLayout) rootView.findViewById(R.id.itemCloseTrack);
			RelativeLayout layoutMenuTopTrack = (RelativeLayout) rootView.findViewById(R.id.layoutMenuTopTrack);
			layoutMenuTopTrack.setBackgroundResource(R.color.color_main_menu_profile_home);
			TextView txtTitleOptions = (TextView) rootView.findViewById(R.id.txtTitleOptions);
			txtTitleOptions.setText(getResources().getString(R.string.title_tracking_map));
			itemCloseTrack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dismiss();
				}
			});
		}
	    /**
		 * Updates the map with the carrier location given as JSON
		 * @param message
		 * @throws Exception
		 */
		public void onUpdateLocation(String message) throws Exception {
			// A null message is ignored. The point list order is a contract with drawMarkerOnMap:
			// index 0 is the buyer (delivery, when known) or the store, and the last is the carrier.
			if(message!=null) {
				Log.v("TEST", "onUpdateLocation : " + message);
				CarrierLocationDTO carrierLocationDTO = new Gson().fromJson(message,CarrierLocationDTO.class);
				List<LatLng> lstPoint = new ArrayList<LatLng>();
				if(isDelivery) {
					if(locationBuyer!=null) {
						// The buyer location is read as LatLng JSON; when it is null in delivery
						// mode, the list holds only the carrier point.
						lstPoint.add(new Gson().fromJson(locationBuyer, LatLng.class));
					}
				}else {
					lstPoint.add(YBGlobalVariables.storeLocation);
				}
				lstPoint.add(new LatLng(carrierLocationDTO.getPositionLat(), carrierLocationDTO.getPositionLong()));
		    	drawMarkerOnMap(lstPoint);
			}
		}
		/**
		 * The list must have at least one point; in return mode the second element is read, so it
		 * must have two.
		 */
		private void drawMarkerOnMap(List<LatLng> lstPoints)throws Exception {
			LatLngBounds bound = MapManager.getBoundCordinateFromPoints(lstPoints);
			Log.v("TEST", "drawMarkerOnMap: "+new Gson().toJson(lstPoints));
			// Clears old markers so each update shows only the current markers.
			mMap.clear();
			// Index 0 is the buyer or store and the last point is the carrier; for delivery the
			// buyer may be missing. The icons differ between delivery and return.
			if(isDelivery) {
			   // A single point in delivery mode means the buyer location was missing, so only the
			   // carrier marker is drawn.
			   if(lstPoints.size() > 1) {
		       mMap.addMarker(new MarkerOptions().position(lstPoints.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_point)));
			   }
			   mMap.addMarker(new MarkerOptions().position(lstPoints.get(lstPoints.size() - 1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location)));
			}else {
			   mMap.addMarker(new MarkerOptions().position(lstPoints.get(0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_start)));
			   mMap.addMarker(new MarkerOptions().position(lstPoints.get(1)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_store_carrier_location_return)));
			}
		    // Camera movement depends on MapManager returning a bound; when it returns null, only
		    // the markers change.
		    if (bound != null) {
					SupportMapFragment fragment = ((SupportMapFragment) getFragmentManager()
								.findFragmentById(R.id.mapTracking));
					// The first point becomes the start, and the end is the bound's centre by
					// averaging its corners; for example, latitudes 10.8 and 10.6 give 10.7.
					Location locationStart = new Location("");
					locationStart.setLongitude(lstPoints.get(0).longitude);
					locationStart.setLatitude(lstPoints.get(0).latitude);
					Location locationEnd = new Location("");
					locationEnd.setLatitude((bound.northeast.latitude+bound.southwest.latitude)/2);
					locationEnd.setLongitude((bound.northeast.longitude+bound.southwest.longitude)/2);
					Log.v("TEST", "start: "+new Gson().toJson(locationStart)+" end: "+new Gson().toJson(locationEnd));
					 // Widened bounds around both points, used for the zoom level
					 LatLngBounds bounds = LatLngBounds.builder()
					        .include(MapManager.returnLinearCombination(-0.4f,bound.northeast, bound.southwest))
					        .include(MapManager.returnLinearCombination(1.4f, bound.northeast, bound.southwest))
					        .build();
					 // The target uses a 0.9 factor to sit between the bound centre and the first
					 // point. The zoom comes from the widened bounds, the screen size in pixels
					 // and the bearing from start to centre.
					 CameraPosition cameraPosition = new CameraPosition.Builder()
				        .target(MapManager.returnLinearCombination(0.9f,new LatLng(locationEnd.getLatitude(),locationEnd.getLongitude()), new LatLng(locationStart.getLatitude(), locationStart.getLongitude())))      // Target between the bounds center and the first point
				        .zoom(MapManager.getBoundsZoomLevel(getActivity(), bounds, DimensionSupporter.returnWidthScreenInPx(getActivity()), DimensionSupporter.returnHeightScreenInPx(getActivity()),locationStart.bearingTo(locationEnd)))
				        .build();
				    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
				    mMap.animateCamera(cameraUpdate);
		    }
		}
	    
}
