/*
 * Empty serializable request type with no fields; it carries no data itself.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class UserLoginPostReq implements Serializable {
}
