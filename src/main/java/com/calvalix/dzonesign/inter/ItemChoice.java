/*
 * Declares a single callback that receives a chosen object, its int position and an untyped view.
 */
package com.calvalix.dzonesign.inter;

public interface ItemChoice {
    public void onItemChosen(Object o,int position,Object view);
}
