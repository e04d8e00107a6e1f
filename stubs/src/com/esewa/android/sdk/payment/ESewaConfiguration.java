// Billing stand-in for the eSewa payment SDK's configuration (not served from Maven Central): it holds the values only and pays nothing.
package com.esewa.android.sdk.payment;

public class ESewaConfiguration {
    private String clientId;
    private String secretKey;
    private String environment;

    public ESewaConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ESewaConfiguration secretKey(String secretKey) {
        this.secretKey = secretKey;
        return this;
    }

    public ESewaConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }
}
