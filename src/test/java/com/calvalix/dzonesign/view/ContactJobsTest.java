/*
 * Covers the contacts screens. Helpers add contacts through the API as account–name pairs, read
 * the saved list back, sign in and open the contact list, and wait for the app's AlertDialog. The
 * tests check the letter-grouped list with its side bar and filter, deleting and editing from the
 * detail screen, adding by hand or from a phone book served by PhoneBook, and the new-contact
 * form's format checks. Results between screens are forwarded with receiveResult. Each step on
 * screen is then checked against what the server stored.
 */
package com.calvalix.dzonesign.view;

import static com.calvalix.dzonesign.StandIn.tap;
import static com.calvalix.dzonesign.StandIn.toastAfter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.model.UserContactBean;
import com.calvalix.dzonesign.page.AlertDialog;
import com.calvalix.dzonesign.page.DeleteContactDialog;
import com.calvalix.dzonesign.widget.sortview.SideBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J18–J21: my contacts, a contact's detail, editing it, and adding one by hand or from the phone book. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    private static final String PASS = "Abc12345";

    /** The phone book: one entry, "139-1800-0403" under the name 周周. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Whatever is asked, one row comes back under the caller's projection. MatrixCursor needs
         * the row to have as many values as the projection has columns, so the query must ask for
         * exactly two, name then number.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"周周", "139-1800-0403"});
            return cursor;
        }
        /**
         * The remaining operations do nothing and return null or 0.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Values come as account, name pairs, read two at a time, so an odd count reads past the end
     * of the array and throws. Every contact gets the remark "同学", and each add must answer 200.
     */
    private static void addContacts(String owner, String... accountsAndNames) throws Exception {
        String token = StandIn.token(owner, PASS);
        for (int i = 0; i < accountsAndNames.length; i += 2) {
            JSONObject add = new JSONObject();
            add.put("addValue", accountsAndNames[i]);
            add.put("remarkName", accountsAndNames[i + 1]);
            add.put("remark", "同学");
            assertEquals(200, StandIn.call("eseal-usermanage/contacts/add", token, add).getIntValue("code"));
        }
    }

    private static JSONArray contactsOf(String owner) throws Exception {
        return StandIn.call("eseal-usermanage/contacts/query/list", StandIn.token(owner, PASS), new JSONObject()).getJSONArray("data");
    }

    /** Signs in, opens "my contacts" from the drawer and waits for the list. */
    private static MyContactActivity myContacts(String owner, int count) throws Exception {
        MainPageActivity main = StandIn.signIn(owner, PASS);
        StandIn.tap(StandIn.drawer(main, R.id.llMineContact));
        MyContactActivity page = (MyContactActivity) StandIn.next();
        // The wait ends only when the adapter holds exactly count rows, so count must match the
        // contacts on the server.
        StandIn.await(() -> page.adapter.getCount() == count);
        return page;
    }

    /**
     * Remark names are collected in showList order, the order the list displays.
     */
    private static List<String> shown(MyContactActivity page) {
        List<String> names = new ArrayList<>();
        for (UserContactBean contact : page.showList) names.add(contact.getRemarkName());
        return names;
    }

    /**
     * Taps the first visible row and waits until the detail has loaded the contact into
     * editContact.
     */
    private static ContactDetailActivity openFirst(MyContactActivity page) throws Exception {
        tap(page.llvAllView.getChildAt(0).findViewById(R.id.llAllView));
        ContactDetailActivity detail = (ContactDetailActivity) StandIn.next();
        StandIn.await(() -> detail.editContact != null);
        return detail;
    }

    private static Dialog awaitAlert() throws Exception {
        // The newest dialog must be the app's own AlertDialog class and must be showing.
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void myContactsSortedByPinyinFilteredAndSideBarJumps() throws Exception {
        String me = "13918000001";
        StandIn.registerPerson(me, PASS);
        // Seventeen names, mixing Chinese, Latin and digits, each paired with account 13918000100
        // + i: 张三 gets 13918000100 and 曹操 13918000116.
        String[] names = {"张三", "bob", "123", "王五", "安妮", "李四", "陈晨", "刘六", "马七", "孙八", "吴九", "丁丁", "黄河", "赵云", "艾米", "白雪", "曹操"};
        List<String> added = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            added.add(String.valueOf(13918000100L + i));
            added.add(names[i]);
        }
        addContacts(me, added.toArray(new String[0]));
        MyContactActivity page = myContacts(me, names.length);

        // Names are grouped by first pinyin letter, with the digit-only name last. Within a letter
        // the add order stands, so 安妮 (added 5th) precedes 艾米 (added 15th) and bob precedes 白雪.
        assertEquals(Arrays.asList("安妮", "艾米", "bob", "白雪", "陈晨", "曹操", "丁丁", "黄河", "李四", "刘六", "马七", "孙八", "王五", "吴九", "张三", "赵云", "123"), shown(page));
        // Letter headers sit among the rows, and 李四 is outside the visible part until the side bar
        // is used.
        assertTrue(StandIn.texts(page).containsAll(Arrays.asList("A", "安妮", "艾米", "B", "bob")));
        assertTrue(!StandIn.texts(page).contains("李四"));

        SideBar bar = page.sbShowAll;
        // Each letter owns an equal band of the bar, height / sideLetters.length tall, and adding
        // 0.5 aims at the middle of L's band. With a 270-pixel bar, 27 letters and L at index 11,
        // the touch would land at y = 115.
        float y = (Arrays.asList(SideBar.sideLetters).indexOf("L") + 0.5f) * bar.getHeight() / SideBar.sideLetters.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        ShadowLooper.idleMainLooper();
        assertTrue(page.llvAllView.getFirstVisiblePosition() > 0);
        assertTrue(StandIn.texts(page).containsAll(Arrays.asList("L", "李四", "刘六")));

        // The filter matches remark names: "王" leaves only 王五, a name matching nothing shows the
        // empty text, and clearing the filter brings back all seventeen.
        page.etNameInput.setText("王");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("王五"), shown(page));
        assertTrue(StandIn.texts(page).contains("王五") && !StandIn.texts(page).contains("李四"));
        page.etNameInput.setText("无此人");
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.texts(page).contains(text(R.string.activity_my_contact_empty)));
        page.etNameInput.setText("");
        assertEquals(names.length, shown(page).size());
    }

    @Test
    public void contactDetailDeletedAfterConfirmation() throws Exception {
        String me = "13918000201", friend = "13918000202";
        StandIn.registerPerson(me, PASS);
        StandIn.registerPerson(friend, PASS);
        addContacts(me, friend, "老友");
        MyContactActivity page = myContacts(me, 1);
        ContactDetailActivity detail = openFirst(page);
        // The detail shows the remark name, the account and the "同学" remark that addContacts set.
        assertTrue(StandIn.texts(detail).containsAll(Arrays.asList("老友", friend, "同学")));

        tap(detail.findViewById(R.id.btDeleteContact));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteContactDialog && dialog.isShowing());
        tap(dialog.findViewById(R.id.btDeleteConfirm));
        // Deleting closes the detail, and the list reloads to empty, matching the server.
        StandIn.await(detail::isFinishing);
        StandIn.await(() -> page.adapter.getCount() == 0);
        assertEquals(0, contactsOf(me).size());
    }

    @Test
    public void editContactChangesRemarkNameAndRemark() throws Exception {
        String me = "13918000301", friend = "13918000302";
        StandIn.registerPerson(me, PASS);
        StandIn.registerPerson(friend, PASS);
        addContacts(me, friend, "老友");
        ContactDetailActivity detail = openFirst(myContacts(me, 1));
        tap(detail.findViewById(R.id.btEditContact));
        EditContactActivity edit = (EditContactActivity) StandIn.next();
        assertEquals("老友", edit.etRemarkName.getText().toString());

        // A name of a single space is refused like an empty one.
        edit.etRemarkName.setText(" ");
        assertEquals(text(R.string.activity_edit_contact_name_null), toastAfter(edit.findViewById(R.id.tvEditComplete)));

        edit.etRemarkName.setText("王总");
        edit.etRemarkOther.setText("合作方");
        tap(edit.findViewById(R.id.tvEditComplete));
        StandIn.await(edit::isFinishing);
        ShadowActivity finished = shadowOf(edit);
        // EditContactActivity's result is handed to the detail with receiveResult, and the detail
        // then shows the new values.
        shadowOf(detail).receiveResult(edit.getIntent(), finished.getResultCode(), finished.getResultIntent());
        assertTrue(StandIn.texts(detail).containsAll(Arrays.asList("王总", "合作方")));
        JSONObject saved = contactsOf(me).getJSONObject(0);
        assertEquals("王总", saved.getString("remarkName"));
        assertEquals("合作方", saved.getString("remark"));
    }

    @Test
    public void newContactByHandAndFromThePhoneBook() throws Exception {
        String me = "13918000401", known = "13918000402";
        StandIn.registerPerson(me, PASS);
        StandIn.registerPerson(known, PASS);
        // The phone book is installed under the contacts authority, and reading contacts is
        // allowed, before any pick starts.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MyContactActivity page = myContacts(me, 0);

        tap(page.ivBackHome);
        ContactTypeActivity type = (ContactTypeActivity) StandIn.next();
        tap(type.findViewById(R.id.llAddPerson));
        NewContactActivity form = (NewContactActivity) StandIn.next();
        form.etPhoneInput.setText(known);
        form.etNameInput.setText("小明");
        assertEquals(text(R.string.activity_new_contact_success), toastAfter(form.findViewById(R.id.btConfirmAdd)));
        // A successful add closes both the form and the choice screen, and the list reloads with
        // one contact.
        StandIn.await(() -> form.isFinishing() && type.isFinishing() && page.adapter.getCount() == 1);
        assertEquals(Arrays.asList("小明"), shown(page));

        tap(page.ivBackHome);
        ContactTypeActivity type2 = (ContactTypeActivity) StandIn.next();
        tap(type2.findViewById(R.id.llAddPhone));
        ShadowActivity.IntentForResult pick = shadowOf(type2).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Taking this intent off the application's queue leaves the form opened by the result as
        // the next activity.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the phone book's own screen
        shadowOf(type2).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "1")));
        NewContactActivity prefilled = (NewContactActivity) StandIn.next();
        assertEquals("13918000403", prefilled.etPhoneInput.getText().toString());
        assertEquals("周周", prefilled.etNameInput.getText().toString());
        tap(prefilled.findViewById(R.id.btConfirmAdd));
        // 13918000403 has no account yet: the app asks before adding it.
        Button addAnyway = awaitAlert().findViewById(R.id.btCancelChoice);
        // On this dialog the button with id btCancelChoice is the one labelled "确定", and tapping
        // it adds the unregistered account.
        assertEquals("确定", addAnyway.getText().toString());
        tap(addAnyway);
        StandIn.await(() -> page.adapter.getCount() == 2);
        // Both the list and the server keep add order, with the registered account first.
        assertEquals(Arrays.asList("小明", "周周"), shown(page));
        JSONArray saved = contactsOf(me);
        assertEquals(Arrays.asList(known, "13918000403"), Arrays.asList(saved.getJSONObject(0).getString("userAccount"), saved.getJSONObject(1).getString("userAccount")));
    }

    @Test
    public void newContactChecksTheAccountFormatAndAddsAnUnregisteredOneOnlyIfConfirmed() throws Exception {
        String me = "13918000501";
        StandIn.registerPerson(me, PASS);
        StandIn.signIn(me, PASS);
        // NEW_CONTACT is an enum constant, so whatever it carries survives between tests in the
        // same process; clearing it opens the form empty, with nothing prefilled.
        ChoicePageEnum.NEW_CONTACT.setAdditional(null);
        NewContactActivity form = (NewContactActivity) StandIn.open(new Intent(RuntimeEnvironment.getApplication(), NewContactActivity.class));
        View add = form.findViewById(R.id.btConfirmAdd);
        assertTrue(form.rbPersonUser.isChecked());
        assertEquals(text(R.string.activity_new_contact_account_null), toastAfter(add));
        form.etPhoneInput.setText("1391800050");
        assertEquals(text(R.string.activity_new_contact_hint2), toastAfter(add));
        form.etPhoneInput.setText("1391800@q.c");
        assertEquals(text(R.string.activity_new_contact_hint2), toastAfter(add));
        // Switching to company changes the field's hint. A 17-character code gets hint1, while the
        // 18-character one passes the format check and stops at the empty name instead.
        tap(form.rbCompanyUser);
        assertEquals(false, form.rbPersonUser.isChecked());
        assertEquals(text(R.string.activity_new_contact_hint), form.etPhoneInput.getHint().toString());
        form.etPhoneInput.setText("91350100M000100Y4");
        assertEquals(text(R.string.activity_new_contact_hint1), toastAfter(add));
        form.etPhoneInput.setText("91350100M000100Y43");
        assertEquals(text(R.string.activity_new_contact_name_null), toastAfter(add));

        tap(form.rbPersonUser);
        form.etPhoneInput.setText("13918000502");
        form.etNameInput.setText("某某");
        tap(add);
        // Here btConfirmChoice carries "取消"; choosing it closes the alert, keeps the form open and
        // saves nothing.
        Button cancel = awaitAlert().findViewById(R.id.btConfirmChoice);
        assertEquals("取消", cancel.getText().toString());
        tap(cancel);
        ShadowLooper.idleMainLooper();
        assertTrue(!form.isFinishing() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, contactsOf(me).size());
    }
}
