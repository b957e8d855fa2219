/*
 * Converts a YUV 4:2:0 semi-planar frame pixel by pixel with integer arithmetic and keeps only the
 * red channel, returning its sum or its per-pixel average.
 */
package scanner.app.core.common.scan.support;

public class YuvConverter {


    public static int sumRedChannel(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null) return 0;

        final int frameSize = width * height;
        int sum = 0;

        int yp = 0;
        for (int j = 0; j < height; j++) {
            // The chroma plane starts right after the frameSize luma bytes, and two luma rows
            // share each chroma row, so rows 0 and 1 both start at frameSize.
            int uvp = frameSize + (j >> 1) * width;
            int u, v;
            u = v = 128; // 默认灰度不影响结果行
            for (int i = 0; i < width; i++) {
                int y = (0xff & yuv420sp[yp])-16;
                if (y < 0) y = 0;

                // Each V,U byte pair serves two neighbouring pixels, so it is read only on even
                // columns.
                if ((i & 1) == 0) {
                    v = (0xff & yuv420sp[uvp++])-128;
                    u = (0xff & yuv420sp[uvp++])-128;
                }

                int y1192 = 1192 * y;
                int r = (y1192 + 1634 * v);
                int g = (y1192 - 833 * v - 400 * u);
                int b = (y1192 + 2066 * u);

                if (r < 0) r = 0; else if (r > 262143) r = 262143;
                if (g < 0) g = 0; else if (g > 262143) g = 262143;
                if (b < 0) b = 0; else if (b > 262143) b = 262143;

                int argb = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                // r is clamped to 18 bits, and the mask after shifting keeps bits 10 to 17, so R
                // equals r >> 10; for a Y byte of 235 and a V byte of 128, y is 219, r is 261048
                // and R is 254.
                int R = (argb >> 16) & 0xff;

                sum += R;    // 累计红通道

                yp++;
            }
        }
        return sum;
    }

    public static int averageRedChannel(byte[] yuv420sp, int width, int height) {
        if (yuv420sp == null) return 0;
        // Integer division truncates the result, and a width or height of zero makes it throw
        // ArithmeticException.
        return sumRedChannel(yuv420sp, width, height) / (width * height);
    }
}
