/*
 * Hosts the Flutter UI and answers calls on one method channel. Two calls pass a string through
 * LoginEncryption and reply with the resulting text. The third call starts face verification
 * through the SDK and is answered at once with an empty string. The verification outcome arrives
 * later as a separate call to Dart, shiBieJieGuo, on the same channel, with isSuccess set to "1"
 * or "0".
 */
package com.valdenor.tysy.www;

import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends FlutterActivity {

    private static final String CHANNEL = "www.app-channel.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);

        // The handler and the verification callbacks share this channel, which lets results be
        // pushed back to Dart after the original call has been answered.
        final MethodChannel channel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL);
        channel.setMethodCallHandler((call, result) -> {
            if (call.method.equals("encryption")) {
                String encryptString = call.argument("encryptString");
                // A missing argument is answered with a fixed text as a success value, not an
                // error. Dart must compare the returned string to detect this case.
                if (encryptString == null) {
                    result.success("加密失败");
                    return;
                }

                try {
                    result.success(LoginEncryption.encode(encryptString));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (call.method.equals("decryption")) {
                try {
                    // A failure here replies with an error whose code is the fixed text and whose
                    // message is the exception's. Causes include a null argument, bad Base64, or a
                    // decoded length that is not a multiple of the block size.
                    result.success(LoginEncryption.decode(call.argument("encryptString")));
                } catch (Exception e) {
                    e.printStackTrace();
                    result.error("解密失败", e.getMessage(), null);
                }
            } else if (call.method.equals("ShuaLianRenZheng")) {
                String appid = call.argument("appid");
                String orderNo = call.argument("orderNo");
                String sign = call.argument("sign");
                String faceId = call.argument("faceId");
                String nonce = call.argument("nonce");
                String userid = call.argument("userid");
                String licence = call.argument("licence");
                String apiVersion = call.argument("apiVersion");
                // The arguments are forwarded as received, and any that are absent arrive as null.
                openCloudFaceService(appid, orderNo, sign, faceId, nonce, userid, licence, channel, apiVersion);
                result.success("");
            }
        });
    }

    /**
     * Packs the session values into the SDK's input bundle and calls initSdk. Verification starts
     * only inside onLoginSuccess, so it never runs before login succeeds.
     */
    private void openCloudFaceService(String appid, String orderNo, String sign, String faceId, String nonce, String userid, String licence, final MethodChannel channel, String apiVersion) {
        Bundle data = new Bundle();
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                faceId,
                orderNo,
                appid,
                apiVersion,
                nonce,
                userid,
                sign,
                FaceVerifyStatus.Mode.GRADE,
                licence
        );
        data.putSerializable("inputData", inputData);
        data.putBoolean("videoUpload", true);
        data.putBoolean("playVoice", true);
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getActivity(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result.isSuccess()) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("isSuccess", "1");
                            channel.invokeMethod("shiBieJieGuo", data);
                        } else {
                            Map<String, Object> data = new HashMap<>();
                            data.put("isSuccess", "0");
                            channel.invokeMethod("shiBieJieGuo", data);
                        }
                        // Release runs after every finished verification, whatever the result, so
                        // the next call initializes the SDK again from the start.
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // A failed login sends the same isSuccess "0" as a failed verification, so Dart
                // cannot tell which stage failed.
                Map<String, Object> data = new HashMap<>();
                data.put("isSuccess", "0");
                channel.invokeMethod("shiBieJieGuo", data);
            }
        });
    }
}
