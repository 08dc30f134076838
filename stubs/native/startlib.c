/* Stand-in for the cloud-game SDK's native libraries (startlib; VideoEngine, oboe and fdk_aac are
 * empty stand-ins beside it). It is no renderer and no server client: each native method of
 * com.tencent.start.sdk.jni.StartNativeManager is handed to the Java method of the same name and
 * signature in com.tencent.start.sdk.jni.StartNativeStandIn (stubs/java). A method that class does
 * not have does nothing and answers 0, false or null. Generated from StartNativeManager's
 * declarations. */
#include <jni.h>

static jclass standin(JNIEnv *env) {
    static jclass cls = NULL;
    if (cls == NULL) {
        jclass local = (*env)->FindClass(env, "com/tencent/start/sdk/jni/StartNativeStandIn");
        if (local == NULL) { (*env)->ExceptionClear(env); return NULL; }
        cls = (jclass) (*env)->NewGlobalRef(env, local);
    }
    return cls;
}

static jmethodID find(JNIEnv *env, jclass cls, const char *name, const char *sig) {
    jmethodID m;
    if (cls == NULL) return NULL;
    m = (*env)->GetStaticMethodID(env, cls, name, sig);
    if (m == NULL) (*env)->ExceptionClear(env);
    return m;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeChildProtectJudgeLogin(JNIEnv *env, jclass clazz, jstring userId, jstring gameId, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeChildProtectJudgeLogin", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, userId, gameId, extra) : NULL;
}

JNIEXPORT jlong JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeTimeNow(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeTimeNow", "()J");
    return m != NULL ? (*env)->CallStaticLongMethod(env, cls, m) : 0;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeForceResetDecoder(JNIEnv *env, jclass clazz, jint codec, jint width, jint height) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeForceResetDecoder", "(III)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, codec, width, height);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeChildProtectReportExecute(JNIEnv *env, jclass clazz, jstring userId, jstring gameId, jstring ruleId, jstring action, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeChildProtectReportExecute", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, userId, gameId, ruleId, action, extra);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeEnableMultiChannel(JNIEnv *env, jclass clazz, jboolean enable, jint channelCount) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeEnableMultiChannel", "(ZI)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, enable, channelCount) : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartChannelData(JNIEnv *env, jclass clazz, jint channel, jbyteArray data, jint length) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartChannelData", "(I[BI)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, channel, data, length);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeHookMediaPlayerInvokeImpl(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeHookMediaPlayerInvokeImpl", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeUpdateRenderTargetSize(JNIEnv *env, jclass clazz, jint width, jint height) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeUpdateRenderTargetSize", "(II)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, width, height);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStrategyCenterQueryRequest(JNIEnv *env, jclass clazz, jint requestType, jbyteArray data, jint length) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStrategyCenterQueryRequest", "(I[BI)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, requestType, data, length);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeUpdateCursorPos(JNIEnv *env, jclass clazz, jint x, jint y) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeUpdateCursorPos", "(II)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, x, y);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeEnableInputDebugInformation(JNIEnv *env, jclass clazz, jboolean enable) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeEnableInputDebugInformation", "(Z)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, enable);
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeDoDetectDecodeAbility(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeDoDetectDecodeAbility", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jint JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeDoDecodePerformanceTest(JNIEnv *env, jclass clazz, jbyteArray data, jint length, jint codec, jint width, jint height, jint fps) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeDoDecodePerformanceTest", "([BIIIII)I");
    return m != NULL ? (*env)->CallStaticIntMethod(env, cls, m, data, length, codec, width, height, fps) : 0;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStopDoDecodePerformanceTest(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStopDoDecodePerformanceTest", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeDoDecodePerformanceTestWithSurface(JNIEnv *env, jclass clazz, jobject surface, jbyteArray data, jint length, jint codec, jint width, jint height, jint fps, jint frameCount, jint timeout, jint flags) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeDoDecodePerformanceTestWithSurface", "(Landroid/view/Surface;[BIIIIIIII)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, surface, data, length, codec, width, height, fps, frameCount, timeout, flags) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeDoBandwidthTest(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeDoBandwidthTest", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeUnInit(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeUnInit", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT jlong JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetCurrentTickCount(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetCurrentTickCount", "()J");
    return m != NULL ? (*env)->CallStaticLongMethod(env, cls, m) : 0;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeEncryptFeedbackParams(JNIEnv *env, jclass clazz, jstring params) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeEncryptFeedbackParams", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, params) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMouseWheelEvent(JNIEnv *env, jclass clazz, jfloat delta, jboolean relative) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMouseWheelEvent", "(FZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, delta, relative);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMouseKeyEvent(JNIEnv *env, jclass clazz, jint button, jboolean down, jint x, jint y, jboolean relative) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMouseKeyEvent", "(IZIIZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, button, down, x, y, relative);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartKeyboardKeyEvent(JNIEnv *env, jclass clazz, jint keyCode, jint scanCode, jboolean down, jint modifiers) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartKeyboardKeyEvent", "(IIZI)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, keyCode, scanCode, down, modifiers);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendAudioData(JNIEnv *env, jclass clazz, jbyteArray data, jint length) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendAudioData", "([BI)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, data, length);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeLog(JNIEnv *env, jclass clazz, jint level, jstring file, jstring function, jint line, jstring message) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeLog", "(ILjava/lang/String;Ljava/lang/String;ILjava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, level, file, function, line, message);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartTouchMoveEvent(JNIEnv *env, jclass clazz, jint x, jint y) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartTouchMoveEvent", "(II)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, x, y);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartInputTextMessage(JNIEnv *env, jclass clazz, jbyteArray text, jint length, jboolean commit) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartInputTextMessage", "([BIZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, text, length, commit);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartGamepadAxisEvent(JNIEnv *env, jclass clazz, jstring deviceId, jint axis, jfloat x, jfloat y) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartGamepadAxisEvent", "(Ljava/lang/String;IFF)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deviceId, axis, x, y);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartGamepadKeyEvent(JNIEnv *env, jclass clazz, jstring deviceId, jint keyCode, jboolean down) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartGamepadKeyEvent", "(Ljava/lang/String;IZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deviceId, keyCode, down);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetStartGamepadMaxCount(JNIEnv *env, jclass clazz, jint maxCount) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetStartGamepadMaxCount", "(I)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, maxCount);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMouseMoveEvent(JNIEnv *env, jclass clazz, jint x, jint y, jboolean relative) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMouseMoveEvent", "(IIZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, x, y, relative);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMouseMoveDelta(JNIEnv *env, jclass clazz, jint deltaX, jint deltaY, jboolean relative) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMouseMoveDelta", "(IIZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deltaX, deltaY, relative);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMouseMoveEvent2(JNIEnv *env, jclass clazz, jint x, jint y, jint width, jint height, jboolean relative) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMouseMoveEvent2", "(IIIIZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, x, y, width, height, relative);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMouseMoveDelta2(JNIEnv *env, jclass clazz, jint deltaX, jint deltaY, jint width, jint height, jboolean relative) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMouseMoveDelta2", "(IIIIZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deltaX, deltaY, width, height, relative);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartTouchKeyEvent(JNIEnv *env, jclass clazz, jint pointerId, jboolean down, jint x, jint y) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartTouchKeyEvent", "(IZII)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, pointerId, down, x, y);
}

