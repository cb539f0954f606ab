/*
 * Adapts Retrofit's Callback for replies wrapped in BaseResponse and routes each result to one of
 * three hooks: onSuccess, onEmptyResponse or the abstract onFailure(Throwable). A non-200 HTTP
 * status shows a toast with the status code and reaches none of the hooks, so a caller waiting on
 * a hook gets no signal for it.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.baseRetrofit;

import android.content.Context;

import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<BaseResponse<T>> {

    private Context mContext;

    public BaseCallback(Context context){
        this.mContext=context;
    }

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {

        // Only status 200 continues. For example, a 201 or a 404 shows a toast such as "…：404" and
        // returns here.
        if(response.code() != 200){
            SingletonToastUtils.showToast("服务器出错了："+response.code());
            return;
        }

        if (response!=null && response.body()!=null){
            // Every non-null body reaches onSuccess whatever its code, and it does so before the
            // code is looked at.
            onSuccess(response.body());
            switch (response.body().getCode()){
                case "1":
                    break;
                case "2":
                    break;
                case "1000":
                    break;
            }
        }else{
            onEmptyResponse();
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        // Network and conversion failures from Retrofit are forwarded unchanged to the subclass's
        // onFailure(Throwable).
        onFailure(t);
    }


    public abstract void onSuccess(BaseResponse<T> t);


    public void onEmptyResponse() {
    }


    public abstract void onFailure(Throwable t);

}
