/*
 * Stands in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt: a marker interface
 * telling the library not to rescale an activity. The library is not in the build, so nothing
 * reads the mark.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
