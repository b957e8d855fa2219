/*
 * Signs and verifies bytes with java.security, using the names in keyAlgorithm and signAlgorithm
 * for both directions. Private keys are read as PKCS#8 encodings and public keys as X.509
 * encodings. The string methods reject null or empty arguments, turn the message into bytes with
 * the given charset, decode key and signature text with BaseCodec, and delegate to signData or
 * verifyData; signString encodes the signature back with BaseCodec. Checked security exceptions
 * are rethrown unchecked: key and algorithm problems as IllegalArgumentException,
 * SignatureException as IllegalStateException.
 */
package sdk.core.base.support.net.util;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import feature.host.main.app.setup.StringDecoder;

public class RsaSigner {

    /**
     * Passed to KeyFactory.getInstance for both key types; an unsupported name surfaces on use as
     * IllegalArgumentException.
     */
    public static final String keyAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Passed to Signature.getInstance on both sides, so a signature from signData checks with
     * verifyData under the matching public key.
     */
    public static final String signAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 校验数字签名
     *
     * @param data      待校验数据
     * @param publicKey 公钥(X.509编码)
     * @param sign      数字签名
     * @return 校验成功返回true,失败返回false
     */
    public static boolean verifyData(byte[] data, byte[] publicKey, byte[] sign) {

        if (data == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (publicKey == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (sign == null) {

            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {

            // publicKey must hold X.509 SubjectPublicKeyInfo bytes; another format fails in
            // generatePublic with InvalidKeySpecException.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);

            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initVerify(pubKey);
            signature.update(data);

            // A mismatched signature returns false; one that can't be parsed may throw
            // SignatureException, rethrown as IllegalStateException.
            return signature.verify(sign);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null or empty message or key throws before any work; a whitespace-only message passes the
     * check and is signed.
     */
    public static String signString(String message, Charset encoding, String privateKey) {

        if (message == null || "".equalsIgnoreCase(message)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (encoding == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (privateKey == null || "".equalsIgnoreCase(privateKey)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A different charset on the verifying side can give different bytes and a false result.
        byte[] dataBytes = message.getBytes(encoding);
        // privateKey is text in BaseCodec's encoding, decoded to the PKCS#8 bytes signData
        // expects.
        byte[] keyBytes = BaseCodec.decode(privateKey);

        byte[] sig = signData(dataBytes, keyBytes);

        return BaseCodec.encode(sig);
    }

    /**
     * 校验数字签名
     *
     * @param message   待校验字符串
     * @param encoding  字符编码
     * @param publicKey 编码后的公钥
     * @param signature 编码后的数字签名
     * @return 校验成功返回true,失败返回false
     */
    public static boolean verifyString(String message, Charset encoding, String publicKey, String signature) {

        if (message == null || "".equalsIgnoreCase(message)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (encoding == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (publicKey == null || "".equalsIgnoreCase(publicKey)) {

            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (signature == null || "".equalsIgnoreCase(signature)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        byte[] dataBytes = message.getBytes(encoding);
        // Key and signature are both text in BaseCodec's encoding, matching what signString
        // returns.
        byte[] keyBytes = BaseCodec.decode(publicKey);
        byte[] sig = BaseCodec.decode(signature);

        return verifyData(dataBytes, keyBytes, sig);
    }

    /**
     * Byte-level signing used by signString; privateKeyBytes must be a PKCS#8 encoding.
     */
    public static byte[] signData(byte[] dataInput, byte[] privateKeyBytes) {

        if (dataInput == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (privateKeyBytes == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(keyAlgorithm);

            // A key in the wrong format raises InvalidKeySpecException, rethrown as
            // IllegalArgumentException like the other key and algorithm errors.
            PrivateKey privateKey = keyFactory.generatePrivate(keySpec);

            Signature signature = Signature.getInstance(signAlgorithm);
            signature.initSign(privateKey);
            signature.update(dataInput);

            return signature.sign();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        } catch (SignatureException e) {
            throw new IllegalStateException(e);
        }
    }
}
