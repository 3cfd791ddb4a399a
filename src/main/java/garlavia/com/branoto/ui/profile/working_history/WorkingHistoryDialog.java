/*
 * A full-screen dialog shows four summary figures for the cached user's carrier info (money,
 * order, working time and level, here called "path"), and builds requests for a combined daily
 * graph. On creation, onInitData sends a basic request for each of money, order and working time
 * that has no cached result. Results come back through the public exeDataInfoGraph, which caches
 * them in static fields and writes them into the TextViews, so they must arrive after
 * onActivityCreated has bound those views. Tapping an icon, or dragging it onto another metric's
 * row, sets currentItemDrag/currentItemDrop. checkValidGraphAndCallBackDataGraph then turns those
 * two fields into a bit choice and either requests one month of daily data or shows a toast. A
 * static field keeps at most one registered dialog at a time.
 */
package garlavia.com.branoto.ui.profile.working_history;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.InfoGraphBasicDTO;
import com.garlavia.dataCollectorApi.model.InfoGraphDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.network.GetCarrierInfographBasicListener;
import garlavia.com.branoto.network.GetCarrierInfographDataListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import branoto.com.contract.GraphTypeResult;
import branoto.com.contract.constants.Bitwise;
import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.dto.InfoGraphResultDTO;

public class WorkingHistoryDialog extends DialogFragment {

	public static final String TAG = "WorkingHistoryDialog";
	public static final String KEY_DATA_RETURN_USER_INFO_GRAPH = "KEY_DATA_RETURN_USER_INFO_GRAPH";
	public static final String KEY_LIST_ITEM_RETURN_USER_INFO_GRAPH = "KEY_LIST_ITEM_RETURN_USER_INFO_GRAPH";

	public static final String KEY_ID_ITEM_DRAG_FIRST = "KEY_ID_ITEM_DRAG_FIRST";
	public static final String KEY_ID_ITEM_DRAG_SECOND = "KEY_ID_ITEM_DRAG_SECOND";

	/**
	 * The registered dialog. newInstance replaces it, and dismiss, onDismiss and onDestroy clear
	 * it.
	 */
	private static WorkingHistoryDialog instance;
	
	/**
	 * Because isExisted dismisses any registered dialog and then returns false, each call
	 * dismisses the previous dialog and builds a new one.
	 */
	public static WorkingHistoryDialog newInstance(){
		if (!isExisted()) {
			instance = new WorkingHistoryDialog();
		}
		return instance;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Clears the reference unconditionally, while onDismiss and onDestroy clear it only when
		// it still points at this dialog.
		instance = null;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// The identity check keeps a late callback from an older dialog from unregistering a newer
		// one made by newInstance.
		if (instance == this) instance = null;
	}

	@Override
	public void onDestroyView() {
		// With setRetainInstance(true) the fragment outlives its view across configuration
		// changes. Clearing the dismiss message keeps the dialog from being dismissed when its
		// window is torn down.
		if (getDialog() != null && getRetainInstance())
			getDialog().setDismissMessage(null);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (instance == this) instance = null;
	}

	private static WorkingHistoryDialog getInstance() {
		return instance;
	}

	// Dismisses any existing instance; always reports false so a new one gets created.
	public static boolean isExisted() {
		if (getInstance() != null) {
			getInstance().dismiss(); 
		}
		return false;
	}

	private View rootView;

	
	private ImageView itemOrder = null;
	private ImageView itemMoney = null;
	private ImageView itemPath = null;
	
	/**
	 * Static, so these results are shared by every instance and outlive the dialog. onInitData
	 * skips a request when a field is set, onResume redraws from them, and resetAllData clears
	 * them. The level/path result is never stored here.
	 */
	private static InfoGraphResultDTO dataOrder = null;
	private static InfoGraphResultDTO dataTime = null;
	
	private TextView txtNumbOrder = null;
	private TextView txtNumbPath = null;
	private TextView txtNumbMoney = null;
	private TextView txtNumbTime = null;
	
