/*
 * Shows the trace of one scanned medical-waste item. initView reads codeId and boxId from the "qr"
 * bundle and asks RetrospectPresenter for up to two independent queries. The results come back
 * through the RetrospectIView callbacks: getSuccess fills tvStatus and recyclerView_,
 * getBagSuccess fills tvCountBag and recyclerView, and getFail shows the error and passes its code
 * to TokenUpdate. The open flag, toggled by taps on tvCountBag, is the only state kept between
 * calls.
 */
package com.example.medicalwastes_rest.mvp.view.retrospect;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.common.base.BaseActivity;
import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.uitls.PreferencesUtil;
import com.example.common.widget.TitlebarView;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.adapter.retrospect.RetrospectBoxAdapter;
import com.example.medicalwastes_rest.adapter.retrospect.RetrospectBoxBigsAdapter;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespRetrospect;
import com.example.medicalwastes_rest.mvp.presenter.ls.RetrospectPresenter;
import com.example.medicalwastes_rest.mvp.view.login.LoginActivity;
import com.example.medicalwastes_rest.utils.TokenUpdate;
import com.example.medicalwastes_rest.utils.statuscode.StatusCodeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing RetrospectIView lets the presenter deliver both query results and failures back to
 * this activity.
 */
public class RetrospectXActivity extends BaseActivity implements RetrospectPresenter.RetrospectIView {

