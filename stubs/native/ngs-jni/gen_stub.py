#!/usr/bin/env python3
# Stand-in for the native broadcasting engine (libngs-jni): writes ngs_jni_stub.c, one JNI function for
# each `external fun` of com/brinorel, each answering with a neutral value. Usage, on the compiled classes:
#   python3 stubs/native/ngs-jni/gen_stub.py CLASSES_DIR > stubs/native/ngs-jni/ngs_jni_stub.c
import os, re, subprocess, sys

PKG = 'com/brinorel/streamlabs/mobileapi/'
# What a native returning an interface hands back: its one implementation, made from a fresh handle.
IMPL = {'IMediaManager': 'MediaManager', 'IConfig': 'Config', 'signaling/ISignaler': 'signaling/Signaler',
        'ICameraControl': 'CameraControl', 'IAudioClassifier': 'AudioClassifier', 'IComfortNoise': 'ComfortNoise',
        'INoiseCancellation': 'NoiseCancellation'}
HANDLE_CLASSES = {'Sdk', 'Broadcaster', 'Player', 'Presenter', 'SpeedTest', 'PhoneCamServer', 'PhoneCamClient'}
ENUMS = set()


def mangle(s):
    out = []
    for ch in s:
        if ch == '/': out.append('_')
        elif ch == '_': out.append('_1')
        elif ch == ';': out.append('_2')
        elif ch == '[': out.append('_3')
        elif ch.isalnum() and ord(ch) < 128: out.append(ch)
        else: out.append('_0%04x' % ord(ch))
    return ''.join(out)


def natives(classes_dir):
    names = []
    for d, _, files in os.walk(os.path.join(classes_dir, PKG)):
        names += [os.path.join(d, f)[len(classes_dir) + 1:-6].replace('/', '.') for f in files if f.endswith('.class')]
    text = subprocess.run(['javap', '-p', '-s', '-cp', classes_dir] + sorted(names),
                          capture_output=True, text=True, check=True).stdout
    cls, rows, lines = None, [], text.split('\n')
    for i, line in enumerate(lines):
        m = re.match(r'^\S.*?(?:class|interface) ([\w.$]+)', line)
        if m:
            cls = m.group(1).replace('.', '/')
            if ' enum ' in ' ' + line or 'extends java.lang.Enum' in line:
                ENUMS.add(cls)
        elif ' native ' in line:
            name = re.search(r'([\w$]+)\(', line).group(1)
            rows.append((cls, name, lines[i + 1].split('descriptor: ')[1], line))
    return rows


def body(cls, name, desc, decl, index):
    ret = desc.split(')')[1]
    short = cls[len(PKG):] if cls.startswith(PKG) else cls
    if short == 'Broadcaster' and name == 'setStreamStateCallback':
        return '    set_state_callback(env, self, a0);\n'
    if short == 'Broadcaster' and name in ('startStream', 'stopStream'):
        report = ['Connecting', 'Streaming'] if name == 'startStream' else ['Disconnected']
        return ''.join('    report_state(env, self, "%s");\n' % s for s in report) + '    return NULL;\n'
    if ret == 'V':
        return '    (void)env; (void)self;\n'
    if ret == 'I':
        return '    (void)env; (void)self;\n    return %d;\n' % (index if short.endswith('Values') else 0)
    if ret in ('Z', 'F', 'D'):
        return '    (void)env; (void)self;\n    return 0;\n'
    if ret == 'J':
        return '    (void)env; (void)self;\n    return %s;\n' % ('next_handle()' if name == 'construct' else '0')
    if ret == 'Ljava/lang/String;':
        return '    (void)self;\n    return (*env)->NewStringUTF(env, "");\n'
    if ret == '[I':
        return '    (void)self;\n    return (*env)->NewIntArray(env, 4);\n'
    if ret == 'Ljava/nio/ByteBuffer;':
        return '    (void)self;\n    return empty_buffer(env);\n'
    if ret == 'Ljava/util/Map;':
        return '    (void)self;\n    return new_object(env, "java/util/HashMap", "()V");\n'
    if ret == 'L%serror/NGSError;' % PKG:
        if short == 'Sdk' and name == 'extInitialize':
            return '    set_context(env, self, 1);\n    return NULL;\n'
        if short == 'Sdk' and name == 'extDeinitialize':
            return '    set_context(env, self, 0);\n    return NULL;\n'
        return '    (void)env; (void)self;\n    return NULL;\n'
    if ret == 'L%sResult;' % PKG:
        lst = 'Result<java.util.List<' in decl
        return '    (void)self;\n    return new_result(env, %d);\n' % lst
    if ret == 'L%sVersion;' % PKG:
        return '    (void)self;\n    return new_version(env);\n'
    t = ret[1:-1]
    ts = t[len(PKG):]
    if ts == 'IPromise':
        impl = 'PromisePingAndJitter' if 'PingAndJitter' in name else 'PromiseBandwidthMeasurement'
        return '    (void)self;\n    return new_handle_object(env, "%s%s");\n' % (PKG, impl)
    if ts in IMPL:
        return '    (void)self;\n    return new_handle_object(env, "%s%s");\n' % (PKG, IMPL[ts])
    if ts in HANDLE_CLASSES:
        return '    (void)self;\n    return new_handle_object(env, "%s");\n' % t
    if t in ENUMS:
        return '    (void)self;\n    return first_constant(env, "%s");\n' % t
    raise SystemExit('no neutral value for %s.%s%s' % (cls, name, desc))


