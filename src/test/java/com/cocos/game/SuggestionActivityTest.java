package com.cocos.game;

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
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import testsupport.AppTest;

public class SuggestionActivityTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final ProxySelector systemProxies = ProxySelector.getDefault();
    private BackendServer backend;
    private SuggestionActivity form;

    @After
    public void stopBackend() {
        ProxySelector.setDefault(systemProxies);
        if (backend != null) {
            backend.stop();
        }
    }

    /** The phone's gallery: every picked image is the file at path. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(Collections.nCopies(projection.length, path).toArray());
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private SuggestionActivity open() throws IOException {
        backend = new BackendServer().start();
        QuestionAnswerActivityTest.storeFeatures("{\"customerInstructions\":\"We answer within a day.\"}");
        return form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
    }

    private static Intent lastStarted(ShadowActivity screen) {
        ShadowActivity.IntentForResult last = null;
        for (ShadowActivity.IntentForResult next; (next = screen.getNextStartedActivityForResult()) != null; ) {
            last = next;
        }
        return last.intent;
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private void submitShows(String toast) {
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormIsCheckedInOrderThenSentWithItsType() throws Exception {
        open();
        assertEquals("We answer within a day.", ((TextView) form.findViewById(R.id.tv_tips)).getText().toString());
        form.findViewById(R.id.tv_type_content).performClick();
        PopupWindow types = shadowOf(app).getLatestPopupWindow();
        assertTrue(types.isShowing());
        types.getContentView().findViewById(R.id.tv_bug).performClick();
        assertFalse(types.isShowing());
        assertEquals("程序错误", ((TextView) form.findViewById(R.id.tv_type_content)).getText().toString());

        submitShows("请描述您的问题");
        type(R.id.et_message, "The wheel stops turning");
        type(R.id.et_phone, "1380013800");
        submitShows("请填入正确的手机号");
        type(R.id.et_phone, "13800138000");
        submitShows("请填写问题标题");
        type(R.id.et_title, "Wheel");
        assertTrue(form.findViewById(R.id.tv_commit).isSelected());
        submitShows("请填写邮箱");
        type(R.id.et_mail, "player@example.com");
        assertFalse(form.findViewById(R.id.tv_commit).isSelected());
        submitShows("请上传至少一张照片");
        // What a successful upload leaves (the OSS service cannot be reached from here).
        form.updateImageUrl = "feedback/suggestionImage/d1.jpg";
        form.findViewById(R.id.tv_commit).performClick();
        submitShows("正在反馈您的问题，请稍候");
        settle();
        assertEquals(1, backend.feedback.size());
        Map<String, String> sent = backend.feedback.get(0);
        assertEquals("/iap/app/iaa/feedback/opinionFeedback", backend.received().get(backend.received().size() - 1).path);
        assertEquals("13800138000|The wheel stops turning|feedback/suggestionImage/d1.jpg|player@example.com|Wheel|2",
                String.join("|", sent.get("phone"), sent.get("content"), sent.get("image_url"), sent.get("mail"), sent.get("title"), sent.get("type")));
        assertEquals("已收到您的反馈，我们将在1个工作日内完成处理", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aPickedImageNeedsThePermissionAndAFailedUploadKeepsItsSlotFree() throws Exception {
        // Nothing leaves this machine: any host but loopback goes to a closed local port.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Proxy nowhere = new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closed));
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY : nowhere);
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
        });
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        open();
        ShadowActivity screen = shadowOf(form);
        View slot1 = form.findViewById(R.id.iv_select1);

        slot1.performClick();
        assertEquals(321, screen.getLastRequestedPermission().requestCode);
        form.onRequestPermissionsResult(321, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(form.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", lastStarted(screen).getAction());

        slot1.performClick();
        shadowOf(app).grantPermissions(STORAGE);
        form.onRequestPermissionsResult(321, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent pick = lastStarted(screen);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        waitFor(() -> "图片上传失败,请重新选择后上传".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/iap/app/oss/sts/upload/auth", backend.received().get(backend.received().size() - 1).path);
        assertNull(form.updateImageUrl1);
        assertNull(form.updateImageUrl);
        assertEquals(View.GONE, form.findViewById(R.id.iv_select2).getVisibility());
        slot1.performClick();
        assertEquals(Intent.ACTION_PICK, lastStarted(screen).getAction());
    }
}