JNIEXPORT jint JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartGamepadInOutEvent(JNIEnv *env, jclass clazz, jint index, jstring deviceId, jboolean connected, jstring deviceName) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartGamepadInOutEvent", "(ILjava/lang/String;ZLjava/lang/String;)I");
    return m != NULL ? (*env)->CallStaticIntMethod(env, cls, m, index, deviceId, connected, deviceName) : 0;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartGamepadTriggerEvent(JNIEnv *env, jclass clazz, jstring deviceId, jint trigger, jfloat value) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartGamepadTriggerEvent", "(Ljava/lang/String;IF)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deviceId, trigger, value);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartMultiTouchEvent(JNIEnv *env, jclass clazz, jbyteArray data, jint length) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartMultiTouchEvent", "([BI)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, data, length);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartGamepadDirectionEvent(JNIEnv *env, jclass clazz, jstring deviceId, jboolean up, jboolean down, jboolean left, jboolean right) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartGamepadDirectionEvent", "(Ljava/lang/String;ZZZZ)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deviceId, up, down, left, right);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendStartGamepadEvent(JNIEnv *env, jclass clazz, jstring deviceId, jbooleanArray buttons, jfloat leftTrigger, jfloat rightTrigger, jfloat leftX, jfloat leftY, jfloat rightX, jfloat rightY) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendStartGamepadEvent", "(Ljava/lang/String;[ZFFFFFF)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, deviceId, buttons, leftTrigger, rightTrigger, leftX, leftY, rightX, rightY);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendBandwidthConfig(JNIEnv *env, jclass clazz, jint minBitrate, jint maxBitrate, jint startBitrate) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendBandwidthConfig", "(III)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, minBitrate, maxBitrate, startBitrate);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendArchiveSkipAction(JNIEnv *env, jclass clazz, jint action) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendArchiveSkipAction", "(I)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, action);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendSwitchGameVideo(JNIEnv *env, jclass clazz, jint width, jint height, jint fps) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendSwitchGameVideo", "(III)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, width, height, fps);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStopGame(JNIEnv *env, jclass clazz, jint reason) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStopGame", "(I)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, reason);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeScheduleGame(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeScheduleGame", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeScheduleGameWithZoneId(JNIEnv *env, jclass clazz, jstring zoneId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeScheduleGameWithZoneId", "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, zoneId);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativePlayGame(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativePlayGame", "()Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m) : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSuspendGame(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSuspendGame", "()I");
    return m != NULL ? (*env)->CallStaticIntMethod(env, cls, m) : 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeResumeGame__(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeResumeGame", "()I");
    return m != NULL ? (*env)->CallStaticIntMethod(env, cls, m) : 0;
}

