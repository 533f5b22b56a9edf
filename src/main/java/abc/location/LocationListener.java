/*
 * Each new position from the location service is turned into a point and passed to the trip
 * presenter to look up nearby stations and nearby scenery.
 */
package abc.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.ui.goout.TripPresenter;

/** The trip tab's position: looks up the stations near it and their next trains. */
public final class LocationListener implements LocationService.OnLocationChangeListener {
    public final TripPresenter presenter;

    public LocationListener(TripPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // The location is read without a null check, so the service must pass a non-null fix.
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // Both lookups use the same point.
        presenter.getNearStationInfo(point);
        presenter.getNearSceneryInfo(point);
    }
}
