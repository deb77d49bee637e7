// Stand-in for android-transcoder's output format (ypresto, not served): the options a transcode is
// asked for.
package videoformat;

public class TranscodeOptions {
    public final int level;
    public final double scale;

    private TranscodeOptions(int level, double scale) {
        this.level = level;
        this.scale = scale;
    }

    public static TranscodeOptions create(int level, double scale) {
        return new TranscodeOptions(level, scale);
    }
}
