/*
 * Lets the user pick a gallery image, reads a QR code from it with ZXing and passes the text on.
 * onCreate opens the picker on a fresh start. onActivityResult decodes the chosen file through
 * decode. It then hands the text to the callback that QrManager holds and finishes, or, with no
 * callback, parses the text as JSON and gives its userId to the presenter. The presenter is
 * created in onCreate and detached in onDestroy.
 */
package cn.privovan.datasafemodule.zbar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.privovan.datasafemodule.R;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.js.lib_common.tools.UriUtil;

import org.json.JSONObject;

/**
 * 扫码页：识别交给它的二维码图片（相册选图），结果交给 QrManager 的回调；没有回调时按 userId 查询用户并把结果返回调用方
 */
public class QRActivity extends Activity {
    public static final int ALBUM_REQUEST_CODE = 1;
    private QRPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        presenter = new QRPresenter(this);
        findViewById(R.id.mo_scanner_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.iv_album).setOnClickListener(v -> fromAlbum());
        // 没有相机画面，扫码图片从相册取
        if (savedInstanceState == null) {
            fromAlbum();
        }
    }

    private void fromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result that carries no URI.
        if (requestCode != ALBUM_REQUEST_CODE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // decode returns null in three cases: UriUtil gives no path, the file is not a decodable
        // bitmap, or no QR code is found. All three show the same toast.
        String content = decode(UriUtil.getPath(this, data.getData()));
        if (content == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            return;
        }
        // A callback stored by QrManager.startScan wins over the userId lookup.
        QrManager.OnScanResultCallback callback = QrManager.getInstance().getResultCallback();
        if (callback != null) {
            callback.onScanSuccess(new ScanResult(content));
            finish();
            return;
        }
        try {
            // Text that is not a JSON object throws and shows the invalid-code toast. A missing
            // userId passes null to the presenter.
            presenter.userSearchByUserId(new JSONObject(content).optString("userId", null));
        } catch (Exception e) {
            Toast.makeText(this, "无效二维码", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 识别图片中的二维码文本，识别不到返回 null
     */
    static String decode(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Copies the full-size bitmap's ARGB pixels row by row (stride = width), as
        // RGBLuminanceSource expects. A 4000x3000 photo needs 12 million ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns luminance into black and white. Any reader failure, such as no
            // code found, a bad checksum or a bad format, becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
