// Stand-in for the Baidu ad SDK's RequestParameters (request settings handed on to that network; kept, not used).
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    private int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder downloadAppConfirmPolicy(int policy) {
            parameters.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
