/*
 * Signs a UTF-8 string with an RSA private key given as Base64 PKCS#8. It uses SHA256WithRSA when
 * isRSA2 is true and SHA1WithRSA otherwise, and returns the signature Base64-encoded. Any failure,
 * including a key that will not decode, is rethrown as IllegalStateException.
 */
package com.norrato.hukao.alipay;

import android.os.Build;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

final class RsaSigner {

    private static final String ALGORITHM_RSA = "RSA";

    private static final String SIGN_ALGORITHM_SHA1 = "SHA1WithRSA";

    private static final String SIGN_ALGORITHM_SHA256 = "SHA256WithRSA";

    private static final String CHARSET = "UTF-8";

    private static String getSignAlgorithm(boolean rsa2) {
        return rsa2 ? SIGN_ALGORITHM_SHA256 : SIGN_ALGORITHM_SHA1;
    }

    public static String sign(String content, String privateKey, boolean isRSA2) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Util.decode(privateKey));
            KeyFactory keyFactory;
            // From Android P on, the platform's default provider is used; on earlier versions the
            // "BC" provider is named explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                keyFactory = KeyFactory.getInstance(ALGORITHM_RSA);
            } else {
                keyFactory = KeyFactory.getInstance(ALGORITHM_RSA, "BC");
            }
            PrivateKey priKey = keyFactory.generatePrivate(priPKCS8);

            Signature signature = Signature.getInstance(getSignAlgorithm(isRSA2));

            signature.initSign(priKey);
            signature.update(content.getBytes(CHARSET));

            byte[] signed = signature.sign();

            return Base64Util.encode(signed);
        } catch (Exception e) {
            throw new IllegalStateException("RSA signing failed", e);
        }
    }
}
