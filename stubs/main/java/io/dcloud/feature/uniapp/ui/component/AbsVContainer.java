package io.dcloud.feature.uniapp.ui.component;

import android.view.ViewGroup;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. A component that holds a host view. */
public abstract class AbsVContainer<T extends ViewGroup> {
}
