/*
 * Passes storage-related requests from an Activity to StorageModel and sends each response to its
 * own StorageiView method. Every method has the same shape: one model call with an anonymous
 * Response callback, whose onSuccess forwards the typed result and whose onError forwards the
 * ErrorBody. There is no signal check here, so requests go out whatever the network state. Every
 * error path ends in getStorageListFail, whichever request was made, so a view with several
 * requests in flight has to track for itself which one an error belongs to.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.storage;

import android.app.Activity;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.base.BaseBean;
import com.example.medicalwastes_rest.bean.req.ReqBagAsyncByids;
import com.example.medicalwastes_rest.bean.req.ReqBoxId;
import com.example.medicalwastes_rest.bean.req.ReqBoxWeight;
import com.example.medicalwastes_rest.bean.req.ReqCheckBag;
import com.example.medicalwastes_rest.bean.req.ReqGatherDataBean;
import com.example.medicalwastes_rest.bean.req.ReqRetrospect;
import com.example.medicalwastes_rest.bean.resp.RespAlarmData;
import com.example.medicalwastes_rest.bean.resp.RespBagAsyncByids;
import com.example.medicalwastes_rest.bean.resp.RespBoxData;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBean;
import com.example.medicalwastes_rest.bean.resp.RespStorageData;
import com.example.medicalwastes_rest.bean.resp.RespStorageList;
import com.example.medicalwastes_rest.bean.resp.RespWasteChoiceData;
import com.example.medicalwastes_rest.bean.resp.RespisDeleteBag;
import com.example.medicalwastes_rest.mvp.iview.ls.StorageiView;
import com.example.medicalwastes_rest.mvp.model.ls.storage.StorageModel;

public class StoragePresenter
{
    /**
     * Both collaborators come from the constructor and are never reassigned. A null model throws
     * NullPointerException on the first request, while a null view fails only when a callback
     * runs.
     */
    StorageModel storageModel;
    StorageiView storageiView;

    public StoragePresenter(StorageModel storageModel , StorageiView storageiView)
    {
        this.storageModel = storageModel;
        this.storageiView = storageiView;
    }

    /**
     * 对接台账里的暂存页面
     * @param context
     * @param ReqCheckBag
     */
    public void getStorageList(Activity context , ReqCheckBag ReqCheckBag)
    {
       // Success goes to getStorageListSuccess. The failure goes to getStorageListFail, which
       // every other method in this class also uses.
       storageModel.getStorageList(context, ReqCheckBag, new Response<RespStorageList>() {
           @Override
           public void onSuccess(RespStorageList respStorageList)
           {
               storageiView.getStorageListSuccess(respStorageList);
           }

           @Override
           public void onError(ErrorBody body)
           {
                storageiView.getStorageListFail(body);
           }
       });
    }

    public void getOutStorageList(Activity context , ReqCheckBag ReqCheckBag)
    {
       // Takes the same request type and returns the same response type as getStorageList, but
       // calls the model's out-storage endpoint and sends success to getOutStorageListSuccess,
       // which keeps the two lists apart in the view.
       storageModel.getOutStorageList(context, ReqCheckBag, new Response<RespStorageList>() {
           @Override
           public void onSuccess(RespStorageList respStorageList)
           {
               storageiView.getOutStorageListSuccess(respStorageList);
           }

           @Override
           public void onError(ErrorBody body)
           {
                storageiView.getStorageListFail(body);
           }
       });
    }

    public void getOutWasteChoice(Activity context , String ReqCheckBag)
    {
        // The plain String argument is passed to the model unchanged, with no null or empty check.
        storageModel.getOutWasteChoice(context, ReqCheckBag, new Response<RespWasteChoiceData>() {
            @Override
            public void onSuccess(RespWasteChoiceData respStorageList)
            {
                storageiView.getOutWasteData(respStorageList);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

    public void getBagAsyncbyids(Activity context , ReqBagAsyncByids ReqCheckBag)
    {
        // Success delivers a RespBagAsyncByids to getBagAsyncbyidsSuccess.
        storageModel.getBagAsyncbyids(context, ReqCheckBag, new Response<RespBagAsyncByids>() {
            @Override
            public void onSuccess(RespBagAsyncByids respBagAsyncByids)
            {
                storageiView.getBagAsyncbyidsSuccess(respBagAsyncByids);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

    public void getDelNum(Activity context , String bagNo)
    {
        // Looks up the given bag number and passes the RespisDeleteBag result to isBagDelete. A
        // null or empty bagNo is forwarded to the model as is.
        storageModel.getDelNum(context, bagNo, new Response<RespisDeleteBag>() {
            @Override
            public void onSuccess(RespisDeleteBag respStorageList)
            {
                storageiView.isBagDelete(respStorageList);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

    public void getStorageRatio(Activity context , ReqGatherDataBean ReqGatherDataBean)
    {
        // Asks for the storage ratio but gets back a RespAlarmData, which goes to the view's
        // getAlarmData.
        storageModel.getStorageRatio(context, ReqGatherDataBean, new Response<RespAlarmData>() {
            @Override
            public void onSuccess(RespAlarmData respGatherDataBean)
            {
                storageiView.getAlarmData(respGatherDataBean);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

    public void updateBoxCheckWeight(Activity context , ReqBoxWeight ReqGatherDataBean)
    {
        // Unlike the other methods, this one sends a write (the box check weight) and receives
        // only a BaseBean, which upBoxWeight gets. A failed update is reported through
        // getStorageListFail, the same callback as a failed list load.
        storageModel.updateBoxCheckWeight(context, ReqGatherDataBean, new Response<BaseBean>() {
            @Override
            public void onSuccess(BaseBean respGatherDataBean)
            {
                storageiView.upBoxWeight(respGatherDataBean);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }


    /**
     * 获取暂存主页面
     * @param context
     * @param ReqGatherDataBean
     */
    public void getUnitStorageList(Activity context , ReqGatherDataBean ReqGatherDataBean)
    {
        // Success goes to the view's getStorageList, a different method from
        // getStorageListSuccess, which receives the ledger list from getStorageList above.
        storageModel.getUnitStorageList(context, ReqGatherDataBean, new Response<RespStorageData>() {
            @Override
            public void onSuccess(RespStorageData respGatherDataBean)
            {
                storageiView.getStorageList(respGatherDataBean);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

    public void getBoxData(Activity context , ReqBoxId reqBoxId)
    {
        // Fetches a single box by its ReqBoxId and passes the RespBoxData to the view's
        // getBoxData.
        storageModel.getBoxData(context, reqBoxId, new Response<RespBoxData>() {
            @Override
            public void onSuccess(RespBoxData respBoxData)
            {
                storageiView.getBoxData(respBoxData);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

    public void getBoxBagList(Activity context , ReqRetrospect reqRetrospect)
    {
        // Takes a ReqRetrospect rather than a box-id request, and delivers the box's bags as a
        // RespGatherDataBean to getBoxBagList.
        storageModel.getBoxBagList(context, reqRetrospect, new Response<RespGatherDataBean>() {
            @Override
            public void onSuccess(RespGatherDataBean respGatherDataBean)
            {
                storageiView.getBoxBagList(respGatherDataBean);
            }

            @Override
            public void onError(ErrorBody body)
            {
                storageiView.getStorageListFail(body);
            }
        });
    }

}
