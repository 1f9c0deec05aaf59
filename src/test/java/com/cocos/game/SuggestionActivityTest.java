/*
 * Fills in the feedback form and checks the order of its validation toasts, the storage permission
 * gate on image slots, image upload to the object store and the final submission. MediaStore
 * answers content queries on the "media" authority, so a picked photo resolves to a temp file.
 * open() must run first: it starts the server, registers that provider, stores the feature config
 * and creates the form. pick() taps a slot and answers the picker it opened. A successful upload
 * reveals the next slot, and a failed one leaves its slot free.
 */
package com.cocos.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qmhjt.quanminhuajiantou.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import testsupport.AppTest;

public class SuggestionActivityTest extends AppTest {
    /**
     * Both storage permissions are requested, granted or refused together, in this order, matching
     * the two-element result arrays passed to onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private BackendServer backend;
    private SuggestionActivity form;

    @After
    public void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
    }

    /** The phone's media store: each image id names a file on disk, answered in the columns asked for. */
    public static class MediaStore extends ContentProvider {
        /**
         * The map is static, shared across tests and never cleared; photo() overwrites an id that
         * is reused, as "7" and "8" are.
         */
        static final Map<String, String> files = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every requested column gets the file path, so whichever column the form reads yields
            // it; an unknown id gives a row of nulls.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(Collections.nCopies(projection.length, files.get(uri.getLastPathSegment())).toArray());
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private SuggestionActivity open() throws IOException {
        backend = new BackendServer().start();
        // Registers the provider under the "media" authority that photo()'s content URIs name.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        // The customerInstructions switch becomes the tips text checked at the start of the first
        // test.
        QuestionAnswerActivityTest.storeFeatures("{\"customerInstructions\":\"We answer within a day.\"}");
        return form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    /** A photo in the media store, as the picker answers it. */
    private static Intent photo(String id, byte[] bytes) throws IOException {
        // A real file is needed because the form reads the path that MediaStore returns;
        // deleteOnExit removes it when the JVM ends.
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        Files.write(file.toPath(), bytes);
        MediaStore.files.put(id, file.getPath());
        return new Intent().setData(Uri.parse("content://media/external/images/media/" + id));
    }

    private static Intent lastStarted(ShadowActivity screen) {
        ShadowActivity.IntentForResult last = null;
        // A tap can queue more than one started intent, so the queue is drained and the last one
        // kept. If none was queued, last stays null and reading its intent throws.
        for (ShadowActivity.IntentForResult next; (next = screen.getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        return last.intent;
    }

    /** Taps an image slot (storage allowed) and picks the photo in the gallery the picker opened. */
    private void pick(int slot, Intent photo) {
        form.findViewById(slot).performClick();
        Intent picker = lastStarted(shadowOf(form));
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // Answers the picker with RESULT_OK and the photo's content URI, as the gallery would.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, photo);
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void submitShows(String toast) {
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormIsCheckedInOrderThenSentWithItsTypeAndUploadedImages() throws Exception {
        open();
        assertEquals("We answer within a day.", ((TextView) form.findViewById(R.id.tv_tips)).getText().toString());
        form.findViewById(R.id.tv_type_content).performClick();
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        assertTrue(types.isShowing());
        types.getContentView().findViewById(R.id.tv_bug).performClick();
        assertFalse(types.isShowing());
        assertEquals("程序错误", ((TextView) form.findViewById(R.id.tv_type_content)).getText().toString());

        // The checks run in a fixed order: message, phone, title, email, then at least one photo.
        // Each toast appears only once the earlier fields pass. "1380013800" has ten digits and is
        // refused, while the eleven-digit number passes.
        submitShows("请描述您的问题");
        type(R.id.et_message, "The wheel stops turning");
        type(R.id.et_phone, "1380013800");
        submitShows("请填入正确的手机号");
        type(R.id.et_phone, "13800138000");
        submitShows("请填写问题标题");
        type(R.id.et_title, "Wheel");
        // The commit button reads as selected once the title is typed and loses that state when
        // the email is filled.
        assertTrue(form.findViewById(R.id.tv_commit).isSelected());
        submitShows("请填写邮箱");
        type(R.id.et_mail, "player@example.com");
        assertFalse(form.findViewById(R.id.tv_commit).isSelected());
        submitShows("请上传至少一张照片");

        // With storage already granted, a slot tap opens the picker at once, with no permission
        // request.
        shadowOf(app).grantPermissions(STORAGE);
        // The two byte arrays differ, so each stored object can be matched to the photo it came
        // from.
        byte[] wheel = {(byte) 0xFF, (byte) 0xD8, 1, (byte) 0xFF, (byte) 0xD9};
        byte[] screen = {(byte) 0xFF, (byte) 0xD8, 2, 3, (byte) 0xFF, (byte) 0xD9};
        pick(R.id.iv_select1, photo("7", wheel));
        waitFor(() -> form.findViewById(R.id.iv_select2).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // a key holds the time of its upload
        pick(R.id.iv_select2, photo("8", screen));
        waitFor(() -> form.findViewById(R.id.iv_select3).getVisibility() == View.VISIBLE);
        // The first tap starts the send. The second, made while that send is pending, shows the
        // in-progress toast instead of sending again.
        form.findViewById(R.id.tv_commit).performClick();
        submitShows("正在反馈您的问题，请稍候");
        settle();

        assertEquals(1, backend.feedback.size());
        Map<String, String> sent = backend.feedback.get(0);
        // Type 2 is the value sent for the bug type chosen from the popup.
        assertEquals("13800138000|The wheel stops turning|player@example.com|Wheel|2",
                String.join("|", sent.get("phone"), sent.get("content"), sent.get("mail"), sent.get("title"), sent.get("type")));
        // image_url holds the object keys in slot order, joined by commas, each under the
        // "feedback/suggestionImage/" prefix in the "feedback" bucket.
        String[] keys = sent.get("image_url").split(",");
        assertEquals(2, keys.length);
        assertTrue(keys[0], keys[0].startsWith("feedback/suggestionImage/"));
        Map<String, byte[]> stored = backend.oss.buckets.get("feedback");
        assertArrayEquals(wheel, stored.get(keys[0]));
        assertArrayEquals(screen, stored.get(keys[1]));
        assertEquals("已收到您的反馈，我们将在1个工作日内完成处理", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPickedImageNeedsThePermissionAndARefusedUploadKeepsItsSlotFree() throws Exception {
        open();
        // With refuse set, the object store rejects every upload.
        backend.oss.refuse = true;
        ShadowActivity screen = shadowOf(form);
        View slot1 = form.findViewById(R.id.iv_select1);

        slot1.performClick();
        // 321 is the code the form uses for its storage request. The tap only requests permission,
        // and a denial shows the permission_denied toast instead of opening the picker.
        assertEquals(321, screen.getLastRequestedPermission().requestCode);
        form.onRequestPermissionsResult(321, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(form.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", lastStarted(screen).getAction());

        slot1.performClick();
        shadowOf(app).grantPermissions(STORAGE);
        // The grant reaches the form through its result callback, which opens the picker without
        // another tap.
        form.onRequestPermissionsResult(321, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent pick = lastStarted(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, photo("7", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        waitFor(() -> "图片上传失败,请重新选择后上传".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(backend.oss.buckets.isEmpty());
        // A refused upload leaves both stored urls null and the next slot hidden, so slot 1 can be
        // tapped and picked again.
        assertNull(form.updateImageUrl1);
        assertNull(form.updateImageUrl);
        assertEquals(View.GONE, form.findViewById(R.id.iv_select2).getVisibility());
        slot1.performClick();
        Intent again = lastStarted(screen);
        assertEquals(Intent.ACTION_PICK, again.getAction());

        // Without credentials (the backend is down) the pick fails with the same toast.
        backend.stop();
        backend = null;
        // Counting toasts first lets the wait notice a new toast even though its text matches the
        // one shown before.
        int toasts = shadowOf(app).getShownToasts().size();
        screen.receiveResult(again, Activity.RESULT_OK, photo("8", new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9}));
        waitFor(() -> shadowOf(app).getShownToasts().size() > toasts);
        assertEquals("图片上传失败,请重新选择后上传", ShadowToast.getTextOfLatestToast());
    }
}
