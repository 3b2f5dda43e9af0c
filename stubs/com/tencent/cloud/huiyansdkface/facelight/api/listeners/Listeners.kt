// Stand-in for the cloud face verification SDK's listeners.
package com.tencent.cloud.huiyansdkface.facelight.api.listeners

import com.tencent.cloud.huiyansdkface.facelight.api.result.*

interface WbCloudFaceVerifyLoginListener {
    fun onLoginSuccess()
    fun onLoginFailed(error: WbFaceError)
}

interface WbCloudFaceVerifyResultListener {
    fun onFinish(result: WbFaceVerifyResult)
}
