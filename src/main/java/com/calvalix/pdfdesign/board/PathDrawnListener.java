package com.calvalix.pdfdesign.board;

/**
 * FreeDrawView tells this when a path starts and when it is finished.
 */
public interface PathDrawnListener {
    void onPathStart();

    void onPathDrawn();
}
