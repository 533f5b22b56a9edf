// Stand-in for the NetEase mobile security SDK's JNI info class (com.netease.mobsecurity), not served
// by Maven Central: SecurityStore only locks on it.
package com.netease.mobsecurity.interfacejni;

public class SecruityInfo {
}
