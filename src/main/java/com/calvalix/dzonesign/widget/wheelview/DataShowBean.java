/*
 * Carries a single display string with a getter and setter.
 */
package com.calvalix.dzonesign.widget.wheelview;

public class DataShowBean {
    public String showText;

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
