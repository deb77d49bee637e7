package com.js.lib_common.util;

/**
 * Fits the pictures of an HTML page to the width of the WebView.
 */
public class HtmlFormat {

    public static String getNewContent(String html) {
        return html.replaceAll("(?i)<img\\b", "<img style=\"max-width:100%;height:auto\"");
    }
}