JNIEXPORT jint JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeResumeGame__Z(JNIEnv *env, jclass clazz, jboolean force) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeResumeGame", "(Z)I");
    return m != NULL ? (*env)->CallStaticIntMethod(env, cls, m, force) : 0;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeLogout(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeLogout", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeClearUserReconnectInfo(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeClearUserReconnectInfo", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeCheckIfCanReconnect(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeCheckIfCanReconnect", "(Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId) : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetLocalSettings(JNIEnv *env, jclass clazz, jstring section, jstring key, jstring value) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetLocalSettings", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, section, key, value) : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetLocalSettings(JNIEnv *env, jclass clazz, jstring section, jstring key) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetLocalSettings", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, section, key) : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetSettings(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetSettings", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId, openId) : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetSettings(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetSettings", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, gameId, zoneId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeInit(JNIEnv *env, jclass clazz, jstring appId, jint deviceType, jint netType, jstring dataDirectory, jint logLevel) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeInit", "(Ljava/lang/String;IILjava/lang/String;I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, appId, deviceType, netType, dataDirectory, logLevel) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeClearStartCommonHeader(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeClearStartCommonHeader", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStartGame(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId, jstring openId, jstring token) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStartGame", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId, openId, token) : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeUpdateVipFlag(JNIEnv *env, jclass clazz, jint vipFlag) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeUpdateVipFlag", "(I)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, vipFlag);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetSurface(JNIEnv *env, jclass clazz, jobject surface, jint width, jint height) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetSurface", "(Landroid/view/Surface;II)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, surface, width, height) : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStartGameWithZoneId(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId, jstring openId, jstring token, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStartGameWithZoneId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId, openId, token, extra) : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStartGameWithAuthInfo(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId, jstring openId, jstring token, jstring authInfo) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStartGameWithAuthInfo", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId, openId, token, authInfo) : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestGameList(JNIEnv *env, jclass clazz, jstring openId, jstring token, jstring listType, jstring page, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestGameList", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token, listType, page, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetUrl(JNIEnv *env, jclass clazz, jstring key, jint type) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetUrl", "(Ljava/lang/String;I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, key, type) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetUserDialogList(JNIEnv *env, jclass clazz, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetUserDialogList", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStatisticInfo(JNIEnv *env, jclass clazz, jstring key, jint type) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStatisticInfo", "(Ljava/lang/String;I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, key, type) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetUrlWithAuth(JNIEnv *env, jclass clazz, jstring key, jstring token, jint type) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetUrlWithAuth", "(Ljava/lang/String;Ljava/lang/String;I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, key, token, type) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByOpenId(JNIEnv *env, jclass clazz, jstring openId, jstring token) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByOpenId", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetLogFileEnable(JNIEnv *env, jclass clazz, jboolean enable) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetLogFileEnable", "(Z)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, enable);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetLogEnable(JNIEnv *env, jclass clazz, jboolean enable) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetLogEnable", "(Z)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, enable);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSetLogLevel(JNIEnv *env, jclass clazz, jint level) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSetLogLevel", "(I)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, level);
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetZones(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetZones", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeQueryCouponList(JNIEnv *env, jclass clazz, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeQueryCouponList", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeHttpGet(JNIEnv *env, jclass clazz, jstring url, jint connectTimeout, jint readTimeout) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeHttpGet", "(Ljava/lang/String;II)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, url, connectTimeout, readTimeout) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeHttpPost(JNIEnv *env, jclass clazz, jstring url, jstring body, jint contentType, jint connectTimeout, jint readTimeout, jboolean withAuth) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeHttpPost", "(Ljava/lang/String;Ljava/lang/String;IIIZ)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, url, body, contentType, connectTimeout, readTimeout, withAuth) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByWXCode(JNIEnv *env, jclass clazz, jstring code, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByWXCode", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, code, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByQQCode(JNIEnv *env, jclass clazz, jstring code, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByQQCode", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, code, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByAuthCode(JNIEnv *env, jclass clazz, jstring code) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByAuthCode", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, code) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByIdip(JNIEnv *env, jclass clazz, jstring openId, jstring token, jstring zoneId, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByIdip", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token, zoneId, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByPassword(JNIEnv *env, jclass clazz, jstring account, jstring password, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByPassword", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, account, password, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByTourist(JNIEnv *env, jclass clazz, jstring deviceId, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByTourist", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, deviceId, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByStartCode(JNIEnv *env, jclass clazz, jstring code, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByStartCode", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, code, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByToken(JNIEnv *env, jclass clazz, jstring token) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByToken", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, token) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthByOpenIdGameId(JNIEnv *env, jclass clazz, jstring openId, jstring token, jstring gameId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthByOpenIdGameId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token, gameId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAuthBy3rdOpenIdGameId(JNIEnv *env, jclass clazz, jstring openId, jstring gameId, jstring appid, jstring token, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAuthBy3rdOpenIdGameId", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, gameId, appid, token, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestMyGameList(JNIEnv *env, jclass clazz, jstring openId, jstring token, jstring page, jstring pageSize, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestMyGameList", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token, page, pageSize, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestMyGameInfoByGameIds(JNIEnv *env, jclass clazz, jstring openId, jstring token, jstring gameIds, jstring page, jstring pageSize, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestMyGameInfoByGameIds", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token, gameIds, page, pageSize, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestGameStatus(JNIEnv *env, jclass clazz, jstring gameId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestGameStatus", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, gameId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestGameZoneList(JNIEnv *env, jclass clazz, jstring gameId, jboolean refresh, jboolean includeHidden) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestGameZoneList", "(Ljava/lang/String;ZZ)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, gameId, refresh, includeHidden) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestWindowInfo(JNIEnv *env, jclass clazz, jstring openId, jstring token, jstring windowId, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestWindowInfo", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, token, windowId, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestWindowButtonClickCallback(JNIEnv *env, jclass clazz, jstring windowId, jstring buttonId, jint action) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestWindowButtonClickCallback", "(Ljava/lang/String;Ljava/lang/String;I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, windowId, buttonId, action) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestMbUrl(JNIEnv *env, jclass clazz, jstring url, jstring token, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestMbUrl", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, url, token, extra) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestStartLoginQRCode(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestStartLoginQRCode", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestTempTokenByCode(JNIEnv *env, jclass clazz, jint type, jstring code) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestTempTokenByCode", "(ILjava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, type, code) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartUserInfo(JNIEnv *env, jclass clazz, jstring openId, jboolean refresh) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartUserInfo", "(Ljava/lang/String;Z)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, refresh) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartUserTimeInfo(JNIEnv *env, jclass clazz, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartUserTimeInfo", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartUserTimeList(JNIEnv *env, jclass clazz, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartUserTimeList", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartUserConsumeList(JNIEnv *env, jclass clazz, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartUserConsumeList", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartUserPresentActivityTime(JNIEnv *env, jclass clazz, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartUserPresentActivityTime", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartProductList(JNIEnv *env, jclass clazz, jstring openId, jstring productType) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartProductList", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, productType) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRequestAccountRecall(JNIEnv *env, jclass clazz, jstring openId, jint type) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRequestAccountRecall", "(Ljava/lang/String;I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, type) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeReportUserDialogExecute(JNIEnv *env, jclass clazz, jstring openId, jstring dialogId, jint action, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeReportUserDialogExecute", "(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, openId, dialogId, action, extra);
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeCheckCurrentAreaSupported(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeCheckCurrentAreaSupported", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeCheckZennoRioServiceAvailable(JNIEnv *env, jclass clazz, jstring gameId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeCheckZennoRioServiceAvailable", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, gameId) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetSDKVersion(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetSDKVersion", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartSDKHttpUA(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartSDKHttpUA", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetStartSDKCommonHeaderEncryptText(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetStartSDKCommonHeaderEncryptText", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetPayChannelConfig(JNIEnv *env, jclass clazz, jstring zoneId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetPayChannelConfig", "(Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, zoneId) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeAddStartCommonHeader(JNIEnv *env, jclass clazz, jstring key, jstring value) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeAddStartCommonHeader", "(Ljava/lang/String;Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, key, value);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRemoveStartCommonHeader(JNIEnv *env, jclass clazz, jstring key) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRemoveStartCommonHeader", "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, key);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeBeaconReport(JNIEnv *env, jclass clazz, jstring eventCode, jstring params) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeBeaconReport", "(Ljava/lang/String;Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, eventCode, params);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSendPersistentConnectionServiceData(JNIEnv *env, jclass clazz, jint type, jbyteArray data, jint length) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSendPersistentConnectionServiceData", "(I[BI)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, type, data, length);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeReportError(JNIEnv *env, jclass clazz, jint errorCode, jint subCode, jint module, jstring message) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeReportError", "(IIILjava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, errorCode, subCode, module, message);
}

JNIEXPORT jint JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetPerformanceRuleId(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetPerformanceRuleId", "()I");
    return m != NULL ? (*env)->CallStaticIntMethod(env, cls, m) : 0;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeCheckVersion(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeCheckVersion", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetErrorCodeDesc__II(JNIEnv *env, jclass clazz, jint errorCode, jint subCode) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetErrorCodeDesc", "(II)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, errorCode, subCode) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetErrorCodeDesc__I(JNIEnv *env, jclass clazz, jint errorCode) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetErrorCodeDesc", "(I)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, errorCode) : NULL;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetInputState(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetInputState", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeReportPlayerLoginEvent(JNIEnv *env, jclass clazz, jstring openId, jint loginType, jstring gameId, jstring zoneId, jstring roleId, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeReportPlayerLoginEvent", "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, openId, loginType, gameId, zoneId, roleId, extra);
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeRecordLaunchGameId(JNIEnv *env, jclass clazz, jstring gameId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeRecordLaunchGameId", "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, gameId);
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetGameCloudSetting(JNIEnv *env, jclass clazz, jstring gameId, jstring key, jstring defaultValue) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetGameCloudSetting", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, gameId, key, defaultValue) : NULL;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeSyncUserLoginInfo(JNIEnv *env, jclass clazz, jstring loginInfo) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeSyncUserLoginInfo", "(Ljava/lang/String;)V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m, loginInfo);
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeCheckIfCanReconnectEx(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId, jstring openId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeCheckIfCanReconnectEx", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId, openId) : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStartPersistentConnectionService(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStartPersistentConnectionService", "()Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m) : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeStopPersistentConnectionService(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeStopPersistentConnectionService", "()V");
    if (m != NULL) (*env)->CallStaticVoidMethod(env, cls, m);
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetReportCommonParams(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetReportCommonParams", "()Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m) : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeCheckH265BlackList(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeCheckH265BlackList", "()Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m) : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeVerifyMbaSig(JNIEnv *env, jclass clazz, jstring data, jstring signature, jstring publicKey) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeVerifyMbaSig", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, data, signature, publicKey) : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetIMEEnabled(JNIEnv *env, jclass clazz) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetIMEEnabled", "()Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m) : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeGetMiniProgramQrCode(JNIEnv *env, jclass clazz, jstring openId, jint size, jstring gameId, jstring page, jstring extra) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeGetMiniProgramQrCode", "(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return m != NULL ? (jstring) (*env)->CallStaticObjectMethod(env, cls, m, openId, size, gameId, page, extra) : NULL;
}

JNIEXPORT jboolean JNICALL Java_com_tencent_start_sdk_jni_StartNativeManager_nativeReconnectGame(JNIEnv *env, jclass clazz, jstring gameId, jstring zoneId) {
    jclass cls = standin(env);
    jmethodID m = find(env, cls, "nativeReconnectGame", "(Ljava/lang/String;Ljava/lang/String;)Z");
    return m != NULL ? (*env)->CallStaticBooleanMethod(env, cls, m, gameId, zoneId) : JNI_FALSE;
}
