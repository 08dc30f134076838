/* Stand-in for the sign-in SDK's native core (absent): the MSDKTools natives the program calls.
 * getLoginChannelOpenID answers from the signed-in account the Java stand-in keeps
 * (MSDKLogin.getLoginRet); isAppInstalled asks the package manager. */
#include <jni.h>
#include <string.h>

static jobject login_ret(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, "com/tencent/gcloud/msdk/api/login/MSDKLogin");
    if (cls == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "getLoginRet", "()Lcom/tencent/gcloud/msdk/api/login/MSDKLoginRet;");
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, cls, m);
}

static jobject string_field(JNIEnv *env, jobject obj, const char *name) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
    return f == NULL ? NULL : (*env)->GetObjectField(env, obj, f);
}

/* The channel open id of the signed-in account when it signed in through loginType, else "". */
JNIEXPORT jstring JNICALL
Java_com_tencent_gcloud_msdk_api_tools_MSDKTools_getLoginChannelOpenID(JNIEnv *env, jclass clazz, jstring loginType) {
    jstring empty = (*env)->NewStringUTF(env, "");
    jobject ret = login_ret(env);
    if (ret == NULL || (*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return empty;
    }
    jclass retCls = (*env)->GetObjectClass(env, ret);
    jint code = (*env)->GetIntField(env, ret, (*env)->GetFieldID(env, retCls, "retCode", "I"));
    jstring channel = (jstring) string_field(env, ret, "channel");
    jstring openId = (jstring) string_field(env, ret, "channelOpenID");
    if (code != 0 || channel == NULL || openId == NULL || loginType == NULL) return empty;
    const char *a = (*env)->GetStringUTFChars(env, channel, NULL);
    const char *b = (*env)->GetStringUTFChars(env, loginType, NULL);
    int same = strcmp(a, b) == 0;
    (*env)->ReleaseStringUTFChars(env, channel, a);
    (*env)->ReleaseStringUTFChars(env, loginType, b);
    return same ? openId : empty;
}

JNIEXPORT jboolean JNICALL
Java_com_tencent_gcloud_msdk_api_tools_MSDKTools_isAppInstalled(JNIEnv *env, jclass clazz, jstring packageName) {
    jclass platform = (*env)->FindClass(env, "com/tencent/gcloud/msdk/api/MSDKPlatform");
    jmethodID getActivity = (*env)->GetStaticMethodID(env, platform, "getActivity", "()Landroid/app/Activity;");
    jobject activity = (*env)->CallStaticObjectMethod(env, platform, getActivity);
    if (activity == NULL || packageName == NULL) return JNI_FALSE;
    jclass ctxCls = (*env)->FindClass(env, "android/content/Context");
    jobject pm = (*env)->CallObjectMethod(env, activity,
            (*env)->GetMethodID(env, ctxCls, "getPackageManager", "()Landroid/content/pm/PackageManager;"));
    jclass pmCls = (*env)->FindClass(env, "android/content/pm/PackageManager");
    (*env)->CallObjectMethod(env, pm,
            (*env)->GetMethodID(env, pmCls, "getPackageInfo", "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;"),
            packageName, 0);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return JNI_FALSE;
    }
    return JNI_TRUE;
}
