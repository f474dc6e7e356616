/*
 * Represents one folder with its name, a default picture path, a selection flag and a list of
 * FolderPictureBean entries.
 */
package com.calvalix.dzonesign.model;

import java.util.ArrayList;

public class FolderBean {
    public String folder;
    /**
     * The field is isChoice, the getter is isChoice() and the setter is setIsChoice, so code must
     * call those exact names.
     */
    public boolean isChoice;
    public String defaultPicture;

    public String getDefaultPicture() {
        return defaultPicture;
    }

    /**
     * Null until setListPicture is called.
     */
    public ArrayList<FolderPictureBean> listPicture;

    public String getFolder() {
        return folder;
    }

    public ArrayList<FolderPictureBean> getListPicture() {
        return listPicture;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setDefaultPicture(String defaultPicture) {
        this.defaultPicture = defaultPicture;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setIsChoice(boolean choice) {
        this.isChoice = choice;
    }

    public void setListPicture(ArrayList<FolderPictureBean> listPicture) {
        this.listPicture = listPicture;
    }
}
