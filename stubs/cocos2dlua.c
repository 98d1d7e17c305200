/* Stand-in for the native game library: each entry point logs its call through android.util.Log. */
#include <jni.h>

static void log_call(JNIEnv *env, const char *call) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dlua"), (*env)->NewStringUTF(env, call));
}

#define ENTRY(method, ...) JNIEXPORT void JNICALL Java_com_my_heroesofutopia_##method(JNIEnv *env, jclass c, ##__VA_ARGS__)

ENTRY(ActivityLifecycleListener_nativeActivityStart) { log_call(env, "nativeActivityStart"); }

ENTRY(ActivityLifecycleListener_nativeActivityStop) { log_call(env, "nativeActivityStop"); }

ENTRY(SupersonicRewardedVideoListener_onVideoAdEnded, jboolean needReward) {
    log_call(env, needReward ? "onVideoAdEnded(true)" : "onVideoAdEnded(false)");
}
