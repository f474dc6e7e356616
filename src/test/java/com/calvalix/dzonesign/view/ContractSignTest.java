/*
 * Tests issuing, viewing, signing and refusing contracts through the app's screens, under
 * Robolectric with native graphics. Each test first builds accounts, signatures and contracts over
 * the server's HTTP API, using the server returned by StandIn.server(). It then opens a screen the
 * way ChoicePageUtility does, with a bean set on the ChoicePageEnum beforehand, and drives taps,
 * dialogs and security codes. Each test ends by checking the server's answers for contract status,
 * tags, balances and recent lists. Signing always takes the same order: a signature or seal is
 * picked, the sign button is tapped, and a newly sent code is typed into the screen's
 * ReceiveCodeDialog.
 */
package com.calvalix.dzonesign.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.base.ChoicePageUtility;
import com.calvalix.dzonesign.enumer.ContractOrderEnum;
import com.calvalix.dzonesign.enumer.ContractSignEnum;
import com.calvalix.dzonesign.enumer.FileStatusEnum;
import com.calvalix.dzonesign.enumer.OwnCompanyEnum;
import com.calvalix.dzonesign.model.ContractSuccessBean;
import com.calvalix.dzonesign.model.InfoIntentBean;
import com.calvalix.dzonesign.model.LocalDocumentBean;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.pdfdesign.view.MuPDFCore;


