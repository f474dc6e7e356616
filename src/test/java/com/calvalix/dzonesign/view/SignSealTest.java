/*
 * Robolectric tests that drive the app's My seal page, its signature drawing page and the sign and
 * seal picker dialogs against the server from StandIn, checking both the screens and the server's
 * own records. The static helpers build the starting state before any page opens. They register
 * and verify a company, upload signatures through the same two server calls the sign page uses,
 * and sign in and open a drawer entry. After a page acts, the tests read the result back with
 * call(), which reuses the session token the app holds, so the app stays signed in while the test
 * checks the server.
 */
package com.calvalix.dzonesign.view;

import static com.calvalix.dzonesign.StandIn.row;
import static com.calvalix.dzonesign.StandIn.stroke;
import static com.calvalix.dzonesign.StandIn.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.model.SealSignBean;
import com.calvalix.dzonesign.model.UserSignBean;
import com.calvalix.dzonesign.page.DocumentSealDialog;
import com.calvalix.dzonesign.page.DocumentSignDialog;
import com.calvalix.dzonesign.page.LargePictureDialog;
import com.calvalix.dzonesign.page.SaveSignDialog;
import com.calvalix.dzonesign.page.SignNameDialog;
import com.calvalix.dzonesign.request.ProgressRequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import standin.server.StandInServer;

