/*
 * Lists waste subtypes, each with a name and an input box, and reports every edit back to the host
 * screen. Each bound row gets a new TextSwitcher watcher, and its EditText is tagged with the
 * subtype id. After each change the watcher reads that tag and passes the id and the current text
 * to SaveEditListener, which the adapter's context must implement.
 */
package com.example.medicalwastes_rest.adapter.product;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespSubsetWasteData;

import java.util.List;

public class NeoWasteAdapter extends BaseQuickAdapter<RespSubsetWasteData.DataBean.WasteTypeSubsBean, BaseViewHolder> {
    public NeoWasteAdapter(List<RespSubsetWasteData.DataBean.WasteTypeSubsBean> secondBeanList) {
        super(R.layout.item_product_neo_view,secondBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespSubsetWasteData.DataBean.WasteTypeSubsBean item) {
        String subName = item.getSubName();
        TextView tvSun =  helper.getView(R.id.tvSub);
        EditText edSubWaste = helper.getView(R.id.edSubWaste);
        tvSun.setText(subName);
        TextSwitcher textSwitcher = new TextSwitcher(helper);
        edSubWaste.addTextChangedListener(textSwitcher);
        // The watcher reads this tag at edit time, so the id it reports belongs to whichever item
        // is currently bound to the row.
        helper.getView(R.id.edSubWaste).setTag(item.getId());




    }

    /**
     * Keeps only the view holder, not the item, so it looks up the subtype id through the EditText
     * tag on every change.
     */
    class TextSwitcher implements TextWatcher {
        BaseViewHolder holder;

        public TextSwitcher(BaseViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cast requires the context the adapter was attached with to implement
            // SaveEditListener; any other context throws ClassCastException on the first edit.
            SaveEditListener save = (SaveEditListener)mContext;
            if(s!=null){
                save.SaveEdit(holder.getView(R.id.edSubWaste).getTag().toString(),s.toString());
            }
        }
    }


    /**
     * Implemented by the host context; receives the subtype id and the entered text, for example
     * an id and "3.5".
     */
    public interface SaveEditListener{
        void SaveEdit(String s,String v);
    }


}
