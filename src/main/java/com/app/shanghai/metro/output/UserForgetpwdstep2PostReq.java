/*
 * Empty serializable request type with no fields of its own to carry.
 */
package com.app.shanghai.metro.output;

import java.io.Serializable;

public class UserForgetpwdstep2PostReq implements Serializable {
}
