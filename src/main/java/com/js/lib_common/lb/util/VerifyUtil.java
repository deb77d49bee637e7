/*
 * Produces and checks tokens by SM4 encryption in CBC mode with PKCS7 padding, using the
 * class-wide key and IV. sign encrypts the given bytes; verify decrypts a token and compares the
 * result with the expected plaintext. Both go through process, which builds a new cipher on each
 * call.
 */
package com.js.lib_common.lb.util;

import java.security.Security;
import java.util.Arrays;

import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class VerifyUtil {
    // 静态代码块：注册 BouncyCastle 提供者
    static {
        Security.addProvider(new BouncyCastleProvider());
    }

    // 加密密钥（16 字节，128 位密钥，占位值）
    public static final byte[] ENCRYPT_KEY = new byte[]{
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
    };

    // 初始向量（16 字节，CBC 模式需要，占位值）
    public static final byte[] IV = new byte[]{
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00
    };

    // SM4 分块大小（128 位 = 16 字节）
    private static final int BLOCK_SIZE = 16;


    /**
     * Prints the sample text only and calls neither sign nor verify.
     */
    public static void main(String[] args) {
        String originalText = "Hello, SM4 Encryption!";
        System.out.println("Original Text: " + originalText);
    }

    /**
     * Follows the same order of init, size, process, finish and trim. With padding, encrypting n
     * bytes yields (n / 16 + 1) * 16 bytes, so 22 bytes become 32 and 16 bytes also become 32.
     */
    private static byte[] process(boolean isEncrypt, byte[] key, byte[] iv, byte[] input) throws Exception {
        // SM4 引擎 + CBC 模式，IV 通过 ParametersWithIV 传递
        CBCBlockCipher cbcBuffer = new CBCBlockCipher(new SM4Engine());

        // PaddedBufferedBlockCipher 包装加密器，默认 PKCS7 填充
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(cbcBuffer);

        // true 表示加密，false 表示解密；用 ParametersWithIV 包装密钥和 IV
        cipher.init(isEncrypt, new ParametersWithIV(new KeyParameter(key), iv));

        // 计算输出总长度（明文/密文长度 + 填充长度）
        int outputSize = cipher.getOutputSize(input.length);
        byte[] output = new byte[outputSize]; // 临时缓冲区（含填充）

        // 第一步：处理输入数据
        int outputLength = cipher.processBytes(input, 0, input.length, output, 0);

        // 第二步：处理最终块（加密时生成填充，解密时移除填充）
        int finalLength = cipher.doFinal(output, outputLength);

        // 裁剪到实际长度（移除多余的未使用空间）
        return Arrays.copyOf(output, outputLength + finalLength);
    }

    public static byte[] sign(byte[] bytes) {
        try {
            return process(true, ENCRYPT_KEY, IV, bytes);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Boolean verify(byte[] bytes,byte[] bytesOld) {
        try {
            // Returns true only when the decrypted token matches bytesOld byte for byte; a
            // malformed token throws rather than returning false.
            return Arrays.equals(bytesOld, process(false, ENCRYPT_KEY, IV, bytes));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
