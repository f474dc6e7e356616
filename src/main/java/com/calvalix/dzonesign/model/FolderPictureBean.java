/*
 * Pairs a picture path with a boolean choice flag, which reads false until setChoice(true) is
 * called.
 */
package com.calvalix.dzonesign.model;

public class FolderPictureBean {

    public String picturePath;
    public boolean choice;

    public String getPicturePath() {
        return picturePath;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
