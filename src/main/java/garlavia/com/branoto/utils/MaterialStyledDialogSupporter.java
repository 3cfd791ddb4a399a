/*
 * Builds and shows the app's dialogs through static methods that all share one MaterialDialog kept
 * in a static field. Each method first dismisses whatever dialog is current, builds a new one from
 * plain text or an inflated layout, stores it in that field and shows it. Button and touch
 * handlers read the shared field at click time, so they close whichever dialog is current at that
 * moment. User choices leave the class in three ways: calls on the hosting Activity cast to the
 * nested callback interface, calls into static network listeners with request DTOs, or static
 * actions on MainActivity. The store-delay dialog also keeps its picked hours and minutes in
 * static fields, and its OK handler turns them into a delay signal.
 */
package garlavia.com.branoto.utils;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garlavia.dataCollectorApi.model.APIResponse;
import com.garlavia.dataCollectorApi.model.NickForRetailerDTO;
import com.garlavia.dataCollectorApi.model.PromotionCodeDTO;
import com.garlavia.dataCollectorApi.model.TransactionSignalDTO;
import com.garlavia.dataCollectorApi.model.VerifyRequestDTO;

import de.hdodenhof.circleimageview.CircleImageView;

import garlavia.com.branoto.R;
import garlavia.com.branoto.base.YBDataNetworkListener;
import garlavia.com.branoto.base.YBGlobalVariables;
import garlavia.com.branoto.base.YBProcessData;
import garlavia.com.branoto.data.ErrorId;
import garlavia.com.branoto.data.carrier.ObjAvailableBags;
import garlavia.com.branoto.data.profile.ObjUser;
import garlavia.com.branoto.data.store.OBjStoreOrderInfo;
import garlavia.com.branoto.network.CheckPromotionCodeListener;
import garlavia.com.branoto.network.PutCarrierCheckVerifyBankCodeListener;
import garlavia.com.branoto.network.RequestStoreUserListener;
import garlavia.com.branoto.network.ShareStoreUserListener;
import garlavia.com.branoto.ui.customize_dialogs.common.LogoutDialog;
import garlavia.com.branoto.ui.main.MainActivity;
import garlavia.com.branoto.ui.store.StoreFragment;

import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.notification.N_EVENT;

/**
 * Holds no instance state; every entry point is static and works on the Activity passed in,
 * building views from that Activity's resources and layouts.
 */
public class MaterialStyledDialogSupporter {
    /**
     * Hours chosen in the store-delay dialog. Each opening of that dialog resets this to zero, and
     * its OK handler reads it, so a choice never carries over from an earlier opening.
     */
    private static int delayHour = 0;
    /**
     * Minutes chosen in the store-delay dialog, held as the real minute value (0, 15, 30 or 45)
     * rather than the picker index that selected it.
     */
    private static int delayMinute = 0;
    /**
     * Selection codes for the change-app dialog. The value passed in picks which radio icon starts
     * highlighted, and the same value is handed back through onClickChangeApp for the row the user
     * releases on.
     */
    public static final int IS_CHOOSE_CARRIER = 0;
    public static final int IS_CHOOSE_STORE = 1;
    public static final int IS_CHOOSE_BUYER = 2;

    /**
     * The one dialog slot shared by every method here. Each method dismisses the old dialog before
     * replacing it, because once the field points at the new one the older dialog could no longer
     * be reached to close it.
     */
    public static MaterialDialog dialog;

