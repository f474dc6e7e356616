/*
 * Robolectric tests that drive the app's contract-start flow end to end: picking a PDF from device
 * storage on the LocalFile screen, filling ContractInfo, and gathering signers through SignerAdd
 * and its child screens. The before-method mounts external storage, grants storage permissions,
 * empties the static MEDIA_PDFS list and registers MediaProvider, so each test starts with no
 * media entries. Helpers build PDFs with PDFBox and set up accounts, contacts and seal
 * authorisations through StandIn's API calls. Screens are walked by tapping views and taking each
 * newly started activity from StandIn.next; back then hands a finished child's result to its
 * opener by hand. Checks read list rows through names, toasts through polling in assertToast, and
 * dialogs through ShadowDialog.
 */
package com.calvalix.dzonesign.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.UserContactBean;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/** Issue 9, starting a contract: J25 pick a local PDF, J26 contract info, J27 signers, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class ContractStartTest {

    /**
     * JUnit runs every test method of this class inside the rule that StandIn.settled returns.
     */
    @Rule
    public final TestRule settled = StandIn.settled();

    /**
     * Every person and company account created here registers with this one password, so later
     * calls to StandIn.token and StandIn.signIn can all pass it.
     */
    private static final String PASS = "Passw0rd!";

    /** What the device's media store lists as PDFs (path, size), for the test's own provider. */
    private static final List<String> MEDIA_PDFS = new ArrayList<>();

    /** Stands in for the system's media provider: the PDFs the media scanner has indexed. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Returning true marks the provider as loaded when Robolectric creates it.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * The uri, selection, arguments and order are ignored: each call lists every path in
         * MEDIA_PDFS. The caller's projection must have exactly two columns, path then size,
         * because each row supplies those two values and MatrixCursor rejects a row of another
         * width.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // File.length gives 0 for a path that no longer exists, so a deleted file still gets a
            // row, with size 0.
            for (String path : MEDIA_PDFS) cursor.addRow(new Object[] {path, new File(path).length()});
            return cursor;
        }
        /**
         * The provider is read-only in effect: type lookups return null and insert, delete and
         * update change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void device() throws Exception {
        StandIn.clicksEnabled();
        // Runs before each test, so every screen started later already sees mounted external
        // storage and both storage permissions granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // MEDIA_PDFS is static and outlives a test; clearing it here keeps one test's media
        // entries out of the next.
        MEDIA_PDFS.clear();
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    // ---------------------------------------------------------------- helpers

    static File storage(String path) {
        // Resolves the path under the external storage root and creates any missing parent folders
        // so the caller can write at once; mkdirs simply returns false when the folders already
        // exist.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /** A PDF of the given pages, written under external storage; owner/user passwords and modify permission as given. */
    static File pdf(String path, int pages, String userPassword, boolean canModify) throws Exception {
        // The try block closes the in-memory document even when saving fails.
        File file = storage(path);
        try (PDDocument document = new PDDocument()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            // A null user password leaves the file unencrypted. Any other value, even an empty
            // one, encrypts it with the given modify permission: "" with canModify false gives a
            // file that opens without a password but forbids changes.
            if (userPassword != null) {
                AccessPermission permission = new AccessPermission();
                permission.setCanModify(canModify);
                document.protect(new StandardProtectionPolicy("owner-secret", userPassword, permission));
            }
            document.save(file);
        }
        return file;
    }

    /**
     * The plain case: one page, no encryption, modification allowed.
     */
    static File pdf(String path) throws Exception {
        return pdf(path, 1, null, true);
    }

    /** A PDF that already carries a signature. */
    static File signedPdf(String path) throws Exception {
        File file = pdf(path);
        // The bytes are read first and the document is loaded from that array, so opening the
        // FileOutputStream, which empties the file, cannot cut off the source that saveIncremental
        // copies before appending its update.
        byte[] plain = java.nio.file.Files.readAllBytes(file.toPath());
        try (PDDocument document = PDDocument.load(plain); FileOutputStream out = new FileOutputStream(file)) {
            PDSignature signature = new PDSignature();
            signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
            signature.setSubFilter(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED);
            signature.setName("Someone");
            // The signing callback returns a fixed four-byte array as the signature content, so
            // the file carries a signature field without needing a key or certificate.
            document.addSignature(signature, content -> new byte[] {1, 2, 3, 4});
            document.saveIncremental(out);
        }
        return file;
    }

    /** A company registered by email (SEND_EMAIL code), then verified by the back office. */
    static String company(String email, String name, String creditCode, String phone) throws Exception {
        // The company registers with PASS. The string returned by makeCompanyVerified is the value
        // contractInfoChecks passes to authorise as the seal id.
        StandIn.registerCompany(email, PASS);
        return StandIn.server().makeCompanyVerified(email, name, creditCode, phone);
    }

    /** The company authorises the person to use its seal (SEND_AUTH, company confirms, person accepts, each by code). */
    static void authorise(String email, String companyPhone, String sealId, String personPhone) throws Exception {
        // Both parties act through their own tokens: the company issues and confirms, the person
        // accepts.
        String companyToken = StandIn.token(email, PASS), personToken = StandIn.token(personPhone, PASS);
        JSONObject record = new JSONObject();
        record.put("sealId", sealId);
        record.put("sealName", "seal");
        JSONArray records = new JSONArray();
        records.add(record);
        JSONObject send = new JSONObject();
        // The person's id is read from their own account info and becomes the grantee of the seal
        // authorisation.
        send.put("personId", StandIn.call("eseal-usermanage/user/query/Info", personToken, new JSONObject()).getJSONObject("data").getString("id"));
        send.put("sealUsageDate", "2099-12-31 23:59:59");
        send.put("remark", "contracts");
        send.put("recordList", records);
        JSONObject id = new JSONObject();
        // The issue call returns the authorisation id. That id is sent with both the company's
        // confirm and the person's accept.
        id.put("id", StandIn.call("guodun-serve-manage-lzm/function/issue/seal-auth", companyToken, send).getJSONObject("data").getString("id"));
        // A code must be requested before lastCode can read it. companyPhone must be the phone
        // given to company, since the code is looked up by that phone.
        StandIn.call("guodun-serve-manage-lzm/function/send/auth-security-code", companyToken, "");
        id.put("securityCode", StandIn.server().lastCode(companyPhone));
        assertEquals(200, StandIn.call("guodun-serve-manage-lzm/function/affirm/seal-auth", companyToken, id).getIntValue("code"));
        // The same id object is reused, and its securityCode is overwritten with the code sent to
        // the person's phone.
        StandIn.call("guodun-serve-manage-lzm/function/send/auth-security-code", personToken, "");
        id.put("securityCode", StandIn.server().lastCode(personPhone));
        assertEquals(200, StandIn.call("guodun-serve-manage-lzm/function/accept/seal-auth", personToken, id).getIntValue("code"));
    }

    /** A registered, verified person, signed in; returns MainPage. */
    static MainPageActivity verifiedPerson(String phone, String name, String cardId) throws Exception {
        // The sign-in comes last, so the app's session is the newest login for this phone.
        verified(phone, name, cardId);
        return StandIn.signIn(phone, PASS);
    }

    /** Registered and verified, not signed in (a later API login would end the app's session). */
    static void verified(String phone, String name, String cardId) throws Exception {
        StandIn.server();
        StandIn.registerPerson(phone, PASS);
        StandIn.verifyPerson(phone, PASS, name, cardId);
    }

    /** MainPage -> sign file -> from a folder: the LocalFile screen, once its scan is done. */
    static LocalFileActivity localFiles(MainPageActivity main) throws Exception {
        // The sign-file entry opens FileType, and its folder option then opens LocalFile.
        click(main, R.id.llSignFile);
        FileTypeActivity fileType = (FileTypeActivity) StandIn.next();
        click(fileType, R.id.llFolderSign);
        // LocalFile's scan icon spins without end; unpaused, each frame would move the clock on to the next one.
        ShadowChoreographer.setPaused(true);
        // The screen is taken only after the choreographer is paused, so its scan animation cannot
        // advance the clock before the wait below.
        LocalFileActivity local = (LocalFileActivity) StandIn.next();
        // LocalFile hides llScanFile when its scan ends, so its list is final only after this
        // wait.
        StandIn.await(() -> local.llScanFile.getVisibility() == View.GONE);
        // Hidden, the icon no longer draws on a device; Robolectric would keep running its animation.
        local.ivScanFile.clearAnimation();
        ShadowChoreographer.setPaused(false);
        // The frame asked for while paused comes due only as time passes; until then no new screen is laid out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        return local;
    }

    /**
     * Returns one entry per adapter item. A HeaderViewListAdapter is unwrapped so header and
     * footer rows are not counted. A document row gives its document name and a contact row its
     * remark name; any other item gives null. In the signer grid that null is the add cell, as in
     * the pair of issuer name and null checked after a PDF is picked.
     */
    static List<String> names(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof LocalDocumentBean) out.add(((LocalDocumentBean) item).getDocumentName());
            else if (item instanceof UserContactBean) out.add(((UserContactBean) item).getRemarkName());
            else out.add(null);
        }
        return out;
    }

    /** Taps the row that shows the given name. */
    static void tap(AbsListView list, String name) {
        List<String> shown = names(list);
        // indexOf finds the first match, so names must be unique in the list. Passing null picks
        // the first row that is neither a document nor a contact, which in the signer grid is the
        // add cell.
        int position = shown.indexOf(name);
        assertTrue(name + " not in " + shown, position >= 0);
        StandIn.tapItem(list, position);
        // Idling the main looper runs the work the tap posted before the next step reads the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /** Hands a finished screen's result back to the screen that opened it for a result. */
    static void back(Activity opener, Activity opened) throws Exception {
        // The opened screen must already be finishing. receiveResult then delivers its result code
        // and data to the opener's onActivityResult, matched to the original request through the
        // opened screen's intent.
        assertTrue(opened.isFinishing());
        shadowOf(opener).receiveResult(opened.getIntent(), shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** A tap, then the main loop turns once, as between two taps of a user. */
    static void click(Activity activity, int id) throws Exception {
        // These overloads differ only in where the id is looked up: an activity, a dialog or a
        // view subtree.
        click(activity.findViewById(id));
    }

    static void click(android.app.Dialog dialog, int id) throws Exception {
        click(dialog.findViewById(id));
    }

    static void click(View root, int id) throws Exception {
        click(root.findViewById(id));
    }

    static void click(View view) throws Exception {
        // The test fails unless StandIn.tap reports that the tap happened.
        assertTrue(StandIn.tap(view));
    }

    /**
     * Polls with StandIn.await until the latest toast matches. If the wait times out, the
     * AssertionError is replaced by assertEquals, so the failure shows both the expected and the
     * actual toast text.
     */
    static void assertToast(String expected) throws Exception {
        try {
            StandIn.await(() -> expected.equals(toast()));
        } catch (AssertionError e) {
            assertEquals(expected, toast());
        }
    }

    static String toast() {
        // The looper is idled first so a toast posted by pending work counts; the result is null
        // while no toast has been shown.
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /**
     * Messages are compared with the app's own string resources, so the tests do not depend on
     * what those strings say.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The ContractInfo screen for a fresh local PDF named name. */
    static ContractInfoActivity contractInfo(MainPageActivity main, String name) throws Exception {
        // The file goes under Download so LocalFile's scan lists it. The name should be unique
        // among the listed files because tap picks the first match.
        pdf("Download/" + name);
        LocalFileActivity local = localFiles(main);
        tap(local.llvAllView, name);
        return (ContractInfoActivity) StandIn.next();
    }

    /** Picks a deadline on the DateChoiceDialog: years from now, month 1..12, day 1..31. */
    static void deadline(ContractInfoActivity info, int yearsFromNow, int month, int day) throws Exception {
        // The year wheel's position counts years from now, while month and day wheels are
        // zero-based. deadline(info, 1, 6, 30) sets positions 1, 5 and 29, which ContractInfo
        // shows as next year's date followed by -06-30.
        click(info, R.id.llTimeChoice);
        info.dateDialog.wpYearShow.setCurrentPosition(yearsFromNow);
        info.dateDialog.wpMonthShow.setCurrentPosition(month - 1);
        info.dateDialog.wpDayShow.setCurrentPosition(day - 1);
        click(info.dateDialog.tvSaveChoice);
    }

    /**
     * The contact is added with the owner's token. The returned data object holds the new
     * contact's userId, which signersComeBackToContractInfo reads.
     */
    static JSONObject contact(String phone, String account, String remarkName) throws Exception {
        JSONObject add = new JSONObject();
        add.put("addValue", account);
        add.put("remarkName", remarkName);
        return StandIn.call("eseal-usermanage/contacts/add", StandIn.token(phone, PASS), add).getJSONObject("data");
    }

    // ---------------------------------------------------------------- J25

    /** J25: LocalFile lists WeChat, then QQ, then media-store, then walked PDFs; a pick opens ContractInfo. */
    @Test
    public void localFileListsDevicePdfsAndOpensContractInfo() throws Exception {
        MainPageActivity main = verifiedPerson("13977000001", "Zhao Yi", "110101199001010011");
        // The fixture covers every listing source. The WeChat and QQ download folders each hold
        // one file. media.pdf is the only path in MEDIA_PDFS. walked.pdf sits in a subfolder
        // reachable only by walking, and notes.txt is a non-PDF that must be left out.
        pdf("tencent/MicroMsg/Download/wechat.pdf");
        pdf("Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/qq.pdf");
        MEDIA_PDFS.add(pdf("Documents/media.pdf").getPath());
        pdf("Download/deep/walked.pdf");
        storage("Download/notes.txt").createNewFile();

        LocalFileActivity local = localFiles(main);
        // media.pdf also exists on disk, so an exact list of four shows that a file reached
        // through two sources appears once.
        assertEquals(java.util.Arrays.asList("wechat.pdf", "qq.pdf", "media.pdf", "walked.pdf"), names(local.llvAllView));

        tap(local.llvAllView, "media.pdf");
        ContractInfoActivity info = (ContractInfoActivity) StandIn.next();
        assertEquals("media.pdf", ((TextView) info.findViewById(R.id.tvDocName)).getText().toString());
        // The grid starts with the signed-in issuer, followed by the add cell as null.
        assertEquals(java.util.Arrays.asList("Zhao Yi", null), names(info.ogvAllPerson));
    }

    /** LocalFile's checks on a picked PDF, each with its toast; none opens ContractInfo. */
    @Test
    public void localFileRefusesUnfitPdfs() throws Exception {
        MainPageActivity main = verifiedPerson("13977000002", "Qian Er", "110101199001010022");
        // gone.pdf exists during the scan and is deleted after it, so it is listed but missing
        // when tapped.
        File gone = pdf("Download/gone.pdf");
        try (RandomAccessFile large = new RandomAccessFile(storage("Download/large.pdf"), "rw")) {
            // The length is set without writing any content, so only the file's size matters for
            // this case.
            large.setLength(10485760L);
        }
        // A non-empty user password means the file cannot be opened without it.
        pdf("Download/locked.pdf", 1, "user-secret", true);
        signedPdf("Download/signed.pdf");
        // An empty user password with modification forbidden: the file opens freely but may not be
        // changed.
        pdf("Download/readonly.pdf", 1, "", false);
        try (FileOutputStream out = new FileOutputStream(storage("Download/broken.pdf"))) {
            // The header and end marker are present but there is no document body between them.
            out.write("%PDF-1.4\nnot really a pdf\n%%EOF\n".getBytes("US-ASCII"));
        }
        // 51 pages, one case among those LocalFile refuses with the page message.
        pdf("Download/long.pdf", 51, null, true);

        LocalFileActivity local = localFiles(main);
        gone.delete();
        String[][] cases = {
                {"large.pdf", text(R.string.activity_document_show_large)},
                {"locked.pdf", text(R.string.activity_document_show_pass)},
                {"signed.pdf", text(R.string.activity_document_show_wrong)},
                {"readonly.pdf", text(R.string.activity_document_show_dis)},
                {"broken.pdf", text(R.string.activity_document_show_error)},
                {"long.pdf", text(R.string.activity_document_show_page)},
                {"gone.pdf", text(R.string.activity_document_show_empty)}};
        // Each tap must raise its own message as the latest toast before the next case is tried.
        for (String[] c : cases) {
            tap(local.llvAllView, c[0]);
            assertToast(c[1]);
        }
        // No activity was started by any of the seven taps.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- J26

    /** J26: theme, deadline, remark, order, with a paid balance: confirm opens DocumentShow with the contract info. */
    @Test
    public void contractInfoWithBalanceOpensDocumentShow() throws Exception {
        String phone = "13977000003";
        MainPageActivity main = verifiedPerson(phone, "Sun San", "110101199001010033");
        // Three units of balance, checked again at the end to show none were spent.
        StandIn.server().giveBalance(phone, 3);
        ContractInfoActivity info = contractInfo(main, "lease.pdf");

        ((EditText) info.findViewById(R.id.etThemeInput)).setText("Flat lease");
        ((EditText) info.findViewById(R.id.etRemarkInput)).setText("two years");
        deadline(info, 1, 6, 30);
        String year = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1);
        assertEquals(year + "-06-30", ((TextView) info.findViewById(R.id.tvTimeShow)).getText().toString());
        click(info, R.id.llSignType);
        // The disorder choice is stored in the contract info as the status "parallel".
        click(info.typePop.getContentView().findViewById(R.id.llDisorderType));
        click(info, R.id.btStartSign);

        // Confirming shows a dialog first; its btKnowIt button is what starts DocumentShow.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btKnowIt));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DocumentShowActivity.class.getName(), started.getComponent().getClassName());
        // The document reaches DocumentShow through ChoicePageEnum.DOCUMENT_SHOW's additional
        // value, not through the intent.
        LocalDocumentBean document = (LocalDocumentBean) com.calvalix.dzonesign.base.ChoicePageEnum.DOCUMENT_SHOW.getAdditional();
        assertEquals("Flat lease", document.getInfoBean().getTheme());
        // The picked date is stored with 23:59:59 appended, so the deadline covers the whole day.
        assertEquals(year + "-06-30 23:59:59", document.getInfoBean().getTime());
        assertEquals("two years", document.getInfoBean().getRemark());
        assertEquals("parallel", document.getInfoBean().getStatus());
        assertEquals("Sun San", document.getListSinger().get(0).getRemarkName());
        // Nothing is spent before the contract is issued.
        JSONArray balance = StandIn.call("eseal-meal/centreBalanceController/getUserId", StandIn.token(phone, PASS), "").getJSONArray("data");
        assertEquals(3, balance.getJSONObject(0).getIntValue("mealResidueNum"));
    }

    /** ContractInfo's checks: no theme, no date, a past date, no balance (buy alert to MyMeal), a company without a package, no signer. */
    @Test
    public void contractInfoChecks() throws Exception {
        String phone = "13977000004";
        verified(phone, "Li Si", "110101199001010044");
        // The company grants this person use of its seal through API logins that happen before the
        // app signs in, which gives ContractInfo a company to represent.
        authorise("firm4@example.com", "13977000034", company("firm4@example.com", "Li Holdings", "91110000MA01ABCD4X", "13977000034"), phone);
        MainPageActivity main = StandIn.signIn(phone, PASS);
        ContractInfoActivity info = contractInfo(main, "offer.pdf");

        click(info, R.id.btStartSign);
        assertToast(text(R.string.activity_contract_info_theme_null));
        ((EditText) info.findViewById(R.id.etThemeInput)).setText("Offer");
        click(info, R.id.btStartSign);
        assertToast(text(R.string.activity_contract_info_date_null));
        // Positions 0, 1, 1 mean January 1 of the current year, which this test expects
        // ContractInfo to refuse as too early.
        deadline(info, 0, 1, 1);
        click(info, R.id.btStartSign);
        assertToast(text(R.string.activity_contract_info_date_small));

        // With a valid date but no balance yet, confirming raises the balance alert, whose button
        // labelled with dialog_buy opens MyMeal.
        deadline(info, 1, 1, 1);
        click(info, R.id.btStartSign);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.dialog_left), ((TextView) alert.findViewById(R.id.tvContentShow)).getText().toString());
        assertEquals(text(R.string.dialog_buy), ((TextView) alert.findViewById(R.id.btCancelChoice)).getText().toString());
        click(alert, R.id.btCancelChoice);
        assertEquals(MyMealActivity.class, StandIn.next().getClass());

        // Representing a company that has no package.
        StandIn.await(() -> info.llSignRepresent.getVisibility() == View.VISIBLE);
        click(info, R.id.llSignRepresent);
        click(info.representPop.getContentView().findViewById(R.id.tvCompanyRepresent));
        assertEquals("Li Holdings", info.tvSignCompany.getText().toString());
        click(info, R.id.btStartSign);
        // Representing the company, which has no package, fails with the price message even though
        // the date is set.
        assertToast(text(R.string.activity_contract_info_price));
        click(info, R.id.llSignRepresent);
        click(info.representPop.getContentView().findViewById(R.id.tvPersonRepresent));

        // The person gets one unit so that only the missing signer remains to be refused.
        StandIn.server().giveBalance(phone, 1);
        click(info, R.id.llSignAttr);
        click(info.attrPop.getContentView().findViewById(R.id.llAttrSponsor));
        // As sponsor the issuer is dropped from the signers, leaving only the add cell.
        assertEquals(java.util.Arrays.asList((String) null), names(info.ogvAllPerson));
        click(info, R.id.btStartSign);
        StandIn.await(() -> text(R.string.activity_contract_info_null).equals(toast()));
    }

    // ---------------------------------------------------------------- J27

    /** J27: recent contact, a pick from MyContact, a new person, a company by credit code; they fill ContractInfo's grid. */
    @Test
    public void signersComeBackToContractInfo() throws Exception {
        String phone = "13977000005";
        // Two more persons register to serve as contacts, and a verified company is available to
        // be added by credit code.
        StandIn.server();
        StandIn.registerPerson("13977000015", PASS);
        StandIn.registerPerson("13977000025", PASS);
        company("firm5@example.com", "Zhou Trading", "91110000MA01ABCD5X", "13977000035");
        verified(phone, "Zhou Wu", "110101199001010055");
        String recentId = contact(phone, "13977000015", "Wang Recent").getString("userId");
        contact(phone, "13977000025", "Feng Contact");
        // The first contact alone is marked as a recent contact, so SignerAdd lists it in its
        // recent list.
        JSONArray recent = new JSONArray();
        JSONObject one = new JSONObject();
        one.put("userId", recentId);
        recent.add(one);
        StandIn.call("eseal-usermanage/contacts/add/lastContact/list", StandIn.token(phone, PASS), recent);

        ContractInfoActivity info = contractInfo(StandIn.signIn(phone, PASS), "deal.pdf");
        // Tapping the add cell, the null entry, opens SignerAdd.
        tap(info.ogvAllPerson, null);
        SignerAddActivity add = (SignerAddActivity) StandIn.next();
        StandIn.await(() -> names(add.olvRecentContact).contains("Wang Recent"));
        tap(add.olvRecentContact, "Wang Recent");

        click(add, R.id.llAddPlat);
        MyContactActivity contacts = (MyContactActivity) StandIn.next();
        StandIn.await(() -> names(contacts.llvAllView).contains("Feng Contact"));
        // A contact is selected through its row's llAllView, then confirmed for all choices at
        // once.
        View row = StandIn.row(contacts.llvAllView, names(contacts.llvAllView).indexOf("Feng Contact"));
        click(row, R.id.llAllView);
        click(contacts, R.id.btConfirmChoice);
        back(add, contacts);

        click(add, R.id.llAddPerson);
        CreateSignerActivity create = (CreateSignerActivity) StandIn.next();
        ((EditText) create.findViewById(R.id.etPhoneInput)).setText("13977000045");
        ((EditText) create.findViewById(R.id.etNameInput)).setText("Chen New");
        click(create, R.id.btConfirmAdd);
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Adding an unregistered phone raises a dialog; this button confirms the add, after which
        // CreateSigner finishes.
        TextView addAnyway = ShadowDialog.getLatestDialog().findViewById(R.id.btCancelChoice);
        assertEquals("确定", addAnyway.getText().toString());
        click(addAnyway);
        StandIn.await(create::isFinishing);
        back(add, create);

        click(add, R.id.llAddSocial);
        AddSocialActivity social = (AddSocialActivity) StandIn.next();
        ((EditText) social.findViewById(R.id.etCodeInput)).setText("91110000MA01ABCD5X");
        ((EditText) social.findViewById(R.id.etNameInput)).setText("Zhou Trading");
        click(social, R.id.btConfirmAdd);
        StandIn.await(social::isFinishing);
        back(add, social);

        // btRegisterUser finishes SignerAdd with every chosen signer, handed back to ContractInfo
        // below.
        click(add, R.id.btRegisterUser);
        back(info, add);
        // Signers follow the issuer in the order they were added, with the add cell last.
        assertEquals(java.util.Arrays.asList("Zhou Wu", "Wang Recent", "Feng Contact", "Chen New", "Zhou Trading", null), names(info.ogvAllPerson));
        // Row 4 is the company; its remove control takes it out of the grid.
        click(StandIn.row(info.ogvAllPerson, 4), R.id.tvRemoveName);
        assertEquals(java.util.Arrays.asList("Zhou Wu", "Wang Recent", "Feng Contact", "Chen New", null), names(info.ogvAllPerson));
        // The new person is now one of the issuer's contacts on the server.
        JSONArray list = StandIn.call("eseal-usermanage/contacts/query/list", StandIn.token(phone, PASS), new JSONObject()).getJSONArray("data");
        assertTrue(list.toJSONString().contains("13977000045"));
    }

    /** SignerAdd's and ContractInfo's signer rules: one already chosen, at most 10 signers. */
    @Test
    public void signerRules() throws Exception {
        String phone = "13977000006";
        StandIn.server();
        company("firm6@example.com", "Wu Works", "91110000MA01ABCD6X", "13977000036");
        verified(phone, "Wu Liu", "110101199001010066");
        // Eleven contacts, remark names "Signer 10" through "Signer 20".
        for (int i = 10; i < 21; i++) contact(phone, "139770061" + i, "Signer " + i);
        ContractInfoActivity info = contractInfo(StandIn.signIn(phone, PASS), "team.pdf");
        tap(info.ogvAllPerson, null);
        SignerAddActivity add = (SignerAddActivity) StandIn.next();

        // The same company is added twice; the second attempt is refused with the already-chosen
        // message.
        for (int time = 0; time < 2; time++) {
            click(add, R.id.llAddSocial);
            AddSocialActivity social = (AddSocialActivity) StandIn.next();
            ((EditText) social.findViewById(R.id.etCodeInput)).setText("91110000MA01ABCD6X");
            ((EditText) social.findViewById(R.id.etNameInput)).setText("Wu Works");
            click(social, R.id.btConfirmAdd);
            StandIn.await(social::isFinishing);
            back(add, social);
        }
        assertToast(text(R.string.activity_signer_add_has));

        click(add, R.id.llAddPlat);
        MyContactActivity contacts = (MyContactActivity) StandIn.next();
        // The contact list is used only once all eleven contacts have loaded.
        StandIn.await(() -> names(contacts.llvAllView).size() == 11);
        for (int i = 10; i < 21; i++) {
            int position = names(contacts.llvAllView).indexOf("Signer " + i);
            StandIn.tap(StandIn.row(contacts.llvAllView, position).findViewById(R.id.llAllView));
            ShadowLooper.idleMainLooper();
        }
        click(contacts, R.id.btConfirmChoice);
        back(add, contacts);
        click(add, R.id.btRegisterUser);
        back(info, add);
        // Issuer, company and eleven contacts make 13 signers, over the limit, so ContractInfo
        // shows the limit message.
        assertToast(text(R.string.activity_contract_info_ten));
        List<String> grid = names(info.ogvAllPerson);
        // The grid holds exactly 10 entries with no add cell, since the full grid leaves no room
        // to add another.
        assertEquals(10, grid.size());
        assertEquals(java.util.Arrays.asList("Wu Liu", "Wu Works"), grid.subList(0, 2));
        assertTrue(!grid.contains(null));
    }
}
