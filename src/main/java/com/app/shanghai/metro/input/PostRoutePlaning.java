/*
 * Holds a route-planning request with the same five fields as RoutePlaningReq. It has no result
 * field and no Parcelable support, so it is a plain holder.
 */
package com.app.shanghai.metro.input;

/**
 * Request of travel.route.routePlaning.post.
 */
public class PostRoutePlaning {

    public String originName;
    public String origin;
    public String destinationName;
    public String destination;
    public String tripTime;

    public PostRoutePlaning() {
    }

    public PostRoutePlaning(String originName, String origin, String destinationName, String destination, String tripTime) {
        this.originName = originName;
        this.origin = origin;
        this.destinationName = destinationName;
        this.destination = destination;
        this.tripTime = tripTime;
    }
}
