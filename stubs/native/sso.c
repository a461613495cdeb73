/*
 * Stand-in for the native sign-in library libSSO that tid.sktelecom.ssolib.JNIModule loads.
 * The real library checks partner apps' signatures against a list built into it; here no
 * partner is known: AuthCheck always refuses and the partner package list is empty.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_tid_sktelecom_ssolib_JNIModule_AuthCheck(JNIEnv *env, jclass cls, jstring clientId) {
    return 0;
}

JNIEXPORT jstring JNICALL Java_tid_sktelecom_ssolib_JNIModule_getPackageName(JNIEnv *env, jclass cls, jint i) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_tid_sktelecom_ssolib_JNIModule_getPackageList(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_tid_sktelecom_ssolib_JNIModule_getPackageListVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "0");
}
