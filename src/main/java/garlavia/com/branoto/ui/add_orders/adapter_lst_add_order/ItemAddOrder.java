/*
 * A list row that inflates the add-order item layout, shows one ObjAddOrder's title, price,
 * quantity and image, and writes each user edit back into that same object. The constructor
 * inflates and binds the child views; addData must then be called to attach the record and wire
 * the listeners. Each edit updates the record and is reported through ItemAddOrderInterface, which
 * the activity passed in is cast to, with tag 0 for title, 1 for price and 2 for quantity. When
 * isEdit is false, the inputs are disabled and the editing controls hidden.
 */
package garlavia.com.branoto.ui.add_orders.adapter_lst_add_order;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.retail.ObjAddOrder;
import garlavia.com.branoto.utils.BackgroundStatusSupporter;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class ItemAddOrder extends RelativeLayout {
    /**
     * Every callback goes through this activity, cast to ItemAddOrderInterface at the moment of
     * use.
     */
    private WeakReference<Activity> refAcitivity = null;
    private final LinearLayout layoutClose;
    private final EditText edtTitle;
    private final EditText edtPrice;
    private final EditText numbQuantity;
    private final LinearLayout iconMinusQuantity;
    private final LinearLayout iconPlusQuantity;
    private final RelativeLayout layoutItem;
    private final TextView tmpExtImg;
    private final TextView titleAddorder;
    private final LinearLayout layoutPrice;
    private final LinearLayout layoutTit;
    private final LinearLayout line1;
    private final LinearLayout line2;
    private final Button btnAddImage;
    /**
     * Working quantity shared by the plus, minus and text handlers; it starts at 0 and takes the
     * record's quantity in actionOnQuantity when that is non-zero.
     */
    private int numb = 0;
    private boolean isClickDelete = false;
    /**
     * Set by addData; the listeners read this field when they fire, so they act on whichever
     * record was attached.
     */
    private ObjAddOrder data;
    private final LinearLayout layoutCloseImg;
    private final ImageView imageOrder;
    private final boolean isEdit;

    private static final String[] COUNTRIES = new String[] {
            "Belgium", "France", "Italy", "Germany", "Spain"
    };

    private ArrayAdapter<String> adapter;
    public ItemAddOrder(Context context, Activity mActivity, boolean isEdit) {
        super(context);
        refAcitivity = new WeakReference<>(mActivity);
        this.isEdit = isEdit;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this layout itself, so the findViewById calls below search the inflated
        // children.
        inflater.inflate(R.layout.item_lst_add_order, this, true);
        this.layoutClose = (LinearLayout) findViewById(R.id.layoutClose);
        this.edtTitle = (EditText) findViewById(R.id.edtTitle);
        this.edtPrice = (EditText) findViewById(R.id.edtPrice);
        this.numbQuantity = (EditText) findViewById(R.id.numbQuantity);
        this.iconMinusQuantity = (LinearLayout) findViewById(R.id.iconMinusQuantity);
        this.iconPlusQuantity = (LinearLayout) findViewById(R.id.iconPlusQuantity);
        this.layoutItem = (RelativeLayout) findViewById(R.id.layoutItem);
        this.tmpExtImg = (TextView) findViewById(R.id.tmpExtImg);
        this.titleAddorder = (TextView) findViewById(R.id.titleAddorder);
        this.layoutPrice = (LinearLayout) findViewById(R.id.layoutPrice);
        this.layoutTit = (LinearLayout) findViewById(R.id.layoutTit);
        this.line1 = (LinearLayout) findViewById(R.id.line1);
        this.line2 = (LinearLayout) findViewById(R.id.line2);
        this.btnAddImage = (Button) findViewById(R.id.btnAddImage);
        this.layoutCloseImg = (LinearLayout) findViewById(R.id.layoutCloseImg);
        this.imageOrder = (ImageView) findViewById(R.id.imageOrder);

        /*HELP FOR HINT ORDER*/
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtTitle, getResources().getString(R.string.txt_title_item_add_order));
        YBProcessData.MessageUtils.displayHintFieldsMustHave(edtPrice, getResources().getString(R.string.txt_title_price_add_order));

        try {
            // Lets the price field's focus drive the background of line2 and layoutPrice; a
            // failure here is only logged.
            BackgroundStatusSupporter.setChangeBgWhenFocusEditext(edtPrice, line2, layoutPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addData(ObjAddOrder data){
        // Must be assigned before the action methods run, because each of them reads the record.
        this.data = data;

        try {
            // These run in order inside one try, so an exception in one skips the ones after it.
            actionOnTitle();
            actionOnQuantity();
            actionOnPrice();
            actionChooseImg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                    // Passes the record's own index rather than the list position.
                    listener.onClickRemoveCurrentOrder(data.getIndex());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Chooses between the add-image button and the image preview, based on the record's local
        // image path.
        setStatusAddImage(data.getLocalImage());
        // Read-only mode: the fields are filled, but every control that could change the record is
        // disabled or hidden.
        if(!isEdit){
            edtTitle.setEnabled(false);
            edtPrice.setEnabled(false);
            numbQuantity.setEnabled(false);
            iconMinusQuantity.setVisibility(GONE);
            iconPlusQuantity.setVisibility(GONE);
            btnAddImage.setEnabled(false);
            layoutCloseImg.setVisibility(GONE);
            layoutClose.setVisibility(GONE);
            titleAddorder.setVisibility(GONE);
            btnAddImage.setVisibility(GONE);
            tmpExtImg.setVisibility(GONE);
        }
    }

    /**
     * Both image actions are left to the activity, which receives the record itself so it can
     * update the image path.
     */
    private void actionChooseImg() throws Exception{
        layoutCloseImg.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                listener.onClickRemoveImage(data);
            }

        });
        btnAddImage.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                listener.onClickAddImage(data);
            }

        });
    }

    private void actionOnPrice(){

        // A zero price leaves the field empty so its hint shows.
        if(data.getPrice() != 0){
            try {
                edtPrice.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(data.getPrice()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        edtPrice.addTextChangedListener(new TextWatcher() {
            // The last text this watcher produced; a change equal to it is the watcher's own write
            // and is skipped.
            private String current = "";
            private double parsed = 0l;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().equals(current)) {
                    // Detached while rewriting, so the setText below does not re-enter this
                    // handler.
                    edtPrice.removeTextChangedListener(this);
                    // Strips "$", "," and "." before parsing; for example "$1,250" becomes "1250",
                    // so parsed is 1250.0. A typed "12.5" also becomes 125.
                    String cleanString = s.toString().replaceAll("[$,.]","");

                    Log.v("TEST", "edtPrice.addTextChangedListener- cleanString: " + cleanString);
                    if (!cleanString.isEmpty() && cleanString.length() > 0) {
                        parsed = Double.parseDouble(cleanString);
                        Log.v("TEST", "edtPrice.addTextChangedListener- parsed: " + parsed);

                        // US currency with no fraction digits, so 1250.0 is formatted as "$1,250".
                        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);
                        formatter.setMaximumFractionDigits(0);
                        current = formatter.format(parsed);
                    }
                    else{
                        // An empty field resets the price to zero and stores the empty text.
                        parsed = 0l;
                        current = cleanString;
                    }
                    Log.v("TEST", "edtPrice.addTextChangedListener- current: " + current);

                    try {
                        // The field is rewritten only for a non-zero price, so clearing it leaves
                        // it empty rather than showing a formatted zero.
                        if(parsed != 0.) {
                            edtPrice.setText(YBProcessData.CurrencyUtils.returnCurrencyPattern(parsed));
                            // Moves the cursor to the end of the reformatted text.
                            edtPrice.setSelection(YBProcessData.CurrencyUtils.returnCurrencyPattern(parsed).length());
                        }
                        ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                        // The record is updated and reported even when the price is zero.
                        data.setPrice(parsed);
                        data.setCurString(current);
                        listener.onChangeDataAfterEditAt(data.getIndex(), data, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    edtPrice.addTextChangedListener(this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void actionOnQuantity(){
        // Runs before the text watcher below is attached, so this setText does not update the
        // record.
        numbQuantity.setText(String.valueOf(numb));

        iconPlusQuantity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    ++numb;
                    // Upper bound: from 9999, a press makes numb 10000, which is undone back to
                    // 9999 and a toast is shown instead.
                    if(numb < 10000){
                        numbQuantity.setText(String.valueOf(numb));
                        ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                        data.setQuantity(numb);
                        listener.onChangeDataAfterEditAt(data.getIndex(), data, 2);
                    }
                    else {
                        --numb;
                        YBProcessData.MessageUtils.displayToast(refAcitivity.get(), getResources().getString(R.string.txt_max_number));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        iconMinusQuantity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    --numb;
                    // Lower bound of 1: from 2 or lower, including 0, the else branch sets 1 and
                    // reports it.
                    if(numb > 1){
                        numbQuantity.setText(String.valueOf(numb));
                        ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                        data.setQuantity(numb);
                        listener.onChangeDataAfterEditAt(data.getIndex(), data, 2);
                    }
                    else{
                        numb = 1;
                        numbQuantity.setText(String.valueOf(numb));
                        ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                        data.setQuantity(numb);
                        listener.onChangeDataAfterEditAt(data.getIndex(), data, 2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A stored non-zero quantity replaces the initial 0; it is also set before the watcher is
        // attached, so it fires no callback.
        if(data.getQuantity() != 0) {
            numb = data.getQuantity();
            numbQuantity.setText(String.valueOf(new BigDecimal(numb)));
        }
        numbQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Places the cursor at the end on focus, then asks the activity to recompute
                // heights.
                if(hasFocus)
                    numbQuantity.setSelection(numbQuantity.getText().length());
                ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                listener.onReInitHeightView(false);
            }
        });

        /*CHANGE QUANTITY*/
        numbQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                Log.v("TEST", "afterTextChanged - numbQuantity");
                try {
                    if(!numbQuantity.getText().toString().isEmpty()) {
                        // This also fires for the setText calls in the plus and minus handlers, so
                        // the record is reported twice for those. Text that does not parse as an
                        // int is caught, and the record keeps its old quantity.
                        numb = Integer.parseInt(numbQuantity.getText().toString());
                    }else {
                        // Clearing the field stores a quantity of 0.
                        numb = 0;
                    }
                    ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                    data.setQuantity(numb);
                    listener.onChangeDataAfterEditAt(data.getIndex(), data, 2);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * getTitle must be non-null, since isEmpty is called on it.
     */
    private void actionOnTitle(){

        if(!data.getTitle().isEmpty()){
            // Filled before the watcher is attached, so loading the title fires no callback.
            edtTitle.setText(data.getTitle());
        }
        edtTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    edtTitle.setSelection(edtTitle.getText().length());
                try {
                    // Focus switches the title's line and border backgrounds.
                    BackgroundStatusSupporter.changeStatusBackgroundLine(line1, hasFocus);
                    BackgroundStatusSupporter.changeStatusBackgroundBoundInput(layoutTit, hasFocus);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                listener.onReInitHeightView(false);
            }
        });

        edtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.v("TEST", "afterTextChanged - editext");
                try {
                    ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                    // Every keystroke copies the full title into the record and reports it with
                    // tag 0.
                    data.setTitle(edtTitle.getText().toString());
                    listener.onChangeDataAfterEditAt(data.getIndex(), data, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Watches the given field; on each change it rewrites the price field from the record, then
     * stores the field's text as the title and reports tag 0.
     */
    private void initAutoComplete(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.v("TEST", "afterTextChanged - editext");
                try {
                    edtPrice.setText(String.valueOf(new BigDecimal(data.getPrice())));
                    ItemAddOrderInterface listener = (ItemAddOrderInterface)refAcitivity.get();
                    data.setTitle(editText.getText().toString());
                    listener.onChangeDataAfterEditAt(data.getIndex(), data, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setStatusAddImage(String image){
        // A null or empty path shows the add button and placeholder text; any other path shows the
        // preview and the remove-image control.
        if(image == null){
            btnAddImage.setVisibility(View.VISIBLE);
            layoutCloseImg.setVisibility(View.GONE);
            imageOrder.setVisibility(View.GONE);
            tmpExtImg.setVisibility(View.VISIBLE);
        }else if(image.isEmpty() && image.equals("")){
            btnAddImage.setVisibility(View.VISIBLE);
            layoutCloseImg.setVisibility(View.GONE);
            imageOrder.setVisibility(View.GONE);
            tmpExtImg.setVisibility(View.VISIBLE);
        }else{
            btnAddImage.setVisibility(View.GONE);
            layoutCloseImg.setVisibility(View.VISIBLE);
            imageOrder.setVisibility(View.VISIBLE);
            tmpExtImg.setVisibility(View.GONE);

            try {
                // Decodes the record's path, which in addData is the same value passed in as
                // image.
                Bitmap bmImg = BitmapFactory.decodeFile(data.getLocalImage());
                // decodeFile returns null for a missing or unreadable file, and then the image
                // view is left unchanged.
                if(bmImg != null){
                    imageOrder.setImageBitmap(bmImg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Callbacks the host activity implements to receive removals, edits, image requests and height
     * recalculation from each row.
     */
    public interface ItemAddOrderInterface{
        void onClickRemoveCurrentOrder(int indexNeedRemove);
        void onChangeDataAfterEditAt(int index,ObjAddOrder data, int tagEdit);
        void onClickRemoveImage(ObjAddOrder mObject);
        void onClickAddImage(ObjAddOrder mObject);
        void onReInitHeightView(boolean isScrollDown);
    }
}
