package com.calvalix.dzonesign.view;

import static com.calvalix.dzonesign.StandIn.tap;
import static com.calvalix.dzonesign.StandIn.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.enumer.PersonConfirmEnum;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J11–J17: the main page, the profile, avatar, address, contact phone, verification and certificate. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    /** The phone's gallery: MediaStore's images, as the system's media provider lists them. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it outlives a single test. `withGallery` clears it before adding, which
         * leaves exactly one listed picture for whichever test calls it.
         */
        static final List<String> pictures = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection, arguments and sort order. It returns a
         * one-column `_data` cursor with one row per path, in list order, and an empty cursor when
         * the list is empty.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            for (String path : pictures) cursor.addRow(new Object[] {path});
            return cursor;
        }
        /**
         * Every URI reports PNG. The write operations below change nothing, so the provider is
         * read-only.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Sets the text directly, without key events. The cast fails if the id is not an `EditText`.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Signs in afresh with the account and password and returns the server's `data` object for
     * that user. Tests use it to confirm that a change made on screen reached the server.
     */
    private static JSONObject me(String account, String password) throws Exception {
        return StandIn.call("eseal-usermanage/user/query/Info", StandIn.token(account, password), new JSONObject()).getJSONObject("data");
    }

    /** Hands the finished screen's result back to the screen that opened it, as the system does. */
    private static void returnTo(Activity opener, Activity finished) throws Exception {
        // The finished screen must already have called `finish`; otherwise its result code and
        // intent may still change.
        assertTrue(finished.isFinishing());
        // Robolectric pairs the finished screen's intent with the opener's pending request and
        // calls the opener's `onActivityResult` with that code and data.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StandIn.await(() -> true);
    }

    /** Taps the view that opens AllPicture, picks the gallery's first picture and confirms. */
    private static void pickPicture(Activity opener, int view) throws Exception {
        // The picker loads the gallery asynchronously, so the test waits for the grid to have a
        // child. Without `withGallery` the grid stays empty and this wait does not succeed.
        tap(opener.findViewById(view));
        AllPictureActivity album = (AllPictureActivity) StandIn.next();
        StandIn.await(() -> album.gdAllView.getChildCount() > 0);
        tap(album.gdAllView.getChildAt(0).findViewById(R.id.ivPictureCheck));
        tap(album.btConfirmChange);
        returnTo(opener, album);
    }

    @Before
    public void tapsAllowed() {
        StandIn.clicksEnabled();
    }

    private static void withGallery() throws Exception {
        // Registers the provider under the authority used by MediaStore, so the app's MediaStore
        // image queries reach `Gallery`.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        // Granting both storage permissions up front lets the app's permission checks pass without
        // a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // The file goes in the app's own external files directory. Its `DCIM` parent may not exist
        // yet, so `mkdirs` runs first.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/photo.png");
        file.getParentFile().mkdirs();
        // A 400×400 solid blue bitmap. PNG is lossless, so the quality argument of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clearing before adding keeps the gallery at exactly one picture, even after an earlier
        // test has filled the list.
        Gallery.pictures.clear();
        Gallery.pictures.add(file.getAbsolutePath());
    }

    /** Issues a contract from another verified person (session token given) to the signers in turn, through the server's API. */
    private static String issueTo(String token, String name, String... signerIds) throws Exception {
        // Uploads a multipart form with `business` set to `private` and a file part whose only
        // content is a PDF header line. The session token goes in the `token` header.
        okhttp3.Request upload = new okhttp3.Request.Builder().url(StandIn.server().baseUrl() + "eseal-file/file/upLoad").header("token", token)
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("business", "private")
                        .addFormDataPart("file", "deal.pdf", okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/pdf"), "%PDF-1.4".getBytes()))
                        .build()).build();
        // The call is synchronous. The response's `data.id` is the stored file's id, which the
        // contract draft then references.
        String pdf = JSON.parseObject(new okhttp3.OkHttpClient().newCall(upload).execute().body().string()).getJSONObject("data").getString("id");
        JSONObject draft = new JSONObject();
        draft.put("pdfFileSaveId", pdf);
        draft.put("contractName", name);
        draft.put("signEndDate", "2099-01-01 00:00:00");
        // Creates the contract from the uploaded file, its name and an end date far in the future.
        // It returns the new `contractId`.
        String contractId = StandIn.call("guodun-serve-manage-lzm/contract/add", token, draft).getJSONObject("data").getString("contractId");
        JSONObject signers = new JSONObject();
        signers.put("contractId", contractId);
        JSONArray list = new JSONArray();
        // Signing order is each signer's 1-based position in the arguments. `issueTo(t, "x", a,
        // b)` gives `a` order 1 and `b` order 2.
        for (int i = 0; i < signerIds.length; i++) {
            JSONObject signer = new JSONObject();
            signer.put("userId", signerIds[i]);
            signer.put("signOrder", i + 1);
            list.add(signer);
        }
        signers.put("joinUserList", list);
        StandIn.call("guodun-contract/add/contract-join-user/list", token, signers);
        JSONObject issue = new JSONObject();
        issue.put("contractId", contractId);
        // Issuing must answer code 200; any other code fails the test here, not later on screen.
        assertEquals(200, StandIn.call("guodun-serve-manage-lzm/contract/issue", token, issue).getIntValue("code"));
        return contractId;
    }

    /** A pull to refresh: what the layout tells its listener once the spinner has come down. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads the layout's private `mListener` by reflection and calls `onRefresh` directly,
        // skipping the drag gesture and spinner. A field of another name throws
        // `NoSuchFieldException`.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void j11MainPageShowsBalanceWaitingRecentAndVerificationAndRefreshesOnPull() throws Exception {
        // The signed-in person is verified and holds a balance of 5. The second person issues the
        // contracts.
        StandIn.registerPerson("13900001101", "Abc12345");
        StandIn.verifyPerson("13900001101", "Abc12345", "Han Mei", "110101199003071101");
        StandIn.server().giveBalance("13900001101", 5);
        String myId = me("13900001101", "Abc12345").getString("id");
        StandIn.registerPerson("13900001102", "Abc12345");
        StandIn.verifyPerson("13900001102", "Abc12345", "Li Lei", "110101199003071102");
        StandIn.server().giveBalance("13900001102", 3);
        String issuer = StandIn.token("13900001102", "Abc12345");
        // This first contract has only the signed-in person as signer, so it waits on them.
        issueTo(issuer, "Lease J11", myId);
        StandIn.registerPerson("13900001103", "Abc12345");
        JSONObject recent = new JSONObject();
        // Here the unverified third person signs first, so this contract is not yet the signed-in
        // person's turn. It is added to their recent contracts. That leaves exactly one waiting
        // contract, hence the count of "1" below.
        recent.put("contractId", issueTo(issuer, "Deal J11", me("13900001103", "Abc12345").getString("id"), myId));
        StandIn.call("guodun-contract/add/recently-contract", StandIn.token("13900001101", "Abc12345"), recent);

        // A company's authorisation waits for this person.
        String seal = SignSealTest.verifiedCompany("j11@corp.example", "J11 Ltd", "91110000600037311A", "13900001104", 1)[0];
        AuthSealTest.authorise(StandIn.token("j11@corp.example", "Passw0rd!"), "13900001104", seal, "13900001101", false);

        MainPageActivity main = StandIn.signIn("13900001101", "Abc12345");
        // Three parts of the main page load asynchronously: the verification control, the recent
        // list (one row, the contract above) and `buyMeal`. The wait needs all three.
        StandIn.await(() -> main.tvUserConfirm.isEnabled() && main.documentList.size() == 1 && main.buyMeal != null);
        // The balance of 5 is formatted into the page's count string.
        assertEquals(String.format(main.getString(R.string.activity_main_page_count), 5), main.tvLeftCount.getText().toString());
        assertEquals("1", main.tvMessageCount.getText().toString());
        assertTrue(StandIn.texts(main).contains("Deal J11"));
        // The row names the sender and the signer whose turn it is.
        assertEquals("Li Lei", text(main, R.id.tvSendUser));
        // The signer whose turn it is on the recent contract is the third person, at order 1,
        // shown by account number.
        assertEquals("13900001103", text(main, R.id.tvReceiveUser));
        // The red dot beside "Me" tells of the waiting authorisation.
        StandIn.await(() -> main.vMessageShow.isShown() && main.vMessageShow.getWidth() > 0 && main.vMessageShow.getBackground() != null);

        // A new contract waiting on the signed-in person exists only on the server until the pull
        // reloads the page, so the count moves from 1 to 2 only after `pull`.
        issueTo(issuer, "Loan J11", myId);
        pull(main.srlAllView);
        StandIn.await(() -> "2".equals(main.tvMessageCount.getText().toString()));
    }

    @Test
    public void j12PersonalDataShowsTheProfile() throws Exception {
        StandIn.registerPerson("13900001201", "Abc12345");
        StandIn.verifyPerson("13900001201", "Abc12345", "Wang Fang", "110101199003071201");
        MainPageActivity main = StandIn.signIn("13900001201", "Abc12345");
        // Opens the drawer and taps its personal-data entry, which should start
        // `PersonalDataActivity`.
        StandIn.tap(StandIn.drawer(main, R.id.llMineData));
        PersonalDataActivity data = (PersonalDataActivity) StandIn.next();
        assertEquals("Personal data", text(data, R.id.tvTitleShow));
        assertEquals("Real name", text(data, R.id.tvRealName));
        assertEquals("13900001201", text(data, R.id.tvAccountShow));
        assertEquals("Wang Fang", text(data, R.id.tvUserStatus));
        assertEquals("110101199003071201", text(data, R.id.tvNumberShow));
        // Checked with `contains` because the phone label can carry more text than the number; the
        // contact-phone test expects " (for SMS use)" after it.
        assertTrue(text(data, R.id.tvPhoneShow).contains("13900001201"));
    }

    @Test
    public void j13ChangeTheAvatar() throws Exception {
        withGallery();
        StandIn.registerPerson("13900001301", "Abc12345");
        StandIn.signIn("13900001301", "Abc12345");
        // Opens the personal-data screen directly rather than through the drawer.
        PersonalDataActivity data = (PersonalDataActivity) StandIn.open(new android.content.Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        pickPicture(data, R.id.civUserPicture);
        // Picking a picture for the avatar leads to the clip dialog, not straight to an upload.
        assertTrue(data.clipDialog.isShowing());
        // Waits until the clip view has been laid out with a height before finishing the clip.
        StandIn.await(() -> data.clipDialog.civUserPicture.getHeight() > 0);
        assertEquals(data.getString(R.string.activity_personal_data_head), toastAfter(data.clipDialog.btCompleteClip));
        assertFalse(data.clipDialog.isShowing());
        // The server must now hold a non-empty image URL, and the app's cached user data must hold
        // the same one.
        String imgUrl = me("13900001301", "Abc12345").getString("imgUrl");
        assertTrue(imgUrl != null && !imgUrl.isEmpty());
        assertEquals(imgUrl, BaseApplication.getInstance().getUserData().getImgUrl());
    }

    @Test
    public void j14ChangeTheAddressWithTheAreaWheels() throws Exception {
        StandIn.registerPerson("13900001401", "Abc12345");
        StandIn.signIn("13900001401", "Abc12345");
        PersonalDataActivity data = (PersonalDataActivity) StandIn.open(new android.content.Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        tap(data.ivAddressEdit);
        ChangeAddressActivity address = (ChangeAddressActivity) StandIn.next();
        type(address, R.id.etSourceInput, "No. 8 Garden Road");
        // A street with no area chosen is refused with the area-missing toast.
        assertEquals(address.getString(R.string.activity_change_address_area_null), toastAfter(address.btConfirmChange));

        tap(address.llAreaChoice);
        // Wheels are filled asynchronously. Index 1 is used below, so the lists need entries
        // first.
        StandIn.await(() -> address.areaChoiceDialog.areas.size() > 0);
        // the wheels are turned as a user turns them: where they can be seen
        for (View wheel : new View[] {address.areaChoiceDialog.wpProvinceShow, address.areaChoiceDialog.wpCityShow, address.areaChoiceDialog.wpAreaShow}) StandIn.seen(wheel);
        address.areaChoiceDialog.wpProvinceShow.setCurrentPosition(1);
        String province = address.areaChoiceDialog.provinces.get(1).getAreaName();
        // Turning the province reloads cities and areas. The wait ends only when the label shows
        // the new province, the first city's parent is that province and the first area's parent
        // is that city, so stale lists from the old province cannot satisfy it.
        StandIn.await(() -> address.areaChoiceDialog.tvProvinceChoice.getText().toString().equals(province)
                && address.areaChoiceDialog.areas.size() > 0 && address.areaChoiceDialog.cities.get(0).parentCode
                .equals(address.areaChoiceDialog.provinces.get(1).getAreaCode())
                && address.areaChoiceDialog.areas.get(0).parentCode.equals(address.areaChoiceDialog.cities.get(0).getAreaCode()));
        // Only the area wheel moves; the city stays at index 0.
        address.areaChoiceDialog.wpAreaShow.setCurrentPosition(1);
        tap(address.areaChoiceDialog.tvSaveChoice);
        String area = address.tvAreaShow.getText().toString();
        // The chosen area reads as the province name followed by the city and district names.
        assertEquals(province + "上海市浦东新区", area);
        tap(address.btConfirmChange);
        // Saving goes through the server, so the screen finishes only after that call returns.
        StandIn.await(address::isFinishing);
        returnTo(data, address);
        // Area and street are joined with no separator, both on screen and on the server.
        assertEquals(area + "No. 8 Garden Road", data.tvAddressShow.getText().toString());
        assertEquals(area + "No. 8 Garden Road", me("13900001401", "Abc12345").getString("userAddr"));
    }

    @Test
    public void j15ChangeTheContactPhoneWithCodesToTheOldAndTheNew() throws Exception {
        StandIn.server();
        StandIn.registerCompany("firm1501@example.com", "Abc12345");
        // The verified company's contact phone is the number the first code is sent to.
        StandIn.server().makeCompanyVerified("firm1501@example.com", "Firm 1501 Ltd", "91110000000000151X", "13900001501");
        StandIn.signIn("firm1501@example.com", "Abc12345");
        PersonalDataActivity data = (PersonalDataActivity) StandIn.open(new android.content.Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        tap(data.ivPhoneEdit);
        ChangePhoneActivity phone = (ChangePhoneActivity) StandIn.next();

        toastAfter(phone.btGetCode);
        String code = StandIn.server().lastCode("13900001501");
        // Types a code certain to differ from the real one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(phone, R.id.etCodeInput, "000000".equals(code) ? "111111" : "000000");
        toastAfter(phone.btNextStep);
        // A wrong code keeps the old-phone step on screen.
        assertEquals(View.VISIBLE, phone.llPhonePass.getVisibility());
        type(phone, R.id.etCodeInput, code);
        tap(phone.btNextStep);
        StandIn.await(() -> phone.llPhoneNew.getVisibility() == View.VISIBLE);

        type(phone, R.id.etNewPhone, "13900001501");
        // Entering the current contact number as the new one is refused before any code is sent.
        assertEquals(phone.getString(R.string.activity_change_phone_same), toastAfter(phone.btGetNew));
        type(phone, R.id.etNewPhone, "13900001502");
        toastAfter(phone.btGetNew);
        // After sending, the send button is disabled and the server has recorded a code for the
        // new number; both must hold before the code is read.
        StandIn.await(() -> !phone.btGetNew.isEnabled() && StandIn.server().lastCode("13900001502") != null);
        String newCode = StandIn.server().lastCode("13900001502");
        type(phone, R.id.etNewCode, newCode);
        tap(phone.btNextStep);
        StandIn.await(() -> ShadowToast.showedToast(phone.getString(R.string.activity_change_phone_success)));
        returnTo(data, phone);
        // The new number appears with the SMS-use suffix, and the server's `contactPhone` must
        // match it.
        assertEquals("13900001502 (for SMS use)", data.tvPhoneShow.getText().toString());
        assertEquals("13900001502", me("firm1501@example.com", "Abc12345").getString("contactPhone"));
    }

    @Test
    public void j16RealNameVerificationEndsVerified() throws Exception {
        withGallery();
        StandIn.registerPerson("13900001601", "Abc12345");
        MainPageActivity main = StandIn.signIn("13900001601", "Abc12345");
        StandIn.await(() -> main.tvUserConfirm.isEnabled());
        assertEquals(main.getString(R.string.activity_main_page_auth), main.tvUserConfirm.getText().toString());
        tap(main.tvUserConfirm);
        PersonConfirmActivity confirm = (PersonConfirmActivity) StandIn.next();
        // With no pictures chosen, the first step refuses and names the missing front picture.
        assertEquals(confirm.getString(R.string.activity_person_confirm_front_null), toastAfter(confirm.btNextOne));
        // The three pictures go in this order: card front, card back and hand-held photo. Each
        // uses the single gallery picture.
        pickPicture(confirm, R.id.ivCardFront);
        pickPicture(confirm, R.id.ivCardBack);
        pickPicture(confirm, R.id.ivHandPicture);
        tap(confirm.btNextOne);
        assertEquals(View.VISIBLE, confirm.llStepTwo.getVisibility());

        type(confirm, R.id.etNameInput, "Zhao Lei");
        // A 17-digit number is refused; the 18-digit one typed next is accepted.
        type(confirm, R.id.etIdInput, "11010119900307160");
        assertEquals(confirm.getString(R.string.activity_person_confirm_id_not), toastAfter(confirm.btNextTwo));
        type(confirm, R.id.etIdInput, "110101199003071601");
        // The phone field is filled from the signed-in account.
        assertEquals("13900001601", text(confirm, R.id.tvPhoneInput));
        toastAfter(confirm.btGetCode);
        String code = StandIn.server().lastCode("13900001601");
        // Same wrong-code choice as in the contact-phone test; the form stays on step two.
        type(confirm, R.id.etCodeInput, "000000".equals(code) ? "111111" : "000000");
        toastAfter(confirm.btNextTwo);
        assertEquals(View.VISIBLE, confirm.llStepTwo.getVisibility());

        type(confirm, R.id.etCodeInput, code);
        // The right code submits the verification and moves to step three.
        assertEquals(confirm.getString(R.string.activity_person_confirm_success), toastAfter(confirm.btNextTwo));
        assertEquals(View.VISIBLE, confirm.llStepThree.getVisibility());
        assertEquals(confirm.getString(R.string.activity_personal_data_being1), text(confirm, R.id.tvConfirmStatus));
        // The app's cached user data is updated at once to the `BEING` status.
        assertEquals(PersonConfirmEnum.BEING.getStatus(), BaseApplication.getInstance().getUserData().getAuthenStatus());
        // Running the main looper's pending tasks lets the main page, still alive beneath, refresh
        // its verification label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.activity_personal_data_being1), main.tvUserConfirm.getText().toString());
        JSONObject server = me("13900001601", "Abc12345");
        // On the server, status 1 and the typed name must match what the app cached.
        assertEquals(1, server.getIntValue("authenStatus"));
        assertEquals("Zhao Lei", server.getString("userName"));
    }

    @Test
    public void j17ProveShowShowsTheCertificate() throws Exception {
        StandIn.registerPerson("13900001701", "Abc12345");
        StandIn.verifyPerson("13900001701", "Abc12345", "Sun Li", "110101199003071701");
        StandIn.signIn("13900001701", "Abc12345");
        PersonalDataActivity data = (PersonalDataActivity) StandIn.open(new android.content.Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class));
        tap(data.tvShowStatus);
        ProveShowActivity prove = (ProveShowActivity) StandIn.next();
        // The certificate loads asynchronously, so the test waits for the name to be filled before
        // checking the fields.
        StandIn.await(() -> text(prove, R.id.tvUserShow).length() > 0);
        assertEquals("Sun Li", text(prove, R.id.tvUserShow));
        assertEquals("110101199003071701", text(prove, R.id.tvIDNumber));
        // The certificate number must be present; its value is not fixed.
        assertFalse(text(prove, R.id.tvSortNumber).isEmpty());
    }
}
