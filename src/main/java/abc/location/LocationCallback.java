package abc.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.stationdetails.StationDetailsPresenter;

/**
 * The station details screen's own position: handed to its view as a point of interest, for the
 * route from here to the station. No position (null) leaves the view's point unset.
 */
public final class LocationCallback extends LocationService.ILocation {
    public final StationDetailsPresenter presenter;

    public LocationCallback(StationDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocation(AMapLocation location) {
        if (location == null || presenter.mView == null) {
            return;
        }
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        presenter.mView.setLocationLatLonPoint(new PoiItem("", point, location.getAddress(), ""));
    }
}
