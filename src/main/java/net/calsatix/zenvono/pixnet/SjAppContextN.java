package net.calsatix.zenvono.pixnet;

import android.content.Context;

import net.calsatix.zenvono.pixnet.map.allmap.Model;
import net.calsatix.zenvono.pixnet.model.StationPointF;
import net.calsatix.zenvono.pixnet.widgets.map.MapWidget;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.Layer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * State of the network map shared by its views: the map layers, the stations by id and the
 * folder of the downloaded tiles. The map service is the backend named by the system property
 * "metro.backend.url" (this machine by default).
 */
public class SjAppContextN {
    public static String METRO2015_PATH;
    public static Layer mLayer;
    public static Layer mLayerflow;
    public static Layer layertos;
    public static Layer layertosError;
    public static Layer layerstaname;
    public static Layer layerline;
    public static final Map<String, StationPointF> mStationPointFMap = new LinkedHashMap<>();

    private final Context context;
    private MapWidget mapWidget;

    public SjAppContextN(Context context) {
        this.context = context;
    }

    /** sets the tile folder under the app's files */
    public void onCreate() {
        METRO2015_PATH = context.getFilesDir().getAbsolutePath() + "/metro2015";
    }

    /** the map widget, or a new one when the last is already shown elsewhere */
    public MapWidget getMapWidget() {
        if (mapWidget == null || mapWidget.getParent() != null) {
            Model model = new Model();
            mapWidget = new MapWidget(context, model.getWidth(), model.getHeight());
        }
        return mapWidget;
    }

    /** the map service's token address */
    public static String oauthUrl() {
        return backend() + "/sjmap/oauth/token";
    }

    /** the map service's API base */
    public static String apiUrl() {
        return backend() + "/sjmap/api";
    }

    private static String backend() {
        return System.getProperty("metro.backend.url", "http://127.0.0.1:8765");
    }
}
