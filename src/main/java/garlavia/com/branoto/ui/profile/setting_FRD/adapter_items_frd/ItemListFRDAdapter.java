/*
 * Binds each CarrierConfigDTO group to a row that shows its name and lets the user rename or
 * delete it, reporting actions to the hosting Activity through ItemSettingFrdInterface. getView
 * builds a fresh Holder per row and wires four listeners to it: a label watcher, which copies the
 * shown name into the row's bean, and edit, delete and tap handlers. Rename and delete checks read
 * the global YBGlobalVariables.lstConfig, where a same-named entry of type 0 is the case whose
 * deletion is pushed from here. The static RootProfileFragment.isEditFocus flag is shared with the
 * AD adapter and blocks deletes while any row is being edited.
 */
package garlavia.com.branoto.ui.profile.setting_FRD.adapter_items_frd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.CarrierConfigDTO;
import com.garlavia.dataCollectorApi.model.CarrierSettingGroupDTO;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.network.PushDeleteUserConfigListener;
import garlavia.com.branoto.ui.profile.RootProfileFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ItemListFRDAdapter extends ArrayAdapter<CarrierConfigDTO> {

    protected static final String LOG_TAG = ItemListFRDAdapter.class.getSimpleName();

    private final int layoutResourceId;
    private List<CarrierConfigDTO> items = new ArrayList<>();
    /**
     * Weak so rows do not keep the Activity alive; most uses check get() before calling into it.
     */
    private WeakReference<Activity> refActivity = null;
    private WeakReference<Context> refContext = null;

    public ItemListFRDAdapter(Context context, Activity mActivity, int resource, List<CarrierConfigDTO> objects) {
        super(context, resource, objects);
        this.layoutResourceId = resource;
        this.items = objects;
        refActivity = new WeakReference<>(mActivity);
        refContext = new WeakReference<>(context);
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        // convertView is reused only when the Activity reference has been cleared; otherwise each
        // call inflates a new row, which the ViewHolder lint suppression allows.
        if (refActivity.get() != null) {
            LayoutInflater inflater = refActivity.get().getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        // New Holder per call, so isEdit resets to false on every rebind while the static
        // isEditFocus keeps its value.
        final Holder holder = new Holder();
        holder.bean = items.get(position);
        // This is the name at bind time, later sent as nameOld. It is updated after each
        // committed rename.
        holder.setOldName(holder.bean.getGroup());
        holder.txtItemSettingAD = (TextView) row.findViewById(R.id.txtItemSettingAD);
        holder.edtItemSettingAD = (EditText) row.findViewById(R.id.edtItemSettingAD);
        holder.txtItemSettingAD.setText(holder.getOldName());
        // The edit field is filled only at bind time, so refused text remains in it while the row
        // stays bound.
        holder.edtItemSettingAD.setText(holder.getOldName());

        holder.itemEdit = (LinearLayout) row.findViewById(R.id.itemEdit);
        holder.imgEdit = (ImageView) row.findViewById(R.id.imgEdit);
        holder.itemDelete = (LinearLayout) row.findViewById(R.id.itemDelete);
        holder.layoutContent = (RelativeLayout)row.findViewById(R.id.layoutContent);

        // Added after the initial setText calls, so binding leaves the bean alone; later non-empty
        // label changes, such as a committed rename, update bean.group.
        setVal1TextChangeListener(holder);

        setonClickEdit(holder);
        setonClickDelete(holder);
        setonClickItem(holder);
        row.setTag(holder);
        return row;
    }

    private void setonClickItem(final Holder holder){
        holder.txtItemSettingAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("TEST","click on item");
                if(refActivity.get() != null){
                    // The Activity must implement ItemSettingFrdInterface or this cast throws; the
                    // label text passed is the latest committed name.
                    ItemSettingFrdInterface listener = (ItemSettingFrdInterface) refActivity.get();
                    listener.onClickHoldItemFrd(holder.txtItemSettingAD.getText().toString());
                }

            }
        });
    }

    private void setonClickDelete(final Holder holder){
        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the shared flag is set by any row of this or the AD adapter, delete only
                // shows a toast asking to finish editing.
                if(!RootProfileFragment.isEditFocus){
                    // Only a same-named lstConfig entry with type 0 leads to a pushed delete
                    // request and isFake false; any other group is reported with isFake true and
                    // nothing is pushed.
                    if(checkExistedRealList(holder.bean.getGroup())){
                        Log.v("TEST","delete ad real");
                        CarrierSettingGroupDTO carrierSettingGroupDTO = new CarrierSettingGroupDTO();
                        carrierSettingGroupDTO.setGroup(holder.bean.getGroup());
                        if(refActivity.get() != null) {
                            PushDeleteUserConfigListener.onPushDeleteUserConfig(refActivity.get(), refActivity.get(), carrierSettingGroupDTO ,holder.bean.getType());
                            ItemSettingFrdInterface listener = (ItemSettingFrdInterface)refActivity.get();
                            listener.onClickDeleteFrd(holder.bean.getGroup(),false);
                        }
                    }else{
                        Log.v("TEST","delete ad fake");
                        if(refActivity.get() != null) {
                            ItemSettingFrdInterface listener = (ItemSettingFrdInterface)refActivity.get();
                            listener.onClickDeleteFrd(holder.bean.getGroup(),true);
                        }
                    }
                }else{
                    if(refActivity.get() != null){
                        YBProcessData.MessageUtils.displayToast(refActivity.get(),refActivity.get().getString(R.string.txt_finish_edit_group_name_settings));
                    }
                }
            }
        });
    }

    /**
     * Case-sensitive name match limited to type 0; an empty list or no such entry gives false.
     * Example: lstConfig holding ("Work", 1) returns false for "Work".
     */
    private boolean checkExistedRealList(String nameItem){
        if(!YBGlobalVariables.lstConfig.isEmpty()){
            for (CarrierConfigDTO bean : YBGlobalVariables.lstConfig){
                if(bean.getGroup().equals(nameItem)){
                    if(bean.getType() == 0){
                        return true;
                    }
                }
            }
            return false;
        }else{
            return false;
        }
    }

    /**
     * Matches a name of any type, so a rename to a name already in lstConfig is refused unless it
     * equals the row's current name.
     */
    private boolean checkExistedNameGroupList(String name){
        if(!YBGlobalVariables.lstConfig.isEmpty()){
            for (CarrierConfigDTO bean : YBGlobalVariables.lstConfig){
                if(bean.getGroup().equals(name)){
                    return true;
                }
            }
            return false;
        }else{
            return false;
        }
    }

    private void setonClickEdit(final Holder holder){
        holder.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // First click enters edit mode: the check icon is shown, the label is swapped
                    // for the edit field and the shared flag is raised.
                    if(!holder.isEdit()){
                        holder.imgEdit.setBackgroundResource(R.drawable.icon_check_done_banking);
                        holder.setIsEdit(true);
                        RootProfileFragment.isEditFocus = true;
                        holder.txtItemSettingAD.setVisibility(View.GONE);
                        holder.edtItemSettingAD.setVisibility(View.VISIBLE);
                    }else{
                        if(!holder.edtItemSettingAD.getText().toString().isEmpty()){
                            // bean.group tracks the label through the watcher, so keeping the
                            // current name passes even though lstConfig contains it.
                            boolean unchanged = holder.edtItemSettingAD.getText().toString().equals(holder.bean.getGroup());
                            // Example: bound as "A", entry "B" not in lstConfig: the label becomes
                            // "B", the watcher sets bean.group to "B", onClickEditFrd("B", "A") is
                            // sent and oldName becomes "B".
                            if(unchanged || !checkExistedNameGroupList(holder.edtItemSettingAD.getText().toString())){
                                holder.imgEdit.setBackgroundResource(R.drawable.icon_edit_banking);
                                holder.setIsEdit(false);
                                holder.txtItemSettingAD.setVisibility(View.VISIBLE);
                                holder.edtItemSettingAD.setVisibility(View.GONE);
                                holder.txtItemSettingAD.setText(holder.edtItemSettingAD.getText().toString());
                                // The callback also fires for an unchanged name, with both
                                // arguments equal, e.g. onClickEditFrd("A", "A").
                                if(refActivity.get() != null){
                                    YBProcessData.KeyBoard.hide(refActivity.get());
                                    ItemSettingFrdInterface listener = (ItemSettingFrdInterface)refActivity.get();
                                    listener.onClickEditFrd(holder.txtItemSettingAD.getText().toString(),holder.getOldName());
                                }
                                // Set after the callback so the next rename reports this name as
                                // nameOld.
                                holder.setOldName(holder.txtItemSettingAD.getText().toString());
                            }else{
                                // A refused name leaves the row in edit mode, and the shared
                                // flag stays set.
                                YBProcessData.MessageUtils.displayToast(refActivity.get(),refActivity.get().getString(R.string.txt_existed_group_name_settings));
                            }

                        }else{
                            // An empty entry leaves the row in edit mode.
                            YBProcessData.MessageUtils.displayToast(refActivity.get(),refActivity.get().getString(R.string.txt_no_input_settings));
                        }
                        // Hidden here as well so the keyboard also closes after a refused or empty
                        // entry.
                        if(refActivity.get()!=null){
                            YBProcessData.KeyBoard.hide(refActivity.get());
                        }
                        // The shared flag is cleared only when the row left edit mode above; an
                        // empty entry, like a refused one, keeps it true.
                        RootProfileFragment.isEditFocus = holder.isEdit();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Per-row views and state filled in by getView; the view fields are package-visible and
     * assigned directly there.
     */
    public static class Holder{
        LinearLayout itemEdit;
        LinearLayout itemDelete;
        ImageView imgEdit;
        TextView txtItemSettingAD;
        CarrierConfigDTO bean;
        EditText edtItemSettingAD;
        RelativeLayout layoutContent;
        /**
         * True from the first click on itemEdit until a name is accepted.
         */
        boolean isEdit = false;
        private String oldName = "";

        public String getOldName() {
            return oldName;
        }

        public void setOldName(String oldName) {
            this.oldName = oldName;
        }

        public boolean isEdit() {
            return isEdit;
        }

        public void setIsEdit(boolean isEdit) {
            this.isEdit = isEdit;
        }
    }

    /**
     * Watches the label rather than the edit field; empty text is skipped, so this watcher never
     * makes bean.group empty.
     */
    private void setVal1TextChangeListener(final Holder holder) {

        holder.txtItemSettingAD.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().length() > 0) {
                    holder.bean.setGroup(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Callbacks the hosting Activity must implement: onClickEditFrd gets the new name then the old
     * one, onClickDeleteFrd's isFake is true when no delete request was pushed here, and
     * onClickHoldItemFrd gets the tapped label's text.
     */
    public interface ItemSettingFrdInterface{
        void onClickEditFrd(String nameNew,String nameOld);
        void onClickDeleteFrd(String nameGroup,boolean isFake);
        void onClickHoldItemFrd(String nameGroup);
    }
}
