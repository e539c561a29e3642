/*
 * Binds each handover form record into an item_orders_print row. The form type string picks the
 * title and the two role labels. The sign type then shows nothing, two signature images or two
 * typed names. Taps on the print and detail views go through the base adapter's child-click
 * mechanism, so the screen that owns the adapter decides what they do. Glide loads the signatures
 * asynchronously into the two ImageViews. Which image lands in which slot depends on the form
 * type, the two isBen values and the creator role id.
 */
package com.example.medicalwastes_rest.adapter.ls;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespGetFrom;

import java.util.List;

public class PrintsAdapter extends BaseQuickAdapter<RespGetFrom.DataBean, BaseViewHolder> {
    public PrintsAdapter(List<RespGetFrom.DataBean> data) {
        super(R.layout.item_orders_print,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespGetFrom.DataBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvHeirName = helper.getView(R.id.tvHeirName);
        TextView tvCollectName = helper.getView(R.id.tvCollectName);
        TextView tvWeight = helper.getView(R.id.tvweight);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tviHeirName = helper.getView(R.id.tviHeirName);
        TextView tviCollectName = helper.getView(R.id.tviCollectName);

        ImageView imgBen1 = helper.getView(R.id.imgHeirName);
        ImageView imgBen0 = helper.getView(R.id.imgCollectName);

        // Registering these ids lets the adapter's child click listener receive taps on them; the
        // listener itself is set by whoever owns the adapter.
        helper.addOnClickListener(R.id.tvPrint);
        helper.addOnClickListener(R.id.tvDetail);

        // The weight is concatenated unchanged, so a value of 12.5 shows as "12.5KG".
        tvWeight.setText(item.getWeight()+"KG");
        tvTime.setText(item.getCreateTime());
        if (item.getFormType() != null){
            // Types "1", "2" and "3" map to the collection, warehouse-in and warehouse-out form
            // titles, and any other non-null type falls back to the collection title. The two
            // label lines below follow the same mapping, so type "2" gives the warehousing person
            // and the storekeeper.
            tvType.setText(("1".equals(item.getFormType()) ? "收集交接单":"2".equals(item.getFormType()) ?
                    "入库交接单":"3".equals(item.getFormType()) ? "出库交接单":"收集交接单"));
            tvHeirName.setText("1".equals(item.getFormType()) ? "交接人":"2".equals(item.getFormType()) ?
                    "入库人":"3".equals(item.getFormType()) ? "出库人":"收集人");
            tvCollectName.setText("1".equals(item.getFormType()) ? "收集人":"2".equals(item.getFormType()) ?
                    "库管":"3".equals(item.getFormType()) ? "处置人":"交接人");
            String formType = item.getFormType();
            // Sign type 1 hides both signature images and both name texts, leaving only the role
            // labels. A sign type other than 1, 2 or 3 changes no visibility at all.
            if (item.getSignType() == 1){
                tviHeirName.setVisibility(View.GONE);
                tviCollectName.setVisibility(View.GONE);
                imgBen1.setVisibility(View.GONE);
                imgBen0.setVisibility(View.GONE);
            }else if (item.getSignType() == 2){
                        // For type "1", when both isBen values are non-null, sign0 goes to the
                        // heir-name slot and sign1 to the collect-name slot; otherwise the two are
                        // swapped.
                        if (formType.equals("1")){
                            if(item.getIsBen1() != null && item.getIsBen2() != null){
                                Glide.with(mContext).load(item.getSign0()).into(imgBen1);
                                Glide.with(mContext).load(item.getSign1()).into(imgBen0);
                            }else{
                                Glide.with(mContext).load(item.getSign0()).into(imgBen0);
                                Glide.with(mContext).load(item.getSign1()).into(imgBen1);
                            }
                        }else if (item.getFormType().equals("2")){
                            //关于库管的处理  按这个方法来
                            if (item.getCreatorRoleId().equals("1384723997211496448")) {
                                // For type "2", a creator whose role id equals the fixed constant
                                // gets sign0 in the collect slot. Any other creator, and every
                                // type "3" or other type, gets the mirrored placement.
                                Glide.with(mContext).load(item.getSign0()).into(imgBen0);
                                Glide.with(mContext).load(item.getSign1()).into(imgBen1);
                            }else{
                                Glide.with(mContext).load(item.getSign0()).into(imgBen1);
                                Glide.with(mContext).load(item.getSign1()).into(imgBen0);
                            }
                        }else{
                            Glide.with(mContext).load(item.getSign0()).into(imgBen1);
                            Glide.with(mContext).load(item.getSign1()).into(imgBen0);
                        }
                // Visibility is set explicitly on every bind because rows are recycled. Without
                // it, a row last bound with sign type 1 or 3 would keep its images hidden or its
                // name texts showing.
                tviHeirName.setVisibility(View.GONE);
                tviCollectName.setVisibility(View.GONE);
                imgBen1.setVisibility(View.VISIBLE);
                imgBen0.setVisibility(View.VISIBLE);
            }else if (item.getSignType() == 3){
                // Sign type 3 shows typed names in place of images. For type "2" the names follow
                // the same role-id rule as the images; type "3" puts the creator in the heir slot.
                // Other form types set no name text.
                imgBen1.setVisibility(View.GONE);
                imgBen0.setVisibility(View.GONE);
                tviHeirName.setVisibility(View.VISIBLE);
                tviCollectName.setVisibility(View.VISIBLE);
                if (item.getFormType().equals("1")){
                    tviHeirName.setText(item.getHandUserName());
                    tviCollectName.setText(item.getCreator());
                }else if (item.getFormType().equals("2")){
                    if (item.getCreatorRoleId().equals("1384723997211496448")){
                        tviHeirName.setText(item.getHandUserName());
                        tviCollectName.setText(item.getCreator());
                    } else{
                        tviHeirName.setText(item.getCreator());
                        tviCollectName.setText(item.getHandUserName());
                    }
                }else if (item.getFormType().equals("3")){
                    tviHeirName.setText(item.getCreator());
                    tviCollectName.setText(item.getHandUserName());
                }
            }


        }else{
            // A null form type gets the generic handover label in both role fields and the
            // collection title; the signature views' visibility is left untouched here.
            tvHeirName.setText("交接单");
            tvCollectName.setText("交接单");
            tvType.setText("收集交接单");
        }

    }
}
