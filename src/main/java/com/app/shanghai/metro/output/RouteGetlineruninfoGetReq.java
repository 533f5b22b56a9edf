package com.app.shanghai.metro.output;

import java.io.Serializable;

public class RouteGetlineruninfoGetReq implements Serializable {
}
