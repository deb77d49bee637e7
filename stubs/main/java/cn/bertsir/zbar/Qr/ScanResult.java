package cn.bertsir.zbar.Qr;

/**
 * Stand-in for zBarLibary (com.github.bertsir:zBarLibary, JitPack only, not served): the decoded text of one scan.
 */
public class ScanResult {
    private final String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ScanResult{content='" + content + "'}";
    }
}