import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Issue 9, contracts: issuing and signing (J28), viewing (J30), signing or refusing a received one (J31, J32), the done screen (J33). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContractSignTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    /**
     * One password for every account, so StandIn.token and StandIn.signIn can log in again from
     * the phone number alone.
     */
    private static final String PASS = "Passw0rd!";
    /**
     * Tomorrow's date only, from 86,400,000 ms past class load. Callers append " 23:59:59" to make
     * a sign end date.
     */
    private static final String TOMORROW = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));

    @Before
    public void letClicksThrough() {
        // StandIn.clicksEnabled runs before each test.
        StandIn.clicksEnabled();
    }

    @After
    public void runPostedClickWork() {
        // Runs any work the last tap left posted on the main looper, so it runs before the next
        // test starts.
        ShadowLooper.idleMainLooper();
    }

    // ------------------------------------------------------------ helpers

    /** A verified person with one handwritten signature; returns the user id. */
    private static String person(String phone, String name, String cardId) throws Exception {
        StandIn.server();
        StandIn.registerPerson(phone, PASS);
        StandIn.verifyPerson(phone, PASS, name, cardId);
        String token = StandIn.token(phone, PASS);
        // A solid blue 80 x 40 bitmap. signerSignsReceivedContract later looks for this blue in
        // the rendered page.
        Bitmap bitmap = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        JSONObject sign = new JSONObject();
        sign.put("name", name);
        sign.put("size", "40*20");
        // The file is stored first; the signature record refers to it by its saved id.
        sign.put("signatureSaveID", upload(token, "sign.png", png.toByteArray()));
        sign.put("signatureType", "sign");
        ok(StandIn.call("eseal-contract-signature/contract-signature/upload", token, sign));
        // The user id comes from the info query that ok unwraps, so the cast is to the data
        // object.
        return ((JSONObject) ok(StandIn.call("eseal-usermanage/user/query/Info", token, new JSONObject()))).getString("id");
    }

    /**
     * Unlike the list tests' upload, this one takes a token rather than a phone, sends
     * octet-stream and has no project field.
     */
    private static String upload(String token, String name, byte[] data) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(StandIn.server().baseUrl() + "eseal-file/file/upLoad").header("token", token)
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("business", "private")
                        .addFormDataPart("file", name, okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/octet-stream"), data)).build()).build();
        return JSON.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data").getString("id");
    }

    /**
     * Asserts code 200, with the reply as the message, and returns data, which may be an object or
     * an array, so callers cast.
     */
    private static Object ok(JSONObject reply) {
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        return reply.get("data");
    }

    /** The session the app holds (a fresh login elsewhere would end it: one device per account). */
    private static String appToken() {
        return BaseApplication.getInstance().getToken();
    }

    /** One page of 300 x 400 points. */
    private static byte[] pdf() throws Exception {
        // The page is 300 x 400 points. The rendering check in signerSignsReceivedContract uses a
        // bitmap of exactly that size.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage(new PDRectangle(300, 400)));
            // The stream is filled by save and read after it; only the document is closed by
            // try-with-resources.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    /** The issuer issues a contract that the signers (user ids) sign in this order; the issuer does not sign. */
    private static String issue(String token, String rule, String... signers) throws Exception {
        // The issuer creates the draft but is not added as a joiner, so only the listed ids sign.
        JSONObject draft = new JSONObject();
        draft.put("pdfFileSaveId", upload(token, "changepdf.pdf", pdf()));
        draft.put("contractName", "Lease");
        draft.put("theme", "Lease");
        draft.put("signRule", rule);
        draft.put("signPattern", "justIsuue");
        draft.put("representType", "own");
        draft.put("signEndDate", TOMORROW + " 23:59:59");
        String id = ((JSONObject) ok(StandIn.call("guodun-serve-manage-lzm/contract/add", token, draft))).getString("contractId");
        JSONArray list = new JSONArray();
        for (int i = 0; i < signers.length; i++) {
            JSONObject signer = new JSONObject();
            signer.put("userId", signers[i]);
            // Orders follow the argument order, one-based: signers (a, b) become a as 1 and b as
            // 2.
            signer.put("signOrder", i + 1);
            list.add(signer);
        }
        JSONObject users = new JSONObject();
        users.put("contractId", id);
        users.put("joinUserList", list);
        ok(StandIn.call("guodun-contract/add/contract-join-user/list", token, users));
        JSONObject start = new JSONObject();
        start.put("contractId", id);
        // Issuing comes after the join list is stored.
        ok(StandIn.call("guodun-serve-manage-lzm/contract/issue", token, start));
        return id;
    }

    /** The caller's contracts with that status, as the list screens load them. */
    private static JSONArray documents(String token, String status) throws Exception {
        // Same query shape as the list screens: an entity with the status and page 1 of size 20,
        // so at most 20 contracts come back.
        JSONObject query = new JSONObject();
        query.put("entity", new JSONObject());
        query.getJSONObject("entity").put("contractStatus", status);
        query.put("pageBean", new JSONObject());
        query.getJSONObject("pageBean").put("pageNum", 1);
        query.getJSONObject("pageBean").put("pageSize", 20);
        // Returns data.list. Tests take entry 0, so each expects the wanted contract first for
        // that status.
        return ((JSONObject) ok(StandIn.call("guodun-serve-manage-lzm/contract/query/about/me/paging", token, query))).getJSONArray("list");
    }

    /** Signs in and opens the contract from the list entry, as a tap on the document list does. */
    private static DocumentDetailActivity openDetail(String phone, String status) throws Exception {
        // Signs in first; appToken then holds the new session for the list query.
        return openDetail(StandIn.signIn(phone, PASS), status);
    }

    private static DocumentDetailActivity openDetail(MainPageActivity main, String status) throws Exception {
        // Uses appToken rather than a fresh login, because a new login would end the app's
        // session.
        MyDocumentBean bean = documents(appToken(), status).getObject(0, MyDocumentBean.class);
        // The bean must be set on the enum before openPage, which hands it to the opened screen.
        ChoicePageEnum.DOCUMENT_DETAIL.setAdditional(bean);
        ChoicePageUtility.openPage(main, ChoicePageEnum.DOCUMENT_DETAIL, true);
        DocumentDetailActivity detail = (DocumentDetailActivity) StandIn.next();
        // The screen loads both the PDF and the signer data asynchronously; the wait covers both.
        StandIn.await(() -> detail.pdfBytes != null && detail.signerBean != null);
        return detail;
    }

    /** What ContractInfo hands DocumentShow: the PDF, sign too or only issue, serial, own, and the signer grid's list. */
    private static LocalDocumentBean documentFor(ContractSignEnum sign, ArrayList<UserContactBean> signers) throws Exception {
        // The PDF is a fresh one-page document, not one the server has seen; DocumentShow saves it
        // as a draft itself.
        LocalDocumentBean document = new LocalDocumentBean();
        document.setFileByte(pdf());
        document.setDocumentName("lease.pdf");
        document.setContractSignEnum(sign);
        InfoIntentBean info = new InfoIntentBean();
        info.setTheme("Lease");
        info.setTime(TOMORROW + " 23:59:59");
        info.setRemark("two copies");
        // The type comes from the sign enum, so SIGN and START produce different info for the same
        // document.
        info.setType(sign.getType());
        info.setStatus(ContractOrderEnum.ORDER.getStatus());
        info.setOwnCompanyEnum(OwnCompanyEnum.OWN);
        info.setRepresentIndex("");
        document.setInfoBean(info);
        document.setListSinger(signers);
        return document;
    }

    /** The signer grid's list: a contact per user id, null for the add cell. */
    private static ArrayList<UserContactBean> signers(String... userIds) {
        // A null id adds a null entry, which stands for the grid's add cell.
        ArrayList<UserContactBean> list = new ArrayList<>();
        for (String id : userIds) {
            UserContactBean contact = null;
            if (id != null) {
                contact = new UserContactBean();
                contact.setUserId(id);
            }
            list.add(contact);
        }
        return list;
    }

    private static List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        // Takes the latest dialog Robolectric recorded and collects every text in it, depth first.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    /**
     * Rows of an AdapterView are built from its adapter, with no convert view, so texts in rows
     * not yet laid out are still found.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
            // The adapter null check sits in the loop condition, so an AdapterView without an
            // adapter adds nothing.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) collect(list.getAdapter().getView(i, null, list), out);
        } else if (view instanceof android.view.ViewGroup) {
            // Other groups recurse into each child. Plain non-text views add nothing.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Picks the first signature in the open DocumentSignDialog and waits for its tag on the PDF. */
    private static void pickSignature(View signButton) throws Exception {
        // Waits until the dialog and its list adapter both exist, since the signatures load after
        // the dialog opens.
        StandIn.await(() -> ShadowDialog.getLatestDialog() != null
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvAllSign)).getAdapter() != null);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.lvAllSign);
        StandIn.await(() -> list.getAdapter().getCount() > 0);
        // Tapping the first signature places its tag. The sign button turning visible shows the
        // tag is on the PDF.
        StandIn.tapItem(list, 0);
        StandIn.await(() -> signButton.getVisibility() == View.VISIBLE);
    }

    /** Waits for a new code to the phone, types it into the screen's ReceiveCodeDialog and confirms. */
    private static void enterCode(String phone, String before, java.util.concurrent.Callable<android.app.Dialog> dialog) throws Exception {
        // Comparing with the code read before the tap makes sure a new code was sent. The dialog
        // is read through the callable because the screen creates it only after the tap.
        StandIn.await(() -> dialog.call() != null && dialog.call().isShowing() && !StandIn.server().lastCode(phone).equals(before));
        ((EditText) dialog.call().findViewById(R.id.etCodeInput)).setText(StandIn.server().lastCode(phone));
        // Confirms with the code the server last sent to that phone.
        StandIn.tap(dialog.call().findViewById(R.id.btConfirmSign));
    }

    // ------------------------------------------------------------ jobs

    /** J28: the issuer signs too: the draft is saved on entry, a signature placed, the code confirmed; the contract waits for the other signer. */
    @Test
    public void issuerSignsAndIssues() throws Exception {
        // The issuer gets 2 signings and should have 1 left after this contract.
        String myId = person("13928000001", "Wang Fang", "110101199001010011");
        String otherId = person("13928000002", "Zhao Lei", "110101199001010022");
        StandIn.server().giveBalance("13928000001", 2);
        MainPageActivity main = StandIn.signIn("13928000001", PASS);

        // As ContractInfo hands it over: "sign too", me first, then the other signer and the add cell.
        ChoicePageEnum.DOCUMENT_SHOW.setAdditional(documentFor(ContractSignEnum.SIGN, signers(myId, otherId, null)));
        ChoicePageUtility.openPage(main, ChoicePageEnum.DOCUMENT_SHOW, true);
        DocumentShowActivity show = (DocumentShowActivity) StandIn.next();

        // A non-empty pendingContractId shows the draft was saved on entry. It should be the first
        // draft the server lists.
        StandIn.await(() -> !show.pendingContractId.isEmpty());
        assertEquals(show.pendingContractId, documents(appToken(), "drafts").getJSONObject(0).getString("contractId"));
        // llWriteSign opens the handwritten-signature dialog that pickSignature works.
        StandIn.tap(show.findViewById(R.id.llWriteSign));
        pickSignature(show.btSignDocument);
        String before = StandIn.server().lastCode("13928000001");
        StandIn.tap(show.btSignDocument);
        enterCode("13928000001", before, () -> show.receiveCodeDialog);
        // After the code, the app moves on to ContractSuccess, which should show the success text.
        ContractSuccessActivity success = (ContractSuccessActivity) StandIn.next();

        assertEquals(success.getString(R.string.activity_contract_success_success), success.tvStatusShow.getText().toString());
        String tokenA = appToken();
        JSONObject contract = documents(tokenA, "wait_for_other").getJSONObject(0);
        assertEquals(show.pendingContractId, contract.getString("contractId"));
        // The issuer's own part is completed while the contract waits for the other signer.
        assertEquals("completed", contract.getString("signStatus"));
        JSONObject query = new JSONObject();
        query.put("contractId", contract.getString("contractId"));
        JSONObject group = (JSONObject) ok(StandIn.call("guodun-serve-manage-lzm/query/list/group/contract-join-user", tokenA, query));
        // The other signer is the first of the group's others.
        assertEquals(otherId, group.getJSONArray("others").getJSONObject(0).getString("userId"));
        JSONArray tags = (JSONArray) ok(StandIn.call("guodun-contract/contract/getDetails", tokenA, query));
        // One tag, locked (isLock 1) once signed.
        assertEquals(1, tags.size());
        assertEquals(1, tags.getJSONObject(0).getIntValue("isLock"));
        JSONArray balance = (JSONArray) ok(StandIn.call("eseal-meal/centreBalanceController/getUserId", tokenA, new JSONObject()));
        // One signing was used: 2 before, 1 left.
        assertEquals(1, balance.getJSONObject(0).getIntValue("mealResidueNum"));
        // Serial: with the issuer done, it is the other signer's turn.
        assertEquals(contract.getString("contractId"), documents(StandIn.token("13928000002", PASS), "wait_for_me").getJSONObject(0).getString("contractId"));
    }

    /** J28, only issuing: the issuer does not sign; issuing alone ends on ContractSuccess as "sent". */
    @Test
    public void issuerOnlyIssues() throws Exception {
        person("13928000021", "Sun Li", "110101199001010211");
        String otherId = person("13928000022", "Zhou Ming", "110101199001010222");
        StandIn.server().giveBalance("13928000021", 1);
        MainPageActivity main = StandIn.signIn("13928000021", PASS);
        // START means issue only: the signer list holds just the other signer and the add cell.
        ChoicePageEnum.DOCUMENT_SHOW.setAdditional(documentFor(ContractSignEnum.START, signers(otherId, null)));
        ChoicePageUtility.openPage(main, ChoicePageEnum.DOCUMENT_SHOW, true);
        DocumentShowActivity show = (DocumentShowActivity) StandIn.next();

        StandIn.await(() -> !show.pendingContractId.isEmpty());
        // With no signature to place, the sign button issues directly; no code is asked.
        StandIn.tap(show.btSignDocument);
        ContractSuccessActivity success = (ContractSuccessActivity) StandIn.next();

        // Issuing alone ends with the finish text, not the success text.
        assertEquals(success.getString(R.string.activity_contract_success_finish), success.tvStatusShow.getText().toString());
        JSONObject contract = documents(appToken(), "wait_for_other").getJSONObject(0);
        assertEquals(show.pendingContractId, contract.getString("contractId"));
        JSONArray balance = (JSONArray) ok(StandIn.call("eseal-meal/centreBalanceController/getUserId", appToken(), new JSONObject()));
        // The single signing given was used by issuing.
        assertEquals(0, balance.getJSONObject(0).getIntValue("mealResidueNum"));
    }

    /** J30: a received contract shows its PDF, and the detail dialog its theme, status and the other signers. */
    @Test
    public void receivedContractShowsPdfDetailAndSigners() throws Exception {
        person("13928000031", "Qian Hua", "110101199001010311");
        String signerId = person("13928000032", "Li Na", "110101199001010322");
        String laterId = person("13928000033", "Wu Gang", "110101199001010333");
        StandIn.server().giveBalance("13928000031", 1);
        // Two signers in serial order; the first is the one who opens the contract here.
        String contractId = issue(StandIn.token("13928000031", PASS), "serial", signerId, laterId);

        DocumentDetailActivity detail = openDetail("13928000032", "wait_for_me");

        // The rendered PDF has the one page the helper made.
        assertEquals(1, detail.pevAllDetail.pdfEngineView.pageCount);
        // The sign and refuse controls show because it is this signer's turn.
        assertEquals(View.VISIBLE, detail.llTitleOperate.getVisibility());
        // The detail dialog should list the theme, the waiting-for-me status text and the later
        // signer's name.
        StandIn.tap(detail.tvDocumentDetail);
        List<String> seen = dialogTexts();
        assertTrue(seen.toString(), seen.contains("Lease"));
        assertTrue(seen.toString(), seen.contains(FileStatusEnum.WAIT_ME.getDescription()));
        assertTrue(seen.toString(), seen.contains("Wu Gang"));
        assertEquals(contractId, documents(appToken(), "wait_for_me").getJSONObject(0).getString("contractId"));
        // Opening the contract also adds it to this user's recent contracts.
        JSONArray recent = (JSONArray) ok(StandIn.call("guodun-serve-manage-lzm/query/recently-contract", appToken(), new JSONObject()));
        assertEquals(contractId, recent.getJSONObject(0).getString("contractId"));
    }

    /** Places the signer's signature on the open contract and confirms it with the code sent to the phone. */
    private static void signReceived(DocumentDetailActivity detail, String phone) throws Exception {
        // Same order as issuing: signature dialog, tag, sign button, code, ContractSuccess.
        StandIn.tap(detail.llWriteSign);
        pickSignature(detail.btSignDocument);
        String before = StandIn.server().lastCode(phone);
        StandIn.tap(detail.btSignDocument);
        enterCode(phone, before, () -> detail.receiveCodeDialog);
        ContractSuccessActivity success = (ContractSuccessActivity) StandIn.next();
        assertEquals(success.getString(R.string.activity_contract_success_success), success.tvStatusShow.getText().toString());
    }

    /** J31: each signer in turn places a signature and confirms with the code; the second one's PDF carries the first signature; the contract is completed for all. */
    @Test
    public void signerSignsReceivedContract() throws Exception {
        person("13928000041", "Zheng Yi", "110101199001010411");
        String signerId = person("13928000042", "Feng Er", "110101199001010422");
        String laterId = person("13928000043", "Han San", "110101199001010433");
        StandIn.server().giveBalance("13928000041", 1);
        // Serial order: the first signer signs before the later one opens the contract.
        String contractId = issue(StandIn.token("13928000041", PASS), "serial", signerId, laterId);
        signReceived(openDetail("13928000042", "wait_for_me"), "13928000042");

        // The later signer now opens a PDF that should already carry the first signature.
        DocumentDetailActivity later = openDetail("13928000043", "wait_for_me");
        JSONObject query = new JSONObject();
        query.put("contractId", contractId);
        // The first tag's position and size, stored by the server in page points.
        JSONObject first = ((JSONArray) ok(StandIn.call("guodun-contract/contract/getDetails", appToken(), query))).getJSONObject(0);
        // The page of 300 x 400 points, rendered as the app renders it, shows the first signature (blue) in its place.
        Bitmap page = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        // countPages must run before drawPage. The page is drawn into a bitmap of the page's own
        // 300 x 400 size, so points map one to one to pixels.
        MuPDFCore core = new MuPDFCore(later.pdfBytes, "pdf");
        core.countPages();
        core.drawPage(page, 0, null);
        // Samples the tag's centre, using integer division: a tag at 100,100 sized 113 x 57 would
        // be read at pixel 156,128.
        assertEquals(Color.BLUE, page.getPixel(first.getIntValue("signLeft") + first.getIntValue("signWidth") / 2,
                first.getIntValue("signTop") + first.getIntValue("signHeight") / 2));
        signReceived(later, "13928000043");
        // After the last signer, the contract is completed for both the signer and the issuer.
        assertEquals(contractId, documents(appToken(), "completed").getJSONObject(0).getString("contractId"));
        assertEquals(contractId, documents(StandIn.token("13928000041", PASS), "completed").getJSONObject(0).getString("contractId"));
    }

    /** J32: the signer refuses; the screen closes with "refused" and both accounts see the contract as refused. */
    @Test
    public void signerRefusesReceivedContract() throws Exception {
        person("13928000051", "Chen Jie", "110101199001010511");
        String signerId = person("13928000052", "Chu Bo", "110101199001010522");
        StandIn.server().giveBalance("13928000051", 1);
        // One serial signer, who refuses.
        String contractId = issue(StandIn.token("13928000051", PASS), "serial", signerId);
        DocumentDetailActivity detail = openDetail("13928000052", "wait_for_me");

        StandIn.tap(detail.llRefuseSign);
        // The refuse tap opens a confirmation dialog; its confirm button sends the refusal.
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btConfirmChoice));
        // The screen closes itself once the refusal is done.
        StandIn.await(detail::isFinishing);

        // The closing toast is the screen's back text.
        assertEquals(detail.getString(R.string.activity_document_detail_back), ShadowToast.getTextOfLatestToast());
        // Both the signer and the issuer list the contract as refused.
        assertEquals(contractId, documents(appToken(), "user_refuse").getJSONObject(0).getString("contractId"));
        assertEquals(contractId, documents(StandIn.token("13928000051", PASS), "user_refuse").getJSONObject(0).getString("contractId"));
    }

    /** J33: the done screen adds the contract to the recent ones; "back" shows it on MainPage, the other button opens the list. */
    @Test
    public void successScreenAddsRecentAndLeadsOn() throws Exception {
        person("13928000061", "Lu Xin", "110101199001010611");
        String signerId = person("13928000062", "Yang Bo", "110101199001010622");
        StandIn.server().giveBalance("13928000061", 1);
        String contractId = issue(StandIn.token("13928000061", PASS), "serial", signerId);
        MainPageActivity main = StandIn.signIn("13928000061", PASS);
        ContractSuccessBean bean = new ContractSuccessBean();
        bean.setContractId(contractId);
        ChoicePageEnum.CONTRACT_SUCCESS.setAdditional(bean);
        // Opened with false, unlike the other screens, which pass true.
        ChoicePageUtility.openPage(main, ChoicePageEnum.CONTRACT_SUCCESS, false);
        ContractSuccessActivity success = (ContractSuccessActivity) StandIn.next();

        assertEquals(success.getString(R.string.activity_contract_success_finish), success.tvStatusShow.getText().toString());
        // "Back" finishes the success screen and starts MainPage, which should list the contract
        // by name.
        StandIn.tap(success.btBackMain);
        MainPageActivity back = (MainPageActivity) StandIn.next();
        assertTrue(success.isFinishing());
        StandIn.await(() -> StandIn.texts(back).contains("Lease"));

        // CONTRACT_SUCCESS still holds the same bean, so the screen can be opened again without
        // setting it.
        ChoicePageUtility.openPage(back, ChoicePageEnum.CONTRACT_SUCCESS, false);
        ContractSuccessActivity again = (ContractSuccessActivity) StandIn.next();
        StandIn.tap(again.btSendFriend);
        // The other button starts AllDocument and leaves FILE_ALL on MY_DOCUMENT as that screen's
        // filter.
        assertEquals(AllDocumentActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(FileStatusEnum.FILE_ALL, ChoicePageEnum.MY_DOCUMENT.getAdditional());
    }

    /** J28 with a seal: a verified company places its seal, confirms with the code sent to its contact phone, and issues. */
    @Test
    public void companyIssuesWithItsSeal() throws Exception {
        StandIn.server();
        StandIn.registerCompany("lease@corp.example", PASS);
        // The company is verified with a contact phone. Its codes go to that phone, not to the
        // login.
        StandIn.server().makeCompanyVerified("lease@corp.example", "Lease Corp", "91110000600037341X", "13928000081");
        StandIn.server().giveBalance("lease@corp.example", 1);
        String otherId = person("13928000082", "Tang Yu", "110101199001010822");
        MainPageActivity main = StandIn.signIn("lease@corp.example", PASS);
        // The company's own id comes first, read from the app's user data after sign-in.
        ChoicePageEnum.DOCUMENT_SHOW.setAdditional(documentFor(ContractSignEnum.SIGN, signers(BaseApplication.getInstance().getUserData().getId(), otherId, null)));
        ChoicePageUtility.openPage(main, ChoicePageEnum.DOCUMENT_SHOW, true);
        DocumentShowActivity show = (DocumentShowActivity) StandIn.next();

        // A company has no handwritten signature entry; seals are picked from llMySign instead.
        assertEquals(View.GONE, show.llWriteSign.getVisibility());
        StandIn.tap(show.llMySign);
        StandIn.await(() -> show.sealDialog != null && show.sealDialog.lvAllSeal.getAdapter() != null && show.sealDialog.lvAllSeal.getAdapter().getCount() > 0);
        StandIn.tapItem(show.sealDialog.lvAllSeal, 0);
        // Picking a seal adds one tag. The draft must also be saved before signing.
        StandIn.await(() -> show.signTags.size() == 1 && !show.pendingContractId.isEmpty());
        String before = StandIn.server().lastCode("13928000081");
        StandIn.tap(show.btSignDocument);
        enterCode("13928000081", before, () -> show.receiveCodeDialog);
        assertEquals(ContractSuccessActivity.class, StandIn.next().getClass());

        JSONObject query = new JSONObject();
        query.put("contractId", show.pendingContractId);
        JSONObject tag = ((JSONArray) ok(StandIn.call("guodun-contract/contract/getDetails", appToken(), query))).getJSONObject(0);
        // The stored tag is a seal and is locked once signed.
        assertEquals("seal", tag.getString("signType"));
        assertEquals(1, tag.getIntValue("isLock"));
    }

    /** J28 with a new signature: "add new" in the signature dialog opens SignName; the drawn signature comes back onto the PDF. */
    @Test
    public void newSignatureDrawnInSignNameIsPlaced() throws Exception {
        // Storage permissions are granted before SignName is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        person("13928000091", "Gao Yan", "110101199001010911");
        String otherId = person("13928000092", "Lin Tao", "110101199001010922");
        MainPageActivity main = StandIn.signIn("13928000091", PASS);
        ChoicePageEnum.DOCUMENT_SHOW.setAdditional(documentFor(ContractSignEnum.SIGN, signers(otherId, null)));
        ChoicePageUtility.openPage(main, ChoicePageEnum.DOCUMENT_SHOW, true);
        DocumentShowActivity show = (DocumentShowActivity) StandIn.next();

        StandIn.tap(show.llWriteSign);
        ShadowLooper.idleMainLooper();
        // Held as unverified, "add new" asks first; its "Verify now" leads to the real-name page.
        BaseApplication.getInstance().getUserData().setAuthenStatus(0);
        // With authenStatus set to 0, "add new" asks to verify first. That dialog's btCancelChoice
        // carries the confirm text and leads to PersonConfirm.
        StandIn.tap(show.signDialog.btAddNew);
        android.widget.TextView verify = ShadowDialog.getLatestDialog().findViewById(R.id.btCancelChoice);
        assertEquals(show.getString(R.string.dialog_confirm), verify.getText().toString());
        StandIn.tap(verify);
        assertEquals(PersonConfirmActivity.class, StandIn.next().getClass());
        // Verified again, "add new" opens SignName.
        BaseApplication.getInstance().getUserData().setAuthenStatus(1);
        StandIn.tap(show.signDialog.btAddNew);
        SignNameActivity signName = (SignNameActivity) StandIn.next();
        View board = signName.findViewById(R.id.fdvSignView);
        // The board is laid out by hand so the stroke has a 200 x 200 area to draw on.
        board.layout(0, 0, 200, 200);
        StandIn.stroke(board);
        StandIn.tap(signName.findViewById(R.id.btConfirmBit));
        // Running the main looper lets the naming dialog appear before its field is filled.
        ShadowLooper.idleMainLooper();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etNameInput)).setText("Gao drawn");
        StandIn.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btConfirmChoice));
        // SignName finishes once the named signature is saved.
        StandIn.await(signName::isFinishing);
        // Robolectric does not pass results back on its own, so SignName's result code and intent
        // are handed to DocumentShow here.
        shadowOf(show).receiveResult(shadowOf(show).getNextStartedActivityForResult().intent, shadowOf(signName).getResultCode(), shadowOf(signName).getResultIntent());

        StandIn.await(() -> show.signTags.size() == 1);
        assertEquals(View.VISIBLE, show.btSignDocument.getVisibility());
        JSONArray signs = (JSONArray) ok(StandIn.call("eseal-contract-signature/contract-signature/usersignature", appToken(), new JSONObject()));
        // person already stored one signature, so the drawn one is second (index 1) and is the one
        // tagged.
        assertEquals("Gao drawn", signs.getJSONObject(1).getString("name"));
        assertEquals(signs.getJSONObject(1).getString("id"), show.signTags.get(0).getSealId());
    }

    /** A wrong code is refused: the toast says so, the signer stays on the contract and it still waits for them. */
    @Test
    public void wrongCodeDoesNotSign() throws Exception {
        person("13928000101", "Bai Lu", "110101199001011011");
        String signerId = person("13928000102", "Kong Fan", "110101199001011022");
        StandIn.server().giveBalance("13928000101", 1);
        // Parallel rule with one signer, who may sign at once.
        issue(StandIn.token("13928000101", PASS), "parallel", signerId);
        DocumentDetailActivity detail = openDetail("13928000102", "wait_for_me");
        StandIn.tap(detail.llWriteSign);
        pickSignature(detail.btSignDocument);
        String before = StandIn.server().lastCode("13928000102");
        StandIn.tap(detail.btSignDocument);
        // Waits for the dialog and a newly sent code, then for the toast naming the masked phone.
        StandIn.await(() -> detail.receiveCodeDialog != null && !StandIn.server().lastCode("13928000102").equals(before));
        StandIn.await(() -> ShadowToast.showedToast(detail.getString(R.string.activity_register_user_phone_success, "139****0102")));
        ((EditText) detail.receiveCodeDialog.findViewById(R.id.etCodeInput)).setText("000000".equals(before) ? "111111" : "000000");
        // The typed code is "000000", or "111111" when the code read before the tap was "000000",
        // so it differs from that code.
        StandIn.tap(detail.receiveCodeDialog.findViewById(R.id.btConfirmSign));

        StandIn.await(() -> ShadowToast.showedToast("Wrong code"));
        // After the wrong-code toast the screen stays open, and the contract still waits for this
        // signer.
        assertTrue(!detail.isFinishing());
        assertEquals(1, documents(appToken(), "wait_for_me").size());
    }

    // ------------------------------------------------------------ rules

    /** Serial signing: the second signer can't sign before the first; parallel: both can at once. */
    @Test
    public void serialOrderHoldsBackLaterSigners() throws Exception {
        person("13928000071", "He Ping", "110101199001010711");
        String firstId = person("13928000072", "Xu Jing", "110101199001010722");
        String secondId = person("13928000073", "Ma Tao", "110101199001010733");
        StandIn.server().giveBalance("13928000071", 2);
        // Two contracts with the same signers: one serial, one parallel. The issuer's 2 signings
        // cover both.
        String serial = issue(StandIn.token("13928000071", PASS), "serial", firstId, secondId);
        issue(StandIn.token("13928000071", PASS), "parallel", firstId, secondId);

        // The second signer sees the parallel contract as waiting for them, the serial one as waiting for others.
        MainPageActivity main = StandIn.signIn("13928000073", PASS);
        // The parallel one is the second signer's to sign now, so its controls show.
        DocumentDetailActivity parallelView = openDetail(main, "wait_for_me");
        assertEquals(View.VISIBLE, parallelView.llTitleOperate.getVisibility());
        // The serial one waits for the first signer, so for the second it is under waiting for
        // others and its controls are hidden.
        DocumentDetailActivity serialView = openDetail(main, "wait_for_other");
        assertEquals(serial, serialView.contractBean.getContractId());
        assertEquals(View.GONE, serialView.llTitleOperate.getVisibility());
        JSONObject apply = new JSONObject();
        apply.put("contractId", serial);
        // Asking to sign the serial contract out of turn gets code 400, read directly, since ok
        // would fail on it.
        assertEquals(400, StandIn.call("guodun-serve-manage-lzm/function/apply-for-sign", appToken(), apply).getIntValue("code"));
    }
}
