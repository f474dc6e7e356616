/*
 * Work that runs off the main thread, with release called afterwards.
 */
package com.calvalix.pdfdesign.task;

public interface CancellableTaskDefinition<Params, Result> {
    public Result runTask(Params... params);

    public void release();
}
