/*
 * Builds plain android.app.Dialog popups from layout files and routes their buttons to a
 * DialogViewCallback's onConfirm and onClose. Each factory inflates its layout, looks up the
 * buttons, and attaches click listeners that capture the final dialog. It then sets the cancel
 * behaviour and installs the view as content. Most factories return the dialog unshown, so the
 * caller must call show(). They return null for a null context or when any exception is thrown
 * while building. createQuitOutDialog lets exceptions propagate instead, and showDialogTip shows
 * its dialog itself and returns nothing.
 */
package com.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.common.callback.DialogViewCallback;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.zlb.bean.GiftPacksList;
import com.zendenor.ihr.zlb.holder.GiftPacksListHolder;

import java.util.List;

/**
 * dialog类
 */

public class ViewUtilsDialog {

    /**
     * One-button notice: the button shows CancelText, and a tap dismisses first, then calls
     * onConfirm if a callback was given. The back key can cancel it, which calls no callback,
     * while taps outside the window are ignored.
     */
    public static @Nullable
    Dialog createIknowDialog(Context context ,String title ,String CancelText , final DialogViewCallback callback) {
        if (context == null) {
            return null;
        }
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bean_view ,null);
            TextView titleView=(TextView) view.findViewById(R.id.titleDialogView);
            TextView cancelView=(TextView) view.findViewById(R.id.cancelViewBtton);
            final Dialog IknowDialog = new Dialog(context ,R.style.dialogTheme) ;
            cancelView.setText(CancelText);
            titleView.setText(title);

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IknowDialog.dismiss();
                    if (callback != null){
                        callback.onConfirm();
                    }
                }
            });
            IknowDialog.setCancelable(true);
            IknowDialog.setCanceledOnTouchOutside(false);
            IknowDialog.setContentView(view);
            return IknowDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Two-button prompt: the confirm button dismisses and calls onConfirm, and the cancel button
     * dismisses and calls onClose; both accept a null callback. Cancelling with the back key
     * dismisses with no callback.
     */
    public static @Nullable
    Dialog createBackDialog(Context context ,String title ,int imageId, final DialogViewCallback callback) {
        if (context == null) {
            return null;
        }
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_back_view ,null);
            TextView titleView=(TextView) view.findViewById(R.id.titleDialogView);
            TextView cancelView=(TextView) view.findViewById(R.id.cancelBtton);
            TextView confirmView=(TextView) view.findViewById(R.id.laffirmBtton);
            final Dialog BackDialog = new Dialog(context ,R.style.dialogTheme) ;
            titleView.setText(title);

            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BackDialog.dismiss();
                    if (callback != null){
                        callback.onConfirm();
                    }
                }
            });
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BackDialog.dismiss();
                    if (callback != null){
                        callback.onClose();
                    }
                }
            });
            BackDialog.setCancelable(true);
            BackDialog.setCanceledOnTouchOutside(false);
            BackDialog.setContentView(view);
            return BackDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Three-action sheet in the full-screen dialog style. It has no try/catch, so inflation or
     * lookup failures reach the caller through the declared Exception. The quit and save-draft
     * buttons call the callback without dismissing and without a null check, so the caller must
     * pass a callback and close the dialog itself. Cancel and taps on the root view only dismiss.
     */
    public static @Nullable
    Dialog createQuitOutDialog(Context context ,  final DialogViewCallback callback) throws Exception {
        if (context == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_quitout_view ,null);
        TextView quitOutView=(TextView) view.findViewById(R.id.quitOutPublish);
        TextView saveDraftView=(TextView) view.findViewById(R.id.saveDraught);
        TextView cancelView=(TextView) view.findViewById(R.id.cancelViewBttonid);
        final Dialog IQuitOutDialog = new Dialog(context ,R.style.fullScreenDialog) ;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IQuitOutDialog.dismiss();
            }
        });
        quitOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClose();
            }
        });
        saveDraftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onConfirm();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IQuitOutDialog.dismiss();
            }
        });
        IQuitOutDialog.setCancelable(true);
        IQuitOutDialog.setCanceledOnTouchOutside(false);
        IQuitOutDialog.setContentView(view);

        return IQuitOutDialog;
    }
    
    /**
     * Gift popup that neither the back key nor outside taps can cancel. Neither button dismisses
     * either, so the dialog stays open until the callback or the caller dismisses it. The get
     * button calls onConfirm and the close image calls onClose, each only when a callback exists.
     * A failure while building resets dialog to null, so null comes back in that case as well as
     * for a null context.
     */
    public static Dialog GiftPacksDialog(Context context,  int mType, final DialogViewCallback callback){
        if (context == null) {
            return null;
        }
        Dialog dialog=null;
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_giftpacks_dialog, null);
            ImageView  imageView=(ImageView) view.findViewById(R.id.giftPacksImage);
            TextView getGiftPacks=(TextView) view.findViewById(R.id.getGiftPacks);
            ImageView  topView=(ImageView) view.findViewById(R.id.giftpacksTop);
            ImageView  cancelImage=(ImageView) view.findViewById(R.id.cancelImage);



            dialog = new Dialog(context, R.style.dialogTheme);
            
            getGiftPacks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }
            });

            cancelImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onClose();
                 }
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
        } catch (Exception e) {
            e.printStackTrace();
            dialog = null;
        }
        return dialog;
    }

    /**
     * One field shared by all calls. GiftPacksListDialog builds a local adapter and does not set it.
     */
    private static MyBaseAdapter<GiftPacksList> adapter;
    /**
     * Shows the given gift packs in a BaseListView, each row bound by a GiftPacksListHolder
     * constructed with null. It cannot be cancelled with the back key. The delete icon dismisses
     * and then calls onClose if a callback exists, while a tap on the root view dismisses without
     * any callback. Row taps are ignored by the empty item listener.
     */
    public static @Nullable
    Dialog GiftPacksListDialog(Context context ,final List<GiftPacksList> list , final DialogViewCallback callback) {
        if (context == null) {
            return null;
        }
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_giftpacks_list ,null);
            ImageView  deleteView = (ImageView) view.findViewById(R.id.logDeleteView);
            BaseListView couponsListView = (BaseListView) view.findViewById(R.id.couponsListView);
            final Dialog GiftPacksListDialog = new Dialog(context ,R.style.dialogTheme) ;
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftPacksListDialog.dismiss();
                    if (callback != null){
                        callback.onClose();
                    }
                }
            });
            final MyBaseAdapter<GiftPacksList> adapter = new MyBaseAdapter<GiftPacksList>(context, list) {
                @Override
                protected AbsBaseViewHolder getViewHolder() {
                    return new GiftPacksListHolder(null);
                }
            };
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GiftPacksListDialog.dismiss();
                }
            });
            couponsListView.setAdapter(adapter);
            couponsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
            couponsListView.onNoMore();
            GiftPacksListDialog.setCancelable(false);
            GiftPacksListDialog.setCanceledOnTouchOutside(false);
            GiftPacksListDialog.setContentView(view);
            return GiftPacksListDialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 简单提示的dialog
     * @param context 上下文
     * @param tipString 内容
     */
    public static void showDialogTip(@Nullable
                                             Context context, String tipString) {
        // Builds and shows at once a one-button tip on the same layout as createIknowDialog, with
        // a fixed button label and tipString as the message; the button only dismisses. Unlike the
        // factories, it does not check context for null. Any exception while building or showing
        // is caught and printed instead of reaching the caller.
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_bean_view ,null);
            TextView titleView=(TextView) view.findViewById(R.id.titleDialogView);
            TextView cancelView=(TextView) view.findViewById(R.id.cancelViewBtton);
            final Dialog dialog = new Dialog(context ,R.style.dialogTheme) ;
            cancelView.setText("知道了");
            titleView.setText(tipString);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
