package io.dcloud.feature.uniapp.ui.action;

/** Stand-in for DCloud's uni-app SDK (not served by any registry here): only the members that the app uses. The data of a component node (its name, as the page declared it). */
public class AbsComponentData {

    private final String name;

    public AbsComponentData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
