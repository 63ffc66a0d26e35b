/*
 * Sends analytics events through the Sensors Data SDK. Every public method builds its event name
 * and property pairs and passes them to report. Report turns the alternating key and value strings
 * into a JSON object before tracking.
 */
package com.tools.base.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点上报
 */
public class EventTracker {

    private static void report(String event, String... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            // Reads the arguments as key, value pairs. With an odd count, the last key is dropped.
            // For example, ("a", "1", "b") becomes {"a":"1"}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is tracked even if building the properties failed, with whatever pairs were
        // added before the error.
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /**
     * Produces the same properties as the two-argument trackEvent.
     */
    public static void track(String event, String value) {
        report(event, "value", value);
    }

    /**
     * Sends the event with an empty property object.
     */
    public static void trackEvent(String event) {
        report(event);
    }

    public static void trackEvent(String event, String value) {
        report(event, "value", value);
    }

    public static void trackClick(String pageSource, String element, String pageId) {
        report("click", "page_source", pageSource, "element", element, "page_id", pageId);
    }

    public static void trackShow(String pageSource, String pageId) {
        report("show", "page_source", pageSource, "page_id", pageId);
    }

    public static void trackPageShow(String page) {
        report("page_show", "page", page);
    }

    public static void trackPageClick(String page, String element) {
        report("page_click", "page", page, "element", element);
    }
}
