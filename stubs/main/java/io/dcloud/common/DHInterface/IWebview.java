// Stand-in for the DCloud uni-app SDK (not served): the page a feature answers.
package io.dcloud.common.DHInterface;

import android.content.Context;

/**
 * The web page that called a feature. The host runs the scripts handed to evalJS in the page.
 */
public interface IWebview {
    Context getContext();

    void evalJS(String script);
}
