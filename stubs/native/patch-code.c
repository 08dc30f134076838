/*
 * Stand-in for the app's native library "patch-code" (libpatch-code.so), which
 * com.h3d.x51gameapp.application.X5BaseApplication loads at class initialisation (the process
 * exits when it is missing). Its JNI method com.h3d.qqx5.utils.PatchCodeUtil.getPatchCode is
 * called nowhere in the program, so the library gives none: it only loads.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