    /**
     * Shows a title and message with no buttons; the only way to close it set up here is touching
     * outside, which setCanceledOnTouchOutside(true) enables.
     */
    public static void callMaterialStyledDialogDefault(final Activity refAct, String title, String desc)
            throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(desc);
        dialog.show();
    }

    /**
     * Fills the event text template by replacing its xxx, yyyy and zzz markers with the formatted
     * amount, the end date and the promotion name. It then shows the text under the
     * congratulations title with an OK button that only closes the dialog.
     */
    public static void callDialogReceivedEventGCM(final Activity refAct, N_EVENT data) throws Exception {
        if (dialog != null)
            dialog.dismiss();

        // getTimeTo is multiplied by 1000 before formatting, so it is treated as seconds while the
        // date formatter receives milliseconds; for example, 1500000000 becomes 1500000000000.
        String desc = refAct.getResources().getString(R.string.txt_receive_money_from_event)
                .replace(
                        "xxx",
                        YBProcessData.CurrencyUtils.returnShortCurrencyNotRound(data
                                .getAmount()))
                .replace(
                        "yyyy",
                        YBProcessData.TimeUtils.convertLocalFullDateOnly(data.getTimeTo() * 1000))
                .replace("zzz",
                        data.getPromotionName());

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(refAct.getResources().getString(R.string.txt_congrats_username))
                .setMessage(desc)
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_dialog_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    /**
     * Asks the user to confirm accepting a bag. The hosting Activity must implement
     * MaterialStyledDialogSupporterInterface; otherwise the cast below throws ClassCastException
     * out of this method.
     */
    public static void callConfirmAcceptNormalBag(final Activity refAct, String title, String desc) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The cast runs after the previous dialog has already been dismissed but before the new
        // one is built, so a wrong Activity type leaves no dialog on screen.
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(desc)
                .setNegativeButton(refAct.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_action_accept),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback runs inside its own try, so a failing callback is
                                // only printed and the dismiss below still runs.
                                try {
                                    listener.onCallConfirmAcceptBag();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    /**
     * Shows a level-up greeting with the username and a picture picked by level; its only button
     * is Skip, which closes it.
     */
    public static void callDialogGreetingUplevel(final Activity refAct,
                                                 final int level, String username) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The layout is inflated without a parent because the dialog becomes its container through
        // setView further down.
        View view = LayoutInflater.from(refAct).inflate(
                R.layout.layout_dialog_greeting_lvl_up, null);
        ImageView imgHorse = (ImageView) view.findViewById(R.id.imgLvlUp);
        TextView txtCongratulation = (TextView) view
                .findViewById(R.id.txtCongratulation);
        txtCongratulation.setText(refAct.getResources().getString(R.string.txt_congrats_username) + " " + username + " !");
        // Levels 0 to 5 each map to one drawable; any other level leaves the image view with
        // whatever background the layout gives it.
        switch (level) {
            case 0:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_wood);
                break;
            case 1:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_bronze);
                break;
            case 2:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_iron);
                break;
            case 3:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_silver);
                break;
            case 4:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_gold);
                break;
            case 5:
                imgHorse.setBackgroundResource(R.drawable.icon_horse_unicorn);
                break;

            default:
                break;
        }
        // Built after the view is filled, so the dialog wraps the finished text and picture.
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(refAct.getResources().getString(R.string.title_btn_skip), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setView(view);
        dialog.show();
    }

    /**
     * Same confirm shape as the accept-bag dialog, but Accept sends the user on through
     * onCallPersonalInfo.
     */
    public static void callRegisterNewStoreDialog(final Activity refAct, String title, String desc) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(desc)
                .setNegativeButton(refAct.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_action_accept),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onCallPersonalInfo();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    /**
     * Confirm dialog whose Accept reports onCallConfirmAcceptBagFromHelper instead of
     * onCallConfirmAcceptBag; it is otherwise built the same way.
     */
    public static void callConfirmAcceptNormalBagFromHelper(final Activity refAct, String title, String desc) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(desc)
                .setNegativeButton(refAct.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_action_accept),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onCallConfirmAcceptBagFromHelper();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    /**
     * Its positive button is labelled for taking a photo and triggers onCallCheckCodeWithPhotoBag;
     * Cancel only closes.
     */
    public static void callCheckCodeWithPhotoDialog(final Activity refAct, String title, String desc) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(desc)
                .setNegativeButton(refAct.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_title_opt_take_photo),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onCallCheckCodeWithPhotoBag();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    /**
     * Confirms picking up a bag. OK calls onCallPickupBag and then closes, whether or not the
     * callback threw.
     */
    public static void callConfirmPickupBag(final Activity refAct, String title, String desc) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setTitle(title)
                .setMessage(desc)
                .setNegativeButton(refAct.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }
                )
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_dialog_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    listener.onCallPickupBag();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();
                            }
                        });
        dialog.show();
    }

    /**
     * Builds a custom accept dialog whose visible parts depend on the bag's transport type and its
     * cash-on-delivery total. Its own Cancel, Request and Accept buttons are wired before the
     * dialog wraps the view.
     */
    public static void callConfirmAcceptWithRequestHelper(final Activity refAct, ObjAvailableBags obj) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Stays empty when obj is null. In that case the notices and buttons keep their layout
        // defaults, and the click handlers are still attached.
        String strCodDisplay = "";
        View view = LayoutInflater.from(refAct).inflate(R.layout.layout_dialog_accept_with_request_helper, null);
        TextView txtCodNotice = (TextView) view.findViewById(R.id.txtCodNotice);
        TextView txtTwoPersonNotice = (TextView) view.findViewById(R.id.txtTwoPersonNotice);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        Button btnRequest = (Button) view.findViewById(R.id.btnRequest);
        Button btnAccept = (Button) view.findViewById(R.id.btnAccept);
        View line = view.findViewById(R.id.line);
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;
        // There are four layouts. Transport type 1 with zero COD shows the two-person notice and
        // Request, hides the COD notice and the divider, and labels Accept for two persons. Type 1
        // with COD shows everything. Other types with zero COD show only Accept, labelled submit.
        // Other types with COD show the COD notice and Accept labelled submit, and hide the rest.
        if (obj != null) {
            if (obj.getShortMultiBag().getTransportType() == (byte) 1) {
                // The comparison with 0.0d is exact, so only a total of exactly zero counts as no
                // cash on delivery.
                if (obj.getShortMultiBag().getTotalCod() == 0.0d) {
                    txtCodNotice.setVisibility(View.GONE);
                    txtTwoPersonNotice.setVisibility(View.VISIBLE);
                    btnRequest.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    btnAccept.setText(refAct.getResources().getString(R.string.txt_title_confirm_2_person));
                } else {
                    txtCodNotice.setVisibility(View.VISIBLE);
                    txtTwoPersonNotice.setVisibility(View.VISIBLE);
                    btnRequest.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    btnAccept.setText(refAct.getResources().getString(R.string.txt_title_confirm_2_person));
                }
            } else {
                if (obj.getShortMultiBag().getTotalCod() == 0.0d) {
                    txtCodNotice.setVisibility(View.GONE);
                    txtTwoPersonNotice.setVisibility(View.GONE);
                    btnRequest.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    btnAccept.setText(refAct.getResources().getString(R.string.title_btn_submit));
                } else {
                    txtCodNotice.setVisibility(View.VISIBLE);
                    txtTwoPersonNotice.setVisibility(View.GONE);
                    btnRequest.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    btnAccept.setText(refAct.getResources().getString(R.string.title_btn_submit));
                }
            }
            // Fills the COD notice template: xxx becomes the short currency text of the total, and
            // yyy becomes the fixed VND unit.
            strCodDisplay = refAct
                    .getResources()
                    .getString(
                            R.string.txt_cod_dialog_accept_with_request_helper)
                    .replace(
                            "xxx",
                            String.valueOf(YBProcessData.CurrencyUtils
                                    .returnShortCurrencyNotRound(obj
                                            .getShortMultiBag().getTotalCod())))
                    .replace("yyy", "VND");
            txtCodNotice.setText(strCodDisplay);
        }

        // These handlers close the shared dialog field. At click time it holds the dialog assigned
        // below, because that assignment happens before show.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Request asks for a helper through onCallConfirmAcceptBagWithRequest, while Accept always
        // uses onCallConfirmAcceptBag, whichever label it was given above.
        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    listener.onCallConfirmAcceptBagWithRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    listener.onCallConfirmAcceptBag();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });

        // The custom view supplies every button, so no positive or negative buttons are set on the
        // dialog itself.
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setView(view);

        dialog.show();

    }

    /**
     * OK opens the LogoutDialog fragment on the given FragmentManager, and Cancel only closes.
     */
    public static void callMaterialStyledDialogUserLogout(final FragmentManager fm, final Activity refAct,
                                                          final Context mContext, String message, String title)
            throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_dialog_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The existence check stops a second LogoutDialog from stacking on
                                // one already showing; the confirm dialog closes either way.
                                if (!LogoutDialog.isExisted()) {
                                    LogoutDialog newFragment = LogoutDialog.newInstance();
                                    newFragment.show(fm, "LogoutDialog");
                                }
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        refAct.getResources().getString(R.string.title_btn_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                .setTitle(title)
                .setMessage(message);
        dialog.show();

    }

    /**
     * OK forwards to onCallRegisterNewBankInfo on the hosting Activity; Cancel only closes.
     */
    public static void callDialogRegisterNewBankInfo(final Activity refAct, String message, String title)
            throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(
                        refAct.getResources().getString(R.string.txt_dialog_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Here the Activity is cast when OK is pressed rather than when
                                // the dialog is built. The cast sits outside the try, so an
                                // Activity without the interface throws at that point and the
                                // dismiss after it is not reached.
                                final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

                                try {
                                    listener.onCallRegisterNewBankInfo();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        refAct.getResources().getString(R.string.title_btn_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                .setTitle(title)
                .setMessage(message);
        dialog.show();

    }

    /**
     * Asks for a nickname to share the store with. The dialog object is created first, and the
     * inflated view is attached later through setView.
     */
    public static void callRequestShareStoreDialog(final Activity mActivity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_dialog_request_share_store, null);
        final EditText contentView = (EditText) view.findViewById(R.id.edtName);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText(mActivity.getResources().getString(R.string.txt_title_request_share_store_from));

        dialog.setCanceledOnTouchOutside(true)
                .setPositiveButton(mActivity.getResources().getString(R.string.title_btn_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty field only shows a toast and keeps the dialog open so the user
                        // can type again; a field of only spaces counts as non-empty. A non-empty
                        // nick is wrapped in NickForRetailerDTO and handed to
                        // ShareStoreUserListener, with the Activity passed as both of its first
                        // two arguments.
                        if (!contentView.getText().toString().isEmpty()) {
                            NickForRetailerDTO param = new NickForRetailerDTO();
                            param.setNick(contentView.getText().toString());
                            ShareStoreUserListener.onShareStoreUser(mActivity, mActivity, param);
                            dialog.dismiss();
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, ErrorId.returnErrorFromId(mActivity, ErrorId.USERNAME_FIELDS_IS_EMPTY));
                        }
                    }
                })
                .setNegativeButton(mActivity.getResources().getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setView(view);

        // Focus is requested after show, so the name field is ready for typing once the dialog is
        // on screen.
        dialog.show();
        contentView.requestFocus();
    }

    /**
     * Asks for a bank verification code and sends it as a VerifyRequestDTO through
     * PutCarrierCheckVerifyBankCodeListener.
     */
    public static void callRequestVerifyBankDialog(final Activity mActivity) {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_request_verify_bank, null);
        final EditText contentView = (EditText) view.findViewById(R.id.edtName);

        dialog.setCanceledOnTouchOutside(true)
                .setPositiveButton(mActivity.getResources().getString(R.string.title_btn_submit), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the share and join dialogs, a submit with text does not call
                        // dismiss here, so the dialog stays on screen after the request call. An
                        // empty field shows a toast instead.
                        if (!contentView.getText().toString().isEmpty()) {
                            VerifyRequestDTO param = new VerifyRequestDTO();
                            param.setCode(contentView.getText().toString());
                            PutCarrierCheckVerifyBankCodeListener.onPutCarrierCheckVerifyBankCodeListener(mActivity, mActivity, param);
                        } else {
                            YBProcessData.MessageUtils.displayToast(mActivity, ErrorId.returnErrorFromId(mActivity, 6));
                        }
                    }
                }).setNegativeButton(mActivity.getResources().getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }).setView(view);

        dialog.show();
        contentView.requestFocus();
    }

    /**
     * Reuses the share-store layout with a different title; the submitted nick goes to
     * RequestStoreUserListener instead of ShareStoreUserListener.
     */
    public static void callRequestJoinStoreDialog(final Activity mActivity) {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.layout_dialog_request_share_store, null);
        final EditText contentView = (EditText) view
                .findViewById(R.id.edtName);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtTitle.setText(mActivity.getResources().getString(
                R.string.txt_title_request_share_store_to));

        dialog.setCanceledOnTouchOutside(true)
                .setPositiveButton(
                        mActivity.getResources().getString(
                                R.string.title_btn_submit),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same rule as the share dialog: an empty field shows the
                                // username-empty toast and leaves the dialog open, and anything
                                // else is sent and the dialog closes.
                                if (!contentView.getText().toString().isEmpty()) {
                                    NickForRetailerDTO param = new NickForRetailerDTO();
                                    param.setNick(contentView.getText()
                                            .toString());
                                    RequestStoreUserListener
                                            .onRequestStoreUserListener(
                                                    mActivity, mActivity,
                                                    param);
                                    dialog.dismiss();
                                } else {
                                    YBProcessData.MessageUtils
                                            .displayToast(mActivity, ErrorId
                                                    .returnErrorFromId(
                                                            mActivity, ErrorId.USERNAME_FIELDS_IS_EMPTY));
                                }
                            }
                        })
                .setNegativeButton(
                        mActivity.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }).setView(view);

        dialog.show();
        contentView.requestFocus();
    }

    /**
     * Confirms a drop-delete; tDialog picks which MainActivity action runs when Submit is pressed.
     */
    public static void callMaterialStyledDialogDelete(final Activity refAct, final Context mContext,
                                                      String message, String title, final byte tDialog)
            throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(
                        refAct.getResources().getString(
                                R.string.title_btn_submit),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Values 0 to 3 run the found, accepted, picked-up and op-notified
                                // delete actions in that order. Any other value runs nothing, and
                                // the dialog just closes. Each action has its own try, so a
                                // failure is printed and the dismiss still runs.
                                switch (tDialog) {
                                    case 0:
                                        try {
                                            MainActivity.actionDropDeleteFoundState();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;

                                    case 1:
                                        try {
                                            MainActivity.actionDropDeleteAcceptedState();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;

                                    case 2:
                                        try {
                                            MainActivity.actionDropDeletePickedupState();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;

                                    case 3:
                                        try {
                                            MainActivity.actionDropDeleteOpNotifiedState();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;

                                    default:
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(
                        refAct.getResources().getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                .setTitle(title)
                .setMessage(message);
        dialog.show();

    }

    /**
     * Shows a carrier's avatar, name and estimated arrival. estimateTime is an absolute time in
     * seconds, compared with the current time.
     */
    public static void callMaterialStyledDialogCarrierDetail(
            final Activity refAct, String urlImage, String carrierName, long estimateTime)
            throws Exception {

        if (dialog != null) {
            dialog.dismiss();
        }
        // The current time is cut from milliseconds to whole seconds so it can be subtracted from
        // estimateTime.
        long current = YBProcessData.TimeUtils.getCurrentTimeInMillis() / 1000;
        // totalCount defaults to five minutes. It becomes the real remaining time only when more
        // than 300 seconds remain, and 0 when estimateTime is 0. With current = 1000, estimateTime
        // 1900 gives 900, estimateTime 1200 or an already passed 800 gives 300, and estimateTime 0
        // gives 0.
        long totalCount = 5 * 60;
        if (estimateTime - current > 5 * 60) {
            totalCount = estimateTime - current;
        } else if (estimateTime == 0) {
            totalCount = 0;
        }

        Log.v("TEST", "callMaterialStyledDialogCarrierDetail- urlImage: " + urlImage + " carrierName: " + carrierName);

        View view = LayoutInflater.from(refAct).inflate(
                R.layout.layout_dialog_carrier_img, null);
        TextView txtDesc = (TextView) view.findViewById(R.id.txtDesc);
        final TextView txtEstimateTime = (TextView) view
                .findViewById(R.id.txtEstimateTime);
        CircleImageView imgAvatar = (CircleImageView) view
                .findViewById(R.id.imgAvatar);
        txtDesc.setText(carrierName);

        try {
            // A null urlImage throws here and is caught below, so the dialog still opens and only
            // the image loading is skipped.
            if (!urlImage.isEmpty()) {
                String imgPath = YBProcessData.ManageImageLoading.returnUrlImageAfterUploadingDecoded(urlImage, true);
                YBProcessData.ManageDataBags.requestImage(refAct, imgAvatar, imgPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Count down live only while more than five minutes remain
        if (totalCount > 5 * 60) {

            // The timer is given milliseconds, so the seconds count is multiplied by 1000 and
            // ticks come once per second. It is started before the dialog is shown and is cancelled
            // when its view leaves the window.
            final CountDownTimer timer = new CountDownTimer(totalCount * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Example: 754000 ms left is 754 s, so minute is 12 and second is 34, shown as
                    // 12 min 34 sec.
                    int minute = (int) (millisUntilFinished / 1000 / 60);
                    int second = (int) ((millisUntilFinished / 1000) % 60);

                    // Once 300 seconds or fewer remain, the text stays at a fixed 05 min instead
                    // of counting down further.
                    if (millisUntilFinished / 1000 > 5 * 60) {
                        txtEstimateTime.setText(refAct.getResources()
                                .getString(R.string.txt_title_estimate_time)
                                + " "
                                + minute
                                + " min "
                                + second
                                + " sec");
                    } else {
                        txtEstimateTime.setText(refAct.getResources()
                                .getString(R.string.txt_title_estimate_time)
                                + " 05 min");
                    }

                }

                @Override
                public void onFinish() {
                }
            }.start();
            txtEstimateTime.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    timer.cancel();
                }
            });
        } else {
            // With the values built above, this branch sees totalCount of 300 or 0. A value of 300
            // gives minute 5 and second 0, shown as 5 min, and 0 is shown as 0 min.
            int minute = (int) (totalCount / 60);
            int second = (int) (totalCount % 60);

            if (second != 0) {
                txtEstimateTime
                        .setText(refAct.getResources().getString(
                                R.string.txt_title_estimate_time)
                                + " "
                                + minute
                                + " min "
                                + second
                                + " sec");
            } else {
                txtEstimateTime.setText(refAct.getResources().getString(
                        R.string.txt_title_estimate_time)
                        + " " + minute + " min");
            }
        }

        // The dialog wraps the prepared view; if a timer was started, it keeps updating
        // txtEstimateTime until the view is detached.
        dialog = new MaterialDialog(refAct).setCanceledOnTouchOutside(true)
                .setView(view);

        dialog.show();

    }

    /**
     * Asks for a promotion code. Both Skip and OK end in the hosting Activity's
     * CheckPromotionCodeInterface, and isSkip is passed through unchanged either way.
     */
    public static void callPromotionCodeDialog(final Activity refAct, final boolean isSkip) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }

        View view = LayoutInflater.from(refAct).inflate(R.layout.layout_dialog_promotion_code, null);
        final EditText promotionCode = (EditText) view.findViewById(R.id.promotionCode);

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setNegativeButton(refAct.getResources().getString(R.string.title_btn_skip),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Skip does not go through CheckPromotionCodeListener. It
                                    // builds a response with error 0 and an empty message and
                                    // reports it as a success with an empty code. dismiss sits
                                    // inside the try, so if the cast fails the dialog stays open.
                                    CheckPromotionCodeListener.CheckPromotionCodeInterface listener = (CheckPromotionCodeListener.CheckPromotionCodeInterface) refAct;
                                    APIResponse response = new APIResponse();
                                    response.setError(0);
                                    response.setMessage("");
                                    listener.onCheckPromotionCodeSuccess(response, isSkip, "");
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .setPositiveButton(refAct.getResources().getString(R.string.txt_dialog_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An empty code shows the promotion-empty toast and keeps the dialog
                            // open. Otherwise the code goes to CheckPromotionCodeListener, and the
                            // dialog closes as soon as that call returns.
                            if (!promotionCode.getText().toString().isEmpty()) {
                                PromotionCodeDTO param = new PromotionCodeDTO();
                                param.setPromotionCode(promotionCode.getText().toString());
                                CheckPromotionCodeListener.onCheckPromotionCodeListener(refAct, refAct, param, isSkip);
                                dialog.dismiss();
                            } else {
                                YBProcessData.MessageUtils.displayToast(refAct, ErrorId.returnErrorFromId(refAct, ErrorId.PROMOTION_IS_EMPTY));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setView(view);
        dialog.show();

    }

    /**
     * Fills the delay description template: hhhhour becomes the hour count with its unit, and
     * mmmminute becomes the minute count with its unit. Only counts above 1 take the plural
     * resource, so 0 and 1 both use the singular; for example, 2 hours and 0 minutes gives the
     * hours text and the singular minute text.
     */
    private static void updateTimeDelay(TextView tv, int delayHours, int delayMins, Activity refActivity) throws Exception {
        String time = refActivity.getResources().getString(R.string.store_delay_des);
        if (delayHours > 1) {
            time = time.replace("hhhhour", String.valueOf(delayHours) + " " + refActivity.getResources().getString(R.string.hours));
        } else {
            time = time.replace("hhhhour", String.valueOf(delayHours) + " " + refActivity.getResources().getString(R.string.hour));
        }

        if (delayMins > 1) {
            time = time.replace("mmmminute", String.valueOf(delayMins) + " " + refActivity.getResources().getString(R.string.minutes));
        } else {
            time = time.replace("mmmminute", String.valueOf(delayMins) + " " + refActivity.getResources().getString(R.string.minute));
        }

        tv.setText(time);
    }

    /**
     * Lets the store pick a delay of 0 to 23 hours plus 0, 15, 30 or 45 minutes. The choice is
     * kept in the static fields and, on OK, passed to onConfirmTimeBuyerDelay.
     */
    public static void callDelaytStoreDialog(final Activity refAct) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }

        // Both fields are reset before the pickers are set to 0, so the shown text and the stored
        // values start out in agreement.
        delayHour = 0;
        delayMinute = 0;

        View view = LayoutInflater.from(refAct).inflate(R.layout.layout_dialog_delay_store, null);
        final TextView txt_store_delay_time = (TextView) view.findViewById(R.id.txt_store_delay_time);

        NumberPicker pickerHour = (NumberPicker) view.findViewById(R.id.pickerHour);
        pickerHour.setMaxValue(23);
        pickerHour.setMinValue(0);
        pickerHour.setValue(0);
        // With wrapping on, the hour wheel goes from 23 straight to 0 and back.
        pickerHour.setWrapSelectorWheel(true);
        // Draws the initial 0 hours 0 minutes text before any picker change, since the listeners
        // only fire on changes.
        updateTimeDelay(txt_store_delay_time, delayHour, delayMinute, refAct);
        pickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.v("TEST", "pickerHour oldVal: " + oldVal + " newVal: " + newVal);
                delayHour = newVal;
                try {
                    updateTimeDelay(txt_store_delay_time, delayHour, delayMinute, refAct);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The minute picker holds indexes 0 to 3 shown with these labels. Its maximum is the label
        // count minus 1, and the listener maps each index back to a minute count.
        String[] minuteValues = new String[]{"0", "15", "30", "45"};
        NumberPicker pickerMinute = (NumberPicker) view.findViewById(R.id.pickerMinute);
        // Blocking descendant focus keeps the picker's inner edit field from taking focus, so the
        // value changes only by scrolling.
        pickerMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerMinute.setDisplayedValues(minuteValues);
        pickerMinute.setWrapSelectorWheel(true);
        pickerMinute.setMaxValue(minuteValues.length - 1);
        pickerMinute.setMinValue(0);
        pickerMinute.setValue(0);
        pickerMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Log.v("TEST", "pickerMinute oldVal: " + oldVal + " newVal: " + newVal);

                int pos = newVal;
                // For example, index 2 stores 30. The default case leaves the previous minute
                // value in place.
                switch (pos) {
                    case 0:
                        delayMinute = 0;
                        break;
                    case 1:
                        delayMinute = 15;
                        break;
                    case 2:
                        delayMinute = 30;
                        break;
                    case 3:
                        delayMinute = 45;
                        break;

                    default:
                        break;
                }
                try {
                    updateTimeDelay(txt_store_delay_time, delayHour, delayMinute, refAct);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setNegativeButton(
                        refAct.getResources().getString(
                                R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(refAct.getResources().getString(R.string.txt_dialog_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The static fields are read at click time, so the delay comes from
                            // the last picker changes made since this dialog opened.
                            onConfirmTimeBuyerDelay(delayHour, delayMinute, refAct);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                })
                .setView(view);
        dialog.show();
    }

    /**
     * Turns the picked delay into seconds: 2 hours 30 minutes gives 2 * 3600 + 30 * 60 = 9000. A
     * total of zero shows a toast and sends nothing.
     */
    private static void onConfirmTimeBuyerDelay(int delayHours, int delayMins, Activity refActivity) throws Exception {
        int secondDelay = (delayHours * 3600) + (delayMins * 60);
        if (secondDelay != 0) {
            // The loading dialog is shown only when the signal is actually sent. The signal is sent only when
            // both YBGlobalVariables.currentObjStore and StoreFragment.cObjStore are set, and the
            // latter is an OBjStoreOrderInfo.
            Log.v("TEST", "StoreDelay Hours: " + delayHours + ", Mins: " + delayMins);
            if (YBGlobalVariables.currentObjStore != null && StoreFragment.cObjStore != null && StoreFragment.cObjStore instanceof OBjStoreOrderInfo) {
                onPostSignalOrderDelay((OBjStoreOrderInfo) StoreFragment.cObjStore, secondDelay, refActivity);
            }
        } else {
            YBProcessData.MessageUtils.displayToast(refActivity, refActivity.getResources().getString(R.string.can_not_delay_with_value_0));
        }
    }

    /**
     * Builds and sends the STORE_DELAY signal only when a cached user exists; without one, nothing
     * is sent and nothing is shown.
     */
    private static void onPostSignalOrderDelay(OBjStoreOrderInfo cObjStore, long delayTime, Activity refActivity) throws Exception {
        ObjUser objUser = YBProcessData.ManageCachedDataUtils.getCachedUserData(refActivity);
        if (objUser != null) {
            YBGlobalVariables.STORE_LAST_TYPE_MENU = 1;
            TransactionSignalDTO transactionSignalDTO = new TransactionSignalDTO();
            // delayTime is in seconds, as computed by onConfirmTimeBuyerDelay. The transaction id
            // comes from the store order passed in, while the bag id is read from
            // YBGlobalVariables.currentObjStore, which the caller has checked is non-null.
            transactionSignalDTO.setDelayTime(delayTime);
            transactionSignalDTO.setSignalCode(OrderSignal.STORE_DELAY);
            transactionSignalDTO.setTransactionId(cObjStore.getTransactionId());
            transactionSignalDTO.setTransactionBagId(YBGlobalVariables.currentObjStore.getTransactionIdBag());

            Log.v("TEST", " leaderId: " + cObjStore.getTransactionId() + " transactionBagId: " + YBGlobalVariables.currentObjStore.getTransactionIdBag() + ", delayTime: " + delayTime);

            // The loading dialog is shown before the push call so it is up while the request runs;
            // nothing in this method closes it.
            YBProcessData.ManageDialogLoading.showDialog(refActivity);
            YBDataNetworkListener.PushSignalListener.onPushSignal(refActivity, refActivity, transactionSignalDTO);
        }
    }

    /**
     * Lets the user switch between carrier, store and buyer modes. type picks the row highlighted
     * at open, and any other value highlights none.
     */
    public static void callMaterialStyledDialogChangeApp(final Activity refAct, int type) throws Exception {
        if (dialog != null) {
            dialog.dismiss();
        }
        View view = LayoutInflater.from(refAct).inflate(R.layout.layout_change_app, null);
        LinearLayout layoutCarrier = (LinearLayout) view.findViewById(R.id.layoutCarrier);
        LinearLayout layoutStore = (LinearLayout) view.findViewById(R.id.layoutStore);
        LinearLayout layoutBuyer = (LinearLayout) view.findViewById(R.id.layoutBuyer);
        final ImageView radio1 = (ImageView) view.findViewById(R.id.radio1);
        final ImageView radio2 = (ImageView) view.findViewById(R.id.radio2);
        final ImageView radio3 = (ImageView) view.findViewById(R.id.radio3);

        switch (type) {
            case IS_CHOOSE_CARRIER:
                radio1.setBackgroundResource(R.drawable.icon_selecte_radio_btn);
                break;
            case IS_CHOOSE_STORE:
                radio2.setBackgroundResource(R.drawable.icon_selecte_radio_btn);
                break;
            case IS_CHOOSE_BUYER:
                radio3.setBackgroundResource(R.drawable.icon_selecte_radio_btn);
                break;

            default:
                break;
        }
        final MaterialStyledDialogSupporterInterface listener = (MaterialStyledDialogSupporterInterface) refAct;

        // A press highlights this row's radio and clears the others; a release reports the choice
        // and closes. Returning true consumes the press, which Android requires for the later
        // ACTION_UP to reach this listener. A cancelled gesture leaves the highlight and reports
        // nothing.
        layoutCarrier.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    radio1.setBackgroundResource(R.drawable.icon_selecte_radio_btn);
                    radio2.setBackgroundResource(R.drawable.icon_none_check_radio_btn);
                    radio3.setBackgroundResource(R.drawable.icon_none_check_radio_btn);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        listener.onClickChangeApp(IS_CHOOSE_CARRIER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
                return true;
            }
        });

        // Same press and release handling as the carrier row, reporting IS_CHOOSE_STORE.
        layoutStore.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    radio1.setBackgroundResource(R.drawable.icon_none_check_radio_btn);
                    radio2.setBackgroundResource(R.drawable.icon_selecte_radio_btn);
                    radio3.setBackgroundResource(R.drawable.icon_none_check_radio_btn);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        listener.onClickChangeApp(IS_CHOOSE_STORE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
                return true;
            }
        });

        // Same press and release handling, reporting IS_CHOOSE_BUYER.
        layoutBuyer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    radio1.setBackgroundResource(R.drawable.icon_none_check_radio_btn);
                    radio2.setBackgroundResource(R.drawable.icon_none_check_radio_btn);
                    radio3.setBackgroundResource(R.drawable.icon_selecte_radio_btn);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    try {
                        listener.onClickChangeApp(IS_CHOOSE_BUYER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
                return true;
            }
        });

        // The rows handle their own selection, so the dialog has no buttons and otherwise closes
        // only when the user touches outside it.
        dialog = new MaterialDialog(refAct)
                .setCanceledOnTouchOutside(true)
                .setView(view);
        dialog.show();

    }

    /**
     * Callbacks the hosting Activity implements for the dialogs here that cast their Activity.
     * Every call made from this class is wrapped in a try that prints what the callback throws.
     */
    public interface MaterialStyledDialogSupporterInterface {
        public void onCallPickupBag() throws Exception;

        public void onCallConfirmAcceptBag() throws Exception;

        public void onCallCheckCodeBag() throws Exception;

        public void onCallCheckCodeWithPhotoBag() throws Exception;

        public void onCallFinishOrderInBag() throws Exception;

        public void onCallConfirmAcceptBagFromHelper() throws Exception;

        public void onCallConfirmAcceptBagWithRequest() throws Exception;

        public void onCallRegisterNewBankInfo() throws Exception;

        public void onCallPersonalInfo() throws Exception;

        /**
         * type is IS_CHOOSE_CARRIER, IS_CHOOSE_STORE or IS_CHOOSE_BUYER, depending on which row
         * the touch was released on.
         */
        public void onClickChangeApp(int type) throws Exception;
    }

}
