// Stand-in for the cloud face verification SDK's verification modes.
package com.tencent.cloud.huiyansdkface.facelight.process

class FaceVerifyStatus {
    enum class Mode { GRADE }
}
