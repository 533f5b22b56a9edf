// Stand-in for the China Merchants Bank pay SDK (cmbapi), not served by Maven Central: told the answer.
package cmbapi;

public interface CMBEventHandler {
    void onResp(CMBResponse resp);
}
