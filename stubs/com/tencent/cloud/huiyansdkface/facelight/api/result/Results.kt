// Stand-in for the cloud face verification SDK's results.
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceError(val reason: String)

class WbFaceVerifyResult(val isSuccess: Boolean)
