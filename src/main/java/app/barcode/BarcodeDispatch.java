/*
 * Groups one static method that takes a BarcodeCallback and a raw List.
 */
package app.barcode;

import com.journeyapps.barcodescanner.BarcodeCallback;

import java.util.List;

public final class BarcodeDispatch {
   public static void deliverBarcodes(BarcodeCallback callback, List list) {
   }
}