/** Signatures and seals: drawing a signature, managing signatures and seals, picking one to sign with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignSealTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    /**
     * Every account in these tests is registered with this password, and openFromDrawer signs in
     * with it, so an account made with any other password could not be opened from the drawer.
     */
    private static final String PASS = "Passw0rd!";

    /** Registers a company by e-mail code, has the back office verify it (one seal each time), returns the seal ids. */
    static String[] verifiedCompany(String email, String name, String creditCode, String phone, int seals) throws Exception {
        StandInServer server = StandIn.server();
        StandIn.registerCompany(email, PASS);
        String[] ids = new String[seals];
        // Each makeCompanyVerified call adds one seal and returns its id, so seals = 2 gives a
        // two-element array and seals = 0 gives an empty array for a company that is registered
        // but never verified.
        for (int i = 0; i < seals; i++) ids[i] = server.makeCompanyVerified(email, name, creditCode, phone);
        return ids;
    }

    /** Uploads a picture and makes it a signature of the signed-in user, as the sign page does. */
    static void uploadSignature(String token, String name) throws Exception {
        // The file part is the 40 x 20 red PNG from png(); the picker test later checks for that
        // width of 40 in the decoded picture.
        okhttp3.RequestBody file = okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png());
        // A multipart form with a "business" field and the file part, sent with the session in the
        // "token" header.
        okhttp3.Request request = new okhttp3.Request.Builder().url(StandIn.server().baseUrl() + "eseal-file/file/upLoad").header("token", token)
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("business", "private")
                        .addFormDataPart("file", "sign.png", file).build()).build();
        // The upload answer's data.id is what ties the stored file to the signature record built
        // below; an answer without a data object fails here with an exception rather than creating
        // a signature.
        String id = JSON.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data").getString("id");
        JSONObject sign = new JSONObject();
        sign.put("name", name);
        sign.put("size", "50*25");
        sign.put("signatureSaveID", id);
        sign.put("signatureType", "sign");
        // Only this second call creates the signature the lists show; the upload alone adds
        // nothing to signatures().
        StandIn.call("eseal-contract-signature/contract-signature/upload", token, sign);
    }

    private static byte[] png() {
        // A fixed 40 x 20 bitmap filled with one colour gives every upload the same known size.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Presses the confirm button of the app's two-button alert. */
    static void confirmAlert() {
        // Takes whichever dialog opened last, so it must be called right after the tap that opens
        // the alert.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btConfirmChoice));
    }

    /** One call to the server with the app's own session (signing in again would end it). */
    private static JSONObject call(String path, Object body) throws Exception {
        return StandIn.call(path, BaseApplication.getInstance().token, body);
    }

    private static JSONArray signatures() throws Exception {
        // Posts an empty body and returns the data array; the tests read its order as the same
        // order as the rows on the page.
        return call("eseal-contract-signature/contract-signature/usersignature", new JSONObject()).getJSONArray("data");
    }

    /** J34: draw, clear, draw again with the other pen, name it; it is uploaded and listed in My seals. */
    @Test
    public void drawnSignatureIsUploadedAndListed() throws Exception {
        // Grants storage read and write to the application before the flow starts, so a permission
        // check on the drawing page passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StandIn.server();
        StandIn.registerPerson("13900010001", PASS);
        StandIn.verifyPerson("13900010001", PASS, "Li Lei", "110101199003070011");
        // llMineSign is the drawer entry that opens MySealActivity.
        MySealActivity mySeal = (MySealActivity) openFromDrawer("13900010001", R.id.llMineSign);
        tap(mySeal.findViewById(R.id.tvAddNew));
        SignNameActivity signName = (SignNameActivity) StandIn.next();

        // The big pen selects the brush board dpvSignView, and the colour tap applies to it before
        // drawing.
        tap(signName.findViewById(R.id.ivBigPan));
        tap(signName.findViewById(R.id.ivColorRed));
        View brush = signName.findViewById(R.id.dpvSignView);
        // A view that was never laid out has no size, so the stroke would land on nothing; 200 x
        // 200 gives it room.
        brush.layout(0, 0, 200, 200);
        stroke(brush);
        // The hint tvSignView hides once ink is on the board and shows again after the clear
        // below.
        assertEquals(View.GONE, signName.findViewById(R.id.tvSignView).getVisibility());
        tap(signName.findViewById(R.id.ivClearPaint));
        assertEquals(View.VISIBLE, signName.findViewById(R.id.tvSignView).getVisibility());
        // The small pen switches to the other board, fdvSignView, which gets its own layout and
        // stroke.
        tap(signName.findViewById(R.id.ivSmallPan));
        tap(signName.findViewById(R.id.ivColorYellow));
        View thin = signName.findViewById(R.id.fdvSignView);
        thin.layout(0, 0, 200, 200);
        stroke(thin);

        tap(signName.findViewById(R.id.btConfirmBit));
        SaveSignDialog dialog = (SaveSignDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty name keeps the dialog open and only shows the name-required
        // toast.
        tap(dialog.findViewById(R.id.btConfirmChoice));
        assertEquals(signName.getString(R.string.dialog_save_sign_name), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etNameInput)).setText("Yellow Li");
        tap(dialog.findViewById(R.id.btConfirmChoice));
        // The page finishes only after its save flow ends, so the server checks below come after
        // this wait.
        StandIn.await(signName::isFinishing);

        JSONArray signs = signatures();
        assertEquals(1, signs.size());
        assertEquals("Yellow Li", signs.getJSONObject(0).getString("name"));
        // Robolectric does not deliver activity results by itself, so the sign page's result code
        // and intent are handed back to My seal, which then reloads and shows the new name.
        shadowOf(mySeal).receiveResult(shadowOf(mySeal).getNextStartedActivityForResult().intent, shadowOf(signName).getResultCode(), shadowOf(signName).getResultIntent());
        StandIn.await(() -> StandIn.texts(mySeal).contains("Yellow Li"));
    }

    /** J34's upload: a body the client sends again (a retry or redirect) is written whole each time. */
    @Test
    public void uploadBodyIsWrittenWholeEachTimeItIsSent() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(MediaType.parse("image/png"), "picture"));
        // The first write's output is thrown away as an earlier attempt; the assertion then needs
        // the second write to carry all seven bytes of "picture" again.
        body.writeTo(new Buffer());
        Buffer again = new Buffer();
        body.writeTo(again);
        assertEquals("picture", again.readUtf8());
    }

    /** J35: signatures listed with pictures, previewed large, renamed, made default and deleted. */
    @Test
    public void signaturesAreManagedInMySeal() throws Exception {
        StandIn.server();
        StandIn.registerPerson("13900010002", PASS);
        StandIn.verifyPerson("13900010002", PASS, "Han Mei", "110101199003070038");
        String token = StandIn.token("13900010002", PASS);
        // Uploaded in this order, "First" is row 0 and "Second" is row 1 on the page and in
        // signatures().
        uploadSignature(token, "First");
        uploadSignature(token, "Second");
        MySealActivity mySeal = (MySealActivity) openFromDrawer("13900010002", R.id.llMineSign);
        // The adapter is set only once the list has loaded, so the sizes below are read after
        // loading.
        StandIn.await(() -> mySeal.llvAllSeal.getAdapter() != null);
        assertEquals(2, mySeal.signs.size());
        assertTrue(mySeal.signs.get(0).getPictureShowUrl().startsWith("http"));

        // Tapping a row's card opens the large preview, which previewShows checks and closes.
        tap(row(mySeal.llvAllSeal, 0).findViewById(R.id.cvAllView));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LargePictureDialog && ShadowDialog.getLatestDialog().isShowing());
        previewShows((LargePictureDialog) ShadowDialog.getLatestDialog());

        tap(row(mySeal.llvAllSeal, 1).findViewById(R.id.ivEditName));
        SignNameDialog rename = mySeal.signNameDialog;
        // An empty name is refused with a toast before anything is sent.
        tap(rename.findViewById(R.id.btConfirmChoice));
        assertEquals(mySeal.getString(R.string.dialog_sign_name_null), ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.etNameInput)).setText("Renamed");
        tap(rename.findViewById(R.id.btConfirmChoice));
        // Index 1 on the server is the row tapped on the page, which depends on both lists sharing
        // one order.
        StandIn.await(() -> "Renamed".equals(signatures().getJSONObject(1).getString("name")));

        tap(row(mySeal.llvAllSeal, 1).findViewById(R.id.tvSetDefault));
        StandIn.await(() -> mySeal.getString(R.string.activity_my_seal_success).equals(ShadowToast.getTextOfLatestToast()));
        // Making row 1 the default also clears the flag on row 0, so exactly one signature carries
        // defaultSignature 1.
        assertEquals(1, signatures().getJSONObject(1).getIntValue("defaultSignature"));
        assertEquals(0, signatures().getJSONObject(0).getIntValue("defaultSignature"));

        tap(row(mySeal.llvAllSeal, 0).findViewById(R.id.ivDeleteSign));
        confirmAlert();
        // Deleting row 0 ("First") after the alert is confirmed leaves the renamed one as the only
        // signature.
        StandIn.await(() -> mySeal.signs.size() == 1);
        assertEquals("Renamed", signatures().getJSONObject(0).getString("name"));
        assertEquals(1, signatures().size());
    }

    /** J35's rule: with five signatures a sixth is refused. */
    @Test
    public void sixthSignatureIsRefused() throws Exception {
        StandIn.server();
        StandIn.registerPerson("13900010003", PASS);
        StandIn.verifyPerson("13900010003", PASS, "Wei Hua", "110101199003070054");
        String token = StandIn.token("13900010003", PASS);
        // Five signatures reach the limit before the page is ever opened.
        for (int i = 1; i <= 5; i++) uploadSignature(token, "Sign " + i);
        MySealActivity mySeal = (MySealActivity) openFromDrawer("13900010003", R.id.llMineSign);
        StandIn.await(() -> mySeal.signs.size() == 5);
        tap(mySeal.findViewById(R.id.tvAddNew));
        assertEquals(mySeal.getString(R.string.activity_my_seal_five), ShadowToast.getTextOfLatestToast());
        // The refusal shows a toast and starts no activity at all.
        assertEquals(null, shadowOf(mySeal).getNextStartedActivity());
    }

    /** J36: a company's seals listed with pictures, previewed, made default and deleted. */
    @Test
    public void companySealsAreManagedInMySeal() throws Exception {
        String[] seals = verifiedCompany("seals@corp.example", "Green Leaf Ltd", "91110000600037341L", "13900010004", 2);
        MySealActivity mySeal = (MySealActivity) openFromDrawer("seals@corp.example", R.id.llMineSign);
        StandIn.await(() -> mySeal.llvAllSeal.getAdapter() != null);
        // Two seals, because verifiedCompany verified the company twice.
        assertEquals(2, mySeal.seals.size());
        assertTrue(mySeal.seals.get(0).getPictureShowUrl().startsWith("http"));
        tap(row(mySeal.llvAllSeal, 0).findViewById(R.id.cvAllView));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LargePictureDialog && ShadowDialog.getLatestDialog().isShowing());
        previewShows((LargePictureDialog) ShadowDialog.getLatestDialog());

        // Picks the row that is not default now: if row 0 has defaultSeal 1, other is 1, otherwise
        // 0, so the tap below always changes the default.
        int other = mySeal.seals.get(0).getDefaultSeal() == 1 ? 1 : 0;
        String otherId = mySeal.seals.get(other).getId();
        tap(row(mySeal.llvAllSeal, other).findViewById(R.id.ivDefaultSeal));
        StandIn.await(() -> mySeal.getString(R.string.activity_my_seal_seal_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, companySeal(otherId).getIntValue("defaultSeal"));

        // 1 - other is the row that was just replaced as default; deleting it must leave only
        // otherId on the server.
        tap(row(mySeal.llvAllSeal, 1 - other).findViewById(R.id.ivDeleteSign));
        confirmAlert();
        StandIn.await(() -> mySeal.seals.size() == 1);
        JSONArray left = call("eseal-seal/contract-seal/companySeal", new JSONObject()).getJSONArray("data");
        assertEquals(1, left.size());
        assertEquals(otherId, left.getJSONObject(0).getString("id"));
    }

    private static JSONObject companySeal(String id) throws Exception {
        JSONArray all = call("eseal-seal/contract-seal/companySeal", new JSONObject()).getJSONArray("data");
        // A linear search by id that returns null when the id is absent, so a missing seal fails
        // at getIntValue in the caller.
        for (int i = 0; i < all.size(); i++) if (id.equals(all.getJSONObject(i).getString("id"))) return all.getJSONObject(i);
        return null;
    }

    /** J37: the sign and seal pickers list the user's pictures and hand the chosen one, drawn, to the page. */
    @Test
    public void pickersHandTheChosenPictureToThePage() throws Exception {
        StandIn.server();
        StandIn.registerPerson("13900010005", PASS);
        StandIn.verifyPerson("13900010005", PASS, "Zhao Min", "110101199003070070");
        uploadSignature(StandIn.token("13900010005", PASS), "Mine");
        MainPageActivity main = StandIn.signIn("13900010005", PASS);
        // A one-element array lets both anonymous listeners store the chosen bean, as a local
        // variable they capture cannot be reassigned.
        final Object[] chosen = new Object[1];
        DocumentSignDialog signs = new DocumentSignDialog(main, new DocumentSignDialog.ShowSignPicture() {
            @Override public void onSignSelected(UserSignBean userSign, String type) { chosen[0] = userSign; }
            @Override public void onAddNewSign() { }
        });
        signs.show();
        // The adapter appears only once the dialog has loaded the user's signatures.
        StandIn.await(() -> signs.lvAllSign.getAdapter() != null);
        StandIn.tapItem(signs.lvAllSign, 0);
        StandIn.await(() -> chosen[0] != null);
        assertEquals("Mine", ((UserSignBean) chosen[0]).getName());
        // Width 40 is the width of the PNG from png(), so the picture was decoded from the
        // uploaded file.
        assertEquals(40, ((UserSignBean) chosen[0]).getBitShow().getWidth());

        verifiedCompany("picker@corp.example", "Blue Sky Ltd", "91110000600037342J", "13900010006", 1);
        // Signing in as the company gives the app a new session for the seal picker.
        MainPageActivity company = StandIn.signIn("picker@corp.example", PASS);
        DocumentSealDialog seals = new DocumentSealDialog(company, new DocumentSealDialog.ShowSealPicture() {
            @Override public void onSealSelected(SealSignBean sealSign, String type) { chosen[0] = sealSign; }
        });
        seals.loadSeals("");
        StandIn.await(() -> seals.lvAllSeal.getAdapter() != null && seals.sealList.get(0).getPictureShowUrl() != null);
        StandIn.tapItem(seals.lvAllSeal, 0);
        // chosen[0] still holds the signature from above, so waiting for "not null" would pass at
        // once; the type check waits for the seal.
        StandIn.await(() -> chosen[0] instanceof SealSignBean);
        assertTrue(((SealSignBean) chosen[0]).getBitShow() != null);

        // With no picture URL, tapping the seal must show the lost-seal toast instead of handing
        // it on.
        seals.sealList.get(0).setPictureShowUrl(null); // its picture could not be found
        seals.loadSeals("");
        StandIn.tapItem(seals.lvAllSeal, 0);
        // Runs the work the tap posted to the main looper, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(company.getString(R.string.dialog_lost_seal), ShadowToast.getTextOfLatestToast());
    }

    /** The preview's picture has a size and its back button can be seen; back closes it. */
    static void previewShows(LargePictureDialog preview) {
        StandIn.seen(preview.lpPictureShow);
        // A width and height above zero show the picture was laid out, not just attached.
        assertTrue(preview.lpPictureShow.getWidth() > 0 && preview.lpPictureShow.getHeight() > 0);
        tap(preview.ivBackFront);
        assertTrue(!preview.isShowing());
    }

    /** Signs in and opens a drawer entry of the main page. */
    static Activity openFromDrawer(String account, int entry) throws Exception {
        MainPageActivity main = StandIn.signIn(account, PASS);
        tap(StandIn.drawer(main, entry));
        // Returns the activity the drawer tap started, which callers cast to the page they expect.
        return StandIn.next();
    }
}
