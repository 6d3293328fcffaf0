/* Stand-in for the native game library, libgame.so: each native method that the Java side calls
 * logs its class, name and argument through android.util.Log, tag "game". */
#include <jni.h>
#include <stdio.h>

static void Say(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_IRekooHelper_SendMobileType(JNIEnv *env, jclass cls, jint type)
{
	char text[64];
	snprintf(text, sizeof text, "IRekooHelper SendMobileType %d", (int) type);
	Say(env, text);
}

#define PAY_FINISH(CLASS) \
JNIEXPORT void JNICALL Java_com_jalvivik_ThirdSDK_##CLASS##_PayFinish(JNIEnv *env, jclass cls, jboolean success) \
{ \
	Say(env, success ? #CLASS " PayFinish true" : #CLASS " PayFinish false"); \
}

PAY_FINISH(IChinaTele)
PAY_FINISH(IMoblieMarket)
PAY_FINISH(IUnicom)
PAY_FINISH(IAlipay)
