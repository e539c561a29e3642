/*
 * Shows one reusable dialog whose single layout holds every variant, revealing only the views for
 * the chosen type. Callers get the shared instance from init, chain setters for type, title,
 * content, image, button flags, labels, adapter and listeners, and then show it. The stored values
 * are read only when getView builds the view, so they must be set before then. initUI switches on
 * the type to set visibility, gravity and cancelability, and onClick passes button taps to
 * whichever listeners are set before it dismisses. Because one static instance is shared, values
 * persist between uses unless they are overwritten.
 */
package com.example.common.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.common.R;

import java.util.List;

public class CommonDialogFragment<T> extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "CustomDialogFragment";
    private String btnOkContent, btnCancelContent;
    private boolean isShowNo,isShowYes;
    private int mipmap;
    /**
     * Values for setType, which initUI switches on. A new instance starts with DialogType 0, so
     * TYPE_IMAGE applies until setType is called.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_SURE = 1;
    public static final int TYPE_CANCLE = 2;
    public static final int TYPE_EDITEXT = 3;
    public static final int TYPE_LOADING = 4;
    public static final int TYPE_IMAGE_BIG = 5;
    public static final int TYPE_HELP = 6;
    /**
     * Static so that init hands out the same object every time; it keeps the last caller's
     * settings.
     */
    private static CommonDialogFragment commonDialogFragment;
    private String title, content;
    private int DialogType;
    private TextView tv_dialog_fragment_content;
    private EditText et_dialog_fragment_content;
    private List<T> helpListData;
    private BaseQuickAdapter baseQuickAdapter;

    /**
     * Every caller gets the same shared instance, so title, content, type, image and button flags
     * set by an earlier caller stay in effect until they are overwritten; listeners are cleared.
     */
    public static CommonDialogFragment init() {
        if (commonDialogFragment == null) {
            commonDialogFragment = new CommonDialogFragment();
        }
        // Clearing all five listeners keeps a new caller's taps from reaching callbacks that an
        // earlier caller registered on this shared instance.
        commonDialogFragment.onSureListener = null;
        commonDialogFragment.onSureFinishListener = null;
        commonDialogFragment.onSureCancleListener = null;
        commonDialogFragment.onSureIntentListener = null;
        commonDialogFragment.onYesOrNoListener = null;
        return commonDialogFragment;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // The one layout contains the views for every type; initUI decides which of them become
        // visible.
        View view = inflater.inflate(R.layout.fragment_dialog_custom, container, false);
        initUI(view);
        return view;
    }

    private void initUI(View view) {
        LinearLayout llDialogFragment = view.findViewById(R.id.ll_dialog_fragment);
        ImageView ivDialogFragment = view.findViewById(R.id.iv_dialog_fragment);
        LinearLayout llDialogFragmentSure = view.findViewById(R.id.ll_dialog_fragment_sure);
        TextView tvDialogFragmentTitle = view.findViewById(R.id.tv_dialog_fragment_title);
        tv_dialog_fragment_content = view.findViewById(R.id.tv_dialog_fragment_content);
        TextView tvDialogFragmentSure = view.findViewById(R.id.tv_dialog_fragment_sure);
        TextView tvDialogFragmentCancle = view.findViewById(R.id.tv_dialog_fragment_cancle);
        ImageView ivImg = view.findViewById(R.id.mImg);
        tvDialogFragmentSure.setOnClickListener(this);
        tvDialogFragmentCancle.setOnClickListener(this);
        View viewDialogFragmentCancle = view.findViewById(R.id.view_dialog_fragment_cancle);
        et_dialog_fragment_content = view.findViewById(R.id.et_dialog_fragment_content);
        LinearLayout llDialogFragmentLoading = view.findViewById(R.id.ll_dialog_fragment_loading);
        RelativeLayout rlDialogFragmentBig = view.findViewById(R.id.rl_dialog_fragment_big);
        ImageView ivDialogFragmentClose = view.findViewById(R.id.iv_dialog_fragment_close);
        // A type that matches no case leaves every view at its layout default and sets no gravity
        // or cancelability.
        switch (DialogType) {
            /*显示图片*/
            case TYPE_IMAGE:
                // The background is made transparent so only the image shows. The dialog is
                // cancelable because this type never makes the button row visible, so back or an
                // outside tap is the way out.
                llDialogFragment.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
                ivDialogFragment.setVisibility(View.VISIBLE);
                ivDialogFragment.setImageResource(mipmap);
                setGravity(Gravity.CENTER_HORIZONTAL);
                setCancelable(true);
                break;
            /*确定按钮，取消按钮可选*/
            case TYPE_SURE:
                common(llDialogFragmentSure, tvDialogFragmentTitle);
                tv_dialog_fragment_content.setVisibility(View.VISIBLE);
                // The icon is hidden when no resource was set. For example, never calling
                // setImage, or calling setImage(0), leaves mipmap at 0 and the icon gone, while
                // any nonzero id shows it.
                if (mipmap==0){
                    ivImg.setVisibility(View.GONE);
                }else{
                    ivImg.setVisibility(View.VISIBLE);
                }
                ivImg.setImageResource(mipmap);
                // Each button is hidden unless its flag is true. setShowNo(true) or
                // setShowNo("label") sets the flag, and the flag stays set on the shared instance
                // for later uses.
                if (isShowNo){
                    tvDialogFragmentCancle.setVisibility(View.VISIBLE);
                }else{
                    tvDialogFragmentCancle.setVisibility(View.GONE);
                }
                if (isShowYes){
                    tvDialogFragmentSure.setVisibility(View.VISIBLE);
                }else{
                    tvDialogFragmentSure.setVisibility(View.GONE);
                }
                // A null label keeps the layout's default button text. Labels come only from
                // setShowYes(String) and setShowNo(String).
                if (btnCancelContent != null) tvDialogFragmentCancle.setText(btnCancelContent);
                if (btnOkContent != null) tvDialogFragmentSure.setText(btnOkContent);
                setGravity(Gravity.CENTER);
                // Back press and outside taps will not close this dialog, so only the buttons
                // dismiss it. Apart from the image type, which resets it, other types leave the
                // flag as set here on the shared instance.
                setCancelable(false);
                break;
            /*有取消按钮*/
            case TYPE_CANCLE:
                // The cancel button and its divider are shown, but the sure button's visibility is
                // not touched and stays as the layout defines it.
                common(llDialogFragmentSure, tvDialogFragmentTitle);
                tv_dialog_fragment_content.setVisibility(View.VISIBLE);
                tvDialogFragmentCancle.setVisibility(View.VISIBLE);
                viewDialogFragmentCancle.setVisibility(View.VISIBLE);
                setGravity(Gravity.CENTER);
                break;
            /*有editview*/
            case TYPE_EDITEXT:
                common(llDialogFragmentSure, tvDialogFragmentTitle);
                // The content text gives way to the EditText, whose text onClick hands to
                // OnSureCancleListener.clickSure.
                tv_dialog_fragment_content.setVisibility(View.GONE);
                tvDialogFragmentCancle.setVisibility(View.VISIBLE);
                viewDialogFragmentCancle.setVisibility(View.VISIBLE);
                et_dialog_fragment_content.setVisibility(View.VISIBLE);
                setGravity(Gravity.CENTER);

                break;
            /*加载框*/
            case TYPE_LOADING:
                llDialogFragmentLoading.setVisibility(View.VISIBLE);
                setGravity(Gravity.CENTER);
                break;
            /*显示大图*/
            case TYPE_IMAGE_BIG:
                rlDialogFragmentBig.setVisibility(View.VISIBLE);
                // The close icon is routed through onClick. Its id matches neither button, so a
                // tap only dismisses the dialog.
                ivDialogFragmentClose.setOnClickListener(this);
                setGravity(Gravity.NO_GRAVITY);
                break;
            case TYPE_HELP:
                // This case calls no setGravity. The list uses the adapter passed to setAdapter,
                // or none if setAdapter was not called, and the back text, like the close icon,
                // only dismisses.
                RelativeLayout rlHelpDialog = view.findViewById(R.id.rlHelpDialog);
                RecyclerView helpRecycler = view.findViewById(R.id.helpRecycler);
                TextView tvBack = view.findViewById(R.id.tvBack);
                rlHelpDialog.setVisibility(View.VISIBLE);
                helpRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                helpRecycler.setAdapter(baseQuickAdapter);
                tvBack.setOnClickListener(this);
                break;
        }
    }
    /*标题和内容 */
    private void common(LinearLayout ll_dialog_fragment_sure, TextView tv_dialog_fragment_title) {
        ll_dialog_fragment_sure.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            tv_dialog_fragment_title.setVisibility(View.VISIBLE);
            tv_dialog_fragment_title.setText(title);
        }
        tv_dialog_fragment_content.setText(content);
    }

    public CommonDialogFragment setImage(int mipmap) {
        this.mipmap = mipmap;
        return this;
    }

    public CommonDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonDialogFragment setType(int type) {
        this.DialogType = type;
        return this;
    }

    public CommonDialogFragment setAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    public CommonDialogFragment setShowYes(boolean isShowYes) {
        this.isShowYes = isShowYes;
        return this;
    }

    public CommonDialogFragment setShowNo(boolean isShowNo) {
        this.isShowNo = isShowNo;
        return this;
    }

    /**
     * Giving a label also turns the button on, so setShowYes("OK") acts like setShowYes(true) plus
     * custom text.
     */
    public CommonDialogFragment setShowYes(String btnOkContent) {
        this.isShowYes = true;
        this.btnOkContent = btnOkContent;
        return this;
    }

    public CommonDialogFragment setShowNo(String btnCancelContent) {
        this.isShowNo = true;
        this.btnCancelContent = btnCancelContent;
        return this;
    }


    public CommonDialogFragment setHelpData(List<T> list) {
        this.helpListData = list;
        return this;
    }


    @Override
    public void onClick(View v) {
        // A sure tap calls every listener that is set, in this order: the plain listener, the
        // edit-text listener and the yes/no listener. A cancel tap calls the cancel callbacks of
        // the edit-text and yes/no listeners. Any other view only dismisses.
        int id = v.getId();
        if (id == R.id.tv_dialog_fragment_sure) {
            /*确定按钮的回调*/
            if (onSureListener != null) {
                onSureListener.clickSure();
            }
            /*确定按钮的回调*/
            if (onSureCancleListener != null) {
                // Reads the EditText whatever the type is, so for types that keep the field hidden
                // it passes whatever text the field holds.
                onSureCancleListener.clickSure(et_dialog_fragment_content.getText().toString());
            }
            /*确定按钮的回调*/
            if (onYesOrNoListener != null) {
                onYesOrNoListener.clickYes();
            }
        } else if (id == R.id.tv_dialog_fragment_cancle) {
            if (onSureCancleListener != null) {
                onSureCancleListener.clickCancle();
            }
            if (onYesOrNoListener != null) {
                onYesOrNoListener.clickNo();
            }
        }
        // Runs after the callbacks for every click, so listeners still see the dialog showing when
        // they are called.
        dismiss();
    }

    public interface OnSureListener {
        void clickSure();
    }

    public interface OnSureFinishListener {
        void clickFinish();
    }

    /**
     * Both methods carry the edit-type result: clickSure gets the EditText's text and clickCancle
     * gets nothing.
     */
    public interface OnSureCancleListener {
        void clickSure(String s);

        void clickCancle();
    }

    public interface OnSureIntentListener {
        void clickIntent();
    }

    /**
     * clickYes fires on the sure button and clickNo on the cancel button, alongside any other
     * listeners that are set.
     */
    public interface OnYesOrNoListener {
        void clickYes();

        void clickNo();
    }

    /**
     * The listener fields are public, so callers may assign them directly instead of through
     * setOnClickListener. init nulls all five on every call.
     */
    public OnSureListener onSureListener;
    public OnSureFinishListener onSureFinishListener;
    public OnSureCancleListener onSureCancleListener;
    public OnSureIntentListener onSureIntentListener;
    public OnYesOrNoListener onYesOrNoListener;

    /**
     * The overloads are told apart by listener type. A no-argument lambda fits OnSureListener,
     * OnSureFinishListener and OnSureIntentListener alike, so it needs a cast to pick one.
     */
    public CommonDialogFragment setOnClickListener(OnSureListener listener) {
        onSureListener = listener;
        return this;
    }

    public CommonDialogFragment setOnClickListener(OnSureCancleListener listener) {
        onSureCancleListener = listener;
        return this;
    }

    public CommonDialogFragment setOnClickListener(OnYesOrNoListener listener) {
        onYesOrNoListener = listener;
        return this;
    }

    public CommonDialogFragment setOnClickListener(OnSureIntentListener listener) {
        onSureIntentListener = listener;
        return this;
    }

    public CommonDialogFragment setOnClickListener(OnSureFinishListener listener) {
        onSureFinishListener = listener;
        return this;
    }


}
