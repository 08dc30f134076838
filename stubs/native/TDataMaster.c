/* Stand-in for the sign-in SDK's data reporting library (absent): loaded with the SDK's core,
 * exports nothing the program calls. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
