/*
 * Collects the extra order details before delivery services are looked up: a parcel or flower
 * option, which sets the order weight; a verification method; and an optional cash-on-delivery
 * amount capped at maxCOD. All of these are written onto objData, the order object taken from
 * AddOrderDialog. Setup runs in a fixed order: onCreate reads objData and the order type,
 * onCreateView inflates the layout, and onActivityCreated wires the top bar, then binds views and
 * applies defaults, then attaches listeners. Because listeners come last, applying the defaults
 * triggers no callbacks. On confirm, the values are packed into a service-type request, and a
 * static instance field keeps at most one dialog alive.
 */
package garlavia.com.branoto.ui.add_orders;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.OrderUserDTO;
import com.garlavia.dataCollectorApi.model.RequestServiceTypeUserDTO;
import com.google.gson.Gson;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData.CurrencyUtils;
import garlavia.com.branoto.base.YBProcessData.MessageUtils;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.network.GetListServiceTypeListener;
import garlavia.com.branoto.utils.DimensionSupporter;

import java.text.NumberFormat;
import java.util.Locale;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;
import branoto.com.contract.constants.TransportType;

public class CODCheckDialog extends DialogFragment {

    private View rootView;
    private RadioGroup layoutForGood;
    private LinearLayout layoutForFlower1, layoutForFlower2, layoutCODInfo;
    private ScrollView layoutScrollable;
    private RadioButton optUnderFive, optOverFive, optBouquet, optFlowerBasket, optFlowShell, optBuyerCode, optTakephoto, optFlowSpot;
    private CheckBox hasCOD;
    private TextView txtInfoCOD, totalPrice;
    private EditText edtCOD;

    public static final String TAG = "DraftDialog";
    /**
     * The one live dialog. newInstance sets it; dismiss, onDismiss and onDestroy clear it.
     */
    private static CODCheckDialog instance;
    /**
     * Read from the arguments in initData. 1 selects the flower layout and 2 the goods layout; any
     * other value, including the default 0, leaves both layouts as inflated.
     */
    private int typeOrderSelect;
    /**
     * Weights written to objData by statusOptOrder. minWeight is used for under-five and bouquet,
     * maxWeight for over-five and flower basket, flowerSpot for the spot option, and
     * flowerShelfWeight for the shelf option.
     */
    private final float minWeight = 4.99999f;
    private final float flowerSpot = 10.99999f;
    private final float maxWeight = 9.99999f;
    /**
     * callGetLstServiceType compares the stored weight against this exact constant to pick the
     * transport type, so the shelf option must keep writing this same value.
     */
    private final float flowerShelfWeight = 24.99f;

    /**
     * Switch keys. 0 and 1 choose a category in statusControlRadioButton; 2 to 9 choose a single
     * option button in statusOptOrder.
     */
    private final int OPTIONS_FOR_FLOWERS = 0;
    private final int OPTIONS_FOR_GOOD = 1;
    private final int OPTIONS_FOR_UNDER_5KG = 2;
    private final int OPTIONS_FOR_OVER_5KG = 3;
    private final int OPTIONS_FOR_BOUQUET = 4;
    private final int OPTIONS_FOR_FLOWER_BASKET = 5;
    private final int OPTIONS_FOR_FLOWER_SHELL = 6;
    private final int OPTIONS_FOR_USE_BUYERCODE = 7;
    private final int OPTIONS_FOR_TAKEPHOTO = 8;
    private final int OPTIONS_FOR_FLOWER_SPOT = 9;
    /**
     * Null when no AddOrderDialog instance existed in onCreate. Most writers check for null first,
     * and the defaults are applied only when it is set.
     */
    private OrderUserDTO objData;
    /**
     * Upper bound for the COD amount. The initializer's 0 is replaced by 1500000 in the
     * constructor before any method reads it.
     */
    private double maxCOD = 0;
    /**
     * Handle for the keyboard-visibility listener, kept so it can be unregistered on
     * re-registration and in onDestroyView.
     */
    private Unregistrar keyboardUnregistrar;

    public CODCheckDialog() {
        maxCOD = 1500000;
    }

