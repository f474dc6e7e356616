/*
 * Checks the QR card and the scanner. One test reaches MyCodeActivity through the contacts
 * screens, decodes the card's bitmap with ZXing, and expects the text "dzonesign,<user id>,0" and
 * a masked phone. The other gives Robolectric a camera and the camera permission, then waits for
 * the scan view to open it. It then feeds handleScanResult three inputs: a two-field text that is
 * ignored, a three-field card that leads to ScanResultActivity and adds the contact, and a web
 * link that opens a browser intent. A final server query confirms that only one contact was saved.
 */
package com.calvalix.dzonesign.view;

import static com.calvalix.dzonesign.StandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

/** J22 and J23: my QR card, and scanning someone's card to add them as a contact. */
@RunWith(RobolectricTestRunner.class)
public class ContactCodeTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    private static final String PASS = "Abc12345";

    /**
     * Gets a token through the API and returns the user's id from the info reply; the card text
     * and the scans embed this id.
     */
    private static String userId(String account) throws Exception {
        return StandIn.call("eseal-usermanage/user/query/Info", StandIn.token(account, PASS), new JSONObject()).getJSONObject("data").getString("id");
    }

    @Test
    public void myCodeShowsTheCardThatDecodesToMyIdAndType() throws Exception {
        String me = "13918000601";
        StandIn.registerPerson(me, PASS);
        String id = userId(me);
        MainPageActivity main = StandIn.signIn(me, PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineContact));
        MyContactActivity contacts = (MyContactActivity) StandIn.next();
        tap(contacts.ivBackHome);
        ContactTypeActivity type = (ContactTypeActivity) StandIn.next();
        tap(type.findViewById(R.id.btMyCode));
        MyCodeActivity code = (MyCodeActivity) StandIn.next();

        // Only the phone's first three and last four digits are shown: "13918000601" becomes
        // "139****0601".
        assertTrue(StandIn.texts(code).contains("139****0601"));
        Bitmap card = ((BitmapDrawable) code.ivMyCode.getDrawable()).getBitmap();
        // getPixels fills one int per pixel, row by row, width × height in all, and
        // RGBLuminanceSource turns these into grey levels for the binariser.
        int[] pixels = new int[card.getWidth() * card.getHeight()];
        card.getPixels(pixels, 0, card.getWidth(), 0, 0, card.getWidth(), card.getHeight());
        // PURE_BARCODE tells the reader the image holds nothing but the code, so it does not
        // search for the code inside a larger picture.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(card.getWidth(), card.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals("dzonesign," + id + ",0", text);
    }

    @Test
    public void scanOpensTheCameraThenAddsTheScannedUserOrOpensALink() throws Exception {
        String me = "13918000701", friend = "13918000702";
        StandIn.registerPerson(me, PASS);
        StandIn.registerPerson(friend, PASS);
        StandIn.verifyPerson(friend, PASS, "林小友", "11010519491231002X");
        String friendId = userId(friend);
        // Camera id 0 is registered and CAMERA is granted before the scan screen starts, so the
        // scanner has a device and permission when it opens the camera.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainPageActivity main = StandIn.signIn(me, PASS);
        tap(main.findViewById(R.id.ivOrCode));
        ScanCodeActivity scan = (ScanCodeActivity) StandIn.next();
        StandIn.await(() -> {
            CameraInstance camera = scan.dbvScanView.getBarcodeView().getCameraInstance();
            return camera != null && camera.isOpen() && ShadowCamera.getLastOpenedCameraId() == 0;
        });

        // A text with only two fields is not taken as a card, and the scan screen stays open.
        scan.handleScanResult("dzonesign," + friendId);
        assertFalse(scan.isFinishing());
        scan.handleScanResult("dzonesign," + friendId + ",0");
        ScanResultActivity result = (ScanResultActivity) StandIn.next();
        StandIn.await(() -> StandIn.texts(result).containsAll(Arrays.asList(friend, "林小友")));
        // The badge is the scanned user's: verified, though I am not.
        assertEquals(R.mipmap.icon_user_status_yes, shadowOf(result.ivUserStatus.getDrawable()).getCreatedFromResId());
        result.etRemarkInput.setText("扫码认识");
        tap(result.btConfirmAdd);
        // The contact is saved by the time the screen finishes, which the success toast confirms.
        StandIn.await(() -> result.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.activity_new_contact_success), ShadowToast.getTextOfLatestToast());

        tap(main.findViewById(R.id.ivOrCode));
        ScanCodeActivity again = (ScanCodeActivity) StandIn.next();
        // Text that is not a card opens an ACTION_VIEW intent for that text and closes the
        // scanner.
        again.handleScanResult("https://example.com/card");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/card", browser.getDataString());
        assertTrue(again.isFinishing());

        // Exactly one contact exists, so the two-field scan and the link added nothing. Its remark
        // name is the friend's verified name, because no name was typed.
        JSONArray saved = StandIn.call("eseal-usermanage/contacts/query/list", StandIn.token(me, PASS), new JSONObject()).getJSONArray("data");
        assertEquals(1, saved.size());
        assertEquals(friend, saved.getJSONObject(0).getString("userAccount"));
        assertEquals("林小友", saved.getJSONObject(0).getString("remarkName"));
        assertEquals("扫码认识", saved.getJSONObject(0).getString("remark"));
    }
}
