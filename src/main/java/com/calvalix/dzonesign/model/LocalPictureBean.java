/*
 * Models a recursive picture entry: a folder name, a picture path, a selection flag, and a list of
 * child LocalPictureBean entries of the same type.
 */
package com.calvalix.dzonesign.model;

import java.util.ArrayList;

public class LocalPictureBean {

    public String folderName;
    public String picturePath;
    public boolean isChoice;
    /**
     * Self-referencing, so entries can nest to any depth. The list is null until set.
     */
    public ArrayList<LocalPictureBean> listPicture;

    public String getFolderName() {
        return folderName;
    }

    public ArrayList<LocalPictureBean> getListPicture() {
        return listPicture;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setListPicture(ArrayList<LocalPictureBean> listPicture) {
        this.listPicture = listPicture;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }
}