	@BindView(R.id.title)
	TitlebarView title;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.recyclerView_)
	RecyclerView recyclerView_;

	@BindView(R.id.tvBagBox)
	TextView tvBagBox;

	@BindView(R.id.bagCode)
	TextView bagCode;

	@BindView(R.id.tvCountBag)
	TextView tvCountBag;

	@BindView(R.id.lin_web)
	LinearLayout linWeb;

	@BindView(R.id.titleBar)
	RelativeLayout titleBar;

	@BindView(R.id.rlTop)
	RelativeLayout rlTop;

	@BindView(R.id.mImg)
	ImageView mImg;

	@BindView(R.id.rlNoData)
	RelativeLayout rlNoData;

	@BindView(R.id.tvStatus)
	TextView tvStatus;

	@BindView(R.id.tvExceptionStatus)
	TextView tvExceptionStatus;

	@BindView(R.id.llCurrentInfo)
	LinearLayout llCurrentInfo;

	@BindView(R.id.allInfo)
	LinearLayout allInfo;

	private RetrospectPresenter retrospectPresenter;
	
	/**
	 * True while recyclerView is visible; it starts true, so the first tap on tvCountBag hides the
	 * list.
	 */
	private boolean open = true;
	
	@Override
	public int getRootView() {
		return R.layout.activity_retrospects;
	}

	@Override
	public String initActionBar() {
		return null;
	}

	@Override
	public void setTitle() {
		title.setTitle("医废追溯");
		title.setLeftText(getString(R.string.back_home));
		title.setRightText(null);
		title.setOnViewClick(new TitlebarView.onViewClick() {
			@Override
			public void leftClick() {

				finishSelf();
			}

			@Override
			public void rightClick() {

			}

			@Override
			public void scanClick() {

			}
		});


	}

	@Override
	public void initBarCodeReader() {

	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The presenter has to be built before the requests further down, because both of them go
		// through it.
		retrospectPresenter = new RetrospectPresenter(new RetrospectPresenter.RetrospectModel(this), this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView_.setLayoutManager(new LinearLayoutManager(this));
		
		// Toggles the bag list and swaps the arrow icon
		tvCountBag.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap flips open and swaps the right-hand arrow drawable so it matches the
				// new visibility; the 4-pixel padding is set again in both branches.
				if(open){
					recyclerView.setVisibility(View.GONE);
					open = false;
					Drawable drawable = getResources().getDrawable(R.mipmap.resorpect_down);
					tvCountBag.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
					tvCountBag.setCompoundDrawablePadding(4);
				}
				else{
					recyclerView.setVisibility(View.VISIBLE);
					open = true;
					Drawable drawable = getResources().getDrawable(R.mipmap.resorpect_up);
					tvCountBag.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
					tvCountBag.setCompoundDrawablePadding(4);
				}
			}
		});
		
		tvBagBox.setText("医废箱识别码");
		
		// No query runs when the "qr" bundle is absent; codeId and boxId are checked separately,
		// so either query, both or neither may be sent.
		Bundle bundle = getIntent().getBundleExtra("qr");
		if (bundle != null) {
			String codeId = bundle.getString("codeId");
			String boxId = bundle.getString("boxId");
			bagCode.setText(codeId);
			Log.e("=====", "initView: "+codeId );
			// Searches on the Code condition with CreateTime ascending, so the records reach
			// getSuccess oldest first.
			if (codeId!=null){
				ReqRetrospect reqRetrospect = new ReqRetrospect();
				List<ReqRetrospect.SearchBean> search = new ArrayList<>();
				ReqRetrospect.SearchBean searchBean = new ReqRetrospect.SearchBean();
				searchBean.setCondition("Code");
				searchBean.setKeyword(codeId);
				search.add(searchBean);
				reqRetrospect.setSearch(search);
				reqRetrospect.setSortField("CreateTime");
				reqRetrospect.setSortType("asc");
				retrospectPresenter.getRetrospect(this, reqRetrospect);
				Log.e("========", "initView: "+new Gson().toJson(reqRetrospect) );
			}
			// The box query sets no sort field or sort type, unlike the code query.
			if (boxId!=null){
				ReqRetrospect reqRetrospectBag = new ReqRetrospect();
				List<ReqRetrospect.SearchBean> searchBag = new ArrayList<>();
				ReqRetrospect.SearchBean searchBeanBag = new ReqRetrospect.SearchBean();
				searchBeanBag.setCondition("BoxId");
				searchBeanBag.setKeyword(boxId);
				searchBag.add(searchBeanBag);
				reqRetrospectBag.setSearch(searchBag);
				retrospectPresenter.getRetrospectBag(this, reqRetrospectBag);
			}
		}

	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	/**
	 * Only delegates to the base class, so key handling is unchanged.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {


		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void getSuccess(RespRetrospect respRetrospect) {
		// An unsuccessful response is passed to StatusCodeUtils, and the views are left untouched.
		if (respRetrospect.isSuccess()) {
			List<RespRetrospect.DataBean> data = respRetrospect.getData();
			if (data != null && !data.isEmpty()) {
				// tvStatus is overwritten on every pass, so only the last record sets the status
				// shown; with the ascending CreateTime sort that is the newest record. For
				// example, with three records the third one's text stays.
				for (int i = 0; i < data.size(); i++) {
					String code = data.get(i).getCode();
					String unitName = data.get(i).getUnitName();
					String linkName = data.get(i).getLinkName();
					// When linkId is "5", the label ignores linkName and instead depends on the
					// temp preference box_biglink: "0" picks one label and any other value picks
					// the other.
					if (data.get(i).getLinkId().equals("5")) {
						String box_biglink = PreferencesUtil.getStringByTemp("box_biglink");
						if (box_biglink.equals("0")) {
							tvStatus.setText("待入库");
						} else {
							tvStatus.setText("待出库");
						}
					} else {
						tvStatus.setText(linkName);
					}
				} 
				// A null or empty data list skips this step, so recyclerView_ keeps whatever
				// adapter it had.
				RetrospectBoxAdapter retrospectBoxAdapter = new RetrospectBoxAdapter(data);
				recyclerView_.setAdapter(retrospectBoxAdapter);
			}
		} else {
			StatusCodeUtils.isSuccess(this, respRetrospect);
		}
	}

	@Override
	public void getBagSuccess(RespGatherDataBean respGatherDataBean) {
		if (respGatherDataBean.isSuccess()) {
			List data = respGatherDataBean.getData();
			if (data != null && !data.isEmpty()) {
				// The count is the list size, so three bags show "3"; an empty list leaves the
				// count text and recyclerView unchanged.
				tvCountBag.setText("" + data.size());
				RetrospectBoxBigsAdapter retrospectBoxBigsAdapter = new RetrospectBoxBigsAdapter(data);
				recyclerView.setAdapter(retrospectBoxBigsAdapter);
			}
		} else {
			StatusCodeUtils.isSuccess(this, respGatherDataBean);
		}
	}

	@Override
	public void getFail(ErrorBody errorBody) {
		showToast(errorBody.getMsg());
		// The code stays 0 if reading the error code throws, so TokenUpdate always receives a
		// value.
		int code = 0;
		try {
			code = errorBody.getErrorCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Hands the code, both activity references and LoginActivity as the target screen to
		// TokenUpdate.
		TokenUpdate.GoActivity(code, mActivity, this, LoginActivity.class);
	}


	/**
	 * These lifecycle overrides only call super and add no behaviour of their own.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
