/*
 * Callbacks for a RespGetDetail result and for a commit, where getCommit receives a plain BaseBean
 * and commitFail an ErrorBody.
 */
package com.example.medicalwastes_rest.mvp.iview.ls.collection;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.resp.RespGetDetail;

public interface GathersiView {
    public void getDateil(RespGetDetail resp);

    public void getCommit(BaseBean resp);

    public void commitFail(ErrorBody body);
}
