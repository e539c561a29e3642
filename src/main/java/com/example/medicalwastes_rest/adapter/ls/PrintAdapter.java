/*
 * Shows form records for printing, with unit name, weight, creation time and two signature images
 * that Glide loads into the row. The two signer titles are chosen from the form type, and the
 * print view is a child-click target.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;

import java.util.List;

public class PrintAdapter extends BaseQuickAdapter<RespGetFrom.DataBean, BaseViewHolder> {
    public PrintAdapter(List<RespGetFrom.DataBean> date) {
        super(R.layout.item_order_print, date);
    }
    @Override
    protected void convert(BaseViewHolder helper, RespGetFrom.DataBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);//科室名称
        TextView tvHeirName = helper.getView(R.id.tvHeirName);//第一签名人标题
        TextView tvCollectName = helper.getView(R.id.tvCollectName);//第二签名人标题
        TextView tvweight = (TextView) helper.getView(R.id.tvweight);//重量
        TextView tvTime = (TextView) helper.getView(R.id.tvTime);//时间
        ImageView imgHeirName = helper.getView(R.id.imgHeirName);//第一签名
        ImageView imgCollectName = helper.getView(R.id.imgCollectName);//第二签名
        helper.addOnClickListener(R.id.tvPrint);
        tv_name.setText(item.getUnitName());
        tvweight.setText(item.getWeight() + "KG");
        tvTime.setText(item.getCreateTime());
        // Glide loads each signature from the value the item returns and ties the request to the
        // base adapter's context.
        Glide.with(mContext)
                .load(item.getSign0() )
                .into(imgHeirName);
        Glide.with(mContext)
                .load(item.getSign1() )
                .into(imgCollectName);
        // Form type "1" gives 交接人/收集人, "2" gives 入库人/库管, "3" gives 出库人/处置人, and any other non-null
        // value gives 收集人/交接人; a null type puts 交接单 in both titles.
        if (item.getFormType() != null) {
            tvHeirName.setText("1".equals(item.getFormType()) ? "交接人" :
                    ("2".equals(item.getFormType()) ? "入库人" :
                            ("3".equals(item.getFormType()) ? "出库人" : "收集人")));
            tvCollectName.setText("1".equals(item.getFormType()) ? "收集人" :
                    ("2".equals(item.getFormType()) ? "库管" :
                            ("3".equals(item.getFormType()) ? "处置人" : "交接人")));
        }else {
            tvHeirName.setText("交接单");
            tvCollectName.setText("交接单");
        }
    }
}
