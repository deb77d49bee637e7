package io.dcloud;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. The uni-app runtime's entry screen: the host's part (see below). */
public class PandoraEntry extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
