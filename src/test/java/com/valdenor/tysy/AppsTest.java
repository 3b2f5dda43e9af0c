/*
 * Launches each app's activity under Robolectric and plays Dart by sending method calls into the
 * channel handlers that configureFlutterEngine registers during setup. Answers come back
 * synchronously from send, and calls the Java side makes toward Dart are read afterwards from
 * getReceived. A channel with no handler answers null, which the zxhy test relies on.
 */
package com.valdenor.tysy;

import static org.junit.Assert.*;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each job as a user starts it: Robolectric launches the activity, the test plays the Dart side. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    private static final String CHANNEL = "www.app-channel.example";

    private static BinaryMessenger dart(Class<? extends FlutterActivity> activity) {
        return Robolectric.buildActivity(activity).setup().get().getFlutterEngine().getDartExecutor().getBinaryMessenger();
    }

    /**
     * Each call launches a fresh activity, so nothing carries over between sends.
     */
    private static Object send(String method, Object arguments) {
        return dart(com.valdenor.tysy.www.MainActivity.class).send(CHANNEL, method, arguments);
    }

    @Test
    public void wwwAppStartsAndItsChannelAnswers() {
        assertNotNull(send("encryption", Map.of("encryptString", "hello")));
    }

    @Test
    public void encryptionAnswersZeroFilledAesCbcInBase64OrFailsWithoutText() {
        assertEquals("vD/oTX1jEmroLk3RjdyBgA==\n", send("encryption", Map.of("encryptString", "hello")));
        // Without encryptString, encryption still answers through success, with a failure text,
        // unlike decryption below.
        assertEquals("加密失败", send("encryption", Map.of()));
    }

    @Test
    public void decryptionGivesTheTextBackBeyondAsciiOrFails() {
        Object ciphertext = send("encryption", Map.of("encryptString", "安全 check, over one block"));
        assertEquals("安全 check, over one block", send("decryption", Map.of("encryptString", ciphertext)));
        // A failed decryption answers through error, which the messenger turns into an
        // IllegalStateException whose message is the error code.
        assertEquals("解密失败", assertThrows(IllegalStateException.class, () -> send("decryption", Map.of())).getMessage());
    }

    @Test
    public void faceVerificationAnswersThenReportsTheRefusedLicence() {
        BinaryMessenger dart = dart(com.valdenor.tysy.www.MainActivity.class);
        Map<String, Object> arguments = new HashMap<>();
        for (String key : new String[] {"appid", "orderNo", "sign", "faceId", "nonce", "userid", "licence", "apiVersion"}) {
            arguments.put(key, key + "-value");
        }
        // The answer comes at once and is empty; the login's refusal reaches Dart separately, as a
        // call the messenger records.
        assertEquals("", dart.send(CHANNEL, "ShuaLianRenZheng", arguments));
        assertEquals(1, dart.getReceived().size());
        MethodCall call = dart.getReceived().get(0);
        assertEquals("shiBieJieGuo", call.method);
        assertEquals("0", call.argument("isSuccess"));
    }

    @Test
    public void zxhyAppStartsWithoutTheWwwChannel() {
        assertNull(dart(com.valdenor.tysy.zxhy.MainActivity.class).send(CHANNEL, "encryption", Map.of("encryptString", "hello")));
    }
}
