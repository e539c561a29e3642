/*
 * Fetches QR-code data for the view, checking mobile signal strength before every request. Each
 * public method points the shared NetworkInformation singleton at the calling Activity, reads the
 * signal, and then either shows a long toast and stops or hands the request to GetQrCodeModel with
 * a callback. The success result goes to a GetQrCodeiView method that depends on the entry point,
 * while every failure goes to getQrCodeFail. Apart from its three fields, the presenter keeps no
 * state between calls.
 */
package com.example.medicalwastes_rest.mvp.presenter.ls.qrcode;

import android.app.Activity;
import android.widget.Toast;

import com.example.common.httpconnect.ritrofit.ErrorBody;
import com.example.common.httpconnect.ritrofit.Response;
import com.example.medicalwastes_rest.R;
import com.example.medicalwastes_rest.bean.req.ReqCutQrCode;
import com.example.medicalwastes_rest.bean.req.ReqGetQrCode;
import com.example.medicalwastes_rest.bean.resp.RespGatherDataBeanG;
import com.example.medicalwastes_rest.bean.resp.RespGetQrCode;
import com.example.medicalwastes_rest.mvp.iview.ls.qrcode.GetQrCodeiView;
import com.example.medicalwastes_rest.mvp.model.ls.qrcode.GetQrCodeModel;
import com.example.medicalwastes_rest.utils.NetworkInformation;

public class GetQrCodePresenter
{
    GetQrCodeiView getQrCodeiView;
    GetQrCodeModel qrCodeModel;
    /**
     * Obtained from sharedManager, so the helper is shared, and setContext changes it for every
     * other user; each method therefore sets the context again before reading the signal.
     */
    private NetworkInformation netWork = NetworkInformation.sharedManager();

    public GetQrCodePresenter(GetQrCodeiView getQrCodeiView , GetQrCodeModel qrCodeModel)
    {
        this.getQrCodeiView = getQrCodeiView;
        this.qrCodeModel = qrCodeModel;
    }

    /**
     * Standard lookup that uses the model's getQrCodeLs and sends a success to getQrCodeSucces.
     */
    public void getQrCode(Activity context, ReqGetQrCode reqGetQrCode)
    {
        netWork.setContext(context);
        int signalValue = netWork.getMobileDbm(context);
        netWork.getNetworkType();
        // The comparison is strict: a reading of -135 shows the toast and returns before any
        // network call, while -130 itself passes and the request goes out.
        if(signalValue < -130)
        {
            // On this path the view gets neither a success nor a fail callback, so a view waiting
            // on one of them is never notified.
            Toast.makeText(context,context.getString(R.string.scan_signal),Toast.LENGTH_LONG).show();
            return;
        }

        qrCodeModel.getQrCodeLs(context, reqGetQrCode, new Response<RespGetQrCode>() {
            @Override
            public void onSuccess(RespGetQrCode respGetQrCode)
            {
                getQrCodeiView.getQrCodeSucces(respGetQrCode);
            }

            @Override
            public void onError(ErrorBody body)
            {
                getQrCodeiView.getQrCodeFail(body);
            }
        });
    }

    /**
     * Sends the same request through the same model call as getQrCode; only the success target
     * differs (getQrCodeRefaceSucces), so the view can handle this result on its own path.
     */
    public void getQrCodeReface(Activity context, ReqGetQrCode reqGetQrCode)
    {
        netWork.setContext(context);
        int signalValue = netWork.getMobileDbm(context);
        netWork.getNetworkType();
        if(signalValue < -130)
        {
            Toast.makeText(context,context.getString(R.string.scan_signal),Toast.LENGTH_LONG).show();
            return;
        }

        qrCodeModel.getQrCodeLs(context, reqGetQrCode, new Response<RespGetQrCode>() {
            @Override
            public void onSuccess(RespGetQrCode respGetQrCode)
            {
                getQrCodeiView.getQrCodeRefaceSucces(respGetQrCode);
            }

            @Override
            public void onError(ErrorBody body)
            {
                getQrCodeiView.getQrCodeFail(body);
            }
        });
    }

    /**
     * Uses the model's getQrCodeTl endpoint instead of getQrCodeLs, but sends its success to the
     * same getQrCodeSucces as getQrCode, so the view cannot tell the two results apart.
     */
    public void getQrCodeTl(Activity context, ReqGetQrCode reqGetQrCode)
    {
        netWork.setContext(context);
        int signalValue = netWork.getMobileDbm(context);
        netWork.getNetworkType();
        if(signalValue < -130)
        {
            Toast.makeText(context,context.getString(R.string.scan_signal),Toast.LENGTH_LONG).show();
            return;
        }

        qrCodeModel.getQrCodeTl(context, reqGetQrCode, new Response<RespGetQrCode>() {
            @Override
            public void onSuccess(RespGetQrCode respGetQrCode)
            {
                getQrCodeiView.getQrCodeSucces(respGetQrCode);
            }

            @Override
            public void onError(ErrorBody body)
            {
                getQrCodeiView.getQrCodeFail(body);
            }
        });
    }
    /**
     * Calls the same model endpoint as getQrCodeTl but sends its success to getQrCodeSuccess,
     * which is a separate view method from getQrCodeSucces despite the similar name.
     */
    public void getQrCodeT2(Activity context, ReqGetQrCode reqGetQrCode)
    {
        netWork.setContext(context);
        int signalValue = netWork.getMobileDbm(context);
        netWork.getNetworkType();
        if(signalValue < -130)
        {
            Toast.makeText(context,context.getString(R.string.scan_signal),Toast.LENGTH_LONG).show();
            return;
        }

        qrCodeModel.getQrCodeTl(context, reqGetQrCode, new Response<RespGetQrCode>() {
            @Override
            public void onSuccess(RespGetQrCode respGetQrCode)
            {
                getQrCodeiView.getQrCodeSuccess(respGetQrCode);
            }

            @Override
            public void onError(ErrorBody body)
            {
                getQrCodeiView.getQrCodeFail(body);
            }
        });
    }

    /**
     * The only method with a different request and response type: it sends a ReqCutQrCode through
     * getQrCutCodeLs and passes a RespGatherDataBeanG to getQrCodeCutSucces. Its failures share
     * getQrCodeFail with every other method, so the callback alone does not say which request
     * failed.
     */
    public void getQrCodeCut(Activity context, ReqCutQrCode ReqCutQrCode)
    {
        netWork.setContext(context);
        int signalValue = netWork.getMobileDbm(context);
        netWork.getNetworkType();
        if(signalValue < -130)
        {
            Toast.makeText(context,context.getString(R.string.scan_signal),Toast.LENGTH_LONG).show();
            return;
        }

        qrCodeModel.getQrCutCodeLs(context, ReqCutQrCode, new Response<RespGatherDataBeanG>() {
            @Override
            public void onSuccess(RespGatherDataBeanG respGetQrCode)
            {
                getQrCodeiView.getQrCodeCutSucces(respGetQrCode);
            }
            @Override
            public void onError(ErrorBody body)
            {
                getQrCodeiView.getQrCodeFail(body);
            }
        });
    }


}
