/*
 * Stand-in for the ad SDK's request: no ad server exists here, so a request carries nothing.
 */
package com.google.ads;

public class AdRequest {
    /**
     * Has no values here, while the SDK's ErrorCode includes NO_FILL and NETWORK_ERROR.
     */
    public enum ErrorCode {
    }
}
