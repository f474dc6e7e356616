/*
 * Empty interface that has no methods to implement.
 */
package com.calvalix.pdfdesign.image.utils;

public interface IDisposable {
}
