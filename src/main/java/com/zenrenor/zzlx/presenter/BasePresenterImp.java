/*
 * Base for the presenters: subclasses build a call through api() and pass it to request(), which
 * subscribes on the IO scheduler and hands the single result or the error to the IBaseView on the
 * Android main thread. Every call reports through the same loadDataSuccess, so a view serving
 * several requests must tell the replies apart by their type.
 */
package com.zenrenor.zzlx.presenter;

import android.content.Context;

import com.zenrenor.zzlx.base.IBaseView;
import com.zenrenor.zzlx.common.ApiService;
import com.zenrenor.zzlx.common.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 发送请求，结果在主线程交给 IBaseView
 */
public class BasePresenterImp {

    protected Context mContext;
    protected IBaseView mView;

    public BasePresenterImp(Context context, IBaseView view) {
        mContext = context;
        mView = view;
    }

    protected ApiService api() {
        // A new ApiService proxy is created from RetrofitManager's Retrofit on every call.
        return RetrofitManager.retrofit().create(ApiService.class);
    }

    protected <T> void request(Observable<T> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        mView.loadDataSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.loadDataError(throwable);
                    }
                });
    }
}
