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
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.calvalix.dzonesign.R;
import com.calvalix.dzonesign.StandIn;
import com.calvalix.dzonesign.base.ChoicePageEnum;
import com.calvalix.dzonesign.util.FileUtility;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** J47–J50: settings, help and feedback, messages, and the picture picker. */
@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

    @Rule
    public final TestRule settled = StandIn.settled();

    private static final String PASS = "Passw0rd!";

    private static MainPageActivity signedIn(String phone) throws Exception {
        StandIn.server();
        StandIn.registerPerson(phone, PASS);
        return StandIn.signIn(phone, PASS);
    }

    /**
     * Writes `size` zero bytes, creating parent folders first and replacing any existing file.
     */
    private static void write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    /**
     * Works only when the background is a `ColorDrawable`; any other drawable fails the cast.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** J47: cache size and clearing, the version, the update check and the way to change the password. */
    @Test
    public void j47SettingsCacheVersionUpdateAndPassword() throws Exception {
        StandInServer server = StandIn.server();
        // External storage must read as mounted for the app to count and clear its external cache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainPageActivity main = signedIn("13900004701");
        // 1536 bytes is 1536 / 1024 = 1.5 KB, which the settings screen shows as "1.50KB".
        write(new File(main.getExternalFilesDir(null), "cache/page.bin"), 1536);
        StandIn.tap(StandIn.drawer(main, R.id.ivMySet));
        MySetActivity mySet = (MySetActivity) StandIn.next();
        assertTrue(StandIn.texts(mySet).containsAll(Arrays.asList("Version 1.0.0", "1.50KB")));
        tap(mySet.llClearCash);
        assertEquals("0B", mySet.tvCashSize.getText().toString());
        // Clearing empties the cache but keeps every cache folder in place as a directory.
        for (String path : mySet.cachePaths) {
            assertTrue(path, new File(path).isDirectory());
        }
        // The image folder still accepts a new file after clearing.
        write(new File(FileUtility.getExternalImageDir(), "after.png"), 1);

        // With no newer version published, the update check only shows a toast.
        assertEquals("已经是最新版本啦！", toastAfter(mySet.llCheckUpdate));
        server.publishVersion("98.0.0", "Faster signing", false, new byte[10]);
        // Restoring an old version in `finally` keeps the newer one from leaking into other tests
        // on the same server, even if an assertion fails.
        try {
            tap(mySet.llCheckUpdate);
            StandIn.await(() -> mySet.updateDialog != null && mySet.updateDialog.isShowing());
            assertEquals("Faster signing", mySet.updateDialog.tvContentShow.getText().toString());
            // Cancelling closes the dialog and re-enables the check-update item.
            tap(mySet.updateDialog.tvCancelUpdate);
            assertFalse(mySet.updateDialog.isShowing());
            assertTrue(mySet.llCheckUpdate.isEnabled());
            // Storage refused: the alert's "去设置" opens the app's page in the system settings.
            tap(mySet.llCheckUpdate);
            StandIn.await(() -> mySet.updateDialog.isShowing());
            tap(mySet.updateDialog.btUpdateNow);
            // Calls the permission callback directly with request code 244 and grant result -1,
            // which is `PERMISSION_DENIED`, as if the user refused storage.
            mySet.onRequestPermissionsResult(244, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {-1});
            android.widget.TextView settings = ShadowDialog.getLatestDialog().findViewById(R.id.btCancelChoice);
            assertEquals("去设置", settings.getText().toString());
            tap(settings);
            // The refused-storage dialog's button opens the system's app-details settings page.
            assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(mySet).getNextStartedActivity().getAction());
        } finally {
            server.publishVersion("0.0.1", "old", false, new byte[1]);
        }

        tap(mySet.llChangePass);
        assertEquals(ChangePassActivity.class, StandIn.next().getClass());
    }

    /** J48: the help centre leads to feedback; empty fields are refused, a full form is sent and closes. */
    @Test
    public void j48FeedbackIsCheckedSentAndCloses() throws Exception {
        StandInServer server = StandIn.server();
        MainPageActivity main = signedIn("13900004801");
        StandIn.tap(StandIn.drawer(main, R.id.tvMyHelp));
        HelpCenterActivity help = (HelpCenterActivity) StandIn.next();
        assertTrue(help.llNoData.isShown());
        tap(help.tvFeedBack);
        FeedBackActivity feedBack = (FeedBackActivity) StandIn.next();

        // Missing fields are reported one at a time, in the order name, title, description, and
        // each one is filled before the next check.
        assertEquals("Please enter your name", toastAfter(feedBack.btEditContact));
        feedBack.etNameInput.setText("Li Lei");
        assertEquals("Please enter a title", toastAfter(feedBack.btEditContact));
        feedBack.etTitleInput.setText("Seal missing");
        assertEquals("Please describe the problem", toastAfter(feedBack.btEditContact));
        feedBack.etDescribeInput.setText("My new seal does not show in the list.");
        // Feedback is sent asynchronously, so the count before sending marks where the new entry
        // will appear.
        int before = server.feedback().size();
        tap(feedBack.btEditContact);
        assertTrue(feedBack.isFinishing());
        StandIn.await(() -> server.feedback().size() > before);
        JSONObject sent = server.feedback().get(before);
        assertEquals("android", sent.getString("type"));
        // The server receives the three fields joined by newlines under `context`, with `type` set
        // to `android`.
        assertEquals("Li Lei\nSeal missing\nMy new seal does not show in the list.", sent.getString("context"));
    }

    /** J49: the two message tabs switch, and both show the empty view. */
    @Test
    public void j49MessageTabsSwitchAndShowEmptyView() throws Exception {
        MainPageActivity main = signedIn("13900004901");
        StandIn.tap(StandIn.drawer(main, R.id.tvMyNote));
        MyNoteActivity note = (MyNoteActivity) StandIn.next();
        int green = ContextCompat.getColor(note, R.color.colorGreen);
        int white = ContextCompat.getColor(note, R.color.colorWhite);
        // The personal tab starts checked, and the empty view shows with no messages.
        assertTrue(note.rbPersonNote.isChecked());
        assertTrue(note.llNoData.isShown());

        tap(note.rbSystemNote);
        assertFalse(note.rbPersonNote.isChecked());
        // The checked tab's underline turns green and the other's turns white; the second switch
        // below checks the reverse.
        assertEquals(green, color(note.vSystemNote));
        assertEquals(white, color(note.vPersonNote));
        assertTrue(note.llNoData.isShown());
        tap(note.rbPersonNote);
        assertFalse(note.rbSystemNote.isChecked());
        assertEquals(green, color(note.vPersonNote));
        assertEquals(white, color(note.vSystemNote));
    }

    /** Stands in for the device's media store: the image rows it would hold for the files on storage. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row is `{path, MIME type, date modified as Long}`; `query` casts the third value to
         * `Long`. The list is static and shared, so the picker test clears it before filling it.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_MODIFIED});
            // A copy is sorted so `ROWS` keeps its insertion order. Rows come out oldest first by
            // date modified, whatever sort order is asked for.
            List<Object[]> rows = new ArrayList<>(ROWS);
            rows.sort((a, b) -> Long.compare((Long) a[2], (Long) b[2]));
            for (Object[] row : rows) {
                // A row is kept only when its MIME type is among `selectionArgs`, so the query
                // expects those arguments to list the wanted types.
                if (Arrays.asList(selectionArgs).contains(row[1])) cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    /** J50: pictures by folder, the pick limit, a large preview, and the camera through the FileProvider. */
    @Test
    public void j50PicturesByFolderLimitPreviewAndCamera() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Four files, of which only the first three are images.
        String[][] pictures = {{"DCIM/Camera/a.jpg", "image/jpeg"}, {"Pictures/Screenshots/b.png", "image/png"},
                {"DCIM/Camera/c.jpg", "image/jpeg"}, {"Download/notes.txt", "text/plain"}};
        MediaStoreProvider.ROWS.clear();
        for (int i = 0; i < pictures.length; i++) {
            File file = new File(root, pictures[i][0]);
            write(file, 100);
            // Each file's date modified is its index: a=0, b=1, c=2, notes=3.
            MediaStoreProvider.ROWS.add(new Object[] {file.getPath(), pictures[i][1], (long) i});
        }
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");

        MainPageActivity main = signedIn("13900005001");
        StandIn.tap(StandIn.drawer(main, R.id.llMineData));
        Activity personal = StandIn.next();
        tap(personal.findViewById(R.id.civUserPicture));
        AllPictureActivity picker = (AllPictureActivity) StandIn.next();
        // Three pictures are loaded; the text file is not among them.
        StandIn.await(() -> picker.albumPictures.size() == 3);
        assertEquals(3, picker.currentPictures.size());
        // The provider returns a, b, c by ascending date, but the picker lists c.jpg first, so it
        // shows the newest first.
        assertEquals(new File(root, "DCIM/Camera/c.jpg").getPath(), picker.currentPictures.get(0).getPicturePath());

        tap(picker.btAlbumChoice);
        ListView folders = picker.albumPopup.lvAllFolder;
        View camera = StandIn.row(folders, 1);
        assertTrue(((android.widget.TextView) camera.findViewById(R.id.tvFolderName)).getText().toString().startsWith("Camera"));
        tap(camera.findViewById(R.id.llAllView));
        // The Camera folder holds a.jpg and c.jpg, so choosing it leaves two pictures and closes
        // the folder list.
        assertEquals(2, picker.currentPictures.size());
        assertFalse(picker.albumPopup.isShowing());

        android.widget.GridView grid = picker.gdAllView;
        tap(StandIn.row(grid, 0).findViewById(R.id.ivPictureCheck));
        assertEquals("Done (1)", picker.btConfirmChange.getText().toString());
        // With a limit of one, ticking a second picture shows the limit toast and leaves the
        // selection at one.
        assertEquals("You can choose at most 1 pictures", toastAfter(StandIn.row(grid, 1).findViewById(R.id.ivPictureCheck)));
        assertEquals(1, picker.selectedPaths.size());
        // Tapping the picture itself, rather than its tick box, opens the large preview dialog.
        tap(StandIn.row(grid, 1).findViewById(R.id.ivPictureShow));
        SignSealTest.previewShows((com.calvalix.dzonesign.page.LargePictureDialog) ShadowDialog.getLatestDialog());

        tap(picker.civCameraPicture);
        Intent capture = shadowOf(picker).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera is told to write to a `content` URI from the app's FileProvider authority.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.calvalix.dzonesign.fileprovider", output.getAuthority());
        // Writes the file the camera would have saved, so the result has a picture behind it.
        write(picker.cameraFile, 100);
        // Clearing earlier toasts means the wait below can be satisfied only by a toast shown
        // after this result.
        ShadowToast.reset();
        // A photo taken while one picture is already ticked is refused by the limit, and the count
        // stays at one.
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        StandIn.await(() -> "You can choose at most 1 pictures".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Done (1)", picker.btConfirmChange.getText().toString());
        // Unticking leaves nothing selected, so the next camera result becomes the only selection.
        tap(StandIn.row(grid, 0).findViewById(R.id.ivPictureCheck));
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("Done (1)", picker.btConfirmChange.getText().toString());
        tap(picker.btConfirmChange);
        assertTrue(picker.isFinishing());
        // The confirmed choice is handed over through `ChoicePageEnum.All_PICTURE`, and it holds
        // only the camera file's path.
        assertEquals(Arrays.asList(picker.cameraFile.getAbsolutePath()), ChoicePageEnum.All_PICTURE.getAdditional());
    }
}
