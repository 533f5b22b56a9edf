package abc.shopping;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.shopping.ShoppingPresenter;

/**
 * ShoppingPresenter.getLocationPosition: the position found becomes the shopping tab's place and
 * the discounts within 100 m of it are loaded; no position is reported as a failed location.
 */
public final class LocationPositionListener implements LocationService.OnLocationChangeListener {

    private final ShoppingPresenter presenter;

    public LocationPositionListener(ShoppingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (presenter.mView == null) {
            return;
        }
        if (location == null) {
            presenter.mView.onError(presenter.mView.context().getString(R.string.get_location_failed));
            return;
        }
        Tip tip = new Tip();
        tip.setName(location.getAddress());
        tip.setPostion(new LatLonPoint(location.getLatitude(), location.getLongitude()));
        presenter.mView.setLocationPosition(tip);
        presenter.getDiscountInfo("", location.getLongitude(), location.getLatitude(), "100");
    }
}