	private ImageView itemTime = null;
	
	private static InfoGraphResultDTO dataMoney = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Not cancelable, so neither the back key nor an outside touch closes it. The itemBack
		// handler calls dismiss().
		setRetainInstance(true);
		setCancelable(false);
		setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

		try {
			// Exceptions from building the requests are printed and swallowed, so the dialog still
			// opens without its figures.
			onInitData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_working_history,
				container);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// Bound here rather than in onCreateView. exeDataInfoGraph and setDefaultZeroDataBasic
		// write into these fields, so they need this method to have run first.
		txtNumbOrder = (TextView) rootView.findViewById(R.id.txtNumbOrder);
		txtNumbPath = (TextView) rootView.findViewById(R.id.txtNumbPath);
		txtNumbMoney = (TextView) rootView.findViewById(R.id.txtNumbMoney);
		txtNumbTime = (TextView) rootView.findViewById(R.id.txtNumbTime);
		
		
		TextView txtDesRow2 = (TextView) rootView.findViewById(R.id.txtDesRow2);
		TextView txtDesRow4 = (TextView) rootView.findViewById(R.id.txtDesRow4);
		TextView txtDesRow3 = (TextView) rootView.findViewById(R.id.txtDesRow3);
		
		TextView txtDesRow5 = (TextView) rootView.findViewById(R.id.txtDesRow5);
		
		itemOrder = (ImageView) rootView.findViewById(R.id.itemOrder);
		itemMoney = (ImageView) rootView.findViewById(R.id.itemMoney);
		itemPath = (ImageView) rootView.findViewById(R.id.itemPath);
		
		itemTime = (ImageView) rootView.findViewById(R.id.itemTime);
		
        LinearLayout layout2 = (LinearLayout) rootView.findViewById(R.id.layout2);
        LinearLayout layout3 = (LinearLayout) rootView.findViewById(R.id.layout3);
        LinearLayout layout4 = (LinearLayout) rootView.findViewById(R.id.layout4);
        LinearLayout layout5 = (LinearLayout) rootView.findViewById(R.id.layout5);
        
		// Every row and icon gets a drag listener. Returning true keeps each of them receiving the
		// drag, but only the four row layouts act on ACTION_DROP.
		layout2.setOnDragListener(new MyDragListener());
		layout3.setOnDragListener(new MyDragListener());
		layout4.setOnDragListener(new MyDragListener());
		layout5.setOnDragListener(new MyDragListener());
		
		itemOrder.setOnDragListener(new MyDragListener());
		itemMoney.setOnDragListener(new MyDragListener());
		itemPath.setOnDragListener(new MyDragListener());
		
		itemTime.setOnDragListener(new MyDragListener());
		
