package com.huawei.hms.ads;

/**
 * Stand-in for the Huawei ads SDK's request parameters: carries nothing, only built and passed on.
 */
public class AdParam {
    private AdParam() {
    }

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
