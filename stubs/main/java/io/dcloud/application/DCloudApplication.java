package io.dcloud.application;

import android.app.Application;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. The real class boots the uni-app runtime; here the host's part lives in io.dcloud.PandoraEntry. */
public class DCloudApplication extends Application {
}
