/*
 * Hosts a tiled map widget inside a RelativeLayout and lets the user pick stations on it. Startup
 * runs as a chain: init → sendAccessToken → sendStationInfo. That chain either calls initMapOK
 * directly or goes through download and its completed callback first. initMapOK builds the tile
 * layers and then starts initDataTask to place touchable station markers. Built layers are kept in
 * static fields of SjAppContextN, so a later instance re-adds them to the widget instead of
 * decoding the tiles again. Touching a marker opens a popup whose buttons choose start and end
 * points and report each choice to the SCalsatixMapListener. The tos button swaps which tile
 * layers are visible.
 */
package net.calsatix.zenvono.pixnet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.calsatix.zenvono.pixnet.R;
import net.calsatix.zenvono.pixnet.SjAppContextN;
import net.calsatix.zenvono.pixnet.map.allmap.Model;
import net.calsatix.zenvono.pixnet.model.StationPointF;
import net.calsatix.zenvono.pixnet.model.TosBean;
import net.calsatix.zenvono.pixnet.model.TosScroll;
import net.calsatix.zenvono.pixnet.utils.SJCommonUtil;
import net.calsatix.zenvono.pixnet.utils.SharePreferenceUtil;
import net.calsatix.zenvono.pixnet.utils.SjZipHelper;
import net.calsatix.zenvono.pixnet.widget.CircleTextView;
import net.calsatix.zenvono.pixnet.widget.ScrollTextView;
import net.calsatix.zenvono.pixnet.widgets.map.MapWidget;
import net.calsatix.zenvono.pixnet.widgets.map.events.MapTouchedEvent;
import net.calsatix.zenvono.pixnet.widgets.map.events.ObjectTouchEvent;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.Layer;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.OnMapTilesFinishedLoadingListener;
import net.calsatix.zenvono.pixnet.widgets.map.interfaces.OnMapTouchListener;
import net.calsatix.zenvono.pixnet.widgets.map.model.MapLayer;
import net.calsatix.zenvono.pixnet.widgets.map.model.MapObject;
import net.calsatix.zenvono.pixnet.widgets.map.utils.PivotFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public class SjuntechMapView extends RelativeLayout implements View.OnClickListener {
    /**
     * Result codes returned by initDataTask.doInBackground; onPostExecute adds the station markers
     * only on MSG_CODE_SUC.
     */
    private final static int MSG_CODE_SUC = 0;
    private final static int MSG_CODE_FAIL = -1;
    /**
     * Passed as the last argument of listener.sjNav. SJ_WAY_MAP means both endpoints were picked
     * on the map; SJ_WAY_SEARCH means they came from the search panel.
     */
    public final static int SJ_WAY_MAP = 49;
    public final static int SJ_WAY_SEARCH = 65;
    private Context context;
    private ScrollTextView ats_message;
    private SjAppContextN appN;
    private LinearLayout sj_ll_search;
    private ImageView sj_btn_fromto_close;
    private ImageView sj_main_search;
    private ImageButton sj_main_info, sj_main_tos;
    private Button sj_btn_back;
    private RelativeLayout sj_rl_legend;
    private ImageView sj_iv_main_info_close;
    private Model model;
    /**
     * Widget layer ids. ID0 holds the line_bg tiles, ID1 the station markers, ID2 the tos_base
     * tiles, ID3 the tos error markers, ID4 the statname tiles and ID5 the flow layer.
     */
    public final long ID0 = 15L, ID1 = 11L, ID2 = 12L, ID3 = 13L, ID4 = 14L, ID5 = 16L;
    private View inflate;
    private MapWidget mapWidget;
    /**
     * isShowTos records which tile set the sj_main_tos button has made visible. isfirst lets the
     * tiles-loaded listener center the map only once.
     */
    private boolean isShowTos, isfirst;
    private SCalsatixMapListener listener;
    private BitmapDrawable imagePoint3;
    private TextView sj_tv_startId, sj_tv_endId;
    private ImageButton sj_iv_changeStEnd;
    private SearchStation startStationSearch, endStationSearch;
    private ImageView iv_ic_netmap;
    /**
     * Chosen start and end stations, held as the decimal text of marker object ids, so a station
     * keyed "0123" is stored as "123". Both are null when unset, which clearMap restores.
     */
    private String fisrtPoint, secondPoint;
    /**
     * Integer id of the last touched marker. Station map keys are four characters, so lookups add
     * a leading "0" when the id is below 1000.
     */
    private Integer selected_statid;
    private View popviewx;
    private TextView dialog_title, tv_favadd;
    private ImageButton sj_btn_search;
    private LinearLayout dialog_stationinfo, dialog_line_img, dialog_start, dialog_end, dialog_addfar;
    private ImageView iv_favadd;
    private PopupWindow pop = null;
    private SharePreferenceUtil preferenceUtil;
    /**
     * Created in initDataTask.onPostExecute, so it stays null until the station data has loaded.
     */
    public MyHandler2 handler2;
    /**
     * mapWidth and mapHeigh are the widget map size doubled, matching the doubled tile size. flowW
     * and flowH are the base size that MyHandler2 multiplies by the zoom scale.
     */
    private int mapWidth, mapHeigh, flowW, flowH;
    /**
     * Filled in the background task from SjAppContextN.mStationPointFMap; each entry becomes one
     * marker.
     */
    public List<StationPointF> mStationPointFList = new ArrayList<>();
    /**
     * Badge colors keyed by line id text. Only the first station seen on each line supplies the
     * colors.
     */
    private Map<String, LineC> colors = new HashMap<>();
    /**
     * Set from the oauth response and appended to every later API request URL.
     */
    public String accessToken = "";
    /**
     * One Volley queue shared by all instances, created lazily in getRequestQueue.
     */
    private static RequestQueue sQueue;

    public SjuntechMapView(Context context) {
        this(context, null);
    }

    public SjuntechMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SjuntechMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing this as the root attaches the layout's children to this view, so later lookups
        // through inflate and through findViewById reach the same views.
        inflate = SjuntechMapView.inflate(getContext(), R.layout.sj_main_map, this);
        this.context = context;
        // The map widget comes from appN, so appN must have run onCreate before init asks it for
        // the widget.
        appN = new SjAppContextN(context);
        appN.onCreate();
        // This preferences file stores the access token and the version of the downloaded map
        // archive.
        preferenceUtil = new SharePreferenceUtil(context, "SJ_MAP_INFO");
        init();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Order matters here. FileDownloader must be set up before download can run, and the views and
     * listeners must exist before network callbacks touch them. The request chain starts last. Any
     * throwable is printed, so the constructor never fails.
     */
    private void init() {
        try {
            model = new Model();
            FileDownloader.setup(context);
            LinearLayout mainLayout = findViewById(R.id.mainLayout);
            mapWidget = appN.getMapWidget();
            mapWidget.setBackgroundColor(Color.WHITE);
            isfirst = true;
            // addView throws IllegalStateException when the widget already has a parent, as it can
            // when appN hands back a widget already attached elsewhere. The widget is then fetched
            // again and used without being added here.
            try {
                mainLayout.addView(mapWidget);
            } catch (IllegalStateException e) {
                mapWidget = null;
                mapWidget = appN.getMapWidget();
            }
            mapWidget.centerMap();
            initView();
            initListener();
            sendAccessToken();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once the map files exist locally. The tos request is only queued here; its response
     * later adds objects to layertosError, which initTosError creates below. The layers are built
     * in this order, then read back from the widget by id into the shared static fields.
     */
    public void initMapOK() {
        try {
            sendTosMsg(accessToken);
            initTosMapLine();
            initTos();
            initTosError();
            initTosMapName();
            initData();
            SjAppContextN.layertos = mapWidget.getLayerById(ID2);
            SjAppContextN.layertosError = mapWidget.getLayerById(ID3);
            SjAppContextN.layerstaname = mapWidget.getLayerById(ID4);
            SjAppContextN.mLayerflow = mapWidget.getLayerById(ID5);
            SjAppContextN.layerline = mapWidget.getLayerById(ID0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If a tos layer is already cached, it is rescaled to the current zoom and re-added. Otherwise
     * a hidden layer is created and filled with a 10-column grid of tiles from tos_base, one row
     * per pass of k.
     */
    private void initTos() {
        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = null;
        double x = 0, y = 0;
        try {
            if (SjAppContextN.layertos != null) {
                MapLayer layer = (MapLayer) SjAppContextN.layertos;
                layer.setScale(mapWidget.getScale());
                mapWidget.addLayer(layer);
                return;
            } else {
                SjAppContextN.layertos = mapWidget.createLayer(ID2);
                SjAppContextN.layertos.setVisible(false);
                // A freshly created layer that already reports objects is left as it is, and no
                // tiles are decoded.
                if (SjAppContextN.layertos.getMapObjectCount() != 0) {
                    return;
                }
            }
            // 15 行 × 10 列的切片依次拼接
            for (int k = 0; k < 15; k++) {
                for (int j = 0; j < 10; j++) {
                    try {
                        context.getAssets();
                        bitmapDrawable = null;
                        // Each tile is decoded at full resolution (inSampleSize 1) with dithering
                        // off and the default bitmap config.
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inDither = false;
                        opt.inPreferredConfig = null;
                        opt.inPurgeable = true;
                        opt.inInputShareable = true;
                        opt.inSampleSize = 1;
                        bitmap = null;
                        // The file name is column_row, so 3_0.png is the fourth tile of the first
                        // row. A missing file throws, the inner catch prints it and that tile is
                        // skipped.
                        FileInputStream is = new FileInputStream(SjAppContextN.METRO2015_PATH + "/tos_base/" + j + "_" + k + ".png");
                        bitmap = BitmapFactory.decodeStream(is, null, opt);
                        is.close();
                        bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        MapObject mapObject = new MapObject("tos" + j, bitmapDrawable, new Point((int) x, (int) y),
                                PivotFactory.createPivotPoint(bitmapDrawable, PivotFactory.PivotPosition.PIVOT_TOP_LEFT), false, false);
                        // Each tile is drawn at twice its pixel size, so map coordinates are in
                        // doubled units. initData doubles the map size to match.
                        mapObject.setWidth(bitmap.getWidth() * 2);
                        mapObject.setHeight(bitmap.getHeight() * 2);
                        SjAppContextN.layertos.addMapObject(mapObject);
                        // The next tile starts where this one ends. For 256-pixel tiles the
                        // columns fall at x = 0, 512, 1024 and so on.
                        x += Math.ceil(bitmap.getWidth() * 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // After a row, x returns to 0 and y moves down by the doubled height of the row's
                // last decoded bitmap. If that tile failed, bitmap is null, the height read throws
                // and the outer catch ends the tiling.
                x = 0;
                y += Math.ceil(bitmap.getHeight() * 2);
                if (bitmapDrawable == null)
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only creates the hidden layer. Its markers are added by setTosErrorList and are shown
     * together with the tos tiles.
     */
    private void initTosError() {
        if (SjAppContextN.layertosError == null) {
            SjAppContextN.layertosError = mapWidget.createLayer(ID3);
            SjAppContextN.layertosError.setVisible(false);
        }
    }

    /**
     * Called on every MyHandler2 message. It re-adds a cached flow layer at the current scale, or
     * creates an empty one the first time.
     */
    private void initTosMapFlow() {
        if (SjAppContextN.mLayerflow != null) {
            MapLayer layer = (MapLayer) SjAppContextN.mLayerflow;
            layer.setScale(mapWidget.getScale());
            mapWidget.addLayer(layer);
            return;
        }
        SjAppContextN.mLayerflow = mapWidget.createLayer(ID5);
    }

    /**
     * Builds the line_bg tile grid the same way initTos does, but this layer stays visible by
     * default. The tos button hides it while the tos tiles are shown.
     */
    private void initTosMapLine() {
        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = null;
        double x = 0, y = 0;
        try {
            if (SjAppContextN.layerline != null) {
                MapLayer layer = (MapLayer) SjAppContextN.layerline;
                layer.setScale(mapWidget.getScale());
                mapWidget.addLayer(layer);
                return;
            } else {
                SjAppContextN.layerline = mapWidget.createLayer(ID0);
            }
            // Columns j run 0 to 9 and rows k run 0 to 14. Each tile is doubled in size and placed
            // right after the previous one.
            for (int k = 0; k < 15; k++) {
                for (int j = 0; j < 10; j++) {
                    try {
                        context.getAssets();
                        bitmapDrawable = null;
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inDither = false;
                        opt.inPreferredConfig = null;
                        opt.inPurgeable = true;
                        opt.inInputShareable = true;
                        opt.inSampleSize = 1;
                        bitmap = null;
                        FileInputStream is = new FileInputStream(SjAppContextN.METRO2015_PATH + "/line_bg/" + j + "_" + k + ".png");
                        bitmap = BitmapFactory.decodeStream(is, null, opt);
                        is.close();
                        bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        MapObject mapObject = new MapObject("line" + j, bitmapDrawable, new Point((int) x, (int) y),
                                PivotFactory.createPivotPoint(bitmapDrawable, PivotFactory.PivotPosition.PIVOT_TOP_LEFT), false, false);
                        mapObject.setWidth(bitmap.getWidth() * 2);
                        mapObject.setHeight(bitmap.getHeight() * 2);
                        SjAppContextN.layerline.addMapObject(mapObject);
                        x += Math.ceil(bitmap.getWidth() * 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                x = 0;
                y += Math.ceil(bitmap.getHeight() * 2);
                if (bitmapDrawable == null)
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the station-name tiles from the statname folder with the same grid and doubled sizing
     * as the other tile layers.
     */
    private void initTosMapName() {
        Bitmap bitmap = null;
        BitmapDrawable bitmapDrawable = null;
        double x = 0, y = 0;
        try {
            if (SjAppContextN.layerstaname != null) {
                MapLayer layer = (MapLayer) SjAppContextN.layerstaname;
                layer.setScale(mapWidget.getScale());
                mapWidget.addLayer(layer);
                return;
            } else {
                SjAppContextN.layerstaname = mapWidget.createLayer(ID4);
            }
            for (int k = 0; k < 15; k++) {
                for (int j = 0; j < 10; j++) {
                    try {
                        context.getAssets();
                        bitmapDrawable = null;
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inDither = false;
                        opt.inPreferredConfig = null;
                        opt.inPurgeable = true;
                        opt.inInputShareable = true;
                        opt.inSampleSize = 1;
                        bitmap = null;
                        FileInputStream is = new FileInputStream(SjAppContextN.METRO2015_PATH + "/statname/" + j + "_" + k + ".png");
                        bitmap = BitmapFactory.decodeStream(is, null, opt);
                        is.close();
                        bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                        MapObject mapObject = new MapObject("staname" + j, bitmapDrawable, new Point((int) x, (int) y),
                                PivotFactory.createPivotPoint(bitmapDrawable, PivotFactory.PivotPosition.PIVOT_TOP_LEFT), false, false);
                        mapObject.setWidth(bitmap.getWidth() * 2);
                        mapObject.setHeight(bitmap.getHeight() * 2);
                        SjAppContextN.layerstaname.addMapObject(mapObject);
                        x += Math.ceil(bitmap.getWidth() * 2);
                    } catch (Exception e) {
                    }
                }
                x = 0;
                y += Math.ceil(bitmap.getHeight() * 2);
                if (bitmapDrawable == null)
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute runs on the UI thread and creates the marker layer before doInBackground adds
     * to it. onPostExecute, also on the UI thread, creates one marker per station.
     */
    public class initDataTask extends AsyncTask<Void, Integer, Integer> {
        public List<TosBean> mtos = null;

        private initDataTask() {
        }

        @Override
        public void onPreExecute() {
            SjAppContextN.mLayer = mapWidget.createLayer(ID1);
            SjAppContextN.mLayer.setVisible(true);
        }

        @Override
        public Integer doInBackground(Void... voids) {
            // The color is then made fully transparent, so this object is an invisible backdrop
            // spanning the doubled map. It uses id 10000.
            ColorDrawable drawable = new ColorDrawable(0xb0000000);
            drawable.setAlpha(0);
            MapObject obj = new MapObject(10000, drawable, 0, 0, false, false);
            obj.setWidth(mapWidth);
            obj.setHeight(mapHeigh);
            SjAppContextN.mLayer.addMapObject(obj);
            try {
                // Copies every station parsed by sendStationInfo. Any exception while copying
                // returns MSG_CODE_FAIL, and no markers are placed.
                for (StationPointF pointF : SjAppContextN.mStationPointFMap.values()) {
                    mStationPointFList.add(pointF);
                }
            } catch (Exception e) {
                return MSG_CODE_FAIL;
            }
            return MSG_CODE_SUC;
        }

        @Override
        public void onPostExecute(Integer s) {
            if (s == MSG_CODE_SUC) {
                handler2 = new MyHandler2();
                // Makes sure a visible flow layer is attached before MyHandler2 messages refer to
                // it.
                if (SjAppContextN.mLayerflow != null) {
                    MapLayer layer = (MapLayer) SjAppContextN.mLayerflow;
                    layer.setScale(mapWidget.getScale());
                    mapWidget.addLayer(layer);
                } else {
                    SjAppContextN.mLayerflow = mapWidget.createLayer(ID5);
                }
                SjAppContextN.mLayerflow.setVisible(true);
                for (int i = 0; i < mStationPointFList.size(); i++) {
                    StationPointF stationPointF = mStationPointFList.get(i);
                    // Integer.valueOf drops leading zeros, so station "0123" becomes marker id
                    // 123. That is why touch handling adds the "0" back. Markers use the
                    // transparent imagePoint3 with a centered pivot.
                    MapObject mapObject = new MapObject(Integer.valueOf(stationPointF.stat_id), imagePoint3, new Point(stationPointF.x, stationPointF.y),
                            PivotFactory.createPivotPoint(imagePoint3, PivotFactory.PivotPosition.PIVOT_CENTER), true, true);
                    SjAppContextN.mLayer.addMapObject(mapObject);
                    SjAppContextN.mStationPointFMap.put(stationPointF.stat_id, stationPointF);
                }
            }
        }
    }

    /**
     * Adds each object of the list to the layer in iteration order. Any failure is printed and
     * ends the loop.
     */
    private void addMapObjects(Layer layer, List<MapObject> mapObjects) {
        try {
            Iterator i = mapObjects.iterator();
            while (i.hasNext()) {
                MapObject mapObject = (MapObject) i.next();
                layer.addMapObject(mapObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes objects from the layer by their ids. The objects in the list are used only for their
     * ids.
     */
    private void removeMapObjects(Layer layer, List<MapObject> mapObjects) {
        Iterator i = mapObjects.iterator();
        while (i.hasNext()) {
            MapObject mapObject = (MapObject) i.next();
            layer.removeMapObject(mapObject.getId());
        }
    }

    /**
     * Message what is the id of an object already in the flow layer, and obj must be a Double zoom
     * scale. The object is resized to flowW×flowH times that scale with its pivot at the center.
     * For example, flowW 40 at scale 1.5 gives width 60 and pivot x 30.
     */
    public class MyHandler2 extends Handler {
        public Integer stat_id = 0;

        public MyHandler2() {
            super();
        }

        public MyHandler2(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the widget is gone are ignored.
            if (mapWidget == null) {
                return;
            }
            int what = msg.what;
            double scale = (Double) msg.obj;
            initTosMapFlow();
            MapObject mapObject = SjAppContextN.mLayerflow.getMapObject(what);
            int w = (int) (flowW * scale);
            int h = (int) (flowH * scale);
            mapObject.setPivotPoint(new Point(w / 2, h / 2));
            mapObject.setWidth(w);
            mapObject.setHeight(h);
            mapObject.reset();
            mapWidget.invalidate();
        }
    }

    /**
     * An endpoint chosen through the search panel. sjSetSearchStartSt and sjSetSearchEnSt fill it,
     * and sj_iv_changeStEnd swaps the two instances.
     */
    public class SearchStation {
        public String stid, stName;

        private SearchStation() {
        }
    }

    /**
     * Markers use a fully transparent point image, so they respond to touch but show nothing until
     * setStartPointView or setEndPointView gives them an icon. A cached marker layer is simply
     * re-added; otherwise the doubled map size is recorded for the backdrop and the task is
     * started.
     */
    private void initData() {
        imagePoint3 = (BitmapDrawable) getResources().getDrawable(R.mipmap.sj_point3);
        imagePoint3.setAlpha(0);
        if (SjAppContextN.mLayer != null) {
            mapWidget.addLayer((MapLayer) SjAppContextN.mLayer);
        } else {
            mapWidth = mapWidget.getMapWidth() * 2;
            mapHeigh = mapWidget.getMapHeight() * 2;
            // THREAD_POOL_EXECUTOR lets this task run in parallel rather than queueing behind
            // other AsyncTasks on the default serial executor.
            new initDataTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void initView() {
        sj_ll_search = inflate.findViewById(R.id.sj_ll_search);
        sj_main_info = (ImageButton) inflate.findViewById(R.id.sj_main_info);
        sj_main_tos = (ImageButton) inflate.findViewById(R.id.sj_main_tos);
        iv_ic_netmap = inflate.findViewById(R.id.iv_ic_netmap);
        sj_rl_legend = inflate.findViewById(R.id.sj_rl_legend);
        sj_main_search = inflate.findViewById(R.id.sj_main_search);
        sj_iv_main_info_close = inflate.findViewById(R.id.sj_iv_main_info_close);
        sj_btn_fromto_close = inflate.findViewById(R.id.sj_btn_fromto_close);
        sj_btn_back = inflate.findViewById(R.id.sj_btn_back);

        ats_message = findViewById(R.id.ats_message);
        sj_tv_startId = (TextView) findViewById(R.id.sj_tv_startId);
        sj_tv_endId = (TextView) findViewById(R.id.sj_tv_endId);
        sj_iv_changeStEnd = findViewById(R.id.sj_iv_changeStEnd);

        // The popup content is inflated without a parent and kept for the whole life of the view.
        // Touch handling refills its title and line badges each time.
        popviewx = LayoutInflater.from(context).inflate(R.layout.sj_dialogwindow_menu, null);
        dialog_title = (TextView) popviewx.findViewById(R.id.dialog_title);

        dialog_stationinfo = (LinearLayout) popviewx.findViewById(R.id.dialog_stationinfo);
        dialog_addfar = (LinearLayout) popviewx.findViewById(R.id.dialog_addfar);
        tv_favadd = (TextView) popviewx.findViewById(R.id.tv_favadd);
        iv_favadd = popviewx.findViewById(R.id.iv_favadd);
        dialog_start = (LinearLayout) popviewx.findViewById(R.id.dialog_start);
        dialog_end = (LinearLayout) popviewx.findViewById(R.id.dialog_end);

        sj_btn_search = findViewById(R.id.sj_btn_search);
        dialog_line_img = (LinearLayout) popviewx.findViewById(R.id.dialog_line_img);

        // The popup sizes itself to its content. Its transparent background drawable is set once
        // here.
        pop = new PopupWindow(popviewx, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new PaintDrawable(getResources().getColor(R.color.transparent)));

        sj_btn_fromto_close.setOnClickListener(this);
        sj_main_search.setOnClickListener(this);
        sj_main_tos.setOnClickListener(this);
        sj_iv_main_info_close.setOnClickListener(this);
        sj_main_info.setOnClickListener(this);
        sj_btn_back.setOnClickListener(this);
        dialog_stationinfo.setOnClickListener(this);
        dialog_addfar.setOnClickListener(this);
        dialog_start.setOnClickListener(this);
        dialog_end.setOnClickListener(this);
        sj_tv_endId.setOnClickListener(this);
        sj_tv_startId.setOnClickListener(this);
        sj_btn_search.setOnClickListener(this);
        sj_iv_changeStEnd.setOnClickListener(this);
    }

    /**
     * Wires two widget callbacks: tile loading, which centers the map once, and touches, which
     * open or close the station popup.
     */
    private void initListener() {
        //地图切片加载完成后，如果是第一次加载则居中地图
        mapWidget.setOnMapTilesFinishLoadingListener(new OnMapTilesFinishedLoadingListener() {
            @Override
            public void onMapTilesFinishedLoading() {
                if (isfirst) {
                    isfirst = false;
                    mapWidget.centerMap();
                }
            }
        });

        mapWidget.setOnMapTouchListener(new OnMapTouchListener() {
            @Override
            public void onTouch(MapWidget mapWidget, MapTouchedEvent mapTouchedEvent) {
                try {
                    // Only the first touched object is used. A touch on empty map falls through to
                    // the else branch and closes the popup.
                    if (mapTouchedEvent.getTouchedObjectIds().size() > 0) {
                        ObjectTouchEvent objectTouchEvent = mapTouchedEvent.getTouchedObjectIds().get(0);
                        long layerId = objectTouchEvent.getLayerId();
                        Integer filer = (Integer) objectTouchEvent.getObjectId();
                        // Repoints the shared marker layer at the layer that owns the touched
                        // object before looking that object up.
                        SjAppContextN.mLayer = mapWidget.getLayerById((int) layerId);
                        MapObject touchedMapObject = SjAppContextN.mLayer.getMapObject(filer);
                        if (touchedMapObject == null) {
                            return;
                        }
                        // Keeps the first two children of the badge row, which come from the
                        // layout, and removes the badges added by the previous touch. With five
                        // children, three are removed.
                        dialog_line_img.removeViews(2, dialog_line_img.getChildCount() - 2);
                        selected_statid = (Integer) touchedMapObject.getId();
                        String stat_id = String.valueOf(touchedMapObject.getId());
                        // Restores the leading zero lost when markers were created, so id 123
                        // becomes key "0123".
                        if (stat_id.length() == 3) {
                            stat_id = "0" + stat_id;
                        }
                        StationPointF stationPointF = SjAppContextN.mStationPointFMap.get(stat_id);
                        dialog_title.setText(stationPointF.name_cn == null ? "" : stationPointF.name_cn);
                        String lineids = stationPointF.lines;
                        // lines holds line ids, comma-separated for transfer stations. For
                        // example, "1,2" adds two badges. A line id with no entry in colors
                        // throws, and the outer catch ends the handler.
                        if (lineids.contains(",")) {
                            String[] splits = lineids.split(",");
                            for (int i = 0; i < splits.length; i++) {
                                int lineid = Integer.parseInt(splits[i]);
                                CircleTextView textView = addTextToStationLineLayout(lineid,
                                        colors.get(lineid + "").bgColor,
                                        colors.get(lineid + "").fontColor);
                                dialog_line_img.addView(textView);
                            }
                        } else {
                            CircleTextView textView = addTextToStationLineLayout(Integer.parseInt(lineids),
                                    colors.get(lineids).bgColor,
                                    colors.get(lineids).fontColor);
                            dialog_line_img.addView(textView);
                        }

                        float scale = mapWidget.getScale();
                        // An offset of 50 divided by the zoom, in map units, gives the same
                        // on-screen shift at any zoom. At scale 2 it is 25. It is added to the x
                        // of the scroll target further down.
                        double wp = 50.0 / (double) scale;

                        if (scale == 3) {
                            int hp = 700 / (int) scale;
                        } else if (scale == 0.5) {
                            BigDecimal great = new BigDecimal(Integer.toString(700));
                            BigDecimal value = new BigDecimal(Float.toString(scale));
                            int hp = great.divide(value).intValue();
                        }
                        // The popup is shown only if hidden, centered on the widget and raised by
                        // 280 pixels.
                        if (pop.isShowing() == false) {
                            pop.showAtLocation(mapWidget, Gravity.CENTER, 0, -280);
                        }
                        // The listener receives the unpadded id and the name looked up with the
                        // padded key.
                        if (listener != null) {
                            listener.sjSelectSt(selected_statid.toString(),
                                    SjAppContextN.mStationPointFMap.get(selected_statid < 1000 ? "0" + selected_statid.toString() : selected_statid.toString()).name_cn);
                        }
                        mapWidget.scrollMapTo(mapTouchedEvent.getMapX() + (int) wp, mapTouchedEvent.getMapY());
                    } else {
                        if (pop != null && pop.isShowing()) {
                            pop.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Without a listener nothing happens, and the chosen points stay marked. Otherwise the route
     * is reported and the map selection is cleared.
     */
    private void nav(String fromId, String toId, String fromName, String toName, int way) {
        if (listener != null) {
            listener.sjNav(fromId, toId, fromName, toName, way);
            clearMap();
        }
    }

    /**
     * Turns the start and end markers back to the transparent image, empties both labels and nulls
     * both points. Stored ids parse back to the integer marker ids.
     */
    private void clearMap() {
        SjAppContextN.mLayer = mapWidget.getLayerById(ID1);
        if (fisrtPoint != null) {
            SjAppContextN.mLayer.getMapObject(Integer.parseInt(fisrtPoint)).setDrawable(imagePoint3);
        }
        if (secondPoint != null) {
            SjAppContextN.mLayer.getMapObject(Integer.parseInt(secondPoint)).setDrawable(imagePoint3);
        }
        if (sj_tv_startId != null) {
            sj_tv_startId.setText("");
        }
        if (sj_tv_endId != null) {
            sj_tv_endId.setText("");
        }
        fisrtPoint = secondPoint = null;

    }

    /**
     * Each view is matched by identity against the fields set in initView.
     */
    @Override
    public void onClick(View v) {
        if (v == sj_main_tos) {
            try {
                // When switching to tos, the tos tiles and error markers are shown and the line
                // tiles hidden. Switching back reverses this. If the layers are not built yet, an
                // error is reported without deleting any files.
                if (!isShowTos) {
                    sj_main_tos.setImageResource(R.mipmap.js_btn_tos_selected);
                    sj_main_tos.setBackgroundResource(R.mipmap.sj_bg_btnselected);
                    SjAppContextN.layertos.setVisible(true);
                    SjAppContextN.layerline.setVisible(false);
                    SjAppContextN.layertosError.setVisible(true);
                    iv_ic_netmap.setImageResource(R.mipmap.sj_ic_tos);
                } else {
                    sj_main_tos.setImageResource(R.mipmap.js_btn_tos_unselected);
                    sj_main_tos.setBackgroundResource(0);
                    SjAppContextN.layertos.setVisible(false);
                    SjAppContextN.layerline.setVisible(true);
                    SjAppContextN.layertosError.setVisible(false);
                    iv_ic_netmap.setImageResource(R.mipmap.sj_ic_netmap);
                }
                mapWidget.invalidate();
                isShowTos = !isShowTos;
            } catch (Exception e) {
                exceptionHandle("Tos 地图加载失败", false);
            }
        } else if (v == sj_iv_main_info_close) {
            hideInfo();

        } else if (v == sj_main_info) {
            sj_main_info.setImageResource(R.mipmap.sj_btn_info_selected);
            sj_main_info.setBackgroundResource(R.mipmap.sj_bg_btnselected);
            if (sj_rl_legend != null) {
                sj_rl_legend.setVisibility(View.VISIBLE);
            }

        } else if (v == sj_main_search) {
            sj_main_search.setImageResource(R.mipmap.sj_btn_search_selected);
            sj_main_search.setBackgroundResource(R.mipmap.sj_bg_btnselected);
            if (sj_ll_search != null) {
                // The listener is told about opening the panel only when the panel was hidden, so
                // repeated taps do not notify it again.
                if (listener != null && sj_ll_search.isShown() == false) {
                    listener.sjShowSearchDialogStatus(true);
                }
                sj_ll_search.setVisibility(View.VISIBLE);
            }
        } else if (v == sj_btn_fromto_close) {
            hideSearch();
        } else if (v == sj_btn_back) {
            if (listener != null) {
                listener.sjChangeView();
            }
        } else if (v == dialog_stationinfo) {
            if (listener != null) {
                listener.sjSelectStInfo(selected_statid.toString(), SjAppContextN.mStationPointFMap.get(selected_statid < 1000 ? "0" + selected_statid.toString() : selected_statid.toString()).name_cn);
            }
        } else if (v == dialog_addfar) {
            if (listener != null) {
                listener.sjCollect(selected_statid.toString(), SjAppContextN.mStationPointFMap.get(selected_statid < 1000 ? "0" + selected_statid.toString() : selected_statid.toString()).name_cn);
            }
        } else if (v == dialog_start) {
            if (listener != null) {
                // Marks the touched station as start, then requests a route at once if an end is
                // already chosen. Names are looked up with the four-character padding.
                String stid = selected_statid.toString();
                listener.sjStartSt(stid, SjAppContextN.mStationPointFMap.get(stid.length() == 3 ? "0" + stid : stid).name_cn);
            }
            setStartPointView(true);
            if (secondPoint != null && !"".equals(secondPoint.trim())) {
                nav(fisrtPoint, secondPoint, fisrtPoint.length() == 3 ? SjAppContextN.mStationPointFMap.get("0" + fisrtPoint).name_cn : SjAppContextN.mStationPointFMap.get(fisrtPoint).name_cn,
                        secondPoint.length() == 3 ? SjAppContextN.mStationPointFMap.get("0" + secondPoint).name_cn : SjAppContextN.mStationPointFMap.get(secondPoint).name_cn, SJ_WAY_MAP);
            }
        } else if (v == dialog_end) {
            if (listener != null) {
                String stid = selected_statid.toString();
                listener.sjToSt(stid, SjAppContextN.mStationPointFMap.get(stid.length() == 3 ? "0" + stid : stid).name_cn);
            }
            // An end that equals the current start is rejected with a toast, and neither marker
            // changes.
            if (fisrtPoint != null && !"".equals(fisrtPoint.trim())) {
                if (fisrtPoint.equals(String.valueOf(selected_statid))) {
                    Toast.makeText(context, "请正确选择起点、终点", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            setEndPointView(true);
            // A route is requested only when a start already exists; otherwise the end waits for a
            // later start.
            if (fisrtPoint != null && !"".equals(fisrtPoint.trim())) {
                nav(fisrtPoint, secondPoint, fisrtPoint.length() == 3 ? SjAppContextN.mStationPointFMap.get("0" + fisrtPoint).name_cn : SjAppContextN.mStationPointFMap.get(fisrtPoint).name_cn,
                        secondPoint.length() == 3 ? SjAppContextN.mStationPointFMap.get("0" + secondPoint).name_cn : SjAppContextN.mStationPointFMap.get(secondPoint).name_cn, SJ_WAY_MAP);
            }
        } else if (v == sj_tv_endId) {
            if (listener != null) {
                listener.sjSearchEndSt();
            }
        } else if (v == sj_tv_startId) {
            if (listener != null) {
                listener.sjSearchStartSt();
            }
        } else if (v == sj_btn_search) {
            // Both search endpoints must exist and have non-empty names before the route is
            // requested.
            if (startStationSearch == null || endStationSearch == null || startStationSearch.stName.equals("") || endStationSearch.stName.equals("")) {
                Toast.makeText(context, "请正确选择起点、终点", Toast.LENGTH_LONG).show();
            } else {
                nav(startStationSearch.stid, endStationSearch.stid, startStationSearch.stName, endStationSearch.stName, SJ_WAY_SEARCH);
            }
        } else if (v == sj_iv_changeStEnd) {
            // Swaps the two endpoints; either may be null. Labels and listener arguments use an
            // empty string for a missing side.
            SearchStation tmp = startStationSearch;
            startStationSearch = endStationSearch;
            endStationSearch = tmp;
            if (startStationSearch != null && !"".equals(startStationSearch.stName)) {
                sj_tv_startId.setText(startStationSearch.stName);
            } else {
                sj_tv_startId.setText("");
            }
            if (endStationSearch != null && !"".equals(endStationSearch.stName)) {
                sj_tv_endId.setText(endStationSearch.stName);
            } else {
                sj_tv_endId.setText("");
            }
            if (listener != null) {
                String startId = startStationSearch != null ? startStationSearch.stid : "";
                String endId = endStationSearch != null ? endStationSearch.stid : "";
                String startName = startStationSearch != null ? startStationSearch.stName : "";
                String endName = endStationSearch != null ? endStationSearch.stName : "";
                listener.sjSwitchSE(startId, endId, startName, endName);
            }
        }
    }

    /**
     * Precondition: selected_statid names a marker in the marker layer. The previous start icon is
     * reset first when needClear is set. The station then gets the start icon and the map scrolls
     * to it.
     */
    private void setStartPointView(boolean needClear) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        if (needClear && fisrtPoint != null) {
            SjAppContextN.mLayer.getMapObject(Integer.parseInt(fisrtPoint)).setDrawable(imagePoint3);
        }
        fisrtPoint = String.valueOf(selected_statid);
        MapObject startImageObject = SjAppContextN.mLayer.getMapObject(selected_statid);
        BitmapDrawable select = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_start);
        startImageObject.setDrawable(select);
        mapWidget.scrollMapTo(startImageObject.getX(), startImageObject.getY());
    }

    /**
     * Same as setStartPointView but for the end point: it resets the old end marker, records the
     * new one, sets the end icon and scrolls to it.
     */
    private void setEndPointView(boolean needClear) {
        if (needClear && secondPoint != null) {
            SjAppContextN.mLayer.getMapObject(Integer.parseInt(secondPoint)).setDrawable(imagePoint3);
        }
        secondPoint = String.valueOf(selected_statid);
        if (secondPoint.length() > 0) {
        }
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        if (secondPoint != null) {
            MapObject mapObject = SjAppContextN.mLayer.getMapObject(selected_statid);
            BitmapDrawable select = (BitmapDrawable) getResources().getDrawable(R.mipmap.ic_end);
            mapObject.setDrawable(select);
            mapWidget.scrollMapTo(mapObject.getX(), mapObject.getY());
        }
    }

    /**
     * The marker layer is static and outlives this view, so the start and end icons are reset
     * here. A later instance re-adds that layer with its markers transparent.
     */
    public void onDestroy() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        if (fisrtPoint != null) {
            SjAppContextN.mLayer.getMapObject(Integer.parseInt(fisrtPoint)).setDrawable(imagePoint3);
        }
        if (secondPoint != null) {
            SjAppContextN.mLayer.getMapObject(Integer.parseInt(secondPoint)).setDrawable(imagePoint3);
        }
        popviewx = null;
        ats_message = null;
        removeAllViews();
    }

    public void setSCalsatixMapListener(SCalsatixMapListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener the search panel closed, hides the panel and returns the search button to
     * its unselected look.
     */
    public void hideSearch() {
        if (null != sj_btn_fromto_close) {
            if (listener != null) {
                listener.sjShowSearchDialogStatus(false);
            }
            sj_ll_search.setVisibility(View.GONE);
            sj_main_search.setImageResource(R.mipmap.sj_btn_search_un);
            sj_main_search.setBackgroundResource(0);
        }

    }

    /**
     * Hides the legend panel and returns the info button to its unselected look.
     */
    public void hideInfo() {
        if (null != sj_rl_legend) {
            sj_rl_legend.setVisibility(View.GONE);
            sj_main_info.setImageResource(R.mipmap.sj_btn_info_unselected);
            sj_main_info.setBackgroundResource(0);
        }
    }

    /**
     * Synchronized, so concurrent callers get a single queue. It uses the application context, so
     * the shared queue does not hold this view's context.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }

    /**
     * Requests a client-credentials token. A non-blank token is saved to preferences.
     * sendStationInfo runs even when the token is blank. A network error is reported without
     * deleting any files.
     */
    private void sendAccessToken() {
        RequestQueue mQueue = getRequestQueue(context);

        StringRequest stringRequest = new StringRequest(
                SjAppContextN.oauthUrl() + "?grant_type=client_credentials&scope=select&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            accessToken = jsonObject.optString("access_token");
                            if (accessToken != null && !accessToken.trim().equals("")) {
                                preferenceUtil.setAccessToken(accessToken);
                            }
                            sendStationInfo(accessToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                exceptionHandle("网络错误", false);
            }
        });
        mQueue.add(stringRequest);
    }

    /**
     * Sends the locally stored map version. Each station is stored in the static map under its
     * statId text, and the first station of each line supplies that line's badge colors.
     */
    private void sendStationInfo(String accessToken) {
        RequestQueue mQueue = getRequestQueue(context);
        final String version = preferenceUtil.getVersion();
        StringRequest stringRequest = new StringRequest(
                SjAppContextN.apiUrl() + "/getMapStationInfo/v1?deviceTypes=" + "1" + "&version=" + version + "&access_token=" + accessToken,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            //mapinfo
                            JSONObject mapInfo = jsonObject.optJSONObject("mapInfo");
                            String newversion = mapInfo.optString("version");
                            //stationinfo
                            JSONArray stationInfoArray = jsonObject.optJSONArray("stationInfo");
                            if (stationInfoArray != null && stationInfoArray.length() > 0) {
                                for (int i = 0; i < stationInfoArray.length(); i++) {
                                    JSONObject objT = stationInfoArray.optJSONObject(i);
                                    StationPointF stationPointF = new StationPointF();
                                    stationPointF.stat_id = objT.optString("statId");
                                    stationPointF.lines = objT.optString("lineTransfer");
                                    stationPointF.name_cn = objT.optString("name");
                                    stationPointF.name_en = objT.optString("ename");
                                    stationPointF.line = objT.optString("line");
                                    // pointX and pointY must be integer text. Anything else
                                    // throws, and the outer catch reports the failure and clears
                                    // the stored map data.
                                    stationPointF.x = Integer.parseInt(objT.optString("pointX"));
                                    stationPointF.y = Integer.parseInt(objT.optString("pointY"));
                                    stationPointF.bgColor = objT.optString("color");
                                    stationPointF.fontColor = objT.optString("fontColor");
                                    SjAppContextN.mStationPointFMap.put(stationPointF.stat_id, stationPointF);
                                    if (!colors.containsKey(stationPointF.line)) {
                                        LineC lc = new LineC();
                                        lc.bgColor = objT.optString("color");
                                        lc.fontColor = objT.optString("fontColor");
                                        colors.put(stationPointF.line, lc);
                                    }
                                }
                            }
                            File file = new File(SjAppContextN.METRO2015_PATH);
                            // Local files are used only when the stored version is non-empty,
                            // equals the server's version and the map folder has files. In every
                            // other case the archive is downloaded, so a stored version of ""
                            // always triggers a download.
                            if (!version.equals("") && version.equals(newversion)) {
                                if (file.listFiles() != null && file.listFiles().length != 0) {
                                    initMapOK();
                                } else {
                                    String zipUrl = mapInfo.optString("zipUrl");
                                    download(zipUrl, SjAppContextN.METRO2015_PATH, newversion);
                                }
                            } else {
                                String zipUrl = mapInfo.optString("zipUrl");
                                download(zipUrl, SjAppContextN.METRO2015_PATH, newversion);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptionHandle("下载解压失败", true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                exceptionHandle("网络异常", false);
            }
        });
        mQueue.add(stringRequest);
    }

    /**
     * The target is treated as a directory, and any existing file is downloaded again. Only the
     * completed and error callbacks act.
     */
    private void download(String url, String title, final String version) {
        FileDownloader.getImpl().create(url)
                .setPath(title, true)
                .setForceReDownload(true)
                .setListener(new FileDownloadListener() {
                    @Override
                    public void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        try {
                            File zipfile = new File(task.getTargetFilePath());
                            // The archive is unpacked into the download directory. The new version
                            // is saved only after unpacking succeeds, then the map is built from
                            // the files.
                            SjZipHelper.upZipFile(zipfile, task.getPath());
                            preferenceUtil.setVersion(version);
                            initMapOK();
                        } catch (Exception e) {
                            exceptionHandle("文件资源解压失败", true);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        // A failed download clears the stored version, so the next start downloads
                        // the archive again.
                        exceptionHandle("文件资源下载失败", true);
                    }

                    @Override
                    public void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * Reports msg to the listener. With delFile it also removes the map folder and blanks the
     * stored version, which makes the check in sendStationInfo download the archive next time.
     */
    private void exceptionHandle(String msg, boolean delFile) {
        try {
            if (listener != null) {
                listener.sjError(msg);
            }
            if (delFile) {
                File ffpath = new File(SjAppContextN.METRO2015_PATH);
                if (ffpath.exists()) {
                    ffpath.delete();
                }
                preferenceUtil.setVersion("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on a response with status 0. The information array feeds the scrolling message
     * text, and the content array feeds setTosErrorList. A missing content array throws, and the
     * failure is only printed.
     */
    private void sendTosMsg(String accessToken) {
        RequestQueue mQueue = getRequestQueue(context);
        String version = preferenceUtil.getVersion();
        StringRequest stringRequest = new StringRequest(
                SjAppContextN.apiUrl() + "/getTosInfo/v1?deviceTypes=" + "1" + "&version=" + version + "&access_token=" + accessToken,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int status = jsonObject.optInt("status");
                            if (status == 0) {
                                List<TosScroll> mlist = new ArrayList<TosScroll>();
                                JSONArray informationArray = jsonObject.optJSONArray("information");
                                if (informationArray != null) {
                                    for (int i = 0; i < informationArray.length(); i++) {
                                        JSONObject obj = informationArray.optJSONObject(i);
                                        TosScroll tosScroll = new TosScroll();
                                        tosScroll.color = obj.optString("color");
                                        tosScroll.info = obj.optString("info");
                                        mlist.add(tosScroll);
                                    }
                                }
                                JSONArray contentArray = jsonObject.optJSONArray("content");
                                List<TosBean> sideinfo = new ArrayList<TosBean>();
                                for (int j = 0; j < contentArray.length(); j++) {
                                    TosBean tosBean = new TosBean();
                                    JSONObject o = contentArray.optJSONObject(j);
                                    tosBean.color = o.optString("color");
                                    tosBean.pw = o.optInt("pw");
                                    tosBean.sideid = o.optString("sideid");
                                    tosBean.px = o.optInt("px");
                                    tosBean.py = o.optInt("py");
                                    tosBean.ph = o.optInt("ph");
                                    tosBean.url = o.optString("url");
                                    sideinfo.add(tosBean);
                                }
                                setTosErrorList(sideinfo);
                                setScrollView(mlist, ats_message, null, context);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mQueue.add(stringRequest);
    }

    /**
     * Builds one colored entry per message. An entry with no color keeps the view's default, and
     * empty text is replaced by a fixed placeholder. Color.parseColor throws on malformed color
     * text. The WindowManager passed to init is null in the one call shown.
     */
    private static void setScrollView(List<TosScroll> mlist, ScrollTextView ats_message, WindowManager wm, Context cx) {
        if (ats_message == null) {
            return;
        }
        List<ScrollTextView.StringColor> arr = new ArrayList<ScrollTextView.StringColor>();
        for (int i = 0; i < mlist.size(); i++) {
            ScrollTextView.StringColor p = new ScrollTextView.StringColor();
            TosScroll tosScroll = mlist.get(i);
            String color = tosScroll.color;
            String info = tosScroll.info;
            if (color != null) {
                p.setColor(Color.parseColor(color));
            }
            if (info.equals("")) {
                info = "无";
            }
            p.setContent(info);
            arr.add(p);
        }
        ats_message.setContent(arr);
        ats_message.init(wm);
        ats_message.startScroll();
    }

    private CircleTextView addTextToStationLineLayout(int lineid, String bgcolor, String textcolor) {
        CircleTextView cbTextView = new CircleTextView(context);
        cbTextView.setBackColor(Color.parseColor(bgcolor));
        cbTextView.setMyTextColor(Color.parseColor("#FFFFFF"));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SJCommonUtil.dip2px(getResources(), 25.0F), SJCommonUtil.dip2px(getResources(), 25.0F));
        lp.rightMargin = 2;
        cbTextView.setLayoutParams(lp);
        if (lineid == 41) {
            cbTextView.setText("浦");
        } else {
            cbTextView.setText(lineid + "");
        }
        return cbTextView;
    }

    public void sjSetTosViewHidden(boolean needHidden) {
        if (needHidden) {
            ats_message.setVisibility(GONE);
        } else {
            ats_message.setVisibility(VISIBLE);
        }
    }

    /**
     * Sets the end endpoint for the search panel and shows its name. sj_btn_search then uses it.
     */
    public void sjSetSearchEnSt(String stid, String stName) {
        sjSetSearchEnSt(stid, stName, false);
    }

    private void sjSetSearchEnSt(String stid, String stName, boolean isMapPoint) {
        if (endStationSearch == null)
            endStationSearch = new SearchStation();
        endStationSearch.stid = stid;
        endStationSearch.stName = stName;
        if (sj_tv_endId != null) {
            sj_tv_endId.setText(stName);
        }
    }

    /**
     * Sets the start endpoint for the search panel and shows its name.
     */
    public void sjSetSearchStartSt(String stid, String stName) {
        sjSetSearchStartSt(stid, stName, true);
    }

    private void sjSetSearchStartSt(String stid, String stName, boolean isMapPoint) {
        if (startStationSearch == null)
            startStationSearch = new SearchStation();
        startStationSearch.stid = stid;
        startStationSearch.stName = stName;
        if (sj_tv_startId != null) {
            sj_tv_startId.setText(stName);
        }

    }

    /**
     * Does nothing when no station is selected or no name is given. Otherwise it switches the
     * popup's favorite icon and text and refreshes the shown popup.
     */
    public void updateStCollectStatus(String stName, boolean hasCollected) {
        if (selected_statid == null || stName == null)
            return;
        if (hasCollected) {
            iv_favadd.setImageResource(R.mipmap.sj_ic_fav_remove);
            tv_favadd.setText("已收藏");
            popviewx.postInvalidate();
            pop.update();
        } else {
            iv_favadd.setImageResource(R.mipmap.sj_ic_fav_add);
            tv_favadd.setText("加入收藏");
            popviewx.postInvalidate();
            pop.update();
        }
    }

    /**
     * sideid holds two four-character station ids, one after the other. When both halves match,
     * such as "01230123", a yellow ("2") or red ("3") station icon is placed 20 units above that
     * station. Otherwise an image of pw×ph is fetched from url and placed with its top-left at
     * px,py. Object ids come from Integer.valueOf(sideid), so 8 digits fit in an int.
     */
    private void setTosErrorList(List<TosBean> sideinfo) {
        RequestQueue mQueue = getRequestQueue(context);
        if (sideinfo != null) {
            for (int i = 0; i < sideinfo.size(); i++) {
                final TosBean tosError = sideinfo.get(i);
                String statid = tosError.sideid.substring(0, 4);
                String statid2 = tosError.sideid.substring(4, 8);
                if (statid.equals(statid2)) {
                    BitmapDrawable bitmap = null;
                    try {
                        if (tosError.color.equals("2")) {
                            bitmap = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.tos_sta_y);
                        } else if (tosError.color.equals("3")) {
                            bitmap = (BitmapDrawable) context.getResources().getDrawable(R.mipmap.tos_sta_r);
                        }
                        StationPointF sa = SjAppContextN.mStationPointFMap.get(statid);
                        MapObject mapObject = new MapObject(Integer.valueOf(tosError.sideid), bitmap, new Point(sa.x, sa.y - 20),
                                PivotFactory.createPivotPoint(bitmap, PivotFactory.PivotPosition.PIVOT_CENTER), true, true);
                        SjAppContextN.layertosError.addMapObject(mapObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                        exceptionHandle("初始Tos失败", true);
                    }
                } else {
                    // Volley delivers this response later, so the object is added to layertosError
                    // whenever the download finishes. Failed downloads are ignored.
                    ImageRequest imageRequest = new ImageRequest(tosError.url, new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            if (tosError != null) {
                                try {
                                    BitmapDrawable bitmap = new BitmapDrawable(context.getResources(), response);
                                    int px = tosError.px;
                                    int py = tosError.py;
                                    MapObject mapObject = new MapObject(Integer.valueOf(tosError.sideid), bitmap, new Point(px, py), PivotFactory.createPivotPoint(bitmap, PivotFactory.PivotPosition.PIVOT_TOP_LEFT), true, true);
                                    SjAppContextN.layertosError.addMapObject(mapObject);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    exceptionHandle("Tos Error图片加载失败", false);
                                }
                            }
                        }
                    }, tosError.pw, tosError.ph, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
                    mQueue.add(imageRequest);
                }
            }
        }
    }

    /**
     * Closes the station popup if it is open; the current selection is kept.
     */
    public void hideStationInfo() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    public class LineC {//线路标识的背景色和文字颜色
        /**
         * Both values are passed to Color.parseColor when badges are built, so they must be text
         * it accepts.
         */
        public String bgColor;
        public String fontColor;

        private LineC() {
        }
    }
}
