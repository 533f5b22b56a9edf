/*
 * Serves the collection screen with four DataService requests: fetch the list, and delete, add or
 * edit an item. Any reply whose errCode is not "9999" goes to onError with errMsg. A delete, add
 * or edit that succeeds calls a view callback and then posts EventManager.ChangeCollection on the
 * default EventBus. None of the four shows a loading indicator. The list request uses a
 * BaseObserver on mView; the other three use BaseSubscriber and pass their result to
 * addDisposable.
 */
package com.app.shanghai.metro.ui.mine.collect;

import com.app.shanghai.metro.EventManager;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.input.CollectModReq;
import com.app.shanghai.metro.output.collectStationRes;
import com.app.shanghai.metro.output.getCollectionListRes;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public class CollectionPresenter extends CollectionContract.Presenter {

    private final DataService mDataService;

    @Inject
    public CollectionPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getCollectionList() {
        mDataService.getCollectionList(new BaseObserver<getCollectionListRes>(mView) {
            @Override
            public void next(getCollectionListRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // The whole response goes to the view; the presenter reads no field of it other
                // than errCode.
                mView.showCollectInfo(res);
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        });
    }

    @Override
    public void deleteCollection(String collectType, String collectId) {
        // DataService receives an empty string first, then the id, then the type, which is the
        // reverse of this method's own parameter order.
        addDisposable(mDataService.deleteCollection("", collectId, collectType, new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void next(collectStationRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                mView.deleteStationSuccess();
                // Posted after the view callback and only on success, so ChangeCollection
                // subscribers hear of the change. An empty string is the event's only argument.
                EventBus.getDefault().post(new EventManager.ChangeCollection(""));
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    @Override
    public void addCollection(String collectType, String collectFlag, String collectName, String collectDesc, String location) {
        // The five arguments are passed on in the order received.
        addDisposable(mDataService.collectPlace(collectType, collectFlag, collectName, collectDesc, location, new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void next(collectStationRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                // Add and edit share collectStationSuccess, so the view reacts to both in the same
                // way.
                mView.collectStationSuccess();
                EventBus.getDefault().post(new EventManager.ChangeCollection(""));
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    @Override
    public void editCollection(CollectModReq req) {
        // The request object goes to DataService as received; the presenter sets nothing on it.
        addDisposable(mDataService.modifyCollection(req, new BaseSubscriber<collectStationRes>(mView.context()) {
            @Override
            public void next(collectStationRes res) {
                if (!"9999".equals(res.errCode)) {
                    mView.onError(res.errMsg);
                    return;
                }
                mView.collectStationSuccess();
                EventBus.getDefault().post(new EventManager.ChangeCollection(""));
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }
}
