package com.gardevex.biodatamaker.Event;

/**
 * Reports the result of an ad request to the screen that made it.
 */
public interface AdEventListener {

    void onAdLoaded(Object mObject);

    void onLoadError(String strErrorCode);

    void onAdClosed();
}
