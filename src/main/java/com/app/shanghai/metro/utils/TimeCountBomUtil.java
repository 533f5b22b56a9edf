package com.app.shanghai.metro.utils;

import app.tracking.BomTimeOffsetFunction;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.rx.ObserverResourceManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The ticket-office (BOM) entry countdown: 30 seconds, posted each second as a CloudBomSucess
 * event (type 1, status 2 with the seconds left) and once more at the end (status 1).
 */
public class TimeCountBomUtil {
    /** False while the entry countdown runs. */
    public static boolean inComplete = true;
    /** False while an exit countdown runs; nothing starts one yet. */
    public static boolean outComplete = true;

    public static ObserverResourceManager observerResourceManager = new ObserverResourceManager();

    public static void cancel() {
        observerResourceManager.clearResourceOnDestroy();
        inComplete = true;
    }

    public static void inTime() {
        final EventManager.CloudBomSucess cloudBomSucess = new EventManager.CloudBomSucess();
        Observable.interval(0, 1, TimeUnit.SECONDS).take(31).map(new BomTimeOffsetFunction(30))
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observerResourceManager.addResource(d);
                    }

                    @Override
                    public void onNext(Object value) {
                        inComplete = false;
                        cloudBomSucess.type = 1;
                        cloudBomSucess.status = 2;
                        cloudBomSucess.second = (Long) value;
                        EventBus.getDefault().post(cloudBomSucess);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        inComplete = true;
                        cloudBomSucess.type = 1;
                        cloudBomSucess.status = 1;
                        EventBus.getDefault().post(cloudBomSucess);
                    }
                });
    }
}
