package app.barcode;

import com.calvalix.dzonesign.widget.qrview.BarcodeCallback;

import java.util.List;

/**
 * Static-only holder with no instance state.
 */
public final class BarcodeDispatch {
   public static void deliverBarcodes(BarcodeCallback callback, List list) {
   }
}
