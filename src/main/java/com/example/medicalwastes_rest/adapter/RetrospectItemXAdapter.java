/*
 * Renders box-level traceability steps in item_retrospectx, using the link id to pick captions and
 * values: id 5 shows box binding details, 3 shows storage entry and 4 shows storage exit. The same
 * value views are reused across branches, so the weight view can hold a storage name and the type
 * view a person's name. Only ids 5, 3 and 4 are handled.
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

public class RetrospectItemXAdapter extends BaseQuickAdapter<RespRetrospect.DataBean, BaseViewHolder> {
    public RetrospectItemXAdapter(List<RespRetrospect.DataBean> data) {
        super(R.layout.item_retrospectx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespRetrospect.DataBean item) {
        String creatTime = item.getCreateTime();
        String code = item.getCode();
        String creator = item.getCreator();
        String linkName = item.getLinkName();
        String linkId = item.getLinkId();
        String Operator = item.getOperator();
        String wasteName = item.getWasteName();
        String storageName = item.getStorageName();
        double weight = item.getWeight();
        String abnormaName = item.getAbnormalName();
        // weight and checkWeight are doubles and are only formatted with the unit in branches 5
        // and 4.
        double checkWeight = item.getCheckWeight();

        TextView tvTitleValue = helper.getView(R.id.tvTitleValue);  //大标题
        TextView tvType = helper.getView(R.id.tvType);                 //类型标题
        TextView retrospectCode = helper.getView(R.id.retrospectCode);  //箱袋识别码
        TextView tvTypeV = helper.getView(R.id.tvTypeV);                  //入库标题
        TextView retrospectType = helper.getView(R.id.retrospectType);      //医废品类
        TextView tvTypeX = helper.getView(R.id.tvTypeX);                   //操作人标题
        TextView retrospectPerson = helper.getView(R.id.retrospectPeople);    //操作人
        TextView tvCollV = helper.getView(R.id.tvCollV);                        //收集标题
        TextView retrospectWeight = helper.getView(R.id.retrospectWeight);     //重量
        TextView tvTimeV = helper.getView(R.id.tvTimeV);                         //环节发生时间标题
        TextView retrospectTime = helper.getView(R.id.retrospectTime);        //环节发生时间
        LinearLayout llType = helper.getView(R.id.llType);                        //箱袋标题和类型布局
        LinearLayout lyTypeV = helper.getView(R.id.lyType);
        LinearLayout llColl = helper.getView(R.id.llColl);                           //重量标题和类型布局
        LinearLayout liWeightTitle = helper.getView(R.id.liWeightTitle);           //重量标题布局

        // linkId must be non-null, because equals is called on it. Any other id leaves the row's
        // views untouched.
        if (linkId.equals("5")) {
            tvTitleValue.setText("箱袋绑定信息");
            // This branch sets only the type caption; the other captions keep whatever text the
            // layout or an earlier binding of the view put there.
            tvType.setText("医废箱识别码");
            retrospectCode.setText(code);
            retrospectType.setText(wasteName);
            retrospectPerson.setText(Operator);
            retrospectWeight.setText(weight + "KG");
            retrospectTime.setText(creatTime);
            llType.setVisibility(View.VISIBLE);
            liWeightTitle.setVisibility(View.VISIBLE);
        } else if (linkId.equals("3")) {
            tvTitleValue.setText("入库信息");
            tvTypeV.setText("入库人姓名");
            tvTypeX.setText("库管姓名");
            tvCollV.setText("暂存地名称");
            retrospectType.setText(Operator);
            retrospectPerson.setText(creator);
            // The weight view shows the storage name here, and this branch sets neither the time
            // view nor a weight unit.
            retrospectWeight.setText(storageName);
            llType.setVisibility(View.GONE);
            liWeightTitle.setVisibility(View.GONE);
        } else if (linkId.equals("4")) {
            tvTitleValue.setText("出库信息");
            tvTypeV.setText("出库人姓名");
            tvTypeX.setText("库管姓名");
            tvCollV.setText("复核重量");
            retrospectType.setText(Operator);
            retrospectPerson.setText(creator);
            // The check weight is shown as is, so a zero check weight appears as "0.0KG".
            retrospectWeight.setText(checkWeight + "KG");
            retrospectTime.setText(creatTime);
            // Hides the box-code and type block, which only the binding branch shows.
            llType.setVisibility(View.GONE);
            liWeightTitle.setVisibility(View.VISIBLE);
        }
    }
}