		// A tap asks for a single-metric graph: currentItemDrop is reset to 0, so only the tapped
		// icon's bit is set in the choice.
		itemOrder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Integer> lstIcon = new ArrayList<Integer>();
				lstIcon.add(R.id.itemOrder);
				currentItemDrag = R.id.itemOrder;
				currentItemDrop = 0;
				try {
					checkValidGraphAndCallBackDataGraph();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		// The long press starts a drag with the icon as local state. currentItemDrag records which
		// icon it is so the drop handler can pair it with the target row.
		itemOrder.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(itemOrder);
				itemOrder.startDrag(null, shadowBuilder, itemOrder, 0);
				currentItemDrag = R.id.itemOrder;
				return true;
			}
		});
		
		itemMoney.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(itemMoney);
				itemMoney.startDrag(null, shadowBuilder, itemMoney, 0);
				currentItemDrag = R.id.itemMoney;
				return true;
			}
		});
		
		itemMoney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Integer> lstIcon = new ArrayList<Integer>();
				lstIcon.add(R.id.itemMoney);
				currentItemDrag = R.id.itemMoney;
				currentItemDrop = 0;
				try {
					checkValidGraphAndCallBackDataGraph();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		itemPath.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(itemPath);
				itemPath.startDrag(null, shadowBuilder, itemPath, 0);
				currentItemDrag = R.id.itemPath;
				return true;
			}
		});
		
		itemPath.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Integer> lstIcon = new ArrayList<Integer>();
				lstIcon.add(R.id.itemPath);
				currentItemDrag = R.id.itemPath;
				currentItemDrop = 0;
				try {
					checkValidGraphAndCallBackDataGraph();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		itemTime.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(itemTime);
				itemTime.startDrag(null, shadowBuilder, itemTime, 0);
				currentItemDrag = R.id.itemTime;
				return true;
			}
		});
		
		itemTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<Integer> lstIcon = new ArrayList<Integer>();
				lstIcon.add(R.id.itemTime);
				currentItemDrag = R.id.itemTime;
				currentItemDrop = 0;
				try {
					checkValidGraphAndCallBackDataGraph();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		try{
			// The level figure is shown straight from the cached carrier info using format type 3,
			// because onInitData never requests type 3.
			ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());	
			
			if(objUser != null && objUser.getCarrierInfoDTO() != null){
				txtNumbPath.setText(returnFormatBasicData(objUser.getCarrierInfoDTO().getLevel(), 3));
			}
		} catch (Exception e) {
			e.printStackTrace(); 
		}
		
		LinearLayout layoutMenuTop = (LinearLayout) rootView.findViewById(R.id.layoutMenuTop);
		RelativeLayout layoutBgTop = (RelativeLayout) layoutMenuTop.findViewById(R.id.layoutBgTop);
		layoutBgTop.setBackgroundResource(R.color.color_working_info);
		LinearLayout btnShare = (LinearLayout) layoutMenuTop.findViewById(R.id.btnShare);
		btnShare.setVisibility(View.GONE);
		
		LinearLayout itemBack = (LinearLayout) layoutMenuTop.findViewById(R.id.itemBack);
		
		itemBack.setOnClickListener(onClickListenerProfile);
	}
	
	private View.OnClickListener onClickListenerProfile = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.itemBack: {
				dismiss();
				break;
			}
			}
		}
	};


	/**
	 * R.id values of the tapped or dragged icon and of the row it was dropped on; 0 means no drop,
	 * as after a tap.
	 */
	private int currentItemDrag = 0;
	private int currentItemDrop = 0;
	
	// An item cannot be dropped onto its own row.
	private boolean checkValidDropPart(int itemDrag, int itemDrop) throws Exception{
		boolean isValid = true; 
		if(itemDrag == R.id.itemOrder && itemDrop == R.id.layout2){
			isValid = false;
		} else if(itemDrag == R.id.itemTime && itemDrop == R.id.layout5){
			isValid = false;
		} else if(itemDrag == R.id.itemPath && itemDrop == R.id.layout4){
			isValid = false;
		} else if(itemDrag == R.id.itemMoney && itemDrop == R.id.layout3){
			isValid = false;
		}
		return isValid;
	}
	
	/**
	 * Types 0 to 2 are cached in the static fields before being shown; type 3 is only shown; any
	 * other type does nothing. Exceptions from parsing or display go to the caller.
	 */
	public void exeDataInfoGraph(InfoGraphResultDTO infoGraphResultDTO, int typeInfoGraph) throws Exception{
		// 0: money, 1: order, 2: working time, 3: working path
		switch (typeInfoGraph) {
		case 0: 
			dataMoney = infoGraphResultDTO;
			onDisplayBasicMoneyUserInfo(infoGraphResultDTO);
			break;
		case 1: 
			dataOrder = infoGraphResultDTO;
			onDisplayBasicOrderUserInfo(infoGraphResultDTO);
			break;
		case 2: 
			dataTime = infoGraphResultDTO;
			onDisplayBasicTimeUserInfo(infoGraphResultDTO);
			break;
		case 3: 
			onDisplayBasicPathUserInfo(infoGraphResultDTO);
			break;
		default:
			break;
		}
	}
	
	private void onDisplayBasicOrderUserInfo(InfoGraphResultDTO infoGraphResultDTO) throws Exception{
		// Takes the value of the first row entry of the first data item as a decimal string. Empty
		// data shows a formatted zero instead. A non-numeric value makes parseDouble throw, and
		// the exception goes to the caller.
		if (infoGraphResultDTO.getData().size() > 0){ 
			txtNumbOrder.setText(returnFormatBasicData(Double.parseDouble(infoGraphResultDTO.getData().
					get(0).
					getRow().
					get(0).getValue()), 1));
		} else {
			txtNumbOrder.setText(returnFormatBasicData(0, 1));
		}
		
	}
	
	private void onDisplayBasicTimeUserInfo(InfoGraphResultDTO infoGraphResultDTO) throws Exception{
		if (infoGraphResultDTO.getData().size() > 0){
			txtNumbTime.setText(returnFormatBasicData(Double.parseDouble(infoGraphResultDTO.getData().
					get(0).
					getRow().
					get(0).getValue()), 2));
		} else {
			txtNumbTime.setText(returnFormatBasicData(0, 2));
		}
		
	}
	
	
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			// Redraws every cached result on each resume, so figures loaded by an earlier dialog
			// appear at once.
			if(dataTime != null){
				exeDataInfoGraph(dataTime, 2);
			}
			if(dataOrder != null){
				exeDataInfoGraph(dataOrder, 1);
			}
		
			if(dataMoney != null){
				exeDataInfoGraph(dataMoney, 0);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void onDisplayBasicMoneyUserInfo(InfoGraphResultDTO infoGraphResultDTO) throws Exception {
		if(infoGraphResultDTO.getData().size() > 0 ){
			txtNumbMoney.setText(returnFormatBasicData(Double.parseDouble(infoGraphResultDTO.getData().
					get(0).
					getRow().
					get(0).getValue()), 0));
		} else {
			txtNumbMoney.setText(returnFormatBasicData(0, 0));
		}
	}
	
	private void onDisplayBasicPathUserInfo(InfoGraphResultDTO infoGraphResultDTO) throws Exception {
		if(infoGraphResultDTO.getData().size() > 0 ){
			txtNumbPath.setText(returnFormatBasicData(Double.parseDouble(infoGraphResultDTO.getData().
					get(0).
					getRow().
					get(0).getValue()), 3));
		} else {
			txtNumbPath.setText(returnFormatBasicData(0, 3));
		}
		
	}
	
	/**
	 * @param infoBit the bitwise information 
	 * @param atBit bit position, with the least-significant bit at position 0
	 * @return true if the bit at atBit is set
	 * */
	public boolean isOn(Bitwise infoBit, int atBit) throws Exception{
		long mask = 1 << atBit;
		return (infoBit.getBits() & mask) != 0;
	}
	
	/**
	 * Only metrics without a cached result are requested. Once fetched, a figure stays until
	 * resetAllData clears it.
	 */
	private void onInitData() throws Exception {
		if ( dataTime == null){
			onPostCarrierInfoGraphBasic(2);
		}
		
		if ( dataOrder == null){
			onPostCarrierInfoGraphBasic(1);
		}
		
		if ( dataMoney == null){
			onPostCarrierInfoGraphBasic(0);
		}
		
	}
	
	private void onPostCarrierInfoGraphBasic(int typeInfoGraph) throws Exception{
		// No request is sent without a cached user that has carrier info. The request carries that
		// user's city and country with the world area type.
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());	
		
		if(objUser != null && objUser.getCarrierInfoDTO() != null){
			InfoGraphBasicDTO infoGraphBasicDTO = new InfoGraphBasicDTO();
			infoGraphBasicDTO.setCity(objUser.getCarrierInfoDTO().getCity());
			infoGraphBasicDTO.setCountry(objUser.getCarrierInfoDTO().getCountry());
			infoGraphBasicDTO.setAreaType(InfoGraphChoice.INFO_AREA_TYPE_WORLD);

			// 0: money, 1: order, 2: working time, 3: working path
			switch (typeInfoGraph) {
			case 0: 
				// Each basic request sets exactly one bit; for money,
				// returnChoicefromValueInput(0, 1, 0, 0) yields 1 << INFO_BIT_MONEY. Case 3 passes
				// all zeros, so its choice is 0.
				infoGraphBasicDTO.setChoice(returnChoicefromValueInput(0, 1, 0, 0)); 
				GetCarrierInfographBasicListener.onGetCarrierInfographBasic(getActivity(), getActivity(), infoGraphBasicDTO, typeInfoGraph);
				break;
			case 1: 
				infoGraphBasicDTO.setChoice(returnChoicefromValueInput(1, 0, 0, 0)); 
				GetCarrierInfographBasicListener.onGetCarrierInfographBasic(getActivity(), getActivity(), infoGraphBasicDTO, typeInfoGraph);
				break;
			case 2: 
				infoGraphBasicDTO.setChoice(returnChoicefromValueInput(0, 0, 1, 0)); 
				GetCarrierInfographBasicListener.onGetCarrierInfographBasic(getActivity(), getActivity(), infoGraphBasicDTO, typeInfoGraph);
				break;
			case 3: 
				infoGraphBasicDTO.setChoice(returnChoicefromValueInput(0, 0, 0, 0));
				GetCarrierInfographBasicListener.onGetCarrierInfographBasic(getActivity(), getActivity(), infoGraphBasicDTO, typeInfoGraph);
				break;
			default:
				break;
			}
		}
	}
	
	public void resetAllData() throws Exception{
		dataMoney = null;
		dataOrder = null;
		dataTime = null;
	}
	
	private long returnChoicefromValueInput(int order, int money,
			int workingTime, int workingPath) throws Exception {
		// Each argument is multiplied by its flag, so 0 drops the term and 1 adds the bit. For
		// example, order=1 and money=1 give (1 << INFO_BIT_ORDER) + (1 << INFO_BIT_MONEY). When
		// the bit positions differ, this sum equals OR-ing the flags.
		return (1 << InfoGraphChoice.INFO_BIT_ORDER) * order
				+ (1 << InfoGraphChoice.INFO_BIT_MONEY) * money
				+ (1 << InfoGraphChoice.INFO_BIT_WORKING_TIME) * workingTime
				+ (1 << InfoGraphChoice.INFO_BIT_LEVEL) * workingPath;
	}

	public void setDefaultZeroDataBasic(int typeInfoGraph) throws Exception{
		switch (typeInfoGraph) {
		// Writes a formatted zero into the field for the given type; other types are ignored.
		case 0: txtNumbMoney.setText(returnFormatBasicData(0, typeInfoGraph)); break;
		case 1: txtNumbOrder.setText(returnFormatBasicData(0, typeInfoGraph)); break;
		case 2: txtNumbTime.setText(returnFormatBasicData(0, typeInfoGraph)); break;
		case 3: txtNumbPath.setText(returnFormatBasicData(0, typeInfoGraph)); break;
		default:
			break;
		}
	}
	
	/**
	 * All four types go through returnShortCurrency. An unknown type returns the empty string.
	 */
	private String returnFormatBasicData(double numbValue, int typeInfoGraph) throws Exception {
		String tmpValue = "";
		
		switch (typeInfoGraph) {
		case 0: tmpValue = YBProcessData.CurrencyUtils.returnShortCurrency(numbValue); break;
		case 1: tmpValue = YBProcessData.CurrencyUtils.returnShortCurrency(numbValue);  break;
		case 2: tmpValue = YBProcessData.CurrencyUtils.returnShortCurrency(numbValue); break;
		case 3: tmpValue = YBProcessData.CurrencyUtils.returnShortCurrency(numbValue); break;
		default:
			break;
		}
		return tmpValue;
	}
	
	/**
	 * Returns true for every action, so the view accepts the drag and gets ACTION_DROP. Only a
	 * drop onto one of the four rows starts a request; drops on icons fall through.
	 */
	private class MyDragListener implements View.OnDragListener {
		@Override
		public boolean onDrag(View v, DragEvent event) {
			int action = event.getAction();
			switch (action) {
			case DragEvent.ACTION_DRAG_STARTED:
				break;

			case DragEvent.ACTION_DRAG_ENTERED:
				break;

			case DragEvent.ACTION_DRAG_EXITED:
				break;

			case DragEvent.ACTION_DROP:
				Log.v(TAG, "USER_INFO ACTION_DROP");
				try {
					
					// The target is found by comparing the event view with each row looked up
					// again from rootView.
					if (v == rootView.findViewById(R.id.layout2)) {
						Log.v(TAG, "USER_INFO ACTION_DROP layout2: ");
						if(checkValidDropPart(currentItemDrag, R.id.layout2)){
							Log.v(TAG, "USER_INFO ACTION_DROP layout2 valid");
							currentItemDrop = R.id.layout2;
							checkValidGraphAndCallBackDataGraph();
						}
					} else if (v == rootView.findViewById(R.id.layout3)) {
						Log.v(TAG, "USER_INFO ACTION_DROP layout3");
						if(checkValidDropPart(currentItemDrag, R.id.layout3)){
							Log.v(TAG, "USER_INFO ACTION_DROP layout3 valid");
							currentItemDrop = R.id.layout3;
							checkValidGraphAndCallBackDataGraph();
						}
					} else if (v == rootView.findViewById(R.id.layout4)) {
						Log.v(TAG, "USER_INFO ACTION_DROP layout4");
						if(checkValidDropPart(currentItemDrag, R.id.layout4)){
							Log.v(TAG, "USER_INFO ACTION_DROP layout2 valid");
							currentItemDrop = R.id.layout4;
							checkValidGraphAndCallBackDataGraph();
						}
					} else if (v == rootView.findViewById(R.id.layout5)) {
						Log.v(TAG, "USER_INFO ACTION_DROP layout5");
						if(checkValidDropPart(currentItemDrag, R.id.layout5)){
							Log.v(TAG, "USER_INFO ACTION_DROP layout5 valid");
							currentItemDrop = R.id.layout5;
							checkValidGraphAndCallBackDataGraph();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case DragEvent.ACTION_DRAG_ENDED:
				break;

			default:
				break;
			}
			return true;
		}
	}

	/**
	 * Sets one bit for the dragged or tapped icon and one for the drop row, then asks
	 * InfoGraphChoice which daily graph that pair gives. For example, itemMoney dropped on layout2
	 * sets bitMoney and bitOrder, so lstIcon becomes [itemMoney, itemOrder]. After a tap only one
	 * bit is set and the list holds one icon.
	 */
	private void checkValidGraphAndCallBackDataGraph() throws Exception {
		int bitOrder = 0;
		int bitMoney = 0;
		int bitTime = 0;
		int bitLevel = 0;
		
		switch (currentItemDrag) {
		case R.id.itemOrder: 
			Log.v(TAG, "currentItemDrag itemOrder");
			bitOrder = 1;
			break;
		case R.id.itemPath: 
			Log.v(TAG, "currentItemDrag itemPath");
			bitLevel = 1;
			break;
		case R.id.itemMoney: 
			Log.v(TAG, "currentItemDrag itemMoney");
			bitMoney = 1;
			break;
		case R.id.itemTime: 
			Log.v(TAG, "currentItemDrag itemTime");
			bitTime = 1;
			break;
		default:
			break;
		}
		
		Log.v(TAG, "currentItemDrag bitOrder: " + bitOrder + " bitMoney: " + bitMoney + " bitLevel: " + bitLevel + " bitTime: " + bitTime);
		
		int idSecondItem = 0;
		// Each row stands for its own icon's metric, which becomes the second item sent with the
		// request.
		switch (currentItemDrop) {
		case R.id.layout2: 
			idSecondItem = R.id.itemOrder;
			Log.v(TAG, "currentItemDrag layout2");
			bitOrder = 1;
			break;
		case R.id.layout3: 
			idSecondItem = R.id.itemMoney;
			Log.v(TAG, "currentItemDrag layout3");
			bitMoney = 1;
			break;
		case R.id.layout5: 
			idSecondItem = R.id.itemTime;
			Log.v(TAG, "currentItemDrag layout5");
			bitTime = 1;
			break;
		case R.id.layout4: 
			idSecondItem = R.id.itemPath;
			Log.v(TAG, "currentItemDrag layout4");
			bitLevel = 1;
			break;
		default:
			break;
		}
		
		Log.v(TAG, "currentItemDrag bitOrder: " + bitOrder + " bitMoney: " + bitMoney + " bitLevel: " + bitLevel + " bitTime: " + bitTime);
		
		long choice = returnChoicefromValueInput(bitOrder, bitMoney, bitTime, bitLevel);
		Bitwise bitwise = new Bitwise(choice);
		GraphTypeResult graphType = InfoGraphChoice.getGraphTypeCarrier(InfoGraphChoice.INFO_DETAIL_TYPE_DAILY, bitwise);
		
		Log.i(TAG, "checkValidGraphUser graphType: " + graphType.getGraphType() + ", perArea: " + graphType.isPerArea() + " choice: " + choice);
		if (graphType != null) {
			// A graph type above 1 leads to a data request; 1 or less shows the
			// chart-not-available toast.
			if (graphType.getGraphType() > 1) {
				List<Integer> lstIcon = new ArrayList<Integer>();
				lstIcon.add(currentItemDrag);
				
				// idSecondItem stays 0 after a tap, so the list then holds only the tapped icon.
				if(idSecondItem != 0){
					lstIcon.add(idSecondItem);
				}
				
				Log.v("TEST", "checkValidGraphUser-> lstIcon.size(): " + lstIcon.size());
				
				callGetDataUserGraphInfo(choice, lstIcon);
			} else if (graphType.getGraphType() <= 1) {
				YBProcessData.MessageUtils.displayToast(getActivity(),
						getActivity().getResources().getString(
								R.string.graph_chart_not_available));
			}
		}
	}
	
	/**
	 * Requests daily data from one month ago up to now for the user's city and country, passing
	 * lstIcon along with it. Nothing is sent when there is no cached carrier info.
	 */
	private void callGetDataUserGraphInfo(long choice, List<Integer> lstIcon) throws Exception{
		
		ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(getActivity());	
		
		if(objUser != null && objUser.getCarrierInfoDTO() != null){
			InfoGraphDTO infoGraphDTO = new InfoGraphDTO();
			infoGraphDTO.setTimeType(InfoGraphChoice.INFO_DETAIL_TYPE_DAILY);
			infoGraphDTO.setToTime(returnToTimeNow());
			infoGraphDTO.setFromTime(returnFromTime());
			infoGraphDTO.setCity(objUser.getCarrierInfoDTO().getCity());
			
			infoGraphDTO.setAreaType(InfoGraphChoice.INFO_AREA_TYPE_WORLD);
			infoGraphDTO.setChoice(choice);
			infoGraphDTO.setCountry(objUser.getCarrierInfoDTO().getCountry());
			
			Log.v("TEST", " infoGraphDTO: " + infoGraphDTO.toString());
			GetCarrierInfographDataListener.onGetCarrierInfographData(getActivity(), getActivity(), infoGraphDTO, lstIcon);
		}
	}
	
	private long returnToTimeNow() throws Exception{
		// The current time in whole seconds since the epoch, in UTC, truncated by the integer
		// division.
		DateTime dt = new DateTime(DateTimeZone.UTC);
		long timecurrent = dt.getMillis() / 1000L;
		return timecurrent;
	}
	
	private long returnFromTime() throws Exception{
		// One calendar month before now, in UTC seconds. Joda-Time clamps the day to the end of a
		// shorter month, so the span can be a little under 31 days.
		return new DateTime(DateTimeZone.UTC).plusMonths(-1).getMillis() / 1000L;
	}
}
