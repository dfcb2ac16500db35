package com.misarel.android.photo_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.misarel.android.InvokeCallback;
import com.misarel.android.R;
import com.misarel.android.photo.v2.PhotoUtils;
import com.misarel.hellolua.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** Photo and QR jobs of the started game screen: pick, take, crop and scan. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PhotoTest {
    private MainActivity main;

    /** Records what the game is told, as strings. */
    static class Calls implements InvokeCallback {
        final List<String> got = new ArrayList<>();

        @Override
        public void onSuccess(Object result) {
            got.add("ok:" + result);
        }

        @Override
        public void onError(int code, String message) {
            got.add("error:" + code);
        }

        @Override
        public void onCancel() {
            got.add("cancel");
        }
    }

    @Before
    public void startGame() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private <T extends View> T shown(Class<T> type) {
        for (int i = 0; i < main.getFrameLayout().getChildCount(); i++) {
            if (type.isInstance(main.getFrameLayout().getChildAt(i))) {
                return type.cast(main.getFrameLayout().getChildAt(i));
            }
        }
        return null;
    }

    /** Answers the pending album pick with a file, or cancels it when file is null. */
    private void pick(File file) {
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(main).receiveResult(asked, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File png(String name, Bitmap bitmap) throws Exception {
        File file = new File(main.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static BitMatrix qr(String text, int width, int height) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
    }

    @Test
    public void aPickedPhotoIsCroppedToASquarePng() throws Exception {
        Calls calls = new Calls();
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        PhotoManager.get().selectPicture(calls, 64);
        shadowOf(Looper.getMainLooper()).idle();
        pick(png("pick.png", picture));

        SelectPhotoView editor = shown(SelectPhotoView.class);
        assertNotNull(editor);
        editor.findViewById(R.id.cancelBtn).performClick();
        waitFor(() -> !calls.got.isEmpty());

        String path = main.getFilesDir().getParent() + "/tmp/tmp_select_photo.png";
        assertEquals("ok:" + path, calls.got.get(0));
        byte[] written = java.nio.file.Files.readAllBytes(new File(path).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(written, 0, written.length);
        assertEquals(64, saved.getWidth());
        assertEquals(64, saved.getHeight());
        assertEquals(Color.BLUE, saved.getPixel(32, 32));
        assertEquals(null, shown(SelectPhotoView.class));
    }

    @Test
    public void aCancelledPickAndAPickOverAPendingOneAreCancelled() throws Exception {
        Calls first = new Calls();
        Calls second = new Calls();
        PhotoManager.get().selectPicture(first, 64);
        PhotoManager.get().selectPicture(second, 64);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", first.got.toString());
        shadowOf(main).getNextStartedActivityForResult();
        pick(null);
        assertEquals("[cancel]", second.got.toString());
    }

    /** Native graphics: the legacy decoder makes a picture of any bytes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnreadablePickIsCancelled() throws Exception {
        Calls broken = new Calls();
        File bad = new File(main.getCacheDir(), "bad.png");
        java.nio.file.Files.write(bad.toPath(), "not a picture".getBytes());
        PhotoManager.get().selectPicture(broken, 64);
        shadowOf(Looper.getMainLooper()).idle();
        pick(bad);
        assertEquals("[cancel]", broken.got.toString());
        assertEquals(null, shown(SelectPhotoView.class));
    }

    @Test
    public void theCameraScreenOpensTheCameraAndBackCancels() throws Exception {
        Calls calls = new Calls();
        PhotoManager.get().takePicture(calls);
        shadowOf(Looper.getMainLooper()).idle();
        TakePhotoView screen = shown(TakePhotoView.class);
        CameraPreviewView preview = screen.findViewById(R.id.cameraView);
        preview.surfaceCreated(preview.getHolder());
        assertTrue(preview.cameraDevice.isPreviewing());

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", calls.got.toString());
        assertEquals(null, shown(TakePhotoView.class));
    }

    @Test
    public void aDeviceWithOnlyAFrontCameraPreviewsIt() {
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        PhotoManager.get().takePicture(new Calls());
        shadowOf(Looper.getMainLooper()).idle();
        CameraPreviewView preview = shown(TakePhotoView.class).findViewById(R.id.cameraView);
        preview.surfaceCreated(preview.getHolder());
        assertTrue(preview.cameraDevice.isPreviewing());
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aQrCodeIsReadFromTheCameraOrAnAlbumPicture() throws Exception {
        Calls calls = new Calls();
        ScanQRCode.getInstance().scanQrCode("", "", calls);
        shadowOf(Looper.getMainLooper()).idle();
        CameraPreviewView preview = shown(ScanQRCodeView.class).findViewById(R.id.cameraView);
        preview.surfaceCreated(preview.getHolder());
        Camera.Size size = preview.cameraDevice.getPreviewSize();
        BitMatrix code = qr("hello camera", size.width, size.height);
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int i = 0; i < frame.length; i++) {
            frame[i] = i < size.width * size.height && code.get(i % size.width, i / size.width)
                    ? 0 : (byte) (i < size.width * size.height ? 255 : 128);
        }
        shadowOf(preview.cameraDevice.getCamera()).invokePreviewCallback(frame);
        waitFor(() -> !calls.got.isEmpty());
        assertEquals("[ok:{\"DECODE_RESULT\":\"hello camera\"}]", calls.got.toString());

        Calls album = new Calls();
        ScanQRCode.getInstance().scanQrCode("", "", album);
        waitFor(() -> shown(ScanQRCodeView.class) != null);
        shown(ScanQRCodeView.class).findViewById(R.id.btn_right).performClick();
        BitMatrix printed = qr("hello album", 160, 160);
        Bitmap picture = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 160; x++) {
                picture.setPixel(x, y, printed.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        pick(png("code.png", picture));
        waitFor(() -> !album.got.isEmpty());
        assertEquals("[ok:{\"DECODE_RESULT\":\"hello album\"}]", album.got.toString());
    }

    @Test
    public void anAlbumPictureWithoutACodeShowsATipAndTheButtonsAnswer() throws Exception {
        Calls calls = new Calls();
        ScanQRCode.getInstance().scanQrCode("", "", calls);
        waitFor(() -> shown(ScanQRCodeView.class) != null);
        ScanQRCodeView view = shown(ScanQRCodeView.class);
        view.findViewById(R.id.btn_right).performClick();
        Bitmap blank = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        pick(png("blank.png", blank));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("扫描失败，换一张试试~", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.got.isEmpty());

        view.findViewById(R.id.btn_close).performClick();
        waitFor(() -> !calls.got.isEmpty());
        assertEquals("[cancel]", calls.got.toString());
        assertFalse(view.isAttachedToWindow());

        Calls mine = new Calls();
        ScanQRCode.getInstance().scanQrCode("", "", mine);
        waitFor(() -> shown(ScanQRCodeView.class) != null);
        shown(ScanQRCodeView.class).findViewById(R.id.btn_left).performClick();
        waitFor(() -> !mine.got.isEmpty());
        assertEquals("[ok:{\"action\":\"MY_QRCODE\"}]", mine.got.toString());
    }

    @Test
    public void theSystemCameraAndGalleryHandTheirPhotoToTheCropScreen() throws Exception {
        Calls calls = new Calls();
        PhotoUtils.setCallback(calls);
        PhotoUtils.setCropSize(64, 0);
        PhotoUtils.takePhoto();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(main).receiveResult(camera, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cancel]", calls.got.toString());

        PhotoUtils.selectPhoto();
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(picked, crop.getData());
        assertEquals(64, crop.getIntExtra("outputX", 0));
        assertEquals(1024, crop.getIntExtra("outputY", 0));
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.misarel.AndroidAnimal.FileProvider", output.getAuthority());
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        String path = calls.got.get(1);
        assertTrue(path, path.matches("ok:\\{pathname=" + main.getCacheDir() + "/Photo/JPEG_.*\\.jpg}"));
        assertTrue(output.getPath().endsWith(new File(path.substring(13, path.length() - 1)).getName()));
    }

    @Test
    public void theOlderScanViewReadsAPickedPictureWhenResumed() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        com.misarel.hellolua.qrcode.ScanQRCodeView view = new com.misarel.hellolua.qrcode.ScanQRCodeView(main);
        List<String> told = new ArrayList<>();
        view.setScanORCodeViewDelegate(new com.misarel.hellolua.qrcode.ScanQRCodeView.ScanORCodeViewDelegate() {
            public void onResult(String sz) {
                told.add("result:" + sz);
            }

            public void close() {
                told.add("close");
            }

            public void funcBtnTap() {
                told.add("func");
            }

            public void albumBtnTap() {
                told.add("album");
            }
        });
        view.findViewById(com.misarel.AndroidAnimal.R.id.btn_right).performClick();
        BitMatrix printed = qr("hello old", 120, 120);
        Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                picture.setPixel(x, y, printed.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertTrue(view.onActivityResult(600003, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png("old.png", picture))), main));
        view.resume();
        waitFor(() -> told.size() == 3);
        view.pause();
        assertEquals("[album, close, result:hello old]", told.toString());
    }
}
