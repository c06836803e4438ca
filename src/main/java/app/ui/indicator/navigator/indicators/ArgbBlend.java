/*
 * Splits each colour into four 8-bit channels, moves each linearly by fraction and repacks them: a
 * channel from 0x00 to 0xFF at 0.5 gives 0x80.
 */
package app.ui.indicator.navigator.indicators;

/**
 * Colour between two ARGB colours, channel by channel.
 */
final class ArgbBlend {
    private ArgbBlend() {
    }

    static int blend(float fraction, int from, int to) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >> shift) & 0xff;
            int b = (to >> shift) & 0xff;
            result |= (a + Math.round((b - a) * fraction)) << shift;
        }
        return result;
    }
}
