/*
 * Tests the contract list screens end to end against the server that StandIn.server() returns.
 * Static helpers do the setup the app itself would do over the server's HTTP API: register a user,
 * upload a one-page PDF, save a draft, add a signer, issue, refuse or sign. Each tests then signs
 * in through the UI and reads the list adapters. The first test puts contracts into every status
 * and checks that each tab of AllDocumentActivity shows exactly the expected names, twenty a page,
 * with a footer tap for the rest. The second reopens one saved draft from both MainPage's recent
 * list and the drafts tab, and checks that ContractInfoActivity gets back the same PDF bytes.
 */
package com.calvalix.dzonesign.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.model.MyDocumentBean;
import com.calvalix.dzonesign.widget.LoadListView;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Issue 9, contracts already made: J24 the status tabs with paging, J29 a draft reopened in ContractInfo. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    /**
     * Every account in this class is registered with this one password, so token and userId can
     * log in again from the phone number alone.
     */
    private static final String PASS = "Passw0rd!";
    /**
     * Sign end date 30 days after the class loads: 30L * 86400000L is 2,592,000,000 ms, kept long
     * because it exceeds int's range. Only the date is formatted, and end-of-day time is appended,
     * so contracts using it stay unexpired for the whole run.
     */
    private static final String LATER = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000L)) + " 23:59:59";

    // ---------------------------------------------------------------- contracts made through the server's API, as the app makes them

    static byte[] pdfBytes() throws Exception {
        // try-with-resources closes both the document and the stream, also when save throws.
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // One blank page of PDFBox's default size is enough for a valid PDF that can be
            // uploaded and rendered.
            document.addPage(new PDPage());
            document.save(out);
            return out.toByteArray();
        }
    }

    /**
     * Posts one file as a multipart form with a token from a fresh login and returns the stored
     * file's id, read from data.id of the JSON reply.
     */
    static String upload(String phone, String name, byte[] data, String type) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(StandIn.server().baseUrl() + "eseal-file/file/upLoad").header("token", StandIn.token(phone, PASS))
                .post(new okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).addFormDataPart("business", "private").addFormDataPart("project", "android")
                        .addFormDataPart("file", name, okhttp3.RequestBody.create(okhttp3.MediaType.parse(type), data)).build()).build();
        // The call runs synchronously on the test thread. The reply's code is not asserted here,
        // unlike call.
        return JSON.parseObject(new okhttp3.OkHttpClient().newCall(request).execute().body().string()).getJSONObject("data").getString("id");
    }

    /**
     * The failure message is the whole reply, so a failed step shows the server's own answer. The
     * reply is returned unchanged so callers can chain getJSONObject("data").
     */
    static JSONObject ok(JSONObject reply) {
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("code"));
        return reply;
    }

    /**
     * Every server step below goes through ok, so any reply other than code 200 fails the test at
     * the step that caused it.
     */
    static JSONObject call(String phone, String path, Object body) throws Exception {
        return ok(StandIn.call(path, StandIn.token(phone, PASS), body));
    }

    /**
     * Logs in without a token to learn an account's user id. issue uses it to name a signer by
     * phone number.
     */
    static String userId(String phone) throws Exception {
        JSONObject login = new JSONObject();
        login.put("userAccount", phone);
        login.put("userPassword", PASS);
        login.put("clientType", "android");
        return ok(StandIn.call("eseal-usermanage/login", null, login)).getJSONObject("data").getString("id");
    }

    /** FILE_UPLOAD then SAVE_DRAFTS; returns the contract id. */
    static String draft(String phone, String pdfId, String name, String end) throws Exception {
        // The theme repeats the name and the remark is "about " plus the name.
        // draftReopensContractInfoWithItsPdf reads both back from ContractInfo's fields.
        JSONObject draft = new JSONObject();
        draft.put("contractName", name);
        draft.put("theme", name);
        draft.put("remark", "about " + name);
        draft.put("signRule", "serial");
        draft.put("signPattern", "justIsuue");
        draft.put("representType", "own");
        draft.put("representIndex", "");
        draft.put("signEndDate", end);
        draft.put("pdfFileSaveId", pdfId);
        // The server's contract id comes back as data.contractId. The same PDF id may back many
        // drafts.
        return call(phone, "guodun-serve-manage-lzm/contract/add", draft).getJSONObject("data").getString("contractId");
    }

    /** A draft, its signer (CONTRACT_USER), then CONTRACT_START. */
    static String issue(String phone, String name, String end, String signer) throws Exception {
        // Each issued contract gets a freshly uploaded PDF. The steps must run in this order:
        // draft, then joiners, then issue.
        String id = draft(phone, upload(phone, "changepdf.pdf", pdfBytes(), "application/pdf"), name, end);
        JSONObject user = new JSONObject();
        // The signer is resolved by logging in as them. signOrder 1 makes them the first and only
        // signer.
        user.put("userId", userId(signer));
        user.put("signOrder", 1);
        JSONArray users = new JSONArray();
        users.add(user);
        JSONObject join = new JSONObject();
        join.put("contractId", id);
        join.put("joinUserList", users);
        call(phone, "guodun-contract/add/contract-join-user/list", join);
        // Issuing comes after the joiner list is stored, so the contract goes out with its signer
        // attached.
        call(phone, "guodun-serve-manage-lzm/contract/issue", idBody("contractId", id));
        return id;
    }

    /**
     * Builds a body with one key, used for the id-only requests.
     */
    static JSONObject idBody(String key, String value) {
        JSONObject body = new JSONObject();
        body.put(key, value);
        return body;
    }

    /**
     * Queries the contract as the given phone's user and returns its contractJoinUserId. Refuse,
     * sign and affirm take this id rather than the contract id.
     */
    static String joinerId(String phone, String contractId) throws Exception {
        return call(phone, "guodun-contract/query/contract", idBody("contractId", contractId)).getJSONObject("data").getString("contractJoinUserId");
    }

    /** The signer signs with a signature of their own: tag, code, SIGN_SEAL, CONFIRM_CONTRACT. */
    static void sign(String phone, String contractId) throws Exception {
        // Creates a signature record owned by the signer, whose id later serves as the tag's
        // sealId.
        JSONObject signature = new JSONObject();
        signature.put("name", "mine");
        signature.put("size", "40*20");
        signature.put("signatureType", "sign");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The image is an 80 x 40 TYPE_INT_RGB image encoded as PNG through ImageIO. Its pixels
        // are never set.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(80, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        signature.put("signatureSaveID", upload(phone, "sign.png", png.toByteArray(), "image/png"));
        String signId = call(phone, "eseal-contract-signature/contract-signature/upload", signature).getJSONObject("data").getString("id");
        String joiner = joinerId(phone, contractId);
        JSONObject tag = new JSONObject();
        tag.put("contractId", contractId);
        tag.put("contractJoinUserId", joiner);
        // The tag goes on the first page (index 0) at 100,100, sized 113 x 57.
        tag.put("pageIndex", 0);
        tag.put("sealId", signId);
        tag.put("signType", "sign");
        tag.put("signLeft", 100);
        tag.put("signTop", 100);
        tag.put("signWidth", 113);
        tag.put("signHeight", 57);
        JSONArray tags = new JSONArray();
        tags.add(tag);
        call(phone, "guodun-contract/function/batch-add/contract-detail", tags);
        // The code must be sent before lastCode is read, or the seal request would carry an
        // earlier code or none.
        call(phone, "guodun-serve-manage-lzm/function/send/sign-security-code", idBody("contractId", contractId));
        JSONObject seal = idBody("contractJoinUserId", joiner);
        seal.put("securityCode", StandIn.server().lastCode(phone));
        call(phone, "guodun-serve-manage-lzm/function/batch-sign/contract", seal);
        // Confirmation follows the batch sign, finishing the signer's part of the contract.
        call(phone, "guodun-serve-manage-lzm/contract/affirm/sign", idBody("contractJoinUserId", joiner));
    }

    /**
     * Registers and verifies a person. The balance is only given when signings is above zero.
     */
    static void person(String phone, String name, String cardId, int signings) throws Exception {
        StandIn.server();
        StandIn.registerPerson(phone, PASS);
        StandIn.verifyPerson(phone, PASS, name, cardId);
        if (signings > 0) StandIn.server().giveBalance(phone, signings);
    }

    // ---------------------------------------------------------------- the screens

    static List<String> names(AdapterView<?> list) {
        // LoadListView wraps its adapter once it has a footer. Unwrapping makes getCount leave out
        // the footer row and getItem return a MyDocumentBean.
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(((MyDocumentBean) adapter.getItem(i)).getContractName());
        return out;
    }

    /**
     * The page index follows the test's use: 0 lists all contracts, 1 to 5 follow the status
     * buttons in order, and 6 is the drafts box.
     */
    static LoadListView tab(AllDocumentActivity all, int index) {
        return (LoadListView) all.pageViews.get(index).findViewById(R.id.llvAllView);
    }

    /** Waits, as a user does, until the pager has slid the tab's page in (the screen drawing its frames as a phone's does). */
    static void settle(AllDocumentActivity all) throws Exception {
        // Done when scrollX equals currentItem times width. For example, page 6 on a
        // 480-pixel-wide pager settles at 2880.
        StandIn.await(() -> {
            StandIn.frames(all);
            return all.vpAllDocument.getScrollX() == all.vpAllDocument.getCurrentItem() * all.vpAllDocument.getWidth();
        });
    }

    /** Scrolls the list to its end, as a user does to reach "load more", and returns that footer. */
    static android.view.View footer(LoadListView list) throws Exception {
        // Polls until the last visible row is the load-more view, meaning the list has scrolled
        // fully down.
        StandIn.await(() -> StandIn.row(list, list.getCount() - 1) == list.loadMoreView);
        return list.loadMoreView;
    }

    /** Taps the row showing the contract name; returns the intent of the screen it starts. */
    static Intent open(LoadListView list, String name) throws Exception {
        // The cast requires the list to live in an AllDocumentActivity. Settling first keeps the
        // tap from landing on a page still sliding in.
        settle((AllDocumentActivity) list.getContext());
        // indexOf gives -1 if the name is not listed.
        int position = names(list).indexOf(name);
        StandIn.tap(StandIn.row(list, position).findViewById(R.id.llAllView));
        final Intent[] started = new Intent[1];
        // An array holds the result because the lambda can only capture effectively final locals.
        // getNextStartedActivity takes the intent off Robolectric's queue, so each intent is
        // returned once.
        StandIn.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    // ---------------------------------------------------------------- J24

    /** J24: all seven tabs list the user's contracts from the server, 20 a page; a contract opens DocumentDetail. */
    @Test
    public void tabsListContractsByStatusWithPaging() throws Exception {
        // Two accounts; the first gets 5 signings for its four issued contracts.
        String me = "13977100001", other = "13977100002";
        person(me, "Huang Qi", "110101199001010077", 5);
        person(other, "He Ba", "110101199001010088", 1);
        // The end date lies 4 seconds ahead, to the second. The loop after the contracts are made
        // sleeps until 1 second past it, so "Late" is overdue before the app loads.
        String lateEnd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 4000));
        issue(me, "Late", lateEnd, other);
        String pdf = upload(me, "changepdf.pdf", pdfBytes(), "application/pdf");
        // Twenty-one drafts share one upload. The zero-padded names sort and compare as "Draft 01"
        // to "Draft 21".
        for (int i = 1; i <= 21; i++) draft(me, pdf, String.format("Draft %02d", i), LATER);
        issue(me, "For He", LATER, other);
        issue(other, "For Huang", LATER, me);
        // Refused by the other account through its joiner id, so it lands in the refused tab.
        String refused = issue(me, "Refused", LATER, other);
        call(other, "guodun-serve-manage-lzm/contract/refuse/sign", idBody("contractJoinUserId", joinerId(other, refused)));
        // The other account signs, which the test expects to place "Done" in the finished tab.
        sign(other, issue(me, "Done", LATER, other));
        while (System.currentTimeMillis() < new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(lateEnd).getTime() + 1000) Thread.sleep(100);

        MainPageActivity main = StandIn.signIn(me, PASS);
        StandIn.tap(main.findViewById(R.id.tvAllFile));
        AllDocumentActivity all = (AllDocumentActivity) StandIn.next();
        // The all tab first shows one page of 20 out of 26: 21 drafts plus Late, For He, For
        // Huang, Refused and Done.
        StandIn.await(() -> names(tab(all, 0)).size() == 20);
        // The footer is tapped inside the poll, so a tap made before the next page arrived is
        // simply repeated.
        StandIn.await(() -> {
            StandIn.tap(footer(tab(all, 0)));
            return names(tab(all, 0)).size() == 26;
        });

        // buttons and shown are parallel arrays. Button i selects page i + 1 and should show only
        // shown[i].
        int[] buttons = {R.id.rbWaitMe, R.id.rbWaitOther, R.id.rbUserRefuse, R.id.rbOverDue, R.id.rbHasFinish};
        String[] shown = {"For Huang", "For He", "Refused", "Late", "Done"};
        for (int i = 0; i < buttons.length; i++) {
            StandIn.tap(all.findViewById(buttons[i]));
            // A final copy of the page number is needed for the lambda.
            final int page = i + 1;
            StandIn.await(() -> names(tab(all, page)).size() > 0);
            assertEquals(java.util.Arrays.asList(shown[i]), names(tab(all, page)));
            // Tapping a status button also moves the pager to that page.
            assertEquals(page, all.vpAllDocument.getCurrentItem());
        }
        StandIn.tap(all.findViewById(R.id.rbDraftBox));
        // The drafts tab holds 21 drafts: one page of 20, then one more after the footer tap.
        StandIn.await(() -> names(tab(all, 6)).size() == 20);
        settle(all);
        StandIn.await(() -> {
            StandIn.tap(footer(tab(all, 6)));
            return names(tab(all, 6)).size() == 21;
        });
        // The 21st row is "Draft 01", so drafts are listed newest first.
        assertEquals("Draft 01", names(tab(all, 6)).get(20));

        // Back on the waiting-for-me tab, the contract received from the other account opens
        // DocumentDetailActivity.
        StandIn.tap(all.findViewById(R.id.rbWaitMe));
        assertEquals(DocumentDetailActivity.class.getName(), open(tab(all, 1), "For Huang").getComponent().getClassName());
    }

    // ---------------------------------------------------------------- J29

    /** J29: a draft, from MainPage's recent list and from AllDocument's drafts, reopens ContractInfo with its PDF downloaded. */
    @Test
    public void draftReopensContractInfoWithItsPdf() throws Exception {
        // One account with no signing balance; the draft alone needs none.
        String me = "13977100003";
        person(me, "Lin Jiu", "110101199001010099", 0);
        byte[] pdf = pdfBytes();
        // Keeps the uploaded bytes, so the PDF the app downloads can be compared byte for byte.
        String id = draft(me, upload(me, "changepdf.pdf", pdf, "application/pdf"), "Supply deal", "2099-05-31 23:59:59");
        // Marks the draft as recent, so MainPage's recent list holds exactly one entry.
        call(me, "guodun-contract/add/recently-contract", idBody("contractId", id));

        MainPageActivity main = StandIn.signIn(me, PASS);
        StandIn.await(() -> main.olvAllRecent.getAdapter().getCount() == 1);
        StandIn.tapItem(main.olvAllRecent, 0);
        ContractInfoActivity fromMain = (ContractInfoActivity) StandIn.next();
        // The PDF downloads asynchronously; its bytes are null until it arrives.
        StandIn.await(() -> fromMain.localDocument.getFileByte() != null);
        assertArrayEquals(pdf, fromMain.localDocument.getFileByte());
        // The document name is the contract name plus ".pdf"; the time field shows only the date
        // part of the end date.
        assertEquals("Supply deal.pdf", ((TextView) fromMain.findViewById(R.id.tvDocName)).getText().toString());
        assertEquals("Supply deal", ((TextView) fromMain.findViewById(R.id.etThemeInput)).getText().toString());
        assertEquals("2099-05-31", ((TextView) fromMain.findViewById(R.id.tvTimeShow)).getText().toString());
        assertEquals("about Supply deal", ((TextView) fromMain.findViewById(R.id.etRemarkInput)).getText().toString());

        StandIn.tap(main.findViewById(R.id.tvAllFile));
        AllDocumentActivity all = (AllDocumentActivity) StandIn.next();
        StandIn.tap(all.findViewById(R.id.rbDraftBox));
        // The drafts tab holds only the one draft.
        StandIn.await(() -> names(tab(all, 6)).size() == 1);
        Intent started = open(tab(all, 6), "Supply deal");
        // The started intent is opened by hand, since open only captures it.
        ContractInfoActivity fromList = (ContractInfoActivity) StandIn.open(started);
        StandIn.await(() -> fromList.localDocument.getFileByte() != null);
        assertArrayEquals(pdf, fromList.localDocument.getFileByte());
        // The reopened screen keeps the draft's id.
        assertEquals(id, fromList.contractId);
    }
}
