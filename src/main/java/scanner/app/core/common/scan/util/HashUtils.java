/*
 * Computes a file's message digest, using an algorithm whose name comes from a decoded string, and
 * turns the digest bytes into lowercase hex with toHex.
 */
package scanner.app.core.common.scan.util;

import feature.host.main.app.setup.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class HashUtils {

    /**
     * 把一个byte类型的数组，转成十六进制字符串
     */
    public static String toHex(byte[] arg) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < arg.length; i++) {

            int n = arg[i];
            // Java bytes are signed, so negative values are shifted up by 256: byte -1 becomes 255
            // and prints as ff.
            if (n < 0) {
                n = 256 + n;
            }
            // For values below 16, a decoded string is appended before the single hex digit that
            // Integer.toHexString returns.
            if (n < 16) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(Integer.toHexString(n));
        }
        return sb.toString();
    }

    /**
     * 计算文件的摘要值
     * @param file 要计算摘要值的文件
     * @return 返回文件的摘要值，如果文件不存在，或者是一个文件夹，或者计算出错时，为null
     */
    public static String hashFile(File file) {

        // Stays null unless the digest completes, so any failure while reading or hashing returns
        // null, just like the early returns for a missing file or a directory.
        String result = null;

        // 文件为null，则返回null
        if (file == null) {
            return null;
        }

        // 文件不存在，则返回null
        if (!file.exists()) {
            return null;
        }

        // 文件是一个文件夹，则返回null
        if (!file.isFile()) {
            return null;
        }

        FileInputStream in = null;

        try {

            MessageDigest hash = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            in = new FileInputStream(file);
            byte dataBytes[] = new byte[1024];
            int read = 0;

            // Reads in 1024-byte chunks until read signals end of file, and only the bytes
            // actually read are fed to the digest.
            while ((read = in.read(dataBytes)) > 0) {
                hash.update(dataBytes, 0, read);
            }

            in.close();

            result = toHex(hash.digest());

        } catch (Exception exception) {

        } finally {
            // Closes the stream again for the case where an exception skipped the close inside the
            // try; errors from closing are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {

                }
            }
        }

        return result;
    }
}
