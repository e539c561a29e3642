/*
 * Renders one traceability step per row, choosing captions, values and visible sections by the
 * entry's link id. Ids 1 to 4 each get a branch: output, collection, entering temporary storage
 * and leaving temporary storage. All branches reuse the same views with different captions, so the
 * type row may hold a waste name in one branch and a person's name in another. Each branch sets
 * the visibility of the sections it relies on.
 */
package com.example.medicalwastes_rest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;

import java.util.List;

public class RetrospectItemAdapter extends BaseQuickAdapter<RespRetrospect.DataBean, BaseViewHolder> {
    public RetrospectItemAdapter(List<RespRetrospect.DataBean> data) {
        super(R.layout.item_retrospect, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRetrospect.DataBean item) {
        String creatTime = item.getCreateTime();
        String creator = item.getCreator();
        String linkName = item.getLinkName();
        String linkId = item.getLinkId();
        String operator = item.getOperator();
        String wasteName = item.getWasteName();
        String storageName = item.getStorageName();
        // Weights are doubles, so whole numbers display with a decimal, e.g. 2 becomes "2.0KG".
        double weight = item.getWeight();
        String abnormaName = item.getAbnormalName();
        double checkWeight = item.getCheckWeight();
        //产出信息RL标题
        TextView tvTitle = helper.getView(R.id.tvTitle);//外环大标题
        TextView productType = helper.getView(R.id.productType);//产出类型
        TextView final_productHandler = helper.getView(R.id.productHandler);//产出等人
        // This and tvProductTime below both look up tvTimeTile, so they are the same view, and the
        // last text set on it is what shows.
        TextView product_Time = helper.getView(R.id.tvTimeTile);// 产出时间标题
        TextView final_productWeight = helper.getView(R.id.productWeight);     //产出重量
        TextView final_productTime = helper.getView(R.id.productTime);// 产出时间
        TextView final_productException = helper.getView(R.id.productException);//异常类型
        // Same view as tvProductWeight below, since both use the tvWeightTitle id.
        TextView productWeight = helper.getView(R.id.tvWeightTitle);// 产出重量
        TextView final_collector = helper.getView(R.id.collector);//收集人
        //产出布局
        LinearLayout llType = helper.getView(R.id.llType);//产出类型
        LinearLayout llException = helper.getView(R.id.llException);//异常布局
        LinearLayout llColl = helper.getView(R.id.llColl);//收集人

        LinearLayout liWeightTitle = helper.getView(R.id.liWeightTitle);// 产出重量大标题
        LinearLayout liTimeTile = helper.getView(R.id.liTimeTile);// 产出时间大标题
        //标题
        TextView tvType = helper.getView(R.id.tvType);//标题产出类型
        TextView tvProductHandler = helper.getView(R.id.tvproductHandler);//标题产出等人
        TextView tvToProductHandler = helper.getView(R.id.tvcollector);//标题收集人
        TextView tvProductWeight = helper.getView(R.id.tvWeightTitle);// 标题产出重量
        TextView tvProductTime = helper.getView(R.id.tvTimeTile);// 标题产出时间
        TextView tvProductException = helper.getView(R.id.tvproductException);//标题异常类型


        //分类区分布局
        if (linkId.equals("1")) {
            tvTitle.setText("产出信息");

            productType.setText(wasteName);
            llType.setVisibility(View.VISIBLE);

            final_productWeight.setText(weight + "KG");
            final_productHandler.setText(creator);
            final_productTime.setText(creatTime);
            llException.setVisibility(View.GONE);
            final_collector.setVisibility(View.GONE);
            llColl.setVisibility(View.GONE);

            tvType.setText("产出类型:");
            tvProductHandler.setText("产出人");

            // Overrides the GONE set above: the exception row shows whenever an abnormal name
            // exists, including an empty one.
            llException.setVisibility(abnormaName == null ? View.GONE : View.VISIBLE);
            final_productException.setText(abnormaName);
            productWeight.setText("产出重量");
            liWeightTitle.setVisibility(View.VISIBLE);
            tvProductTime.setText("产出时间");
        } else if (linkId.equals("2")) {
            tvTitle.setText("收集信息");

            // A positive check weight takes the place of the recorded weight. checkWeight 1.5 with
            // weight 1.2 shows "1.5KG", while checkWeight 0 shows "1.2KG".
            if (checkWeight > 0) {
                final_productWeight.setText(checkWeight + "KG");
            } else {
                final_productWeight.setText(weight + "KG");
            }
            final_productHandler.setText(operator);
            final_productTime.setText(creatTime);
            final_collector.setText(creator);
            llType.setVisibility(View.GONE);

            final_collector.setVisibility(View.VISIBLE);
            liWeightTitle.setVisibility(View.VISIBLE);
            productWeight.setText("复核重量");
            llColl.setVisibility(View.VISIBLE);
            tvProductHandler.setText("产出人:");
            tvToProductHandler.setText("收集人:");

            tvProductTime.setText("操作时间");
            llException.setVisibility(abnormaName == null ? View.GONE : View.VISIBLE);
            final_productException.setText(abnormaName);
        } else if (linkId.equals("3")) {
            tvTitle.setText("入暂存地信息");
            liWeightTitle.setVisibility(View.VISIBLE);
            final_collector.setVisibility(View.VISIBLE);
            llColl.setVisibility(View.VISIBLE);
            // In this branch the type row carries the creator's name rather than a waste type,
            // with its caption changed to match.
            productType.setText(creator);
            llType.setVisibility(View.VISIBLE);
            tvType.setText("入库人:");
            tvProductHandler.setText("库管:");
            tvToProductHandler.setText("暂存地名称:");
            tvProductWeight.setText("入库重量:");
            tvProductTime.setText("入库时间:");
            if (checkWeight > 0) {
                final_productWeight.setText(checkWeight + "KG");
            } else {
                final_productWeight.setText(weight + "KG");
            }
            final_productHandler.setText(operator);
            final_productTime.setText(creatTime);

            llException.setVisibility(abnormaName == null ? View.GONE : View.VISIBLE);
            final_productException.setText(abnormaName);
            // A null or empty storage name falls back to the fixed default storage label.
            if (storageName == null || storageName.equals("")) {
                final_collector.setText("中心医院暂存地");//没有暂存地，显示默认名称
            } else
                final_collector.setText(storageName);//列表显示暂存地名
        } else if (linkId.equals("4")) {
            tvTitle.setText("出暂存地信息");
            final_collector.setVisibility(View.VISIBLE);
            llColl.setVisibility(View.VISIBLE);
            productType.setText(creator);
            llType.setVisibility(View.VISIBLE);
            final_productHandler.setText(operator);
            final_productTime.setText(creatTime);
            tvType.setText("出库人:");
            tvProductHandler.setText("处置人:");
            tvToProductHandler.setText("出暂存地重量:");
            tvProductTime.setText("出库时间:");
            // Here the weight goes into the collector row, again using a positive check weight in
            // place of the recorded weight.
            if (checkWeight > 0) {
                final_collector.setText(checkWeight + "KG");
            } else {
                final_collector.setText(weight + "KG");
            }

            // The weight row gets the check weight even when it is 0 (shown as "0.0KG"), and its
            // title block is hidden on the next line.
            final_productWeight.setText(checkWeight + "KG");
            liWeightTitle.setVisibility(View.GONE);
            llException.setVisibility(abnormaName == null ? View.GONE : View.VISIBLE);
            final_productException.setText(abnormaName);
            tvProductWeight.setText("出库时间:");
        }
    }
}
