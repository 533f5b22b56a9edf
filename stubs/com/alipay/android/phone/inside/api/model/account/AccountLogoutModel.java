// Stands in for Alipay inside's com.alipay.android.phone.inside.api.model.account.AccountLogoutModel: sign out.
package com.alipay.android.phone.inside.api.model.account;

import com.alipay.android.phone.inside.api.model.BaseModel;

public class AccountLogoutModel extends BaseModel {
}