    /**
     * isExisted() dismisses any current dialog and returns false, so this always builds a fresh
     * dialog with typeOrderSelect in its arguments.
     */
    public static CODCheckDialog newInstance(int typeOrderSelect) {
        if (!isExisted()) {
            instance = new CODCheckDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("typeOrderSelect", typeOrderSelect);

            instance.setArguments(bundle);
        }
        return instance;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss() so that getInstance() reports no dialog once this one is
        // closed.
        instance = null;
    }

    public static CODCheckDialog getInstance() {
        return instance;
    }

    /**
     * Returns false in every case. Its real effect is the side effect of dismissing a held
     * instance.
     */
    public static boolean isExisted() {
        if (getInstance() != null)
            getInstance().dismiss();
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The identity check stops an older dialog's teardown from clearing a newer instance that
        // newInstance has already stored.
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onDestroyView() {
        // With a retained instance, clearing the dismiss message keeps the dialog from being
        // dismissed when its view is torn down on a configuration change.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        // Unregistering here drops the listener created in initMain, which holds a reference to
        // the activity.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
            keyboardUnregistrar = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment survives configuration changes, and it cannot be cancelled by back or an
        // outside tap, so only the Cancel button and the back item close it through dismiss().
        setRetainInstance(true);
        setCancelable(false);
        setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        try {
            // Runs before any view exists, so objData and typeOrderSelect are ready when initMain
            // applies the defaults.
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_cod_checking, container);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // initMain both binds the views and applies the defaults; initEvents must follow it
            // because it attaches listeners to those bound views.
            initMenuTop();
            initMain();

            initEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the chosen button, unchecks its siblings, and writes the matching weight or
     * buyer-code flag to objData. Calling setChecked(true) on a button that is already checked
     * fires no listener, so calls coming from the listeners do not loop.
     */
    private void statusOptOrder(int type) throws Exception {
        switch (type) {
            // trọng lượng
            case OPTIONS_FOR_UNDER_5KG:
                optUnderFive.setChecked(true);
                optOverFive.setChecked(false);
                if (objData != null)
                    objData.setWeight(minWeight);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
            case OPTIONS_FOR_OVER_5KG:
                optOverFive.setChecked(true);
                optUnderFive.setChecked(false);
                if (objData != null)
                    objData.setWeight(maxWeight);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
            case OPTIONS_FOR_FLOWER_SPOT:
                // layoutForFlower1 and layoutForFlower2 are LinearLayouts, which do not enforce
                // single selection the way a RadioGroup does, so each flower case clears the other
                // three buttons by hand.
                optBouquet.setChecked(false);
                optFlowerBasket.setChecked(false);
                optFlowShell.setChecked(false);
                optFlowSpot.setChecked(true);
                if (objData != null)
                    objData.setWeight(flowerSpot);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
            case OPTIONS_FOR_BOUQUET:
                optBouquet.setChecked(true);
                optFlowerBasket.setChecked(false);
                optFlowShell.setChecked(false);
                optFlowSpot.setChecked(false);
                if (objData != null)
                    objData.setWeight(minWeight);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
            case OPTIONS_FOR_FLOWER_BASKET:
                optFlowerBasket.setChecked(true);
                optBouquet.setChecked(false);
                optFlowShell.setChecked(false);
                optFlowSpot.setChecked(false);
                if (objData != null)
                    objData.setWeight(maxWeight);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
            case OPTIONS_FOR_FLOWER_SHELL:
                optFlowShell.setChecked(true);
                optBouquet.setChecked(false);
                optFlowerBasket.setChecked(false);
                optFlowSpot.setChecked(false);
                if (objData != null)
                    objData.setWeight(flowerShelfWeight);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
            // end trọng lượng
            case OPTIONS_FOR_USE_BUYERCODE:
                // The buyer-code and take-photo buttons form one pair; choosing one clears the
                // other and sets useBuyerCode to true or false.
                optBuyerCode.setChecked(true);
                optTakephoto.setChecked(false);
                if (objData != null)
                    objData.setUseBuyerCode(true);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());

                break;
            case OPTIONS_FOR_TAKEPHOTO:
                optTakephoto.setChecked(true);
                optBuyerCode.setChecked(false);
                if (objData != null)
                    objData.setUseBuyerCode(false);
                Log.v("TEST", "updateBuyerInfo: " + new Gson().toJson(objData).toString());
                break;
        }
    }

    private void initEvents() throws Exception {
        // Reformats the COD field on every edit, clamps it to the range 0 to maxCOD, and mirrors
        // the amount into objData and the info text.
        edtCOD.addTextChangedListener(new TextWatcher() {
            private String current = "";
            private double parsed = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // current holds the last formatted string, so a change that matches it is skipped.
                if (!s.toString().equals(current)) {
                    // The listener is detached while it rewrites the field; otherwise each setText
                    // would call back into onTextChanged.
                    edtCOD.removeTextChangedListener(this);

                    // Strips $, comma and period before parsing. For example, "1,250,000" becomes
                    // "1250000" and parses to 1250000.0.
                    String cleanString = s.toString().replaceAll("[$,.]", "");
                    Log.v("TEST", "edtPrice.addTextChangedListener- cleanString: " + cleanString);

                    if (!cleanString.isEmpty() && cleanString.length() > 0) {
                        parsed = Double.parseDouble(cleanString);
                        Log.v("TEST", "edtPrice.addTextChangedListener- parsed: " + parsed);
                        // US currency format with no fraction digits, e.g. 1250000 becomes
                        // "$1,250,000". Only current keeps this string; the field itself shows the
                        // CurrencyUtils pattern.
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
                        formatter.setMaximumFractionDigits(0);
                        String formatted = formatter.format(parsed);

                        current = formatted;
                    } else {
                        parsed = 0;
                        current = cleanString;
                    }

                    Log.v("TEST", "edtPrice.addTextChangedListener- current: " + current);

                    try {
                        if (parsed != 0) {
                            Log.v("TEST", "parsed !=0");
                            // In range, e.g. 1250000 ≤ 1500000: the field is reformatted, the
                            // cursor moves to the end, the info text is updated, and objData's COD
                            // is set.
                            if (parsed >= 0 && parsed <= maxCOD) {
                                Log.v("TEST", "parsed >= 0 && parsed <= maxCOD");
                                edtCOD.setText(CurrencyUtils.returnCurrencyPattern(parsed));
                                edtCOD.setSelection(CurrencyUtils.returnCurrencyPattern(parsed).length());

                                String txtCodInfo = getResources().getString(R.string.txt_cod_info_display);
                                // The resource string carries the placeholders xxx for the amount,
                                // shown big and bold, and yyy for the currency label VND.
                                txtInfoCOD.setText(Html.fromHtml(txtCodInfo.replace("xxx", "<big><b>" + CurrencyUtils.returnCurrencyPattern(parsed) + "</b></big>").replace("yyy", "VND")));

                                if (objData != null) {
                                    objData.setCod(parsed);
                                }
                            } else {
                                Log.v("TEST", "parsed >= 0 && parsed <= maxCOD else");
                                // Above the cap, e.g. typing 2000000 leaves the field showing
                                // maxCOD (1500000), and objData's COD is set to maxCOD.
                                if (parsed > maxCOD) {
                                    edtCOD.setText(CurrencyUtils.returnCurrencyPattern(maxCOD));
                                    edtCOD.setSelection(edtCOD.getText().length());

                                    if (objData != null) {
                                        objData.setCod(maxCOD);
                                    }
                                } else {
                                    // A leading minus sign survives the cleanup, so a negative
                                    // entry lands here and is replaced by the COD already stored
                                    // on objData.
                                    edtCOD.setText(CurrencyUtils.returnCurrencyPattern(objData.getCod()));
                                    edtCOD.setSelection(edtCOD.getText().length());
                                }
                            }
                        } else {
                            Log.v("TEST", "parsed == 0");
                            // An empty field or a zero entry shows the zero pattern and resets
                            // objData's COD and the info text to 0.
                            edtCOD.setText(CurrencyUtils.returnCurrencyPattern(0.0));
                            if (objData != null) {
                                objData.setCod(0.0);
                            }
                            edtCOD.setSelection(edtCOD.getText().length());

                            String txtCodInfo = getResources().getString(R.string.txt_cod_info_display);
                            txtInfoCOD.setText(Html.fromHtml(txtCodInfo.replace("xxx", "<big><b>" + CurrencyUtils.returnCurrencyPattern(0.0) + "</b></big>").replace("yyy", "VND")));
                        }

                        // Reattached only after all the rewrites above, so the next user edit is
                        // handled again.
                        edtCOD.addTextChangedListener(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each option button follows the same pattern: a check routes to statusOptOrder with its
        // code. An uncheck only repeats setChecked(false), which fires no further callback because
        // the state does not change.
        optOverFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_OVER_5KG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optOverFive.setChecked(false);
                }
            }
        });

        optUnderFive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_UNDER_5KG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optUnderFive.setChecked(false);
                }
            }
        });

        optFlowSpot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_FLOWER_SPOT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optFlowSpot.setChecked(false);
                }
            }
        });

        optBouquet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_BOUQUET);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optBouquet.setChecked(false);
                }
            }
        });

        optFlowerBasket.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_FLOWER_BASKET);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optFlowerBasket.setChecked(false);
                }
            }
        });

        optFlowShell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_FLOWER_SHELL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optFlowShell.setChecked(false);
                }
            }
        });

        optBuyerCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_USE_BUYERCODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optBuyerCode.setChecked(false);
                }
            }
        });

        optTakephoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    try {
                        statusOptOrder(OPTIONS_FOR_TAKEPHOTO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    optTakephoto.setChecked(false);
                }
            }
        });

        // Toggling COD shows or hides the COD section and resets the amount through statusCODInfo.
        hasCOD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    statusCODInfo(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() throws Exception {
        // objData is whatever AddOrderDialog.getObjPutData() returns; every setter in this class
        // writes to that object.
        if (AddOrderDialog.getInstance() != null) {
            objData = AddOrderDialog.getInstance().getObjPutData();
        }

        // Default 0 when the argument is absent, which matches neither category in
        // initDefaultData.
        typeOrderSelect = getArguments().getInt("typeOrderSelect", 0);
    }

    /**
     * Shows one category's option layout, writes its category value to objData (3 for flowers, 2
     * for goods), and preselects that category's first option.
     */
    private void statusControlRadioButton(int type) throws Exception {
        switch (type) {
            case OPTIONS_FOR_FLOWERS:
                layoutForGood.setVisibility(View.GONE);
                layoutForFlower1.setVisibility(View.VISIBLE);
                layoutForFlower2.setVisibility(View.VISIBLE);
                try {
                    if (objData != null) {
                        objData.setAddOrderCategory(3);
                    }

                    statusOptOrder(OPTIONS_FOR_BOUQUET);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case OPTIONS_FOR_GOOD:
                layoutForGood.setVisibility(View.VISIBLE);
                layoutForFlower1.setVisibility(View.GONE);
                layoutForFlower2.setVisibility(View.GONE);
                try {
                    if (objData != null) {
                        objData.setAddOrderCategory(2);
                    }

                    statusOptOrder(OPTIONS_FOR_UNDER_5KG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Checked: shows the COD section, shows the order price, and prefills the amount as the lower
     * of the price and maxCOD. Unchecked: hides the section and leaves codPrice at 0.
     */
    private void statusCODInfo(boolean isCheckCOD) throws Exception {
        String txtCodInfo = getResources().getString(R.string.txt_cod_info_display);
        double codPrice = 0;
        if (isCheckCOD) {
            // Already checked when reached from the hasCOD listener, so this causes no second
            // callback.
            hasCOD.setChecked(true);
            layoutCODInfo.setVisibility(View.VISIBLE);
            totalPrice.setText(CurrencyUtils.returnCurrencyPattern(objData.getPrice()));
            // For example, a price of 2000000 prefills 1500000, and a price of 800000 prefills
            // 800000. The setText calls also run the text watcher once listeners are attached.
            if (objData.getPrice() <= maxCOD) {
                edtCOD.setText(CurrencyUtils.returnCurrencyPattern(objData.getPrice()));
                txtInfoCOD.setText(Html.fromHtml(txtCodInfo.replace("xxx", "<big><b>" + CurrencyUtils.returnCurrencyPattern(objData.getPrice()) + "</b></big>").replace("yyy", "VND")));
                codPrice = objData.getPrice();
            } else {
                edtCOD.setText(CurrencyUtils.returnCurrencyPattern(maxCOD));
                txtInfoCOD.setText(Html.fromHtml(txtCodInfo.replace("xxx", "<big><b>" + CurrencyUtils.returnCurrencyPattern(maxCOD) + "</b></big>").replace("yyy", "VND")));
                codPrice = maxCOD;
            }
        } else {
            hasCOD.setChecked(false);
            layoutCODInfo.setVisibility(View.GONE);
        }

        // Runs after the watcher has reacted to setText, so objData's COD ends up as exactly
        // codPrice, or 0 when COD is off.
        if (objData != null) {
            objData.setCod(codPrice);
        }
    }

    /**
     * Binds all views, wires confirm and cancel, applies the defaults, and registers the keyboard
     * listener. It runs before initEvents, so the default selections fire no option listeners.
     */
    private void initMain() {
        layoutForGood = rootView.findViewById(R.id.layoutForGood);
        layoutForFlower1 = rootView.findViewById(R.id.layoutForFlower1);
        layoutForFlower2 = rootView.findViewById(R.id.layoutForFlower2);
        optUnderFive = rootView.findViewById(R.id.optUnderFive);
        optOverFive = rootView.findViewById(R.id.optOverFive);
        optBouquet = rootView.findViewById(R.id.optBouquet);
        optFlowerBasket = rootView.findViewById(R.id.optFlowerBasket);
        optFlowShell = rootView.findViewById(R.id.optFlowShelf);
        optBuyerCode = rootView.findViewById(R.id.optBuyerCode);
        optTakephoto = rootView.findViewById(R.id.optTakephoto);
        optFlowSpot = rootView.findViewById(R.id.optFlowSpot);
        hasCOD = rootView.findViewById(R.id.hasCOD);

        totalPrice = rootView.findViewById(R.id.totalPrice);
        txtInfoCOD = rootView.findViewById(R.id.txtInfoCOD);
        edtCOD = rootView.findViewById(R.id.edtCOD);
        Button btnConfirmAccept = rootView.findViewById(R.id.btnConfirmAccept);
        Button btnCancel = rootView.findViewById(R.id.btnCancel);
        layoutCODInfo =  rootView.findViewById(R.id.layoutCODInfo);
        layoutScrollable = rootView.findViewById(R.id.layoutScrollable);

        btnConfirmAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Validation applies only when COD is on; without COD, the lookup proceeds
                    // with whatever amount statusCODInfo left, which is 0.
                    if (hasCOD.isChecked()) {
                        int error = checkValidData();
                        if (error == ErrorId.EVERYTHING_OK) {
                            callGetLstServiceType();
                        } else {
                            MessageUtils.displayToast(getActivity(),ErrorId.returnErrorFromId(getActivity(),error));
                        }
                    } else {
                        callGetLstServiceType();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        try {
            // The defaults need the option buttons bound above, and they run while objData is
            // still untouched by any listener.
            initDefaultData();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Drops any earlier registration first, so repeated view creation does not stack keyboard
        // listeners.
        if (keyboardUnregistrar != null) {
            keyboardUnregistrar.unregister();
        }
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(getActivity(),
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        try {
                            Log.v("TEST", "onVisibilityChanged: " + isOpen);
                            reInitHeightScrollable(isOpen);
                        } catch (Exception e) {
                            Log.v("TEST", "e: " + e.toString());
                        }
                    }
                });
    }

    /**
     * Resizes the scroll area when the keyboard opens or closes, so the content stays scrollable
     * above the keyboard.
     */
    public void reInitHeightScrollable(boolean isOpenKeyboard) throws Exception {
        Log.v("TEST", "reInitHeightScrollable: " + isOpenKeyboard);
        int heightPx = DimensionSupporter.returnHeightScreenInPx(getActivity());

        ViewGroup.LayoutParams params = layoutScrollable.getLayoutParams();
        if (isOpenKeyboard) {
            // Integer math: a 1920 px screen gives 960 + 1920 = 2880 px while the keyboard is
            // open, and 1920 px once it closes.
            params.height = (heightPx / 2) + heightPx;
        } else {
            params.height = heightPx;
        }

        Log.v("TEST", "height: " + params.height);

        layoutScrollable.setLayoutParams(params);
        layoutScrollable.requestLayout();
    }

    /**
     * Checks run in order: empty field, zero amount, amount over maxCOD, then success. A null
     * objData yields EVERYTHING_FAIL.
     */
    private int checkValidData() {
        if (objData != null) {
            if (edtCOD.getText().toString().isEmpty()) {
                return ErrorId.COD_PRICE_FIELD_IS_NOT_EMPTY;
            } else if (objData.getCod() == 0) {
                return ErrorId.COD_PRICE_IS_NOT_0;
            } else if (objData.getCod() > maxCOD) {
                // Returned as the raw code 32 for an amount above maxCOD.
                return 32;
            } else if (objData.getCod() != 0 && objData.getCod() <= maxCOD && !edtCOD.getText().toString().isEmpty()) {
                return ErrorId.EVERYTHING_OK;
            }
        } else {
            return ErrorId.EVERYTHING_FAIL;
        }
        return ErrorId.EVERYTHING_FAIL;
    }

    /**
     * Runs only when objData exists. It picks the category from typeOrderSelect, starts with COD
     * off (amount 0), and selects buyer-code verification.
     */
    private void initDefaultData() throws Exception {
        if (objData != null) {
            // 1: flowers, 2: goods
            if (typeOrderSelect == 1)
                statusControlRadioButton(OPTIONS_FOR_FLOWERS);
            else if (typeOrderSelect == 2)
                statusControlRadioButton(OPTIONS_FOR_GOOD);

            // Passing false sets objData's COD to 0 and hides the COD section, so the default
            // never carries a stale amount.
            statusCODInfo(false);
            statusOptOrder(OPTIONS_FOR_USE_BUYERCODE);
        }
    }

    /**
     * Sets the top bar's background and title; the back item closes the dialog the same way Cancel
     * does.
     */
    private void initMenuTop() throws Exception {
        LinearLayout layoutMenuTop = rootView.findViewById(R.id.layoutMenuTop);
        RelativeLayout layoutBgTop = layoutMenuTop.findViewById(R.id.layoutBgTop);
        layoutBgTop.setBackgroundResource(R.color.color_main_menu_profile_home);

        LinearLayout itemBack = layoutMenuTop.findViewById(R.id.itemBack);

        TextView txtTitleOptions = layoutMenuTop.findViewById(R.id.txtTitleOptions);
        txtTitleOptions.setText(getResources().getString(R.string.txt_title_delivery_fee));

        itemBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Copies the receiver position, COD, price and weight into a RequestServiceTypeUserDTO and
     * passes it, together with objData serialized to JSON, to GetListServiceTypeListener. Nothing
     * happens when objData is null.
     */
    private void callGetLstServiceType() throws Exception {
        try {
            if (objData != null) {
                RequestServiceTypeUserDTO param = new RequestServiceTypeUserDTO();
                param.setBuyerPositionLat(objData.getReceiverPositionLat());
                param.setBuyerPositionLong(objData.getReceiverPositionLong());
                param.setCod(objData.getCod());
                param.setPrice(objData.getPrice());
                param.setWeight(objData.getWeight());

                // flower shelf needs transport type 1, everything else 0
                if (objData.getWeight() == flowerShelfWeight) {
                    // Reached only when statusOptOrder stored exactly flowerShelfWeight, that is,
                    // when the flower shelf option is selected.
                    param.setTransportType(TransportType.TWOPERSONS);
                } else {
                    param.setTransportType(TransportType.MOTORBIKE);
                }

                Log.v("TEST", "callGetLstServiceType: " + new Gson().toJson(param).toString());

                // Both the activity and the context are passed along with the request. The full
                // order travels as a JSON string rather than as the object.
                GetListServiceTypeListener.onGetListServiceType(getActivity(),getContext(),  param, new Gson().toJson(objData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the service-type dialog with dataService, but only when ServiceTypeDialog.isExisted()
     * reports false.
     */
    public void callServiceTypeDialog(String data, String dataService) throws Exception {
        try {
            if (!ServiceTypeDialog.isExisted()) {
                ServiceTypeDialog newFragment = ServiceTypeDialog.newInstance(dataService);
                newFragment.show(getFragmentManager(), "ServiceTypeD");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
