// Stand-in for the cloud face verification SDK, which no registry we reach serves. Its licence
// service can't be had here: like any licence-server stand-in, the login always refuses.
package com.tencent.cloud.huiyansdkface.facelight.api

import android.content.Context
import android.os.Bundle
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.*
import com.tencent.cloud.huiyansdkface.facelight.api.result.*
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.Serializable

class WbCloudFaceVerifySdk private constructor() {
    class InputData(
        val faceId: String?, val orderNo: String?, val appId: String?, val apiVersion: String?, val nonce: String?,
        val userId: String?, val sign: String?, val mode: FaceVerifyStatus.Mode, val licence: String?
    ) : Serializable

    /**
     * Always reports login failure quoting the licence; the SDK itself logs in and calls
     * onLoginSuccess when that succeeds.
     */
    @Suppress("DEPRECATION")
    fun initSdk(context: Context, data: Bundle, listener: WbCloudFaceVerifyLoginListener) {
        val inputData = data.getSerializable("inputData") as InputData
        listener.onLoginFailed(WbFaceError("licence refused: ${inputData.licence}"))
    }

    /** No camera or verification service here: the verification never succeeds. */
    fun startWbFaceVerifySdk(context: Context, listener: WbCloudFaceVerifyResultListener) =
        listener.onFinish(WbFaceVerifyResult(false))

    fun release() {}

    companion object {
        @JvmStatic
        val instance = WbCloudFaceVerifySdk()
    }
}
