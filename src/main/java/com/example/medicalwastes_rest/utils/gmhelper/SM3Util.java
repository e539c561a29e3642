/*
 * Computes an SM3 digest of a whole byte array in one call, returning a new array whose length
 * comes from the digest itself.
 */
package com.example.medicalwastes_rest.utils.gmhelper;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * 国密 SM3 摘要（BouncyCastle 的 SM3Digest），结果 32 字节。
 */
public class SM3Util {

    public static byte[] hash(byte[] srcData) {
        SM3Digest digest = new SM3Digest();
        digest.update(srcData, 0, srcData.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return hash;
    }
}
