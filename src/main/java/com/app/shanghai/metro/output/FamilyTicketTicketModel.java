/*
 * Family ticket response: a count and a limit as strings, and a list of FamilyAccountModel
 * accounts.
 */
package com.app.shanghai.metro.output;

import com.app.shanghai.metro.base.ResponseData;

import java.io.Serializable;
import java.util.List;

public class FamilyTicketTicketModel extends ResponseData implements Serializable {
    public String familyTicketCount;
    public List<FamilyAccountModel> familyTicketList;
    public String limit;
}
