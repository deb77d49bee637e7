// Stand-in for the DCloud uni-app SDK (not served): one camera call of a page.
package io.dcloud.js.camera;

import io.dcloud.common.DHInterface.IWebview;

/**
 * What a capture answers to: the feature's context, the calling page and its callback, and the
 * capture that started it.
 */
class CameraActionHandler {
    final CameraCapture.FeatureContext featureContext;
    final IWebview webView;
    final String callbackId;
    final CameraCapture owner;

    CameraActionHandler(CameraCapture.FeatureContext featureContext, IWebview webView, String callbackId,
                        CameraCapture owner) {
        this.featureContext = featureContext;
        this.webView = webView;
        this.callbackId = callbackId;
        this.owner = owner;
    }
}
