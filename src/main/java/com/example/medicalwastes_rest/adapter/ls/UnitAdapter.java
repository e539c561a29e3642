/*
 * Fills each layout_unititem row with the name of one unit record, so the list shows one name per
 * entry.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespUnitDataList;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<RespUnitDataList.DataBean, BaseViewHolder> {
    /**
     * Holds the context given to the constructor. It shadows the base adapter's inherited
     * mContext, so code inside this class reads this copy instead.
     */
    private Context mContext;
    public UnitAdapter(Context context, List<RespUnitDataList.DataBean> wasteLogs) {
        super(R.layout.layout_unititem, wasteLogs);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RespUnitDataList.DataBean item) {
        TextView TcSection = (TextView)helper.getView(R.id.seacher_name);
        TcSection.setText(item.getName());

    }
}
