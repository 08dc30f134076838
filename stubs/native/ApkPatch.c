/*
 * Stand-in for the app's native library "ApkPatch" (libApkPatch.so), loaded by
 * com.h3d.qqx5.utils.apkpatch.PatchUpdateUtils. It gives PatchUpdateUtils.bspatch: it applies a
 * bsdiff patch (BSDIFF40: a 32-byte header, then bzip2-compressed control, diff and extra blocks)
 * to the old file and writes the new one. bzip2 comes from the system's libbz2 (loaded with dlopen,
 * so no headers are needed to build). Returns 0 on success, 1 when a file cannot be read, 2 for a
 * malformed patch, 3 when the new file cannot be written. bsdiff (making a patch) is not given:
 * nothing in the program calls it.
 */
#include <jni.h>
#include <dlfcn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef int (*bz_decompress_fn)(char *, unsigned int *, char *, unsigned int, int, int);

static bz_decompress_fn bz_decompress(void) {
    static bz_decompress_fn fn;
    if (!fn) {
        void *lib = dlopen("libbz2.so.1.0", RTLD_NOW);
        if (!lib) lib = dlopen("libbz2.so.1", RTLD_NOW);
        if (lib) fn = (bz_decompress_fn) dlsym(lib, "BZ2_bzBuffToBuffDecompress");
    }
    return fn;
}

/* Decompresses one bzip2 block into a new buffer, growing it while libbz2 says it is full. */
static unsigned char *unbz(unsigned char *src, long len, long hint, long *outlen) {
    bz_decompress_fn fn = bz_decompress();
    unsigned int cap = hint > 64 ? (unsigned int) hint : 64;
    if (!fn || len < 0) return NULL;
    for (;;) {
        unsigned char *out = malloc(cap);
        unsigned int n = cap;
        int rc;
        if (!out) return NULL;
        rc = fn((char *) out, &n, (char *) src, (unsigned int) len, 0, 0);
        if (rc == 0) { *outlen = n; return out; }
        free(out);
        if (rc != -8 /* BZ_OUTBUFF_FULL */ || cap > 0x40000000u) return NULL;
        cap *= 2;
    }
}

static unsigned char *read_all(const char *path, long *size) {
    FILE *f = fopen(path, "rb");
    unsigned char *buf;
    if (!f) return NULL;
    fseek(f, 0, SEEK_END);
    *size = ftell(f);
    fseek(f, 0, SEEK_SET);
    buf = malloc(*size + 1);
    if (buf && fread(buf, 1, *size, f) != (size_t) *size) { free(buf); buf = NULL; }
    fclose(f);
    return buf;
}

/* Offsets are 8 bytes, little-endian magnitude with the sign in the top bit. */
static long long offtin(const unsigned char *b) {
    long long y = b[7] & 0x7F;
    int i;
    for (i = 6; i >= 0; i--) y = y * 256 + b[i];
    return (b[7] & 0x80) ? -y : y;
}

static int patch(const char *oldpath, const char *newpath, const char *patchpath) {
    long oldsize, patchsize, ctrllen, difflen, extralen, ci = 0, di = 0, ei = 0;
    long long clen, dlen, newsize, oldpos = 0, newpos = 0, i;
    unsigned char *old = NULL, *pat = NULL, *ctrl = NULL, *diff = NULL, *extra = NULL, *out = NULL;
    int rc = 2;
    FILE *f;

    old = read_all(oldpath, &oldsize);
    pat = read_all(patchpath, &patchsize);
    if (!old || !pat) { rc = 1; goto done; }
    if (patchsize < 32 || memcmp(pat, "BSDIFF40", 8) != 0) goto done;
    clen = offtin(pat + 8); dlen = offtin(pat + 16); newsize = offtin(pat + 24);
    if (clen < 0 || dlen < 0 || newsize < 0 || 32 + clen + dlen > patchsize) goto done;
    ctrl = unbz(pat + 32, clen, clen * 4, &ctrllen);
    diff = unbz(pat + 32 + clen, dlen, newsize + 1, &difflen);
    extra = unbz(pat + 32 + clen + dlen, patchsize - 32 - clen - dlen, newsize + 1, &extralen);
    out = malloc(newsize + 1);
    if (!ctrl || !diff || !extra || !out) goto done;

    while (newpos < newsize) {
        long long add, copy, seek;
        if (ci + 24 > ctrllen) goto done;
        add = offtin(ctrl + ci); copy = offtin(ctrl + ci + 8); seek = offtin(ctrl + ci + 16);
        ci += 24;
        /* diff bytes are added to the old file's bytes; extra bytes are copied as they are */
        if (add < 0 || copy < 0 || newpos + add > newsize || di + add > difflen) goto done;
        for (i = 0; i < add; i++) {
            unsigned char b = diff[di + i];
            if (oldpos + i >= 0 && oldpos + i < oldsize) b += old[oldpos + i];
            out[newpos + i] = b;
        }
        di += add; newpos += add; oldpos += add;
        if (newpos + copy > newsize || ei + copy > extralen) goto done;
        memcpy(out + newpos, extra + ei, copy);
        ei += copy; newpos += copy; oldpos += seek;
    }

    f = fopen(newpath, "wb");
    if (!f) { rc = 3; goto done; }
    rc = fwrite(out, 1, newsize, f) == (size_t) newsize ? 0 : 3;
    if (fclose(f) != 0) rc = 3;
done:
    free(old); free(pat); free(ctrl); free(diff); free(extra); free(out);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_h3d_qqx5_utils_apkpatch_PatchUpdateUtils_bspatch(
        JNIEnv *env, jclass cls, jstring oldApkPath, jstring newApkPath, jstring patchPath) {
    const char *o, *n, *p;
    int rc;
    if (!oldApkPath || !newApkPath || !patchPath) return 1;
    o = (*env)->GetStringUTFChars(env, oldApkPath, NULL);
    n = (*env)->GetStringUTFChars(env, newApkPath, NULL);
    p = (*env)->GetStringUTFChars(env, patchPath, NULL);
    rc = patch(o, n, p);
    (*env)->ReleaseStringUTFChars(env, oldApkPath, o);
    (*env)->ReleaseStringUTFChars(env, newApkPath, n);
    (*env)->ReleaseStringUTFChars(env, patchPath, p);
    return rc;
}
