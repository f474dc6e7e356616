/*
 * Drives the seal-authorisation screens under Robolectric, using direct API calls for setup and
 * checks and taps on the activities for the jobs themselves. Helpers create verified persons and
 * issue authorisations as a company. An issued authorisation can also be affirmed by the company
 * and accepted by the person, each step with a security code read back from the server that
 * StandIn.server() returns. Other helpers list authorisations by status for whoever the app is
 * signed in as, and open the first row of a list into AuthContractActivity. Each test builds its
 * own company and people with distinct phone numbers, then checks the screen against the statuses
 * the server stores.
 */
package com.calvalix.dzonesign.view;

import static com.calvalix.dzonesign.StandIn.row;
import static com.calvalix.dzonesign.StandIn.tap;
import static com.calvalix.dzonesign.view.SignSealTest.confirmAlert;
import static com.calvalix.dzonesign.view.SignSealTest.openFromDrawer;
import static com.calvalix.dzonesign.view.SignSealTest.verifiedCompany;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.BaseApplication;
import com.calvalix.dzonesign.page.ReceiveCodeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Seal authorisation: a verified company lets a verified person use its seals; lists, agreement, accept, refuse, stop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AuthSealTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    /**
     * One password is used for every account these tests create, companies and persons alike.
     */
    private static final String PASS = "Passw0rd!";

    /**
     * Registers and verifies a person. The fourth verification value is a fixed prefix plus the
     * phone's last four digits, so every phone gives a different value: "13900020100" yields
     * "110101199003070100". Returning the phone lets a call be nested as the person argument of
     * authorise.
     */
    private static String person(String phone, String name) throws Exception {
        StandIn.server();
        StandIn.registerPerson(phone, PASS);
        StandIn.verifyPerson(phone, PASS, name, "11010119900307" + phone.substring(7));
        return phone;
    }

    /** What the company does through the API: authorise a person (pending), optionally confirmed and accepted. */
    static String authorise(String companyToken, String companyPhone, String sealId, String personPhone, boolean accepted) throws Exception {
        // The person is looked up by account with userType 0, and the id in that reply's data
        // becomes personId.
        JSONObject who = new JSONObject();
        who.put("userAccount", personPhone);
        who.put("userType", 0);
        JSONObject record = new JSONObject();
        record.put("sealId", sealId);
        record.put("sealName", "Seal");
        JSONObject send = new JSONObject();
        send.put("personId", StandIn.call("eseal-usermanage/user/query/baseUserInfo", companyToken, who).getJSONObject("data").getString("id"));
        // The end date is 30 days ahead, formatted as a date with 23:59:59 appended. 30L keeps the
        // product in long arithmetic, since 30 × 86400000 = 2,592,000,000 exceeds the int range.
        send.put("sealUsageDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000)) + " 23:59:59");
        send.put("usageCount", 5);
        send.put("recordList", new JSONArray(java.util.Collections.singletonList(record)));
        String id = StandIn.call("guodun-serve-manage-lzm/function/issue/seal-auth", companyToken, send).getJSONObject("data").getString("id");
        // The company affirms first, with a code sent to its own phone, and then the person
        // accepts with theirs. Running affirm before accept matches the order the screens follow
        // in companyConfirmsAndPersonAccepts. The person's token comes from signing in as them.
        if (accepted) {
            withCode(companyToken, companyPhone, "guodun-serve-manage-lzm/function/affirm/seal-auth", id);
            withCode(StandIn.token(personPhone, PASS), personPhone, "guodun-serve-manage-lzm/function/accept/seal-auth", id);
        }
        // The id from the issue reply is what withCode needs, and what tests compare with the
        // agreement screen.
        return id;
    }

    /**
     * Asks the server to send a security code for the token's account, reads the latest code the
     * server recorded for phone, and posts it with the authorisation id to path. Any reply code
     * other than 200 throws an AssertionError carrying the whole reply, so a failed setup step
     * stops the test with the server's message.
     */
    private static void withCode(String token, String phone, String path, String id) throws Exception {
        StandIn.call("guodun-serve-manage-lzm/function/send/auth-security-code", token, new JSONObject());
        JSONObject body = new JSONObject();
        body.put("id", id);
        body.put("securityCode", StandIn.server().lastCode(phone));
        JSONObject reply = StandIn.call(path, token, body);
        if (reply.getIntValue("code") != 200) throw new AssertionError(reply.toJSONString());
    }

    /** The authorisations the signed-in user sees in one state (0 all). */
    private static JSONArray auths(int status) throws Exception {
        // Only page 1 with up to 100 rows is fetched, enough for the 21 records the largest test
        // creates. The token is BaseApplication's, so the list belongs to whoever the app last
        // signed in, not to a fixed company.
        JSONObject entity = new JSONObject();
        entity.put("authorizeStatus", status);
        JSONObject page = new JSONObject();
        page.put("pageNum", 1);
        page.put("pageSize", 100);
        JSONObject body = new JSONObject();
        body.put("entity", entity);
        body.put("pageBean", page);
        return StandIn.call("eseal-auth/authorize/queryPage", BaseApplication.getInstance().token, body).getJSONObject("data").getJSONArray("list");
    }

    private static void toast(int id) throws Exception {
        // Waits until the latest toast's text equals the string resource, so a toast raised after
        // a server reply is caught once it appears rather than read too early.
        StandIn.await(() -> StandIn.server() != null && org.robolectric.RuntimeEnvironment.getApplication().getString(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the first authorisation of the list the screen shows. */
    private static AuthContractActivity openFirst(AuthSealActivity authSeal, ListView list) throws Exception {
        // Waits for rows, lets the screen draw frames so the row is laid out before it is tapped,
        // then waits until documentSigner is no longer null before handing the activity back.
        StandIn.await(() -> list.getAdapter().getCount() > 0);
        StandIn.frames(authSeal); // the tab's page slides into view
        tap(row(list, 0).findViewById(R.id.llAllView));
        AuthContractActivity contract = (AuthContractActivity) StandIn.next();
        StandIn.await(() -> contract.documentSigner != null);
        return contract;
    }

    /** Types the code the server sent into the code dialog and confirms. */
    private static void enterCode(AuthContractActivity contract, String phone) throws Exception {
        ReceiveCodeDialog dialog = contract.receiveCodeDialog;
        // The code is read only once the server holds one for phone; it is then typed into
        // etCodeInput and confirmed with btConfirmSign.
        StandIn.await(() -> StandIn.server().lastCode(phone) != null);
        ((EditText) dialog.findViewById(R.id.etCodeInput)).setText(StandIn.server().lastCode(phone));
        tap(dialog.findViewById(R.id.btConfirmSign));
    }

    /** J38: the four tabs list the user's authorisations, the keyword narrows them, the list pages down. */
    @Test
    public void authorisationsAreListedByTab() throws Exception {
        // Index 0 of verifiedCompany's result is the seal id that is authorised.
        String seal = verifiedCompany("tabs@corp.example", "Tabs Ltd", "91110000600037343A", "13900020000", 1)[0];
        String token = StandIn.token("tabs@corp.example", PASS);
        // One accepted authorisation (Person Zero) plus twenty pending ones gives 21 records in
        // all.
        authorise(token, "13900020000", seal, person("13900020100", "Person Zero"), true);
        // The company token is fetched again after authorise has signed in as the person.
        token = StandIn.token("tabs@corp.example", PASS);
        // Phones are zero-padded: i = 7 gives "13900020107" and i = 20 gives "13900020120". Each
        // of the 20 persons is distinct, and Person 7's phone is the keyword searched below.
        for (int i = 1; i <= 20; i++) authorise(token, "13900020000", seal, person("139000201" + (i < 10 ? "0" : "") + i, "Person " + i), false);

        AuthSealActivity authSeal = (AuthSealActivity) openFromDrawer("tabs@corp.example", R.id.llMineAuth);
        // The all tab first shows 20 of the 21 records, which is its first page.
        StandIn.await(() -> authSeal.allBean.getListBean().size() == 20);
        EditText keyword = authSeal.findViewById(R.id.etNameInput);
        // Searching by Person 7's phone narrows the list to one record; clearing the keyword and
        // searching again restores 20.
        keyword.setText("13900020107");
        tap(authSeal.findViewById(R.id.ivSearchContact));
        StandIn.await(() -> authSeal.allBean.getListBean().size() == 1);
        assertEquals("Person 7", authSeal.allBean.getListBean().get(0).getPersonName());
        keyword.setText("");
        tap(authSeal.findViewById(R.id.ivSearchContact));
        StandIn.await(() -> authSeal.allBean.getListBean().size() == 20);
        ListView all = authSeal.allBean.getLlvAllView();
        StandIn.await(() -> all.getAdapter().getCount() > 20); // the "load more" footer is shown
        // Tapping that footer, the last adapter row, loads the next page and brings in the 21st
        // record.
        tap(row(all, all.getAdapter().getCount() - 1));
        StandIn.await(() -> authSeal.allBean.getListBean().size() == 21);

        // Each tab has its own bean: has-auth shows only the accepted Person Zero, during-auth the
        // 20 pending ones, and has-finish none.
        tap(authSeal.findViewById(R.id.rbHasAuth));
        StandIn.await(() -> authSeal.authBean.getListBean().size() == 1);
        assertEquals("Person Zero", ((TextView) row(authSeal.authBean.getLlvAllView(), 0).findViewById(R.id.tvReceiverName)).getText().toString());
        tap(authSeal.findViewById(R.id.rbDuringAuth));
        StandIn.await(() -> authSeal.duringBean.getListBean().size() == 20);
        tap(authSeal.findViewById(R.id.rbHasFinish));
        // Requiring a non-null search string as well keeps an empty list from passing before the
        // tab has been set up.
        StandIn.await(() -> authSeal.finishBean.getSearchString() != null && authSeal.finishBean.getListBean().isEmpty());
        tap(authSeal.findViewById(R.id.rbAllFile));
        StandIn.await(() -> authSeal.allBean.getListBean().size() == 20); // back on a tab, its list starts again from page 1

    }

    /** J39: a verified company chooses the receiver by account, a seal, a date, unlimited use and a remark; sending opens the agreement. */
    @Test
    public void companySendsAnAuthorisation() throws Exception {
        verifiedCompany("send@corp.example", "Send Ltd", "91110000600037344B", "13900020001", 1);
        person("13900020200", "Receiver One");
        AuthSealActivity authSeal = (AuthSealActivity) openFromDrawer("send@corp.example", R.id.llMineAuth);
        tap(authSeal.findViewById(R.id.llSendAuth));
        AuthSendActivity send = (AuthSendActivity) StandIn.next();

        // Sending an incomplete form is refused in a fixed order, each case with its own toast: no
        // receiver first, then no end date, then no seal, then no count.
        tap(send.findViewById(R.id.btStartAuth));
        assertEquals(send.getString(R.string.activity_auth_send_null_receiver), ShadowToast.getTextOfLatestToast());
        EditText account = send.findViewById(R.id.etReceiverAccount);
        // Focus is taken and then dropped around the typing, because the receiver's name appears
        // in tvReceiverName only after the field loses focus.
        account.requestFocus();
        account.setText("13900020200");
        account.clearFocus();
        StandIn.await(() -> "Receiver One".equals(((TextView) send.findViewById(R.id.tvReceiverName)).getText().toString()));
        tap(send.findViewById(R.id.btStartAuth));
        assertEquals(send.getString(R.string.activity_auth_send_null_ending), ShadowToast.getTextOfLatestToast());
        tap(send.findViewById(R.id.llDateChoice));
        // Saving the date dialog as it opens keeps its default date.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSaveChoice));
        tap(send.findViewById(R.id.btStartAuth));
        assertEquals(send.getString(R.string.activity_auth_send_null_seal), ShadowToast.getTextOfLatestToast());

        tap(send.findViewById(R.id.btAddNew));
        AddSealActivity addSeal = (AddSealActivity) StandIn.next();
        // AddSealActivity lists the company's single seal, and finishing with none chosen gives a
        // toast.
        StandIn.await(() -> addSeal.allSeals.size() == 1);
        tap(addSeal.findViewById(R.id.tvFinishChoice));
        assertEquals(addSeal.getString(R.string.activity_add_seal_null), ShadowToast.getTextOfLatestToast());
        tap(addSeal.findViewById(R.id.btSelectAll));
        tap(addSeal.findViewById(R.id.tvFinishChoice));
        // Robolectric does not deliver activity results by itself, so the result AddSealActivity
        // set is handed to AuthSendActivity with receiveResult.
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, shadowOf(addSeal).getResultCode(), shadowOf(addSeal).getResultIntent());
        // The count label is the has-format string filled with 1, for the one seal picked.
        assertEquals(String.format(send.getString(R.string.activity_auth_send_has), 1), ((TextView) send.findViewById(R.id.tvChoiceCount)).getText().toString());

        EditText count = send.findViewById(R.id.etCountShow);
        // An empty count is refused, and one tap on ivCountAdd from empty gives "1".
        count.setText("");
        tap(send.findViewById(R.id.btStartAuth));
        assertEquals(send.getString(R.string.activity_auth_send_null_count), ShadowToast.getTextOfLatestToast());
        tap(send.findViewById(R.id.ivCountAdd));
        assertEquals("1", count.getText().toString());
        // After sbUnderControl is toggled the stored record has no usageCount, which is the
        // unlimited-use case.
        tap(send.findViewById(R.id.sbUnderControl));
        ((EditText) send.findViewById(R.id.etRemarkInput)).setText("For the spring contracts");
        tap(send.findViewById(R.id.btStartAuth));
        AuthContractActivity contract = (AuthContractActivity) StandIn.next();
        // The only record on the server has status 10 after sending, and its id is the one the
        // agreement screen opened with.
        JSONObject sent = auths(0).getJSONObject(0);
        assertEquals(10, sent.getIntValue("authorizeStatus"));
        assertEquals("Receiver One", sent.getString("personName"));
        assertNull(sent.get("usageCount"));
        assertEquals("For the spring contracts", sent.getString("remark"));
        assertEquals(sent.getString("id"), contract.authContract.getId());
    }

    /** J39's rule: the receiver, typed or picked from MyContact, must be a registered, verified person. */
    @Test
    public void receiverMustBeAVerifiedPerson() throws Exception {
        verifiedCompany("rule@corp.example", "Rule Ltd", "91110000600037345C", "13900020002", 1);
        // 13900020300 is registered but never verified, 13900020301 is registered and verified,
        // and 13900020399 is never registered.
        StandIn.registerPerson("13900020300", PASS);
        person("13900020301", "Contact Person");
        String token = StandIn.token("rule@corp.example", PASS);
        for (String phone : new String[] {"13900020300", "13900020301"}) {
            JSONObject contact = new JSONObject();
            contact.put("addValue", phone);
            // The phone ending in 0 gets the remark name "Aaa Unverified", the other "Bbb
            // Verified".
            contact.put("remarkName", phone.endsWith("0") ? "Aaa Unverified" : "Bbb Verified");
            StandIn.call("eseal-usermanage/contacts/add", token, contact);
        }
        AuthSealActivity authSeal = (AuthSealActivity) openFromDrawer("rule@corp.example", R.id.llMineAuth);
        tap(authSeal.findViewById(R.id.llSendAuth));
        AuthSendActivity send = (AuthSendActivity) StandIn.next();
        EditText account = send.findViewById(R.id.etReceiverAccount);
        account.requestFocus();
        account.setText("13900020300");
        account.clearFocus();
        // Each rejected account gets its own toast, and afterwards sending still reports no
        // receiver, so neither account was kept.
        toast(R.string.activity_my_contact_auth);
        account.requestFocus();
        account.setText("13900020399");
        account.clearFocus();
        toast(R.string.activity_no_auth_user_info);
        tap(send.findViewById(R.id.btStartAuth));
        assertEquals(send.getString(R.string.activity_auth_send_null_receiver), ShadowToast.getTextOfLatestToast());

        tap(send.findViewById(R.id.icon_user_contact));
        MyContactActivity contacts = (MyContactActivity) StandIn.next();
        StandIn.await(() -> contacts.showList.size() == 2);
        // The unverified contact's row index is worked out from showList rather than assumed; 1 -
        // unverified is then the other row.
        int unverified = contacts.showList.get(0).getUserAccount().equals("13900020300") ? 0 : 1;
        tap(row(contacts.llvAllView, unverified).findViewById(R.id.llAllView));
        // Tapping the unverified row only gives a toast. Tapping the verified row checks it, and
        // confirming returns it to the form, which fills in the account and the name.
        assertEquals(send.getString(R.string.activity_my_contact_auth), ShadowToast.getTextOfLatestToast());
        tap(row(contacts.llvAllView, 1 - unverified).findViewById(R.id.llAllView));
        StandIn.await(() -> contacts.showList.get(1 - unverified).isCheck());
        tap(contacts.findViewById(R.id.btConfirmChoice));
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("13900020301", account.getText().toString());
        assertEquals("Contact Person", ((TextView) send.findViewById(R.id.tvReceiverName)).getText().toString());
    }

    /** J40: the agreement shows with the seal in place and its details; the company confirms, the person accepts, and then holds the seal. */
    @Test
    public void companyConfirmsAndPersonAccepts() throws Exception {
        String seal = verifiedCompany("agree@corp.example", "Agree Ltd", "91110000600037346D", "13900020003", 1)[0];
        person("13900020400", "Accepting Person");
        authorise(StandIn.token("agree@corp.example", PASS), "13900020003", seal, "13900020400", false);

        AuthSealActivity authSeal = (AuthSealActivity) openFromDrawer("agree@corp.example", R.id.llMineAuth);
        AuthContractActivity contract = openFirst(authSeal, authSeal.allBean.getLlvAllView());
        // The agreement arrives as non-empty bytes, and exactly one seal label is placed on it.
        assertTrue(contract.contractBytes.length > 0);
        StandIn.await(() -> contract.pevAllDetail.getListLabels().size() == 1);
        tap(contract.findViewById(R.id.tvDocumentDetail));
        assertTrue(contract.contractDialog.isShowing());
        assertEquals("Accepting Person", ((TextView) contract.contractDialog.findViewById(R.id.tvReceiverName)).getText().toString());
        // The same button reads start for the company and complete for the person, and each side
        // signs with a code sent to its own phone.
        assertEquals(contract.getString(R.string.activity_auth_contract_start), ((TextView) contract.findViewById(R.id.btSignDocument)).getText().toString());
        tap(contract.findViewById(R.id.btSignDocument));
        enterCode(contract, "13900020003");
        assertTrue(StandIn.next() instanceof AuthSuccessActivity);

        // The person's main page is kept so the drawer can be used again later.
        MainPageActivity main = StandIn.signIn("13900020400", PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineAuth));
        AuthSealActivity personSeal = (AuthSealActivity) StandIn.next();
        AuthContractActivity accept = openFirst(personSeal, personSeal.allBean.getLlvAllView());
        assertEquals(accept.getString(R.string.activity_auth_contract_complete), ((TextView) accept.findViewById(R.id.btSignDocument)).getText().toString());
        tap(accept.findViewById(R.id.btSignDocument));
        enterCode(accept, "13900020400");
        assertTrue(StandIn.next() instanceof AuthSuccessActivity);
        // auths now runs with the person's token; once the person has accepted, the record's
        // status is 20.
        assertEquals(20, auths(0).getJSONObject(0).getIntValue("authorizeStatus"));

        StandIn.tap(StandIn.drawer(main, R.id.llMineSign));
        MySealActivity mySeal = (MySealActivity) StandIn.next();
        tap(mySeal.findViewById(R.id.rbMySeal));
        // The wait also needs the picture URL, so the row is fully loaded before its id is
        // compared with the company's seal.
        StandIn.await(() -> mySeal.seals.size() == 1 && mySeal.seals.get(0).getPictureShowUrl() != null);
        assertEquals(seal, mySeal.seals.get(0).getId());
    }

    /** J41: the person refuses a pending authorisation, the company stops an active one; each moves tab and status. */
    @Test
    public void personRefusesAndCompanyStops() throws Exception {
        String seal = verifiedCompany("stop@corp.example", "Stop Ltd", "91110000600037347E", "13900020004", 1)[0];
        person("13900020500", "Refusing Person");
        person("13900020501", "Stopped Person");
        String token = StandIn.token("stop@corp.example", PASS);
        // The first authorisation is only affirmed, which leaves it for the person to refuse. The
        // second is affirmed and accepted, which makes it active.
        String refused = authorise(token, "13900020004", seal, "13900020500", false);
        withCode(token, "13900020004", "guodun-serve-manage-lzm/function/affirm/seal-auth", refused);
        authorise(token, "13900020004", seal, "13900020501", true);

        AuthSealActivity personSeal = (AuthSealActivity) openFromDrawer("13900020500", R.id.llMineAuth);
        // Person 13900020500 has only the affirmed, pending record, and openFirst opens it.
        AuthContractActivity contract = openFirst(personSeal, personSeal.allBean.getLlvAllView());
        tap(contract.findViewById(R.id.tvRefuseAuth));
        confirmAlert();
        toast(R.string.activity_auth_contract_refuse_success);
        // With the refusing person's token the record now has status 30, and it moves to the
        // finish tab.
        assertEquals(30, auths(0).getJSONObject(0).getIntValue("authorizeStatus"));
        tap(personSeal.findViewById(R.id.rbHasFinish));
        StandIn.await(() -> personSeal.finishBean.getListBean().size() == 1);

        AuthSealActivity companySeal = (AuthSealActivity) openFromDrawer("stop@corp.example", R.id.llMineAuth);
        // Back as the company, the has-auth tab lists the accepted record, and its button reads
        // stop.
        tap(companySeal.findViewById(R.id.rbHasAuth));
        AuthContractActivity active = openFirst(companySeal, companySeal.authBean.getLlvAllView());
        assertEquals(active.getString(R.string.activity_auth_contract_stop), ((TextView) active.findViewById(R.id.btSignDocument)).getText().toString());
        tap(active.findViewById(R.id.btSignDocument));
        confirmAlert();
        toast(R.string.activity_auth_contract_revoke);
        // Stopping empties the has-auth list; on the server the record is no longer under status
        // 20 and is found under 60.
        StandIn.await(() -> companySeal.authBean.getListBean().isEmpty());
        assertEquals(0, auths(20).size());
        assertEquals(1, auths(60).size());
    }

    /** J36 for a person: the seals authorised to them are listed with pictures, previewed and one made default (deleting is the company's). */
    @Test
    public void personManagesAuthorisedSeals() throws Exception {
        String[] seals = verifiedCompany("lend@corp.example", "Lend Ltd", "91110000600037348F", "13900020005", 1);
        person("13900020600", "Holding Person");
        authorise(StandIn.token("lend@corp.example", PASS), "13900020005", seals[0], "13900020600", true);
        MySealActivity mySeal = (MySealActivity) openFromDrawer("13900020600", R.id.llMineSign);
        tap(mySeal.findViewById(R.id.rbMySeal));
        StandIn.await(() -> mySeal.seals.size() == 1 && mySeal.seals.get(0).getPictureShowUrl() != null);
        View row = row(mySeal.llvAllSeal, 0);
        // For a person the delete icon on an authorised seal is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.ivDeleteSign).getVisibility());
        tap(row.findViewById(R.id.cvAllView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // SignSealTest.previewShows checks the picture dialog opened from the card.
        SignSealTest.previewShows((com.calvalix.dzonesign.page.LargePictureDialog) ShadowDialog.getLatestDialog());
        tap(row.findViewById(R.id.ivDefaultSeal));
        toast(R.string.activity_my_seal_seal_success);
        // The auth-seal query, made with the person's token, returns the held seal with
        // defaultSeal set to 1.
        JSONArray held = StandIn.call("guodun-serve-manage-lzm/query/auth-seal", BaseApplication.getInstance().token, new JSONObject()).getJSONArray("data");
        assertEquals(seals[0], held.getJSONObject(0).getString("id"));
        assertEquals(1, held.getJSONObject(0).getIntValue("defaultSeal"));
    }
}