def ctype(ret):
    return {'V': 'void', 'I': 'jint', 'Z': 'jboolean', 'J': 'jlong', 'F': 'jfloat', 'D': 'jdouble'}.get(
        ret, 'jintArray' if ret == '[I' else 'jstring' if ret == 'Ljava/lang/String;' else 'jobject')


ARG = {'I': 'jint', 'Z': 'jboolean', 'J': 'jlong', 'F': 'jfloat', 'D': 'jdouble', 'B': 'jbyte', 'S': 'jshort',
       'C': 'jchar'}


def args(desc):
    params = re.findall(r'\[*(?:L[^;]+;|[IZJFDBSC])', desc[1:desc.index(')')])
    return ''.join(', %s a%d' % ('jobject' if p[0] in 'L[' else ARG[p], i) for i, p in enumerate(params))


HEADER = r'''/*
 * Stand-in for the native broadcasting engine libngs-jni (a device and renderer host that can't be had
 * here). Each native method of com.brinorel.streamlabs.mobileapi answers with a neutral value: no error,
 * zero, an empty string, list or map, the first constant of an enum, or a new object over a fresh handle.
 * A *Values getter returns its position in its object, so each enum's constants stay distinct. Sdk's
 * initialize and deinitialize set and clear its context, which Sdk.isInitialized reads. A Broadcaster keeps
 * the stream state callback it is given and reports to it: Connecting then Streaming when a stream starts,
 * Disconnected when a started stream stops.
 * Generated by gen_stub.py. Build (with the empty C++ runtime stand-in beside it):
 *   gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       stubs/native/ngs-jni/ngs_jni_stub.c -o target/stubs-native/libngs-jni.so
 *   gcc -shared -fPIC stubs/native/c++_shared/empty.c -o target/stubs-native/libc++_shared.so
 */
#include <jni.h>
#include <stdarg.h>
#include <stddef.h>
#include <stdio.h>
#include <string.h>

static jlong next_handle(void) {
    static jlong last = 0;
    return __sync_add_and_fetch(&last, 1);
}

static jobject new_object(JNIEnv *env, const char *cls, const char *sig, ...) {
    jclass c = (*env)->FindClass(env, cls);
    if (c == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, c, "<init>", sig);
    if (init == NULL) return NULL;
    va_list ap;
    va_start(ap, sig);
    jobject o = (*env)->NewObjectV(env, c, init, ap);
    va_end(ap);
    return o;
}

static jobject new_handle_object(JNIEnv *env, const char *cls) {
    return new_object(env, cls, "(J)V", next_handle());
}

static jobject new_result(JNIEnv *env, int empty_list) {
    jobject value = empty_list ? new_object(env, "java/util/ArrayList", "()V") : NULL;
    return new_object(env, "com/brinorel/streamlabs/mobileapi/Result",
                      "(Ljava/lang/Object;Lcom/brinorel/streamlabs/mobileapi/error/NGSError;)V", value, NULL);
}

static jobject new_version(JNIEnv *env) {
    return new_object(env, "com/brinorel/streamlabs/mobileapi/Version", "(IIIILjava/lang/String;)V",
                      0, 0, 0, 0, (*env)->NewStringUTF(env, "stand-in"));
}

static jobject empty_buffer(JNIEnv *env) {
    jclass c = (*env)->FindClass(env, "java/nio/ByteBuffer");
    if (c == NULL) return NULL;
    jmethodID m = (*env)->GetStaticMethodID(env, c, "allocateDirect", "(I)Ljava/nio/ByteBuffer;");
    return m == NULL ? NULL : (*env)->CallStaticObjectMethod(env, c, m, 0);
}

static jobject first_constant(JNIEnv *env, const char *cls) {
    char sig[256];
    jclass c = (*env)->FindClass(env, cls);
    if (c == NULL) return NULL;
    snprintf(sig, sizeof sig, "()[L%s;", cls);
    jmethodID m = (*env)->GetStaticMethodID(env, c, "values", sig);
    if (m == NULL) return NULL;
    jobjectArray all = (jobjectArray)(*env)->CallStaticObjectMethod(env, c, m);
    return all == NULL || (*env)->GetArrayLength(env, all) == 0 ? NULL : (*env)->GetObjectArrayElement(env, all, 0);
}

static void set_context(JNIEnv *env, jobject sdk, jlong value) {
    jclass c = (*env)->GetObjectClass(env, sdk);
    jfieldID f = (*env)->GetFieldID(env, c, "context", "J");
    if (f != NULL) (*env)->SetLongField(env, sdk, f, value);
}

/* Stream state callbacks, one per broadcaster (kept as global references). */
#define MAX_BROADCASTERS 64
static jobject state_owner[MAX_BROADCASTERS];
static jobject state_callback[MAX_BROADCASTERS];
static int state_live[MAX_BROADCASTERS];

static int state_slot(JNIEnv *env, jobject broadcaster, int add) {
    int i, free_slot = -1;
    for (i = 0; i < MAX_BROADCASTERS; i++) {
        if (state_owner[i] == NULL) { if (free_slot < 0) free_slot = i; }
        else if ((*env)->IsSameObject(env, state_owner[i], broadcaster)) return i;
    }
    if (!add || free_slot < 0) return -1;
    state_owner[free_slot] = (*env)->NewGlobalRef(env, broadcaster);
    return free_slot;
}

static void set_state_callback(JNIEnv *env, jobject broadcaster, jobject callback) {
    int i = state_slot(env, broadcaster, callback != NULL);
    if (i < 0) return;
    if (state_callback[i] != NULL) (*env)->DeleteGlobalRef(env, state_callback[i]);
    state_callback[i] = callback == NULL ? NULL : (*env)->NewGlobalRef(env, callback);
}

/* Starting marks the broadcaster's stream live; stopping reports only a live stream, once. */
static void report_state(JNIEnv *env, jobject broadcaster, const char *state) {
    int live = strcmp(state, "Disconnected") != 0;
    int i = state_slot(env, broadcaster, live);
    if (i < 0 || (!live && !state_live[i])) return;
    state_live[i] = live;
    if (state_callback[i] == NULL) return;
    jclass c = (*env)->FindClass(env, "com/brinorel/streamlabs/mobileapi/StreamState");
    if (c == NULL) return;
    jfieldID f = (*env)->GetStaticFieldID(env, c, state, "Lcom/brinorel/streamlabs/mobileapi/StreamState;");
    if (f == NULL) return;
    jobject value = (*env)->GetStaticObjectField(env, c, f);
    jclass fc = (*env)->GetObjectClass(env, state_callback[i]);
    jmethodID invoke = (*env)->GetMethodID(env, fc, "invoke", "(Ljava/lang/Object;)Ljava/lang/Object;");
    if (invoke != NULL) (*env)->CallObjectMethod(env, state_callback[i], invoke, value);
}
'''


def main():
    rows = natives(sys.argv[1])
    count = {}
    for cls, name, desc, _ in rows:
        count[(cls, name)] = count.get((cls, name), 0) + 1
    out = [HEADER]
    index = {}
    for cls, name, desc, decl in rows:
        i = index.get(cls, 0)
        index[cls] = i + 1
        sym = 'Java_' + mangle(cls) + '_' + mangle(name)
        if count[(cls, name)] > 1:
            sym += '__' + mangle(desc[1:desc.index(')')])
        ret = desc.split(')')[1]
        out.append('\nJNIEXPORT %s JNICALL %s(JNIEnv *env, jobject self%s) {\n%s}\n'
                   % (ctype(ret), sym, args(desc), body(cls, name, desc, decl, i)))
    sys.stdout.write(''.join(out))


main()
