// Stand-in for the AMap (Gaode) search SDK (com.amap.api.services), not served by Maven Central:
// route planning. A transit (bus) query is planned by the backend stand-in on this machine
// (operation amap.route.transit, at RpcService's base URL) over its own network of lines and
// stations, on a worker thread; the answer comes on the main thread. Walk and ride queries are
// answered the same way (operations amap.route.walk and amap.route.ride: the straight line between
// the points). Drive queries answer with a network error code and an empty result.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.alipay.mobile.framework.service.common.RpcService;
import com.google.gson.JsonObject;

import java.util.List;

public class RouteSearch {
    public static final int BUS_DEFAULT = 0;
    public static final int BusDefault = 0;
    public static final int BUS_SAVE_MONEY = 1;
    public static final int BUS_LEASE_CHANGE = 2;
    public static final int BUS_LEASE_WALK = 3;
    public static final int WALK_DEFAULT = 0;
    public static final int RIDING_DEFAULT = 0;
    public static final int DRIVING_SINGLE_DEFAULT = 0;
    public static final int DrivingDefault = 0;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public String getCity() {
            return city;
        }

        public int getNightFlag() {
            return nightFlag;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        /**
         * Unlike the SDK's query, which keeps passedByPoints, avoidPolygons and avoidRoad for its
         * driving search, this stub drops all three.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        /**
         * Unlike the SDK's query, which keeps the mode, this stub ignores it.
         */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    public static class RideRouteQuery {
        private final FromAndTo fromAndTo;

        public RideRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }

        /**
         * Unlike the SDK's query, which keeps the mode, this stub ignores it.
         */
        public RideRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }
    }

    private static final String TRANSIT = "amap.route.transit";
    private static final int NO_NETWORK = AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateBusRouteAsyn(final BusRouteQuery query) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BusRouteResult found;
                int code;
                try {
                    JsonObject request = new JsonObject();
                    // The request carries only the two points, the city and the mode; the query's
                    // nightFlag is never sent, whereas the SDK's bus search takes it into account.
                    request.addProperty("from", position(query.getFromAndTo().getFrom()));
                    request.addProperty("to", position(query.getFromAndTo().getTo()));
                    request.addProperty("city", query.getCity());
                    request.addProperty("mode", query.getMode());
                    found = (BusRouteResult) RpcService.call(TRANSIT, request.toString(), BusRouteResult.class);
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (RuntimeException e) {
                    found = new BusRouteResult();
                    code = NO_NETWORK;
                }
                final BusRouteResult result = found;
                final int errorCode = code;
                result.setBusQuery(query);
                result.setStartPos(query.getFromAndTo().getFrom());
                result.setTargetPos(query.getFromAndTo().getTo());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onBusRouteSearched(result, errorCode);
                        }
                    }
                });
            }
        }, "amap-route").start();
    }

    private static String position(LatLonPoint point) {
        return point.getLongitude() + "," + point.getLatitude();
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    DriveRouteResult result = new DriveRouteResult();
                    result.setStartPos(query.getFromAndTo().getFrom());
                    result.setTargetPos(query.getFromAndTo().getTo());
                    listener.onDriveRouteSearched(result, NO_NETWORK);
                }
            }
        });
    }

    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        final FromAndTo points = query.getFromAndTo();
        answer(WALK, points, WalkRouteResult.class, new Answer<WalkRouteResult>() {
            @Override
            public void deliver(WalkRouteResult result, int errorCode) {
                result.setStartPos(points.getFrom());
                result.setTargetPos(points.getTo());
                listener.onWalkRouteSearched(result, errorCode);
            }
        });
    }

    public void calculateRideRouteAsyn(final RideRouteQuery query) {
        final FromAndTo points = query.getFromAndTo();
        answer(RIDE, points, RideRouteResult.class, new Answer<RideRouteResult>() {
            @Override
            public void deliver(RideRouteResult result, int errorCode) {
                result.setStartPos(points.getFrom());
                result.setTargetPos(points.getTo());
                listener.onRideRouteSearched(result, errorCode);
            }
        });
    }

    private static final String WALK = "amap.route.walk";
    private static final String RIDE = "amap.route.ride";

    private interface Answer<R> {
        void deliver(R result, int errorCode);
    }

    /** Asks the backend for a route between the points on a worker thread; delivers on the main thread. */
    private <R> void answer(final String operation, final FromAndTo points, final Class<R> type, final Answer<R> answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                R found;
                int code;
                JsonObject request = new JsonObject();
                request.addProperty("from", position(points.getFrom()));
                request.addProperty("to", position(points.getTo()));
                try {
                    found = type.cast(RpcService.call(operation, request.toString(), type));
                    code = AMapException.CODE_AMAP_SUCCESS;
                } catch (RuntimeException e) {
                    try {
                        found = type.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException never) {
                        throw new IllegalStateException(never);
                    }
                    code = NO_NETWORK;
                }
                final R result = found;
                final int errorCode = code;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            answer.deliver(result, errorCode);
                        }
                    }
                });
            }
        }, "amap-route").start();
    }
}
