/*
 * Stand-in for the ad SDK's Ad type: no ad server exists here.
 */
package com.google.ads;

public interface Ad {
}
