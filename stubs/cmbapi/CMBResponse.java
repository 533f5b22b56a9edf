// Stand-in for the China Merchants Bank pay SDK (cmbapi), not served by Maven Central: a pay answer.
package cmbapi;

public class CMBResponse {
    public int respCode;
    public String respMsg;

    public CMBResponse(int respCode, String respMsg) {
        this.respCode = respCode;
        this.respMsg = respMsg;
    }
}
