/*
 * Shows a list of plain strings in item_storage rows. Each string goes into the department field,
 * while the bag code, waste type and weight fields get fixed placeholder text. Taps on the
 * exception-report and delete views are forwarded through the base adapter's child click listener.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;

import java.util.List;

public class StorageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StorageAdapter(List<String> data) {
        super(R.layout.item_storage,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView departName = helper.getView(R.id.tvDepartName);
        TextView bagCode= helper.getView(R.id.tvBagCode);
        TextView wasteType= helper.getView(R.id.tvWasteType);
        TextView weight= helper.getView(R.id.tvWeight);

        helper.addOnClickListener(R.id.tvExceptionUp);
        helper.addOnClickListener(R.id.tvDelete);
        departName.setText(item);
        bagCode.setText("这是袋子识别码");
        wasteType.setText("这是医废类型");
        weight.setText("这是重量");


    }
}
