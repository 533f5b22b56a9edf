// Stands in for Alipay account SDK's com.alipay.user.mobile.register.model.State: a registration step's token
// and account.
package com.alipay.user.mobile.register.model;

public class State {
    public String token;
    private final Account account;

    public State(String token, Account account) {
        this.token = token;
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }

    public static class Account {
        private final String countryCode;
        private final String phone;

        public Account(String countryCode, String phone) {
            this.countryCode = countryCode;
            this.phone = phone;
        }

        /** The account as sign-in name: the phone, prefixed with the country code outside China. */
        public String asAccount() {
            if (countryCode == null || countryCode.isEmpty() || "86".equals(countryCode)) {
                return phone;
            }
            return countryCode + "-" + phone;
        }
    }
}
