// Stand-in for the China Merchants Bank pay SDK (cmbapi), not served by Maven Central: a pay request.
package cmbapi;

public class CMBRequest {
    public String requestData;
    public String CMBJumpAppUrl;
    public String CMBH5Url;
    public String method;
    public boolean isShowNavigationBar;
}
